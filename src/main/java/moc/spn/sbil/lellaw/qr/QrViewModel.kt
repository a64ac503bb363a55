/*
 * Exposes QrRepo calls to the UI. Each method launches a coroutine in viewModelScope, so an
 * unfinished request is cancelled when the ViewModel is cleared. Results reach the caller only
 * through the passed callback.
 */
package moc.spn.sbil.lellaw.qr

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.qr.model.QrMerchantPayment
import moc.spn.sbil.lellaw.qr.model.QrResponse

class QrViewModel(application: Application) : NpsViewModel(application) {
    /**
     * Built from the application context, so the repository does not hold an Activity.
     */
    private val repo: QrRepo = QrRepo(application.applicationContext)

    /**
     * Forwards all arguments unchanged; a null link_txn_id omits that key from the request.
     */
    fun doMerchantPayment(code: String, amount: String, remarks: String, isQrPayment: Boolean, mpin: String, link_txn_id: String?, apiResult: OnNpsApiResult<QrMerchantPayment>) {
        viewModelScope.launch {
            repo.merchantPayment(code, amount, remarks, isQrPayment, mpin, link_txn_id, apiResult)
        }
    }

    fun getQrResponse(qrCode: String, onNpsApiResult: OnNpsApiResult<QrResponse>) {
        viewModelScope.launch {
            repo.getQRResponse(qrCode, onNpsApiResult)
        }
    }
}
