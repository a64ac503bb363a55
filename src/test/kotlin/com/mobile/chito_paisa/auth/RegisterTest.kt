/*
 * Registers a new wallet through the sign-up screens of the AuthActivity that startReturning
 * opens: the form, the SMS code with one resend, the password, then the MPIN. It then signs in
 * with the new password. Two more tests check that a registered number and a wrong code are
 * refused. The internal extension helpers at the end (tapLink, fillRegistration, enterCode,
 * signIn, tapOk) are shared with other tests such as the reset tests. Each helper that changes the
 * screen ends with AppHost.idle, so the next step sees the result.
 */
package com.mobile.chito_paisa.auth

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.mobile.chito_paisa.AppTest
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.shows
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.type
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.PinView
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost

// The code screen times its two minutes by the wall clock: instrumented, its clock is the device's, which AppHost.pass moves on.
class RegisterTest : AppTest() {


    @Test
    fun registerANewWalletThenSignInWithItsPassword() {
        val auth = startReturning()
        auth.tapLink(R.id.bottom_signup, "Register")
        auth.fillRegistration("Gita Rai", "9811122233")
        auth.click(R.id.btn_register)
        // The number is masked to its first three and last two digits: 9811122233 reads "981 *****
        // 33".
        AppHost.waitFor("the code screen") { auth.shows("Activation code has been send to (+977) 981 ***** 33") }

        AppHost.pass(120_000) // the code's two minutes run out
        assertTrue(auth.shows("Resend"))
        auth.click(R.id.resendBtn)
        AppHost.waitFor("the new code") { auth.shows("Your OTP code will expire in") }
        // The !! fails the test if no code was sent after the resend.
        auth.enterCode(server.lastOtp("9811122233")!!)
        AppHost.waitFor("the verified screen") { auth.shows("OTP verified") }
        auth.click(R.id.btn_success)

        auth.type(R.id.layout_passwordET, "Wallet@2024")
        auth.type(R.id.layout_confirm_passwordET, "Wallet@2024")
        auth.click(R.id.btn_set_password)
        AppHost.waitFor("the M-Pin screen") { auth.shows("Set pin") }
        auth.type(R.id.layout_pinET, "4321")
        auth.type(R.id.layout_confirm_pinET, "4321")
        auth.click(R.id.btn_set_pin)
        AppHost.waitFor("the welcome") { auth.shows("Your registration is successful") }
        // Compared as one list so a mismatch shows all three values; the date is the one
        // fillRegistration always enters.
        server.accounts["9811122233"]!!.run { assertEquals(listOf("Gita Rai", "1995-03-20", "4321"), listOf(name, dob, mpin)) }

        // Dismissing the welcome alert starts the login activity followed below.
        tapOk()
        val login = AppHost.followStartedActivity()!!
        login.signIn("9811122233", "Wallet@2024")
        AppHost.awaitStart(DashboardActivity::class.java)
    }

    // ---- the error paths sign-up rests on ----

    @Test
    fun aMobileNumberAlreadyRegisteredIsRefusedWithTheServersMessage() {
        val auth = startReturning()
        auth.tapLink(R.id.bottom_signup, "Register")
        auth.fillRegistration("Sita Sharma", "9800000001")
        auth.click(R.id.btn_register)
        AppHost.waitFor("the refusal") { auth.shows("This mobile number is already registered") }
        // The existing account keeps its own email, so the refused registration did not overwrite
        // it.
        assertEquals("sita@example.com", server.accounts["9800000001"]!!.email)
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val auth = startReturning()
        auth.tapLink(R.id.bottom_signup, "Register")
        auth.fillRegistration("Gita Rai", "9811122233")
        auth.click(R.id.btn_register)
        AppHost.waitFor("the code screen") { auth.shows("Activation code has been send to") }
        // Chooses a code that differs from the one the server sent: "111111" if the real code is
        // "000000", otherwise "000000".
        auth.enterCode(if (server.lastOtp("9811122233") == "000000") "111111" else "000000")
        AppHost.waitFor("the refusal") { auth.shows("The verification code is not valid") }
        assertFalse(auth.shows("OTP verified"))
        // A refused code creates no account.
        assertFalse(server.accounts.containsKey("9811122233"))
    }
}



/** Taps the link in the text view that shows this word, as a finger on it would. */
internal fun Activity.tapLink(id: Int, word: String) {
    val view = findViewById<TextView>(id)
    // The cast throws if the view's text carries no spans.
    val text = view.text as Spanned
    // single throws if no clickable span, or more than one, covers exactly the word, so an
    // ambiguous link fails loudly.
    text.getSpans(0, text.length, ClickableSpan::class.java)
        .single { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == word }
        .onClick(view)
    AppHost.idle()
}

internal fun Activity.fillRegistration(name: String, mobile: String) {
    // Fields are filled through setValue. The email and date of birth are the same for every call,
    // and the happy path checks the date afterwards.
    findViewById<EditTextFormView>(R.id.layout_fullnameET).setValue(name)
    findViewById<EditTextFormView>(R.id.layout_mobileET).setValue(mobile)
    findViewById<EditTextFormView>(R.id.layout_emailET).setValue("gita@example.com")
    findViewById<EditTextFormView>(R.id.dobEt).setValue("1995-03-20")
    findViewById<View>(R.id.radio_button_female).performClick()
    findViewById<View>(R.id.checkbox).performClick()
    // The register button must be enabled only after every field, the gender and the checkbox are
    // set.
    assertTrue(findViewById<View>(R.id.btn_register).isEnabled)
}

internal fun Activity.enterCode(code: String) {
    findViewById<PinView>(R.id.pinET).setText(code)
    // Checked before the click, so a code the screen won't take fails here instead of the click
    // doing nothing.
    assertTrue(findViewById<View>(R.id.btn).isEnabled)
    findViewById<View>(R.id.btn).performClick()
    AppHost.idle()
}

internal fun Activity.signIn(mobile: String, password: String) {
    findViewById<EditTextFormView>(R.id.layout_emailET).setValue(mobile)
    findViewById<EditTextFormView>(R.id.layout_passwordET).setValue(password)
    findViewById<View>(R.id.btn).performClick()
    AppHost.idle()
}

/** Taps "Ok" on the alert the app shows last. */
internal fun tapOk() {
    // Acts on the most recent dialog only; if it has no dismissBtn, findViewById returns null and
    // the click throws.
    ShadowDialog.getLatestDialog().findViewById<View>(R.id.dismissBtn).performClick()
    AppHost.idle()
}
