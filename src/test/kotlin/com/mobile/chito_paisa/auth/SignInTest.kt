/*
 * Signs in with a mobile number and password and checks the stored session. It also checks that an
 * empty password is refused, that a wrong password shows the server's message, and that the
 * contact sheet lists the server's rows over an opaque background.
 */
package com.mobile.chito_paisa.auth

import android.graphics.PixelFormat
import android.view.View
import com.mobile.chito_paisa.AppTest
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.shows
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.type
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import moc.spn.sbil.lellaw.session.AuthSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost

class SignInTest : AppTest() {

    @Test
    fun logInWithMobileAndPasswordStoresTheSessionAndOpensTheDashboard() {
        val login = startReturning()
        assertTrue(login is AuthActivity)
        login.type(R.id.layout_emailET, "9800000001")
        login.type(R.id.layout_passwordET, "Secret@123")
        login.click(R.id.btn)

        AppHost.awaitStart(DashboardActivity::class.java)
        // The stored token must equal the server account's token, not just be non-empty.
        assertEquals(server.accounts["9800000001"]!!.token, AuthSession(app).getToken())
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndAnEmptyFieldIsRefused() {
        val login = startReturning()
        login.type(R.id.layout_emailET, "9800000001")
        // The password is still empty here; "Required" is checked right after the click without
        // waiting.
        login.click(R.id.btn)
        assertTrue(login.shows("Required"))

        login.type(R.id.layout_passwordET, "Wrong@1234")
        login.click(R.id.btn)
        // A wrong password gets the server's message and leaves the stored token empty.
        AppHost.waitFor("the server's message") { login.shows("Invalid mobile number or password") }
        assertEquals("", AuthSession(app).getToken())
    }

    @Test
    fun contactUsListsTheServersRows() {
        val login = startReturning()
        login.click(R.id.contact_us)
        // The rows come from the server, so the test waits for them before checking the other
        // labels.
        AppHost.waitFor("the contact rows") { login.shows("Customer care") }
        assertTrue(login.shows("Call us") && login.shows("Write to us") && login.shows("Website"))
        // the sheet draws an opaque background, so its rows don't mix with the sign-in form below
        val sheet = ShadowDialog.getLatestDialog().findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // let turns a missing background into false, so the sheet fails the check both with no
        // background and with a translucent one.
        assertTrue(sheet.background.let { it != null && it.opacity == PixelFormat.OPAQUE })
    }
}
