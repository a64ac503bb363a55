package com.mobile.chito_paisa.account

import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.host.AppHost

/** The settings screen's "Check For Update" row answers with the message the code holds. */
class CheckForUpdateTest : AccountTest() {

    @Test
    fun checkForUpdateSaysTheAppIsUpToDate() {
        val settings = openSettings()
        settings.tapRow("Check For Update")
        AppHost.waitFor("the message") { settings.shows("Your app is up to date") }
        // The success page is a full-screen dialog.
        assertEquals(settings.window.decorView.width, org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.width)
    }
}
