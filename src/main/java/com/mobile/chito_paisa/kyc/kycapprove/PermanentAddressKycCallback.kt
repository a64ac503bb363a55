/*
 * Receives the KYC detail result for PermanentAddressFragment. A successful response is stored on
 * the fragment and rendered, and an unsuccessful one is ignored. An error shows an alert with its
 * message, and the alert's listener calls the fragment's onBackPressed.
 */
package com.mobile.chito_paisa.kyc.kycapprove

import com.mobile.chito_paisa.abstractclasses.ApiResponse
import moc.spn.sbil.lellaw.kyc.model.KycDetail

class PermanentAddressKycCallback(
    private val fragment: PermanentAddressFragment,
    activity: KycApprovedActivity
) : ApiResponse<KycDetail>(
    activity
){
    override fun onSuccess(data: KycDetail) {
        // When isSuccessful is false nothing happens, so the list stays empty and no message
        // appears.
        if (data.isSuccessful) {
            fragment.data = data.data
            fragment.onDataReceived(data.data)
        }
    }

    override fun onError(throwable: Throwable) {
        fragment.showAlert(throwable.localizedMessage, false) { _, _ ->
            fragment.onBackPressed()
        }
    }
}
