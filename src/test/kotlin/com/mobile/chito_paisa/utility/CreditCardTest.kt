/*
 * Pays a credit card bill to the chosen issuer bank. It first shows that an amount under 100 is
 * refused on the form itself, before any payment.
 */
package com.mobile.chito_paisa.utility

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.money.fill
import com.mobile.chito_paisa.money.pick
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class CreditCardTest : UtilityTest() {

    @Test
    fun creditCardBillIsPaidToTheIssuerAndAnAmountUnder100IsRefused() {
        val card = fromTile("Credit Card", UtilityActivity::class.java)
        card.pick(card.window.decorView, R.id.bankName, "Nabil Bank")
        card.fill(R.id.cardNumber, "4111111111111111")
        card.fill(R.id.ownerName, "Sita Sharma")
        card.fill(R.id.amount, "50")
        card.click(R.id.btn)
        // At 50 the form shows the minimum message, so the same fields are filled again below.
        assertTrue(card.shows("Amount should be more than NPR 100.00"))

        card.fill(R.id.amount, "1500")
        card.click(R.id.btn)
        card.confirmAndPay()
        card.awaitReceipt("Nabil Bank")
        // 1500 is paid out of 5000.00, and the server records the card number as the subscriber.
        assertEquals(BigDecimal("3500.00"), balance())
        assertEquals("4111111111111111", lastRow()["subscriber_no"].asString)
    }
}
