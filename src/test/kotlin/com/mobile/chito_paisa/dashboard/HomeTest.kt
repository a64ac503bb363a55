/*
 * Drives the dashboard's home screen end to end against the test server held by DashboardTestBase.
 * Each test opens the dashboard for an account and acts on it through taps, clicks, raw touch
 * events and leaving and returning. It then checks what is shown, which activity AppHost records
 * as started, and what the session or the server now holds. Loads from the server finish after the
 * action, so checks wait through settle or AppHost.waitFor with a described condition. The
 * products helper reads the product list a tile hands to its screen, pullDown fakes a
 * swipe-to-refresh gesture, and the findNavController extension at the end reads the bottom
 * navigation's current destination.
 */
package com.mobile.chito_paisa.dashboard

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.allServices.AllServicesActivity
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.customview.KycView
import com.mobile.chito_paisa.dashboard.frags.offer.OffersDialogFragment
import com.mobile.chito_paisa.featureProduct.loadfund.LoadFundActivity
import com.mobile.chito_paisa.featureProduct.transaction.SendRequestActivity
import com.mobile.chito_paisa.featureProduct.transaction.TransactionType
import com.mobile.chito_paisa.featureProduct.transfer.TransferActivity
import com.mobile.chito_paisa.notificationView.NotificationViewActivity
import com.mobile.chito_paisa.services.bookings.BookingActivity
import com.mobile.chito_paisa.services.service.topup.TopupActivity
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.shows
import java.math.BigDecimal
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.device.ShadowDeviceSettings
import stubs.host.AppHost

class HomeTest : DashboardTestBase() {

    /**
     * Reads the services a tile passed to its screen under PRODUCT_LIST and keeps only their
     * labels, in list order; the !! fails the test at once if a screen was started without that
     * extra.
     */
    private fun products(intent: android.content.Intent) =
        intent.getParcelableArrayListExtra<Services.Data>("PRODUCT_LIST")!!.map { it.product_label }

    @Test
    fun homeShowsTheUserTheServersMenusAndStartsEachTilesScreen() {
        val home = openDashboard()
        // The balance starts masked as XXXX.XX; the real figure appears only after the toggle is
        // clicked, as the end of this test and the balance test show.
        assertTrue(home.shows("Sita Sharma") && home.shows("NPR XXXX.XX"))
        // The notification badge starts hidden for this account.
        assertEquals(View.GONE, home.findViewById<View>(R.id.notification_badge).visibility)
        // The top menu and the tiles arrive from the server after the screen opens, so the taps
        // below must wait for both labels first.
        settle("the server's top menu and the tiles") { home.showsExactly("Bank Transfer") && home.showsExactly("Airlines") }

        home.tap("Load Fund")
        AppHost.awaitStart(LoadFundActivity::class.java)
        home.tap("Send / Request")
        // This tile and the next both open SendRequestActivity and differ only by the selectedType
        // extra, TRANSFER here and PATHAO for the next.
        assertEquals(TransactionType.TRANSFER, AppHost.awaitStart(SendRequestActivity::class.java).getSerializableExtra("selectedType"))
        home.tap("Pathao")
        assertEquals(TransactionType.PATHAO, AppHost.awaitStart(SendRequestActivity::class.java).getSerializableExtra("selectedType"))
        home.tap("Bank Transfer")
        AppHost.awaitStart(TransferActivity::class.java)

        home.tap("Topup")
        // Each service tile hands its screen only its own products, in the listed order: three for
        // the top-up tile and one each for the utility and booking tiles below.
        assertEquals(listOf("NTC Prepaid", "NTC Postpaid", "Ncell Prepaid"), products(AppHost.awaitStart(TopupActivity::class.java)))
        home.tap("Electricity")
        assertEquals(listOf("NEA Electricity"), products(AppHost.awaitStart(UtilityActivity::class.java)))
        home.tap("Cable Car")
        assertEquals(listOf("Manakamana Ticket Service"), products(AppHost.awaitStart(UtilityActivity::class.java)))
        home.tap("Airlines")
        assertEquals(listOf("Domestic Air Ticketing"), products(AppHost.awaitStart(BookingActivity::class.java)))

        // the balance on the server changes; a pull on the home list reloads it
        server.accounts["9800000001"]!!.balance = BigDecimal("6250.75")
        // The check below reads the stored balance rather than the screen, because the shown
        // figure stays masked until the toggle is clicked.
        pullDown(home.findViewById(R.id.refresh))
        settle("the refreshed balance") { UserSession(app).getUserBalance() == "6250.75" }
        home.click(R.id.toggle)
        // The 6250.75 from the server is shown with a thousands separator and two decimals, as NPR
        // 6,250.75.
        assertTrue(home.shows("NPR 6,250.75"))
    }

    @Test
    fun aTapOnTheKycBannerOpensTheKycFormAndItsCloseHidesIt() {
        // The test opens the second test account, for which the KYC banner appears.
        val home = openDashboard("9800000002")
        settle("the KYC banner") { home.showsExactly("Verify your account") }
        home.tap("Verify your account")
        AppHost.awaitStart(com.mobile.chito_paisa.kyc.KycActivity::class.java)

        // Exactly one KycView must be on screen and its close view must exist; single() and !!
        // fail the test otherwise.
        val close = shownViews(home).filterIsInstance<KycView>().single().close!!
        // performClick works even on a zero-size view, so the size is checked separately to show
        // that a user could actually reach the close.
        assertTrue("the close has a size to tap", close.width > 0 && close.height > 0)
        close.performClick()
        settle("the banner to go") { !home.showsExactly("Verify your account") }
    }

    @Test
    fun resumingRefreshesTheSessionAndSendsThePushToken() {
        val home = openDashboard()
        server.accounts["9800000001"]!!.balance = BigDecimal("4100.00")
        // Leaving and returning runs the activity's resume path; the server balance was changed
        // just before, so a stored 4100.00 shows the session was fetched again rather than kept.
        AppHost.leaveAndReturn(home)
        settle("the refreshed session") { UserSession(app).getUserBalance() == "4100.00" }
        // the token Play services gave Firebase reaches the server for this device
        settle("UpdateDeviceToken") { server.deviceTokens["9800000001"]?.get(ShadowDeviceSettings.DEVICE_ID)?.startsWith("push-") == true }
        assertTrue(home.shows("Sita Sharma"))
    }

    @Test
    fun trendingOffersPopUpOnceWithTheAlertOffers() {
        val home = openDashboard()
        // The offers dialog is already added when the dashboard opens, and single() requires
        // exactly one of it.
        val offers = home.supportFragmentManager.fragments.filterIsInstance<OffersDialogFragment>().single()
        val pages = offers.requireView().findViewById<ViewPager2>(R.id.viewPager2)
        // Two alert offers give two pager pages, and the tab indicator is visible for them.
        assertEquals(2, pages.adapter!!.itemCount)
        assertEquals(View.VISIBLE, offers.requireView().findViewById<View>(R.id.intoTabLayout).visibility)
        // The first offer's picture comes from the server.
        AppHost.waitFor("the offer's picture") { (pages.getChildAt(0) as RecyclerView).getChildAt(0)?.findViewById<ImageView>(R.id.offerImageView)?.drawable != null }
        offers.requireView().findViewById<View>(R.id.close).performClick()
        AppHost.idle()
        // After the close and a round trip through the background, no dialog fragment is added
        // again, so the offers pop up only once per opening.
        AppHost.leaveAndReturn(home)
        assertTrue(home.supportFragmentManager.fragments.none { it is DialogFragment && it.isAdded })
    }

    @Test
    fun balanceShowsAndHidesTheNameOpensTheProfileAndTheBellTheNotifications() {
        val home = openDashboard()
        // The toggle flips between the real balance, 5000.00 for this account shown as NPR
        // 5,000.00, and the masked text, so two clicks bring it back to where it started.
        home.click(R.id.toggle)
        assertTrue(home.shows("NPR 5,000.00"))
        home.click(R.id.toggle)
        assertTrue(home.shows("NPR XXXX.XX") && !home.shows("NPR 5,000.00"))

        // Clicking the name switches the dashboard's navigation to the profile destination, and
        // clicking the home item switches it back.
        home.click(R.id.username)
        assertEquals(R.id.navigation_profile, home.findNavController().currentDestination!!.id)
        home.click(R.id.navigation_home)
        settle("the home screen") { home.showsExactly("Sita Sharma") }
        // A stored unread count of 2 is reset to "0" when the bell opens the notification screen.
        UserSession(app).putString("notification_count", "2")
        home.click(R.id.notification)
        AppHost.awaitStart(NotificationViewActivity::class.java)
        assertEquals("0", UserSession(app).getString("notification_count"))
    }

    @Test
    fun allServicesListsTheCatalogueSearchesItAndOpensAFoundService() {
        val home = openDashboard()
        settle("the utility section") { home.showsExactly("See all") }
        home.tap("See all")
        val all = AppHost.launch(AppHost.awaitStart(AllServicesActivity::class.java))
        settle("the services") { all.showsExactly("NEA Electricity") }
        val list = all.findViewById<RecyclerView>(R.id.recyclerview_services)
        // The catalogue holds 37 entries; the search text filters the same adapter down to the 2
        // whose names match, and the non-matching electricity entry disappears.
        assertEquals(37, list.adapter!!.itemCount)
        all.findViewById<android.widget.EditText>(R.id.search_service).setText("ncell")
        AppHost.idle()
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue(all.showsExactly("Ncell Prepaid") && all.showsExactly("Ncell Data Pack"))
        assertFalse(all.showsExactly("NEA Electricity"))

        // a found service opens the screen of its kind's home tile, with that product alone
        fun open(search: String, label: String, screen: Class<out android.app.Activity>): android.app.Activity {
            all.findViewById<android.widget.EditText>(R.id.search_service).setText(search)
            AppHost.idle()
            all.tap(label)
            return AppHost.launch(AppHost.awaitStart(screen)).also { assertEquals(listOf(label), products(it.intent)) }
        }
        // The title follows the kind of the found service: the mobile result and the landline
        // result both open TopupActivity, but with different titles.
        assertTrue(open("ncell", "Ncell Prepaid", TopupActivity::class.java).showsExactly("Top Up"))
        assertTrue(open("landline", "NT Landline", TopupActivity::class.java).showsExactly("Landline"))
        val nea = open("nea", "NEA Electricity", UtilityActivity::class.java)
        assertTrue(nea.showsExactly("Electricity"))
        nea.tap("NEA Electricity")
        // Choosing the product inside the utility screen makes the layout_sc_number field shown.
        assertTrue(nea.findViewById<View>(R.id.layout_sc_number).isShown)
    }

    /** The user pulls the list down from its top and lets go. */
    private fun pullDown(view: SwipeRefreshLayout) {
        // Every event keeps the down time taken here, as the events of one gesture must; only the
        // event time moves on.
        val start = SystemClock.uptimeMillis()
        fun event(action: Int, y: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 50f, y, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10f))
        // Ten moves, from y 60 to y 600 in steps of 60, drag the finger far below its start at y
        // 10, so the gesture is a pull and not a tap.
        for (y in 60..600 step 60) view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, y.toFloat()))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 600f))
        // The spinner then animates into place, and the view's end of animation makes the layout report
        // the pull. Robolectric runs the animation but never tells the view it ended: that is done here.
        AppHost.pass(500)
        // mCircleView is a private field of SwipeRefreshLayout and is reached by reflection; if
        // the library renames it, getDeclaredField throws NoSuchFieldException and the test fails
        // here.
        val spinner = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(view) as View
        // onAnimationEnd is a protected method of View, so it too is invoked reflectively, on the
        // spinner.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        AppHost.idle()
    }
}

/**
 * Finds the NavController of the dashboard_host_fragment container; Navigation.findNavController
 * throws IllegalStateException if none is set there.
 */
private fun com.mobile.chito_paisa.dashboard.activity.DashboardActivity.findNavController() =
    androidx.navigation.Navigation.findNavController(this, R.id.dashboard_host_fragment)
