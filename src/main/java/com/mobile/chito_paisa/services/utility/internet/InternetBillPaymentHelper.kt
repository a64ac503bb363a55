/*
 * Each method wraps one internet-bill payment or bill-enquiry call of the ISP view model in an
 * ApiResponse and turns the result into a plain Kotlin callback, so every screen gets the same
 * result shape. A payment method passes the shared selectedService plus the caller's amount, mPin
 * and account fields to the view model. It then reports (success, transaction, message): the
 * caller's amount when the transaction succeeds, the server message when it is refused, and a null
 * transaction with the error text on failure. An enquiry method reports (success, data, message)
 * with data typed as Any?, so the caller must cast it back to the enquiry model it asked for. The
 * three constructor properties are read afresh on every call, and no method needs another to have
 * run first.
 */
package com.mobile.chito_paisa.services.utility.internet

import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import moc.spn.sbil.lellaw.isp.IspViewModel
import moc.spn.sbil.lellaw.isp.model.ArrownetEnquiry
import moc.spn.sbil.lellaw.isp.model.BroadLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.ClassicTechBillEnquiry
import moc.spn.sbil.lellaw.isp.model.FirstLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.LoopNetworkEnquiry
import moc.spn.sbil.lellaw.isp.model.TechmindsEnquiry
import moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry
import moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WlinkBillEnquiry
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction

/**
 * The fragment supplies the Android context for each ApiResponse, and selectedService goes into
 * every view-model call. All three are public var properties, so replacing one affects only the
 * requests started after the change, never one already in flight.
 */
class InternetBillPaymentHelper(var context: BaseFragment, var ispViewModel: IspViewModel,
                                var selectedService: Services.Data) {

    /**
     * Pays with a plan id and a subscriber number. Example: amount "500" with a transaction whose
     * isSuccessful() is true gives paymentResponse(true, transaction, "500"); the same call
     * refused by the server gives (false, transaction, transaction.getMessage()).
     */
    fun doWlinkPayment(amount: String, mPin: String, subscriberNo: String,
                       planId: String, paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        // The arguments go as service, planId, subscriberNo, amount, mPin, then a fixed empty
        // string. The ApiResponse is built right here, so requireContext() runs when this method
        // is called, before the request is answered.
        ispViewModel.doWlinkPayment(selectedService, planId, subscriberNo, amount, mPin, "",
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    // A transaction can arrive through onSuccess and still be refused, so whether
                    // the payment succeeded depends on isSuccessful(), not on which callback
                    // fired.
                    if (data.isSuccessful()) {
                        // On success the third value is the caller's own amount string, not a
                        // server text, so the screen can show the amount paid without reading the
                        // transaction.
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        // The refused transaction is still passed on so the caller can inspect it,
                        // and the message comes from the server.
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }

                override fun onError(throwable: Throwable) {
                    // A failed request yields no transaction. A throwable without a localized
                    // message gives an empty string, so the String parameter never receives null.
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * Same flow and callback contract as the payment above, except that customerId fills the slot
     * after planId where a subscriber number went before.
     */
    fun doVianetPayment(amount: String, mPin: String, customerId: String,
                       planId: String, paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        // Like the first payment, this call adds a fixed empty string after mPin.
        ispViewModel.doVianetPayment(selectedService, planId, customerId, amount, mPin, "",
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * Same contract again, but this view-model call takes planId and subscriberNo with no trailing
     * empty-string argument.
     */
    fun doClassicTechPayment(amount: String, mPin: String, subscriberNo: String,
                             planId: String, paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        ispViewModel.doClassicTechPayment(selectedService, planId, subscriberNo, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * Pays without a plan id: only the subscriber number, amount and mPin go to the view model, so
     * the amount is whatever the caller chose.
     */
    fun doAdslPayment(amount: String, mPin: String, subscriberNo: String,
                       paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        ispViewModel.doAdslPayment(selectedService, subscriberNo, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * Same shape without a plan id as the payment above, sent to the view model's WiMax call.
     */
    fun doWiMaxPayment(amount: String, mPin: String, subscriberNo: String,
                      paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        ispViewModel.doWiMaxPayment(selectedService, subscriberNo, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * Same shape without a plan id, sent to the FTTH call; results map to the callback exactly as
     * in the other payments.
     */
    fun doFTTHPayment(amount: String, mPin: String, subscriberNo: String,
                       paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        ispViewModel.doFTTHPayment(selectedService, subscriberNo, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * The account is identified by customerId together with phone, and both go before amount and
     * mPin.
     */
    fun doSubishuPayment(amount: String, mPin: String, customerId: String,
                         phone: String,
                      paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        // A success still reports the caller's amount, not anything from the customer lookup.
        ispViewModel.doSubishuPayment(selectedService, customerId, phone, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * The call's arguments are subscriberNo, two fixed empty strings, then planId, amount and
     * mPin.
     */
    fun doWebSurfeerPayment(amount: String, mPin: String, subscriberNo: String,
                            planId: String,paymentType: String,
                            paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        // The two empty strings sit between subscriberNo and planId. A new value must go in the
        // right position, because the arguments here are positional.
        ispViewModel.doWebSurferPayment(selectedService, subscriberNo,"","",planId, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * The arguments go as subscriberNo, planId, amount, mPin. The outcome is mapped as in every
     * payment above: the amount on success, the server message on refusal, the error text on
     * failure.
     */
    fun doArrowNetPayment(amount: String, mPin: String, subscriberNo: String,
                                planId: String,paymentType: String,
                                paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        ispViewModel.doArrowNetPayment(selectedService, subscriberNo,planId, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * Same argument order and outcome mapping as the payment above.
     */
    fun doTechMindPayment(amount: String, mPin: String, subscriberNo: String,
                          planId: String,paymentType: String, paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        ispViewModel.doTechMindPayment(selectedService, subscriberNo,planId, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * The order differs from the neighbouring methods: planId and amount come before subscriberNo.
     * Copying a sibling's call here would put the values into the wrong parameters.
     */
    fun doPrabhuNetPayment(amount: String, mPin: String, subscriberNo: String,
                          planId: String, paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        // The amount goes in as the third argument here, yet a success still reports the caller's
        // original amount string.
        ispViewModel.doPrabhuNetPayment(selectedService, planId, amount, subscriberNo, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * The argument order subscriberNo, planId, amount, mPin matches most plan-based payments in
     * this class.
     */
    fun doUltranetPayment(amount: String, mPin: String, subscriberNo: String,
                           planId: String, paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        ispViewModel.doUltraNetPayment(selectedService, subscriberNo,planId, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }

                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * Same order as the payment above; a refused transaction still reaches the caller together
     * with its server message.
     */
    fun doBroadlinkPayment(amount: String, mPin: String, subscriberNo: String,
                          planId: String, paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        ispViewModel.doBroadLinkPayment(selectedService, subscriberNo,planId, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }
                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * A payment without a plan id: subscriber number, amount and mPin only.
     */
    fun doFirstLinkPayment(amount: String, mPin: String, subscriberNo: String,
                                paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        ispViewModel.doFirstLinkPayment(selectedService, subscriberNo, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }
                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }

    /**
     * Same shape as the payment above, routed to the view model's loop-network call.
     */
    fun doLoopPayment(amount: String, mPin: String, subscriberNo: String,
                           paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        ispViewModel.doLoopNetworkPayment(selectedService, subscriberNo, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }
                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }


    /**
     * Needs both a username and a customer id, plus a plan id, before amount and mPin.
     */
    fun doSkyPayment(amount: String, mPin: String, skyUsername: String, customerId:String, planId: String, paymentResponse: (Boolean, Transaction?, String) -> Unit ) {
        // The second argument is the fixed category "Internet", passed as written. The matching
        // enquiry further down passes the lower-case form.
        ispViewModel.doSkyPayment(selectedService, "Internet", skyUsername, customerId, planId, amount, mPin,
            object : ApiResponse<Transaction>(context.requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful()) {
                        paymentResponse.invoke(true, data, amount)
                    } else {
                        paymentResponse.invoke(false, data, data.getMessage())
                    }
                }
                override fun onError(throwable: Throwable) {
                    paymentResponse.invoke(false, null, throwable.localizedMessage ?: "")
                }
            })
    }


    /**
     * The view model looks up the plan amount for this customer. On success the whole enquiry
     * model goes to the caller as Any?, to be cast to the type named in the ApiResponse below.
     */
    fun doEnquiryWorldLink(customerId: String, enquiryResponse: (Boolean, Any?, String) -> Unit) {
        // Here customerId comes before selectedService, the reverse of the later enquiries that
        // take the service first.
        ispViewModel.getWlinkPlanAmount(customerId, selectedService,
            object : ApiResponse<WlinkBillEnquiry>(context.requireContext()) {
                override fun onSuccess(data: WlinkBillEnquiry) {
                    // On success the message is left empty, so callers should read the data rather
                    // than the message.
                    enquiryResponse.invoke(true, data,"")
                }
                // On failure the data is null and the message is the throwable's localizedMessage
                // as the platform gives it.
                override fun onError(throwable: Throwable) {
                    enquiryResponse.invoke(false, null, throwable.localizedMessage)
                }
            })
    }

    /**
     * Same enquiry flow keyed by customerId; the result is cast to VianetBillEnquiry.
     */
    fun doEnquiryVianet(customerId: String, enquiryResponse: (Boolean, Any?, String) -> Unit) {
        ispViewModel.getVianetPlanAmount(customerId, selectedService,
            object : ApiResponse<VianetBillEnquiry>(context.requireContext()) {
                override fun onSuccess(data: VianetBillEnquiry) {
                    enquiryResponse.invoke(true, data,"")
                }
                override fun onError(throwable: Throwable) {
                    enquiryResponse.invoke(false, null, throwable.localizedMessage)
                }
            })
    }

    /**
     * Same enquiry flow; the result is cast to ClassicTechBillEnquiry.
     */
    fun doEnquiryClassicTech(customerId: String, enquiryResponse: (Boolean, Any?, String) -> Unit) {
        ispViewModel.getClassicTechPlanAmount(customerId, selectedService,
            object : ApiResponse<ClassicTechBillEnquiry>(context.requireContext()) {
                override fun onSuccess(data: ClassicTechBillEnquiry) {
                    enquiryResponse.invoke(true, data,"")
                }
                override fun onError(throwable: Throwable) {
                    enquiryResponse.invoke(false, null, throwable.localizedMessage)
                }
            })
    }

    /**
     * Returns a WebSurferBillEnquiry, the same model doEnquiryWebSurfer yields, so one branch on
     * the caller side can read both results.
     */
    fun doEnquirySky(skyUsername: String, customerId: String, enquiryResponse: (Boolean, Any?, String) -> Unit) {
        // The arguments go as service, the fixed category "internet", username, then customerId.
        ispViewModel.getSkyDetails(selectedService, "internet", skyUsername, customerId,
            object : ApiResponse<WebSurferBillEnquiry>(context.requireContext()) {
                override fun onSuccess(data: WebSurferBillEnquiry) {
                    enquiryResponse.invoke(true, data,"")
                }
                override fun onError(throwable: Throwable) {
                    enquiryResponse.invoke(false, null, throwable.localizedMessage)
                }
            })
    }

    /**
     * The enquiry takes a username plus customerId and follows the same argument layout as the
     * enquiry above.
     */
    fun doEnquiryWebSurfer(username: String, customerId: String, enquiryResponse: (Boolean, Any?, String) -> Unit) {
        ispViewModel.getWebSurferDetails(selectedService,"internet", username, customerId,
            object : ApiResponse<WebSurferBillEnquiry>(context.requireContext()) {
                override fun onSuccess(data: WebSurferBillEnquiry) {
                    enquiryResponse.invoke(true, data,"")
                }
                override fun onError(throwable: Throwable) {
                    enquiryResponse.invoke(false, null, throwable.localizedMessage)
                }
            })
    }

    /**
     * Keyed by subscriber number, which comes before the service in this call; the data is an
     * ArrownetEnquiry.
     */
    fun doEnquiryArrowNet(subscriberNo: String, enquiryResponse: (Boolean, Any?, String) -> Unit) {
        ispViewModel.getArrowNetPlanAmount(subscriberNo, selectedService,
            object : ApiResponse<ArrownetEnquiry>(context.requireContext()) {
                override fun onSuccess(data: ArrownetEnquiry) {
                    enquiryResponse.invoke(true, data,"")
                }
                override fun onError(throwable: Throwable) {
                    enquiryResponse.invoke(false, null, throwable.localizedMessage)
                }
            })
    }

    /**
     * Here the service comes first, then the subscriber number; the data is a TechmindsEnquiry.
     */
    fun doEnquiryTechminds(subscriberNo: String, enquiryResponse: (Boolean, Any?, String) -> Unit) {
        ispViewModel.getTechMindPlanAmount(selectedService, subscriberNo,
            object : ApiResponse<TechmindsEnquiry>(context.requireContext()) {
                override fun onSuccess(data: TechmindsEnquiry) {
                    enquiryResponse.invoke(true, data,"")
                }
                override fun onError(throwable: Throwable) {
                    enquiryResponse.invoke(false, null, throwable.localizedMessage)
                }
            })
    }

    /**
     * Looks the bill up by username after the service; the data is a BroadLinkEnquiry.
     */
    fun doEnquiryBroadLink(username: String, enquiryResponse: (Boolean, Any?, String) -> Unit) {
        ispViewModel.getBroadLinkPlanAmount(selectedService, username,
            object : ApiResponse<BroadLinkEnquiry>(context.requireContext()) {
                override fun onSuccess(data: BroadLinkEnquiry) {
                    enquiryResponse.invoke(true, data,"")
                }
                override fun onError(throwable: Throwable) {
                    enquiryResponse.invoke(false, null, throwable.localizedMessage)
                }
            })
    }

    /**
     * Same layout as the enquiry above; the data is an UltraNetEnquiry.
     */
    fun doEnquiryUltraNet(username: String, enquiryResponse: (Boolean, Any?, String) -> Unit) {
        ispViewModel.getUltraNetPlanAmount(selectedService, username,
            object : ApiResponse<UltraNetEnquiry>(context.requireContext()) {
                override fun onSuccess(data: UltraNetEnquiry) {
                    enquiryResponse.invoke(true, data,"")
                }
                override fun onError(throwable: Throwable) {
                    enquiryResponse.invoke(false, null, throwable.localizedMessage)
                }
            })
    }

    /**
     * Same layout; the data is a FirstLinkEnquiry.
     */
    fun doEnquiryFirstLink(username: String, enquiryResponse: (Boolean, Any?, String) -> Unit) {
        ispViewModel.getFirstLinkPlanAmount(selectedService, username,
            object : ApiResponse<FirstLinkEnquiry>(context.requireContext()) {
                override fun onSuccess(data: FirstLinkEnquiry) {
                    enquiryResponse.invoke(true, data,"")
                }
                override fun onError(throwable: Throwable) {
                    enquiryResponse.invoke(false, null, throwable.localizedMessage)
                }
            })
    }

    /**
     * Same layout; the data is a LoopNetworkEnquiry. A failure reports null data and the
     * throwable's message, like the other enquiries.
     */
    fun doEnquiryLoop(username: String, enquiryResponse: (Boolean, Any?, String) -> Unit) {
        ispViewModel.getLoopNetworkPlanAmount(selectedService, username,
            object : ApiResponse<LoopNetworkEnquiry>(context.requireContext()) {
                override fun onSuccess(data: LoopNetworkEnquiry) {
                    enquiryResponse.invoke(true, data,"")
                }
                override fun onError(throwable: Throwable) {
                    enquiryResponse.invoke(false, null, throwable.localizedMessage)
                }
            })
    }
}
