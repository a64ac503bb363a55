/*
 * Passes the credit card repository calls to the UI by launching each one in viewModelScope.
 * Callers return at once, and results arrive later through the OnNpsApiResult callback they
 * supplied.
 */
package moc.spn.sbil.lellaw.creditcard

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.creditcard.model.CreditCardBankList
import moc.spn.sbil.lellaw.services.model.Transaction

class CreditCardViewModel(application: Application) : NpsViewModel(application) {

    /**
     * Built from the application context, so the repository does not hold on to an Activity.
     */
    val repo: CreditCardRepo = CreditCardRepo(application.applicationContext)


    fun doCreditCardPayment(
        productId: String,
        mpin: String,
        credit_card_number : String,
        amount : String,
        issuer_code : String,
        card_holder_name : String,
        service_charge : String,
        payment_type : String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        // Work launched here is cancelled when the ViewModel is cleared, and any unfinished
        // request is cancelled with it.
        viewModelScope.launch {
            repo.doCreditCardPayment(
                productId,
                mpin,
                credit_card_number,
                amount,
                issuer_code,
                card_holder_name,
                service_charge,
                payment_type,
                link_txn_id,
                onNpsApiResult
            )
        }
    }

    fun getCreditCardIssuerList(
        productId: String,
        onNpsApiResult: OnNpsApiResult<CreditCardBankList>){
        viewModelScope.launch {
            // Like the payment call, this returns nothing directly; the issuer list reaches the
            // caller only through the callback.
            repo.getCreditCardIssuerList(productId, onNpsApiResult)
        }
    }

}
