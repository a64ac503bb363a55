package com.mobile.chito_paisa.money

import android.content.Intent
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.featureProduct.transaction.SendRequestActivity
import com.mobile.chito_paisa.featureProduct.transaction.TransactionType
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost
import java.math.BigDecimal

class PayCustomerTest : MoneyTest() {

    @Test
    fun payACustomerByMobileNumberFromTheTopMenu() {
        val pay = startFromHome(Intent().to(SendRequestActivity::class.java).putExtra("selectedType", TransactionType.CLIENT))
        assertTrue(pay.shows("User Fund Transfer"))
        pay.fill(R.id.layout_mobileET, "9800000002")
        AppHost.waitFor("the customer's name") { pay.shows("Name: Ra* Thapa") }
        pay.fill(R.id.layout_amountET, "250")
        pay.fill(R.id.layout_remarksET, "Groceries")
        pay.click(R.id.btn_send_request)
        AppHost.waitFor("the confirm screen") { pay.shows("Transfer Details") }
        assertTrue(pay.shows("Amount sent to 9800000002"))
        pay.click(R.id.confirm_button)
        pay.enterMpin("1234")
        AppHost.waitFor("the receipt") { pay.shows("Balance transferred to Ram Thapa (9800000002)") }

        assertEquals(BigDecimal("4750.00"), server.accounts["9800000001"]!!.balance)
        assertEquals(BigDecimal("1750.00"), server.accounts["9800000002"]!!.balance)
    }

    /**
     * What the scan tab starts for a wallet user's own QR code (QrScannerLandFragment's
     * migrateUserToCustomerPayment), with what the server's QRResponse says of WQR:9800000002.
     */
    private fun scannedPersonalQr() = Intent().to(SendRequestActivity::class.java)
        .putExtra("amt", "")
        .putExtra("subscriber_no", "9800000002")
        .putExtra("type", "")
        .putExtra("from_notification", false)
        .putExtra("from_qr", true)
        .putExtra("agent_name", "Ram Thapa")
        .putExtra("selectedType", TransactionType.CLIENT)

    @Test
    fun payTheOwnerOfAScannedPersonalQrCode() {
        val pay = startFromHome(scannedPersonalQr())
        assertTrue(pay.shows("[9800000002]") && pay.shows("[Ram Thapa]"))
        pay.fill(R.id.layout_amountET, "100")
        pay.fill(R.id.layout_remarksET, "Tea")
        pay.click(R.id.btn_send_request)
        AppHost.waitFor("the confirm screen") { pay.shows("Transfer Details") }
        pay.click(R.id.confirm_button)
        pay.enterMpin("1234")
        AppHost.waitFor("the receipt") { pay.shows("Balance transferred to Ram Thapa (9800000002)") }

        assertEquals(BigDecimal("1600.00"), server.accounts["9800000002"]!!.balance)
    }
}
