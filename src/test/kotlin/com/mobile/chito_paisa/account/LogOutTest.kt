/*
 * Logs out from the profile through the confirmation dialog, then checks the login intent's task
 * flags, the cleared token and the login screen the intent opens.
 */
package com.mobile.chito_paisa.account

import android.content.Intent
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.shows
import moc.spn.sbil.lellaw.session.AuthSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost

class LogOutTest : AccountTest() {

    @Test
    fun logOutForgetsTheSessionAndOpensTheLoginScreen() {
        val profile = openProfile()
        profile.tapRow("Log out")
        assertTrue(profile.shows("Are you sure you want to logout?"))
        clickInDialog(R.id.dismissBtn)

        val intent = AppHost.awaitStart(AuthActivity::class.java)
        // Masking with the two flags checks that both are set and ignores any other flags.
        // Clearing the task keeps Back from returning to the signed-in screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Once the session is forgotten, the token reads back as an empty string.
        assertEquals("", AuthSession(app).getToken())
        val login = AppHost.launch(intent)
        assertTrue(login.shows("Login"))
    }
}
