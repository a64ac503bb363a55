/*
 * Handles the merchant lookup that SendRequestFragment starts for a ten-digit number in the PATHAO
 * flow. On success it shows the merchant name under the number field and enables the send button.
 * Otherwise it clears the name and disables the button. Every path sets userDetailApiCall back to
 * true, so the fragment's text watcher can start another lookup.
 */
package com.mobile.chito_paisa.featureProduct.transaction

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import moc.spn.sbil.lellaw.transfer.model.MerchantDetail

class MerchantDetailCallback(
    private val owner: SendRequestFragment,
    activity: SendRequestActivity
) : ApiResponse<MerchantDetail>(activity) {

    override fun onSuccess(result: MerchantDetail) {
        owner.dismissProgress()
        if (result.isSuccessful) {
            // A successful reply must carry data, or the !! throws. Unlike the receiver lookup,
            // the name is shown unmasked here.
            owner.receiverUserName = result.data!!.merchant_name
            owner.userNameTextView.text = "Name: " + owner.receiverUserName
            owner.userNameTextView.setTextColor(
                ContextCompat.getColor(
                    owner.sessionActivity,
                    R.color.line_green
                )
            )
            owner.userNameTextView.visibility = View.VISIBLE
            owner.btn_send_request.isEnabled = true
        } else {
            owner.receiverUserName = ""
            owner.userNameTextView.text = ""
            owner.userNameTextView.setTextColor(
                ContextCompat.getColor(
                    owner.sessionActivity,
                    R.color.line_green
                )
            )
            owner.userNameTextView.visibility = View.VISIBLE
            owner.btn_send_request.isEnabled = false
            Toast.makeText(owner.sessionActivity, result.message, Toast.LENGTH_SHORT).show()
        }
        owner.userDetailApiCall = true
    }

    override fun onError(throwable: Throwable) {
        owner.dismissProgress()
        // Transport errors show their message in red in place of the name.
        owner.receiverUserName = ""
        owner.userNameTextView.text = throwable.localizedMessage
        owner.userNameTextView.setTextColor(
            ContextCompat.getColor(
                owner.sessionActivity,
                R.color.red
            )
        )
        owner.userNameTextView.visibility = View.VISIBLE
        owner.btn_send_request.isEnabled = false
        owner.userDetailApiCall = true
    }
}
