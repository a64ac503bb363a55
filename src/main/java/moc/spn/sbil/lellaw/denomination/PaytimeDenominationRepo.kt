/*
 * Sends denomination requests for the PayTime package. The product id and subscriber number become
 * a JSON payload, which is wrapped under the "AmountDenomination" name and posted through the
 * Paytime-specific API endpoint. The parsed result goes to the caller's callback.
 */
package moc.spn.sbil.lellaw.denomination

import android.content.Context

import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.denomination.model.Denomination
import moc.spn.sbil.lellaw.denomination.model.DenominationPaytime

class PaytimeDenominationRepo(context: Context) : DenominationRepo(context) {
    override suspend fun getDenomination(
        product_id: String,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<Denomination>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getDenominationPaytime(
        product_id: String,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<DenominationPaytime>
    ) {
        // The payload is built first, then wrapped by generatePayload. callApi runs the request
        // and delivers the DenominationPaytime result, or a failure, to npsApiResult.
        callApi(
            apiInterface.getDenominationsPaytime(
                generatePayload(
                    "AmountDenomination",
                    createDenominationJsonPayload(product_id, subscriber_no)
                )
            ),
            npsApiResult
        )
    }

}
