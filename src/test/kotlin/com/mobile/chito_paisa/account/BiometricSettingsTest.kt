/*
 * Drives the settings screen's two biometric switches against a shadowed biometric manager and
 * fingerprint sensor, then reads the stored outcome through BioSession. The @Before step must run
 * first so the manager reports that authentication is possible. The payment flow then needs a
 * switch touch, the M-PIN entry and an accepted finger, in that order, before the success message
 * appears. Each test checks both the screen and the stored flags: a wrong M-PIN must leave
 * paymentBio false, and turning payment on must leave loginBio false.
 */
package com.mobile.chito_paisa.account

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import androidx.appcompat.widget.SwitchCompat
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.money.enterMpin
import com.mobile.chito_paisa.settings.SettingsActivity
import com.mobile.chito_paisa.shows
import moc.spn.sbil.lellaw.session.BioSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import stubs.device.ShadowFingerprintSensor
import stubs.host.AppHost

/** The settings screen's biometric sign-in and biometric payment switches. */
class BiometricSettingsTest : AccountTest() {

    /** The phone has a strong biometric sensor with a finger enrolled. */
    @Before
    fun phoneWithAFingerprint() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    /**
     * Finds the switch inside the row whose label matches. Every row uses the same switch id, so
     * the row lookup is what tells them apart.
     */
    private fun Activity.switch(row: String): SwitchCompat = row(row).findViewById(R.id.switch_settings)

    @Test
    fun biometricPaymentTurnsOnWithTheMpinAndAFinger() {
        val settings = openSettings()
        settings.switch("Biometric Payment").touch()
        settings.enterMpin("1234")
        // The finger is accepted only after the M-PIN has been entered, following the order the
        // screen asks for them.
        ShadowFingerprintSensor.acceptFinger()
        AppHost.waitFor("the message") { settings.shows("Biometric setup completed") }
        assertTrue(BioSession(app).paymentBio)
        assertFalse(BioSession(app).loginBio)
    }

    @Test
    fun aWrongMpinIsRefusedWithTheServersMessage() {
        val settings = openSettings()
        settings.switch("Biometric Payment").touch()
        settings.enterMpin("9999")
        AppHost.waitFor("the server's message") { settings.shows("The M-PIN is wrong") }
        assertFalse(BioSession(app).paymentBio)
    }

    @Test
    fun biometricSignInTurnsOff() {
        val profile = openProfile()
        // Written into the session after the profile opens but before settings starts, so the
        // switch is already checked when its screen comes up.
        BioSession(app).loginBio = true // set up on this phone before
        profile.tapRow("Account Settings")
        val settings = AppHost.launch(AppHost.awaitStart(SettingsActivity::class.java))
        val switch = settings.switch("Biometric Login")
        assertTrue(switch.isChecked)
        switch.touch()
        // A single assertion covers both the switch and the stored flag, and it fails if either
        // one is still true.
        assertFalse(switch.isChecked || BioSession(app).loginBio)
    }
}
