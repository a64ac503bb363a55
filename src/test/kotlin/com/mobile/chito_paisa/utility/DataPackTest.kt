/*
 * Buys an NTC data pack for a phone number and checks that the server charged the pack's price.
 */
package com.mobile.chito_paisa.utility

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.dashboard.tap
import com.mobile.chito_paisa.money.fill
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

class DataPackTest : UtilityTest() {

    @Test
    fun aDataPackIsBoughtForTheNumberAtThePackagesPrice() {
        val pack = fromTile("Data Pack", UtilityActivity::class.java)
        pack.tap("NTC Data Pack")
        // The package list loads after the operator is tapped, so this waits for the pack's row
        // before tapping it.
        pack.onScreen { settle("the packages") { pack.shows("NTC 1.5 GB for 7 days") } }
        pack.tap("NTC 1.5 GB for 7 days")
        pack.fill(R.id.phoneNumber, "9841234567")
        pack.click(R.id.btnProceed)
        pack.confirmAndPay()
        pack.awaitReceipt("9841234567")
        // 5000.00 less 4801.00 means the pack cost 199.
        assertEquals(BigDecimal("4801.00"), balance())
        assertEquals("NTC Data Pack", lastRow()["product_label"].asString)
    }
}
