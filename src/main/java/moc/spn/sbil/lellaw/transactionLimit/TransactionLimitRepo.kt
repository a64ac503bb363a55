/*
 * Fetches transaction limits by wrapping the base request object in a GetTransactionLimit payload.
 * The shared callApi then sends it and reports the outcome through onNpsApiResult.
 */
package moc.spn.sbil.lellaw.transactionLimit

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.transactionLimit.model.TransactionLimit

class TransactionLimitRepo(context: Context) : NpsRepository(context) {
    suspend fun getTransactionLimit(onNpsApiResult: OnNpsApiResult<TransactionLimit>) {
        val data = generatePayload("GetTransactionLimit", createQRResponseJsonPayload())
        callApi(getApiInterface().getTransactionLimit(data), onNpsApiResult)
    }

    /**
     * Adds no fields of its own; the payload is the string form of the base request object.
     */
    private fun createQRResponseJsonPayload(): String = getRequestObject().toString()
}
