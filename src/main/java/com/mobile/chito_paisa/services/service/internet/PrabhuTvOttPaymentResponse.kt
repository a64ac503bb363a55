/*
 * Reacts to the Transaction reply of a payment made from a TelevisionDetailsFragment. Both
 * callbacks hide its progress indicator; a reply flagged isSuccessful saves the balance and opens
 * the success screen, and anything else raises an alert.
 */
package com.mobile.chito_paisa.services.service.internet

import android.content.Context
import androidx.fragment.app.Fragment
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.utils.easyString
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession

class PrabhuTvOttPaymentResponse(
    private val detailsFragment: TelevisionDetailsFragment,
    private val amount: String,
    context: Context,
) : ApiResponse<Transaction>(context) {
    override fun onError(throwable: Throwable) {
        detailsFragment.dismissProgress()
        // localizedMessage can be null for an exception built without a message, and is handed to
        // showAlert unchanged.
        detailsFragment.showAlert(throwable.localizedMessage)
    }

    override fun onSuccess(data: Transaction) {
        detailsFragment.dismissProgress()
        if (data.isSuccessful){
            val userSession = UserSession(detailsFragment.activity as Context?)
            userSession.setUserBalance(data.data?.available_balance)
            // customerId is read from the fragment when the reply arrives, so it and data.data
            // must both be non-null by then, or a NullPointerException is thrown.
            detailsFragment.navigateToSuccess(data.data!!.transaction_id,amount,detailsFragment.customerId!!, (detailsFragment as Fragment).easyString(data.data!!.download_url))
        }else{
            detailsFragment.showAlert(data.message)
        }
    }
}
