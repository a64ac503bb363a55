/*
 * Sends requests to change the password, change the PIN, or reset the PIN. Each public method
 * builds a JSON payload on top of getRequestObject, wraps it with generatePayload under an
 * operation name, and passes the matching API call to callApi. callApi delivers the outcome to the
 * given OnNpsApiResult callback, which may be null.
 */
package moc.spn.sbil.lellaw.change

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsData
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.change.model.ChangePassword
import moc.spn.sbil.lellaw.change.model.ChangePin
import moc.spn.sbil.lellaw.change.model.ResetPin
import moc.spn.sbil.lellaw.utils.Utils

import org.json.JSONException
import org.json.JSONObject

class ChangeRepo(context: Context) : NpsRepository(context) {
    suspend fun changePassword(
        oldPassword: String?,
        newPassword: String?,
        confirmPassword: String?,
        onNpsApiResult: OnNpsApiResult<ChangePassword>?
    ) {
        // The operation name tells generatePayload which request this is, and the JSON string
        // becomes its body.
        val data: NpsData =
            generatePayload(
                "ChangePassword",
                createChangePasswordJsonPayload(oldPassword, newPassword, confirmPassword)
            )
        // The explicit type argument ties the response to ChangePassword, so the callback receives
        // that model.
        callApi<ChangePassword>(getApiInterface().changePassword(data), onNpsApiResult)
    }


    suspend fun changePin(
        old: String?,
        newpin: String?,
        confirm: String?,
        onNpsApiResult: OnNpsApiResult<ChangePin>?
    ) {
        val data: NpsData =
            generatePayload(
                "ChangeMPIN",
                createChangePinJsonPayload(old, newpin, confirm)
            )
        callApi(getApiInterface().changePin(data), onNpsApiResult)
    }

    suspend fun resetPin(onNpsApiResult: OnNpsApiResult<ResetPin>?) {
        // A PIN reset sends no user input, only the base request object.
        val data: NpsData =
            generatePayload("ResetPin", createUserReSendOtpJsonPayload())
        callApi(getApiInterface().resetPin(data), onNpsApiResult)
    }

    private fun createChangePasswordJsonPayload(
        oldPassword: String?,
        newPassword: String?,
        confirmPassword: String?
    ): String {
        // Starts from the shared base object so these fields are added to whatever
        // getRequestObject already holds.
        val payload: JSONObject = getRequestObject()
        try {
            payload.put("old_password", oldPassword)
            payload.put("new_password", newPassword)
            payload.put("confirm_password", confirmPassword)
            // The device id is sent only with a password change, not with the PIN requests.
            payload.put("device_id", Utils.id(context))
        } catch (e: JSONException) {
            // A put failure is only logged, so the payload is still sent with any fields written
            // before the failure.
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createChangePinJsonPayload(oldpin: String?, newPin: String?, confirmPin: String?): String {
        val payload: JSONObject = getRequestObject()
        try {
            // The old PIN goes under the same key as the old password in the password request.
            payload.put("old_password", oldpin)
            payload.put("new_mpin", newPin)
            payload.put("confirm_mpin", confirmPin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Adds no fields and returns the base request object as a string.
     */
    private fun createUserReSendOtpJsonPayload(): String {
        val payload: JSONObject = getRequestObject()
        return payload.toString()
    }

}
