/*
 * Opens the dashboard through DashboardTestBase's sign-in and checks how it handles empty and
 * failing answers. One test checks the empty statement and notifications, one checks a filter that
 * matches nothing, and one checks a token the server has dropped. settle polls each condition
 * while the clock moves, and showsExactly compares whole texts of shown views.
 */
package com.mobile.chito_paisa.dashboard

import android.view.View
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.notificationView.NotificationViewActivity
import com.mobile.chito_paisa.shows
import moc.spn.sbil.lellaw.session.AuthSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost

/** The empty and failing answers the dashboard jobs meet. */
class DashboardErrorsTest : DashboardTestBase() {

    @Test
    fun aUserWithoutTransactionsOrNotificationsSeesTheEmptyViews() {
        // This account is expected to have no transactions and no notifications.
        val home = openDashboard("9800000002")
        home.click(R.id.navigation_statement)
        settle("the empty statement") { home.findViewById<View>(R.id.emptyFragment).visibility == View.VISIBLE }
        // With no transactions the filter control is hidden.
        assertEquals(View.GONE, home.findViewById<View>(R.id.filter).visibility)
        assertTrue(home.showsExactly("Nothing here yet"))

        home.click(R.id.navigation_home)
        // The user's name marks the home screen as drawn again.
        settle("the home screen") { home.showsExactly("Ram Thapa") }
        home.click(R.id.notification)
        // awaitStart gives the intent, and launch builds the notifications activity from it.
        val notifications = AppHost.launch(AppHost.awaitStart(NotificationViewActivity::class.java))
        settle("the empty notifications") { notifications.showsExactly("Nothing here yet") }
        // The edit control is hidden when there are no notifications.
        assertEquals(View.GONE, notifications.findViewById<View>(R.id.edit).visibility)
    }

    @Test
    fun aFilterThatMatchesNothingShowsTheServersMessage() {
        val statement = openDashboard()
        statement.click(R.id.navigation_statement)
        settle("the statement") { statement.showsExactly("Wallet Transfer") }
        // Filters on a date range that matches no transaction, after the list has loaded.
        StatementTest.filter(statement, null, null, "10/01/2026", "10/31/2026")
        settle("the server's message") { statement.shows("No transactions found") }
    }

    @Test
    fun aSessionTheServerNoLongerKnowsEndsAtTheNextResume() {
        val home = openDashboard()
        // Dropping the token on the server makes the app's stored session unknown to it.
        server.accounts["9800000001"]!!.token = null
        // Leaving and returning runs the dashboard's resume, where the session is checked.
        AppHost.leaveAndReturn(home)
        settle("the session alert") { home.shows("Session has expired") }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dismissBtn).performClick()
        // Dismissing the alert leads back to the sign-in screen, and the stored token must be
        // cleared.
        AppHost.awaitStart(AuthActivity::class.java)
        assertEquals("", AuthSession(app).getToken())
    }
}
