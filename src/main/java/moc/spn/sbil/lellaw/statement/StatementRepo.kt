/*
 * Builds request payloads for four statement-related server calls and hands each to the API
 * plumbing inherited from NpsRepository. Each public suspend method starts from
 * getRequestObject(), optionally adds its own JSON fields, wraps the resulting string with
 * generatePayload under an operation name, and passes the matching API call plus the caller's
 * OnNpsApiResult to callApi. Results therefore reach the caller only through that callback, never
 * as a return value. The recharge-pin and mini-statement requests add no fields of their own.
 */
package moc.spn.sbil.lellaw.statement

import android.content.Context
import moc.spn.sbil.lellaw.abstractclass.NpsData
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.statement.model.LinkAccountMiniStatement
import moc.spn.sbil.lellaw.statement.model.RechargeStatementListModel
import moc.spn.sbil.lellaw.statement.model.Statement
import moc.spn.sbil.lellaw.statement.model.StatementDetail
import org.json.JSONException
import org.json.JSONObject

class StatementRepo (context: Context) : NpsRepository (context) {

    suspend fun getStatements (
            fromDate: String, toDate: String, status: String,
            productId: String, amountFrom: String, amountTo: String,
            mode: String, page: Int, npsApiResult: OnNpsApiResult<Statement>
    ) {

        // The filters are forwarded exactly as given, with no checks here, so empty strings are
        // sent as empty values.
        val npsData = generatePayload("TransactionReport", createRegisterJsonPayload(
                fromDate, toDate, status, productId, amountFrom, amountTo, mode, page))
        callApi(getApiInterface ().getTransactions(npsData), npsApiResult)
    }

    suspend fun getStatementDetail (transactionId: String, npsApiResult: OnNpsApiResult<StatementDetail>) {
        val npsData = generatePayload ("TransactionDetailReport", createTransactionDetailJsonPayload(transactionId))
        callApi (getApiInterface ().getTransactionDetail(npsData), npsApiResult)
    }

    suspend fun getRechargePinStatement (npsApiResult: OnNpsApiResult<RechargeStatementListModel>) {
        val requestObject = getRequestObject ()
        val npsData = generatePayload ("GetRechargePinStatement", requestObject.toString ())
        callApi (getApiInterface ().getRechargePinStatement (npsData), npsApiResult)
    }

    suspend fun getMiniStatement (npsApiResult: OnNpsApiResult<LinkAccountMiniStatement>) {
        val requestObject = getRequestObject ()
        val npsData = generatePayload ("LinkAccountMiniStatement", requestObject.toString ())
        callApi (getApiInterface ().linkAccountMiniStatement (npsData), npsApiResult)
    }

    // get statements
    private fun createRegisterJsonPayload (
            fromDate: String, toDate: String, status: String,
            productId: String, amountFrom: String, amountTo: String,
            mode: String, page: Int) : String {

        val jsonObject = getRequestObject ()
        try {
            // The page number is sent as a string like every other field, so page 2 goes out as
            // "2", not as a JSON number.
            jsonObject.put("page_number", page.toString())
            jsonObject.put("from_date", fromDate)
            jsonObject.put("to_date", toDate)
            jsonObject.put("status", status)
            jsonObject.put("product_id", productId)
            jsonObject.put("amount_from", amountFrom)
            jsonObject.put("amount_to", amountTo)
            jsonObject.put("mode", mode)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject.toString()
    }

    /**
     * Adds only transaction_id to the request object and uses the same log-and-continue handling
     * as the statement payload.
     */
    private fun createTransactionDetailJsonPayload (transactionId: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("transaction_id", transactionId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }
}
