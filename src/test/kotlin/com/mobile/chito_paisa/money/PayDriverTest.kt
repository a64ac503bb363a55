/*
 * Pays a ride-hailing merchant account from its home tile. The first test makes a due payment with
 * a typed amount and checks the receipt's timestamp format and the merchant's balance. The second
 * makes a subscription payment whose amount comes from the chosen plan. It checks how the chosen
 * type looks and the debited plan amount.
 */
package com.mobile.chito_paisa.money

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.dashboard.shownViews
import com.mobile.chito_paisa.dashboard.tap
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost
import java.math.BigDecimal

class PayDriverTest : MoneyTest() {

    @Test
    fun payAPathaoDriverAccountFromTheTopMenu() {
        val pay = startFromHome("Pathao")
        // The payment types and the account name come from the server, so the wait covers both
        // before the form is filled.
        AppHost.waitFor("the payment types and the account's name") { pay.shows("Name: Pathao Nepal") }
        assertTrue(pay.shows("Driver Pay") && pay.shows("Due payment") && pay.shows("Subscription"))
        pay.fill(R.id.layout_amountET, "1500")
        pay.fill(R.id.layout_remarksET, "Ride dues")
        pay.click(R.id.btn_send_request)
        AppHost.waitFor("the confirm screen") { pay.shows("Transfer Details") }
        assertTrue(pay.shows("(9801000001) ") && pay.shows("Pathao due payment done by"))
        pay.click(R.id.confirm_button)
        pay.enterMpin("1234")
        AppHost.waitFor("the receipt") { pay.shows("Balance transferred to Pathao Nepal (9801000001)") }
        // the receipt's Date & Time row reads the transaction's time
        assertTrue(AppHost.screen(pay).any { it.matches(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) })

        // 1500 moves from the payer's 5000.00 to the merchant, leaving 3500.00.
        assertEquals(BigDecimal("3500.00"), server.accounts["9800000001"]!!.balance)
        assertEquals(BigDecimal("1500.00"), server.merchants["9801000001"]!!.balance)
    }

    @Test
    fun aSubscriptionPaysThePlanChosenInTheDropdown() {
        val pay = startFromHome("Pathao")
        AppHost.waitFor("the payment types") { pay.shows("Subscription") }
        pay.tap("Subscription")
        // Each type is found as the shown TextView whose text equals its label.
        val (due, subscription) = listOf("Due payment", "Subscription").map { type -> shownViews(pay).first { it is TextView && it.text == type } }
        // Reads the solid colour of the view's current background state; the cast expects a
        // GradientDrawable.
        fun fill(view: View) = (view.background.current as GradientDrawable).color!!.defaultColor
        assertTrue(subscription.isSelected && fill(subscription) != fill(due))
        // each type's word reads on its fill, chosen or not
        assertTrue(listOf(due, subscription).all { ColorUtils.calculateContrast((it as TextView).currentTextColor, fill(it)) >= 4.5 })
        // No amount is typed; the plan picked here sets the 565.00 on the confirm screen, and
        // 5000.00 − 565.00 = 4435.00.
        pay.choose(R.id.pathaoRiderPaymentDropdown, "Weekly NPR 565")
        pay.fill(R.id.layout_remarksET, "Weekly plan")
        pay.click(R.id.btn_send_request)
        AppHost.waitFor("the confirm screen") { pay.shows("Transfer Details") }
        assertTrue(pay.shows("NPR 565.00"))
        pay.click(R.id.confirm_button)
        pay.enterMpin("1234")
        AppHost.waitFor("the receipt") { pay.shows("Balance transferred to Pathao Nepal (9801000001)") }
        assertEquals(BigDecimal("4435.00"), server.accounts["9800000001"]!!.balance)
    }
}
