/*
 * Lets the UI start load-fund operations without calling suspend functions itself. Each method
 * launches a coroutine in viewModelScope and forwards its arguments and callback unchanged to
 * LoadFundRepo. Methods return immediately; results arrive later through the OnNpsApiResult
 * callback. Launched work is cancelled when the ViewModel is cleared.
 */
package moc.spn.sbil.lellaw.loadfund

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.link_account.NIBLResend
import moc.spn.sbil.lellaw.link_account.model.LinkAccountLoadWallet
import moc.spn.sbil.lellaw.loadfund.model.Bank
import moc.spn.sbil.lellaw.loadfund.model.LoadFund
import moc.spn.sbil.lellaw.loadfund.model.LoadFundReceipt

class LoadFundViewModel(application: Application) : NpsViewModel(application) {
    /**
     * The repo is built from the application context rather than an Activity, so it holds no
     * screen that the ViewModel may outlive.
     */
    private val repo: LoadFundRepo
    init {
        repo = LoadFundRepo(application.applicationContext)
    }

    fun getBankList(onNpsApiResult: OnNpsApiResult<Bank>) {
        // launch does not deduplicate: calling this twice starts two independent requests, and
        // both callbacks fire.
        viewModelScope.launch {
            repo.getBankList(onNpsApiResult)
        }
    }

    fun loadFund(amount: String, remarks: String, instrumentCode: String, mpin: String, apiResult: OnNpsApiResult<LoadFund>) {
        viewModelScope.launch {
            repo.loadFund(amount, remarks, instrumentCode, mpin, apiResult)
        }
    }

    fun loadFundReceipt(merchantId: String, onNpsApiResult: OnNpsApiResult<LoadFundReceipt>) {
        viewModelScope.launch {
            repo.loadFundReceipt(merchantId, onNpsApiResult)
        }
    }

    /**
     * Arguments keep their order into the repo, which sends them under the keys link_id,
     * transaction_id and otp_code.
     */
    fun verifyOTP(linkID: String, transaction_id: String, otp_code: String, onNpsApiResult: OnNpsApiResult<LinkAccountLoadWallet>) {
        viewModelScope.launch {
            repo.verifyOTP(linkID, transaction_id, otp_code, onNpsApiResult)
        }
    }

    fun resendOTPCode(linkID: String, transaction_id: String, onNpsApiResult: OnNpsApiResult<NIBLResend>) {
        viewModelScope.launch {
            repo.resendOTPCode(linkID, transaction_id, onNpsApiResult)
        }
    }

}
