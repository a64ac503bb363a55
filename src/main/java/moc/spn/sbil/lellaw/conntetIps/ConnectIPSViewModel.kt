/*
 * Exposes the ConnectIPS repository calls to the UI by launching each one in viewModelScope. Every
 * method returns at once, and results come back only through the supplied callback. Any coroutine
 * still running is cancelled when the view model is cleared.
 */
package moc.spn.sbil.lellaw.conntetIps

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.conntetIps.model.ConnectIPSFundTransfer
import moc.spn.sbil.lellaw.conntetIps.model.ConnectIPSLogin
import moc.spn.sbil.lellaw.conntetIps.model.ConnectIPSReceipt

class ConnectIPSViewModel(application: Application) : NpsViewModel(application) {
    /**
     * Built once per view model with the application context, so it holds no activity.
     */
    private val repo = ConnectIPSRepo(application.applicationContext)

    fun connectIPSLogin(amount: String, remarks: String, apiResult: OnNpsApiResult<ConnectIPSLogin>) {
        viewModelScope.launch {
            repo.connectIPSLoginData(amount, remarks, apiResult)
        }
    }

    fun getConnectIPSReceipt(transactionId: String, onNpsApiResult: OnNpsApiResult<ConnectIPSReceipt>){
        viewModelScope.launch {
            repo.connectIPSReceipt(transactionId, onNpsApiResult)
        }
    }

    /**
     * Arguments are forwarded in the same positional order to the repository, which sends
     * description as remarks.
     */
    fun connectIPSFundTransfer(
        bank: String,
        branch: String,
        accountName: String,
        accountNumber: String,
        amount: String,
        description: String,
        mpin: String, apiResult: OnNpsApiResult<ConnectIPSFundTransfer>
    ){
        viewModelScope.launch {
            repo.connectIPSFundTransfer(bank, branch, accountName, accountNumber, amount, description, mpin, apiResult)
        }
    }
}
