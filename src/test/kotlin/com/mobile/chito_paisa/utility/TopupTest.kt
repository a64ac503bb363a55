/*
 * Pays mobile top-ups and landline bills through TopupActivity, reached from the Topup and
 * Landline tiles. number() types straight into the contact field and lets the app settle, after
 * which the screen names the operator for the number. Landline tests then either tap an amount
 * chip or type an amount.
 */
package com.mobile.chito_paisa.utility

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.money.fill
import com.mobile.chito_paisa.account.row
import com.mobile.chito_paisa.account.tapRow
import com.mobile.chito_paisa.services.service.topup.TopupActivity
import com.mobile.chito_paisa.shows
import com.google.android.material.textfield.TextInputEditText
import moc.spn.sbil.lellaw.session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost
import java.math.BigDecimal

class TopupTest : UtilityTest() {

    private fun android.app.Activity.number(text: String) {
        // setText skips the keyboard, and idle() lets the screen react to the new number.
        findViewById<TextInputEditText>(R.id.contact_input_contact).setText(text)
        AppHost.idle()
    }

    @Test
    fun mobileTopUpPaysTheOperatorOfTheNumber() {
        val topup = fromTile("Topup", TopupActivity::class.java)
        topup.number("9841234567")
        // The operator is worked out from the number before any amount is entered.
        assertTrue(topup.shows("NTC Prepaid"))
        topup.fill(R.id.layout_amountET, "200")
        topup.click(R.id.btn_topup)
        topup.confirmAndPay()
        topup.awaitReceipt("Transaction successful", "9841234567")
        // 200 is taken, and the server row and the session's cached balance agree with it.
        assertEquals(BigDecimal("4800.00"), balance())
        assertEquals("9841234567", lastRow()["subscriber_no"].asString)
        assertEquals("NTC Prepaid", lastRow()["product_label"].asString)
        assertEquals("4800.00", UserSession(app).userBalance)
    }

    @Test
    fun landlineBillIsPaidFromTheLandlineTile() {
        val landline = fromTile("Landline", TopupActivity::class.java)
        landline.number("014123456")
        landline.tapRow("500")
        // the chosen chip's amount reads on its fill
        val chip = landline.row("500").findViewById<TextView>(R.id.amtTV)
        // Requires at least 4.5:1 contrast between the chip's text colour and its fill, the WCAG
        // AA level for normal text.
        assertTrue(ColorUtils.calculateContrast(chip.currentTextColor, (chip.background as GradientDrawable).color!!.defaultColor) >= 4.5)
        landline.click(R.id.btn_topup)
        landline.confirmAndPay()
        landline.awaitReceipt("014123456")
        assertEquals(BigDecimal("4500.00"), balance())
        // 500 is taken and booked to the landline product.
        assertEquals("NT Landline", lastRow()["product_label"].asString)
    }

    @Test
    fun aTypedLandlineAmountIsPaidNotThePickedChip() {
        val landline = fromTile("Landline", TopupActivity::class.java)
        landline.number("014123456")
        AppHost.pass(100) // the first chip picks itself
        // The typed 300 must win over the chip, and 4700.00 shows that 300 was paid.
        landline.fill(R.id.layout_amountET, "300")
        landline.click(R.id.btn_topup)
        landline.confirmAndPay()
        landline.awaitReceipt("014123456")
        assertEquals(BigDecimal("4700.00"), balance())
    }
}
