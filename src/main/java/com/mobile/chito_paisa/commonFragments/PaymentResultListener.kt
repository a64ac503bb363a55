/*
 * Success with request code 1 runs the fragment's transaction with the message. Other codes are
 * ignored, and every failure shows an alert.
 */
package com.mobile.chito_paisa.commonFragments

import com.mobile.chito_paisa.bio.OnResult

class PaymentResultListener(private val fragment: PaymentDetailFragment) : OnResult {

    override fun onSuccess(requestCode: Int, message: String) {
        if (requestCode == 1) {
            fragment.doTransaction(message)
        }
    }

    override fun onFailed(requestCode: Int, error: String) {
        fragment.showAlert(error)
    }
}
