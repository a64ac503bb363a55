/*
 * Builds JSON request bodies for paying a credit card bill and for fetching the card issuer list.
 * Each body is wrapped in an NpsData under an operation name by generatePayload, and the matching
 * API call is passed to callApi together with the caller's callback. Each public suspend method
 * runs its private builder first, so the body is already a plain string when it is wrapped.
 */
package moc.spn.sbil.lellaw.creditcard

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsData
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.creditcard.model.CreditCardBankList
import moc.spn.sbil.lellaw.services.model.Transaction

import org.json.JSONException

class CreditCardRepo(context: Context) : NpsRepository(context) {

    /**
     * Sends the operation name "CreditCardBillPayment" with all nine fields. The outcome reaches
     * the caller only through onNpsApiResult, not as a return value.
     */
    suspend fun doCreditCardPayment(
        productId: String,
        mpin: String,
        credit_card_number : String,
        amount : String,
        issuer_code : String,
        card_holder_name : String,
        service_charge : String,
        payment_type : String,
        link_txn_id : String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {

        val data: NpsData = generatePayload(
            "CreditCardBillPayment",
            createDoCreditCardPaymentJSONPayload(
                productId,
                mpin,credit_card_number,amount,issuer_code,card_holder_name,
                service_charge,
                payment_type,
                link_txn_id
            )
        )
        callApi(getApiInterface().doCreditCardPayment(data), onNpsApiResult)
    }

    suspend fun getCreditCardIssuerList(
        productId: String,
        onNpsApiResult: OnNpsApiResult<CreditCardBankList>){
        // The issuer list request adds only product_id to the base object that getRequestObject
        // returns.
        val data: NpsData = generatePayload("GetCreditCardIssuerList",createGetCreditCardIssuerListJSONPayload(productId))
        callApi(getApiInterface().getCreditCardIssuerList(data), onNpsApiResult)
    }

    private fun createGetCreditCardIssuerListJSONPayload(
        productId: String
    ):String {
        val payload = getRequestObject()
        try {

            payload.put("product_id", productId)

        } catch (e: JSONException) {
            // A JSONException is only logged. The partly filled object is still serialized and
            // sent.
            e.printStackTrace()
        }
        return payload.toString()

    }

    private fun createDoCreditCardPaymentJSONPayload(
        productId: String,
        mpin: String,
        credit_card_number : String,
        amount : String,
        issuer_code : String,
        card_holder_name : String,
        service_charge : String,
        payment_type : String,
        link_txn_id : String?
    ) : String {

        val payload = getRequestObject()
        try {

            // Every value goes in as the string it was given. amount and service_charge are not
            // parsed or checked here.
            payload.put("product_id", productId)
            payload.put("mpin", mpin)
            payload.put("credit_card_number", credit_card_number)
            payload.put("amount", amount)
            payload.put("issuer_code", issuer_code)
            payload.put("card_holder_name", card_holder_name)
            payload.put("service_charge", service_charge)
            payload.put("payment_type", payment_type)

            // the linked transaction id is only sent when one is given
            if(link_txn_id != null){
                payload.put("link_txn_id", link_txn_id)
            }

        } catch (e: JSONException) {
            // As above, if a put fails partway through, the keys after it are left out and the
            // payment request is still sent.
            e.printStackTrace()
        }

        return payload.toString()
    }
}
