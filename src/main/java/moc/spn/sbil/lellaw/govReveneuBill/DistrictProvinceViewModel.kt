/*
 * Exposes the province and district list lookups to the UI. Each call launches a coroutine in
 * viewModelScope and hands the arguments straight to the matching IRDRepo function. Results reach
 * the caller only through the supplied OnNpsApiResult, never through a return value or observable
 * state.
 */
package moc.spn.sbil.lellaw.govReveneuBill

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.govReveneuBill.model.DistrictAndProvince

class DistrictProvinceViewModel(application: Application) : NpsViewModel(application) {
    val repo = IRDRepo(application.applicationContext)

    fun getDistrictForGov(
        provinceCode: String,
        onNpsApiResult: OnNpsApiResult<DistrictAndProvince>
    ) {
        viewModelScope.launch {
            repo.getDistrictForGov(provinceCode, onNpsApiResult)
        }
    }


    fun getProvinceForGov(
        onNpsApiResult: OnNpsApiResult<DistrictAndProvince>
    ) {
        viewModelScope.launch {
            repo.getProvinceForGov(onNpsApiResult)
        }
    }



}
