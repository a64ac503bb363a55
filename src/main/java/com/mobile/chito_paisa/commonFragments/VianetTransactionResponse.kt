/*
 * Handles the result of an Internet bill payment request. On success it hides the progress, stores
 * the returned balance in the user session and opens the completion dialog. On failure or error it
 * hides the progress and alerts the user.
 */
package com.mobile.chito_paisa.commonFragments

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.SessionActivity
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession

class VianetTransactionResponse(private val fragment: PaymentDetailFragment, activity: SessionActivity) : ApiResponse<Transaction>(activity) {

    override fun onSuccess(vianetPayment: Transaction) {
        if (vianetPayment.isSuccessful) {
            fragment.dismissProgress()
            UserSession(fragment.sessionActivity).userBalance = vianetPayment.data!!.available_balance
            // Reads vianetPlanAmount and the response data with !!, so both must be present. The
            // receipt is keyed by VianetCustomerId, and closing the dialog hides the progress
            // again.
            PaymentManager.showCompleteDialog(fragment.sessionActivity, "", "Success", "Your Internet bill has been \npaid successfully.", fragment.amount, fragment.getCompleteModel(fragment.vianetPlanAmount!!.VianetCustomerId, fragment.planName, vianetPayment.data!!.transaction_id)) { _, _ ->
                fragment.dismissProgress()
            }
        } else {
            fragment.dismissProgress()
            fragment.showAlert("Your Internet bill payment could not be completed.")
        }
    }

    override fun onError(throwable: Throwable) {
        fragment.dismissProgress()
        fragment.showAlert(throwable.localizedMessage)
    }
}
