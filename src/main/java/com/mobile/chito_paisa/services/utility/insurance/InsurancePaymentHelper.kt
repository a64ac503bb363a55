/*
 * Wraps insurance view model calls in ApiResponse callbacks and reduces each result to a callback
 * taking success, payload and message. The enquiry sends the policy check with the service's
 * product id. The payment sends the bill payment with empty strings for its other fields. A body
 * whose isSuccessful is false yields false, null and its message; an error yields false, null and
 * the throwable's localized message.
 */
package com.mobile.chito_paisa.services.utility.insurance

import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import moc.spn.sbil.lellaw.insurance.InsuranceViewModel
import moc.spn.sbil.lellaw.insurance.JyotiLifeInsuranceCheckPolicy
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction

/**
 * Holds one fragment, view model and service; both methods read product_id from selectedService.
 */
class InsurancePaymentHelper(
    var context: BaseFragment,
    var insuranceViewModel: InsuranceViewModel,
    var selectedService: Services.Data
) {


    fun enquiryJyotiLifeInsuranceBill(
        policyNumber: String,
        dob: String,
        insuranceBillResponse: (Boolean, Any?, String) -> Unit
    ) {
        insuranceViewModel.getJyotiLifeInsuranceCheckPolicy(
            selectedService.product_id,
            policyNumber,
            dob,
            object : ApiResponse<JyotiLifeInsuranceCheckPolicy>(context.requireContext()) {
                override fun onSuccess(data: JyotiLifeInsuranceCheckPolicy) {
                    if (data.isSuccessful){
                        insuranceBillResponse(true, data, "")
                    }else{
                        // On a non-successful body the payload is dropped, so callers receive null
                        // and must rely on the message.
                        insuranceBillResponse(false, null, data.message)
                    }

                }

                override fun onError(throwable: Throwable) {
                    insuranceBillResponse(false, null, throwable.localizedMessage)
                }
            }
        )
    }
    fun payJyotiLifeInsuranceBill(
        policyNumber: String,
        dob: String,
        insurancePaymentResponse: (Boolean, Transaction?, String) -> Unit
    ) {
        // Only the product id, policy number and date of birth carry values; the five other
        // arguments are sent as empty strings.
        insuranceViewModel.doJyotiLifeInsuranceBillPayment(
            selectedService.product_id,
            policyNumber,
            "",
            dob,
            "",
            "",
            "",
            "",
            object : ApiResponse<Transaction>(context.requireContext()) {
                // On success the Transaction itself is passed as the payload.
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful){
                        insurancePaymentResponse(true, data, "")
                    }else{
                        insurancePaymentResponse(false, null, data.message)
                    }

                }

                override fun onError(throwable: Throwable) {
                    insurancePaymentResponse(false, null, throwable.localizedMessage)
                }
            }
        )
    }

}
