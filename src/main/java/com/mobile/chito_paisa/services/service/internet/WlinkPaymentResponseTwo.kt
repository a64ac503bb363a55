/*
 * Handles the Transaction reply for a payment made from TelevisionDetailsFragment. It hides the
 * progress indicator, alerts on errors or unsuccessful replies, and otherwise stores the balance
 * and opens the success screen.
 */
package com.mobile.chito_paisa.services.service.internet

import android.content.Context
import androidx.fragment.app.Fragment
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.utils.easyString
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession

class WlinkPaymentResponseTwo(
    private val detailsFragment: TelevisionDetailsFragment,
    private val amount: String,
    context: Context,
) :ApiResponse<Transaction>(context){
    override fun onError(throwable: Throwable) {
        detailsFragment.dismissProgress()
        detailsFragment.showAlert(throwable.localizedMessage)
    }

    override fun onSuccess(data: Transaction) {
        detailsFragment.dismissProgress()
        // An unsuccessful reply returns right after the alert, leaving the stored balance
        // unchanged.
        if (!data.isSuccessful) {
            detailsFragment.showAlert(data.message)
            return
        }
        val userSession = UserSession(detailsFragment.activity as Context?)
        userSession.setUserBalance(data.data?.available_balance)
        // wlinkBillData and data.data must both be non-null here, or the !! operators throw.
        detailsFragment.navigateToSuccess(data.data!!.transaction_id,amount,detailsFragment.wlinkBillData!!.WlinkUserName, (detailsFragment as Fragment).easyString(data.data!!.download_url))
    }
}
