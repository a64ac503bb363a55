/*
 * Handles the receiver lookup that SendRequestFragment.verifyUser starts for transfers and
 * requests. A found user's name is stored unmasked in receiverUserName for the next screen, while
 * the label shows it through maskUserName. A refusal or error shows the message in red and
 * disables the send button. Every path sets userDetailApiCall to true, letting the fragment's text
 * watcher start the next lookup.
 */
package com.mobile.chito_paisa.featureProduct.transaction

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.utils.maskUserName
import moc.spn.sbil.lellaw.transfer.model.TransferReceiverDetail

class VerifyUserCallback(
    private val owner: SendRequestFragment,
    activity: SendRequestActivity
) : ApiResponse<TransferReceiverDetail>(activity) {

    override fun onSuccess(result: TransferReceiverDetail) {
        owner.dismissProgress()
        if (result.isSuccessful) {
            // A successful reply must carry data with a name, or the !! throws.
            owner.receiverUserName = result.data?.name!!
            owner.userNameTextView.text =
                "Name: " +
                        owner.receiverUserName.maskUserName()
            owner.userNameTextView.setTextColor(
                ContextCompat.getColor(
                    owner.sessionActivity,
                    R.color.line_green
                )
            )
            owner.userNameTextView.visibility = View.VISIBLE
            owner.btn_send_request.isEnabled = true
        } else {
            // Clearing receiverUserName keeps an earlier receiver's name out of the bundle that
            // transaction() builds.
            owner.receiverUserName = ""
            owner.userNameTextView.text = result.message
            owner.userNameTextView.setTextColor(
                ContextCompat.getColor(
                    owner.sessionActivity,
                    R.color.red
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
        owner.receiverUserName = ""
        owner.userNameTextView.text = throwable.localizedMessage
        owner.userNameTextView.setTextColor(
            ContextCompat.getColor(
                owner.sessionActivity,
                R.color.red
            )
        )
        owner.userNameTextView.visibility = View.VISIBLE
        // The button stays disabled until the number field leaves ten digits, at which point the
        // fragment's watcher re-enables it.
        owner.btn_send_request.isEnabled = false
        owner.userDetailApiCall = true
    }
}
