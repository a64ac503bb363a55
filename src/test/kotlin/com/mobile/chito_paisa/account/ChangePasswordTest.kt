/*
 * Changes the signed-in account's password through the settings form and checks the password the
 * stub server stores for 9800000001. The success test then follows the app to the login screen,
 * where the old password must be refused and the new one must reach the dashboard. The failure
 * test checks that a wrong current password leaves the stored password unchanged.
 */
package com.mobile.chito_paisa.account

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.shows
import com.mobile.chito_paisa.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost

class ChangePasswordTest : AccountTest() {

    /**
     * apply returns the settings activity itself, so the form opened by the row tap is reached
     * through that same activity.
     */
    private fun openChangePassword() = openSettings().apply { tapRow("Change Password") }

    @Test
    fun changedPasswordSignsInAndTheOldOneNoLonger() {
        val settings = openChangePassword()
        settings.type(R.id.layout_oldpasswordET, "Secret@123")
        settings.type(R.id.layout_passwordET, "Fresh@4567")
        settings.type(R.id.layout_confirm_passwordET, "Fresh@4567")
        settings.click(R.id.btn_change_password)
        AppHost.waitFor("the success message") { settings.shows("Your password has been changed successfully.") }
        // The server record is read after the message appears, which proves the change reached the
        // server and not only the screen.
        assertEquals("Fresh@4567", server.accounts["9800000001"]!!.password)

        // Dismissing the success dialog is what leads to the login screen, and awaitStart on the
        // next line waits for that intent.
        clickInDialog(R.id.btn_success)
        val login = AppHost.launch(AppHost.awaitStart(AuthActivity::class.java))
        login.type(R.id.layout_emailET, "9800000001")
        login.type(R.id.layout_passwordET, "Secret@123")
        login.click(R.id.btn)
        AppHost.waitFor("the old password refused") { login.shows("Invalid mobile number or password") }
        // The same login activity is reused after the refusal, so only the password is retyped and
        // the mobile number typed before stays.
        login.type(R.id.layout_passwordET, "Fresh@4567")
        login.click(R.id.btn)
        AppHost.awaitStart(DashboardActivity::class.java)
    }

    @Test
    fun aWrongCurrentPasswordShowsTheServersMessage() {
        val settings = openChangePassword()
        settings.type(R.id.layout_oldpasswordET, "Wrong@1234")
        settings.type(R.id.layout_passwordET, "Fresh@4567")
        settings.type(R.id.layout_confirm_passwordET, "Fresh@4567")
        settings.click(R.id.btn_change_password)
        AppHost.waitFor("the server's message") { settings.shows("The current password is wrong") }
        assertEquals("Secret@123", server.accounts["9800000001"]!!.password)
    }
}
