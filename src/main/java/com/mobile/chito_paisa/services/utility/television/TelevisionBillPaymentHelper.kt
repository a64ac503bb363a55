/*
 * Wraps TvViewModel's TV bill enquiries and bill payments for several providers, turning each
 * ApiResponse into one plain callback. The Dish Home, SimTV, Max TV and Prabhu TV methods each
 * forward their inputs, plus the shared selectedService, to one view model call. Each also passes
 * an anonymous ApiResponse built from the fragment's context. Both the success and error paths end
 * in a lambda shaped (ok, payload, text), so the caller gets a single result per request. A
 * payload whose isSuccessful is false is reported as a failure but still carries the payload,
 * while a thrown error carries a null payload.
 */
package com.mobile.chito_paisa.services.utility.television

import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment

import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.tv.TvViewModel
import moc.spn.sbil.lellaw.tv.model.DishHomeTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.MaxTv
import moc.spn.sbil.lellaw.tv.model.PrabhuTv
import moc.spn.sbil.lellaw.tv.model.PrabhuTvOttTopup
import moc.spn.sbil.lellaw.tv.model.SimTvBillEnquiry

/**
 * The three properties are vars, so reassigning tvViewModel or selectedService changes which view
 * model and service every later call uses. The fragment is read only through requireContext() at
 * the moment a request starts, to build the response handler.
 */
class TelevisionBillPaymentHelper(
    var context: BaseFragment,
    var tvViewModel: TvViewModel,
    var selectedService: Services.Data
) {
    /**
     * On isSuccessful, the third callback value is the amount the caller passed in, not a figure
     * from the server, so amount "500" yields (true, data, "500"). Otherwise it is the server's
     * text, as (false, data, data.message).
     */
    fun doDishHomePayment(
        amount: String,
        mPin: String,
        subscriberNo: String,
        paymentResponse: (Boolean, Transaction?, String) -> Unit
    ) {
        // The trailing empty string fills an extra argument that dishHomeBillPayment takes and the
        // other payment calls here do not.
        tvViewModel.dishHomeBillPayment(selectedService, subscriberNo, amount, mPin, "",
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful)
                        paymentResponse(true, data, amount)
                    else
                        paymentResponse(false, data, data.message)
                }

                // A failed request gives a null Transaction. The text falls back to
                // throwable.toString() when localizedMessage is null, so the error path never
                // passes a null message.
                override fun onError(throwable: Throwable) {
                    paymentResponse(false, null, throwable.localizedMessage ?: throwable.toString())
                }
            })
    }

    /**
     * Same callback contract as doDishHomePayment: the echoed amount on success, the server
     * message on an unsuccessful payload, and a null payload on error.
     */
    fun doSimTvPayment(
        amount: String,
        mPin: String,
        subscriberNo: String,
        paymentResponse: (Boolean, Transaction?, String) -> Unit
    ) {
        tvViewModel.simTvBillPayment(selectedService, subscriberNo, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful)
                        paymentResponse(true, data, amount)
                    else
                        paymentResponse(false, data, data.message)
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse(false, null, throwable.localizedMessage ?: throwable.toString())
                }
            })
    }

    /**
     * Follows the shared payment contract. subscriberNo goes before amount in the view model call,
     * the reverse of this method's parameter order.
     */
    fun doMaxTvPayment(
        amount: String,
        mPin: String,
        subscriberNo: String,
        paymentResponse: (Boolean, Transaction?, String) -> Unit
    ) {
        tvViewModel.maxTvPayment(selectedService, subscriberNo, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful)
                        paymentResponse(true, data, amount)
                    else
                        paymentResponse(false, data, data.message)
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse(false, null, throwable.localizedMessage ?: throwable.toString())
                }
            })
    }

    /**
     * Identical flow to doMaxTvPayment, routed to prabhuTvPayment.
     */
    fun doPrabhuTvPayment(
        amount: String,
        mPin: String,
        subscriberNo: String,
        paymentResponse: (Boolean, Transaction?, String) -> Unit
    ) {
        tvViewModel.prabhuTvPayment(selectedService, subscriberNo, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful)
                        paymentResponse(true, data, amount)
                    else
                        paymentResponse(false, data, data.message)
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse(false, null, throwable.localizedMessage ?: throwable.toString())
                }
            })
    }

    fun doPrabhuTvOttPayment(
        amount: String,
        mPin: String,
        subscriberNo: String,
        planId: String,
        paymentResponse: (Boolean, Transaction?, String) -> Unit
    ) {
        // planId is handed to the view model ahead of subscriberNo. Success and failure reporting
        // matches the other payment methods.
        tvViewModel.prabhuTvOttTopupPayment(selectedService, planId, subscriberNo, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful) paymentResponse(true, data, amount)
                    else paymentResponse(false, data, data.message)
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse(false, null, throwable.localizedMessage ?: throwable.toString())
                }
            })
    }

    /**
     * Enquiry callbacks type the payload as Any?, so the caller must cast it back to
     * DishHomeTvBillEnquiry. The text is empty on success and data.message on an unsuccessful
     * payload.
     */
    fun doEnquiryDishHome(
        userName: String,
        enquiryResponse: (Boolean, Any?, String) -> Unit
    ) {
        tvViewModel.dishHomeEnquiry(selectedService, userName,
            object : ApiResponse<DishHomeTvBillEnquiry>(context.requireContext()) {
                override fun onSuccess(data: DishHomeTvBillEnquiry) {
                    if (data.isSuccessful)
                        // An empty string marks enquiry success, whereas the payment methods echo
                        // the amount instead.
                        enquiryResponse(true, data, "")
                    else
                        enquiryResponse(false, data, data.message)
                }

                override fun onError(throwable: Throwable) {
                    enquiryResponse(false, null, throwable.localizedMessage ?: throwable.toString())
                }
            })
    }

    /**
     * Same enquiry contract; a successful payload is a SimTvBillEnquiry.
     */
    fun doEnquirySimTv(
        userName: String,
        enquiryResponse: (Boolean, Any?, String) -> Unit
    ) {
        tvViewModel.simTvEnquiry(selectedService, userName,
            object : ApiResponse<SimTvBillEnquiry>(context.requireContext()) {
                override fun onSuccess(data: SimTvBillEnquiry) {
                    if (data.isSuccessful)
                        enquiryResponse(true, data, "")
                    else
                        enquiryResponse(false, data, data.message)
                }

                override fun onError(throwable: Throwable) {
                    enquiryResponse(false, null, throwable.localizedMessage ?: throwable.toString())
                }
            })
    }

    /**
     * Calls tvViewModel.prabhuTv, and the payload to cast back is PrabhuTv.
     */
    fun doEnquiryPrabhuTV(
        userName: String,
        enquiryResponse: (Boolean, Any?, String) -> Unit
    ) {
        tvViewModel.prabhuTv(selectedService, userName,
            object : ApiResponse<PrabhuTv>(context.requireContext()) {
                override fun onSuccess(data: PrabhuTv) {
                    if (data.isSuccessful)
                        enquiryResponse(true, data, "")
                    else
                        enquiryResponse(false, data, data.message)
                }

                override fun onError(throwable: Throwable) {
                    enquiryResponse(false, null, throwable.localizedMessage ?: throwable.toString())
                }
            })
    }

    /**
     * The payload type is PrabhuTvOttTopup; userName is the only input besides selectedService.
     */
    fun doEnquiryPrabhuTvOTT(
        userName: String,
        enquiryResponse: (Boolean, Any?, String) -> Unit
    ) {
        tvViewModel.prabhuTvOttTopup(selectedService, userName,
            object : ApiResponse<PrabhuTvOttTopup>(context.requireContext()) {
                override fun onSuccess(data: PrabhuTvOttTopup) {
                    if (data.isSuccessful) enquiryResponse(true, data, "")
                    else enquiryResponse(false, data, data.message)
                }

                override fun onError(throwable: Throwable) {
                    enquiryResponse(false, null, throwable.localizedMessage ?: throwable.toString())
                }
            })
    }

    /**
     * The payload type is MaxTv; errors yield (false, null, message) as in the other enquiry calls
     * above.
     */
    fun doEnquiryMaxTV(
        userName: String,
        enquiryResponse: (Boolean, Any?, String) -> Unit
    ) {
        tvViewModel.maxTv(selectedService, userName,
            object : ApiResponse<MaxTv>(context.requireContext()) {
                override fun onSuccess(data: MaxTv) {
                    if (data.isSuccessful)
                        enquiryResponse(true, data, "")
                    else
                        enquiryResponse(false, data, data.message)
                }

                override fun onError(throwable: Throwable) {
                    enquiryResponse(false, null, throwable.localizedMessage ?: throwable.toString())
                }
            })
    }

    fun doMomoTvBillPayment(
        amount: String,
        mPin: String,
        subscriberNo: String,
        paymentType: String,
        paymentResponse: (Boolean, Transaction?, String) -> Unit
    ) {
        // Does nothing; the callback is never invoked.
    }

    fun doMomoTvEnquiry(
        userName: String,
        enquiryResponse: (Boolean, Any?, String) -> Unit
    ) {
        // Does nothing; the callback is never invoked.
    }
}
