/*
 * Sends a set of account requests (ATM/branch list, device list, device removal, email
 * verification, feedback, commission and charge lookup, agent list, driver payment list) through
 * the plumbing inherited from MiscRepo. Each public suspend method follows one order. A private
 * builder starts from getRequestObject(), adds its request fields and turns the object into a
 * String. generatePayload then wraps that string with a fixed operation name, the matching
 * apiInterface method turns the payload into a call, and callApi runs it and reports to the
 * supplied OnNpsApiResult. The class keeps no state of its own beyond the context handed to
 * MiscRepo.
 */
package moc.spn.sbil.lellaw.misc

import android.content.Context

import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.misc.model.AtmBranch
import moc.spn.sbil.lellaw.misc.model.ChhitoPaisaAgent
import moc.spn.sbil.lellaw.misc.model.CommissionServiceChargeDiscount
import moc.spn.sbil.lellaw.misc.model.DeviceList
import moc.spn.sbil.lellaw.misc.model.PathaoDriverPayment
import moc.spn.sbil.lellaw.misc.model.RemoveDevice
import moc.spn.sbil.lellaw.misc.model.SendFeedBack
import moc.spn.sbil.lellaw.misc.model.VerifyEmail
import moc.spn.sbil.lellaw.utils.Utils

import org.json.JSONException
import org.json.JSONObject

/**
 * Only the four methods marked override replace MiscRepo members; verifyEmail,
 * getCommissionServiceChargeDiscount, getChhitoPaisaAgents and getPathaoDriverPayments are added
 * here, so a caller needs a YoMiscRepo reference to reach them.
 */
class YoMiscRepo(
    context: Context
) : MiscRepo(context) {

    override suspend fun getAtmBranch(npsApiResult: OnNpsApiResult<AtmBranch>) {
        // The body sent under ATMBranch is the base request object alone, because this request
        // adds no fields of its own.
        callApi(
            apiInterface.getAtmBranch(
                generatePayload(
                    "ATMBranch",
                    createAtmBranchJsonPayload()
                )
            ), npsApiResult
        )
    }

    override suspend fun getDeviceList(npsApiResult: OnNpsApiResult<DeviceList>) {
        callApi(
            apiInterface.getDeviceList(
                generatePayload(
                    "GetDeviceList",
                    createGetDeviceListJsonPayload()
                )
            ), npsApiResult
        )
    }

    /**
     * For example, removeDevice("42", cb) sends the base fields plus id "42" and current_device_id
     * from Utils.id(context) under RemoveDevice; the caller supplies only id, and the builder
     * always adds the current device value.
     */
    override suspend fun removeDevice(id: String, npsApiResult: OnNpsApiResult<RemoveDevice>) {
        callApi(
            apiInterface.removeDevice(
                generatePayload(
                    "RemoveDevice",
                    createRemoveDeviceListJsonPayload(id)
                )
            ), npsApiResult
        )
    }

    /**
     * No address is passed in, so the request carries only what getRequestObject supplies.
     */
    suspend fun verifyEmail(apiResult: OnNpsApiResult<VerifyEmail>) {
        callApi(
            apiInterface.verifyEmail(
                generatePayload(
                    "VerifyEmail",
                    createVerifyEmailJsonPayload()
                )
            ), apiResult
        )
    }

    private fun createVerifyEmailJsonPayload(): String {
        return getRequestObject().toString()
    }

    private fun createRemoveDeviceListJsonPayload(id: String): String {
        val jsonObject = getRequestObject()

        // A JSONException from put is printed and not rethrown, so the string is still returned
        // with whatever keys were added before it.
        try {
            jsonObject.put("id", id)
            jsonObject.put("current_device_id", Utils.id(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject.toString()
    }

    private fun createGetDeviceListJsonPayload(): String {
        val jsonObject = getRequestObject()
        return jsonObject.toString()
    }

    override suspend fun sendFeedBack(
        emailAddress: String,
        category: String,
        remarks: String,
        npsApiResult: OnNpsApiResult<SendFeedBack>
    ) {
        // The three strings are put in as email_address, category and remarks without any check,
        // so empty strings are sent as empty values.
        callApi(
            apiInterface.sendFeedBack(
                generatePayload(
                    "SendFeedback",
                    createSendFeedBackJsonPayload(emailAddress, category, remarks)
                )
            ), npsApiResult
        )
    }

    suspend fun getCommissionServiceChargeDiscount(
        productId: String,
        amount: String,
        onNpsApiResult: OnNpsApiResult<CommissionServiceChargeDiscount>
    ) {
        // amount stays a String all the way, so "150.50" is sent as the JSON string "150.50", not
        // as a number; product_id is added before amount.
        val generatePayload = generatePayload(
            "GetCommissionServiceChargeDiscount",
            createCommissionServiceChargeDiscountPayload(productId, amount)
        )
        callApi(
            apiInterface.getCommissionServiceChargeDiscount(generatePayload),
            onNpsApiResult
        )
    }

    private fun createCommissionServiceChargeDiscountPayload(
        productId: String,
        amount: String
    ): String {

        val jsonObject = getRequestObject()

        try {
            jsonObject.put("product_id", productId)
            jsonObject.put("amount", amount)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject.toString()
    }

    private fun createAtmBranchJsonPayload(): String {
        val jsonObject = getRequestObject()
        return jsonObject.toString()
    }

    private fun createSendFeedBackJsonPayload(
        emailAddress: String,
        category: String,
        remarks: String
    ): String {
        val jsonObject: JSONObject = getRequestObject()

        try {
            jsonObject.put("email_address", emailAddress)
            jsonObject.put("category", category)
            jsonObject.put("remarks", remarks)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject.toString()
    }

    /**
     * This follows the same flow as getAtmBranch under the name AgentList, with the payload held
     * in a local before the call object is made.
     */
    suspend fun getChhitoPaisaAgents(onNpsApiResult: OnNpsApiResult<ChhitoPaisaAgent>) {
        val generatePayload = generatePayload(
            "AgentList",
            createCPAgentsJsonPayload()
        )
        callApi(
            apiInterface.getChhitoPaisaAgents(generatePayload),
            onNpsApiResult
        )

    }

    private fun createCPAgentsJsonPayload(): String {
        val jsonObject: JSONObject = getRequestObject()
        return jsonObject.toString()
    }

    /**
     * This follows the same flow under DriverPaymentList, and the body is the base request object
     * only.
     */
    suspend fun getPathaoDriverPayments(onNpsApiResult: OnNpsApiResult<PathaoDriverPayment>) {
        val generatePayload = generatePayload(
            "DriverPaymentList",
            createPathaoDriverPaymentsJsonPayload()
        )
        callApi(
            apiInterface.getPathaoDriverPayments(generatePayload),
            onNpsApiResult
        )
    }

    private fun createPathaoDriverPaymentsJsonPayload(): String {
        val jsonObject: JSONObject = getRequestObject()
        return jsonObject.toString()
    }

}
