/*
 * Exposes the repository's four statement requests to the UI by launching each in viewModelScope,
 * so callers need not be suspend functions, and pending requests are cancelled when the ViewModel
 * is cleared. Each method returns at once, and outcomes arrive only through the OnNpsApiResult
 * passed in.
 */
package moc.spn.sbil.lellaw.statement

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.statement.model.LinkAccountMiniStatement
import moc.spn.sbil.lellaw.statement.model.RechargeStatementListModel
import moc.spn.sbil.lellaw.statement.model.Statement
import moc.spn.sbil.lellaw.statement.model.StatementDetail

class StatementViewModel (application: Application) : NpsViewModel(application) {

    /**
     * One repository is created per ViewModel, using the application context so it does not hold
     * onto an Activity.
     */
    private val repo: StatementRepo = StatementRepo(application.applicationContext)

    fun getStatements (
            fromData: String, toDate: String, status: String,
            productId: String, amountFrom: String, amountTo: String,
            mode: String, page: Int, npsApiResult: OnNpsApiResult<Statement>
    ) {
        viewModelScope.launch {
            // Every filter is a String, so the argument order must match
            // StatementRepo.getStatements exactly.
            repo.getStatements(fromData, toDate, status, productId,
                    amountFrom, amountTo, mode, page, npsApiResult)
        }
    }

    fun getStatementDetail (transactionId: String, npsApiResult: OnNpsApiResult<StatementDetail>) {
        viewModelScope.launch {
            repo.getStatementDetail(transactionId, npsApiResult)
        }
    }

    fun getMiniStatement (npsApiResult: OnNpsApiResult<LinkAccountMiniStatement>) {
        viewModelScope.launch {
            repo.getMiniStatement(npsApiResult)
        }
    }

    fun getRechargePinStatement (npsApiResult: OnNpsApiResult<RechargeStatementListModel>) {
        viewModelScope.launch {
            repo.getRechargePinStatement(npsApiResult)
        }
    }
}
