/*
 * Pays another wallet user from the home screen's Customer tile. The mobile number is looked up to
 * a masked name, the transfer is confirmed with the MPIN, and both accounts' balances are checked
 * on the server.
 */
package com.mobile.chito_paisa.money

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost
import java.math.BigDecimal

class PayCustomerTest : MoneyTest() {

    @Test
    fun payACustomerByMobileNumberFromTheTopMenu() {
        val pay = startFromHome("Customer")
        assertTrue(pay.shows("User Fund Transfer"))
        pay.fill(R.id.layout_mobileET, "9800000002")
        // The name appears only after the lookup returns, so the wait comes before the amount is
        // filled.
        AppHost.waitFor("the customer's name") { pay.shows("Name: Ra* Thapa") }
        pay.fill(R.id.layout_amountET, "250")
        pay.fill(R.id.layout_remarksET, "Groceries")
        pay.click(R.id.btn_send_request)
        AppHost.waitFor("the confirm screen") { pay.shows("Transfer Details") }
        assertTrue(pay.shows("Amount sent to 9800000002"))
        pay.click(R.id.confirm_button)
        pay.enterMpin("1234")
        AppHost.waitFor("the receipt") { pay.shows("Balance transferred to Ram Thapa (9800000002)") }

        // The 250 sent leaves the payer's 5000.00 at 4750.00 and reaches the payee in full, with
        // no charge.
        assertEquals(BigDecimal("4750.00"), server.accounts["9800000001"]!!.balance)
        assertEquals(BigDecimal("1750.00"), server.accounts["9800000002"]!!.balance)
    }
}
