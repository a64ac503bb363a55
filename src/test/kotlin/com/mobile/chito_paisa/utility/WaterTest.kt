/*
 * Pays two water bills end to end through the utility screen opened from the Government Payment
 * tile, then checks the balance left after each. Both tests share payWater, which walks the screen
 * in a fixed order: product, office, customer id, Proceed, wait until the bill shows the
 * customer's name, confirm, then wait for the receipt.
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

/** No tile names water; the catalogue lists the water products under Government Payment. */
class WaterTest : UtilityTest() {

    private fun payWater(product: String, office: String, customer: String, name: String) =
        fromTile("Government Payment", UtilityActivity::class.java).apply {
            product(product)
            onScreen { pick(window.decorView, R.id.counter, office) }
            fill(R.id.customer_id, customer)
            click(R.id.btnProceed)
            onScreen { settle("the bill") { shows(name) } }
            confirmAndPay()
            awaitReceipt(name)
        }

    @Test
    fun anNwscBillIsFoundAndPaid() {
        payWater("NWSC Water", "Tripureshwor", "C-5520", "Maya Gurung")
        // The two tests expect different balances, so the balance left depends on the product and
        // customer paid. BigDecimal equality also compares scale, so the expected value must be
        // written with two decimal places, as "4360.00" is.
        assertEquals(BigDecimal("4360.00"), balance())
    }

    @Test
    fun anUpabhoktaSamitiBillIsFoundAndPaid() {
        payWater("Upabhokta Samiti Water", "Budhanilkantha Khanepani", "U-118", "Bishnu Khadka")
        assertEquals(BigDecimal("4550.00"), balance())
    }
}
