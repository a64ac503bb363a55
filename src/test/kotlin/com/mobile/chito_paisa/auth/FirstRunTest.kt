/*
 * Starts the app from its launcher intent, steps through the splash and its slides, and checks
 * that both the last slide's button and the skip button lead to the sign-in screen of
 * AuthActivity.
 */
package com.mobile.chito_paisa.auth

import com.mobile.chito_paisa.AppTest
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.shows
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.splash.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost

class FirstRunTest : AppTest() {

    @Test
    fun splashThenFourSlidesThenTheSignInEntry() {
        val splash = AppHost.launch(AppHost.launcherIntent())
        assertTrue(splash is SplashActivity)
        // Moves the clock past the splash before any slide button is looked for.
        AppHost.pass(1500)
        assertTrue(splash.shows("NEXT"))
        // Three taps go from the first slide to the fourth, whose button reads "GET STARTED"; a
        // fourth tap leaves the slides.
        repeat(3) { splash.click(R.id.btn) }
        assertTrue(splash.shows("GET STARTED"))
        splash.click(R.id.btn)

        val signIn = AppHost.awaitStart(AuthActivity::class.java)
        // The default is true, so the check passes only if the intent carries isSignUp set
        // explicitly to false.
        assertFalse(signIn.getBooleanExtra("isSignUp", true))
        // awaitStart gives the intent; launching it shows the sign-in form with its mobile field.
        assertTrue(AppHost.launch(signIn).findViewById<android.view.View>(R.id.layout_emailET).isShown)
    }

    @Test
    fun skipLeavesTheSlidesAtOnce() {
        val splash = AppHost.launch(AppHost.launcherIntent())
        AppHost.pass(1500)
        splash.click(R.id.skip)
        assertEquals(AuthActivity::class.java.name, AppHost.awaitStart(AuthActivity::class.java).component!!.className)
    }
}
