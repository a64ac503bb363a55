/*
 * Checks whether the device can use strong biometrics, and forwards start requests to BioActivity
 * while recording the last request id. The check depends on the API level. Below M it is always
 * false. From M to P it needs the fingerprint feature and a secure keyguard. From Q onward it asks
 * BiometricManager about BIOMETRIC_STRONG.
 */
package com.mobile.chito_paisa.bio

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import com.mobile.chito_paisa.base.BaseActivity

object BioManager {
    private const val TAG = "BioManager"
    /**
     * Holds -1 until the first start call; each call overwrites it.
     */
    private var id = -1

    fun checkForBiometrics(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val fingerprintAvail: Boolean
            val isKeyGuardSecure: Boolean
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val keyguardManager =
                    context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                val packageManager = context.packageManager
                fingerprintAvail =
                    packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                isKeyGuardSecure = keyguardManager.isKeyguardSecure
            } else {
                val biometricManager =
                    BiometricManager.from(context)
                // Returns from the function directly, so the keyguard and fingerprint result below
                // is only used on M to P.
                return when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
                    // Only BIOMETRIC_SUCCESS yields true; no hardware, unavailable hardware,
                    // nothing enrolled and any other status all give false.
                    BiometricManager.BIOMETRIC_SUCCESS -> {
                        true
                    }
                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                        false
                    }
                    BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                        false
                    }
                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                        false
                    }
                    else -> {
                        false
                    }
                }
            }
            // Example: on API 26 with a fingerprint sensor but no screen lock, isKeyguardSecure is
            // false, so the result is false.
            isKeyGuardSecure && fingerprintAvail
        } else {
            false
        }
    }

    fun start(context: BaseActivity, type: AuthType, id: Int, result: OnResult) {
        this.id = id
        BioActivity.start(context, type, id, result)
    }

    fun start(frag: Fragment, type: AuthType, id: Int, result: OnResult) {
        this.id = id
        BioActivity.start(frag, type, id, result)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("data")
        } else {
            data?.getStringExtra("error")
        }
    }

    fun deregisterResult() {

    }

}
