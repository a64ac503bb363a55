/*
 * Makes one transfer of 1,500 to 9800000002 through the send screen, then opens Limits from the
 * same dashboard. The Send Money block's figures are checked against that payment. AppHost.screen
 * flattens the screen text into a list, which is cut from the Send Money title up to the Bank
 * Transfer title, so the expected values depend on that order.
 */
package com.mobile.chito_paisa.account

import android.content.Intent
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.featureProduct.transaction.SendRequestActivity
import com.mobile.chito_paisa.featureProduct.transaction.TransactionType
import com.mobile.chito_paisa.limits.LimitsActivity
import com.mobile.chito_paisa.money.enterMpin
import com.mobile.chito_paisa.money.fill
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost

class LimitsTest : AccountTest() {

    @Test
    fun eachTypeShowsItsMaximaAndWhatTheDaysPaymentsLeave() {
        // Kept so the Limits row can be tapped on it after the transfer screens are done.
        val dashboard = openProfile()
        // The user sends 1,500 (the home screen's Send Money tile).
        val send = AppHost.launch(Intent(app, SendRequestActivity::class.java).putExtra("selectedType", TransactionType.TRANSFER))
        send.fill(R.id.layout_mobileET, "9800000002")
        // Waits for the name looked up from the receiver's number before the rest of the form is
        // filled.
        AppHost.waitFor("the receiver's name") { send.shows("Name: ") }
        send.choose(R.id.layout_purposeET, "Bill Sharing")
        send.fill(R.id.layout_amountET, "1500")
        send.fill(R.id.layout_remarksET, "Rent")
        send.click(R.id.btn_send_request)
        AppHost.waitFor("the confirm screen") { send.shows("Transfer Details") }
        send.click(R.id.confirm_button)
        send.enterMpin("1234")
        AppHost.waitFor("the receipt") { send.shows("Balance transferred to Ram Thapa") }

        dashboard.tapRow("Limits")
        val limits = AppHost.launch(AppHost.awaitStart(LimitsActivity::class.java))
        AppHost.waitFor("the limits") { limits.shows("Send Money") }
        // dropWhile keeps the list from the Send Money title onward, and takeWhile stops before
        // the Bank Transfer title, leaving only the Send Money block.
        val sendMoney = AppHost.screen(limits).dropWhile { it != "Send Money" }.takeWhile { it != "Bank Transfer" }
        // per transaction; today: payments left, amount left, most payments, most amount, payments made, amount paid
        assertEquals(listOf("NPR 25,000.00", "9", "NPR 48,500.00", "10", "NPR 50,000.00", "1", "NPR 1,500.00"), sendMoney.drop(1) - setOf("Daily", "Monthly"))
        // only the first type starts open: a tap on another's title opens it
        limits.tapRow("Bank Transfer", R.id.title_layout)
        // The Bank Transfer figures only appear after its title is tapped.
        assertTrue(limits.shows("NPR 100,000.00"))
    }
}
