/*
 * Turns the Transaction reply of a payment into UI on its TelevisionDetailsFragment. Progress is
 * hidden first; a failed reply or an error then becomes an alert, and a successful one updates the
 * stored balance and moves to the success screen.
 */
package com.mobile.chito_paisa.services.service.internet

import android.content.Context
import androidx.fragment.app.Fragment
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.utils.easyString
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession

class SubishuPaymentResponse(
    private val detailsFragment: TelevisionDetailsFragment,
    private val amount: String,
    context: Context,
) : ApiResponse<Transaction>(context) {
    /**
     * A reply reaching onSuccess updates the balance and navigates only when isSuccessful
     * holds; otherwise its message is shown.
     */
    override fun onSuccess(data: Transaction) {
        detailsFragment.dismissProgress()
        // Comparing with true rather than negating treats anything other than true, null included,
        // as a failure.
        if (data.isSuccessful != true) {
            detailsFragment.showAlert(data.message)
            return
        }
        val userSession = UserSession(detailsFragment.activity as Context?)
        userSession.setUserBalance(data.data?.available_balance)
        // The fragment's customerId and data.data must both be non-null here, or this line throws.
        detailsFragment.navigateToSuccess(data.data!!.transaction_id,amount,detailsFragment.customerId!!, (detailsFragment as Fragment).easyString(data.data!!.download_url))
    }

    override fun onError(throwable: Throwable) {
        detailsFragment.dismissProgress()
        detailsFragment.showAlert(throwable.localizedMessage)
    }
}
