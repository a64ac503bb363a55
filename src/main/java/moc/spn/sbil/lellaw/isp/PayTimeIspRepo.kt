/*
 * Turns ISP bill enquiries and bill payments into network requests for the PayTime variant of the
 * ISP repository. Each method that has a body builds a provider-specific JSON payload with a
 * create helper. It wraps that payload with generatePayload under an operation label, then hands
 * the resulting apiInterface call and the caller's OnNpsApiResult to callApi, so results come back
 * through the callback and not as a return value. Enquiries go to provider-specific endpoints,
 * while every payment method that has a body sends to doIspPayment and differs only in its label
 * and payload. The class keeps no state of its own: apiInterface, generatePayload, callApi and the
 * payload builders are not declared here.
 */
package moc.spn.sbil.lellaw.isp

import android.content.Context
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.isp.model.ArrownetEnquiry
import moc.spn.sbil.lellaw.isp.model.BroadLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.ClassicTechBillEnquiry
import moc.spn.sbil.lellaw.isp.model.FirstLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.LoopNetworkEnquiry
import moc.spn.sbil.lellaw.isp.model.PrabhuNetEnquiry
import moc.spn.sbil.lellaw.isp.model.TechmindsEnquiry
import moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry
import moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WlinkBillEnquiry
import moc.spn.sbil.lellaw.services.model.Transaction

/**
 * Passes the Context straight to IspRepo and declares no fields, so each request depends only on
 * its arguments and on members inherited or declared elsewhere.
 */
class PayTimeIspRepo(context: Context) : IspRepo(context) {

    /**
     * Sends the Vianet customer id and product id and delivers the answer as a PlanAmount through
     * npsApiResult.
     */
    override suspend fun getVianetPlanAmountPayTime(
        vianet_customer_id: String,
        product_id: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    ) {
        // The payload is built from the raw strings exactly as the caller passed them, because
        // this method does no trimming or checking before the helper runs.
        val data = generatePayload(
            "VianetPlanAmount",
            createVianetPlanAmountJsonPayload(vianet_customer_id, product_id)
        )
        // Uses the PayTime-specific Vianet endpoint, and the callback's type parameter, PlanAmount
        // here, is the result type this request is paired with.
        callApi(apiInterface.vianetPlanAmountPayTime(data), npsApiResult)
    }

    /**
     * Follows the same pattern as the Vianet enquiry: the WLink username and product id become a
     * WLinkPlanAmount payload, which goes to the PayTime WLink endpoint and comes back as
     * PlanAmount.
     */
    override suspend fun getWLinkPlanAmountPayTime(
        wlink_username: String,
        product_id: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    ) {

        val data = generatePayload(
            "WLinkPlanAmount",
            createWLinkPlanAmountJsonPayload(wlink_username, product_id)
        )
        callApi(apiInterface.wLinkPlanAmountPayTime(data), npsApiResult)
    }


    /**
     * Pays a Vianet bill, with amount and mpin forwarded as strings, so the caller must format the
     * amount before this call.
     */
    override suspend fun doVianetBillPayment(
        product_id: String, plan_id: String,
        customer_id: String, amount: String, mpin: String, link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {

        // The Paytime builder receives product, plan, customer, amount and mpin, in that order.
        val data = generatePayload(
            "VianetBillPayment",
            createVianetBillPaymentJsonPayloadPaytime(product_id, plan_id, customer_id, amount, mpin)
        )
        // The label VianetBillPayment and the payload contents are what set this request apart
        // from the other providers' payments on the shared doIspPayment endpoint.
        callApi(apiInterface.doIspPayment(data), npsApiResult)
    }

    /**
     * Pays a WLink bill by subscriber number, which fills the slot that customer_id fills in the
     * Vianet payment.
     */
    override suspend fun doWLinkBillPayment(
        product_id: String, plan_id: String,
        subscriber_no: String, amount: String, mpin: String, link_txn_id: String?,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload(
            "WLinkBillPayment",
            createWLinkBillPaymentJsonPayloadPaytime(product_id, plan_id, subscriber_no, amount, mpin)
        )

        callApi(apiInterface.doIspPayment(data), npsApiResult)
    }

    /**
     * Looks up a Classic Tech bill and returns the provider's own ClassicTechBillEnquiry model
     * rather than PlanAmount.
     */
    override suspend fun getClassicTechPlanAmount(
        username: String,
        product_id: String,
        npsApiResult: OnNpsApiResult<ClassicTechBillEnquiry>
    ) {
        // The helper takes product_id before username, the reverse of this method's parameter
        // order, so swapping them here would send the username in the product id position.
        val data = generatePayload(
            "ClassicTechBillEnquiry",
            createClassicTechPlanAmountJsonPayload(product_id, username)
        )
        callApi(apiInterface.classicTechBillEnquiry(data), npsApiResult)
    }

    /**
     * Mirrors the WLink payment: product, plan, subscriber, amount and mpin go to a Paytime
     * payload builder and then to doIspPayment.
     */
    override suspend fun doClassicTechBillPayment(
        product_id: String, plan_id: String,
        subscriber_no: String, amount: String, mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {

        val data = generatePayload(
            "ClassicTechBillPayment",
            createClassicTechBillPaymentJsonPayloadPaytime(
                product_id,
                plan_id,
                subscriber_no,
                amount,
                mpin
            )
        )
        callApi(apiInterface.doIspPayment(data), npsApiResult)
    }

    /**
     * Reuses the WebSurfer enquiry payload builder and the WebSurferBillEnquiry result type, so
     * only the SkyTvBillEnquiry label and the skyEnquiry endpoint set it apart from
     * getWebsurferPlanAmount.
     */
    override suspend fun getSkyPlanAmount(
        product_id: String, service_type: String,
        stbid_username: String, customer_id: String,
        npsApiResult: OnNpsApiResult<WebSurferBillEnquiry>
    ) {

        // The builder takes product_id, customer_id, service_type, stbid_username in that order,
        // which differs from this method's parameters, so any change here must keep that
        // reordering.
        val data = generatePayload(
            "SkyTvBillEnquiry",
            createWebsurferBillEnquiry(product_id, customer_id, service_type, stbid_username)
        )

        callApi(apiInterface.skyEnquiry(data), npsApiResult)
    }

    /**
     * Builds the Sky payment with createWebsurferBillpaymentJsonPayload, the builder without the
     * Paytime suffix, while doWebSurferBillPayment passes the same arguments in the same order to
     * the Paytime builder.
     */
    override suspend fun doSkyPayment(
        product_id: String, service_type: String, stbid_username: String, customer_id: String,
        plan_id: String, amount: String, mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {

        val data = generatePayload(
            "SkyTvBillPayment",
            createWebsurferBillpaymentJsonPayload(
                product_id, service_type, stbid_username,
                customer_id, plan_id, amount, mpin
            )
        )

        callApi(apiInterface.doIspPayment(data), npsApiResult)
    }

    /**
     * Yields a WebSurferBillEnquiry from the webSurferEnquiry endpoint, while
     * getWebsurferPlanAmountPaytime sends the identical label and payload to
     * webSurferEnquiryPayTime and yields PlanAmount.
     */
    override suspend fun getWebsurferPlanAmount(
        product_id: String, service_type: String,
        stbid_username: String, customer_id: String,
        npsApiResult: OnNpsApiResult<WebSurferBillEnquiry>
    ) {
        val data = generatePayload(
            "WebSurferBillEnquiry",
            createWebsurferBillEnquiry(product_id, customer_id, service_type, stbid_username)
        )
        callApi(apiInterface.webSurferEnquiry(data), npsApiResult)
    }

    /**
     * The request body matches getWebsurferPlanAmount exactly, so only the endpoint and the
     * callback's result type differ between the two enquiries.
     */
    override suspend fun getWebsurferPlanAmountPaytime(
        product_id: String, service_type: String,
        stbid_username: String, customer_id: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    ) {

        val data = generatePayload(
            "WebSurferBillEnquiry",
            createWebsurferBillEnquiry(product_id, customer_id, service_type, stbid_username)
        )

        callApi(apiInterface.webSurferEnquiryPayTime(data), npsApiResult)
    }

    /**
     * Passes the seven string fields to the Paytime builder in the order they are declared, so the
     * parameter order and the builder's order must stay in step.
     */
    override suspend fun doWebSurferBillPayment(
        product_id: String,
        service_type: String,
        stbid_username: String,
        customer_id: String,
        plan_id: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload(
            "WebSurferBillPayment",
            createWebsurferBillpaymentJsonPayloadPaytime(
                product_id,
                service_type,
                stbid_username,
                customer_id,
                plan_id,
                amount,
                mpin
            )
        )
        callApi(apiInterface.doIspPayment(data), npsApiResult)
    }

    /**
     * ADSL, FTTH and WiMax payments call createADSLBillPaymentJsonPayload with identical
     * arguments, so the label given to generatePayload is the only thing that tells the three
     * apart.
     */
    override suspend fun doADSLBillPayment(
        product_id: String, subscriber_no: String, amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {

        val data = generatePayload(
            "AdslBillPayment",
            createADSLBillPaymentJsonPayload(product_id, subscriber_no, amount, mpin)
        )
        callApi(apiInterface.doIspPayment(data), npsApiResult)
    }

    override suspend fun doFTTHPayment(
        product_id: String, subscriber_no: String, amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {

        // Uses the label FTTHBillPayment, with a payload built exactly as for ADSL.
        val data = generatePayload(
            "FTTHBillPayment",
            createADSLBillPaymentJsonPayload(product_id, subscriber_no, amount, mpin)
        )
        callApi(apiInterface.doIspPayment(data), npsApiResult)
    }

    override suspend fun doWimaxPayment(
        product_id: String, subscriber_no: String, amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {

        // Uses the label WiMaxBillPayment, with the same ADSL payload shape.
        val data = generatePayload(
            "WiMaxBillPayment",
            createADSLBillPaymentJsonPayload(product_id, subscriber_no, amount, mpin)
        )
        callApi(apiInterface.doIspPayment(data), npsApiResult)
    }

    /**
     * Pays a Subisu bill by mobile number and customer id, with no quantity, by calling the
     * builder with five arguments.
     */
    override suspend fun doSubishuPayment(
        product_id: String, mobile_no: String,
        customer_id: String, amount: String, mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {

        val data = generatePayload(
            "SubisuBillPayment",
            createSubishuBillPaymentJsonPayload(
                product_id,
                mobile_no,
                customer_id,
                amount,
                mpin
            )
        )
        callApi(apiInterface.doIspPayment(data), npsApiResult)
    }

    /**
     * Adds a quantity to the Subisu payment, so the builder is called with six arguments, quantity
     * just before mpin.
     */
    override suspend fun doSubishuPaymentPaytime(
        product_id: String, mobile_no: String,
        customer_id: String, amount: String, quantity: String, mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {

        // The label stays SubisuBillPayment, the same as doSubishuPayment, so these two requests
        // differ only in whether the payload carries a quantity.
        val data = generatePayload(
            "SubisuBillPayment",
            createSubishuBillPaymentJsonPayload(
                product_id, mobile_no, customer_id, amount, quantity, mpin
            )
        )
        callApi(apiInterface.doIspPayment(data), npsApiResult)
    }

    override suspend fun getVianetPlanAmount(
        vianet_customer_id: String,
        product_id: String,
        npsApiResult: OnNpsApiResult<VianetBillEnquiry>
    ) {
    }

    override suspend fun getWLinkPlanAmount(
        wlink_username: String,
        product_id: String,
        npsApiResult: OnNpsApiResult<WlinkBillEnquiry>
    ) {
    }

    override suspend fun getArrowNetPlanAmount(
        product_id: String,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<ArrownetEnquiry>
    ) {
    }

    override suspend fun doArrowNetBillPayment(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
    }

    override suspend fun getTechMindPlanAmount(
        product_id: String,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<TechmindsEnquiry>
    ) {
    }

    override suspend fun doTechMindBillPayment(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
    }

    override suspend fun getPrabhuNetPlanAmount(
        product_id: String,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<PrabhuNetEnquiry>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun doPrabhuNetBillPayment(
        product_id: String,
        plan_id: String,
        amount: String,
        subscriber_no: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getBroadLinkPlanAmount(
        product_id: String,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<BroadLinkEnquiry>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun doBroadLinkBillPayment(
        product_id: String,
        subscriber_no: String,
        plan_id: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getLoopNetworkPlanAmount(
        product_id: String,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<LoopNetworkEnquiry>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun doLoopNetworkBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getUltraNetworkPlanAmount(
        product_id: String,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<UltraNetEnquiry>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun doUltraNetworkBillPayment(
        product_id: String,
        subscriber_no: String,
        planId: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getFirstLinkPlanAmount(
        product_id: String,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<FirstLinkEnquiry>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun doFirstLinkBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        TODO("Not yet implemented")
    }
}
