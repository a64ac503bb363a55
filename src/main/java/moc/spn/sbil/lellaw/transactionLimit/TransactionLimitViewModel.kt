/*
 * Exposes the transaction limit fetch to the UI. It runs the repository's suspend call in
 * viewModelScope, so the call is cancelled when the ViewModel is cleared, and results arrive only
 * through the callback.
 */
package moc.spn.sbil.lellaw.transactionLimit

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.transactionLimit.model.TransactionLimit

class TransactionLimitViewModel(application: Application) : NpsViewModel(application) {
    val repo = TransactionLimitRepo(application.applicationContext)
    fun getTransactionLimit(onNpsApiResult: OnNpsApiResult<TransactionLimit>){
        viewModelScope.launch { repo.getTransactionLimit(onNpsApiResult) }
    }
}
