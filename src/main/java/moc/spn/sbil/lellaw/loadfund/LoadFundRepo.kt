/*
 * Builds request bodies for listing banks, loading funds, fetching a load receipt and verifying or
 * resending a load OTP, then sends them through helpers inherited from NpsRepository. Each public
 * suspend method serializes a request object to a string, wraps it with generatePayload under an
 * operation name, and hands the matching API call plus the caller's OnNpsApiResult to callApi.
 * Nothing is returned; results reach the caller only through that callback. The class declares no
 * fields of its own.
 */
package moc.spn.sbil.lellaw.loadfund

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.link_account.NIBLResend
import moc.spn.sbil.lellaw.link_account.model.LinkAccountLoadWallet
import moc.spn.sbil.lellaw.loadfund.model.Bank
import moc.spn.sbil.lellaw.loadfund.model.LoadFund
import moc.spn.sbil.lellaw.loadfund.model.LoadFundReceipt

import org.json.JSONException

internal class LoadFundRepo(context: Context) : NpsRepository(context) {

    /**
     * The bank list takes no caller input, so its payload is just the serialized base request
     * object.
     */
    suspend fun getBankList(onNpsApiResult: OnNpsApiResult<Bank>) {
        val data = generatePayload("BankList", createBankJsonPayload())
        callApi(getApiInterface().getBankList(data), onNpsApiResult)
    }

    /**
     * The operation name and the payload builder must stay paired with the API method:
     * verification sends link_id, transaction_id and otp_code to verifyLoadFundOTP.
     */
    suspend fun verifyOTP(linkID: String, transaction_id: String, otp_code: String, onNpsApiResult: OnNpsApiResult<LinkAccountLoadWallet>) {
        val data = generatePayload("NIBLLoadWalletVerifyOTP", createLoadFundVerifyOTPJsonPayload(linkID, transaction_id, otp_code))
        callApi(getApiInterface().verifyLoadFundOTP(data), onNpsApiResult)
    }

    /**
     * Resend sends the same link_id and transaction_id as verification but omits otp_code.
     */
    suspend fun resendOTPCode(linkID: String, transaction_id: String, onNpsApiResult: OnNpsApiResult<NIBLResend>) {
        val data = generatePayload("NIBLLoadWalletResendOTP", createLoadFundVerifyOTPResendJsonPayload(linkID, transaction_id))
        callApi(getApiInterface().verifyLoadFundOTPResend(data), onNpsApiResult)
    }

    /**
     * All four values go into the payload as the given strings; amount is not parsed or
     * range-checked here, so its format is up to the caller.
     */
    suspend fun loadFund(amount: String, remarks: String, instrumentCode: String, mpin: String, onNpsApiResult: OnNpsApiResult<LoadFund>) {
        val data = generatePayload("LoadFund", createLoadFundJsonPayload(amount, remarks, instrumentCode, mpin))
        callApi(getApiInterface().loadFund(data), onNpsApiResult)
    }

    suspend fun loadFundReceipt(merchantId: String, onNpsApiResult: OnNpsApiResult<LoadFundReceipt>) {
        val json = createLoadFundReceiptJsonPayload(merchantId)
        val data = generatePayload("LoadFundReceipt", json)
        callApi(getApiInterface().loadFundReceipt(data), onNpsApiResult)
    }

    //bank list request carries only the base request fields
    private fun createBankJsonPayload(): String {
        return getRequestObject().toString()
    }

    //generate load fund payload from amount, mpin, remarks and instrumentCode
    private fun createLoadFundJsonPayload(amount: String, remarks: String, instrumentCode: String, mpin: String): String {
        // apply adds keys to the base request object in place and returns that object, so toString
        // yields the base fields plus these four.
        return getRequestObject().apply {
            try {
                put("amount", amount)
                put("mpin", mpin)
                put("remarks", remarks)
                put("instrumentcode", instrumentCode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }.toString()
    }

    /**
     * The receipt lookup sends merchantId under the literal key MerchantTxnid; key casing varies
     * across payloads, for example instrumentcode and link_id, and changing it changes the request
     * body.
     */
    private fun createLoadFundReceiptJsonPayload(merchantId: String): String {
        return getRequestObject().apply {
            try {
                put("MerchantTxnid", merchantId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }.toString()
    }

    private fun createLoadFundVerifyOTPJsonPayload(linkID: String, transaction_id: String, otp_code: String): String {
        return getRequestObject().apply {
            try {
                put("link_id", linkID)
                put("transaction_id", transaction_id)
                put("otp_code", otp_code)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }.toString()
    }

    /**
     * This builds the verification payload without otp_code.
     */
    private fun createLoadFundVerifyOTPResendJsonPayload(linkID: String, transaction_id: String): String {
        return getRequestObject().apply {
            try {
                put("link_id", linkID)
                put("transaction_id", transaction_id)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }.toString()
    }
}
