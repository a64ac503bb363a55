/*
 * Recovers the stored PIN with biometrics for the LOGIN_BIO and TRANSACTION_BIO flows.
 * showBiometricPrompt reads the saved ciphertext wrapper and builds a decryption cipher from its
 * initialization vector and the secret_key_name key. It then shows a BiometricPrompt bound to that
 * cipher. On success, handleCipher decrypts the ciphertext with the returned cipher and reports
 * the PIN through BioActivity.onSuccess.
 */
package com.mobile.chito_paisa.bio

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.mobile.chito_paisa.R

class BioTransaction(activity: BioActivity, type: AuthType, cryptographyManager: CryptographyManager) : BioAbs(activity, type, cryptographyManager) {

    companion object {
        private const val TAG = "BioTransaction"
    }

    override fun showBiometricPrompt() {
        val wrapper = getCiphertextWrapper()
        // With no saved wrapper, the method returns without a prompt and without any callback to
        // the caller.
        if (wrapper != null) {
            val biometricManager = BiometricManager.from(activity.activity)
            when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    val name = activity.activity.getString(R.string.secret_key_name)
                    val cipher = cryptographyManager.getInitializedCipherForDecryption(
                        name, wrapper.initializationVector
                    )

                    // A null cipher is reported with the exact text that BioActivity.onFailed
                    // matches, which clears both bio flags; the code 100 is only logged.
                    if (cipher == null) {
                        onAuthenticationErrors(100, "Change in Biometrics observed")
                    } else {
                        val promptInfo = BiometricPromptUtils.createPromptInfo(activity.activity as AppCompatActivity, type)
                        val biometricPrompt = BiometricPromptUtils.createBiometricPrompt(activity.activity, authCallBack)
                        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
                    }

                }
                else -> {
                    activity.onFailed("Biometric not supported in this device.", true)
                }
            }
        }
    }

    override fun handleCipher(result: BiometricPrompt.AuthenticationResult) {
        // Rereads the wrapper for its ciphertext; if it is gone, the success is dropped and no
        // result is sent.
        val wrapper = getCiphertextWrapper()
        if (wrapper != null) {
            result.cryptoObject?.cipher?.apply {
                val pin = cryptographyManager.decryptData(wrapper.ciphertext, this)
                activity.onSuccess(pin)
            }
        }
    }

    override fun onAuthenticationFail() {
        Log.d(TAG, "Biometric authentication failed for unknown reason.")
        // False keeps single rejected attempts from reaching the caller.
        activity.onFailed("Biometric authentication failed for unknown reason.", false)
    }

    override fun onAuthenticationErrors(errorCode: Int, errString: CharSequence) {
        Log.d(TAG, "errCode is $errorCode and errString is: $errString")
        // The error text is passed on unchanged so BioActivity.onFailed can map cancel and app-PIN
        // texts to their own outcomes.
        activity.onFailed(errString.toString(), true)

    }
}
