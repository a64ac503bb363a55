/*
 * Sends a landline payment. The inputs go into the JSON object from getRequestObject, whose string
 * form generatePayload wraps under "LandLinePayment" before callApi sends it. The function
 * suspends, so it must run in a coroutine, and its result arrives only through npsApiResult.
 */
package moc.spn.sbil.lellaw.landline

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.services.model.Transaction

import org.json.JSONException
import org.json.JSONObject

class LandlineRepo(context: Context): NpsRepository(context) {

    suspend fun doLandlinePayment(subscriber_no: String,
                                  product_id: String,
                                  amount: String,
                                  mpin: String,
                                  payment_type: String,
                                  link_txn_id: String?,
                                  npsApiResult: OnNpsApiResult<Transaction>
    ){

        // The helper takes amount before product_id, unlike this function, and the call passes
        // them in matching positions.
        val data = generatePayload("LandLinePayment", createDoLandlinePaymentPayload(subscriber_no, amount, product_id, mpin, payment_type, link_txn_id))
        callApi(getApiInterface().doDematPayment(data), npsApiResult)
    }


    private fun createDoLandlinePaymentPayload(subscriber_no: String,
                                               amount: String,
                                               product_id: String,
                                               mpin: String,
                                               payment_type: String,
                                               link_txn_id: String?
    ): String {
        val payload: JSONObject = getRequestObject()

        try {
            payload.put("product_id", product_id)
            payload.put("subscriber_no", subscriber_no)
            payload.put("amount", amount)
            payload.put("mpin", mpin)
            payload.put("payment_type", payment_type)
            // When link_txn_id is null, the key is left out entirely rather than sent as a JSON
            // null.
            if(link_txn_id != null){
                payload.put("link_txn_id", link_txn_id)

            }
        }catch (e: JSONException){
            e.printStackTrace()
        }
        val payloadString = payload.toString()

        return payloadString
    }
}
