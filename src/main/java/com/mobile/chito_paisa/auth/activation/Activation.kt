/*
 * Defines what an OTP screen strategy must do for its ActivationFragment: verify a code, resend
 * one, and move to the next page once verification succeeds.
 */
package com.mobile.chito_paisa.auth.activation

import com.mobile.chito_paisa.auth.frags.ActivationFragment

abstract class Activation (val fragment: ActivationFragment) {

    /**
     * Verify OTP code
     *
     * **/
    abstract fun verifyCode(mobileNo : String,
                            fullName : String,
                            code : String,
                            email : String,
                            gender : String)

    abstract fun navigateNextPage()

    /**
     * Send back OTP code
     *
     * **/
    abstract fun resendCode(mobileNo: String,
                            fullName: String,
                            email: String,
                            gender: String,
                            dob: String)
    /**
     * Two-argument resend used by the reset flow; sign-up uses the five-argument form.
     */
    abstract fun resendCode(mobileNo: String,
                            dob: String)
}
