/*
 * Handles the result of an Internet bill payment request. A successful transaction hides the
 * progress, stores the returned balance in the user session and opens the completion dialog. A
 * failed transaction or an error hides the progress and shows an alert.
 */
package com.mobile.chito_paisa.commonFragments

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.SessionActivity
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession

class ClassicTechTransactionResponse(private val fragment: PaymentDetailFragment, activity: SessionActivity) : ApiResponse<Transaction>(activity) {

    override fun onSuccess(data: Transaction) {
        if (data.isSuccessful) {
            fragment.dismissProgress()
            UserSession(fragment.sessionActivity).userBalance = data.data!!.available_balance
            // Reads classicPlanAmount and the response data with !!, so both must be set. Closing
            // the dialog hides the progress again.
            PaymentManager.showCompleteDialog(fragment.sessionActivity, "", "Success", "Your Internet bill has been \npaid successfully.", fragment.amount, fragment.getCompleteModel(fragment.classicPlanAmount!!.ClassicTechUserName, fragment.planName, data.data!!.transaction_id)) { _, _ ->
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
