/*
 * Routes the Transaction reply for this payment back to its TelevisionDetailsFragment. The
 * progress indicator is hidden first in both callbacks, so it is gone before an alert or the
 * success screen is shown.
 */
package com.mobile.chito_paisa.services.service.internet

import android.content.Context
import androidx.fragment.app.Fragment
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.utils.easyString
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession

class PrabhuTvPaymentResponse(
    private val detailsFragment: TelevisionDetailsFragment,
    private val amount: String,
    context: Context,
):ApiResponse<Transaction>(context) {
    override fun onSuccess(data: Transaction) {
        detailsFragment.dismissProgress()
        if (data.isSuccessful){
            val userSession = UserSession(detailsFragment.activity as Context?)
            userSession.setUserBalance(data.data?.available_balance)
            // The account passed to the success screen is the CasId of prabhuTvBillData, which
            // must already be loaded when this reply arrives; amount is forwarded exactly as given
            // at construction.
            detailsFragment.navigateToSuccess(data.data!!.transaction_id,amount,detailsFragment.prabhuTvBillData!!.CasId, (detailsFragment as Fragment).easyString(data.data!!.download_url))
        }else{
            detailsFragment.showAlert(data.message)
        }
    }

    override fun onError(throwable: Throwable) {
        detailsFragment.dismissProgress()
        detailsFragment.showAlert(throwable.localizedMessage)
    }
}
