/*
 * Bridges registration screens to RegisterRepo: each public method starts a coroutine in
 * viewModelScope and hands its arguments and the caller's OnNpsApiResult straight to one
 * repository call. Results come back only through those callbacks, never as return values or
 * observable state. setPin is the one method that steps in on a result: it wraps the callback so a
 * successful response is saved through AuthSession before the caller hears of it.
 */
package moc.spn.sbil.lellaw.register

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.auth.model.Resend
import moc.spn.sbil.lellaw.auth.model.User
import moc.spn.sbil.lellaw.register.model.Register
import moc.spn.sbil.lellaw.register.model.RegisterPassword
import moc.spn.sbil.lellaw.register.model.RegisterVerification
import moc.spn.sbil.lellaw.register.model.Signup
import moc.spn.sbil.lellaw.register.model.VerifyOTP
import moc.spn.sbil.lellaw.session.AuthSession

class RegisterViewModel(application: Application) : NpsViewModel(application) {

    /**
     * Built from the application context, so the repository never holds on to an Activity.
     */
    private val repo: RegisterRepo = RegisterRepo(application.applicationContext)


    fun setPassword(
        id: String,
        newPassword: String,
        confirmPassword: String,
        apiResult: OnNpsApiResult<RegisterPassword>
    ) {

        // Work launched in viewModelScope is cancelled when this ViewModel is cleared, so
        // apiResult may then never be called.
        viewModelScope.launch {

            repo.setPassword(id, newPassword, confirmPassword, apiResult)

        }

    }

    fun setPin(
        user: String,
        password: String,
        newPin: String,
        confirmPin: String,
        apiResult: OnNpsApiResult<User>
    ) {

        viewModelScope.launch {

            // The anonymous wrapper stands in for the caller's callback so that the session can be
            // stored on success.
            repo.setPin(user, newPin, confirmPin, object : OnNpsApiResult<User> {
                override fun onSuccess(data: User) {
                    // Only a response flagged isSuccessful is persisted, and then data.data must
                    // be non-null or the !! throws.
                    if (data.isSuccessful) {
                        // Persist the session token and encryption key before handing the result on
                        AuthSession(getApplication<Application>()).storeUser(data.data!!.token, data.data!!.encryption_key)
                    }

                    // Forwarded whether or not isSuccessful is true, and only after storeUser, so
                    // the caller sees an already stored session.
                    apiResult.onSuccess(data)
                }

                // The other three outcomes pass through unchanged.
                override fun onError(throwable: Throwable) {
                    apiResult.onError(throwable)
                }

                override fun onSessionExpired(message: String) {
                    apiResult.onSessionExpired(message)
                }

                override fun pendingTransaction(message: String) {
                    apiResult.pendingTransaction(message)
                }


            })

        }

    }

    /**
     * Differs from registerUser only in sending dob in place of referCode, and it calls a separate
     * repository method.
     */
    fun registerUserWithDOB(
        fullName: String,
        email: String,
        mobile: String,
        gender: String,
        dob: String,
        apiResult: OnNpsApiResult<Register>
    ) {

        viewModelScope.launch {

            repo.registerWithDOB(fullName, email, mobile, gender, dob, apiResult)

        }

    }

    fun registerUser(
        fullName: String,
        email: String,
        mobile: String,
        gender: String,
        referCode: String,
        apiResult: OnNpsApiResult<Register>
    ) {

        viewModelScope.launch {

            repo.register(fullName, email, mobile, gender, referCode, apiResult)

        }

    }

    /**
     * Takes the name as first, middle and last parts rather than one full name.
     */
    fun userRegistration(
        mobile: String,
        firstName: String,
        middleName: String,
        lastName: String,
        apiResult: OnNpsApiResult<Register>
    ) {

        viewModelScope.launch {

            repo.registerUser(mobile, firstName, middleName, lastName, apiResult)

        }

    }

    /**
     * Sends the OTP through the repository's signup call with just the mobile number.
     */
    fun sendOtp(mobile: String, apiResult: OnNpsApiResult<Signup>) {
        viewModelScope.launch {

            repo.signup(mobile, apiResult)

        }
    }

    fun verifyOtp(mobile: String, code: String, apiResult: OnNpsApiResult<VerifyOTP>) {
        viewModelScope.launch {

            repo.verifyOtp(mobile, code, apiResult)

        }
    }

    /**
     * Takes the same five fields as registerUserWithDOB, then calls resendVerification with them.
     */
    fun resendVerificationCode(
        fullName: String,
        emailAddress: String,
        mobileNo: String,
        gender: String,
        dob: String,
        apiResult: OnNpsApiResult<Resend>
    ) {

        viewModelScope.launch {

            repo.resendVerification(fullName, emailAddress, mobileNo, gender, dob, apiResult)

        }

    }

    /**
     * Sends the code together with the registration details, and the result arrives as a
     * RegisterVerification.
     */
    fun verify(
        mobileNo: String,
        fullName: String,
        code: String,
        email: String,
        gender: String,
        onNpsApiResult: OnNpsApiResult<RegisterVerification>
    ) {
        viewModelScope.launch {

            repo.verify(
                mobileNo,
                fullName,
                code,
                email,
                gender,
                onNpsApiResult
            )

        }
    }

}
