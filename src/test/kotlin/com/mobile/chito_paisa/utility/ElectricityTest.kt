/*
 * Enquires NEA electricity bills and pays them through the utility screen. enquire fills the
 * counter, SC number and consumer id, submits, and returns the same activity. The tests then wait
 * for the bill, pay it and compare balances. toggle and amountField reach views the screen builds
 * without fixed ids.
 */
package com.mobile.chito_paisa.utility

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.dashboard.showsExactly
import com.mobile.chito_paisa.dashboard.tap
import com.mobile.chito_paisa.money.fill
import com.mobile.chito_paisa.money.pick
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.host.AppHost
import java.math.BigDecimal

class ElectricityTest : UtilityTest() {

    /**
     * apply runs the steps on the launched activity and returns it, so callers keep hold of the
     * screen.
     */
    private fun enquire(customerId: String) = fromTile("Electricity", UtilityActivity::class.java).apply {
        tap("NEA Electricity")
        onScreen { pick(window.decorView, R.id.layout_counter, "Kathmandu (Ratnapark)") }
        fill(R.id.layout_sc_number, "023.04.001")
        fill(R.id.layout_consumer_id, customerId)
        click(R.id.btn)
    }

    @Test
    fun theBillIsShownWithItsDuesAndPaidInFullButNotBelowTheTotalDue() {
        val nea = enquire("012345")
        nea.onScreen { settle("the bill") { nea.shows("Hari Prasad Koirala") } }
        nea.tap("Bill Details")
        // Bill Details expands the dues' month, amount and due date, and Hide Detail collapses
        // them again.
        nea.onScreen { assertTrue(nea.showsExactly("Kartik 2083") && nea.showsExactly("990.00") && nea.showsExactly("Due Date")) }
        nea.tap("Hide Detail")
        nea.onScreen { assertTrue(!nea.showsExactly("Due Date")) }

        // With Pay Advance on, the amount is typed. 1000 is below the total due, so confirming is
        // refused with a toast and nothing is charged.
        nea.toggle("Pay Advance")
        amountField(nea).setValue(".") // a lone point on the way is no amount, and no crash
        AppHost.pass(1500)
        amountField(nea).setValue("1000")
        AppHost.pass(1500)
        nea.confirm()
        assertEquals("Amount should be more than Total Due Amount", ShadowToast.getTextOfLatestToast())
        assertEquals(BigDecimal("5000.00"), balance())

        // Turning Pay Advance off again pays the bill in full: 5000.00 less 3145.00 is 1855.00.
        nea.toggle("Pay Advance")
        AppHost.pass(1500)
        nea.confirmAndPay()
        nea.awaitReceipt("012345")
        assertEquals(BigDecimal("3145.00"), balance())
    }

    @Test
    fun aBillDueWithPaisaIsPaidInFull() {
        // This customer's due has paisa in it, so 5000.00 less 3144.50 is 1855.50.
        val nea = enquire("012346")
        nea.onScreen { settle("the bill") { nea.shows("Sita Devi Shrestha") } }
        AppHost.pass(1500)
        nea.confirmAndPay()
        nea.awaitReceipt("012346")
        assertEquals(BigDecimal("3144.50"), balance()) // the due and the charge of 5.00
    }

    @Test
    fun anUnknownCustomerGetsTheServersError() {
        val nea = enquire("999999")
        // The enquiry itself is refused, so the test ends at the server's message.
        nea.onScreen { settle("the refusal") { nea.shows("No record found for the given customer") } }
    }

    private fun android.app.Activity.toggle(text: String) {
        // Finds the checkbox by its label among the shown views and clicks it. first() fails the
        // test if no such checkbox shows.
        com.mobile.chito_paisa.dashboard.shownViews(this).filterIsInstance<android.widget.CheckBox>().first { it.text == text }.performClick()
        AppHost.idle()
    }

    private fun amountField(activity: android.app.Activity): AmountTextFormView {
        // Searches depth-first from the given view down through each ViewGroup's children and
        // returns the first AmountTextFormView. The !! below fails the test when there is none.
        fun find(v: android.view.View): AmountTextFormView? = v as? AmountTextFormView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)!!
    }
}
