/*
 * Builds JSON request bodies for sign-up, OTP sending and checking, verification, password and
 * MPIN setup, and verification resend. Each public suspend method pairs one private builder with
 * one getApiInterface() endpoint: it wraps the builder's JSON text with an operation name through
 * generatePayload, then hands the call and the caller's OnNpsApiResult to callApi. Results reach
 * the caller only through that callback; no method returns a value. Most builders start from
 * getRequestObject(), the password and MPIN ones pass an id to it, and the OTP check starts from
 * an empty JSONObject.
 */
package moc.spn.sbil.lellaw.register

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsData
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.auth.model.Resend
import moc.spn.sbil.lellaw.auth.model.User
import moc.spn.sbil.lellaw.register.model.Register
import moc.spn.sbil.lellaw.register.model.RegisterPassword
import moc.spn.sbil.lellaw.register.model.RegisterVerification
import moc.spn.sbil.lellaw.register.model.Signup
import moc.spn.sbil.lellaw.register.model.VerifyOTP
import moc.spn.sbil.lellaw.utils.Utils

import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor context is passed to NpsRepository, and createRegisterPinJsonPayload reads the
 * inherited context for Utils.getDeviceInfo.
 */
class RegisterRepo(context: Context) : NpsRepository(context) {

    /**
     * This has the same endpoint and the same "SignUp" name as register, and differs only in
     * sending date_of_birth where register sends refer_code.
     */
    suspend fun registerWithDOB(
        fullName: String?,
        emailAddress: String?,
        mobileNo: String?,
        gender: String?,
        dob : String?,
        onNpsApiResult: OnNpsApiResult<Register>
    ) {
        val data: NpsData = generatePayload(
            "SignUp",
            createRegisterJsonPayloadDOB(
                fullName, emailAddress, mobileNo,
                gender,dob
            )
        )
        callApi(getApiInterface().registerUser(data), onNpsApiResult)
    }
    suspend fun register(
        fullName: String?,
        emailAddress: String?,
        mobileNo: String?,
        gender: String?,
        referCode: String?,
        onNpsApiResult: OnNpsApiResult<Register>
    ) {
        val data: NpsData = generatePayload(
            "SignUp",
            createRegisterJsonPayload(
                fullName, emailAddress, mobileNo,
                gender, referCode
            )
        )
        callApi(getApiInterface().registerUser(data), onNpsApiResult)
    }

   /**
    * This uses the same registerUser endpoint as the two sign-up variants but tags the payload
    * "UserRegistration". It sends a login id plus separate first, middle and last names instead of
    * full name, email and gender.
    */
   suspend fun registerUser(mobileNo: String?, firstName : String?, middleName : String?, lastName : String?,
                              onNpsApiResult: OnNpsApiResult<Register>) {
        val data: NpsData = generatePayload(
            "UserRegistration",
            createUserRegisterJsonPayload(mobileNo,firstName,middleName,lastName)
        )
        callApi(getApiInterface().registerUser(data), onNpsApiResult)
    }

    /**
     * This is also tagged "SignUp", but it goes to the sendOtp endpoint with only the mobile
     * number. Its result is read as Signup rather than Register.
     */
    suspend fun signup( mobileNo : String?,
                        onNpsApiResult: OnNpsApiResult<Signup>) {
        val data: NpsData = generatePayload(
            "SignUp",
            createUserSendOtpJsonPayload(mobileNo)
        )
        callApi(getApiInterface().sendOtp(data), onNpsApiResult)
    }

    /**
     * This shares the "SignUpVerification" name with verify but calls verigyOtp, and its body
     * holds only the three keys set in createUserVerifyOtpJsonPayload.
     */
    suspend fun verifyOtp(mobileNo: String?, code: String?,
                          onNpsApiResult: OnNpsApiResult<VerifyOTP>) {
        val data: NpsData = generatePayload(
            "SignUpVerification",
            createUserVerifyOtpJsonPayload(mobileNo,code)
        )
        callApi(getApiInterface().verigyOtp(data), onNpsApiResult)
    }


    /**
     * The OTP code travels together with the user's name, email and gender, and the result is read
     * as RegisterVerification.
     */
    suspend fun verify(
        mobileNo: String?,
        fullName: String?,
        code: String?,
        email: String?,
        gender: String?,
        onNpsApiResult: OnNpsApiResult<RegisterVerification>
    ) {
        val data: NpsData = generatePayload(
            "SignUpVerification",
            createVerificationJsonPayload(mobileNo, fullName, code, email, gender)
        )
        callApi(getApiInterface().verifyCode(data), onNpsApiResult)
    }

    /**
     * The id is never put as a key here. It is handed to getRequestObject(id), which builds the
     * base object that the password fields are added to.
     */
    suspend fun setPassword(
        id: String?, newPassword: String?, confirmPassword: String?,
        onNpsApiResult: OnNpsApiResult<RegisterPassword>
    ) {
        val data: NpsData = generatePayload(
            "SetPassword",
            createVerificationRegisterJsonPayload(id, newPassword, confirmPassword)
        )
        callApi(getApiInterface().setRegisterPassword(data), onNpsApiResult)
    }

    /**
     * This is built the same way as setPassword, but the result is read as a User, so this call
     * returns account data rather than a status-only model.
     */
    suspend fun setPin(
        id: String?, newPin: String?, confirmPin: String?,
        onNpsApiResult: OnNpsApiResult<User>
    ) {
        val data: NpsData = generatePayload(
            "SetMPIN",
            createRegisterPinJsonPayload(id, newPin, confirmPin)
        )
        callApi(getApiInterface().setRegisterPin(data), onNpsApiResult)
    }

    /**
     * This sends the same identity fields as the DOB sign-up, under verification_ key names, and
     * tags them "SignUpResendVCode" for the resend endpoint.
     */
    suspend fun resendVerification(
        fullName: String?,
        email: String?,
        mobileNo: String?,
        gender: String?,
        dob : String?,
        onNpsApiResult: OnNpsApiResult<Resend>
    ) {
        val data: NpsData = generatePayload(
            "SignUpResendVCode",
            createResendJsonPayload(fullName, email, mobileNo, gender,dob)
        )
        callApi(getApiInterface().resendRegisterVerification(data), onNpsApiResult)
    }

    private fun createRegisterJsonPayloadDOB(
        fullName: String?,
        emailAddress: String?,
        mobileNo: String?,
        gender: String?,
        dob : String?
    ): String {
        val payload = getRequestObject()
        try {
            // Android's JSONObject.put with a null value removes the key. For example, a null dob
            // means date_of_birth is absent from the body rather than sent as null.
            payload.put("full_name", fullName)
            payload.put("mobile_no", mobileNo)
            payload.put("email_address", emailAddress)
            payload.put("verification_gender", gender)
            payload.put("date_of_birth", dob)
        } catch (e: JSONException) {
            // On a JSONException the error is only printed. Keys put before the failure stay in
            // place, and the partial JSON is still returned and sent.
            e.printStackTrace()
        }
        return payload.toString()
    }
    private fun createUserRegisterJsonPayload(
        mobileNo: String?,
        firstName: String?,
        middleName: String?,
        lastName: String?): String {
        val payload = getRequestObject()
        try {
            payload.put("user_login_id", mobileNo)
            payload.put("first_name", firstName)
            payload.put("middle_name", middleName)
            payload.put("last_name",lastName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }

    private fun createUserSendOtpJsonPayload(mobileNo: String?): String
    {
        val payload = getRequestObject()
        try {
            payload.put("mobile_no", mobileNo)
         } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }
    private fun createUserVerifyOtpJsonPayload(mobileNo: String?, code: String?): String
    {
        // Starting from an empty JSONObject means nothing from getRequestObject() is in this body;
        // it holds only the mobile number, the code and the platform.
        val payload = JSONObject()
        try {
            payload.put("verification_mobile_no", mobileNo)
            payload.put("verification_code", code)
            // The platform value is the fixed string "android", whatever the device reports.
            payload.put("created_platform", "android")

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }
    private fun createRegisterJsonPayload(
        fullName: String?,
        emailAddress: String?,
        mobileNo: String?,
        gender: String?,
        referCode: String?
    ): String {
        val payload = getRequestObject()
        try {
            payload.put("full_name", fullName)
            payload.put("mobile_no", mobileNo)
            payload.put("email_address", emailAddress)
            payload.put("verification_gender", gender)
            // The refer code is the only field that sets this body apart from the DOB variant; a
            // null code drops the key.
            payload.put("refer_code", referCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createVerificationJsonPayload(
        mobileNo: String?, fullName: String?, code: String?, email: String?, gender: String?
    ): String {
        val payload = getRequestObject()
        try {
            payload.put("verification_mobile_no", mobileNo)
            payload.put("verification_full_name", fullName)
            payload.put("verification_code", code)
            payload.put("verification_email", email)
            payload.put("verification_gender", gender)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createVerificationRegisterJsonPayload(
        id: String?, newPassword: String?, confirmPassword: String?
    ): String {
        // Passing the id lets the base object carry it, so the password pair below is added on top
        // of whatever getRequestObject(id) returns.
        val requestObject = getRequestObject(id)
        try {
            requestObject.put("new_password", newPassword)
            requestObject.put("confirm_password", confirmPassword)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    private fun createRegisterPinJsonPayload(
        id: String?, newPin: String?, confirmPin: String?
    ): String {
        val requestObject = getRequestObject(id)
        try {
            requestObject.put("new_mpin", newPin)
            requestObject.put("confirm_mpin", confirmPin)
            // The device details come from Utils.getDeviceInfo using the repository's context, so
            // this builder needs a live Context.
            requestObject.put("device_info", Utils.getDeviceInfo(context))
            // The ip_address value is a fixed literal and is not read from the device or network.
            requestObject.put("ip_address", "192.168.1.1")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    private fun createResendJsonPayload(
        fullName: String?, email: String?, mobileNo: String?, gender: String?,dob: String?
    ): String {
        val payload = getRequestObject()
        try {
            payload.put("verification_full_name", fullName)
            payload.put("verification_email", email)
            payload.put("verification_mobile_no", mobileNo)
            payload.put("verification_gender", gender)
            // This puts the birth date under the same date_of_birth key that the DOB sign-up uses,
            // while the other fields take verification_ prefixes.
            payload.put("date_of_birth", dob)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }
}
