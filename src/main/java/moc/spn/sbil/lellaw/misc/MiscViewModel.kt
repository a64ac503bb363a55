/*
 * Sends miscellaneous account and lookup requests for the UI by launching each one in the
 * ViewModel's coroutine scope and handing it to one shared repository. No method returns data.
 * Each passes its caller's callback through, and the repository reports the outcome on it. The
 * calls are independent of each other and need no particular order.
 */
package moc.spn.sbil.lellaw.misc

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.misc.model.AtmBranch
import moc.spn.sbil.lellaw.misc.model.ChhitoPaisaAgent
import moc.spn.sbil.lellaw.misc.model.CommissionServiceChargeDiscount
import moc.spn.sbil.lellaw.misc.model.DeviceList
import moc.spn.sbil.lellaw.misc.model.PathaoDriverPayment
import moc.spn.sbil.lellaw.misc.model.RemoveDevice
import moc.spn.sbil.lellaw.misc.model.SendFeedBack
import moc.spn.sbil.lellaw.misc.model.VerifyEmail

class MiscViewModel(application: Application): NpsViewModel(application){

    /**
     * Built from the application context rather than an activity context, so the repository is not
     * tied to a single screen and can live as long as this ViewModel.
     */
    val miscRepo = YoMiscRepo(application.applicationContext)

    fun getDeviceList(apiResult: OnNpsApiResult<DeviceList>){
        // Because the request runs in viewModelScope, its coroutine is cancelled once the
        // ViewModel is cleared.
        viewModelScope.launch { miscRepo.getDeviceList(apiResult) }
    }

    fun removeDevice(id: String, apiResult: OnNpsApiResult<RemoveDevice>){
        viewModelScope.launch { miscRepo.removeDevice(id, apiResult) }
    }

    fun getAtmBranch(apiResult: OnNpsApiResult<AtmBranch>){
        viewModelScope.launch { miscRepo.getAtmBranch(apiResult) }
    }

    fun verifyEmail(apiResult: OnNpsApiResult<VerifyEmail>){
        viewModelScope.launch { miscRepo.verifyEmail(apiResult) }
    }

    fun sendFeedBack(emailAddress: String, category: String, remarks: String, npsApiResult: OnNpsApiResult<SendFeedBack>) {
        viewModelScope.launch { miscRepo.sendFeedBack(emailAddress, category, remarks, npsApiResult) }
    }

    /**
     * The product id and amount are forwarded as strings exactly as given, with no checks made
     * here.
     */
    fun getCommissionServiceChargeDiscount(product_id: String, amount: String, apiResult: OnNpsApiResult<CommissionServiceChargeDiscount>) {
        viewModelScope.launch { miscRepo.getCommissionServiceChargeDiscount(product_id, amount, apiResult) }
    }

    fun getChhitoPaisaAgents(apiResult: OnNpsApiResult<ChhitoPaisaAgent>) {
        viewModelScope.launch { miscRepo.getChhitoPaisaAgents(apiResult) }
    }

    fun getPathaoDriverPayments(apiResult: OnNpsApiResult<PathaoDriverPayment>) {
        viewModelScope.launch { miscRepo.getPathaoDriverPayments(apiResult) }
    }
}
