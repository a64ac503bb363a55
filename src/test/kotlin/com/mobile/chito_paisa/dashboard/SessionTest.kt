/*
 * Checks the two ways a dashboard session ends: through the logout prompt shown on back, or
 * through idle time. Touches are sent to the activity as raw down and up events, and time is moved
 * on with AppHost.pass. signInShown then reads Robolectric's record of started activities to look
 * for the sign-in screen.
 */
package com.mobile.chito_paisa.dashboard

import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.shows
import moc.spn.sbil.lellaw.session.AuthSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost

class SessionTest : DashboardTestBase() {

    @Test
    fun backOnHomeAsksToLogOutAndOkSignsOut() {
        val home = openDashboard()
        // Back is sent as a down and up pair; the prompt's dismissBtn signs out, starts
        // AuthActivity and leaves the stored token empty.
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        AppHost.idle()
        assertTrue(home.shows("Are you sure you want to logout?"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dismissBtn).performClick()
        AppHost.awaitStart(AuthActivity::class.java)
        assertEquals("", AuthSession(app).getToken())
    }

    private fun touch(screen: DashboardActivity) {
        val now = SystemClock.uptimeMillis()
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    /**
     * Consumes every recorded start until none is left, so a later call sees only starts made
     * after this one.
     */
    private fun signInShown() = generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == AuthActivity::class.java.name }

    /** The server's session time is five minutes (GetUserDetail's session_time). */
    @Test
    fun aSessionIdleForItsTimeSignsTheUserOutAndTheNextSignInStaysSignedIn() {
        val home = openDashboard()
        drainStartedActivities()
        touch(home)
        AppHost.pass(4 * 60_000)
        touch(home) // a touch before the time is up keeps the session
        AppHost.pass(4 * 60_000)
        assertFalse(signInShown())
        assertTrue(AuthSession(app).getToken().isNotEmpty())

        // With a five-minute session: 4 minutes, a touch and 4 more minutes leave only 4 minutes
        // since the last touch, and this further 1 minute 2 seconds makes 5:02 of idle time, past
        // the limit.
        AppHost.pass(60_000 + 2_000)
        AppHost.launch(AppHost.awaitStart(AuthActivity::class.java))
        assertEquals("", AuthSession(app).getToken())

        // A fresh sign-in starts a new timer: a touch and then one idle minute must not sign out,
        // so the earlier timeout does not carry over.
        val again = openDashboard()
        drainStartedActivities()
        touch(again)
        AppHost.pass(60_000)
        assertFalse(signInShown())
        assertTrue(AuthSession(app).getToken().isNotEmpty() && again.shows("Sita Sharma"))
    }
}
