/*
 * Handles the result of a bill payment request for TelevisionDetailsFragment. Every outcome closes
 * the progress indicator. Errors and unsuccessful results show an alert, and a success saves the
 * returned balance and opens the success screen with the paid amount.
 */
package com.mobile.chito_paisa.services.service.internet

import android.content.Context

import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.utils.easyString

import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession

class DishHomePaymentResponse(
    private val televisionFragment: TelevisionDetailsFragment,
    private val amount: String,
    context: Context,
) : ApiResponse<Transaction>(context) {

    override fun onError(throwable: Throwable) {
        televisionFragment.dismissProgress()
        televisionFragment.showAlert(message = throwable.localizedMessage)
    }

    override fun onSuccess(data: Transaction) {
        televisionFragment.dismissProgress()
        // Unlike the early-return form, success is the main branch here, and a reported failure
        // falls to the else branch. That branch alerts with the response message and leaves the
        // balance unchanged.
        if (data.isSuccessful) {
            UserSession(televisionFragment.activity).userBalance =
                data.data?.available_balance
            // dishHomeBillData and data.data must be non-null here. A null makes !! throw after
            // the balance has already been saved.
            televisionFragment.navigateToSuccess(
                data.data!!.transaction_id,
                amount,
                televisionFragment.dishHomeBillData!!.CustomerId,
                televisionFragment.easyString(data.data!!.download_url)
            )
        } else {
            televisionFragment.dismissProgress()
            televisionFragment.showAlert(message = data.message)
        }
    }
}
