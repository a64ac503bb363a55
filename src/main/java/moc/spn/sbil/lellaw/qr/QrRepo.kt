/*
 * Builds JSON request bodies for QR lookups and merchant payments. Each body starts from the
 * inherited getRequestObject and gains its own keys. It is then wrapped by generatePayload under
 * an operation name and sent through apiInterface and callApi, with the caller's OnNpsApiResult
 * passed along.
 */
package moc.spn.sbil.lellaw.qr

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.qr.model.QrMerchantPayment
import moc.spn.sbil.lellaw.qr.model.QrResponse

import org.json.JSONException

class QrRepo(context: Context) : NpsRepository(context) {

    suspend fun getQRResponse(qrCode: String, onNpsApiResult: OnNpsApiResult<QrResponse>) {
        // Produces the wrapped "QRResponse" payload that apiInterface.getQRResponse sends.
        val data = generatePayload("QRResponse", createQRResponseJsonPayload(qrCode))
        callApi(apiInterface.getQRResponse(data), onNpsApiResult)
    }

    suspend fun merchantPayment(merchant_code: String, payable_amount: String, merchant_payment_remarks: String, isQrPayment: Boolean, mpin: String, link_txn_id: String?, onNpsApiResult: OnNpsApiResult<QrMerchantPayment>) {
        val data = generatePayload("MerchantPayment", createMerchantPaymentJsonPayload(merchant_code, payable_amount, merchant_payment_remarks, isQrPayment, mpin, link_txn_id))
        callApi(apiInterface.doQrMerchantPayment(data), onNpsApiResult)
    }

    private fun createQRResponseJsonPayload(code: String): String {
        val payload = getRequestObject()
        try {
            // The scanned code is sent under the agent_code key.
            payload.put("agent_code", code)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }


    /**
     * Maps the arguments onto the server's key names, for example merchant_code becomes
     * merchant_id and merchant_payment_remarks becomes payment_remarks.
     */
    private fun createMerchantPaymentJsonPayload(merchant_code: String, payable_amount: String, merchant_payment_remarks: String, isQrPayment: Boolean, mpin: String, link_txn_id: String?): String {
        val payload = getRequestObject()
        try {
            payload.put("merchant_id", merchant_code)
            payload.put("payable_amount", payable_amount)
            payload.put("payment_remarks", merchant_payment_remarks)
            // Stored as a JSON boolean, not a string.
            payload.put("is_qr_payment", isQrPayment)
            payload.put("mpin", mpin)
            // When link_txn_id is null, the key is left out entirely instead of being sent as a
            // JSON null.
            if (link_txn_id != null) {
                payload.put("link_txn_id", link_txn_id)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }
}
