/*
 * Exposes merchant listing, merchant detail and merchant payment requests to the UI layer by
 * handing each one to a single MerchantRepo inside viewModelScope. No method returns data: each
 * one launches a coroutine and returns at once, and the outcome reaches the caller only through
 * the OnNpsApiResult callback it supplied. Arguments are passed to the repository unchanged. Work
 * launched here belongs to the view model's lifecycle, so suspending repository work is cancelled
 * once the view model is cleared.
 */
package moc.spn.sbil.lellaw.merchant

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.merchant.model.EducationMerchantDropdownList
import moc.spn.sbil.lellaw.merchant.model.EducationMerchantList
import moc.spn.sbil.lellaw.merchant.model.Merchant
import moc.spn.sbil.lellaw.merchant.model.MerchantResponse
import moc.spn.sbil.lellaw.services.model.Transaction

class MerchantViewModel(application: Application) : NpsViewModel(application) {

    /**
     * Built once from the application and shared by every method, so all requests from one view
     * model go through the same repository instance.
     */
    private val repo = MerchantRepo(application)

    /**
     * Takes the longest argument list of the payment calls and passes it in the same order, so a
     * swapped string argument would compile but reach the repository in the wrong field; a null
     * link_txn_id is forwarded as null.
     */
    fun doEducationMerchantPayment(
        mpin: String,
        merchantId: String,
        name: String,
        mClass: String,
        year: String,
        month: String,
        bill_number: String,
        amount: String,
        remarks: String,
        payment_type: String,
        roll_number: String,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        // The caller gets control back before the request finishes, so any follow-up must run
        // inside npsApiResult.
        viewModelScope.launch {
            repo.doEducationMerchantPayment(
                mpin,
                merchantId,
                name,
                mClass,
                year,
                month,
                bill_number,
                amount,
                remarks,
                payment_type,
                roll_number,
                link_txn_id,
                npsApiResult
            )
        }
    }

    /**
     * Forwards the same bill, amount, remarks and payment type fields as the education payment,
     * without the student name, class, year, month and roll number.
     */
    fun doRestaurantMerchantPayment(
        mpin: String,
        merchantId: String,
        bill_number: String,
        amount: String,
        remarks: String,
        payment_type: String,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        viewModelScope.launch {
            repo.doRestaurantMerchantPayment(
                mpin,
                merchantId,
                bill_number,
                amount,
                remarks,
                payment_type,
                link_txn_id,
                npsApiResult
            )
        }
    }

    /**
     * Passes merchantType and selection straight through and applies no check of its own.
     */
    fun getEducationMerchantDropdownList(
        merchantType: String,
        selection: String,
        npsApiResult: OnNpsApiResult<EducationMerchantDropdownList>
    ) {
        viewModelScope.launch {
            repo.getEducationMerchantDropdownList(
                merchantType,
                selection,
                npsApiResult
            )
        }
    }

    fun getEducationMerchantList(
        merchantType: String,
        npsApiResult: OnNpsApiResult<EducationMerchantList>
    ) {
        viewModelScope.launch {
            repo.getEducationMerchantList(
                merchantType,
                npsApiResult
            )
        }
    }


    /**
     * Reports through the same Merchant callback type as getMerchantDetail.
     */
    fun getMerchantList(npsApiResult: OnNpsApiResult<Merchant>) {
        viewModelScope.launch {
            repo.getMerchantList(npsApiResult)
        }
    }

    fun getMerchantDetail(merchantId: String, npsApiResult: OnNpsApiResult<Merchant>) {
        viewModelScope.launch {
            repo.getMerchantDetail(
                merchantId,
                npsApiResult
            )
        }
    }

    /**
     * Reports a MerchantResponse rather than a Transaction and carries an isQrPayment flag; here
     * mpin follows isQrPayment, not first as in the other payment calls.
     */
    fun merchantPayment(
        merchantId: String,
        amount: String,
        remarks: String,
        isQrPayment: Boolean,
        mpin: String,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<MerchantResponse>
    ) {
        viewModelScope.launch {
            repo.merchantPayment(merchantId, amount, remarks, isQrPayment, mpin, link_txn_id, npsApiResult)
        }
    }

    /**
     * Matches the restaurant payment argument for argument, with merchant_id in place of
     * merchantId.
     */
    fun doOtherMerchantsPayment(
       mpin: String,
       merchant_id: String,
       bill_number: String,
       amount: String,
       remarks: String,
       payment_type: String,
       link_txn_id: String?,
       npsApiResult: OnNpsApiResult<Transaction>

    ) {
        viewModelScope.launch {
            repo.doOtherMerchantsPayment(
                mpin, merchant_id, bill_number, amount, remarks, payment_type, link_txn_id, npsApiResult
            )
        }
    }
}
