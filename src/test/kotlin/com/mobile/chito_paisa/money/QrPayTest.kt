/*
 * Pays from QR codes read by the home scan tab. qrPicture draws a code into a PNG in the cache
 * folder, scanFromGallery feeds it through the gallery, and each test follows the screen the scan
 * opens. A merchant code leads to the QR payment screen and a personal code to the send screen
 * with the owner filled in. An unknown code leaves the home screen showing the server's refusal.
 */
package com.mobile.chito_paisa.money

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.account.pickPicture
import com.mobile.chito_paisa.account.runStartedForResult
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.dashboard.showsExactly
import com.mobile.chito_paisa.featureProduct.transaction.SendRequestActivity
import com.mobile.chito_paisa.qrPayment.QrPaymentActivity
import com.mobile.chito_paisa.shows
import java.io.File
import moc.spn.sbil.lellaw.session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.host.AppHost
import java.math.BigDecimal

/** QR codes scanned on the home's scan tab, from a picture in the gallery. */
class QrPayTest : MoneyTest() {

    /** A picture of the QR code holding the text, as the gallery hands it over. */
    private fun qrPicture(text: String): File {
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        // Pixels are row-major, so index it maps to column it % 300 and row it / 300, the order
        // createBitmap reads; a set module is black.
        val pixels = IntArray(300 * 300) { if (code[it % 300, it / 300]) Color.BLACK else Color.WHITE }
        // Every call writes the same file name, so a later picture replaces an earlier one.
        val file = File(app.cacheDir, "qr.png")
        // PNG is lossless, so the quality argument has no effect and every pixel keeps its exact
        // colour.
        file.outputStream().use { Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * The user opens the scan tab (the camera allowed), taps the gallery and picks the picture of
     * the code; the cropper hands it back whole and the scanner reads it. The home screen is returned.
     */
    private fun scanFromGallery(text: String): Activity {
        // Camera permission is granted first so the scan tab opens its scanner, and the exact
        // Flash On label marks the scanner as shown.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = openDashboard()
        home.click(R.id.navigation_scan)
        settle("the scanner") { home.showsExactly("Flash On") }
        home.click(R.id.gallery)
        // The picture answers the gallery request, then the screen started for a result from it is
        // run so the scanner gets the picture.
        home.pickPicture(qrPicture(text))
        home.runStartedForResult()
        return home
    }

    @Test
    fun payAMerchantFromItsQrCode() {
        scanFromGallery("MQR:M1002:HJC")
        // The scan starts the payment screen; awaitStart gets its intent and launch runs it.
        val pay = AppHost.launch(AppHost.awaitStart(QrPaymentActivity::class.java))
        assertTrue(pay.shows("Merchant name: [Himalayan Java Coffee]") && pay.shows("Merchant code: [M1002]"))
        pay.fill(R.id.layout_amount, "350")
        pay.fill(R.id.layout_remarks, "Coffee")
        pay.click(R.id.payBtn)
        pay.enterMpin("1234")
        AppHost.waitFor("the receipt") { pay.shows("Payment has been paid successfully.") }
        assertTrue(pay.shows("Merchant Name") && pay.shows("QR Payment"))

        // 350 takes the payer's 5000.00 to 4650.00 and reaches the merchant in full, and the
        // session copy matches the server.
        assertEquals(BigDecimal("4650.00"), server.accounts["9800000001"]!!.balance)
        assertEquals(BigDecimal("350.00"), server.merchants["9801000002"]!!.balance)
        assertEquals("4650.00", UserSession(app).userBalance)
    }

    @Test
    fun payTheOwnerOfAPersonalQrCode() {
        scanFromGallery("WQR:9800000002")
        val pay = AppHost.launch(AppHost.awaitStart(SendRequestActivity::class.java))
        assertTrue(pay.shows("[9800000002]") && pay.shows("[Ram Thapa]"))
        pay.fill(R.id.layout_amountET, "100")
        pay.fill(R.id.layout_remarksET, "Tea")
        pay.click(R.id.btn_send_request)
        AppHost.waitFor("the confirm screen") { pay.shows("Transfer Details") }
        pay.click(R.id.confirm_button)
        pay.enterMpin("1234")
        AppHost.waitFor("the receipt") { pay.shows("Balance transferred to Ram Thapa (9800000002)") }

        // The 100 reaches the owner's account: 1500.00 + 100 = 1600.00.
        assertEquals(BigDecimal("1600.00"), server.accounts["9800000002"]!!.balance)
    }

    @Test
    fun aCodeTheWalletDoesNotKnowGetsTheServersMessage() {
        val home = scanFromGallery("https://example.com/menu")
        // No payment screen starts here; the refusal text comes from the server and shows on the
        // home screen.
        AppHost.waitFor("the refusal") { home.shows("This QR code is not registered with the wallet") }
    }
}
