/*
 * Drives one authentication request on top of a BaseActivity; it is not an Android activity
 * itself. start builds an instance and calls onCreate. onCreate switches TRANSACTION_BIO to
 * ONLY_PIN when payment biometrics are off, and shows a PIN sheet for ONLY_PIN. Otherwise it picks
 * BioSetup for the two setup types or BioTransaction for the rest and shows its prompt. Outcomes
 * flow back through onSuccess and onFailed to the OnResult callback, tagged with id so the caller
 * can tell requests apart.
 */
package com.mobile.chito_paisa.bio

import androidx.fragment.app.Fragment
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseActivity
import com.mobile.chito_paisa.customview.BottomSheetDialog
import moc.spn.sbil.lellaw.session.BioSession

class BioActivity {

    var activity: BaseActivity
    var result: OnResult
    var type: AuthType
    var id: Int
    private var cryptographyManager: CryptographyManager? = null
    /**
     * Assigned only on the biometric branch of onCreate; reading it after the ONLY_PIN branch
     * would throw because it was never initialised.
     */
    lateinit var bio: BioAbs

    constructor(activity: BaseActivity, result: OnResult, type: AuthType, id: Int) {
        cryptographyManager = CryptographyManager()
        this.activity = activity
        this.result = result
        this.type = type
        this.id = id
    }

    fun onCreate() {
        // Example: TRANSACTION_BIO with paymentBio false becomes ONLY_PIN and falls into the PIN
        // sheet below.
        if (!BioSession(activity).paymentBio && type == AuthType.TRANSACTION_BIO) {
            type = AuthType.ONLY_PIN
        }

        if (type == AuthType.ONLY_PIN) {
            val dialog = BottomSheetDialog.newInstance()
                .setOnPinReceiver(object : BottomSheetDialog.OnPinReceiver {
                    override fun onReceived(pin: String?) {
                        // A null PIN is passed on as an empty string.
                        onSuccess(pin ?: "")
                    }
                })
                .setOnDismiss(object : BottomSheetDialog.OnDismiss {
                    override fun onDismiss() {
                        onFailed("User Cancel the process", true)
                    }
                })
            dialog.show(activity.supportFragmentManager, "pin")
            return
        }
        if (cryptographyManager == null) {
            onFailed("Biometric not supported in this device", true)
            return
        }

        // LOGIN_SETUP and TRANSACTION_SETUP go to BioSetup, which stores the PIN; LOGIN_BIO and
        // TRANSACTION_BIO go to BioTransaction, which decrypts it. ONLY_PIN has already returned
        // above.
        bio = if (!(type == AuthType.LOGIN_SETUP || type == AuthType.TRANSACTION_SETUP)) {
            BioTransaction(this, type, cryptographyManager!!)
        } else BioSetup(this, type, cryptographyManager!!)

        bio.showBiometricPrompt()
    }

    fun onSuccess(value: String) {
        result.onSuccess(id, value)
    }

    /**
     * Maps error texts to outcomes by case-insensitive equality: "Cancel", the app-PIN string and
     * the biometric-change message each get special handling. Any other text reaches the caller
     * only when shouldDisplay is true, so the calls with false for single failed attempts are
     * dropped.
     */
    fun onFailed(error: String, shouldDisplay: Boolean) {
        if (error.equals("Cancel", true)) {
            failed("User Cancelled the Process")
        } else if (error.equals(activity.getString(R.string.prompt_info_use_app_pin), true)) {
            val dialog = BottomSheetDialog.newInstance()
                .setOnPinReceiver(object : BottomSheetDialog.OnPinReceiver {
                    override fun onReceived(pin: String?) {
                        onSuccess(pin ?: "")
                    }
                })
                .setOnDismiss(object : BottomSheetDialog.OnDismiss {
                    override fun onDismiss() {
                        failed("User Cancelled the Process")
                    }

                })
            dialog.show(activity.supportFragmentManager, "pin")
        } else if (error.equals("Change in Biometrics observed", true)) {
            BioSession(activity).loginBio = false
            BioSession(activity).paymentBio = false
            failed("${error}\nPlease set up Biometric in profile > Account Setting")
        } else {
            if (shouldDisplay)
                failed(error)
        }
    }

    /**
     * Every failure reaches the caller with errorCode 1.
     */
    private fun failed(error: String) {
        result.onFailed(errorCode = 1, error = error)
    }

    fun showPinDialog(
        receiver: BottomSheetDialog.OnPinReceiver,
        onDismiss: BottomSheetDialog.OnDismiss
    ) {
        val dialog = BottomSheetDialog.newInstance()
            .setOnPinReceiver(receiver)
            .setOnDismiss(onDismiss)
        dialog.show(activity.supportFragmentManager, "pin")
    }


    companion object {

        private const val TAG = "BioActivity"

        fun start(context: BaseActivity, type: AuthType, id: Int, result: OnResult) {
            BioActivity(
                activity = context,
                result = result,
                type = type,
                id = id,
            ).onCreate()
        }

        /**
         * The cast throws if the fragment has no activity or its activity is not a BaseActivity.
         */
        fun start(frag: Fragment, type: AuthType, id: Int, result: OnResult) {
            start(
                context = frag.activity as BaseActivity,
                type = type,
                id = id,
                result = result
            )

        }

    }
}
