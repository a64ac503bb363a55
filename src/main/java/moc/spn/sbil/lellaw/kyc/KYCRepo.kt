/*
 * Builds JSON request bodies for three KYC server operations and sends them through the repository
 * base class. Each public suspend method turns its arguments into a JSON string with a private
 * helper that starts from getRequestObject. It then wraps that string with generatePayload under
 * an operation name, and passes the result to callApi along with the matching apiInterface call
 * and the caller's OnNpsApiResult. No state is kept between calls, so the three methods can be
 * used in any order.
 */
package moc.spn.sbil.lellaw.kyc

import android.content.Context
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.kyc.model.KYCModel
import moc.spn.sbil.lellaw.kyc.model.Kyc
import moc.spn.sbil.lellaw.kyc.model.KycDetail
import moc.spn.sbil.lellaw.kyc.model.KycDocumentCheck
import org.json.JSONException

class KYCRepo(context: Context) : NpsRepository(context) {


    /**
     * To check a KYC document of the given id and type
     */
    suspend fun checkKycDocument(
        document_id: String,
        document_type: String,
        onNpsApiResult: OnNpsApiResult<KycDocumentCheck>
    ) {
        val payload =
            generatePayload("CheckKycDocument", createCheckKycDocumentJsonPayload(document_id, document_type))
        callApi(apiInterface.checkKycDocument(payload), onNpsApiResult)
    }

    /**
     * To insert KYC details of the user
     */
    suspend fun doKyc(kyc: Kyc, onNpsApiResult: OnNpsApiResult<KYCModel>) {
        val payload = generatePayload("InsertKyc", createDoKycJsonPayload(kyc))
        callApi(apiInterface.doKYC(payload), onNpsApiResult)
    }


    /**
     * To get KYC details
     */
    suspend fun getKycDetail(onNpsApiResult: OnNpsApiResult<KycDetail>) {
        // The body holds only what getRequestObject supplies, so this request needs no caller
        // arguments.
        val payload = generatePayload("GetKycDetails", createKycDetailJsonPayload())
        callApi(apiInterface.getKycDetail(payload), onNpsApiResult)
    }

    private fun createCheckKycDocumentJsonPayload(document_id: String, document_type: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("document_id", document_id)
            jsonObject.put("document_type", document_type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    private fun createDoKycJsonPayload(kyc: Kyc): String {
        val jsonObject = getRequestObject()
        try {
            // Android's JSONObject.put removes the key when the value is null, so any Kyc property
            // still null is left out of the request rather than sent as null.
            jsonObject.put("user_login_id", kyc.user_login_id)
            jsonObject.put("gender", kyc.gender)
            jsonObject.put("email_address", kyc.email_address)
            jsonObject.put("dob_english", kyc.dob_english)
            jsonObject.put("dob_nepali", kyc.dob_nepali)
            jsonObject.put("occupation", kyc.occupation)

            jsonObject.put("marital_status", kyc.marital_status)
            jsonObject.put("first_name", kyc.first_name)
            jsonObject.put("middle_name", kyc.middle_name)
            jsonObject.put("last_name", kyc.last_name)
            // spouse_name is non-null in Kyc, so this key is always present, and it is empty when
            // never set.
            jsonObject.put("spouse_name", kyc.spouse_name)
            jsonObject.put("fathers_name", kyc.fathers_name)
            jsonObject.put("mothers_name", kyc.mothers_name)
            jsonObject.put("grand_fathers_name", kyc.grand_fathers_name)

            // The country is a fixed value here, and kyc.country is not read.
            jsonObject.put("country", "Nepal")

            // Province, district and local body are sent from the stored value fields, not from
            // their *_name companions.
            jsonObject.put("permanent_province", kyc.permanent_province)
            jsonObject.put("temporary_province", kyc.temporary_province)
            jsonObject.put("permanent_district", kyc.permanent_district)
            jsonObject.put("temporary_district", kyc.temporary_district)

            jsonObject.put("permanent_ward_no", kyc.permanent_ward_no)
            jsonObject.put("temporary_ward_no", kyc.temporary_ward_no)

            jsonObject.put("permanent_local_body", kyc.permanent_local_body)
            jsonObject.put("temporary_local_body", kyc.temporary_local_body)
            jsonObject.put("permanent_address", kyc.permanent_address)
            jsonObject.put("temporary_address", kyc.temporary_address)

            jsonObject.put("id_type", kyc.id_type)
            jsonObject.put("id_no", kyc.id_no)
            // Wire keys differ from property names here: id_issued_district comes from
            // identification_issued_place, and below, id_expiry_date_nepali comes from
            // id_expiry_issued_date_nepali.
            jsonObject.put("id_issued_district", kyc.identification_issued_place)
            jsonObject.put("id_issued_date_english", kyc.id_issued_date_english)
            jsonObject.put("id_issued_date_nepali", kyc.id_issued_date_nepali)
            jsonObject.put("id_expiry_date_english", kyc.id_expiry_date_english)
            jsonObject.put("id_expiry_date_nepali", kyc.id_expiry_issued_date_nepali)
            jsonObject.put("permanent_house_no", kyc.permanent_house_no)
            jsonObject.put("current_house_no", kyc.current_house_no)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    private fun createKycDetailJsonPayload(): String {
        val jsonObject = getRequestObject()
        return jsonObject.toString()
    }


}
