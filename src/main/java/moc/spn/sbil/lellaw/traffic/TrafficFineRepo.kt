/*
 * Builds request payloads for a traffic fine enquiry, a fiscal year lookup and a fine payment,
 * then sends each through callApi to its own API endpoint. Each public suspend method picks an
 * action name for generatePayload, fills the object from getRequestObject with its own fields, and
 * passes the serialized text on. Results reach the caller only through the OnNpsApiResult
 * callback. Enquiry and payment send the same product_id, chit_number and fiscal_year keys;
 * payment adds amount, service charge, biller code, payment type and mpin.
 */
package moc.spn.sbil.lellaw.traffic

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.traffic.model.FiscalYear
import moc.spn.sbil.lellaw.traffic.model.TrafficFine

import org.json.JSONException

class TrafficFineRepo (context: Context) : NpsRepository(context) {

    suspend fun enquireTrafficFine(productId: String, chit_number: String, fiscal_year: String, onNpsApiResult: OnNpsApiResult<TrafficFine>) {
        val data = generatePayload("TrafficFineEnquiry", createTrafficEnquiryPayload(productId, chit_number, fiscal_year))
        callApi(getApiInterface().enquireTrafficFine(data), onNpsApiResult)
    }

    suspend fun getFiscalYear(onNpsApiResult: OnNpsApiResult<FiscalYear>) {
        // The dropdown request names the wanted list only by the "select" value
        // "trafficfiscalyear"; no other field is added.
        val data = generatePayload("TrafficFineDropDown", createSelectPayload("trafficfiscalyear"))
        callApi(getApiInterface().getFiscalYear(data), onNpsApiResult)
    }
    
    suspend fun trafficFinePayment(product_id: String, chit_number: String, fiscal_year: String, amount: String, service_charge: String, 
                                   biller_code: String, payment_type: String, mpin: String, onNpsApiResult: OnNpsApiResult<Transaction>) {
        val data = generatePayload("TrafficFinePayment", createTrafficPaymentPayload(product_id, chit_number, fiscal_year, amount,
            service_charge, biller_code, payment_type, mpin))
        callApi(getApiInterface().doTrafficFinePayment(data), onNpsApiResult)
    }
    
    protected fun createTrafficEnquiryPayload(product_id: String, chit_number: String, fiscal_year: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("product_id", product_id)
            jsonObject.put("chit_number", chit_number)
            jsonObject.put("fiscal_year", fiscal_year)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }
    
    protected fun createSelectPayload(select: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("select", select)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }
    
    /**
     * Every value is put as the string it arrives as, including amount and service_charge, so any
     * number formatting must happen in the caller.
     */
    protected fun createTrafficPaymentPayload(product_id: String, chit_number: String, fiscal_year: String, amount: String, service_charge: String, 
                                              biller_code: String, payment_type: String, mpin: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("product_id", product_id)
            jsonObject.put("chit_number", chit_number)
            jsonObject.put("fiscal_year", fiscal_year)
            jsonObject.put("amount", amount)
            jsonObject.put("service_charge", service_charge)
            jsonObject.put("biller_code", biller_code)
            jsonObject.put("payment_type", payment_type)
            jsonObject.put("mpin", mpin)
            
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }
}
