/*
 * Confirms a payment either with biometrics or with a PIN bottom sheet, and shows the success
 * sheet after a transaction. showConfirmDialog first stores the caller's OnPinReceiver in the
 * singleton's receiver field. It then reads the payment-biometric flag from BioSession. When the
 * flag is set, BioManager runs a TRANSACTION_BIO prompt, and ResultHandler passes its success
 * message to the stored receiver or shows the error as an alert. Otherwise the PIN sheet delivers
 * to the same receiver. The receiver is one shared field, so starting a second confirmation before
 * the first finishes replaces it.
 */
package com.mobile.chito_paisa

import android.content.Context
import android.content.DialogInterface
import com.mobile.chito_paisa.base.BaseActivity
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.bio.AuthType
import com.mobile.chito_paisa.bio.BioManager
import com.mobile.chito_paisa.bio.OnResult
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.module.CompleteModel
import moc.spn.sbil.lellaw.session.BioSession

object PaymentManager {
    /**
     * lateinit, so reading it before showConfirmDialog has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var receiver: BottomSheetDialog.OnPinReceiver
    private var isEnabledPaymentBio = false

    fun showConfirmDialog(
        activity: SessionActivity,
        amount: String?,
        receiver: BottomSheetDialog.OnPinReceiver
    ) {
        this.receiver = receiver


        // Re-read on every call, so a change to the biometric setting applies to the next payment.
        isEnabledPaymentBio = BioSession(activity as Context).paymentBio


        if (isEnabledPaymentBio) {


            // Biometric confirmation; the result is forwarded to the receiver
            BioManager.start(
                activity as BaseActivity,
                AuthType.TRANSACTION_BIO,
                5,
                ResultHandler(activity)
            )


            return
        } else {


            // PIN confirmation
            BottomSheetDialog.newInstance()
                .setOnPinReceiver(receiver)
                .show(activity.supportFragmentManager, "confirm")


        }
    }

    /**
     * Reads the outer receiver when the callback fires, not when the handler is built, so it
     * delivers to whichever receiver was stored last.
     */
    class ResultHandler(var activity: SessionActivity) : OnResult {
        override fun onSuccess(requestCode: Int, message: String) {
            receiver.onReceived(message)

        }

        override fun onFailed(requestCode: Int, error: String) {
            activity.showAlert(error)
        }
    }


    fun showCompleteDialog(
        activity: SessionActivity,
        type: String?, title: String?, description: String?,
        amount: String?, listItems: ArrayList<CompleteModel>,
        listener: DialogInterface.OnClickListener?
    ) {


        // The amount is passed through with an empty string as the fifth argument, and the sheet
        // is shown on the activity's fragment manager under a fixed tag.
        SuccessTransactionFragment.newInstanceTransaction(
            type, title, description, amount, "",

            listItems
        )
            .show(activity.supportFragmentManager, "teatew")


    }


}
