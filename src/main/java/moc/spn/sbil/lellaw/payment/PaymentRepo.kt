/*
 * Sends a payment request. createPaymentPayload adds two caller strings to the base request
 * object, generatePayload wraps the result under the "Payment" label, and callApi reports the
 * outcome to the callback.
 */
package moc.spn.sbil.lellaw.payment

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.payment.model.Payment

import org.json.JSONException
import org.json.JSONObject

class PaymentRepo(context: Context):NpsRepository(context) {

    suspend fun doPayment(link_txn_detail: String?,
                          service_payment_payload: String?,
                          onNpsApiResult: OnNpsApiResult<Payment>){
        val data = generatePayload("Payment", createPaymentPayload(link_txn_detail, service_payment_payload))
        callApi(apiInterface.doPayment(data), onNpsApiResult)
    }

    private fun createPaymentPayload(link_txn_detail: String?, service_payment_payload: String?):String {
        val payload: JSONObject = getRequestObject()
        // A JSONException here is only printed, and the payload built so far is still returned and
        // sent.
        try {
            // In org.json, putting a null value removes the key, so a null argument is simply left
            // out of the payload.
            payload.put("link_txn_detail", link_txn_detail)
            payload.put("service_payment_payload", service_payment_payload)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }
}
