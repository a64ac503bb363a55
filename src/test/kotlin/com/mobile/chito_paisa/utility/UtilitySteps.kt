package com.mobile.chito_paisa.utility

import android.app.Activity
import android.view.View
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.dashboard.DashboardTestBase
import com.mobile.chito_paisa.dashboard.rowWith
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.dashboard.showsExactly
import com.mobile.chito_paisa.dashboard.tap
import com.mobile.chito_paisa.money.choose
import com.mobile.chito_paisa.money.enterMpin
import com.mobile.chito_paisa.money.fill
import com.mobile.chito_paisa.money.pick
import com.mobile.chito_paisa.shows
import stubs.host.AppHost
import java.math.BigDecimal

/** Utility jobs start on the home screen of a signed-in user, from the tile of the service. */
abstract class UtilityTest : DashboardTestBase() {

    /** Signs in, taps the home tile and follows it to the screen it starts. */
    protected fun fromTile(tile: String, screen: Class<out Activity>, mobile: String = "9800000001"): Activity {
        val home = openDashboard(mobile)
        settle("the tiles") { home.showsExactly(tile) }
        home.tap(tile)
        return AppHost.launch(AppHost.awaitStart(screen))
    }

    /** Taps the product in the utility grid, scrolling to it. */
    protected fun Activity.product(label: String) {
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewUtilities).rowWith(label).performClick()
        AppHost.idle()
    }

    /** Picks the row in the first list picker on the screen (one the screen built without an id). */
    protected fun Activity.pickIn(row: String) = pick(window.decorView, unnamed<com.mobile.chito_paisa.customview.DSLFormView>(), row)

    /** Chooses the option in the first dropdown on the screen, once it shows. */
    protected fun Activity.chooseIn(option: String) = choose(unnamed<com.mobile.chito_paisa.customview.DropdownFormView>(), option)

    /** Types the amount into the amount field the detail screen builds, once it shows. */
    protected fun Activity.typeAmount(amount: String) = fill(unnamed<com.mobile.chito_paisa.customview.AmountTextFormView>(), amount)

    /** The id of the first shown view of the type, given one if the screen built it without. */
    protected inline fun <reified V : View> Activity.unnamed(): Int {
        var view: V? = null
        settle("a ${V::class.simpleName}") { view = com.mobile.chito_paisa.dashboard.shownViews(this).filterIsInstance<V>().firstOrNull(); view != null }
        if (view!!.id == View.NO_ID) view!!.id = View.generateViewId()
        return view!!.id
    }

    /** On the confirm screen: waits for the server's charges, confirms, enters the MPIN and waits for the receipt. */
    protected fun Activity.confirmAndPay(mpin: String = "1234") {
        confirm()
        enterMpin(mpin)
    }

    protected fun Activity.confirm() {
        onScreen { settle("the charges") { findViewById<View>(R.id.confirm_button)?.isEnabled == true } }
        click(R.id.confirm_button)
    }

    protected fun Activity.awaitReceipt(vararg texts: String) = onScreen {
        settle("the receipt showing ${texts.toList()}") { shows("Transaction Id") && texts.all { shows(it) } }
    }

    /** Runs the step; if it fails, prints what the screen shows. */
    protected fun <T> Activity.onScreen(step: () -> T): T =
        try { step() } catch (e: AssertionError) { println("SCREEN " + AppHost.screen(this)); throw e }

    protected fun balance(mobile: String = "9800000001"): BigDecimal = server.accounts[mobile]!!.balance

    protected fun lastRow(mobile: String = "9800000001") = server.accounts[mobile]!!.transactions.last()
}
