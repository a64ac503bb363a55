/*
 * Fetches form lookup lists (purposes, ID document types, provinces, districts, municipalities,
 * genders, marital statuses, occupations, months, and ConnectIPS banks and branches) through the
 * Paytime-typed members of CatalogRepo. Each method with a body works in the same steps. A
 * create*Payload helper inherited from CatalogRepo builds the inner JSON, and generatePayload
 * wraps it under a function name. The matching call from getApiInterface() then goes to callApi
 * together with the caller's OnNpsApiResult, which is where results come back. The class keeps no
 * fields of its own, so calls share no state here.
 */
package moc.spn.sbil.lellaw.catalog

import android.content.Context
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

/**
 * Counterpart of YoCatalogRepo: both extend CatalogRepo with the same set of overrides, but this
 * one answers with the Paytime model types (PurposePaytime, ProvincePaytime and so on) through the
 * Paytime api methods.
 */
class PaytimeCatalogRepo(context: Context) : CatalogRepo(context) {
    override suspend fun getDropDownValues(type: String, field: String, onNpsApiResult: OnNpsApiResult<TextValue>) {
        TODO("Not yet implemented")
    }

    override suspend fun getDropDownValuesPaytime(type: String, field: String, onNpsApiResult: OnNpsApiResult<TextValuePaytime>) {
        // The type string is handed to the one-argument createCatalogJsonPayload. For example,
        // type "purpose" builds the same inner JSON that getPurposesPaytime sends, but wrapped
        // under GenericDropdown rather than PurposeDropdown.
        val payload = generatePayload("GenericDropdown", createCatalogJsonPayload(type))
        callApi(getApiInterface().getDropdownValuePaytime(payload), onNpsApiResult)
    }

    override suspend fun getPurposes(onNpsApiResult: OnNpsApiResult<Purpose>) {
        TODO("Not yet implemented")
    }

    override suspend fun getPurposesPaytime(onNpsApiResult: OnNpsApiResult<PurposePaytime>) {
        // The wrapper's function name and the inner catalog key are separate strings, here
        // PurposeDropdown and purpose; changing one does not change the other.
        val payload = generatePayload("PurposeDropdown", createCatalogJsonPayload("purpose"))
        callApi(getApiInterface().getPurposesPaytime(payload), onNpsApiResult)
    }

    override suspend fun getDocumentType(onNpsApiResult: OnNpsApiResult<DocumentType>) {
        TODO("Not yet implemented")
    }

    override suspend fun getDocumentTypePaytime(onNpsApiResult: OnNpsApiResult<DocumentTypePaytime>) {
        // ID documents use the catalog key identification, while the outer function name is
        // IdDropdown.
        val payload = generatePayload("IdDropdown", createCatalogJsonPayload("identification"))
        callApi(getApiInterface().getDocumentTypePaytime(payload), onNpsApiResult)
    }

    override suspend fun getProvince(onNpsApiResult: OnNpsApiResult<Province>) {
        TODO("Not yet implemented")
    }

    override suspend fun getProvincePaytime(onNpsApiResult: OnNpsApiResult<ProvincePaytime>) {
        // Province uses ProvinceDropdown outside and the key province inside, and returns
        // ProvincePaytime items.
        val payload = generatePayload("ProvinceDropdown", createCatalogJsonPayload("province"))
        callApi(getApiInterface().getProvincePaytime(payload), onNpsApiResult)
    }

    override suspend fun getGender(onNpsApiResult: OnNpsApiResult<Gender>) {
        TODO("Not yet implemented")
    }

    override suspend fun getGenderPaytime(onNpsApiResult: OnNpsApiResult<GenderPaytime>) {
        val payload = generatePayload("GenderDropdown", createCatalogJsonPayload("gender"))
        callApi(getApiInterface().getGenderPaytime(payload), onNpsApiResult)
    }

    override suspend fun getGenderSignup(onNpsApiResult: OnNpsApiResult<TextValue>) {
        TODO("Not yet implemented")
    }

    override suspend fun getGenderSignupPaytime(onNpsApiResult: OnNpsApiResult<TextValuePaytime>?) {
        // getGenderPaytime sends the same GenderDropdown name, but this sign-up variant builds its
        // inner JSON with createCatalogConnectJsonPayload and calls getGenderSignUpPaytime. It
        // therefore yields generic TextValuePaytime items rather than GenderPaytime.
        val payload = generatePayload("GenderDropdown", createCatalogConnectJsonPayload("gender"))
        callApi(getApiInterface().getGenderSignUpPaytime(payload), onNpsApiResult)
    }

    override suspend fun getConnectIPSBankList(onNpsApiResult: OnNpsApiResult<ConnectIPSBank>?) {
        // The bank list uses the connect builder called with no argument, so its inner payload
        // holds only what that builder adds itself.
        val payload = generatePayload("ConnectIPSBankList", createCatalogConnectJsonPayload())
        callApi(getApiInterface().getConnectIpsBankList(payload), onNpsApiResult)
    }

    override suspend fun getConnectIPSBranchList(bankId: String, onNpsApiResult: OnNpsApiResult<ConnectIPSBank>?) {
        // bankId goes into the inner payload through createCatalogConnectBranchJsonPayload. The
        // request uses the same getConnectIpsBankList api method and ConnectIPSBank item type as
        // the bank list, so only the function name and payload set it apart from that call.
        val payload = generatePayload("ConnectIPSBranchList", createCatalogConnectBranchJsonPayload(bankId))
        callApi(getApiInterface().getConnectIpsBankList(payload), onNpsApiResult)
    }

    override suspend fun getMaritalStatus(onNpsApiResult: OnNpsApiResult<MaritalStatus>) {
        TODO("Not yet implemented")
    }

    override suspend fun getMaritalStatusPaytime(onNpsApiResult: OnNpsApiResult<MaritalStatusPaytime>) {
        // Marital status uses the key marital_status under the function name MaritalDropDown.
        val payload = generatePayload("MaritalDropDown", createCatalogJsonPayload("marital_status"))
        callApi(getApiInterface().getMaritalStatusPaytime(payload), onNpsApiResult)
    }

    override suspend fun getOccupations(onNpsApiResult: OnNpsApiResult<Occupation>) {
        TODO("Not yet implemented")
    }

    override suspend fun getOccupationsPaytime(onNpsApiResult: OnNpsApiResult<OccupationPaytime>) {
        // Occupations use their own builder, which takes no key, under SelectOccupation.
        val payload = generatePayload("SelectOccupation", createOccupationJsonPayload())
        callApi(getApiInterface().getOccupationPaytime(payload), onNpsApiResult)
    }

    override suspend fun getMunicipalities(district: String, onNpsApiResult: OnNpsApiResult<Municipality>) {
        TODO("Not yet implemented")
    }

    override suspend fun getMunicipalitiesPaytime(district: String, onNpsApiResult: OnNpsApiResult<MunicipalityPaytime>) {
        // The district string is passed to createMunicipalitiesJsonPayload, which shapes the inner
        // JSON for this lookup.
        val payload = generatePayload("SelectLocalBodies", createMunicipalitiesJsonPayload(district))
        callApi(getApiInterface().getMunicipalityPaytime(payload), onNpsApiResult)
    }

    override suspend fun getDistrict(province: String, onNpsApiResult: OnNpsApiResult<District>) {
        TODO("Not yet implemented")
    }

    override suspend fun getDistrictPaytime(province: String, onNpsApiResult: OnNpsApiResult<DistrictPaytime>) {
        // Shares the SelectLocalBodies function name with the municipality call. The two differ
        // only in the inner builder (here createDistrictJsonPayload, fed the province string) and
        // in the api method.
        val payload = generatePayload("SelectLocalBodies", createDistrictJsonPayload(province))
        callApi(getApiInterface().getDistrictPaytime(payload), onNpsApiResult)
    }

    override suspend fun getDropDownList(functionName: String, select: String, onNpsApiResult: OnNpsApiResult<TextValue>) {
        TODO("Not yet implemented")
    }

    override suspend fun getMonth(onNpsApiResult: OnNpsApiResult<Month>?) {
        // The month lookup uses createMonthJsonPayload with no argument and has the same body as
        // YoCatalogRepo's getMonth.
        val payload = generatePayload("GenderDropdown", createMonthJsonPayload())
        callApi(getApiInterface().getMonth(payload), onNpsApiResult)
    }
}
