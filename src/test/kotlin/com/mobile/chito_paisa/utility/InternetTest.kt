/*
 * Pays internet bills for several providers, each reached in the utility grid through product().
 * The flows differ by provider. Some enquire the username and then take a plan chosen with pickIn.
 * Some pay the due the enquiry reports, and one pays an amount typed on the form. Each paid test
 * ends with a receipt showing the username and a balance lower than 5000.00. The unknown username
 * stops at the server's message.
 */
package com.mobile.chito_paisa.utility

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.money.fill
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class InternetTest : UtilityTest() {

    @Test
    fun anIspWithAnEnquiryIsPaidForAPlanOfTheCustomer() {
        val net = fromTile("Internet", UtilityActivity::class.java)
        net.product("ArrowNet")
        // ArrowNet enquires the username first, and the plan is picked only after the customer
        // shows.
        net.fill(R.id.username, "arrow.ram")
        net.click(R.id.btn_payment)
        net.onScreen { settle("the customer") { net.shows("Ram Thapa") } }
        net.onScreen { net.pickIn("40 Mbps 1 month") }
        net.confirmAndPay()
        net.awaitReceipt("arrow.ram")
        // 1100 is taken out of 5000.00.
        assertEquals(BigDecimal("3900.00"), balance())
        assertEquals("ArrowNet", lastRow()["product_label"].asString)
    }

    @Test
    fun aWorldLinkUserPaysTheDueTheServerReports() {
        val net = fromTile("Internet", UtilityActivity::class.java)
        net.product("WorldLink")
        net.fill(R.id.username, "sita.wl")
        net.click(R.id.btn_payment)
        // WorldLink's enquiry returns the plan and a due of 1,500.00, which is paid without
        // choosing anything.
        net.onScreen { settle("the due") { net.shows("50 Mbps") && net.shows("1,500.00") } }
        net.confirmAndPay()
        net.awaitReceipt("sita.wl")
        assertEquals(BigDecimal("3500.00"), balance())
        assertEquals("WorldLink", lastRow()["product_label"].asString)
    }

    @Test
    fun aDirectPayIspIsPaidTheAmountEntered() {
        val net = fromTile("Internet", UtilityActivity::class.java)
        net.product("Subisu")
        net.fill(R.id.username, "subisu.sita")
        // Subisu has no enquiry step: the phone and amount are filled before proceeding, and 1500
        // is paid.
        net.fill(R.id.phone, "9841234567")
        net.fill(R.id.amount, "1500")
        net.click(R.id.btn_payment)
        net.confirmAndPay()
        net.awaitReceipt("subisu.sita")
        assertEquals(BigDecimal("3500.00"), balance())
    }

    @Test
    fun anUnknownUsernameGetsTheServersError() {
        val net = fromTile("Internet", UtilityActivity::class.java)
        net.product("ArrowNet")
        net.fill(R.id.username, "nobody")
        net.click(R.id.btn_payment)
        // No confirm screen follows, because the enquiry itself is refused.
        net.onScreen { settle("the refusal") { net.shows("No record found for the given customer") } }
    }

    @Test
    fun aLoopBillIsPaidAtTheAmountTheEnquiryGives() {
        val net = fromTile("Internet", UtilityActivity::class.java)
        net.product("Loop Network")
        net.fill(R.id.username, "loop1")
        net.click(R.id.btn_payment)
        // Loop's enquiry sets the amount, and 1300 is taken.
        net.onScreen { settle("the bill") { net.shows("Anita Magar") } }
        net.confirmAndPay()
        net.awaitReceipt("loop1")
        assertEquals(BigDecimal("3700.00"), balance())
        assertEquals("Loop Network", lastRow()["product_label"].asString)
    }

    @Test
    fun aSkyPlanIsPaidForTheCustomerTheEnquiryShows() {
        val net = fromTile("Internet", UtilityActivity::class.java)
        net.product("Sky Internet")
        net.fill(R.id.username, "sky301")
        net.click(R.id.btn_payment)
        net.onScreen { settle("the customer") { net.shows("Mina Gurung") } }
        net.onScreen { net.pickIn("Sky 30 Mbps 1 month") }
        // The price shows only after the plan is picked, and it must be on screen before
        // confirming. 900 is then taken.
        net.onScreen { settle("the plan's price") { net.shows("900") } }
        net.confirmAndPay()
        net.awaitReceipt("sky301")
        assertEquals(BigDecimal("4100.00"), balance())
        assertEquals("Sky Internet", lastRow()["product_label"].asString)
    }

    @Test
    fun aBroadLinkPlanIsPaid() {
        val net = fromTile("Internet", UtilityActivity::class.java)
        net.product("BroadLink")
        net.fill(R.id.username, "bl1")
        net.click(R.id.btn_payment)
        net.onScreen { settle("the customer") { net.shows("Nabin Tamang") } }
        // 950 is taken for the BroadLink plan.
        net.onScreen { net.pickIn("BroadLink 1 month") }
        net.confirmAndPay()
        net.awaitReceipt("bl1")
        assertEquals(BigDecimal("4050.00"), balance())
        assertEquals("BroadLink", lastRow()["product_label"].asString)
    }
}
