/*
 * Handles an Internet bill payment result. Success hides the progress, saves the returned balance
 * to the session and opens the completion dialog, and any other outcome goes to onError.
 */
package com.mobile.chito_paisa.commonFragments

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.SessionActivity
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession

class WlinkTransactionResponse(private val fragment: PaymentDetailFragment, activity: SessionActivity) : ApiResponse<Transaction>(activity) {

    override fun onSuccess(data: Transaction) {
        if (data.isSuccessful) {
            fragment.dismissProgress()
            UserSession(fragment.sessionActivity).userBalance = data.data!!.available_balance
            // Reads wLinkPlanAmount and the response data with !!, so both must be set. Closing
            // the dialog hides the progress again.
            PaymentManager.showCompleteDialog(fragment.sessionActivity, "", "Success", "Your Internet bill has been \npaid successfully.", fragment.amount, fragment.getCompleteModel(fragment.wLinkPlanAmount!!.WlinkUserName, fragment.planName, data.data!!.transaction_id)) { _, _ ->
                fragment.dismissProgress()
            }
        } else {
            // Reuses onError for a failed transaction. Its alert shows this text, because an
            // Exception's localized message defaults to its message.
            onError(Exception("Your Internet bill payment could not be completed."))
        }
    }

    override fun onError(throwable: Throwable) {
        fragment.dismissProgress()
        fragment.showAlert(throwable.localizedMessage)
    }
}
