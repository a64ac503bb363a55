/*
 * Handles the result of a Television bill payment request. A successful transaction hides the
 * progress, saves the returned balance in the user session and opens the completion dialog. A
 * failed transaction or an error hides the progress and shows an alert.
 */
package com.mobile.chito_paisa.commonFragments

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.SessionActivity
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession

class DishHomeTransactionResponse(private val fragment: PaymentDetailFragment, activity: SessionActivity) : ApiResponse<Transaction>(activity) {

    override fun onSuccess(dishHomePayment: Transaction) {
        if (dishHomePayment.isSuccessful) {
            fragment.dismissProgress()
            UserSession(fragment.sessionActivity).userBalance = dishHomePayment.data!!.available_balance
            // The receipt uses customerId and customerName held at class level on
            // PaymentDetailFragment and carries no transaction id. The !! requires
            // getCompleteModelTelevision to return a model.
            PaymentManager.showCompleteDialog(fragment.sessionActivity, "", "Success", "Your Television bill has been \npaid successfully.", fragment.amount, fragment.getCompleteModelTelevision(PaymentDetailFragment.customerId, PaymentDetailFragment.customerName, fragment.planName, fragment.amount, "Bill successfully paid")!!) { _, _ ->
                fragment.dismissProgress()
            }
        } else {
            fragment.dismissProgress()
            fragment.showAlert("Your Television bill payment was not successful.")
        }
    }

    override fun onError(throwable: Throwable) {
        fragment.dismissProgress()
        fragment.showAlert(throwable.localizedMessage)
    }
}
