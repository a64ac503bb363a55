/*
 * Handles the OTP step of sign-up: RegisterViewModel verifies the code together with the name,
 * email and gender, and a successful response moves the fragment to its verified page. Resending
 * uses the five-argument form, which sends the date of birth as given. The two-argument resend is
 * left empty here.
 */
package com.mobile.chito_paisa.auth.activation

import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.auth.frags.ActivationFragment
import moc.spn.sbil.lellaw.auth.model.Resend
import moc.spn.sbil.lellaw.register.RegisterViewModel
import moc.spn.sbil.lellaw.register.model.RegisterVerification
import moc.spn.sbil.lellaw.utils.ModelProvider

abstract class SignUpVerification(fragment : ActivationFragment) : Activation(fragment) {

    /**
     * Obtained via ModelProvider for the fragment; it serves both verification and resend.
     */
    private val registerViewModel = ModelProvider.get(fragment, RegisterViewModel::class.java)

    override fun verifyCode(
        mobileNo: String,
        fullName: String,
        code: String,
        email: String,
        gender: String
    ) = registerViewModel.verify(
            mobileNo,
            fullName,
            code,
            email,
            gender,
            object : ApiResponse<RegisterVerification>(fragment.baseActivity){

                override fun onError(throwable : Throwable){
                    // Unlike the reset flow, this uses the one-argument form of handleError.
                    fragment.handleError(throwable.localizedMessage)
                }
                override fun onSuccess(data : RegisterVerification){

                    // Progress is dismissed for every response. When isSuccessful is false,
                    // nothing else happens and no message reaches handleError.
                    fragment.dismissProgress()
                    if (data.isSuccessful){
                        navigateNextPage()
                    }
                }
            }
        )

    override fun navigateNextPage() {
        fragment.navigateToVerifiedPage()
    }

    override fun resendCode(
        mobileNo: String,
        dob: String

    ) {
        //blank
            }
    override fun resendCode(
        mobileNo: String,
        fullName: String,
        email: String,
        gender: String,
        dob: String

    ) {
        // The view model takes fullName, email and mobileNo in that order, which differs from this
        // method's parameter order, so the arguments must not be passed in signature order.
        registerViewModel.resendVerificationCode(
            fullName,
            email,
            mobileNo,
            gender,
            dob,
            object : ApiResponse<Resend>(fragment.baseActivity){
                override fun onSuccess(data: Resend) {
                    fragment.resetUI(data.message)
                }

                override fun onError(throwable: Throwable) {
                    // Resend errors pass true to handleError, as in the reset flow.
                    fragment.handleError(throwable.localizedMessage, true)
                }

            }
        )
    }
}
