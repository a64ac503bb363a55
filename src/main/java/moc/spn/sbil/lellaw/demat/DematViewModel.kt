/*
 * Forwards demat lookup and payment requests from the UI to DematRepo. Each runs in its own
 * viewModelScope coroutine, so the call returns immediately and the outcome reaches the UI only
 * through the OnNpsApiResult callback.
 */
package moc.spn.sbil.lellaw.demat

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.demat.model.DematDetail
import moc.spn.sbil.lellaw.services.model.Transaction

class DematViewModel(application: Application) :
    NpsViewModel(application) {

    /**
     * Created once per ViewModel from the application context and shared by both calls.
     */
    val dematRepo = DematRepo(application.applicationContext)

    fun getDematDetail(
        clientId : String,
        product_id : String,
        npsApiResult: OnNpsApiResult<DematDetail>){
        viewModelScope.launch {
            dematRepo.getDematDetail(clientId, product_id, npsApiResult)
        }
    }

    fun doDematPayment(
        boid : String,
        product_id: String,
        amount:String,
        mpin: String,
        payment_type: String,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>
    ){
        // Cancelled together with the ViewModel, so a payment still in flight at that point does
        // not finish here.
        viewModelScope.launch {
            dematRepo.doDematPayment(boid, product_id, amount,mpin,payment_type,link_txn_id,npsApiResult)
        }
    }
}
