/*
 * Handles the result of the government revenue enquiry started by GovernmentRevenueFragment. It
 * first hides the fragment's progress indicator, then either opens the detail screen with the
 * returned data and the selected service, or shows the server message or error text as an alert.
 */
package com.mobile.chito_paisa.services.utility.governmentrevenue

import android.content.Context
import android.os.Bundle

import androidx.navigation.Navigation

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse

import moc.spn.sbil.lellaw.govReveneuBill.model.IRDEnquiry

class GovernmentRevenueEnquiryCallback(private val fragment: GovernmentRevenueFragment, context:Context):ApiResponse<IRDEnquiry>(context) {
    override fun onSuccess(data: IRDEnquiry) {
        fragment.dismissProgress()
        if (data.isSuccessful){
            val bundle = Bundle().apply {
                putParcelable(GovernmentRevenueDetailFragment.ARG_GOV_REV_DATA, data.data)
                putParcelable(GovernmentRevenueDetailFragment.ARG_PRODUCT_DATA, fragment.selectedService)
            }
            // The proceed button only serves as a view from which the hosting NavController is
            // found.
            Navigation.findNavController(fragment.btnProceed).navigate(R.id.action_governmentRevenueFragment_to_governmentRevenueDetailFragment, bundle)
        }else{
            fragment.showAlert(data.message)
        }
    }

    override fun onError(throwable: Throwable) {
        fragment.dismissProgress()
       fragment.showAlert(throwable.localizedMessage)
    }

}
