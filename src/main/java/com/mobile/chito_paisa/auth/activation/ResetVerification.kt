/*
 * Handles the OTP step of a reset flow: AuthViewModel checks the code, and a successful response
 * moves the fragment to the password screen. Resending sends only the mobile number and the date
 * of birth as a long. Results and errors return to the ActivationFragment, whose progress and
 * error display the callbacks drive.
 */
package com.mobile.chito_paisa.auth.activation

import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.auth.frags.ActivationFragment
import com.mobile.chito_paisa.utils.DateUtils
import moc.spn.sbil.lellaw.auth.AuthViewModel
import moc.spn.sbil.lellaw.auth.model.Reset
import moc.spn.sbil.lellaw.auth.model.Resend
import moc.spn.sbil.lellaw.utils.ModelProvider

abstract class ResetVerification(fragment : ActivationFragment) : Activation(fragment){

    /**
     * Model obtained for the fragment through ModelProvider; both verification and resend go
     * through it.
     */
    private val userViewModel = ModelProvider.get(fragment, AuthViewModel::class.java)

    override fun resendCode(
        mobileNo : String,
        fullName: String,
        email: String,
        gender : String,
        dob: String) {
        // BLANK
    }

    /**
     * Only the mobile number and the code are sent; fullName, email and gender are ignored in this
     * flow.
     */
    override fun verifyCode(
        mobileNo: String,
        fullName: String,
        code : String,
        email: String,
        gender: String) =

        userViewModel.verifyCode(
            mobileNo, code,
            object : ApiResponse<Reset>(fragment.baseActivity){

                override fun onError(throwable : Throwable){
                    // Verification errors pass false as the second argument to handleError, while
                    // resend errors pass true.
                    fragment.handleError(throwable.localizedMessage, false)
                }

                override fun onSuccess(data : Reset){

                    // The password screen opens only when the response reports success; any other
                    // response shows its message.
                    if (data.isSuccessful){

                        // Progress is dismissed only on the success branch; other responses go
                        // straight to handleError.
                        fragment.dismissProgress()
                        if (data.isSuccessful){
                            navigateNextPage()
                        }
                    } else {
                        fragment.handleError(data.message, false)
                    }
                }
            }
        )

    override fun navigateNextPage() {

        fragment.navigateToPasswordFragment()
    }

    override fun resendCode(mobileNo: String, dob: String) {
        // dob is converted with DateUtils.convertDateToLong before the request, so the model
        // receives a long rather than the entered text.
        val date  = DateUtils.convertDateToLong(dob)
        userViewModel.userResendOtp(mobileNo,date,object :ApiResponse<Resend>(fragment.baseActivity){
            override fun onSuccess(data: Resend) {
                // On resend success the fragment's UI is reset with the message from the response.
                fragment.resetUI(data.message)
            }

            override fun onError(throwable: Throwable) {
                fragment.handleError(throwable.localizedMessage, true)
            }
        })
    }
}
