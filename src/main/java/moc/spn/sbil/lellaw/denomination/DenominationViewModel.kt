/*
 * Lets the UI request denominations without knowing which backend serves them. The repository is
 * chosen once from the installed package name. Each call starts a coroutine in viewModelScope, and
 * results reach the caller only through the OnNpsApiResult it passes in.
 */
package moc.spn.sbil.lellaw.denomination

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.denomination.model.Denomination
import moc.spn.sbil.lellaw.denomination.model.DenominationPaytime
import moc.spn.sbil.lellaw.packageName.PackageName
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.session.NpsInfo

class DenominationViewModel(application: Application) : NpsViewModel(application) {

    /**
     * This is decided once at construction and is never re-evaluated. As a when expression with no
     * else branch, it must cover every PackageName value.
     */
    var repo: DenominationRepo = when (NpsInfo(application).getPackage()) {
        PackageName.Thaili -> YoDenominationRepo(application)
        PackageName.PayTime -> PaytimeDenominationRepo(application)
    }

    fun getDenomination(
        data: Services.Data,
        subscriber: String,
        apiResult: OnNpsApiResult<Denomination>
    ) {
        // The coroutine is cancelled when the ViewModel is cleared, so the callback may never fire
        // after that. Only product_id is read from data.
        viewModelScope.launch {
            repo.getDenomination(data.product_id, subscriber, apiResult)
        }
    }

    fun getDenominationPaytime(
        data: Services.Data,
        subscriber: String,
        apiResult: OnNpsApiResult<DenominationPaytime>
    ) {
        viewModelScope.launch {
            repo.getDenominationPaytime(data.product_id, subscriber, apiResult)
        }
    }
}
