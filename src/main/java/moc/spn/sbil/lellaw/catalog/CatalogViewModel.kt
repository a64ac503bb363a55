/*
 * Picks one catalog repository when the view model is built, based on the package that NpsInfo
 * reports, and then forwards every lookup request for dropdown and reference data to it. Each
 * request runs in viewModelScope, and the caller's OnNpsApiResult callback is passed straight
 * through, so results arrive through the callback rather than as return values. Most lookups come
 * in pairs: a plain variant and a Paytime variant with its own model types, and both call the same
 * repo field whichever repository was chosen. Two local helpers search an already-loaded province
 * list without any network call.
 */
package moc.spn.sbil.lellaw.catalog

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.catalog.model.ConnectIPSBank
import moc.spn.sbil.lellaw.catalog.model.District
import moc.spn.sbil.lellaw.catalog.model.DistrictPaytime
import moc.spn.sbil.lellaw.catalog.model.DocumentType
import moc.spn.sbil.lellaw.catalog.model.DocumentTypePaytime
import moc.spn.sbil.lellaw.catalog.model.Gender
import moc.spn.sbil.lellaw.catalog.model.GenderPaytime
import moc.spn.sbil.lellaw.catalog.model.MaritalStatus
import moc.spn.sbil.lellaw.catalog.model.MaritalStatusPaytime
import moc.spn.sbil.lellaw.catalog.model.Month
import moc.spn.sbil.lellaw.catalog.model.Municipality
import moc.spn.sbil.lellaw.catalog.model.MunicipalityPaytime
import moc.spn.sbil.lellaw.catalog.model.Occupation
import moc.spn.sbil.lellaw.catalog.model.OccupationPaytime
import moc.spn.sbil.lellaw.catalog.model.Province
import moc.spn.sbil.lellaw.catalog.model.ProvincePaytime
import moc.spn.sbil.lellaw.catalog.model.Purpose
import moc.spn.sbil.lellaw.catalog.model.PurposePaytime
import moc.spn.sbil.lellaw.catalog.model.TextValue
import moc.spn.sbil.lellaw.catalog.model.TextValuePaytime
import moc.spn.sbil.lellaw.packageName.PackageName
import moc.spn.sbil.lellaw.session.NpsInfo

class CatalogViewModel(application: Application) :
    NpsViewModel(application) {

    /**
     * Set once in init from the package check. Because it is a public var, outside code can
     * replace it, and every later request then goes to the new repository.
     */
    var repo: CatalogRepo

    init {
        val context = application

        // The package is read only once, so a later change is not seen by this instance. The when
        // has no else branch, so a new PackageName value will not compile until it gets a branch
        // here.
        repo = when (NpsInfo(context).getPackage()) {
            PackageName.Thaili -> {
                YoCatalogRepo(context)
            }
            PackageName.PayTime -> {
                PaytimeCatalogRepo(context)
            }
        }
    }

    /**
     * Returns the first entry whose text or value equals id, ignoring case, so id "abc" matches
     * text "ABC". A null list or no match gives null. Both fields go through string templates, so
     * a null text becomes "null" and would match id "null".
     */
    fun getProvince(id: String, data: ArrayList<Province.Data>?): Province.Data? {
        if (data == null) return null
        data.forEach {
            if (("${it.text}").equals(id, true) || ("${it.value}").equals(id, true)) {
                return it
            }
        }
        return null
    }

    /**
     * Uses the same matching rule as getProvince, but over ProvincePaytime.ProvinceCatalog
     * entries. The element types differ, so the search is written out again here.
     */
    fun getProvincePaytime(id: String, data: ArrayList<ProvincePaytime.ProvinceCatalog>?): ProvincePaytime.ProvinceCatalog? {
        if (data == null) return null
        data.forEach {
            if (("${it.text}").equals(id, true) || ("${it.value}").equals(id, true)) {
                return it
            }
        }
        return null
    }

    fun getDropDownValues(
        type: String,
        field: String,
        onNpsApiResult: OnNpsApiResult<TextValue>
    ) {
        // launch returns at once and its Job is discarded, so a caller cannot cancel a single
        // request. Pending work stops only when viewModelScope is cancelled as the view model is
        // cleared.
        viewModelScope.launch {
            repo.getDropDownValues(type, field, onNpsApiResult)
        }
    }

    fun getDropDownValuesPaytime(
        type: String,
        field: String,
        onNpsApiResult: OnNpsApiResult<TextValuePaytime>
    ) {
        viewModelScope.launch {
            repo.getDropDownValuesPaytime(type, field, onNpsApiResult)
        }
    }

    /**
     * Passes functionName and select through unchanged. How they are interpreted is up to the
     * chosen repository.
     */
    fun getDropDownList(
        functionName: String,
        select: String,
        onNpsApiResult: OnNpsApiResult<TextValue>
    ) {
        viewModelScope.launch {
            repo.getDropDownList(functionName, select, onNpsApiResult)
        }
    }

    fun getMaritalStatus(onNpsApiResult: OnNpsApiResult<MaritalStatus>) {
        viewModelScope.launch {
            repo.getMaritalStatus(onNpsApiResult)
        }
    }

    fun getMaritalStatusPaytime(onNpsApiResult: OnNpsApiResult<MaritalStatusPaytime>) {
        viewModelScope.launch {
            repo.getMaritalStatusPaytime(onNpsApiResult)
        }
    }

    fun getOccupations(onNpsApiResult: OnNpsApiResult<Occupation>) {
        viewModelScope.launch {
            repo.getOccupations(onNpsApiResult)
        }
    }

    fun getOccupationsPaytime(onNpsApiResult: OnNpsApiResult<OccupationPaytime>) {
        viewModelScope.launch {
            repo.getOccupationsPaytime(onNpsApiResult)
        }
    }

    fun getConnectIPSBankList(onNpsApiResult: OnNpsApiResult<ConnectIPSBank>) {
        viewModelScope.launch {
            repo.getConnectIPSBankList(onNpsApiResult)
        }
    }

    /**
     * Gives branches for bankId in the same ConnectIPSBank model that the bank list uses.
     */
    fun getConnectIPSBranchList(bankId: String, onNpsApiResult: OnNpsApiResult<ConnectIPSBank>) {
        viewModelScope.launch {
            repo.getConnectIPSBranchList(bankId, onNpsApiResult)
        }
    }

    fun getPurposes(onNpsApiResult: OnNpsApiResult<Purpose>) {
        viewModelScope.launch {
            repo.getPurposes(onNpsApiResult)
        }
    }

    fun getPurposesPaytime(onNpsApiResult: OnNpsApiResult<PurposePaytime>) {
        viewModelScope.launch {
            repo.getPurposesPaytime(onNpsApiResult)
        }
    }

    fun getDocumentType(onNpsApiResult: OnNpsApiResult<DocumentType>) {
        viewModelScope.launch {
            repo.getDocumentType(onNpsApiResult)
        }
    }

    fun getDocumentTypePaytime(onNpsApiResult: OnNpsApiResult<DocumentTypePaytime>) {
        viewModelScope.launch {
            repo.getDocumentTypePaytime(onNpsApiResult)
        }
    }

    /**
     * Calls repo.getProvince to fetch the list. That call is separate from the local getProvince
     * above, which only searches a list the caller already holds.
     */
    fun getProvinces(onNpsApiResult: OnNpsApiResult<Province>) {
        viewModelScope.launch {
            repo.getProvince(onNpsApiResult)
        }
    }

    fun getProvincesPaytime(onNpsApiResult: OnNpsApiResult<ProvincePaytime>) {
        viewModelScope.launch {
            repo.getProvincePaytime(onNpsApiResult)
        }
    }

    /**
     * The province string is forwarded as is, and its expected form is set by the repository.
     */
    fun getDistrict(province: String, onNpsApiResult: OnNpsApiResult<District>) {
        viewModelScope.launch {
            repo.getDistrict(province, onNpsApiResult)
        }
    }

    fun getDistrictPaytime(province: String, onNpsApiResult: OnNpsApiResult<DistrictPaytime>) {
        viewModelScope.launch {
            repo.getDistrictPaytime(province, onNpsApiResult)
        }
    }

    /**
     * The district string is forwarded as is, in the same way as the province in getDistrict.
     */
    fun getMunicipalities(district: String, onNpsApiResult: OnNpsApiResult<Municipality>) {
        viewModelScope.launch {
            repo.getMunicipalities(district, onNpsApiResult)
        }
    }

    fun getMunicipalitiesPaytime(district: String, onNpsApiResult: OnNpsApiResult<MunicipalityPaytime>) {
        viewModelScope.launch {
            repo.getMunicipalitiesPaytime(district, onNpsApiResult)
        }
    }

    fun getGender(onNpsApiResult: OnNpsApiResult<Gender>) {
        viewModelScope.launch {
            repo.getGender(onNpsApiResult)
        }
    }

    fun getGenderPaytime(onNpsApiResult: OnNpsApiResult<GenderPaytime>) {
        viewModelScope.launch {
            repo.getGenderPaytime(onNpsApiResult)
        }
    }

    /**
     * Returns the generic TextValue model rather than Gender, unlike getGender.
     */
    fun getGenderSignup(onNpsApiResult: OnNpsApiResult<TextValue>) {
        viewModelScope.launch {
            repo.getGenderSignup(onNpsApiResult)
        }
    }

    fun getGenderSignupPaytime(onNpsApiResult: OnNpsApiResult<TextValuePaytime>) {
        viewModelScope.launch {
            repo.getGenderSignupPaytime(onNpsApiResult)
        }
    }

    /**
     * Month has no Paytime variant in this class, so both packages get the same Month model from
     * whichever repo is active.
     */
    fun getMonth(onNpsApiResult: OnNpsApiResult<Month>) {
        viewModelScope.launch {
            repo.getMonth(onNpsApiResult)
        }
    }


}
