/*
 * Builds the JSON bodies for sign-in, the forgot-password code flow, OTP sending and checking,
 * forced password and MPIN changes, and logout, then sends each one through the API plumbing it
 * inherits. Each public suspend method calls a private helper, which starts from getRequestObject
 * (given the username, the mobile number, or nothing for logout), adds its own fields and turns
 * the object into a string. That string goes with an operation name such as SignIn into
 * generatePayload, and callApi runs the matching Retrofit-style call and reports to the given
 * OnNpsApiResult. The only state these methods share is the context from NpsRepository, which the
 * helpers use for the device id and device info.
 */
package moc.spn.sbil.lellaw.auth

import android.content.Context
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.auth.model.ForceChange
import moc.spn.sbil.lellaw.auth.model.Logout
import moc.spn.sbil.lellaw.auth.model.Resend
import moc.spn.sbil.lellaw.auth.model.Reset
import moc.spn.sbil.lellaw.auth.model.SetPassword
import moc.spn.sbil.lellaw.auth.model.User
import moc.spn.sbil.lellaw.change.model.ChangePassword
import moc.spn.sbil.lellaw.change.model.ChangePin
import moc.spn.sbil.lellaw.utils.Utils
import org.json.JSONException

/**
 * The context goes straight to NpsRepository, and the helpers later read it as context for
 * Utils.id and Utils.getDeviceInfo.
 */
class AuthRepo(context: Context): NpsRepository(context) {


    suspend fun login(
        username: String,
        password: String,
        versionId: String,
        apiResult: OnNpsApiResult<User>
    ) {
        // The login body carries the device info under the key "info", while validateOTP sends the
        // same kind of data under "device_info".
        val data = generatePayload("SignIn", createLoginJsonPayload(username, password, versionId))
        callApi(getApiInterface().login(data), apiResult)
    }

    suspend fun resetPassword(
        username: String,
        dob: String,
        apiResult: OnNpsApiResult<Reset>
    ) {
        // The date of birth goes into the body as date_of_birth, and the response is parsed as
        // Reset, the same type verificationCode uses.
        val data = generatePayload("FPSendCode", createResetJsonPayload(username, dob))
        callApi(getApiInterface().resetPassword(data), apiResult)
    }

    suspend fun sendResendOTP(
        username: String,
        apiResult: OnNpsApiResult<Resend>
    ) {
        // The body holds only what getRequestObject builds from the username, because the helper
        // adds no fields of its own.
        val data = generatePayload("SendResendOTP", createSendResendOTPPayload(username))
        callApi(getApiInterface().sendResendOTP(data), apiResult)
    }

    suspend fun validateOTP(
        mobileNumber: String,
        otpCode: String,
        versionId: String,
        apiResult: OnNpsApiResult<User>
    ){
        // The helper takes otpCode, versionId and mobileNumber in that order, which differs from
        // this method's parameter order; mobileNumber fills the identity slot that the other flows
        // fill with a username.
        val data = generatePayload("ValidateOTP", createValidateOTPJsonPayload(otpCode, versionId, mobileNumber))
        callApi(getApiInterface().validateOTP(data), apiResult)
    }



    suspend fun verificationCode(
        username: String,
        code: String,
        apiResult: OnNpsApiResult<Reset>
    ) {
        // The code is sent under the key "vcode", with the operation name FPCheckVCode and the
        // verifyResetCode endpoint.
        val data = generatePayload("FPCheckVCode", createVerifyJsonPayload(username, code))
        callApi(getApiInterface().verifyResetCode(data), apiResult)
    }

    suspend fun setPassword(
        username: String,
        newPassword: String,
        confirmPassword: String,
        apiResult: OnNpsApiResult<SetPassword>
    ) {
        // The two passwords are sent exactly as given, and nothing here checks that they match;
        // the confirmation key is confirm_password, not the confirm_new_password used by the
        // forced-change helpers.
        val data = generatePayload("SetPassword", createSetPasswordJsonPayload(username, newPassword, confirmPassword))
        callApi(getApiInterface().setVerifyPassword(data), apiResult)
    }

    suspend fun resendOTP(username: String, dob: String, apiResult: OnNpsApiResult<Resend>) {
        // The body is built the same way as in resetPassword, but it goes out with the name
        // GeneralResendVCode to the resendVerification endpoint.
        val data = generatePayload("GeneralResendVCode", createResendCodeJsonPayload(username, dob))
        callApi(getApiInterface().resendVerification(data), apiResult)
    }

    suspend fun loginChangePassword(
        username: String?,
        newPassword: String?,
        confirmPassword: String?,
        apiResult: OnNpsApiResult<ChangePassword>
    ) {
        // The arguments may be null; org.json's put with a null value removes the key instead of
        // storing it, so null fields are simply left out of the body.
        val data = generatePayload("ForcePasswordChange", createLoginChangePassword(username, newPassword, confirmPassword))
        callApi(getApiInterface().changeForcefulPassword(data), apiResult)
    }

    suspend fun loginChangePin(username: String?, newPin: String?, confirmPin: String?, apiResult: OnNpsApiResult<ChangePin>) {
        val data = generatePayload("ForceMpinChange", createLoginChangePin(username, newPin, confirmPin))
        callApi(getApiInterface().changeForcefulPin(data), apiResult)
    }

    suspend fun forceChange(
        username: String?, currentPassword: String?, newPassword: String?, confirmPassword: String?,
        currentPin: String?, newPin: String?, confirmPin: String?, apiResult: OnNpsApiResult<ForceChange>
    ) {
        // Old, new and confirmed values for both the password and the MPIN go in one request,
        // along with the device id.
        val data = generatePayload(
            "ForcePassAndMpinChange", createForceChangePin(
                username, currentPassword, newPassword, confirmPassword, currentPin, newPin, confirmPin
            )
        )
        callApi(getApiInterface().changeForceChange(data), apiResult)
    }


    suspend fun loginChangePasswordPaytime(username: String?, oldPassword: String?, newPassword: String?, confirmPassword: String?, apiResult: OnNpsApiResult<ChangePassword>) {
        // This uses the same operation name and endpoint as loginChangePassword; the only
        // difference is the extra old_password field.
        val data = generatePayload("ForcePasswordChange", createLoginChangePasswordPaytime(username, oldPassword, newPassword, confirmPassword))
        callApi(getApiInterface().changeForcefulPassword(data), apiResult)
    }

    suspend fun loginChangePinPaytime(username: String?, oldPassword: String?, newPin: String?, confirmPin: String?, apiResult: OnNpsApiResult<ChangePin>) {
        // The old password, not an old MPIN, is sent here under old_password, next to the new MPIN
        // fields.
        val data = generatePayload("ForceMpinChange", createLoginChangePinPaytime(username, oldPassword, newPin, confirmPin))
        callApi(getApiInterface().changeForcefulPin(data), apiResult)
    }

    suspend fun logout(onNpsApiResult: OnNpsApiResult<Logout>) {
        // The body has no username, so it relies on whatever getRequestObject() adds, plus the
        // device id.
        val data = generatePayload("LogOut", createLogoutJsonPayload())
        callApi(getApiInterface().logout(data), onNpsApiResult)
    }



    /**
     * If a put throws JSONException, the stack trace is printed and the later puts are skipped.
     * The returned string then holds only the fields added before the failure, and the request is
     * still sent.
     */
    private fun createLoginJsonPayload(username: String, password: String, versionId:String): String {
        val `object` = getRequestObject(username)
        try {
            `object`.put("password", password)
            `object`.put("version_id", versionId)
            `object`.put("info", Utils.getDeviceInfo(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return `object`.toString()
    }

    /**
     * No try block is needed here because no fields are added after getRequestObject.
     */
    private fun createSendResendOTPPayload(username: String): String {
        val `object` = getRequestObject(username)

        return `object`.toString()
    }

    private fun createResetJsonPayload(username: String, dob: String): String {
        val `object` = getRequestObject(username)
        try {
            `object`.put("date_of_birth", dob)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return `object`.toString()
    }

    private fun createVerifyJsonPayload(username: String, code: String): String {
        val `object` = getRequestObject(username)
        try {
            `object`.put("vcode", code)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return `object`.toString()
    }

    private fun createSetPasswordJsonPayload(
        username: String,
        newPassword: String,
        confirmPassword: String
    ): String {
        val `object` = getRequestObject(username)
        try {
            `object`.put("new_password", newPassword)
            `object`.put("confirm_password", confirmPassword)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return `object`.toString()
    }


    /**
     * This builds the same body as createResetJsonPayload, but a JSONException is dropped without
     * being logged.
     */
    private fun createResendCodeJsonPayload(username: String, dob: String): String {
        val `object` = getRequestObject(username)
        try {
            `object`.put("date_of_birth", dob)
        } catch (ignored: JSONException) {
        }
        return `object`.toString()
    }

    /**
     * The confirmation is stored as confirm_new_password, and the device id from Utils.id is added
     * after the password fields.
     */
    private fun createLoginChangePassword(
        username: String?,
        newPassword: String?,
        confirmPassword: String?
    ): String {
        val `object` = getRequestObject(username)
        try {
            `object`.put("new_password", newPassword)
            `object`.put("confirm_new_password", confirmPassword)
            `object`.put("device_id", Utils.id(context))
        } catch (ignored: JSONException) {
        }
        return `object`.toString()
    }

    /**
     * The MPIN keys follow the password pattern: new_mpin, confirm_new_mpin and device_id.
     */
    private fun createLoginChangePin(username: String?, newPin: String?, confirmPin: String?): String {
        val `object` = getRequestObject(username)
        try {
            `object`.put("new_mpin", newPin)
            `object`.put("confirm_new_mpin", confirmPin)
            `object`.put("device_id", Utils.id(context))
        } catch (ignored: JSONException) {
        }
        return `object`.toString()
    }


    /**
     * The order of the put calls does not affect the result, because JSON object keys are
     * unordered.
     */
    private fun createLoginChangePasswordPaytime(username: String?, oldPassword: String?, newPassword: String?, confirmPassword: String?): String {
        val `object` = getRequestObject(username)
        try {
            `object`.put("new_password", newPassword)
            `object`.put("old_password", oldPassword)
            `object`.put("confirm_new_password", confirmPassword)
            `object`.put("device_id", Utils.id(context))
        } catch (ignored: JSONException) {
        }
        return `object`.toString()
    }

    /**
     * oldPassword is stored under old_password even though this helper builds an MPIN change.
     */
    private fun createLoginChangePinPaytime(username: String?, oldPassword: String?, newPin: String?, confirmPin: String?): String {
        val `object` = getRequestObject(username)
        try {
            `object`.put("new_mpin", newPin)
            `object`.put("old_password", oldPassword)
            `object`.put("confirm_new_mpin", confirmPin)
            `object`.put("device_id", Utils.id(context))
        } catch (ignored: JSONException) {
        }
        return `object`.toString()
    }

    /**
     * getRequestObject is called with no argument, unlike every other helper in this class.
     */
    private fun createLogoutJsonPayload(): String {
        val `object` = getRequestObject()
        try {
            `object`.put("device_id", Utils.id(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return `object`.toString()
    }

    /**
     * Despite its name, this helper fills both the password and the MPIN fields, six change fields
     * plus the device id.
     */
    private fun createForceChangePin(
        username: String?, currentPassword: String?, newPassword: String?, confirmPassword: String?,
        currentPin: String?, newPin: String?, confirmPin: String?
    ): String {
        val `object` = getRequestObject(username)
        try {
            `object`.put("old_password", currentPassword)
            `object`.put("new_password", newPassword)
            `object`.put("confirm_new_password", confirmPassword)
            `object`.put("old_mpin", currentPin)
            `object`.put("new_mpin", newPin)
            `object`.put("confirm_new_mpin", confirmPin)
            `object`.put("device_id", Utils.id(context))
        } catch (ignored: JSONException) {
        }
        return `object`.toString()
    }

    /**
     * The OTP is sent under the key "OTPCode", with version_id and device_info.
     */
    private fun createValidateOTPJsonPayload(otpCode: String, versionId: String, mobileNumber: String): String {
        val `object` = getRequestObject(mobileNumber)
        try {
            `object`.put("OTPCode", otpCode)
            `object`.put("version_id", versionId)
            `object`.put("device_info", Utils.getDeviceInfo(context))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return `object`.toString()
    }

}
