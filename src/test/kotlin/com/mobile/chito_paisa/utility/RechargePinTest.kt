/*
 * Buys a 500 NTC recharge pin and checks that the receipt shows the pin, serial and expiry the
 * stub server recorded for the purchase.
 */
package com.mobile.chito_paisa.utility

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.dashboard.tap
import com.mobile.chito_paisa.money.pick
import com.mobile.chito_paisa.services.utility.UtilityActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class RechargePinTest : UtilityTest() {

    @Test
    fun aRechargePinIsBoughtAndTheReceiptShowsTheVoucherTheServerIssued() {
        val rc = fromTile("Recharge Pin", UtilityActivity::class.java)
        rc.tap("NTC Recharge Pin (RCPIN)")
        rc.onScreen { rc.pick(rc.window.decorView, R.id.amountDropdown, "NPR 500") }
        rc.click(R.id.btnProceed)
        rc.confirmAndPay()
        val voucher = lastRowAfterPayment()
        rc.awaitReceipt(voucher["pin"].asString, voucher["serial"].asString, voucher["expiry"].asString)
        assertEquals(BigDecimal("4500.00"), balance())
    }

    /**
     * Waits until money has left the 5000.00 balance and the newest row carries an expiry, then
     * returns that row. This way the voucher fields are read only once the server has recorded
     * them.
     */
    private fun lastRowAfterPayment() = com.mobile.chito_paisa.dashboard.settle("the payment") { balance() < BigDecimal("5000.00") && lastRow().has("expiry") }.let { lastRow() }
}
