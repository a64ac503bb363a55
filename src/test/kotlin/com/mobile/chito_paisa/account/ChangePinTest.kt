/*
 * Changes the transaction M-PIN from settings and checks the M-PIN the stub server stores for
 * 9800000001. The second test makes two attempts on one form. A confirm mismatch is caught on the
 * screen without waiting, then a wrong password is sent to the server. Neither attempt may move
 * the stored M-PIN off 1234.
 */
package com.mobile.chito_paisa.account

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.shows
import com.mobile.chito_paisa.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost

class ChangePinTest : AccountTest() {

    private fun openChangePin() = openSettings().apply { tapRow("Change Transaction PIN") }

    @Test
    fun theNewMpinIsTheOnePaymentsTake() {
        val settings = openChangePin()
        settings.type(R.id.layout_passwordET, "Secret@123")
        settings.type(R.id.layout_pinET, "8642")
        settings.type(R.id.layout_confirm_pinET, "8642")
        settings.click(R.id.btn_change_pin)
        AppHost.waitFor("the success message") { settings.shows("M-Pin changed successfully.") }
        assertEquals("8642", server.accounts["9800000001"]!!.mpin)

        clickInDialog(R.id.btn_success)
        // Closing the success dialog leads to the authentication screen, so the test waits for
        // that start.
        AppHost.awaitStart(AuthActivity::class.java)
    }

    @Test
    fun aWrongPasswordOrMismatchedPinsChangeNothing() {
        val settings = openChangePin()
        settings.type(R.id.layout_passwordET, "Secret@123")
        settings.type(R.id.layout_pinET, "8642")
        settings.type(R.id.layout_confirm_pinET, "8643")
        settings.click(R.id.btn_change_pin)
        // No wait is needed here, because the mismatch message is already showing right after the
        // click, before any server reply.
        assertTrue(settings.shows("Confirm M-Pin did not match"))

        settings.type(R.id.layout_passwordET, "Wrong@1234")
        // Only the password and confirm fields are retyped, and the new-PIN field keeps 8642. This
        // time the pins match, so the request reaches the server and the password check decides.
        settings.type(R.id.layout_confirm_pinET, "8642")
        settings.click(R.id.btn_change_pin)
        AppHost.waitFor("the server's message") { settings.shows("The password is wrong") }
        assertEquals("1234", server.accounts["9800000001"]!!.mpin)
    }
}
