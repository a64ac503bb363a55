/*
 * Handles the Transaction reply of a payment made from TelevisionDetailsFragment. Both callbacks
 * hide the progress indicator before anything else; only a reply marked successful updates the
 * stored balance and leads to the success screen.
 */
package com.mobile.chito_paisa.services.service.internet

import android.content.Context
import androidx.fragment.app.Fragment
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.utils.easyString
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession

class WlinkPaymentResponseOne(
    private val detailsFragment: TelevisionDetailsFragment,
    private val amount: String,
    context: Context,
) :ApiResponse<Transaction>(context){
    override fun onError(throwable: Throwable) {
        detailsFragment.dismissProgress()
        // localizedMessage may be null and is passed to showAlert as it is.
        detailsFragment.showAlert(throwable.localizedMessage)
    }

    /**
     * A successful reply updates the balance and navigates; any other reply shows its message.
     */
    override fun onSuccess(data: Transaction) {
        detailsFragment.dismissProgress()
        if (!data.isSuccessful) {
            detailsFragment.showAlert(data.message)
            return
        }
        val userSession = UserSession(detailsFragment.activity as Context?)
        userSession.setUserBalance(data.data?.available_balance)
        // The account shown is wlinkBillData's WlinkUserName, so the bill data must be loaded
        // before the reply, and data.data must carry transaction_id and download_url.
        detailsFragment.navigateToSuccess(data.data!!.transaction_id,amount,detailsFragment.wlinkBillData!!.WlinkUserName, (detailsFragment as Fragment).easyString(data.data!!.download_url))
    }
}
