/*
 * Opens Contact us from the profile and waits for the server's contact rows. It then taps the
 * Website row's event view and reads the next started activity from the application shadow. That
 * activity must be a view intent for the site address.
 */
package com.mobile.chito_paisa.account

import android.content.Intent
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.host.AppHost

class ContactUsTest : AccountTest() {

    @Test
    fun theProfileListsTheServersContactsAndOpensTheWebsite() {
        val profile = openProfile()
        profile.tapRow("Contact us")
        AppHost.waitFor("the contact rows") { profile.shows("Customer care") }
        assertTrue(profile.shows("Call us") && profile.shows("Write to us") && profile.shows("Visit us") && profile.shows("Toll free"))

        // The tap targets the row's child with id event; that view's click is what starts the
        // intent checked below.
        profile.tapRow("Website", R.id.event)
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://chhitopaisa.example", browser.dataString)
    }
}
