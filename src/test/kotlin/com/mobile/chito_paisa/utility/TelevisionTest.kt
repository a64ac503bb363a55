/*
 * Pays television subscriptions for four providers from the Television tile. Each test enquires
 * the subscriber by username and waits for the server's details to show. It then picks or types
 * what that provider's detail screen asks for: a denomination, an amount, a plan type and plan, or
 * a smart card. The balance after payment, set against 5000.00, gives the amount charged.
 */
package com.mobile.chito_paisa.utility

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.dashboard.shownViews
import com.mobile.chito_paisa.money.fill
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class TelevisionTest : UtilityTest() {

    @Test
    fun aDishHomeAccountIsToppedUpWithADenomination() {
        val tv = fromTile("Television", UtilityActivity::class.java)
        tv.product("DishHome")
        tv.fill(R.id.username, "1234567890")
        tv.click(R.id.btn)
        tv.onScreen { settle("the account") { tv.shows("Family HD") && tv.shows("2026-12-31") } }
        // chooseIn works on the dropdown's options, so this waits until its adapter is set.
        tv.onScreen { settle("the denominations") { shownViews(tv).filterIsInstance<DropdownFormView>().firstOrNull()?.mInputView?.adapter != null } }
        tv.onScreen { tv.chooseIn("NPR 1,000") }
        tv.confirmAndPay()
        // 1000 is taken, and the receipt repeats the product and the amount.
        tv.awaitReceipt("1234567890", "DishHome - Bill payment successful for NPR 1,000.00")
        assertEquals(BigDecimal("4000.00"), balance())
        assertEquals("DishHome", lastRow()["product_label"].asString)
    }

    @Test
    fun aPrabhuTvAmountIsTyped() {
        val tv = fromTile("Television", UtilityActivity::class.java)
        tv.product("PrabhuTV")
        tv.fill(R.id.username, "PTV77")
        tv.click(R.id.btn)
        tv.onScreen { settle("the subscriber") { tv.shows("Deepak Oli") } }
        // typeAmount fills the amount field the detail screen built, and 350 is taken.
        tv.onScreen { tv.typeAmount("350") }
        tv.confirmAndPay()
        tv.awaitReceipt("PTV77")
        assertEquals(BigDecimal("4650.00"), balance())
    }

    @Test
    fun anOttPlanIsPaid() {
        val tv = fromTile("Television", UtilityActivity::class.java)
        tv.product("PrabhuTV OTT")
        tv.fill(R.id.username, "ott@example.com")
        tv.click(R.id.btn)
        tv.onScreen { settle("the subscriber") { tv.shows("Asha Joshi") } }
        // Plan Based is chosen before the plan is picked from the list, and 299 is taken.
        tv.onScreen { tv.chooseIn("Plan Based") }
        tv.onScreen { tv.pickIn("OTT 1 month") }
        tv.confirmAndPay()
        tv.awaitReceipt("ott@example.com")
        assertEquals(BigDecimal("4701.00"), balance())
    }

    @Test
    fun aMaxTvBillIsPaidForTheSmartCard() {
        val tv = fromTile("Television", UtilityActivity::class.java)
        tv.product("MaxTV")
        tv.fill(R.id.username, "MX900")
        tv.click(R.id.btn)
        tv.onScreen { settle("the subscriber") { tv.shows("Sunil Basnet") } }
        // The smart card is chosen from the dropdown, and 500 is taken.
        tv.onScreen { tv.chooseIn("SC900") }
        tv.confirmAndPay()
        tv.awaitReceipt("MX900")
        assertEquals(BigDecimal("4500.00"), balance())
    }
}
