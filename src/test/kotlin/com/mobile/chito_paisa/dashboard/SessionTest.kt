package com.mobile.chito_paisa.dashboard

import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.shows
import moc.spn.sbil.lellaw.session.AuthSession
import moc.spn.sbil.lellaw.session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost

class SessionTest : DashboardTestBase() {

    @Test
    fun backOnHomeAsksToLogOutAndOkSignsOut() {
        val home = openDashboard()
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        AppHost.idle()
        assertTrue(home.shows("Are you sure you want to logout?"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dismissBtn).performClick()
        AppHost.awaitStart(AuthActivity::class.java)
        assertEquals("", AuthSession(app).getToken())
    }

    @Test
    fun theSessionTimerRunsOutMarksTheSessionExpiredAndNothingElseHappens() {
        val home = openDashboard()
        val token = AuthSession(app).getToken()
        drainStartedActivities()
        val now = SystemClock.uptimeMillis()
        home.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        home.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertEquals("0", UserSession(app).getString("expired"))

        // the timer's length is never set, so it runs out at its first tick, a second later
        AppHost.pass(1500)
        assertEquals("1", UserSession(app).getString("expired"))
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "FINISHED" })
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(token, AuthSession(app).getToken())
        assertTrue(home.shows("Sita Sharma"))
    }
}
