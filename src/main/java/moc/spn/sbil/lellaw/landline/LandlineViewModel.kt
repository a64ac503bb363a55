/*
 * Exposes landline payment to the UI. doLandlinePayment launches a coroutine in viewModelScope,
 * passes every argument unchanged to LandlineRepo, and returns at once. The request is cancelled
 * if the view model is cleared before it finishes.
 */
package moc.spn.sbil.lellaw.landline

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.services.model.Transaction

class LandlineViewModel(application: Application):NpsViewModel(application) {
    /**
     * Each view model builds its own repository from the application context rather than from an
     * activity.
     */
    val repo = LandlineRepo(application.applicationContext)
    fun doLandlinePayment(subscriber_no: String,
                          product_id: String,
                          amount: String,
                          mpin: String,
                          payment_type: String,
                          link_txn_id: String?,
                          npsApiResult: OnNpsApiResult<Transaction>
    ){
        viewModelScope.launch {
            repo.doLandlinePayment(subscriber_no, product_id, amount, mpin, payment_type, link_txn_id, npsApiResult)
        }
    }
}
