/*
 * Builds and sends the transfer-related requests: fund transfer, fund request, merchant lookup,
 * transfer detail and receiver lookup. Each public suspend method first turns its arguments into a
 * JSON string with a private builder that starts from getRequestObject(). It then wraps that
 * string with generatePayload under a fixed action name, such as "BalanceTransfer". It asks
 * getApiInterface() for the matching call and hands it to callApi along with the caller's
 * OnNpsApiResult. The class has no fields of its own, so each request is built only from its
 * arguments and what the NpsRepository base supplies.
 */
package moc.spn.sbil.lellaw.transfer

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.transfer.model.FundTransfer
import moc.spn.sbil.lellaw.transfer.model.MerchantDetail
import moc.spn.sbil.lellaw.transfer.model.RequestTransfer
import moc.spn.sbil.lellaw.transfer.model.TransferDetail
import moc.spn.sbil.lellaw.transfer.model.TransferReceiverDetail

import org.json.JSONException
import org.json.JSONObject

internal class TransferRepo(context: Context) : NpsRepository(context) {
    /**
     * @param subNo - Subscription Number
     * @param amount - Fund Amount
     * @param description - Fund Description
     * @param purpose - Purpose
     * @param isQrPayment - `true` if QR Payment else `false`
     * @param mpin - MPIN of the user
     * @param link_txn_id - Linked transaction id, sent only when not null
     * @param onNpsApiResult - [OnNpsApiResult]
     */
    suspend fun transferUserFund(
        subNo: String,
        amount: String,
        description: String,
        purpose: String,
        isQrPayment: Boolean,
        mpin: String,
        link_txn_id:String?,
        onNpsApiResult: OnNpsApiResult<FundTransfer>
    ) {
        // The action name and the JSON body go into generatePayload together. The callback is
        // passed through unchanged, so the result reaches the caller only through onNpsApiResult.
        val request = generatePayload("BalanceTransfer", createFundTransferJsonPayload(subNo, amount,description,purpose,isQrPayment,mpin,link_txn_id))
        val networkCall = getApiInterface().transferUserFund(request)
        callApi(networkCall, onNpsApiResult)
    }

    /**
     * Every value is sent as given: amount stays a string, and isQrPayment becomes a JSON boolean.
     */
    private fun createFundTransferJsonPayload(
        subNo: String,
        amount: String,
        description: String,
        purpose: String, 
        isQrPayment: Boolean,
        mpin: String,
        link_txn_id:String?
    ): String {
        return getRequestObject().apply {
            // A JSONException from put is only printed. The object is still turned into a string
            // with whatever keys were added before the failure.
            try {
                put("subscription_no", subNo)
                put("amount", amount)
                put("description", description)
                put("purpose", purpose)
                put("is_qr_payment", isQrPayment)
                put("mpin", mpin)
                // When link_txn_id is null the key is left out entirely, so the body never carries
                // link_txn_id as a JSON null.
                link_txn_id?.let { put("link_txn_id", it) }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }.run { toString() }
    }

    /**
     * Sends a "BalanceRequest" made of the subscription number, amount and description, and
     * reports through the RequestTransfer callback.
     */
    suspend fun userRequestFund(sub: String, amount: String, description: String, onNpsApiResult: OnNpsApiResult<RequestTransfer>) {
        val request = generatePayload("BalanceRequest", createRequestFundJsonPayload(sub, amount,description))
        val networkCall = getApiInterface().userRequestFund(request)
        callApi(networkCall, onNpsApiResult)
    }

    private fun createRequestFundJsonPayload(sub: String, amount: String, description: String): String{
        return getRequestObject().apply {
            try {
                put("subscription_no", sub)
                put("amount", amount)
                put("description", description)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }.run { toString() }
    }


    /**
     * The mobile argument reaches the builder's sub parameter but is sent under the
     * merchant_mobile_number key.
     */
    suspend fun getMerchantDetailForSendRequest(mobile: String, onNpsApiResult: OnNpsApiResult<MerchantDetail>) {
        val request = generatePayload("GetMerchantDetail", createRequestGetMerchantDetailForSendRequest(mobile))
        val networkCall = getApiInterface().getMerchantDetailForSendRequest(request)
        callApi(networkCall, onNpsApiResult)
    }

    private fun createRequestGetMerchantDetailForSendRequest(sub: String): String{
        return getRequestObject().apply {
            try {
                put("merchant_mobile_number", sub)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }.run { toString() }
    }

    /**
     * Parameters arrive as sub, purpose, amount, remarks. Callers must keep this order, because
     * every one of them is a String and a swap would not be caught by the compiler.
     */
    suspend fun userGetDetailForSendRequest(sub: String, purpose: String, amount: String, remarks: String, onNpsApiResult: OnNpsApiResult<TransferDetail>) {
        val request = generatePayload("BalanceDetails", createRequestGetDetailForSendRequest(sub, purpose, amount, remarks))
        val networkCall = getApiInterface().userGetDetailSendRequest(request)
        callApi(networkCall, onNpsApiResult)
    }

    /**
     * Unlike the transfer and request bodies, the amount is sent under request_amount rather than
     * amount.
     */
    private fun createRequestGetDetailForSendRequest(sub: String, purpose: String, amount: String, remarks: String): String{
        return getRequestObject().apply {
            try {
                put("subscription_no", sub)
                put("request_amount", amount)
                put("purpose", purpose)
                put("remarks", remarks)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }.run { toString() }
    }

    /**
     * Looks up the receiver of a balance transfer by mobile number under the action
     * "GetBalanceTransferReceiverDetail".
     */
    suspend fun getBalanceTransferReceiverDetail(
        receiverMobile: String,
        onNpsApiResult: OnNpsApiResult<TransferReceiverDetail>
    ) {
        val request = generatePayload("GetBalanceTransferReceiverDetail", createTransferReceiveDetailsPayload(receiverMobile))
        val networkCall = getApiInterface().getBalanceTransferReceiverDetail(request)
        callApi(networkCall, onNpsApiResult)
    }

    /**
     * Only the receiver's number is sent, under the receivers_mobile_number key.
     */
    private fun createTransferReceiveDetailsPayload(mobileNumber: String): String =
        getRequestObject().apply {
            try {
                put("receivers_mobile_number", mobileNumber)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }.run { toString() }

}
