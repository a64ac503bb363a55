/*
 * Enrols biometrics for login or transactions. Once BiometricManager reports strong biometrics, it
 * asks for the PIN in a sheet and checks it with the server through validateMpin. It keeps the PIN
 * in bioSession.mpinBio, then shows a BiometricPrompt bound to a cipher initialised for encryption
 * with the secret_key_name key. When the prompt succeeds, handleCipher encrypts the kept PIN with
 * that cipher and saves it under ciphertext_wrapper in biometric_prefs. It then sets loginBio or
 * paymentBio. BioTransaction later reads and decrypts that saved ciphertext.
 */
package com.mobile.chito_paisa.bio

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.customview.BottomSheetDialog
import moc.spn.sbil.lellaw.auth.model.Mpin
import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.utils.ModelProvider

class BioSetup(activity: BioActivity, type: AuthType, cryptographyManager: CryptographyManager) : BioAbs(activity, type, cryptographyManager) {

    val servicesViewModel = ModelProvider.get(activity.activity, ServicesViewModel::class.java)

    override fun showBiometricPrompt() {
        val biometricManager = BiometricManager.from(activity.activity)
        // Any status other than success, including no hardware or nothing enrolled, ends the flow
        // with a failure before a PIN is asked for.
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                activity.showPinDialog(
                    //on pin receiver
                    object : BottomSheetDialog.OnPinReceiver {
                        override fun onReceived(pin: String?) {
                            // The progress indicator is dismissed on both the error and success
                            // paths of validateMpin.
                            activity.activity.showProgress()
                            servicesViewModel.validateMpin(
                                pin!!,
                                object : ApiResponse<Mpin>(activity.activity) {
                                    override fun onError(throwable: Throwable) {
                                        activity.onFailed(
                                            throwable.localizedMessage ?: "error",
                                            true
                                        )
                                        activity.activity.dismissProgress()
                                    }

                                    override fun onSuccess(mpin: Mpin) {
                                        activity.activity.dismissProgress()
                                        // Stored before the prompt so that handleCipher, which
                                        // runs later from the callback, has the PIN to encrypt.
                                        bioSession.mpinBio = pin

                                        val name = activity.activity.getString(R.string.secret_key_name)
                                        // The prompt hands this same cipher back in
                                        // result.cryptoObject, where handleCipher uses it.
                                        val cipher = cryptographyManager.getInitializedCipherForEncryption(name)
                                        val promptInfo = BiometricPromptUtils.createPromptInfo(activity.activity as AppCompatActivity, type)
                                        val biometricPrompt = BiometricPromptUtils.createBiometricPrompt(activity.activity, authCallBack)
                                        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
                                    }

                                }
                            )
                        }

                    },
                    object : BottomSheetDialog.OnDismiss {
                        override fun onDismiss() {
                            //on dismiss
                            activity.onFailed("It appears that you have canceled the process. We couldn't complete the request.", true)
                        }

                    }
                )
            }
            else -> {
                activity.onFailed("Biometric not enabled.", true)
            }
        }
    }

    override fun handleCipher(result: BiometricPrompt.AuthenticationResult) {
        // If the result carries no cipher, nothing is stored and no outcome is reported to the
        // caller.
        result.cryptoObject?.cipher?.apply {
            val encryptedServerTokenWrapper = cryptographyManager.encryptData(
                bioSession.mpinBio,
                this
            )
            // Uses the same file name, mode and key that BioAbs.getCiphertextWrapper reads, so
            // setup and later use must stay in step.
            cryptographyManager.persistCiphertextWrapperToSharedPrefs(
                encryptedServerTokenWrapper,
                activity.activity,
                "biometric_prefs",
                Context.MODE_PRIVATE,
                "ciphertext_wrapper"
            )
            // onSuccess runs before the flag is set, so a caller that reads the session flag
            // synchronously inside onSuccess still sees the old value.
            if (type == AuthType.LOGIN_SETUP) {
                activity.onSuccess("Biometric setup completed")
                bioSession.loginBio = true
            }
            if (type == AuthType.TRANSACTION_SETUP) {
                activity.onSuccess("Biometric setup completed")
                bioSession.paymentBio = true
            }
        }
    }

    override fun onAuthenticationFail() {
        Log.d(TAG, "Biometric authentication failed for unknown reason.")
        // False means a single rejected attempt is not shown to the caller; the prompt stays open
        // for another try.
        activity.onFailed("Biometric authentication failed for unknown reason.", false)
    }

    override fun onAuthenticationErrors(errorCode: Int, errString: CharSequence) {
        Log.d(TAG, "errCode is $errorCode and errString is: $errString")
        // The error text is passed on unchanged so BioActivity.onFailed can match it against its
        // known messages.
        activity.onFailed(errString.toString(), true)
    }
    companion object {
        private const val TAG = "BioSetup"
    }
}
