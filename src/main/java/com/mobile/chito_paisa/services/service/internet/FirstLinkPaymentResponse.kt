/*
 * Handles the result of a bill payment request for TelevisionDetailsFragment. Every outcome closes
 * the progress indicator first. Errors and unsuccessful results show an alert, and a success saves
 * the returned balance and opens the success screen with the paid amount.
 */
package com.mobile.chito_paisa.services.service.internet

import android.content.Context

import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.utils.easyString

import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession

class FirstLinkPaymentResponse(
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
        // A response that reports failure shows its message and returns early, so the stored
        // balance is not changed.
        if (!data.isSuccessful) {
            televisionFragment.showAlert(data.message)
            return
        }
        UserSession(televisionFragment.activity).userBalance =
            data.data?.available_balance
        // The account shown on success is the user name from firstLinkBillData. A null bill data
        // or name makes !! throw after the balance is saved.
        televisionFragment.navigateToSuccess(
            data.data!!.transaction_id,
            amount,
            televisionFragment.firstLinkBillData?.FirstLinkUserName!!,
            televisionFragment.easyString(data.data!!.download_url)
        )
    }
}
