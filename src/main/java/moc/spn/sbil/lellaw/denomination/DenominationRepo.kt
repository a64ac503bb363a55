/*
 * Shared base for the denomination repositories. It declares two suspend lookups, one per response
 * model, which take a product id and subscriber number and report through an OnNpsApiResult
 * callback. It also builds the JSON request body that subclasses wrap and send.
 */
package moc.spn.sbil.lellaw.denomination

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.denomination.model.Denomination
import moc.spn.sbil.lellaw.denomination.model.DenominationPaytime

import org.json.JSONException

abstract class DenominationRepo(context: Context) : NpsRepository(context) {
    abstract suspend fun getDenomination(
        product_id: String,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<Denomination>
    )

    abstract suspend fun getDenominationPaytime(
        product_id: String,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<DenominationPaytime>
    )

    /**
     * Starts from the base request object and adds product_id and subscriber_no. It returns the
     * object serialized as a JSON string.
     */
    protected fun createDenominationJsonPayload(product_id: String, subscriber_no: String): String {
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("subscriber_no", subscriber_no)
        } catch (e: JSONException) {
            // The error is only logged, and the object is still serialized as it stands, without
            // any keys that failed to be added.
            e.printStackTrace()
        }
        return requestObject.toString()
    }
}
