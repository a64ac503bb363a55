/*
 * Builds and sends three ConnectIPS requests: loading funds, fetching a receipt, and a fund
 * transfer. Each public suspend method first turns its arguments into a JSON string on top of
 * getRequestObject. It then wraps that string with a request-name constant through generatePayload
 * and passes the matching API interface call, with the caller's callback, to callApi.
 */
package moc.spn.sbil.lellaw.conntetIps

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.conntetIps.model.ConnectIPSFundTransfer
import moc.spn.sbil.lellaw.conntetIps.model.ConnectIPSLogin
import moc.spn.sbil.lellaw.conntetIps.model.ConnectIPSReceipt

import org.json.JSONException
import org.json.JSONObject

class ConnectIPSRepo(context: Context) : NpsRepository(context) {

    /**
     * Must run inside a coroutine. The outcome reaches the caller only through onNpsApiResult, and
     * amount is sent as given, with no parsing or checks here.
     */
    suspend fun connectIPSLoginData(amount: String, remarks: String, onNpsApiResult: OnNpsApiResult<ConnectIPSLogin>) {
        val payload =
            generatePayload(REQUEST_CONNECT_IPS_LOGIN, createConnectIPSLoginDataJSONPayload(amount, remarks))
        callApi(getApiInterface().connectIPSLogin(payload), onNpsApiResult)
    }

    suspend fun connectIPSReceipt(transactionId: String, onNpsApiResult: OnNpsApiResult<ConnectIPSReceipt>) {
        val payload =
            generatePayload(REQUEST_GET_CONNECT_IPS_RECEIPT, createConnectIPSReceiptJSONPayload(transactionId))
        callApi(getApiInterface().getConnectIPSReceipt(payload), onNpsApiResult)
    }

    /**
     * Bank and branch go out as bank_id and branch_id, and description is sent under the remarks
     * key. All arguments are Strings passed by position, so a swapped order would still compile.
     */
    suspend fun connectIPSFundTransfer(
        bank: String,
        branch: String,
        accountName: String,
        accountNumber: String,
        amount: String,
        description: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<ConnectIPSFundTransfer>
    ) {
        val payload = generatePayload(
            REQUEST_GET_CONNECT_IPS_FUND_TRANSFER, createConnectIPSFundTransferJSONPayload
                (bank, branch, accountName, accountNumber, amount, description, mpin)
        )
        callApi(getApiInterface().getConnectIPSFundTransfer(payload), onNpsApiResult)
    }

    /**
     * Request names handed to generatePayload; the login request's value is CipsLoadFund.
     */
    companion object {
        const val REQUEST_CONNECT_IPS_LOGIN = "CipsLoadFund"
        const val REQUEST_GET_CONNECT_IPS_RECEIPT = "ConnectIPSReceipt"
        const val REQUEST_GET_CONNECT_IPS_FUND_TRANSFER = "ConnectIPSFundTransfer"
    }

    private fun createConnectIPSLoginDataJSONPayload(amount: String, remarks: String): String {
        val payload: JSONObject = getRequestObject()
        // If a put throws, the trace is printed and the JSON built so far is still returned and
        // sent.
        try {
            payload.put("amount", amount)
            payload.put("remarks", remarks)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createConnectIPSReceiptJSONPayload(transactionId: String): String {
        val payload: JSONObject = getRequestObject()
        try {
            payload.put("transaction_id", transactionId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createConnectIPSFundTransferJSONPayload(
        bank: String,
        branch: String,
        accountName: String,
        accountNumber: String,
        amount: String,
        remarks: String,
        mpin: String
    ): String {
        val payload: JSONObject = getRequestObject()
        // Keys are added in order, so a JSONException part way leaves only the earlier fields in
        // the returned string.
        try {
            payload.put("bank_id", bank)
            payload.put("branch_id", branch)
            payload.put("account_name", accountName)
            payload.put("account_number", accountNumber)
            payload.put("amount", amount)
            payload.put("remarks", remarks)
            payload.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

}
