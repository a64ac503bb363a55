package com.mobile.chito_paisa.money

import android.content.Intent
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.qrPayment.QrPaymentActivity
import com.mobile.chito_paisa.shows
import moc.spn.sbil.lellaw.session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost
import java.math.BigDecimal

class QrPayTest : MoneyTest() {

    /**
     * What the scan tab starts for a merchant's QR code (QrScannerLandFragment's
     * migrateUserToMerchantPayment), with what the server's QRResponse says of MQR:M1002:HJC.
     */
    private fun scannedMerchantQr() = Intent().to(QrPaymentActivity::class.java)
        .putExtra("agent_name", "Himalayan Java Coffee")
        .putExtra("merchant_id", "M1002")
        .putExtra("agent_mobile_number", "9801000002")
        .putExtra("agent_type", "Merchant")
        .putExtra("payment_type", "Merchant Payment")
        .putExtra("merchant_logo", "")

    @Test
    fun payAMerchantFromItsQrCode() {
        val pay = startFromHome(scannedMerchantQr())
        assertTrue(pay.shows("Merchant name: [Himalayan Java Coffee]") && pay.shows("Merchant code: [M1002]"))
        pay.fill(R.id.layout_amount, "350")
        pay.fill(R.id.layout_remarks, "Coffee")
        pay.click(R.id.payBtn)
        pay.enterMpin("1234")
        AppHost.waitFor("the receipt") { pay.shows("Payment has been paid successfully.") }
        assertTrue(pay.shows("Merchant Name") && pay.shows("QR Payment"))

        assertEquals(BigDecimal("4650.00"), server.accounts["9800000001"]!!.balance)
        assertEquals(BigDecimal("350.00"), server.merchants["9801000002"]!!.balance)
        assertEquals("4650.00", UserSession(app).userBalance)
    }
}
