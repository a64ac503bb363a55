/*
 * Drives wallet-to-wallet transfers through the Send / Request screen, then checks both the app
 * and the stub server. Each test starts from the home screen and fills the transfer with
 * fillTransfer. It then confirms, authorises with an MPIN or a finger, and reads balances and
 * ledger rows from server.accounts. The assertions show 9800000001 starting at 5000.00 and
 * 9800000002 at 1500.00. The biometric test turns on fingerprint payment before it fills the
 * transfer, and its confirm step is then answered by a finger instead of enterMpin.
 */
package com.mobile.chito_paisa.money

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.shows
import moc.spn.sbil.lellaw.session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.hardware.biometrics.BiometricManager
import androidx.biometric.BiometricPrompt
import com.mobile.chito_paisa.base.BaseActivity
import com.mobile.chito_paisa.bio.AuthType
import com.mobile.chito_paisa.bio.BioActivity
import com.mobile.chito_paisa.bio.BioSetup
import com.mobile.chito_paisa.bio.BiometricPromptUtils
import com.mobile.chito_paisa.bio.CryptographyManager
import com.mobile.chito_paisa.bio.OnResult
import moc.spn.sbil.lellaw.session.BioSession
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubs.device.ShadowFingerprintSensor
import stubs.host.AppHost
import java.math.BigDecimal

class SendMoneyTest : MoneyTest() {

    /**
     * Fills the form in the order the screen allows. The receiver's name and the purposes list
     * arrive only after the number is typed. Each wait blocks until that data shows, and the
     * method returns only once the confirm screen is up.
     */
    private fun android.app.Activity.fillTransfer(receiver: String, amount: String) {
        fill(R.id.layout_mobileET, receiver)
        AppHost.waitFor("the receiver's name") { shows("Name: ") }
        // choose works on the dropdown's adapter, so this waits until the purposes have been set
        // on it.
        AppHost.waitFor("the purposes") { findViewById<DropdownFormView>(R.id.layout_purposeET).mInputView.adapter != null }
        choose(R.id.layout_purposeET, "Bill Sharing")
        fill(R.id.layout_amountET, amount)
        fill(R.id.layout_remarksET, "Dinner")
        click(R.id.btn_send_request)
        AppHost.waitFor("the confirm screen") { shows("Transfer Details") }
    }

    @Test
    fun sendMoneyToAnotherWalletUserMovesTheBalanceAndShowsTheReceipt() {
        val send = startFromHome("Send / Request")
        send.fillTransfer("9800000002", "500")
        // The confirm screen shows the receiver's name masked, while the receipt below shows it in
        // full.
        assertTrue(send.shows("Ra* Thapa") && send.shows("NPR 500.00") && send.shows("Bill Sharing"))
        send.click(R.id.confirm_button)
        send.enterMpin("1234")
        AppHost.waitFor("the receipt") { send.shows("Balance transferred to Ram Thapa (9800000002)") }

        // 500 moved: the sender goes from 5000.00 to 4500.00 and the receiver from 1500.00 to
        // 2000.00. The session's cached balance must match the server's.
        assertEquals(BigDecimal("4500.00"), server.accounts["9800000001"]!!.balance)
        assertEquals(BigDecimal("2000.00"), server.accounts["9800000002"]!!.balance)
        assertEquals("4500.00", UserSession(app).userBalance)
        // Each side gets one ledger row, and the sender's row is negative.
        assertEquals("-500.00", server.accounts["9800000001"]!!.transactions.last()["amount"].asString)
        assertEquals("500.00", server.accounts["9800000002"]!!.transactions.last()["amount"].asString)
    }

    @Test
    fun aWrongMpinAndABalanceTooSmallGetTheServersError() {
        // 9800000002 holds 1500.00 and sends 2000, so even the right MPIN ends in a balance
        // refusal.
        val send = startFromHome("Send / Request", mobile = "9800000002")
        send.fillTransfer("9800000001", "2000")
        send.click(R.id.confirm_button)
        // The wrong MPIN is refused before any balance check.
        send.enterMpin("9999")
        AppHost.waitFor("the refusal") { send.shows("Invalid MPIN") }
        // The alert takes a phone dialog's width, so its message and Dismiss show.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView.width > send.window.decorView.width / 2)

        AppHost.pass(400)
        // The refusal leaves the app on the confirm screen, so the same transfer is confirmed
        // again, this time with the right MPIN.
        send.click(R.id.confirm_button)
        send.enterMpin("1234")
        AppHost.waitFor("the refusal") { send.shows("Insufficient balance") }
        // Neither refusal moved money or wrote a ledger row.
        assertEquals(BigDecimal("1500.00"), server.accounts["9800000002"]!!.balance)
        assertEquals(BigDecimal("5000.00"), server.accounts["9800000001"]!!.balance)
        assertTrue(server.accounts["9800000002"]!!.transactions.isEmpty())
    }

    @Test
    fun withBiometricPaymentOnAFingerOnTheSensorPaysWithTheStoredMpin() {
        // Makes the shadowed BiometricManager report that biometric authentication can be used.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val send = startFromHome("Send / Request")
        // turned on as the settings' switch does once the server has accepted the MPIN
        val told = object : OnResult {
            override fun onSuccess(requestCode: Int, message: String) {}
            override fun onFailed(errorCode: Int, error: String) {}
        }
        // Builds the enrolment for TRANSACTION_SETUP with the stored MPIN 1234. It then runs the
        // prompt with an encrypting cipher, so an accepted finger reaches setup.authCallBack.
        val setup = BioSetup(BioActivity(send as BaseActivity, told, AuthType.TRANSACTION_SETUP, 2), AuthType.TRANSACTION_SETUP, CryptographyManager())
        setup.bioSession.mpinBio = "1234"
        val cipher = setup.cryptographyManager.getInitializedCipherForEncryption(send.getString(R.string.secret_key_name))
        BiometricPromptUtils.createBiometricPrompt(send, setup.authCallBack)
            .authenticate(BiometricPromptUtils.createPromptInfo(send, AuthType.TRANSACTION_SETUP), BiometricPrompt.CryptoObject(cipher))
        AppHost.idle()
        // Accepting the finger completes the prompt, and afterwards BioSession must report
        // fingerprint payment as on.
        ShadowFingerprintSensor.acceptFinger()
        AppHost.idle()
        assertTrue(BioSession(app).paymentBio)

        send.fillTransfer("9800000002", "300")
        send.click(R.id.confirm_button)
        // No enterMpin here: the finger alone authorises the payment, and 5000.00 less 300 gives
        // 4700.00.
        ShadowFingerprintSensor.acceptFinger()
        AppHost.waitFor("the receipt") { send.shows("Balance transferred to Ram Thapa (9800000002)") }
        assertEquals(BigDecimal("4700.00"), server.accounts["9800000001"]!!.balance)
    }
}
