/*
 * Sends the two cable car requests: a rate enquiry for a product and a payment. Each suspend
 * method first builds a JSON string with its create…Payload helper, which starts from
 * getRequestObject and adds fields. It then wraps that string with an operation name through
 * generatePayload and passes the matching apiInterface call, together with the caller's callback,
 * to callApi.
 */
package moc.spn.sbil.lellaw.booking

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.booking.model.CableCarEnquiryModel
import moc.spn.sbil.lellaw.services.model.Transaction

import org.json.JSONException

class BookingRepo(context: Context) : NpsRepository(context) {

    /**
     * The caller gets the outcome only through onNpsApiResult, because the method itself returns
     * Unit.
     */
    suspend fun getCableCarRateEnquiry(product_id: String, onNpsApiResult: OnNpsApiResult<CableCarEnquiryModel>) {
        val data = generatePayload("CableCarRateEnquiry", createGetCableCarRateEnquiryPayload(product_id))
        callApi(apiInterface.getCableCarRateEnquiry(data), onNpsApiResult)
    }

    fun createGetCableCarRateEnquiryPayload(product_id: String): String {
        val payload = getRequestObject()
        // A JSONException is only printed here, so the returned string can lack product_id and the
        // call still goes ahead.
        try {
            payload.put("product_id", product_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    suspend fun doCableCarPayment(
        product_id: String,
        passengers: String,
        contact_person: String,
        contact_email: String,
        contact_mobile: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload("CableCarBillPayment", createDoCableCarPaymentPayload(product_id, passengers, contact_person, contact_email, contact_mobile, amount, mpin))
        callApi(apiInterface.doCableCarPayment(data), onNpsApiResult)
    }

    fun createDoCableCarPaymentPayload(
        product_id: String,
        passengers: String,
        contact_person: String,
        contact_email: String,
        contact_mobile: String,
        amount: String,
        mpin: String
    ): String {
        val payload = getRequestObject()

        // Fields are added in this order. If one put throws, the later fields are skipped and the
        // partial object is still returned. The passengers argument is stored as a plain string
        // and not as a nested array.
        try {
            payload.put("product_id", product_id)
            payload.put("passengers", passengers)
            payload.put("contact_person", contact_person)
            payload.put("contact_email", contact_email)
            payload.put("contact_mobile", contact_mobile)
            payload.put("amount", amount)
            payload.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        return payload.toString()
    }

}
