/*
 * Maps the Transaction reply of a payment onto its TelevisionDetailsFragment. Every path first
 * hides the progress indicator; errors and replies not marked successful show an alert, and
 * successful replies store the balance and open the success screen.
 */
package com.mobile.chito_paisa.services.service.internet

import android.content.Context
import androidx.fragment.app.Fragment
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.utils.easyString
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession

class WiMaxPaymentResponse(
    private val detailsFragment: TelevisionDetailsFragment,
    private val amount: String,
    context: Context,
): ApiResponse<Transaction>(context){
    /**
     * Only a reply marked isSuccessful updates the balance and opens the success screen; any
     * other reply shows its message.
     */
    override fun onSuccess(data: Transaction) {
        detailsFragment.dismissProgress()
        if (!data.isSuccessful) {
            detailsFragment.showAlert(data.message)
            return
        }
        val userSession = UserSession(detailsFragment.activity as Context?)
        userSession.setUserBalance(data.data?.available_balance)
        // customerId is taken from the fragment when the reply arrives, and download_url is passed
        // through the imported easyString with the fragment as receiver; customerId and data.data
        // must both be non-null.
        detailsFragment.navigateToSuccess(data.data!!.transaction_id,amount,detailsFragment.customerId!!, (detailsFragment as Fragment).easyString(data.data!!.download_url))
    }

    override fun onError(throwable: Throwable) {
        detailsFragment.dismissProgress()
        detailsFragment.showAlert(throwable.localizedMessage)
    }
}
