/*
 * Sends denomination requests for the Thaili package. It uses the same "AmountDenomination"
 * payload as the PayTime repository, but sends it through the getDenominations endpoint and parses
 * the reply into Denomination.
 */
package moc.spn.sbil.lellaw.denomination

import android.content.Context

import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.denomination.model.Denomination
import moc.spn.sbil.lellaw.denomination.model.DenominationPaytime

class YoDenominationRepo(context: Context) : DenominationRepo(context) {
    override suspend fun getDenomination(
        product_id: String,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<Denomination>
    ) {
        // The only difference from the PayTime path is the endpoint and the result type handed to
        // npsApiResult.
        callApi(
            apiInterface.getDenominations(
                generatePayload(
                    "AmountDenomination",
                    createDenominationJsonPayload(product_id, subscriber_no)
                )
            ),
            npsApiResult
        )
    }

    override suspend  fun getDenominationPaytime(
        product_id: String,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<DenominationPaytime>
    ) {
        TODO("Not yet implemented")
    }
}
