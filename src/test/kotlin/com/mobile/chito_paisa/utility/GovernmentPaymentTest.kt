/*
 * Pays two kinds of government dues from the Government Payment tile. One is an IRD revenue
 * voucher entered by EBP number and amount. The other is a traffic fine looked up by its chit.
 * Each test waits for the server's lookup to show on screen before it confirms and pays.
 */
package com.mobile.chito_paisa.utility

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.dashboard.tap
import com.mobile.chito_paisa.money.fill
import com.mobile.chito_paisa.money.pick
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class GovernmentPaymentTest : UtilityTest() {

    @Test
    fun aRevenueVoucherIsCheckedAndPaid() {
        val gov = fromTile("Government Payment", UtilityActivity::class.java)
        gov.tap("Government Revenue (IRD)")
        gov.fill(R.id.ebp_number, "EBP-8812")
        gov.fill(R.id.voucher_amount_view, "2500")
        gov.click(R.id.submit_button)
        // The voucher's taxpayer, office and EBP number come back from the server's check.
        gov.onScreen { settle("the voucher") { gov.shows("Gita Traders") && gov.shows("IRO Kathmandu") && gov.shows("EBP-8812") } }
        gov.confirmAndPay()
        gov.awaitReceipt("Government Revenue (IRD) - Bill payment successful for NPR 2,500.00")
        // The 2500 voucher is taken out of 5000.00.
        assertEquals(BigDecimal("2500.00"), balance())
    }

    @Test
    fun aTrafficFineIsFoundByItsChitAndPaid() {
        val gov = fromTile("Government Payment", UtilityActivity::class.java)
        gov.tap("Traffic Fine")
        val form = gov.window.decorView
        // Picked in this order: fiscal year, then province, then district, each from its own list.
        gov.onScreen {
            gov.pick(form, R.id.fiscalYear, "2082/83")
            gov.pick(form, R.id.province, "Bagmati")
            gov.pick(form, R.id.district, "Lalitpur")
        }
        gov.fill(R.id.chitNo, "CH-4471")
        gov.click(R.id.btn)
        gov.onScreen { settle("the chit") { gov.shows("Ram Thapa") && gov.shows("Wrong-side driving") } }
        gov.confirmAndPay()
        gov.awaitReceipt("CH-4471")
        // 5000.00 less 4000.00 means 1000 was paid for the fine.
        assertEquals(BigDecimal("4000.00"), balance())
        assertEquals("Traffic Fine", lastRow()["product_label"].asString)
    }
}
