/*
 * Builds JSON request bodies for the government revenue bill enquiry, payment and
 * province/district lookups, then sends them through the inherited API interface. Each public
 * suspend function follows the same path: a private builder fills the object from
 * getRequestObject, generatePayload wraps the resulting string with an operation name, and callApi
 * delivers the outcome to the caller's OnNpsApiResult. The district and province lookups share one
 * private function and differ only in the drop-down type and in whether a province code is sent.
 */
package moc.spn.sbil.lellaw.govReveneuBill

import android.content.Context
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.govReveneuBill.model.DistrictAndProvince
import moc.spn.sbil.lellaw.govReveneuBill.model.IRDEnquiry
import moc.spn.sbil.lellaw.services.model.Transaction
import org.json.JSONException
import org.json.JSONObject

class IRDRepo(context: Context) : NpsRepository(context) {
    suspend fun enquireIRDDetails(
        product_id: String,

        voucher_id: String,


        amount: String,
        onNpsApiResult: OnNpsApiResult<IRDEnquiry>
    ) {
        // The voucher_id argument is sent under the key voucher_code, the same key that
        // doIRDPayment uses.
        val data = generatePayload(
            "GoNRevenueBillEnquiry",

            createIRDEnquiryPayload(
                product_id,

                voucher_id,

                amount
            )


        )
        callApi(getApiInterface().enquireIRD(data), onNpsApiResult)
    }

    private fun createIRDEnquiryPayload(
        product_id: String,

        voucher_id: String,


        amount: String,
    ): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", product_id)
            payload.put("voucher_code", voucher_id)

            payload.put("amount", amount)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    suspend fun doIRDPayment(
        product_id: String,

        voucher_code: String,


        amount: String,
        service_charge: String,
        biller_code: String,
        mpin: String,
        payment_type: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        // Arguments are passed to createIRDPayment by position, so their order must match its
        // parameter list.
        val data = generatePayload(
            "GoNRevenueBillPayment",

            createIRDPayment(
                product_id,
                voucher_code,

                amount,
                service_charge,
                biller_code,
                mpin,
                payment_type
            )
        )
        callApi(getApiInterface().doIRDPayment(data), onNpsApiResult)
    }

    private fun createIRDPayment(
        product_id: String,

        voucher_code: String,


        amount: String,
        service_charge: String,
        biller_code: String,
        mpin: String,
        payment_type: String,
    ): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", product_id)
            payload.put("voucher_code", voucher_code)

            payload.put("service_charge", service_charge)
            payload.put("biller_code", biller_code)
            payload.put("mpin", mpin)
            payload.put("payment_type", payment_type)
            payload.put("amount", amount)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }


    suspend fun getDistrictForGov(
        provinceCode: String, onNpsApiResult: OnNpsApiResult<DistrictAndProvince>
    ) {
        // Sends drop_down_type "district" together with the given province code.
        getDistrictAndProvince("district",provinceCode, onNpsApiResult)

    }


    suspend fun getProvinceForGov(
        onNpsApiResult: OnNpsApiResult<DistrictAndProvince>
    ) {
        // The named argument skips provinceCode, which defaults to null, so no province_code key
        // is sent.
        getDistrictAndProvince("province", onNpsApiResult = onNpsApiResult)

    }


    /**
     * The null default for provinceCode lets the province call omit it, and the value is passed to
     * the builder unchanged.
     */
    private suspend fun getDistrictAndProvince(
        type: String,
        provinceCode: String? = null,
        onNpsApiResult: OnNpsApiResult<DistrictAndProvince>
    ) {
        val data = generatePayload(
            "TrafficProvinceDistrictList",

            createGetDistrictAndProvincePayment(
                type,provinceCode
            )
        )
        callApi(getApiInterface().getDistrictAndProvince(data), onNpsApiResult)
    }

    private fun createGetDistrictAndProvincePayment(
        type: String,
        provinceCode: String?
    ): String {
        val payload = getRequestObject()
        try {
            // This product_id is fixed for both list types, whatever the caller passes.
            payload.put("product_id","111"
            )
            payload.put("drop_down_type",type)
           // the province list is requested without a province code
           if (provinceCode!= null){
               payload.put("province_code",provinceCode)

           }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }


}
