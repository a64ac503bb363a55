/*
 * Exposes the traffic fine repository's three requests to the UI by launching each in
 * viewModelScope, so callers on the main thread need not suspend. Every method returns at once;
 * the outcome reaches the caller only through the supplied callback, and the launched coroutine is
 * cancelled when the ViewModel is cleared.
 */
package moc.spn.sbil.lellaw.traffic

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.traffic.model.FiscalYear
import moc.spn.sbil.lellaw.traffic.model.TrafficFine

class TrafficFineViewModel(application: Application) : NpsViewModel(application) {
    val repo = TrafficFineRepo(application.applicationContext)
    
    fun enquireTrafficFine(productId: String, chit_number: String, fiscal_year: String, onNpsApiResult: OnNpsApiResult<TrafficFine>) {
        viewModelScope.launch { 
            repo.enquireTrafficFine(productId, chit_number, fiscal_year, onNpsApiResult) 
        }
    }

    fun getFiscalYear(onNpsApiResult: OnNpsApiResult<FiscalYear>) {
        viewModelScope.launch { 
            repo.getFiscalYear(onNpsApiResult) 
        }
    }
    
    /**
     * Parameters are forwarded unchanged and in the same order to the repository, which puts them
     * into the payment payload under matching keys.
     */
    fun trafficFinePayment(product_id: String, chit_number: String, fiscal_year: String, amount: String, service_charge: String, 
                           biller_code: String, payment_type: String, mpin: String, onNpsApiResult: OnNpsApiResult<Transaction>) {
        viewModelScope.launch { 
            repo.trafficFinePayment(product_id, chit_number, fiscal_year, amount,
                service_charge, biller_code, payment_type, mpin, onNpsApiResult)
        }
    }
}
