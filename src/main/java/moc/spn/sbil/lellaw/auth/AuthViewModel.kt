/*
 * Runs authentication, OTP, password-reset, logout and credential-change requests through
 * AuthRepo, each inside a coroutine launched in viewModelScope so the work is tied to this
 * ViewModel's lifetime. Some flows pass the caller's OnNpsApiResult straight to the repository.
 * Others wrap it in a local callback that updates on-device state before forwarding the result.
 * That state lives in AuthSession (token and encryption key) and BioSession (username and
 * mpinBio), and loginWithMpin later reads BioSession back to log in again.
 */
package moc.spn.sbil.lellaw.auth

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.auth.model.ForceChange
import moc.spn.sbil.lellaw.auth.model.Logout
import moc.spn.sbil.lellaw.auth.model.Resend
import moc.spn.sbil.lellaw.auth.model.Reset
import moc.spn.sbil.lellaw.auth.model.SetPassword
import moc.spn.sbil.lellaw.auth.model.User
import moc.spn.sbil.lellaw.change.model.ChangePassword
import moc.spn.sbil.lellaw.change.model.ChangePin
import moc.spn.sbil.lellaw.session.AuthSession
import moc.spn.sbil.lellaw.session.BioSession

class AuthViewModel(application: Application) : NpsViewModel(application) {

    /**
     * One repository per ViewModel, built from the application context so it does not hold a
     * reference to an Activity.
     */
    val loginRepo: AuthRepo = AuthRepo(application.applicationContext)

    /**
     * Replays the username and mpinBio last written to BioSession as the login password, with an
     * empty versionId. It depends on an earlier successful login, OTP validation or pin change
     * having stored those values.
     */
    fun loginWithMpin(apiResult: OnNpsApiResult<User>){
        val bioStore = BioSession(getApplication())
        // On success userLogin writes this same pair back into BioSession, so repeated pin logins
        // leave it unchanged.
        userLogin(bioStore.username, bioStore.mpinBio, "", apiResult)
    }

    fun login(username: String, password: String, versionId: String, apiResult: OnNpsApiResult<User>) {
        userLogin(username, password, versionId, apiResult)
    }

    /**
     * Wraps the caller's callback so session storage finishes before the caller is notified; error
     * and session-expiry results are forwarded unchanged.
     */
    private fun userLogin(username: String, password: String, versionId: String, apiResult: OnNpsApiResult<User>) {
        viewModelScope.launch {
            loginRepo.login(username, password, versionId, object : OnNpsApiResult<User>{
                override fun onSuccess(data: User) {
                    if (data.isSuccessful){
                        // If the server demands an mpin or password change, nothing is stored and
                        // the caller must finish the forced change first. For example,
                        // f_change_mpin=false with f_change_password=true skips both stores.
                        if (data.data?.f_change_mpin!! || data.data!!.f_change_password){
                            //Do nothing
                        }
                        else{
                            // A null token or key falls back to an empty string.
                            AuthSession(getApplication()).storeUser(data.data?.token?:"", data.data?.encryption_key?:"")
                            // Saves the exact credentials just used; loginWithMpin reads them back
                            // as username and mpinBio.
                            BioSession(getApplication()).store(username, password)
                        }
                    }
                    // Forwarded whether or not isSuccessful is true, so the caller must check the
                    // flag itself.
                    apiResult.onSuccess(data)
                }

                override fun onError(throwable: Throwable) {
                    apiResult.onError(throwable)
                }

                override fun onSessionExpired(message: String) {
                    apiResult.onSessionExpired(message)
                }

                // Pending-transaction notices from login are dropped and never reach the caller.
                override fun pendingTransaction(message: String) {
                    //Do nothing
                }
            })
        }
    }

    /**
     * The password is not sent to the repository; it is used only for the BioSession store after a
     * successful OTP check.
     */
    fun validateOTP(mobileNumber: String, password: String, otpCode: String, versionId: String, apiResult: OnNpsApiResult<User>){
        viewModelScope.launch {
            loginRepo.validateOTP(mobileNumber, otpCode, versionId, object : OnNpsApiResult<User> {
                override fun onSuccess(data: User) {
                    if (data.isSuccessful){
                        if (data.data!!.f_change_mpin || data.data!!.f_change_password){
                            //Do nothing
                        } else{
                            AuthSession(getApplication()).storeUser(data.data!!.token, data.data!!.encryption_key)
                        }
                        // Unlike userLogin, BioSession is written on every successful response,
                        // even when a password or mpin change is demanded.
                        BioSession(getApplication()).store(mobileNumber, password)
                    }
                    apiResult.onSuccess(data)
                }

                override fun onSessionExpired(message: String) {
                    apiResult.onSessionExpired(message)
                }

                override fun onError(throwable: Throwable) {
                    apiResult.onError(throwable)
                }

                override fun pendingTransaction(message: String) {
                    TODO("Not yet implemented")
                }
            })
        }
    }

    /**
     * This and the following request methods pass the caller's callback straight to the repository
     * and store nothing locally.
     */
    fun sendResendOTP(username: String, apiResult: OnNpsApiResult<Resend>){
        viewModelScope.launch {
            loginRepo.sendResendOTP(username, apiResult)
        }
    }

    fun resetPassword(phone: String, dob: String, apiResult: OnNpsApiResult<Reset>){
        viewModelScope.launch {
            loginRepo.resetPassword(phone, dob, apiResult)
        }
    }

    /**
     * Calls the repository's verificationCode with the code entered by the user.
     */
    fun verifyCode(username: String, code: String, apiResult: OnNpsApiResult<Reset>){
        viewModelScope.launch {
            loginRepo.verificationCode(username, code, apiResult)
        }
    }

    fun userSetPassword(username: String, newPassword: String,  confirmPassword: String, apiResult: OnNpsApiResult<SetPassword>){
        viewModelScope.launch {
            loginRepo.setPassword(username, newPassword, confirmPassword, apiResult)
        }
    }

    fun userResendOtp(username: String, dob: String, apiResult: OnNpsApiResult<Resend>){
        viewModelScope.launch {
            loginRepo.resendOTP(username, dob, apiResult)
        }
    }

    /**
     * Only onSuccess clears the local session; an error or session-expiry result leaves the stored
     * token in place.
     */
    fun logoutUser(result: OnNpsApiResult<Logout>){
        viewModelScope.launch {
            loginRepo.logout(object : OnNpsApiResult<Logout>{
                override fun onSuccess(data: Logout) {
                    // Clears AuthSession without checking the response content; BioSession is not
                    // touched, so loginWithMpin still has its stored credentials afterwards.
                    AuthSession(getApplication()).logout()
                    result.onSuccess(data)
                }

                override fun onSessionExpired(message: String) {
                    result.onSessionExpired(message)
                }

                override fun pendingTransaction(message: String) {
                    TODO("Not yet implemented")
                }

                override fun onError(throwable: Throwable) {
                    result.onError(throwable)
                }
            })
        }
    }

    fun userChangeLoginPassword(username: String, newPassword: String, confirmPassword: String, apiResult: OnNpsApiResult<ChangePassword>){
        viewModelScope.launch {
            loginRepo.loginChangePassword(username, newPassword, confirmPassword, apiResult)
        }
    }

    /**
     * The Paytime variant also sends the old password, which the plain variant does not take.
     */
    fun userChangeLoginPasswordPaytime(username: String, oldPassword: String, newPassword: String, confirmPassword: String, apiResult: OnNpsApiResult<ChangePassword>){
        viewModelScope.launch {
            loginRepo.loginChangePasswordPaytime(username, oldPassword, newPassword, confirmPassword, apiResult)
        }
    }

    /**
     * Overloads are told apart by argument count: three strings go to the plain pin change, four
     * to the Paytime one.
     */
    fun userChangeLoginPin(username: String, newPin: String, confirmPin: String, apiResult: OnNpsApiResult<ChangePin>){
        changeLoginPin(username, newPin, confirmPin, apiResult)
    }

    fun userChangeLoginPin(username: String, oldPassword: String, newPin: String, confirmPin: String, apiResult: OnNpsApiResult<ChangePin>){
        changeLoginPinPaytime(username, oldPassword, newPin, confirmPin, apiResult)
    }

    /**
     * Wraps the callback so a successful pin change also updates the stored mpin before the caller
     * is told.
     */
    private fun changeLoginPin(username: String, newPin: String, confirmPin: String, apiResult: OnNpsApiResult<ChangePin>){
        viewModelScope.launch {
            loginRepo.loginChangePin(username, newPin, confirmPin, object : OnNpsApiResult<ChangePin>{
                override fun onSuccess(data: ChangePin) {
                    if (data.isSuccessful){
                        // Only mpinBio changes; the username already in BioSession stays, so the
                        // next loginWithMpin sends the new pin.
                        BioSession(getApplication()).mpinBio = newPin
                    }
                    apiResult.onSuccess(data)
                }

                override fun onSessionExpired(message: String) {
                    apiResult.onSessionExpired(message)
                }

                override fun onError(throwable: Throwable) {
                    apiResult.onError(throwable)
                }

                override fun pendingTransaction(message: String) {
                    //Do nothing
                }
            })
        }
    }

    /**
     * Same flow as changeLoginPin, but it also sends oldPassword to the Paytime repository call.
     */
    private fun changeLoginPinPaytime(username: String, oldPassword: String, newPin: String, confirmPin: String, apiResult: OnNpsApiResult<ChangePin>){
        viewModelScope.launch {
            loginRepo.loginChangePinPaytime(username, oldPassword, newPin, confirmPin, object : OnNpsApiResult<ChangePin>{
                override fun onSuccess(data: ChangePin) {
                    if (data.isSuccessful){
                        BioSession(getApplication()).mpinBio = newPin
                    }
                    apiResult.onSuccess(data)
                }

                override fun onSessionExpired(message: String) {
                    apiResult.onSessionExpired(message)
                }

                override fun onError(throwable: Throwable) {
                    apiResult.onError(throwable)
                }

                override fun pendingTransaction(message: String) {
                    //Do nothing
                }
            })
        }
    }

    /**
     * Forwards all seven fields, current and new values for both password and pin, to forceChange.
     */
    fun userForceChange(
        username: String,
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
        currentPin: String,
        newPin: String,
        confirmPin: String,
        apiResult: OnNpsApiResult<ForceChange>){
        forceChange(username, currentPassword, newPassword, confirmPassword, currentPin, newPin, confirmPin, apiResult)
    }

    private fun forceChange(
        username: String,
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
        currentPin: String,
        newPin: String,
        confirmPin: String,
        apiResult: OnNpsApiResult<ForceChange>){
        viewModelScope.launch {
            // Wraps the callback in the same way as the pin-change methods, so local state is
            // updated before the caller is notified.
            loginRepo.forceChange(username, currentPassword, newPassword, confirmPassword, currentPin, newPin, confirmPin, object : OnNpsApiResult<ForceChange>{
                override fun onSuccess(data: ForceChange) {
                    if (data.isSuccessful){
                        // Only the new pin is saved; the new password is not written to BioSession
                        // or AuthSession here.
                        BioSession(getApplication()).mpinBio = newPin
                    }
                    apiResult.onSuccess(data)
                }

                override fun onSessionExpired(message: String) {
                    apiResult.onSessionExpired(message)
                }

                override fun onError(throwable: Throwable) {
                    apiResult.onError(throwable)
                }

                // Pending-transaction notices from the forced change are ignored, as they are for
                // login.
                override fun pendingTransaction(message: String) {
                    //Do nothing
                }
            })
        }
    }
}
