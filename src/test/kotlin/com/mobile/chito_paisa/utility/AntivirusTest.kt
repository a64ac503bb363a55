/*
 * Buys an antivirus plan through the utility screen and checks that the receipt carries the key
 * the stub server recorded in the payment row's pin field.
 */
package com.mobile.chito_paisa.utility

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.dashboard.tap
import com.mobile.chito_paisa.money.pick
import com.mobile.chito_paisa.services.utility.UtilityActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class AntivirusTest : UtilityTest() {

    @Test
    /** The product's own plans are offered (not another antivirus's). */
    fun anAntivirusPlanIsBoughtAndTheReceiptShowsItsKey() {
        val av = fromTile("Antivirus", UtilityActivity::class.java)
        av.tap("McAfee")
        av.onScreen { av.pick(av.window.decorView, R.id.antivirusPlanDropDown, "McAfee Total Protection 1 year") }
        av.click(R.id.btn)
        av.confirmAndPay()
        // Waits until 1500 has left the 5000.00 balance and the server's row holds a pin, because
        // the receipt is checked against that value.
        settle("the payment") { balance() == BigDecimal("3500.00") && lastRow().has("pin") }
        av.awaitReceipt(lastRow()["pin"].asString)
        assertEquals("McAfee", lastRow()["product_label"].asString)
    }
}
