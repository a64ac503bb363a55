/*
 * Handles the reply to the driver payment types request that
 * SendRequestFragment.getDriverPaymentsData starts. On success the usable entries are stored on
 * the fragment and passed to its list setup. On failure or error an alert is shown, and its
 * callback goes back.
 */
package com.mobile.chito_paisa.featureProduct.transaction

import com.mobile.chito_paisa.abstractclasses.ApiResponse
import moc.spn.sbil.lellaw.misc.model.PathaoDriverPayment

class DriverPaymentsCallback(
    private val owner: SendRequestFragment,
    activity: SendRequestActivity
) : ApiResponse<PathaoDriverPayment>(activity) {

    override fun onSuccess(result: PathaoDriverPayment) {
        owner.dismissProgress()
        if (result.isSuccessful) {
            // Drops entries whose position is null or empty and sorts the rest by position as
            // text, so positions "2", "10" and "" give "10" then "2".
            val filterData = result.data
                ?.filter { !it.position.isNullOrEmpty() }
                ?.sortedBy { it.position }
            filterData?.let {
                owner.paymentTypeData = it
            }
            if (filterData != null) owner.setupRecyclerviewRidersPathaoPayment(filterData)
        } else {
            owner.showAlert(result.message, false){
                dialogInterface, i ->
                owner.sessionActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onError(throwable: Throwable) {
        owner.dismissProgress()
        owner.showAlert(throwable.localizedMessage, false){
            dialogInterface, i ->
            owner.sessionActivity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
