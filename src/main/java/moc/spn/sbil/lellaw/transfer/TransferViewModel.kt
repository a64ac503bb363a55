/*
 * Gives the UI access to the transfer operations by launching each TransferRepo call in
 * viewModelScope, so unfinished work is cancelled when the ViewModel is cleared. The one repo is
 * created from the application context, which keeps it from holding onto an activity. Nothing is
 * stored here, and every outcome goes straight to the OnNpsApiResult supplied by the caller.
 */
package moc.spn.sbil.lellaw.transfer

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.transfer.model.FundTransfer
import moc.spn.sbil.lellaw.transfer.model.MerchantDetail
import moc.spn.sbil.lellaw.transfer.model.RequestTransfer
import moc.spn.sbil.lellaw.transfer.model.TransferDetail
import moc.spn.sbil.lellaw.transfer.model.TransferReceiverDetail

class TransferViewModel(application: Application) : NpsViewModel(application) {

    private val repo = TransferRepo(application.applicationContext)
    fun transferFund(
        phone: String,
        amount: String,
        description: String,
        purpose: String,
        isQyPayment:Boolean,
        mpin:String,
        link_txn_id:String?,
        apiResult: OnNpsApiResult<FundTransfer>
    ) {
        // Returns at once, before the request finishes. Phone is forwarded as the subscription
        // number, and isQyPayment as the QR payment flag.
        viewModelScope.launch {
            repo.transferUserFund(phone, amount, description,purpose,isQyPayment, mpin,link_txn_id,apiResult)
        }
    }

    fun requestFund(subNo: String, amount: String, description: String, apiResult: OnNpsApiResult<RequestTransfer>) {
        viewModelScope.launch {
            repo.userRequestFund(subNo, amount, description, apiResult)
        }
    }

    fun getBalanceTransferReceiverDetail(receiverNumber: String,apiResult: OnNpsApiResult<TransferReceiverDetail>
    ) {
       // The receiver number is passed through unchanged, and the result arrives only through
       // apiResult.
       viewModelScope.launch {
            repo.getBalanceTransferReceiverDetail(receiverNumber,apiResult)
        }
    }

    fun getUserDetails(
        mobile: String,
        amount: String,
        purpose: String,
        remarks: String,
        apiResult: OnNpsApiResult<TransferDetail>
    ) {
        // The arguments are reordered here because the repo expects purpose before amount. Passing
        // them in this method's own order would send the purpose as request_amount.
        viewModelScope.launch { repo.userGetDetailForSendRequest(mobile, purpose, amount, remarks, apiResult) }
    }

    fun getMerchantDetailForSendRequest(mobile: String, onNpsApiResult: OnNpsApiResult<MerchantDetail>) {
        // The mobile number reaches the repo unchanged and is sent as the merchant's mobile
        // number.
        viewModelScope.launch { repo.getMerchantDetailForSendRequest(mobile, onNpsApiResult) }
    }
}
