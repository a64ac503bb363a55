/*
 * Builds and sends the insurance requests: detail and check-policy lookups, plus bill payments.
 * Each public suspend method passes its arguments to a private builder, which adds snake_case keys
 * to the object from getRequestObject() and returns it as a JSON string. That string and an
 * operation name go to generatePayload, and the result goes to the matching apiInterface endpoint.
 * That call and the caller's OnNpsApiResult are then handed to callApi, so results arrive through
 * the callback rather than a return value. The class keeps no fields of its own, so each call
 * stands alone.
 */
package moc.spn.sbil.lellaw.insurance

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsData
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.services.model.Transaction

import org.json.JSONException
import org.json.JSONObject

/**
 * The Context goes only to NpsRepository. apiInterface, getRequestObject, generatePayload and
 * callApi, used throughout, are not declared in this class.
 */
class InsuranceRepo(context: Context) : NpsRepository(context) {

    /**
     * This detail lookup sends only product_id, with no policy number or date of birth. The typed
     * response reaches the caller through npsApiResult, since the method itself returns Unit.
     */
    suspend fun getNecoInsuranceDetail(
        productId: String,
        npsApiResult: OnNpsApiResult<NecoInsuranceDetailResponse>
    ) {
        // Every method follows this two-step shape. The builder's JSON string and a per-method
        // operation name go to generatePayload, and its result is the only argument of the
        // apiInterface call passed to callApi.
        val data = generatePayload(
            "NecoInsuranceDetail",
            createNecoInsuranceDetailJsonPayload(productId)
        )

        callApi(
            apiInterface.getNecoInsuranceDetail(data),
            npsApiResult
        );
    }

    /**
     * All inputs except the callback are plain Strings, forwarded by position to the builder.
     * Swapping two arguments at a call site still compiles but sends each value under the wrong
     * key.
     */
    suspend fun doNecoInsurancePayment(
        productId: String,
        policy_category: String,
        policy_type: String,
        customer_name: String,
        policy_number: String,
        customer_mobile_no: String,
        amount: String,
        mpin: String,
        payment_type: String,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        // The ten values are forwarded in parameter order. The nullable link_txn_id comes last and
        // is dropped from the body when null.
        val data = generatePayload(
            "NecoInsurancePayment",
            createNecoInsurancePaymentJsonPayload(
                productId,
                policy_category,
                policy_type,
                customer_name,
                policy_number,
                customer_mobile_no,
                amount,
                mpin,
                payment_type,
                link_txn_id
            )
        )

        callApi(
            apiInterface.doNecoInsurancePayment(data),
            npsApiResult
        )
    }

    /**
     * txnId is sent under the key transaction_id, not session_id, which most of the other payments
     * send.
     */
    suspend fun doRelianceLifeInsuranceBillPayment(
        productId: String,
        policy_number: String,
        customer_name: String,
        date_of_birth: String,
        amount: String,
        txnId: String,
        mpin: String,
        payment_type: String,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {

        val data = generatePayload(
            "RelianceLifeInsuranceBillPayment",
            createRelianceLifeInsuranceBillPaymentJsonPayload(
                productId,
                policy_number,
                customer_name,
                date_of_birth,
                amount,
                txnId,
                mpin,
                payment_type,
                link_txn_id
            )
        )

        callApi(
            apiInterface.doRelianceLifeInsuranceBillPayment(data),
            npsApiResult
        )
    }

    /**
     * Reuses the same check-policy builder as the method below. This request therefore carries the
     * same three keys: product_id, policy_number and date_of_birth.
     */
    suspend fun getNepalLifeInsuranceCheckPolicy(
        productId: String,
        policy_number: String,
        dob: String,
        npsApiResult: OnNpsApiResult<NepalLifeInsuranceCheckPolicy>
    ) {

        // Only the operation name and the apiInterface endpoint tell this request apart from the
        // identically built one below.
        val data = generatePayload(
            "NepalLifeInsuranceCheckPolicy",
            createUnionLifeInsuranceCheckPolicyJsonPayload(
                productId,
                policy_number,
                dob,

                )
        )

        callApi(
            apiInterface.getNepalLifeInsuranceCheckPolicy(data),
            npsApiResult
        )

    }

    /**
     * The request body matches the lookup above key for key, but the callback is typed to a
     * different response class.
     */
    suspend fun getUnionLifeInsuranceCheckPolicy(
        productId: String,
        policy_number: String,
        dob: String,
        npsApiResult: OnNpsApiResult<UnionLifeInsuranceCheckPolicy>
    ) {
        val data = generatePayload(
            "UnionLifeInsuranceCheckPolicy",
            createUnionLifeInsuranceCheckPolicyJsonPayload(
                productId,
                policy_number,
                dob,

                )
        )

        callApi(
            apiInterface.getUnionLifeInsuranceCheckPolicy(data),
            npsApiResult
        )

    }

    /**
     * Takes session_id before amount, the reverse of the other session-based payments. Since both
     * are Strings, a caller that passes them in the usual order compiles but swaps the values.
     */
    suspend fun doUnionLifeInsuranceBillPayment(
        productId: String,
        policy_number: String,
        customer_name: String,
        session_id: String,
        amount: String,
        mpin: String,
        payment_type: String,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload(
            "UnionLifeInsuranceBillPayment",
            createUnionLifeInsuranceBillPaymentJsonPayload(
                productId,
                policy_number,
                customer_name,
                session_id,
                amount,
                mpin,
                payment_type,
                link_txn_id
            )
        )

        callApi(
            apiInterface.doUnionLifeInsuranceBillPayment(data),
            npsApiResult
        )
    }

    /**
     * dob is passed through unchanged as date_of_birth. Its format is whatever the caller
     * supplies; nothing here checks or converts it.
     */
    suspend fun getRelianceLifeInsuranceCheckPolicy(
        productId: String,
        policy_number: String,
        dob: String,
        npsApiResult: OnNpsApiResult<RelianceLifeInsuranceCheckPolicy>
    ) {
        val data = generatePayload(
            "RelianceLifeInsuranceCheckPolicy",
            createRelianceLifeInsuranceCheckPolicyJsonPayload(
                productId,
                policy_number,
                dob,

                )
        )

        callApi(
            apiInterface.getRelianceLifeInsuranceCheckPolicy(data),
            npsApiResult
        )

    }

    /**
     * Starts from getRequestObject() rather than a new empty object. Whatever that object already
     * holds is sent along with these three keys, and every builder below works the same way.
     */
    private fun createRelianceLifeInsuranceCheckPolicyJsonPayload(
        productId: String,
        policy_number: String,
        date_of_birth: String
    ):String {
        val jsonPayload = getRequestObject()
        // A JSONException is only printed. The object is still turned into a string holding the
        // keys added before the failure, and the request is sent anyway rather than aborted.
        try {
            jsonPayload.put("product_id", productId)
            jsonPayload.put("policy_number",policy_number)
            jsonPayload.put("date_of_birth", date_of_birth)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonPayload.toString()
    }

    /**
     * Has no payment_type parameter, so none is sent. Unlike most payments, date_of_birth travels
     * with the payment itself.
     */
    suspend fun doNepalLifeInsuranceBillPayment(
        productId: String,
        policy_number: String,
        customer_name: String,
        date_of_birth: String,
        amount: String,
        session_id: String,
        mpin: String,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {

        val data = generatePayload(
            "NepalLifeInsuranceBillPayment",
            createNepalLifeInsuranceBillPaymentJsonPayload(
                productId,
                policy_number,
                customer_name,
                date_of_birth,
                amount,
                session_id,
                mpin,
                link_txn_id
            )
        )

        callApi(
            apiInterface.doNepalLifeInsuranceBillPayment(data),
            npsApiResult
        )
    }

    /**
     * Looks the policy up by debit_note_no alone instead of a policy number and date of birth.
     */
    suspend fun getSagarmathaInsuranceDetail(
        productId: String,
        debit_note_no: String,
        npsApiResult: OnNpsApiResult<SagarmathaInsuranceDetailCheckPolicy>
    ) {
        val data = generatePayload(
            "SagarmathaInsuranceDetail",
            createSagarmathaInsuranceDetailJsonPayload(
                productId,
                debit_note_no
            )
        )

        callApi(
            apiInterface.getSagarmathaInsuranceDetail(data),
            npsApiResult
        )
    }

    /**
     * This payment is keyed by debit_note_no and adds contact_no. Like the date-of-birth payment
     * above, it has no payment_type parameter.
     */
    suspend fun doSagarmathaInsurancePayment(
        productId: String,
        debit_note_no: String,
        customer_name: String,
        contact_no: String,
        amount: String,
        session_id: String,
        mpin: String,
        link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload(
            "SagarmathaInsurancePayment",
            createDoSagarmathaInsurancePaymentJsonPayload(
                productId,
                debit_note_no,
                customer_name,
                contact_no,
                amount,
                session_id,
                mpin,
                link_txn_id
            )
        )

        callApi(apiInterface.doSagarmathaInsurancePayment(data),npsApiResult)
    }

    /**
     * Takes the same three inputs as the other check-policy lookups. The callback is named
     * apiResult here but is passed to callApi the same way as npsApiResult.
     */
    suspend fun getPrimeLifeInsuranceDetail(
        productId: String,
        policy_number: String,
        date_of_birth: String,
        apiResult: OnNpsApiResult<PrimeLifeInsuranceDetailCheckPolicy>
    ) {
        val data = generatePayload(
            "PrimeLifeInsuranceDetail", createPrimeLifeInsuranceDetailJsonPayload(
                productId,
                policy_number,
                date_of_birth
            )
        )

        callApi(
            apiInterface.getPrimeLifeInsuranceDetail(data),
            apiResult
        )
    }

    /**
     * This is the only payment that sends product_name, alongside policy_number and session_id.
     */
    suspend fun doPrimeLifeInsurancePayment(
        productId: String,
        policy_number: String,
        customer_name: String,
        product_name: String,
        amount: String,
        session_id: String,
        mpin: String,
        payment_type: String,
        link_txn_id: String?,
        apiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload(
            "PrimeLifeInsurancePayment",
            createPrimeLifeInsurancePaymentJsonPayload(
                productId,
                policy_number,
                customer_name,
                product_name,
                amount,
                session_id,
                mpin,
                payment_type,
                link_txn_id
            )
        )
        callApi(
            apiInterface.doPrimeLifeInsurancePayment(data),
            apiResult
        )
    }

    /**
     * Uses its own builder even though the keys match the other check-policy builders. A key
     * change must therefore be repeated in each of them.
     */
    suspend fun getJyotiLifeInsuranceCheckPolicy(
        productId: String,
        policy_number: String,
        date_of_birth: String,
        npsApiResult: OnNpsApiResult<JyotiLifeInsuranceCheckPolicy>
    ) {
        val data = generatePayload(
            "JyotiLifeInsuranceCheckPolicy",
            createJyotiLifeInsuranceCheckPolicyJsonPayload(
                productId,
                policy_number,
                date_of_birth
            )
        )
        callApi(
            apiInterface.getJyotiLifeInsuranceCheckPolicy(data),
            npsApiResult
        )
    }

    /**
     * Sends the same keys as the session-first payment above but takes amount before session_id.
     * The two cannot share a builder by position without reordering arguments.
     */
    suspend fun doJyotiLifeInsuranceBillPayment(
        productId: String,
        policy_number: String,
        customer_name: String,
        amount: String,
        session_id: String,
        mpin: String,
        payment_type: String,
        link_txn_id: String?,
        apiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload(
            "JyotiLifeInsuranceBillPayment",
            createDoJyotiLifeInsuranceBillPaymentJsonPayload(
                productId,
                policy_number,
                customer_name,
                amount,
                session_id,
                mpin,
                payment_type,
                link_txn_id
            )
        )
        callApi(
            apiInterface.doJyotiLifeInsuranceBillPayment(data),
            apiResult
        )

    }

    private fun createDoJyotiLifeInsuranceBillPaymentJsonPayload(
        productId: String,
        policy_number: String,
        customer_name: String,
        amount: String,
        session_id: String,
        mpin: String,
        payment_type: String,
        link_txn_id: String?
    ): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
            payload.put("policy_number", policy_number)
            payload.put("customer_name", customer_name)
            payload.put("amount", amount)
            payload.put("session_id", session_id)
            payload.put("mpin", mpin)
            payload.put("payment_type", payment_type)
            // A null link_txn_id leaves the key out entirely rather than writing a JSON null. All
            // seven payment builders follow this rule.
            link_txn_id?.let {
                payload.put("link_txn_id",it)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }

    private fun createJyotiLifeInsuranceCheckPolicyJsonPayload(
        productId: String,
        policy_number: String,
        date_of_birth: String
    ): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
            payload.put("policy_number", policy_number)
            payload.put("date_of_birth", date_of_birth)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createPrimeLifeInsurancePaymentJsonPayload(
        productId: String,
        policy_number: String,
        customer_name: String,
        product_name: String,
        amount: String,
        session_id: String,
        mpin: String,
        payment_type: String,
        link_txn_id: String?
    ): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
            payload.put("policy_number", policy_number)
            payload.put("customer_name", customer_name)
            payload.put("product_name", product_name)
            payload.put("amount", amount)
            payload.put("session_id", session_id)
            payload.put("mpin", mpin)
            payload.put("payment_type", payment_type)
            link_txn_id?.let {
                payload.put("link_txn_id",it)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createPrimeLifeInsuranceDetailJsonPayload(
        productId: String,
        policy_number: String,
        date_of_birth: String
    ): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
            payload.put("policy_number", policy_number)
            payload.put("date_of_birth", date_of_birth)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Keyed by debit_note_no instead of policy_number. No payment_type key is written.
     */
    private fun createDoSagarmathaInsurancePaymentJsonPayload(
        productId: String,
        debit_note_no: String,
        customer_name: String,
        contact_no: String,
        amount: String,
        session_id: String,
        mpin: String,
        link_txn_id: String?
    ): String {

        val jsonPayload = getRequestObject()
        try {
            jsonPayload.put("product_id", productId)
            jsonPayload.put("debit_note_no", debit_note_no)
            jsonPayload.put("customer_name", customer_name)
            jsonPayload.put("contact_no", contact_no)
            jsonPayload.put("amount", amount)
            jsonPayload.put("session_id", session_id)
            jsonPayload.put("mpin", mpin)
            link_txn_id?.let {
                jsonPayload.put("link_txn_id",it)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonPayload.toString()
    }

    /**
     * The body holds only product_id and debit_note_no on top of the base object.
     */
    private fun createSagarmathaInsuranceDetailJsonPayload(
        productId: String,
        debit_note_no: String
    ): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
            payload.put("debit_note_no", debit_note_no)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }

    /**
     * Writes session_id before amount, mirroring its parameter order. The caller's argument order
     * is the only thing tying each value to its key.
     */
    private fun createUnionLifeInsuranceBillPaymentJsonPayload(
        productId: String,
        policy_number: String,
        customer_name: String,
        session_id: String,
        amount: String,
        mpin: String,
        payment_type: String,
        link_txn_id: String?
    ): String {

        val payload = getRequestObject()

        try {
            payload.put("product_id", productId)
            payload.put("policy_number", policy_number)
            payload.put("customer_name", customer_name)
            payload.put("session_id", session_id)
            payload.put("amount", amount)
            payload.put("mpin", mpin)
            payload.put("payment_type", payment_type)
            link_txn_id?.let {
                payload.put("link_txn_id",it)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Puts date_of_birth before customer_name, though the parameters list them the other way
     * round. JSON object keys are unordered, so only the key names matter.
     */
    private fun createNepalLifeInsuranceBillPaymentJsonPayload(
        productId: String,
        policy_number: String,
        customer_name: String,
        date_of_birth: String,
        amount: String,
        session_id: String,
        mpin: String,
        link_txn_id: String?
    ): String {
        val payload = getRequestObject()

        try {
            payload.put("product_id", productId)
            payload.put("policy_number", policy_number)
            payload.put("date_of_birth", date_of_birth)
            payload.put("customer_name", customer_name)
            payload.put("amount", amount)
            payload.put("session_id", session_id)
            payload.put("mpin", mpin)
            link_txn_id?.let {
                payload.put("link_txn_id",it)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }


    /**
     * Shared by two check-policy methods. Its dob parameter is written under date_of_birth, the
     * same key the other lookups use.
     */
    private fun createUnionLifeInsuranceCheckPolicyJsonPayload(
        productId: String,
        policy_number: String,
        dob: String
    ): String {
        val payload = getRequestObject()

        try {
            payload.put("product_id", productId)
            payload.put("policy_number", policy_number)
            payload.put("date_of_birth", dob)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }

    /**
     * This is the only builder that writes transaction_id, filled from txnId. It has no session_id
     * key.
     */
    private fun createRelianceLifeInsuranceBillPaymentJsonPayload(
        productId: String,
        policy_number: String,
        customer_name: String,
        date_of_birth: String,
        amount: String,
        txnId: String,
        mpin: String,
        payment_type: String,
        link_txn_id: String?
    ): String {
        val payload = getRequestObject()

        try {
            payload.put("product_id", productId)
            payload.put("policy_number", policy_number)
            payload.put("customer_name", customer_name)
            payload.put("date_of_birth", date_of_birth)
            payload.put("amount", amount)
            payload.put("transaction_id", txnId)
            payload.put("mpin", mpin)
            payload.put("payment_type", payment_type)
            link_txn_id?.let {
                payload.put("link_txn_id",it)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }

    /**
     * The smallest body here: the getRequestObject() result plus product_id.
     */
    private fun createNecoInsuranceDetailJsonPayload(productId: String): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Writes the most keys of any builder. policy_category, policy_type and customer_mobile_no are
     * used by no other builder.
     */
    private fun createNecoInsurancePaymentJsonPayload(
        productId: String,
        policy_category: String,
        policy_type: String,
        customer_name: String,
        policy_number: String,
        customer_mobile_no: String,
        amount: String,
        mpin: String,
        payment_type: String,
        link_txn_id: String?
    ): String {
        val payload = getRequestObject()

        try {
            payload.put("product_id", productId)
            payload.put("policy_category", policy_category)
            payload.put("policy_type", policy_type)
            payload.put("customer_name", customer_name)
            payload.put("policy_number", policy_number)
            payload.put("customer_mobile_no", customer_mobile_no)
            payload.put("amount", amount)
            payload.put("mpin", mpin)
            payload.put("payment_type", payment_type)
            link_txn_id?.let {
                payload.put("link_txn_id",it)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }

}
