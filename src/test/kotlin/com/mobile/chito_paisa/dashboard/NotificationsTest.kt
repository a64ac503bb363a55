/*
 * Exercises the notification screen, push handling and notification-driven launches against the
 * test server's account data. Most tests open the dashboard, click its bell and launch the
 * NotificationViewActivity that click starts. Rows are found by their subject text and their
 * buttons clicked, and the server's stored notifications are then checked through answered or
 * their count. Push messages are handed straight to the app's messaging service with handleIntent,
 * after which the session values, badge, banner and posted system notification are checked. The
 * last tests start activities with extras and check which screen each start leads to.
 */
package com.mobile.chito_paisa.dashboard

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.appServices.MyService
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.featureProduct.transaction.SendRequestActivity
import com.mobile.chito_paisa.notificationView.NotificationViewActivity
import com.mobile.chito_paisa.shows
import java.math.BigDecimal
import moc.spn.sbil.lellaw.session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.host.AppHost

class NotificationsTest : DashboardTestBase() {

    /**
     * Goes through the home screen so that the dashboard's own bell click starts the notification
     * screen, then launches the intent it started.
     */
    private fun openNotifications(mobile: String = "9800000001"): android.app.Activity {
        val home = openDashboard(mobile)
        home.click(R.id.notification)
        return AppHost.launch(AppHost.awaitStart(NotificationViewActivity::class.java))
    }

    /**
     * True once the server has marked the notification with this id as answered; it always reads
     * the default account, and single() fails if that account holds zero or several notifications
     * with the id.
     */
    private fun answered(id: String) = server.accounts["9800000001"]!!.notifications.single { it["notification_id"].asString == id }["events"].asBoolean

    private fun list(notifications: android.app.Activity) = notifications.findViewById<RecyclerView>(R.id.notificationList)

    /**
     * The first text of each row is its subject.
     */
    private fun subjects(notifications: android.app.Activity) = list(notifications).rowTexts().map { it.first() }

    @Test
    fun aFundRequestIsRejectedOrAccepted() {
        val notifications = openNotifications()
        // The default account holds four notifications, two fund requests, a received fund and an
        // offer, listed in that order.
        settle("the notifications") { list(notifications).adapter!!.itemCount == 4 }
        assertEquals(listOf("Fund request from Ram Thapa", "Fund request from Hari Karki", "Fund received", "Dashain offer"), subjects(notifications))

        // Rejecting answers the request on the server, and once the list reloads that row no
        // longer offers Reject.
        list(notifications).rowWith("Fund request from Hari Karki").findViewById<View>(R.id.btn_reject).performClick()
        settle("the request answered") { answered("n-1002") }
        settle("the list reloaded") { "Reject" !in texts(list(notifications).rowWith("Fund request from Hari Karki")) }

        list(notifications).rowWith("Fund request from Ram Thapa").findViewById<View>(R.id.btn_accept).performClick()
        val send = AppHost.awaitStart(SendRequestActivity::class.java)
        // Accepting has already marked the request answered when the payment screen starts, with
        // no wait, and it passes the requested amount, the requester's number and the
        // Balance_Request type as extras.
        assertTrue(answered("n-1001"))
        assertEquals("500.00", send.getStringExtra("amt"))
        assertEquals("9800000002", send.getStringExtra("subscriber_no"))
        assertEquals("Balance_Request", send.getStringExtra("type"))
    }

    @Test
    fun checkedNotificationsAreDeleted() {
        val notifications = openNotifications()
        settle("the notifications") { list(notifications).adapter!!.itemCount == 4 }
        // The first edit click enters selection mode with a DELETE label; the second removes the
        // checked rows from the list at once, while the server's deletion follows later, hence the
        // wait.
        notifications.click(R.id.edit)
        assertTrue(notifications.showsExactly("DELETE"))
        list(notifications).rowWith("Dashain offer").findViewById<CheckBox>(R.id.checkbox).performClick()
        list(notifications).rowWith("Fund received").findViewById<CheckBox>(R.id.checkbox).performClick()
        notifications.click(R.id.edit)
        assertEquals(listOf("Fund request from Ram Thapa", "Fund request from Hari Karki"), subjects(notifications))
        settle("the server to delete them") { server.accounts["9800000001"]!!.notifications.size == 2 }
        // Only the two fund requests, n-1001 and n-1002, are left on the server, in their original
        // order.
        assertEquals(listOf("n-1001", "n-1002"), server.accounts["9800000001"]!!.notifications.map { it["notification_id"].asString })
    }

    @Test
    fun aFundRequestNotificationOpenedOnTheDashboardOpensThePaymentFilledIn() {
        openDashboard()
        // Starting the dashboard again with a fund request's extras forwards to
        // SendRequestActivity, which shows the requester's name partly masked.
        AppHost.launch(Intent(app, DashboardActivity::class.java)
            .putExtra("type", "Balance_Request").putExtra("amt", "500.00").putExtra("subscriber_no", "9800000002"))
        val pay = AppHost.launch(AppHost.awaitStart(SendRequestActivity::class.java))
        AppHost.waitFor("the requester's name") { pay.shows("Name: Ra* Thapa") }
        // The amount and number must appear as filled-in values; on failure, the message carries
        // AppHost's dump of the screen.
        assertTrue(AppHost.screen(pay).toString(), pay.shows("[500.00]") && pay.shows("[9800000002]"))
    }

    @Test
    fun aPushMessageUpdatesTheBalanceTheKycAndTheBadgeAndIsShown() {
        val home = openDashboard("9800000002")
        settle("the KYC banner") { home.showsExactly("Verify your account") }
        val ram = server.accounts["9800000002"]!!
        // The server balance is raised by 250.00 and the push carries it as available_balance; the
        // 1750.00 checked below is that value, stored as sent.
        ram.balance += BigDecimal("250.00")

        // as Firebase delivers a data message to the app's messaging service
        val push = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "0:1700000000000001")
            .putExtra("notification_type", "KYC_Transaction")
            .putExtra("notification_subject", "KYC verified")
            .putExtra("notification_body", "Dear user,Your KYC has been Approved")
            .putExtra("available_balance", ram.balance.toPlainString())
        // The service is built by Robolectric and handed the intent directly; idle then lets the
        // work it posted run.
        Robolectric.buildService(MyService::class.java).create().get().handleIntent(push)
        AppHost.idle()

        assertEquals("1750.00", UserSession(app).getUserBalance())
        // A KYC_Transaction push stores "a" under KEY_KYC, sets the badge to 1 and removes the
        // banner from the open home screen.
        assertEquals("a", UserSession(app).getString("KEY_KYC"))
        assertEquals("1", home.findViewById<android.widget.TextView>(R.id.notification_badge).text.toString())
        settle("the banner to go") { !home.showsExactly("Verify your account") }
        // Exactly one system notification is posted, titled with the notification_subject.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("KYC verified", shown.extras.getString(android.app.Notification.EXTRA_TITLE))
        home.click(R.id.toggle)
        assertTrue(home.shows("NPR 1,750.00"))
    }

    @Test
    fun aKycPushWhoseBodyHasNoCommaIsStoredAndShown() {
        // No dashboard is open, no balance is sent, and unlike the earlier push this body has no
        // comma; the whole body must still become the notification text, and KEY_KYC must still be
        // set.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "0:1700000000000002")
            .putExtra("notification_type", "KYC_Transaction")
            .putExtra("notification_subject", "KYC verified")
            .putExtra("notification_body", "Your KYC has been Approved")
        Robolectric.buildService(MyService::class.java).create().get().handleIntent(push)
        AppHost.idle()

        assertEquals("a", UserSession(app).getString("KEY_KYC"))
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your KYC has been Approved", shown.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun theStartWithASessionOpensTheDashboardAndWithANotificationTheNotifications() {
        // A first sign-in leaves a session, so after every activity is finished the launcher
        // intent alone reaches the dashboard.
        openDashboard()
        AppHost.finishAll()
        // Earlier recorded starts are drained before each launch, so the awaited start belongs to
        // that launch.
        drainStartedActivities()
        AppHost.launch(AppHost.launcherIntent())
        AppHost.awaitStart(DashboardActivity::class.java)

        AppHost.finishAll()
        drainStartedActivities()
        // The same launcher intent with a notification_type extra leads to the notification screen
        // instead.
        AppHost.launch(AppHost.launcherIntent().putExtra("notification_type", "Balance_Request"))
        AppHost.awaitStart(NotificationViewActivity::class.java)
    }
}
