/*
 * Fetches the same lookup lists as PaytimeCatalogRepo but returns the plain model types (Purpose,
 * Province, TextValue and so on) through the non-Paytime api methods. Each method with a body
 * builds inner JSON with a CatalogRepo helper, wraps it under a function name with
 * generatePayload, and passes the call from getApiInterface() to callApi with the caller's
 * OnNpsApiResult. Here the catalog builders take a second argument: fixed lookups pass an empty
 * field, getDropDownValues forwards its field, and the sign-up gender call passes gender twice.
 * getDropDownList is the only method where the caller chooses the function name.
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
 * Keeps no fields of its own; the context is passed straight to CatalogRepo.
 */
class YoCatalogRepo(context: Context) : CatalogRepo(context) {
    override suspend fun getDropDownList(functionName: String, select: String, onNpsApiResult: OnNpsApiResult<TextValue>) {
        // functionName goes unchanged to generatePayload and select to createDropDownList, so the
        // caller decides both the outer name and the inner content. Results come back as TextValue
        // through getDropdownValue, the same api method getDropDownValues uses.
        val payload = generatePayload(functionName, createDropDownList(select))
        callApi(getApiInterface().getDropdownValue(payload), onNpsApiResult)
    }

    override suspend fun getDropDownValues(type: String, field: String, onNpsApiResult: OnNpsApiResult<TextValue>) {
        // Both type and field are forwarded to createCatalogJsonPayload, whereas the fixed lookups
        // below pin the type and pass an empty field.
        val payload = generatePayload("GenericDropdown", createCatalogJsonPayload(type, field))
        callApi(getApiInterface().getDropdownValue(payload), onNpsApiResult)
    }

    override suspend fun getDropDownValuesPaytime(type: String, field: String, onNpsApiResult: OnNpsApiResult<TextValuePaytime>) {
        TODO("Not yet implemented")
    }

    override suspend fun getPurposes(onNpsApiResult: OnNpsApiResult<Purpose>) {
        // The purpose key with an empty field is sent under PurposeDropdown, and the callback
        // receives Purpose items.
        val payload = generatePayload("PurposeDropdown", createCatalogJsonPayload("purpose", ""))
        callApi(getApiInterface().getPurposes(payload), onNpsApiResult)
    }

    override suspend fun getPurposesPaytime(onNpsApiResult: OnNpsApiResult<PurposePaytime>) {
        TODO("Not yet implemented")
    }

    override suspend fun getDocumentType(onNpsApiResult: OnNpsApiResult<DocumentType>) {
        // ID documents use the key identification under IdDropdown, returning DocumentType items
        // via getDocumentType.
        val payload = generatePayload("IdDropdown", createCatalogJsonPayload("identification", ""))
        callApi(getApiInterface().getDocumentType(payload), onNpsApiResult)
    }

    override suspend fun getDocumentTypePaytime(onNpsApiResult: OnNpsApiResult<DocumentTypePaytime>) {
        TODO("Not yet implemented")
    }

    override suspend fun getProvince(onNpsApiResult: OnNpsApiResult<Province>) {
        // Provinces use the key province under ProvinceDropdown and return Province items.
        val payload = generatePayload("ProvinceDropdown", createCatalogJsonPayload("province", ""))
        callApi(getApiInterface().getProvince(payload), onNpsApiResult)
    }

    override suspend fun getProvincePaytime(onNpsApiResult: OnNpsApiResult<ProvincePaytime>) {
        TODO("Not yet implemented")
    }

    override suspend fun getGender(onNpsApiResult: OnNpsApiResult<Gender>) {
        // Plain gender lookup: the key gender with an empty field, through getGender.
        val payload = generatePayload("GenderDropdown", createCatalogJsonPayload("gender", ""))
        callApi(getApiInterface().getGender(payload), onNpsApiResult)
    }

    override suspend fun getGenderPaytime(onNpsApiResult: OnNpsApiResult<GenderPaytime>) {
        TODO("Not yet implemented")
    }

    override suspend fun getGenderSignup(onNpsApiResult: OnNpsApiResult<TextValue>) {
        // For sign-up, gender is passed as both arguments to the connect builder. The call goes to
        // getGenderSignUp, so items arrive as TextValue rather than Gender, unlike getGender
        // above.
        val payload = generatePayload("GenderDropdown", createCatalogConnectJsonPayload("gender", "gender"))
        callApi(getApiInterface().getGenderSignUp(payload), onNpsApiResult)
    }

    override suspend fun getGenderSignupPaytime(onNpsApiResult: OnNpsApiResult<TextValuePaytime>?) {
        TODO("Not yet implemented")
    }

    override suspend fun getConnectIPSBankList(onNpsApiResult: OnNpsApiResult<ConnectIPSBank>?) {
        // The bank list calls the connect builder with no argument, exactly as PaytimeCatalogRepo
        // does.
        val payload = generatePayload("ConnectIPSBankList", createCatalogConnectJsonPayload())
        callApi(getApiInterface().getConnectIpsBankList(payload), onNpsApiResult)
    }

    override suspend fun getConnectIPSBranchList(bankId: String, onNpsApiResult: OnNpsApiResult<ConnectIPSBank>?) {
        // bankId is carried in the inner payload from createCatalogConnectBranchJsonPayload. The
        // request shares the getConnectIpsBankList api method and ConnectIPSBank item type with
        // the bank list; only the function name and the payload differ.
        val payload = generatePayload("ConnectIPSBranchList", createCatalogConnectBranchJsonPayload(bankId))
        callApi(getApiInterface().getConnectIpsBankList(payload), onNpsApiResult)
    }

    override suspend fun getMaritalStatus(onNpsApiResult: OnNpsApiResult<MaritalStatus>) {
        // Marital status sends the key marital_status with an empty field under MaritalDropDown.
        val payload = generatePayload("MaritalDropDown", createCatalogJsonPayload("marital_status", ""))
        callApi(getApiInterface().getMaritalStatus(payload), onNpsApiResult)
    }

    override suspend fun getMaritalStatusPaytime(onNpsApiResult: OnNpsApiResult<MaritalStatusPaytime>) {
        TODO("Not yet implemented")
    }

    override suspend fun getOccupations(onNpsApiResult: OnNpsApiResult<Occupation>) {
        // Occupations use their own builder with no key, under SelectOccupation, and the plain
        // getOccupation api method.
        val payload = generatePayload("SelectOccupation", createOccupationJsonPayload())
        callApi(getApiInterface().getOccupation(payload), onNpsApiResult)
    }

    override suspend fun getOccupationsPaytime(onNpsApiResult: OnNpsApiResult<OccupationPaytime>) {
        TODO("Not yet implemented")
    }

    override suspend fun getMunicipalities(district: String, onNpsApiResult: OnNpsApiResult<Municipality>) {
        // The district string goes into createMunicipalitiesJsonPayload, and results are
        // Municipality items from getMunicipality.
        val payload = generatePayload("SelectLocalBodies", createMunicipalitiesJsonPayload(district))
        callApi(getApiInterface().getMunicipality(payload), onNpsApiResult)
    }

    override suspend fun getMunicipalitiesPaytime(district: String, onNpsApiResult: OnNpsApiResult<MunicipalityPaytime>) {
        TODO("Not yet implemented")
    }

    override suspend fun getDistrict(province: String, onNpsApiResult: OnNpsApiResult<District>) {
        // Uses the same SelectLocalBodies function name as the municipality call. The province
        // string feeds createDistrictJsonPayload instead, and the call goes to getDistrict, so
        // those are the only differences.
        val payload = generatePayload("SelectLocalBodies", createDistrictJsonPayload(province))
        callApi(getApiInterface().getDistrict(payload), onNpsApiResult)
    }

    override suspend fun getDistrictPaytime(province: String, onNpsApiResult: OnNpsApiResult<DistrictPaytime>) {
        TODO("Not yet implemented")
    }

    override suspend fun getMonth(onNpsApiResult: OnNpsApiResult<Month>?) {
        // Same body as PaytimeCatalogRepo's getMonth: createMonthJsonPayload takes no argument,
        // and the callback may be null by its declared type.
        val payload = generatePayload("GenderDropdown", createMonthJsonPayload())
        callApi(getApiInterface().getMonth(payload), onNpsApiResult)
    }
}
