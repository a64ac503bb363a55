/*
 * Checks that a user who has turned on biometric login can later sign in with a fingerprint, and
 * that a rejected finger signs nobody in. Before each test the BiometricManager shadow reports
 * that the phone can authenticate. loginScreenWithBiometricLoginOn signs in with the password and
 * waits for the dashboard. It then calls turnOnBiometricLogin, which runs BioSetup through a real
 * BiometricPrompt and an accepted finger, and checks the keystore key. Finally it logs out and
 * returns the login activity that logout starts. Each test then taps the biometric row on that
 * screen and answers the prompt.
 */
package com.mobile.chito_paisa.auth

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.view.View
import androidx.biometric.BiometricPrompt
import com.mobile.chito_paisa.AppTest
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.type
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.base.BaseActivity
import com.mobile.chito_paisa.bio.AuthType
import com.mobile.chito_paisa.bio.BioActivity
import com.mobile.chito_paisa.bio.BioSetup
import com.mobile.chito_paisa.bio.BiometricPromptUtils
import com.mobile.chito_paisa.bio.CryptographyManager
import com.mobile.chito_paisa.bio.OnResult
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.utils.NavigationUtils
import moc.spn.sbil.lellaw.session.AuthSession
import moc.spn.sbil.lellaw.session.BioSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import stubs.device.AndroidKeyStoreProvider
import stubs.device.ShadowFingerprintSensor
import stubs.host.AppHost

/** Log in with a fingerprint, once biometric login is turned on. */
class BiometricLoginTest : AppTest() {

    /** The phone has a strong biometric sensor with a finger enrolled. */
    @Before
    fun phoneWithAFingerprint() {
        // Runs before every test and before any activity starts, so the app sees a usable
        // biometric sensor from its first check.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
    }

    /**
     * Biometric login turned on as the settings screen's BioSetup does it once the server has
     * accepted the MPIN: the prompt unlocks the keystore's cipher, and BioSetup keeps the MPIN
     * encrypted under it and turns biometric login on.
     */
    private fun turnOnBiometricLogin(host: BaseActivity, mpin: String): List<String> {
        // Collects the message of whichever callback fires, in call order, so the caller can
        // compare the whole list; one success gives a one-element list such as ["Biometric setup
        // completed"].
        val said = ArrayList<String>()
        val result = object : OnResult {
            override fun onSuccess(requestCode: Int, message: String) { said.add(message) }
            override fun onFailed(errorCode: Int, error: String) { said.add(error) }
        }
        // The same AuthType.LOGIN_SETUP goes to BioActivity, to BioSetup and to the prompt info
        // below, so all three agree on the flow.
        val setup = BioSetup(BioActivity(host, result, AuthType.LOGIN_SETUP, 1), AuthType.LOGIN_SETUP, CryptographyManager())
        // Set before the prompt runs, so the MPIN is already in the session when the success
        // callback encrypts it, as the comment above describes.
        setup.bioSession.mpinBio = mpin
        // The key name comes from R.string.secret_key_name; loginScreenWithBiometricLoginOn looks
        // up the keystore entry by the same resource, so the two must stay in step.
        val cipher = setup.cryptographyManager.getInitializedCipherForEncryption(host.getString(R.string.secret_key_name))
        // The prompt reports to setup.authCallBack, so a success reaches BioSetup and then the
        // OnResult above.
        BiometricPromptUtils.createBiometricPrompt(host, setup.authCallBack)
            .authenticate(BiometricPromptUtils.createPromptInfo(host, AuthType.LOGIN_SETUP), BiometricPrompt.CryptoObject(cipher))
        // Lets the prompt show before a finger is offered; a finger offered earlier would have no
        // session to answer.
        AppHost.idle()
        ShadowFingerprintSensor.acceptFinger()
        // Runs the callbacks that the finger triggered, so their messages are in the list before
        // it is returned.
        AppHost.idle()
        return said
    }

    /** Signed in with the password on this phone, biometric login turned on, then logged out. */
    private fun loginScreenWithBiometricLoginOn(): Activity {
        val first = startReturning()
        // The biometric row is hidden before setup and must be shown after logout, so the pair of
        // checks ties the row to biometric login being on.
        assertFalse(first.findViewById<View>(R.id.relativeLayout_biometirc).isShown)
        first.type(R.id.layout_emailET, "9800000001")
        first.type(R.id.layout_passwordET, "Secret@123")
        first.click(R.id.btn)
        AppHost.awaitStart(DashboardActivity::class.java)
        // Setup uses the sign-in activity as host even though the dashboard has started. Exactly
        // one message is expected: a failure message or a second message fails the test.
        assertEquals(listOf("Biometric setup completed"), turnOnBiometricLogin(first as BaseActivity, "1234"))
        // The !! fails the test if setup created no key under that name.
        val key = AndroidKeyStoreProvider.keyEntry(app.getString(R.string.secret_key_name))!!
        assertTrue(key.spec.isUserAuthenticationRequired)
        NavigationUtils.logout(first)

        // The activity that logout started; the !! fails the test if logout started none.
        val login = AppHost.followStartedActivity()!!
        assertTrue(login is AuthActivity)
        // Logout must clear the stored token, so the fingerprint sign-in below starts without a
        // session.
        assertEquals("", AuthSession(app).getToken())
        assertTrue(login.findViewById<View>(R.id.relativeLayout_biometirc).isShown)
        return login
    }

    @Test
    fun logInWithAFingerprint() {
        val login = loginScreenWithBiometricLoginOn()
        // Tapping the row opens the prompt that the finger below answers.
        login.click(R.id.relativeLayout_biometirc)
        ShadowFingerprintSensor.acceptFinger()

        AppHost.awaitStart(DashboardActivity::class.java)
        // The session must hold exactly the server account's token, so the finger led to a real
        // sign-in for that account.
        assertEquals(server.accounts["9800000001"]!!.token, AuthSession(app).getToken())
        // Biometric login stays on through logout and the fingerprint sign-in.
        assertTrue(BioSession(app).loginBio)
    }

    @Test
    fun aFingerThePhoneDoesNotKnowSignsNobodyIn() {
        val login = loginScreenWithBiometricLoginOn()
        val account = server.accounts["9800000001"]!!
        // Taken before the finger, so the comparison below can tell whether the account's token
        // changed.
        val token = account.token
        login.click(R.id.relativeLayout_biometirc)
        // Rejects a single finger on the prompt now showing, without closing it.
        ShadowBiometricPrompt.failCurrentSessionOnce()
        // Gives the app a second of clock time to react to the rejected finger before the checks.
        AppHost.pass(1000)

        // No sign-in was sent, and nothing is shown for one rejected finger.
        assertEquals(token, account.token)
        assertEquals("", AuthSession(app).getToken())
        // Fails if any dialog is still showing; a dialog that was shown and then dismissed does
        // not count.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().none { it.isShowing })
        // The prompt stays up for another try.
        ShadowFingerprintSensor.acceptFinger()
        // The same prompt takes the next finger, and that sign-in must reach the dashboard.
        AppHost.awaitStart(DashboardActivity::class.java)
        assertEquals(account.token, AuthSession(app).getToken())
    }
}
