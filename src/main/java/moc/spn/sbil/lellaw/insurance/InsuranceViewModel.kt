/*
 * Insurance policy lookups and bill payments for several insurers, which the UI calls through one
 * ViewModel. Each method starts a coroutine in viewModelScope and hands every argument, including
 * the caller's OnNpsApiResult callback, to a single shared InsuranceRepo. No method returns data
 * or keeps results: outcomes reach the caller only through that callback. Lookups (check-policy or
 * detail) take identifiers such as a policy number and birth date, while payments add amount, mpin
 * and, for most insurers, a session id.
 */
package moc.spn.sbil.lellaw.insurance

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.services.model.Transaction

/**
 * Extends NpsViewModel with the application context. Since it keeps no fields besides the
 * repository, it holds no per-request state, and concurrent calls run as independent coroutines.
 */
class InsuranceViewModel(application: Application) : NpsViewModel(application) {

    /**
     * Created once per ViewModel from the application context and reused by every method below. It
     * is public, so callers can also reach the repository directly.
     */
    val repo = InsuranceRepo(application)


    fun getNecoInsuranceDetail(productId:String, npsApiResult: OnNpsApiResult<NecoInsuranceDetailResponse>){
        // launch returns at once, so this method finishes before the repository call does.
        // viewModelScope is cancelled when the ViewModel is cleared, so a request still running
        // then may never invoke its callback.
        viewModelScope.launch {
            repo.getNecoInsuranceDetail(productId = productId, npsApiResult = npsApiResult)
        }
    }

    /**
     * link_txn_id is the only nullable parameter here and in the other payment methods, and it is
     * forwarded unchanged, so null reaches the repository as is.
     */
    fun doNecoInsurancePayment(
        productId:String,
        policy_category: String,
        policy_type: String,
        customer_name: String,
        policy_number: String,
        customer_mobile_no: String,
        amount: String,
        mpin: String,
        payment_type: String,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>
    ){
        // The arguments are passed by position and almost all are Strings, so the order must match
        // the repository's parameter order exactly. Swapping policy_number and customer_mobile_no,
        // for example, would still compile.
        viewModelScope.launch { repo.doNecoInsurancePayment(productId,policy_category,policy_type, customer_name,policy_number,customer_mobile_no,
            amount,mpin,payment_type,link_txn_id, npsApiResult) }
    }

    fun getNepalLifeInsuranceCheckPolicy(
        productId :String,
        policy_number: String,
        dob:String,
        npsApiResult: OnNpsApiResult<NepalLifeInsuranceCheckPolicy>
    ){
        viewModelScope.launch { repo.getNepalLifeInsuranceCheckPolicy(productId,policy_number,dob,npsApiResult) }
    }

    fun doNepalLifeInsuranceBillPayment(
        productId :String,
        policy_number :String,
        customer_name :String,
        date_of_birth :String,
        amount :String,
        session_id :String,
        mpin :String,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>
    ){
        // Also positional: date_of_birth and session_id sit between customer_name and mpin, and a
        // reordering in the repository would not be caught by the compiler.
        viewModelScope.launch { repo.doNepalLifeInsuranceBillPayment(productId,policy_number,customer_name,date_of_birth,amount,session_id,mpin,link_txn_id,npsApiResult) }
    }

    fun getUnionLifeInsuranceCheckPolicy(productId :String,policy_number: String,dob:String, npsApiResult: OnNpsApiResult<UnionLifeInsuranceCheckPolicy>){
        // Named arguments here tie each value to its repository parameter by name, so a change in
        // parameter order cannot misroute the policy number or date of birth.
        viewModelScope.launch { repo.getUnionLifeInsuranceCheckPolicy(productId = productId, policy_number = policy_number, dob = dob, npsApiResult = npsApiResult) }
    }

    fun doUnionLifeInsuranceBillPayment(
        productId :String,
        policy_number :String,
        customer_name :String,
        session_id :String,
        amount :String,
        mpin :String,
        payment_type :String,
        link_txn_id:String?,
        npsApiResult: OnNpsApiResult<Transaction>
    ){
        viewModelScope.launch { repo.doUnionLifeInsuranceBillPayment(productId ,policy_number ,customer_name ,session_id ,amount ,mpin ,payment_type,link_txn_id,npsApiResult) }
    }

    fun getSagarmathaInsuranceDetail(productId:String,debit_note_no:String, npsApiResult: OnNpsApiResult<SagarmathaInsuranceDetailCheckPolicy>){
        // The first two arguments are named and the callback is positional. This only compiles
        // while the named ones stay in their declared positions.
        viewModelScope.launch { repo.getSagarmathaInsuranceDetail(productId = productId,debit_note_no = debit_note_no,npsApiResult) }
    }

    fun doSagarmathaInsurancePayment(productId:String,debit_note_no:String,customer_name:String,contact_no:String,amount:String,session_id:String,mpin:String,link_txn_id:String?,npsApiResult: OnNpsApiResult<Transaction>){
      viewModelScope.launch {
          repo.doSagarmathaInsurancePayment(productId,debit_note_no,customer_name,contact_no,amount,session_id,mpin,link_txn_id,npsApiResult)
      }
    }

    fun getPrimeLifeInsuranceDetail(productId:String,policy_number: String,date_of_birth: String,apiResult :OnNpsApiResult<PrimeLifeInsuranceDetailCheckPolicy>){
       // This callback is named apiResult instead of npsApiResult, and the named argument must
       // match the repository's spelling.
       viewModelScope.launch { repo.getPrimeLifeInsuranceDetail(productId = productId, policy_number =policy_number, date_of_birth = date_of_birth, apiResult = apiResult )  }
    }

    fun doPrimeLifeInsurancePayment(productId: String,
                                    policy_number: String,
                                    customer_name: String,
                                    product_name: String,
                                    amount: String,
                                    session_id:String,
                                    mpin:String,
                                    payment_type:String,
                                    link_txn_id:String?,
                                    apiResult: OnNpsApiResult<Transaction>){
        viewModelScope.launch {
            // Every argument is named, so payment_type and session_id cannot be swapped even
            // though they share the String type.
            repo.doPrimeLifeInsurancePayment(
                productId = productId, policy_number=policy_number, customer_name = customer_name,
                product_name = product_name, amount =amount, session_id = session_id, mpin = mpin,
                payment_type = payment_type,link_txn_id=link_txn_id, apiResult = apiResult)
        }
    }

    fun getJyotiLifeInsuranceCheckPolicy(productId :String,policy_number : String,date_of_birth: String,npsApiResult: OnNpsApiResult<JyotiLifeInsuranceCheckPolicy>){
        // This lookup and the Reliance lookup below pass positional arguments, unlike the named
        // style of the Union and Prime Life lookups.
        viewModelScope.launch {  repo.getJyotiLifeInsuranceCheckPolicy(productId,policy_number,date_of_birth,npsApiResult) }
    }

    fun doJyotiLifeInsuranceBillPayment(productId:String,policy_number:String,customer_name:String,amount:String,session_id:String,mpin:String,payment_type:String,link_txn_id:String?,apiResult: OnNpsApiResult<Transaction>){
        viewModelScope.launch { repo.doJyotiLifeInsuranceBillPayment(productId,policy_number,customer_name,amount,session_id,mpin,payment_type,link_txn_id,apiResult) }
    }

    fun getRelianceLifeInsuranceCheckPolicy(productId:String,policy_number : String,dob:String,npsApiResult: OnNpsApiResult<RelianceLifeInsuranceCheckPolicy>){
        viewModelScope.launch {  repo.getRelianceLifeInsuranceCheckPolicy(productId,policy_number,dob,npsApiResult) }
    }

    fun doRelianceLifeInsuranceBillPayment(productId:String,
                                           policy_number:String,
                                           customer_name:String,
                                           date_of_birth:String,
                                           amount:String,
                                           txnId:String,
                                           mpin:String,
                                           payment_type:String,
                                           link_txn_id:String?,
                                           npsApiResult: OnNpsApiResult<Transaction>){
        viewModelScope.launch {
            // txnId goes in the sixth position, between amount and mpin, which is where the other
            // payment methods place session_id.
            repo.doRelianceLifeInsuranceBillPayment(productId, policy_number, customer_name, date_of_birth, amount, txnId, mpin, payment_type,link_txn_id, npsApiResult)
        }
    }

}
