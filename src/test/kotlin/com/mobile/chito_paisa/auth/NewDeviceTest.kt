/*
 * Signs in from a phone whose ANDROID_ID the server has not seen and checks the SMS verification
 * step. A JUnit rule sets the id before the test body runs, and signInFromNewPhone waits for both
 * the verification screen and a code on the server. One test lets the first code expire, resends,
 * and enters the new code, after which the device is added and the session stored. The other test
 * enters a wrong code, which is refused and stores nothing.
 */
package com.mobile.chito_paisa.auth

import android.app.Activity
import android.provider.Settings
import com.mobile.chito_paisa.AppTest
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.shows
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.type
import com.mobile.chito_paisa.customview.PinView
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import moc.spn.sbil.lellaw.session.AuthSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import stubs.host.AppHost

/** Signing in from a phone the server has not seen asks for the code the server sends by SMS. */
class NewDeviceTest : AppTest() {

    /** The phone's id is a new one from the start (a rule, so it holds before the app stores anything). */
    @get:Rule
    val newPhone = object : ExternalResource() {
        override fun before() {
            // "new-phone" is the value later looked for in the account's devices.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "new-phone")
        }
    }

    private fun signInFromNewPhone(): Activity {
        val screen = startReturning()
        screen.type(R.id.layout_emailET, "9800000001")
        screen.type(R.id.layout_passwordET, "Secret@123")
        screen.click(R.id.btn)
        // The screen may show before the server has issued a code, so both waits are needed before
        // a test reads lastOtp.
        AppHost.waitFor("the verification screen") { screen.shows("Check your Primary Phone") }
        AppHost.waitFor("the code to be sent") { server.lastOtp("9800000001") != null }
        return screen
    }

    @Test
    fun theCodeFromTheSmsVerifiesTheDeviceAndOpensTheDashboard() {
        val screen = signInFromNewPhone()
        AppHost.pass(120_000) // the code's two minutes run out
        assertTrue(screen.shows("Resend"))
        // After the expiry the resend button is tapped to ask for a fresh code.
        screen.click(R.id.resendBtn)
        AppHost.waitFor("the new code") { screen.shows("Your OTP code will expire in") }
        // Read after the resend, so the newest code is entered; the !! is absent, so a missing
        // code sets null text.
        screen.findViewById<PinView>(R.id.pinET).setText(server.lastOtp("9800000001"))
        screen.click(R.id.verifyBtn)

        AppHost.awaitStart(DashboardActivity::class.java)
        val account = server.accounts["9800000001"]!!
        assertTrue("new-phone" in account.devices)
        // The device is added and the session holds the account's current token.
        assertEquals(account.token, AuthSession(app).getToken())
    }

    @Test
    fun aWrongCodeShowsTheServersMessage() {
        val screen = signInFromNewPhone()
        // Chooses a code that can't match the real one: if the real code is "123456" the wrong one
        // is "654321", otherwise it is "123456".
        val wrong = if (server.lastOtp("9800000001") == "123456") "654321" else "123456"
        screen.findViewById<PinView>(R.id.pinET).setText(wrong)
        screen.click(R.id.verifyBtn)

        AppHost.waitFor("the server's answer") { screen.shows("The verification code is not valid") }
        // A refused code neither adds the device nor stores a token.
        assertFalse("new-phone" in server.accounts["9800000001"]!!.devices)
        assertEquals("", AuthSession(app).getToken())
    }
}
