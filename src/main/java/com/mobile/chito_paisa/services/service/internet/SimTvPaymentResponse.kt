/*
 * Handles the Transaction reply for a payment started from TelevisionDetailsFragment. It hides the
 * progress indicator on every path, then either saves the balance and opens the success screen or
 * shows an alert.
 */
package com.mobile.chito_paisa.services.service.internet

import android.content.Context
import androidx.fragment.app.Fragment
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.utils.easyString
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession

class SimTvPaymentResponse(
    private val detailsFragment: TelevisionDetailsFragment,
    private val amount:String,
    context: Context,
) : ApiResponse<Transaction>(context) {
    override fun onSuccess(data: Transaction) {
        if (data.isSuccessful){
            // Each branch hides the progress on its own before it touches the session or the
            // alert.
            detailsFragment.dismissProgress()
            val userSession = UserSession(detailsFragment.activity as Context?)
            userSession.setUserBalance(data.data?.available_balance)
            // The identifier passed on is simTvBillData's CustomerId; both that bill data and
            // data.data must be non-null here.
            detailsFragment.navigateToSuccess(data.data!!.transaction_id,amount,detailsFragment.simTvBillData!!.CustomerId, (detailsFragment as Fragment).easyString(data.data!!.download_url))
        }else{
            detailsFragment.dismissProgress()
            detailsFragment.showAlert(data.message)
        }
    }

    override fun onError(throwable: Throwable) {
        detailsFragment.dismissProgress()
        detailsFragment.showAlert(throwable.localizedMessage)
    }
}
