/*
 * Declares the catalog lookups a repository must supply, each a suspend call that reports its
 * model through an OnNpsApiResult callback, and gives subclasses helpers that build the JSON
 * request bodies. Each helper starts from the shared object returned by getRequestObject, adds its
 * lookup-specific keys and returns the serialized string. Most lookups come in pairs, one
 * reporting a plain model and one a Paytime model.
 */
package moc.spn.sbil.lellaw.catalog

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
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

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state of its own; the Context is passed straight to NpsRepository.
 */
abstract class CatalogRepo(context: Context) : NpsRepository(context) {

    abstract suspend fun getDocumentType(result: OnNpsApiResult<DocumentType>)

    abstract suspend fun getOccupations(result: OnNpsApiResult<Occupation>)

    abstract suspend fun getOccupationsPaytime(result: OnNpsApiResult<OccupationPaytime>)

    /**
     * District lookups are keyed by a province value; createDistrictJsonPayload builds a body
     * carrying it under "province".
     */
    abstract suspend fun getDistrict(province: String, result: OnNpsApiResult<District>)

    abstract suspend fun getDistrictPaytime(province: String, result: OnNpsApiResult<DistrictPaytime>)

    abstract suspend fun getMunicipalities(district: String, result: OnNpsApiResult<Municipality>)

    abstract suspend fun getMunicipalitiesPaytime(district: String, result: OnNpsApiResult<MunicipalityPaytime>)

    abstract suspend fun getProvince(result: OnNpsApiResult<Province>)

    abstract suspend fun getProvincePaytime(result: OnNpsApiResult<ProvincePaytime>)

    abstract suspend fun getPurposes(result: OnNpsApiResult<Purpose>)

    abstract suspend fun getPurposesPaytime(result: OnNpsApiResult<PurposePaytime>)

    abstract suspend fun getGender(result: OnNpsApiResult<Gender>)

    abstract suspend fun getGenderPaytime(result: OnNpsApiResult<GenderPaytime>)

    abstract suspend fun getDocumentTypePaytime(result: OnNpsApiResult<DocumentTypePaytime>)

    abstract suspend fun getGenderSignup(result: OnNpsApiResult<TextValue>)

    /**
     * The result is nullable here and in three other lookups, so an implementation may receive no
     * callback and must not assume one.
     */
    abstract suspend fun getGenderSignupPaytime(result: OnNpsApiResult<TextValuePaytime>?)

    abstract suspend fun getMonth(result: OnNpsApiResult<Month>?)

    abstract suspend fun getMaritalStatus(result: OnNpsApiResult<MaritalStatus>)

    abstract suspend fun getMaritalStatusPaytime(result: OnNpsApiResult<MaritalStatusPaytime>)

    /**
     * The type and field values match createCatalogJsonPayload(select, field), which sends them
     * under "type" and "Field".
     */
    abstract suspend fun getDropDownValues(type: String, field: String, result: OnNpsApiResult<TextValue>)

    /**
     * Bank and branch lookups both report ConnectIPSBank; branches are narrowed by bankId, which
     * createCatalogConnectBranchJsonPayload sends as "bank_id".
     */
    abstract suspend fun getConnectIPSBankList(result: OnNpsApiResult<ConnectIPSBank>?)

    abstract suspend fun getConnectIPSBranchList(bankId: String, result: OnNpsApiResult<ConnectIPSBank>?)

    abstract suspend fun getDropDownValuesPaytime(type: String, field: String, result: OnNpsApiResult<TextValuePaytime>)

    abstract suspend fun getDropDownList(functionName: String, select: String, result: OnNpsApiResult<TextValue>)

    /**
     * Uses the lowercase key "select", while createDropDownList and createMonthJsonPayload use
     * "Select". If put throws, the exception is only printed and the body is returned without that
     * key.
     */
    protected fun createCatalogJsonPayload(select: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("select", select)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * The first argument goes under "type", not "select", and "Field" is capitalized: ("A", "B")
     * adds type=A, Field=B and created_platform=android to the base keys.
     */
    protected fun createCatalogJsonPayload(select: String, field: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("type", select)
            jsonObject.put("Field", field)
            jsonObject.put("created_platform", "android")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Same shape as the one-argument createCatalogJsonPayload, but with the capitalized key
     * "Select".
     */
    protected fun createDropDownList(select: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("Select", select)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Adds the same single "select" key as createCatalogJsonPayload(select), so the two build
     * identical bodies.
     */
    protected fun createCatalogConnectJsonPayload(select: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("select", select)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Unlike the other helpers that set created_platform, this one sends "API" rather than
     * "android".
     */
    protected fun createCatalogConnectJsonPayload(select: String, type: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("select", select)
            jsonObject.put("created_platform", "API")
            jsonObject.put("type", type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Returns the base request object unchanged, for lookups that need no extra keys.
     */
    protected fun createCatalogConnectJsonPayload(): String {
        return getRequestObject().toString()
    }

    /**
     * Sends the bank id together with created_platform=android.
     */
    protected fun createCatalogConnectBranchJsonPayload(bankId: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("bank_id", bankId)
            jsonObject.put("created_platform", "android")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Takes no input; it always sends occupation="1" with created_platform=android.
     */
    protected fun createOccupationJsonPayload(): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("occupation", "1")
            jsonObject.put("created_platform", "android")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Adds only "district" to the base request object.
     */
    protected fun createMunicipalitiesJsonPayload(district: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("district", district)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Adds only "province" to the base request object.
     */
    protected fun createDistrictJsonPayload(province: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("province", province)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Fixes the select value, so the body equals what createDropDownList("Month") builds.
     */
    protected fun createMonthJsonPayload(): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("Select", "Month")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }


}
