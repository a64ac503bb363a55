/*
 * Base for the biometric flows. It holds the owning BioActivity, the AuthType and the
 * CryptographyManager, and routes BiometricPrompt callbacks into abstract hooks that each subclass
 * implements. A subclass starts with showBiometricPrompt and passes authCallBack to the prompt.
 * Success then goes to handleCipher, a rejected attempt to onAuthenticationFail, and an error to
 * onAuthenticationErrors. getCiphertextWrapper reads the stored ciphertext from the same
 * preferences file and key that BioSetup writes.
 */
package com.mobile.chito_paisa.bio

import android.content.Context
import android.util.Log
import androidx.biometric.BiometricPrompt
import moc.spn.sbil.lellaw.session.BioSession

abstract class BioAbs(
    var activity: BioActivity,
    var type: AuthType,
    var cryptographyManager: CryptographyManager
) {

    companion object {
        private const val TAG = "BioAbs"
    }

    internal fun getCiphertextWrapper(): CiphertextWrapper? {
        return cryptographyManager.getCiphertextWrapperFromSharedPrefs(
            activity.activity,
            "biometric_prefs",
            Context.MODE_PRIVATE,
            "ciphertext_wrapper"
        )
    }

    /**
     * Built once per instance from the host activity; subclasses use it to read and write mpinBio
     * and the loginBio and paymentBio flags.
     */
    val bioSession = BioSession(activity.activity)

    var authCallBack =
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // The subclass hook runs before the log line, so the log is written after any
                // handling it does.
                onAuthenticationErrors(errorCode, errString)
                Log.d(TAG, "onAuthenticationError: $errorCode $errString")
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                onAuthenticationFail()
            }

            override fun onAuthenticationSucceeded(
                result: BiometricPrompt.AuthenticationResult
            ) {
                super.onAuthenticationSucceeded(result)
                handleCipher(result)
            }
        }

    abstract fun showBiometricPrompt()

    abstract fun handleCipher(result: BiometricPrompt.AuthenticationResult)

    abstract fun onAuthenticationFail()

    abstract fun onAuthenticationErrors(errorCode: Int, errString: CharSequence)
}
