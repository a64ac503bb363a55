/*
 * Resets a forgotten password with a mobile number and date of birth, then checks that only the
 * new password signs in. The second test asks for a reset code, backs out, and enters that same
 * code through the Activate link from the registration form. Both tests share setNewPassword and
 * the helpers from RegisterTest, and each finishes on the dashboard.
 */
package com.mobile.chito_paisa.auth

import com.mobile.chito_paisa.AppTest
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.shows
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.type
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost

// The code screen times its two minutes by the wall clock: instrumented, its clock is the device's, which AppHost.pass moves on.
class ResetPasswordTest : AppTest() {


    @Test
    fun resetAForgottenPasswordThenOnlyTheNewOneSignsIn() {
        val auth = startReturning()
        auth.click(R.id.resetBtn)
        auth.type(R.id.layout_mobile_emailET, "9800000002")
        auth.type(R.id.dobEt, "1988-06-02")
        auth.click(R.id.btn_reset)
        // Masking keeps the first three and last two digits: 9800000002 reads "980 ***** 02".
        AppHost.waitFor("the code screen") { auth.shows("Activation code has been send to (+977) 980 ***** 02") }

        AppHost.pass(120_000) // the code's two minutes run out
        auth.click(R.id.resendBtn)
        AppHost.waitFor("the new code") { auth.shows("Your OTP code will expire in") }
        // The code is read after the resend, so it is the newest one.
        auth.enterCode(server.lastOtp("9800000002")!!)
        auth.setNewPassword("Fresh@2024")
        // The server already holds the new password before the confirmation alert is dismissed.
        assertEquals("Fresh@2024", server.accounts["9800000002"]!!.password)

        tapOk() // back on the login screen
        // The old password must now be refused with the server's message; the tapOk after it
        // dismisses that alert before the second try.
        auth.signIn("9800000002", "Secret@123")
        AppHost.waitFor("the refusal") { auth.shows("Invalid mobile number or password") }
        tapOk()
        auth.signIn("9800000002", "Fresh@2024")
        AppHost.awaitStart(DashboardActivity::class.java)
    }

    @Test
    fun activateWithACodeAlreadyReceivedSetsANewPassword() {
        val auth = startReturning()
        auth.click(R.id.resetBtn) // a code asked for earlier, then left unused
        auth.type(R.id.layout_mobile_emailET, "9800000002")
        auth.type(R.id.dobEt, "1988-06-02")
        auth.click(R.id.btn_reset)
        AppHost.waitFor("the code screen") { auth.shows("Activation code has been send to") }
        auth.click(R.id.back_button) // back goes to the login screen

        // The activation screen is reached from the registration form, so the number is entered
        // there first.
        auth.tapLink(R.id.bottom_signup, "Register")
        auth.type(R.id.layout_mobileET, "9800000002")
        auth.tapLink(R.id.bottom_activation, "Activate")
        assertTrue(auth.shows("Enter Mobile number to send activation code."))
        // The code is the one issued by the reset request above, still unused.
        auth.enterCode(server.lastOtp("9800000002")!!)
        auth.setNewPassword("Fresh@2024")
        assertEquals("Fresh@2024", server.accounts["9800000002"]!!.password)
        tapOk()
        auth.signIn("9800000002", "Fresh@2024")
        AppHost.awaitStart(DashboardActivity::class.java)
    }

    private fun android.app.Activity.setNewPassword(password: String) {
        // "CONFIRM" marks the new-password screen, reached after a valid code.
        AppHost.waitFor("the new-password screen") { shows("CONFIRM") }
        type(R.id.layout_passwordET, password)
        type(R.id.layout_confirm_passwordET, password)
        click(R.id.btn_set_password)
        // Waits on the resource string rather than a literal, so the check follows the app's own
        // text.
        AppHost.waitFor("the confirmation") { shows(getString(R.string.success_message_reset)) }
    }
}
