/*
 * Sends merchant requests that fetch lists, details and education dropdowns, and that pay
 * education, restaurant, other and general merchants. Each public suspend method builds a JSON
 * body with a private helper and wraps it with generatePayload under an operation label. It then
 * passes the matching API call and the caller's listener to callApi, so results arrive through
 * OnNpsApiResult instead of a return value. Every helper starts from getRequestObject and catches
 * JSONException, printing it and still returning whatever was already put.
 */
package moc.spn.sbil.lellaw.merchant

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.merchant.model.EducationMerchantDropdownList
import moc.spn.sbil.lellaw.merchant.model.EducationMerchantList
import moc.spn.sbil.lellaw.merchant.model.Merchant
import moc.spn.sbil.lellaw.merchant.model.MerchantResponse
import moc.spn.sbil.lellaw.services.model.Transaction

import org.json.JSONException

/**
 * Adds no fields of its own; the Context goes straight to NpsRepository.
 */
class MerchantRepo(context: Context) : NpsRepository(context) {

    /**
     * Pays an education merchant. The name and mClass arguments go out as student_name and
     * class_faculty, and the listener receives a Transaction.
     */
    suspend fun doEducationMerchantPayment(
        mpin: String?,
        merchantId: String?,
        name: String?,
        mClass: String?,
        year: String?,
        month: String?,
        bill_number: String?,
        amount: String?,
        remarks: String?,
        payment_type: String?,
        roll_number: String?,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>?
    ) {
        // The body is fully built before callApi runs, so the label and JSON are fixed by the time
        // the request is made.
        val data = generatePayload(
            "EducationMerchantPayment",
            createDoEducationMerchantPaymentJsonPayload(
                mpin,
                merchantId,
                name,
                mClass,
                year,
                month,
                bill_number,
                amount,
                remarks,
                payment_type,
                roll_number,
                link_txn_id
            )
        )
        callApi(getApiInterface().doEducationMerchantPayment(data), npsApiResult)
    }

    /**
     * Follows the same flow as the education payment but sends only MPIN, merchant, bill, amount,
     * remarks, payment type and an optional link id.
     */
    suspend fun doRestaurantMerchantPayment(
        mpin: String?,
        merchantId: String?,
        bill_number: String?,
        amount: String?,
        remarks: String?,
        payment_type: String?,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>?
    ) {
        val data = generatePayload(
            "RestaurantMerchantPayment",
            createDoRestaurantMerchantPaymentJsonPayload(
                mpin,
                merchantId,
                bill_number,
                amount,
                remarks,
                payment_type,
                link_txn_id
            )
        )
        callApi(getApiInterface().doRestaurantMerchantPayment(data), npsApiResult)
    }

    /**
     * Builds a body identical to the restaurant payment's. The two differ only in the
     * OthersMerchantPayment label and the doOtherMerchantPayment endpoint.
     */
    suspend fun doOtherMerchantsPayment(
        mpin: String?,
        merchant_id: String?,
        bill_number: String?,
        amount: String?,
        remarks: String?,
        payment_type: String?,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>?
    ) {
        val data = generatePayload(
            "OthersMerchantPayment",
            createDoOtherMerchantsPaymentJsonPayload(
                mpin,
                merchant_id,
                bill_number,
                amount,
                remarks,
                payment_type,
                link_txn_id
            )
        )
        callApi(getApiInterface().doOtherMerchantPayment(data), npsApiResult)
    }

    /**
     * Sends merchantType under the key type together with selection, and the listener receives an
     * EducationMerchantDropdownList.
     */
    suspend fun getEducationMerchantDropdownList(
        merchantType: String?,
        selection: String?,
        npsApiResult: OnNpsApiResult<EducationMerchantDropdownList>?
    ) {
        val data = generatePayload(
            "EducationMerchantDropDownList",
            createGetEducationMerchantDropdownListJsonPayload(merchantType, selection)
        )
        callApi(getApiInterface().getEducationMerchantDropdownList(data), npsApiResult)
    }

    /**
     * Uses the same type key as the dropdown request but sends no selection.
     */
    suspend fun getEducationMerchantList(
        merchantType: String?,
        npsApiResult: OnNpsApiResult<EducationMerchantList>?
    ) {
        val data = generatePayload(
            "EducationMerchantList",
            createGetEducationMerchantListJsonPayload(merchantType)
        )
        callApi(getApiInterface().getEducationMerchantList(data), npsApiResult)
    }

    /**
     * Needs no parameters, so only the bare request object is sent.
     */
    suspend fun getMerchantList(npsApiResult: OnNpsApiResult<Merchant>?) {
        val data = generatePayload("MerchantList", createMerchantListJsonPayload())
        callApi(getApiInterface().getMerchantList(data), npsApiResult)
    }

    /**
     * Returns the same Merchant type as the list call, with only merchant_id added to the body.
     */
    suspend fun getMerchantDetail(
        merchantId: String?,
        npsApiResult: OnNpsApiResult<Merchant>?
    ) {
        val data = generatePayload("MerchantDetail", createMerchantDetailJsonPayload(merchantId))
        callApi(getApiInterface().getMerchantDetail(data), npsApiResult)
    }

    /**
     * This general payment uses its own key names, merchant_Code, payable_amount and
     * merchant_payment_remarks, and answers with a MerchantResponse rather than a Transaction.
     */
    suspend fun merchantPayment(
        merchantId: String?,
        amount: String?,
        remarks: String?,
        isQrPayment: Boolean,
        mpin: String?,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<MerchantResponse>?
    ) {
        val data = generatePayload(
            "MerchantPayment",
            createMerchantPaymentJsonPayload(
                merchantId,
                amount,
                remarks,
                isQrPayment,
                mpin,
                link_txn_id
            )
        )
        callApi(getApiInterface().merchantPayment(data), npsApiResult)
    }

    private fun createDoEducationMerchantPaymentJsonPayload(
        mpin: String?,
        merchantId: String?,
        name: String?,
        mClass: String?,
        year: String?,
        month: String?,
        bill_number: String?,
        amount: String?,
        remarks: String?,
        payment_type: String?,
        roll_number: String?,
        link_txn_id: String?
    ): String {
        // A new request object is fetched on each call, and every field below is added on top of
        // whatever it already holds.
        val payload = getRequestObject()
        try {
            // JSONObject.put with a null value removes the key, so a null argument is left out of
            // the body rather than sent as JSON null.
            payload.put("mpin", mpin)
            payload.put("merchant_id", merchantId)
            payload.put("student_name", name)
            payload.put("class_faculty", mClass)
            payload.put("year", year)
            payload.put("month", month)
            payload.put("bill_number", bill_number)
            payload.put("amount", amount)
            payload.put("remarks", remarks)
            payload.put("payment_type", payment_type)
            payload.put("roll_number", roll_number)
            // Keeps link_txn_id absent when there is none, which is the same result put would give
            // for null.
            if (link_txn_id != null) {
                payload.put("link_txn_id", link_txn_id)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createDoRestaurantMerchantPaymentJsonPayload(
        mpin: String?,
        merchantId: String?,
        bill_number: String?,
        amount: String?,
        remarks: String?,
        payment_type: String?,
        link_txn_id: String?
    ): String {
        val payload = getRequestObject()
        try {
            payload.put("mpin", mpin)
            payload.put("merchant_id", merchantId)
            payload.put("bill_number", bill_number)
            payload.put("amount", amount)
            payload.put("remarks", remarks)
            payload.put("payment_type", payment_type)
            // Keeps link_txn_id out of the body when none is given.
            if (link_txn_id != null) {
                payload.put("link_txn_id", link_txn_id)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createDoOtherMerchantsPaymentJsonPayload(
        mpin: String?, merchant_id: String?, bill_number: String?,
        amount: String?, remarks: String?, payment_type: String?, link_txn_id: String?
    ): String {
        val payload = getRequestObject()
        try {
            payload.put("mpin", mpin)
            payload.put("merchant_id", merchant_id)
            payload.put("bill_number", bill_number)
            payload.put("amount", amount)
            payload.put("remarks", remarks)
            payload.put("payment_type", payment_type)
            // Keeps link_txn_id out of the body when none is given.
            if (link_txn_id != null) {
                payload.put("link_txn_id", link_txn_id)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createGetEducationMerchantDropdownListJsonPayload(
        merchantType: String?,
        selection: String?
    ): String {
        val payload = getRequestObject()
        try {
            // The key is type, not merchant_type, even though the argument is named merchantType.
            payload.put("type", merchantType)
            payload.put("selection", selection)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createGetEducationMerchantListJsonPayload(merchantType: String?): String {
        val payload = getRequestObject()
        try {
            payload.put("type", merchantType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createMerchantPaymentJsonPayload(
        merchantId: String?,
        amount: String?,
        remarks: String?,
        isQrPayment: Boolean,
        mpin: String?,
        link_txn_id: String?
    ): String {
        val payload = getRequestObject()
        try {
            // The merchantId argument goes out as merchant_Code here but as merchant_id in the
            // detail and the other payment bodies.
            payload.put("merchant_Code", merchantId)
            payload.put("payable_amount", amount)
            payload.put("mpin", mpin)
            // Is put as a JSON boolean, unlike every other value in these payloads, which are all
            // strings.
            payload.put("is_qr_payment", isQrPayment)
            payload.put("merchant_payment_remarks", remarks)
            // The link id is sent only when present, as in the other payment bodies.
            if (link_txn_id != null) {
                payload.put("link_txn_id", link_txn_id)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createMerchantDetailJsonPayload(merchantId: String?): String {
        val payload = getRequestObject()
        try {
            // A null merchantId leaves the key out entirely, which sends the bare request object.
            payload.put("merchant_id", merchantId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createMerchantListJsonPayload(): String {
        return getRequestObject().toString()
    }
}
