/*
 * Sends internet and TV bill enquiries and payments to a backend, with one method per provider
 * operation, and every implemented method follows the same three steps. First it turns its String
 * arguments into a JSON object with a create...JsonPayload builder. It then wraps that object with
 * generatePayload under a descriptionTag naming the operation. Finally it hands the matching
 * getApiInterface() endpoint call, together with the caller's OnNpsApiResult, to callApi.
 * Enquiries go to endpoints specific to each provider and report that provider's enquiry model,
 * while every implemented payment goes to doIspPayment and reports a Transaction. The class holds
 * no state of its own, so the only state between calls is whatever the IspRepo base keeps.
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
 * Declares no fields; the Context goes straight to IspRepo, and the builders, generatePayload,
 * getApiInterface and callApi used below are not declared in this class.
 */
class YoIspRepo(context: Context) : IspRepo(context) {
    /**
     * Returns Unit, so the enquiry outcome reaches the caller only through npsApiResult, which is
     * handed to callApi along with the vianetPlanAmount request; every method in this class works
     * the same way.
     */
    override suspend fun getVianetPlanAmount(
        vianet_customer_id: String,
        product_id: String, npsApiResult: OnNpsApiResult<VianetBillEnquiry>
    ) {

        // The builder receives the customer id and product id in this method's own order; all
        // arguments are plain Strings, so a swap would still compile and would only show up as a
        // wrong request.
        val jsonPayload =
            createVianetPlanAmountJsonPayload(vianet_customer_id, product_id)
        // The tag is the only operation-specific input to generatePayload, so it has to stay in
        // step with the endpoint called below.
        val data = generatePayload(
            descriptionTag = "VianetPlanAmount",
            jsonObject = jsonPayload
        )


        // getApiInterface() is called afresh on each invocation, and the endpoint call expression
        // is evaluated as an argument before callApi itself runs.
        callApi(getApiInterface().vianetPlanAmount(data), npsApiResult)
    }

    override suspend fun getVianetPlanAmountPayTime(
        vianet_customer_id: String,
        product_id: String, npsApiResult: OnNpsApiResult<PlanAmount>
    ) {

    }

    /**
     * Same flow as getVianetPlanAmount, with the username in place of the customer id, a
     * WLinkPlanAmount tag and wLinkPlanAmount as the endpoint.
     */
    override suspend fun getWLinkPlanAmount(
        wlink_username: String,
        product_id: String, npsApiResult: OnNpsApiResult<WlinkBillEnquiry>
    ) {


        val jsonPayload =
            createWLinkPlanAmountJsonPayload(wlink_username, product_id)
        val data = generatePayload(
            descriptionTag = "WLinkPlanAmount",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().wLinkPlanAmount(data), npsApiResult)


    }

    override suspend fun getWLinkPlanAmountPayTime(
        wlink_username: String, product_id: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    ) {

    }

    /**
     * link_txn_id is nullable and is forwarded unchanged to the builder, so any handling of null
     * happens there, not here; the mpin also travels inside the JSON object rather than as a
     * separate endpoint argument.
     */
    override suspend fun doVianetBillPayment(
        product_id: String,
        plan_id: String,
        customer_id: String,
        amount: String,
        mpin: String,
        link_txn_id: String?, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        val jsonPayload =
            createVianetBillPaymentJsonPayload(
                product_id,
                plan_id,
                customer_id,
                amount,
                mpin,
                link_txn_id
            )
        val data = generatePayload(
            descriptionTag = "VianetBillPayment",
            jsonObject = jsonPayload
        )



        // Every implemented payment in this class posts to doIspPayment, so the descriptionTag and
        // the builder's output are what set this request apart from the others.
        callApi(getApiInterface().doIspPayment(data), npsApiResult)

    }

    /**
     * Mirrors doVianetBillPayment, with subscriber_no in place of customer_id and the same
     * pass-through of a nullable link_txn_id.
     */
    override suspend fun doWLinkBillPayment(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        link_txn_id: String?, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        val jsonPayload =
            createWLinkBillPaymentJsonPayload(
                product_id,
                plan_id,
                subscriber_no,
                amount,
                mpin,
                link_txn_id
            )
        val data = generatePayload(
            descriptionTag = "WLinkBillPayment",
            jsonObject = jsonPayload
        )


        // Shares the doIspPayment endpoint; the WLinkBillPayment tag is what marks the request as
        // this operation.
        callApi(getApiInterface().doIspPayment(data), npsApiResult)
    }

    override suspend fun getClassicTechPlanAmount(
        username: String, product_id: String,

        npsApiResult: OnNpsApiResult<ClassicTechBillEnquiry>
    ) {


        // The builder takes product_id first and username second, the reverse of this method's
        // parameter order; both are Strings, so reordering either side would compile and send the
        // values in swapped positions.
        val jsonPayload = createClassicTechPlanAmountJsonPayload(product_id, username)
        val data = generatePayload(
            descriptionTag = "ClassicTechBillEnquiry",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().classicTechBillEnquiry(data), npsApiResult)

    }

    /**
     * Unlike doVianetBillPayment and doWLinkBillPayment, this payment has no link_txn_id
     * parameter, and its builder takes just five values.
     */
    override suspend fun doClassicTechBillPayment(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        val jsonPayload = createClassicTechBillPaymentJsonPayload(
            product_id,
            plan_id,
            subscriber_no,
            amount,
            mpin
        )

        val data = generatePayload(
            descriptionTag = "ClassicTechBillPayment",
            jsonObject = jsonPayload
        )



        callApi(getApiInterface().doIspPayment(data), npsApiResult)


    }

    /**
     * Reuses createWebsurferBillEnquiry, the builder getWebsurferPlanAmount uses, but sends to
     * skyEnquiry under its own tag, so for equal arguments the two enquiries differ only in tag
     * and endpoint.
     */
    override suspend fun getSkyPlanAmount(
        product_id: String,
        service_type: String,
        stbid_username: String,
        customer_id: String, npsApiResult: OnNpsApiResult<WebSurferBillEnquiry>
    ) {


        // The builder's order is product_id, customer_id, service_type, stbid_username, which
        // differs from this method's parameter order; for example, a call with service_type "X"
        // and customer_id "Y" reaches the builder as (product_id, "Y", "X", stbid_username).
        val jsonPayload = createWebsurferBillEnquiry(
            product_id,
            customer_id,
            service_type,
            stbid_username
        )

        val data = generatePayload(
            descriptionTag = "SkyTvBillEnquiry",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().skyEnquiry(data), npsApiResult)

    }

    /**
     * Payment counterpart of getSkyPlanAmount; it takes plan_id, amount and mpin on top of the
     * four enquiry values.
     */
    override suspend fun doSkyPayment(
        product_id: String,
        service_type: String,
        stbid_username: String,
        customer_id: String,
        plan_id: String,
        amount: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        // Here the builder's argument order matches the parameter order exactly, unlike the
        // enquiry builder above, so one call cannot be copied over the other without reordering.
        val jsonPayload = createWebsurferBillpaymentJsonPayload(
            product_id, service_type, stbid_username, customer_id, plan_id, amount, mpin
        )


        // doWebSurferBillPayment builds an identical JSON object and posts to the same endpoint,
        // so for equal arguments this tag is the only difference between the two payment requests.
        val data = generatePayload(
            descriptionTag = "SkyTvBillPayment",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().doIspPayment(data), npsApiResult)

    }

    /**
     * Builds exactly what getSkyPlanAmount builds, in the same reordered argument positions, and
     * reports the same WebSurferBillEnquiry model type.
     */
    override suspend fun getWebsurferPlanAmount(
        product_id: String,
        service_type: String,
        stbid_username: String,
        customer_id: String, npsApiResult: OnNpsApiResult<WebSurferBillEnquiry>
    ) {


        val jsonPayload = createWebsurferBillEnquiry(
            product_id, customer_id, service_type, stbid_username
        )

        val data = generatePayload(
            descriptionTag = "WebSurferBillEnquiry",
            jsonObject = jsonPayload
        )


        // webSurferEnquiry is the endpoint that separates this enquiry from getSkyPlanAmount,
        // which uses skyEnquiry.
        callApi(getApiInterface().webSurferEnquiry(data), npsApiResult)

    }

    override suspend fun getWebsurferPlanAmountPaytime(
        product_id: String,
        service_type: String,
        stbid_username: String,
        customer_id: String, npsApiResult: OnNpsApiResult<PlanAmount>
    ) {


    }

    override suspend fun doWebSurferBillPayment(
        product_id: String,
        service_type: String,
        stbid_username: String,
        customer_id: String,
        plan_id: String,
        amount: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        val jsonPayload = createWebsurferBillpaymentJsonPayload(
            product_id, service_type, stbid_username, customer_id, plan_id, amount, mpin
        )


        val data = generatePayload(
            descriptionTag = "WebSurferBillPayment",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().doIspPayment(data), npsApiResult)

    }

    /**
     * doADSLBillPayment, doFTTHPayment and doWimaxPayment all call
     * createADSLBillPaymentJsonPayload with the same four arguments and post to doIspPayment. The
     * descriptionTag given to generatePayload is the one place in the request where these three
     * operations can be told apart.
     */
    override suspend fun doADSLBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        val jsonPayload =
            createADSLBillPaymentJsonPayload(product_id, subscriber_no, amount, mpin)


        val data = generatePayload(
            descriptionTag = "AdslBillPayment",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().doIspPayment(data), npsApiResult)

    }

    /**
     * Builds its JSON with the ADSL builder; only the FTTHBillPayment tag distinguishes it from
     * doADSLBillPayment.
     */
    override suspend fun doFTTHPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {

        val jsonPayload =
            createADSLBillPaymentJsonPayload(product_id, subscriber_no, amount, mpin)


        val data = generatePayload(
            descriptionTag = "FTTHBillPayment",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().doIspPayment(data), npsApiResult)
    }

    /**
     * Also uses the ADSL builder; only the WiMaxBillPayment tag distinguishes it from
     * doADSLBillPayment and doFTTHPayment.
     */
    override suspend fun doWimaxPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        val jsonPayload =
            createADSLBillPaymentJsonPayload(product_id, subscriber_no, amount, mpin)


        val data = generatePayload(
            descriptionTag = "WiMaxBillPayment",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().doIspPayment(data), npsApiResult)

    }

    /**
     * Takes a mobile number as well as a customer id, and both go into the JSON object side by
     * side in that order, ahead of amount and mpin.
     */
    override suspend fun doSubishuPayment(
        product_id: String,
        mobile_no: String,
        customer_id: String,
        amount: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        val jsonPayload =
            createSubishuBillPaymentJsonPayload(product_id, mobile_no, customer_id, amount, mpin)

        val data = generatePayload(
            descriptionTag = "SubisuBillPayment",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().doIspPayment(data), npsApiResult)

    }

    override suspend fun doSubishuPaymentPaytime(
        product_id: String,
        mobile_no: String,
        customer_id: String,
        amount: String,
        quantity: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {
        TODO("Not yet implemented")
    }

    /**
     * An enquiry keyed only by product_id and subscriber_no. getTechMindPlanAmount,
     * getPrabhuNetPlanAmount, getBroadLinkPlanAmount, getLoopNetworkPlanAmount,
     * getUltraNetworkPlanAmount and getFirstLinkPlanAmount follow the same two-argument pattern,
     * each with its own endpoint and result model.
     */
    override suspend fun getArrowNetPlanAmount(
        product_id: String,
        subscriber_no: String, npsApiResult: OnNpsApiResult<ArrownetEnquiry>
    ) {


        val jsonPayload =
            createArrowNetBillEnquiryJsonPayload(product_id, subscriber_no)
        // The tag and arrowNetBillEnquiry endpoint must change together if this operation is
        // renamed on either side.
        val data = generatePayload(
            descriptionTag = "ArrowNetBillEnquiry",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().arrowNetBillEnquiry(data), npsApiResult)

    }

    /**
     * Parameters and builder arguments both run product_id, plan_id, subscriber_no, amount, mpin;
     * doTechMindBillPayment uses the same order.
     */
    override suspend fun doArrowNetBillPayment(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        val jsonPayload =
            createArrowNewBillPaymentJsonPayload(
                product_id,
                plan_id,
                subscriber_no,
                amount,
                mpin
            )

        val data = generatePayload(
            descriptionTag = "ArrowNetBillPayment",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().doIspPayment(data), npsApiResult)

    }

    override suspend fun getTechMindPlanAmount(
        product_id: String,
        subscriber_no: String, npsApiResult: OnNpsApiResult<TechmindsEnquiry>
    ) {


        val jsonPayload =
            createTechMindsBillEnquiryJsonPayload(
                product_id,
                subscriber_no
            )

        val data = generatePayload(
            descriptionTag = "TechMindsBillEnquiry",
            jsonObject = jsonPayload
        )


        // techmindsBillEnquiry delivers its result to npsApiResult typed as TechmindsEnquiry.
        callApi(getApiInterface().techmindsBillEnquiry(data), npsApiResult)
    }

    override suspend fun doTechMindBillPayment(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        val jsonPayload =
            createTechMindsBillPaymentJsonPayload(
                product_id,
                plan_id,
                subscriber_no,
                amount,
                mpin
            )

        val data = generatePayload(
            descriptionTag = "TechMindsBillPayment",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().doIspPayment(data), npsApiResult)

    }

    override suspend fun getPrabhuNetPlanAmount(
        product_id: String,
        subscriber_no: String, npsApiResult: OnNpsApiResult<PrabhuNetEnquiry>
    ) {


        val jsonPayload =
            createPrabhuNetBillEnquiryJsonPayload(
                product_id,
                subscriber_no
            )


        val data = generatePayload(
            descriptionTag = "PrabhuNetBillEnquiry",
            jsonObject = jsonPayload
        )


        // The endpoint is prabhuNet, and its result reaches npsApiResult typed as
        // PrabhuNetEnquiry.
        callApi(getApiInterface().prabhuNet(data), npsApiResult)

    }

    /**
     * Here amount comes before subscriber_no in both the parameter list and the builder call,
     * unlike the other payments, so callers must pass the values in this order.
     */
    override suspend fun doPrabhuNetBillPayment(
        product_id: String,
        plan_id: String,
        amount: String,
        subscriber_no: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        val jsonPayload =
            createPrabhuNetBillPaymentJsonPayload(
                product_id,
                plan_id,
                amount,
                subscriber_no,
                mpin
            )

        val data = generatePayload(
            descriptionTag = "PrabhuNetBillPayment",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().doIspPayment(data), npsApiResult)

    }

    override suspend fun getBroadLinkPlanAmount(
        product_id: String,
        subscriber_no: String, npsApiResult: OnNpsApiResult<BroadLinkEnquiry>
    ) {


        val jsonPayload =
            createBroadLinkBillEnquiryJsonPayload(
                product_id,
                subscriber_no
            )



        val data = generatePayload(
            descriptionTag = "BroadlinkBillEnquiry",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().broadlink(data), npsApiResult)

    }

    /**
     * subscriber_no comes before plan_id here, in both the parameter list and the builder call;
     * doUltraNetworkBillPayment uses the same order, while doArrowNetBillPayment and
     * doTechMindBillPayment put plan_id first.
     */
    override suspend fun doBroadLinkBillPayment(
        product_id: String,
        subscriber_no: String,
        plan_id: String,
        amount: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        val jsonPayload =
            createBroadLinkBillPaymentJsonPayload(
                product_id,
                subscriber_no,
                plan_id,
                amount,
                mpin
            )


        val data = generatePayload(
            descriptionTag = "BroadlinkBillPayment",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().doIspPayment(data), npsApiResult)

    }

    override suspend fun getLoopNetworkPlanAmount(
        product_id: String,
        subscriber_no: String, npsApiResult: OnNpsApiResult<LoopNetworkEnquiry>
    ) {


        val jsonPayload =
            createLoopNetworkBillEnquiryJsonPayload(
                product_id,
                subscriber_no
            )


        val data = generatePayload(
            descriptionTag = "LoopNetworkBillEnquiry",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().loopNetwork(data), npsApiResult)

    }

    /**
     * Carries no plan id, so the JSON object holds only product_id, subscriber_no, amount and
     * mpin, as in doFirstLinkBillPayment.
     */
    override suspend fun doLoopNetworkBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        val jsonPayload =
            createLoopNetworkBillPaymentJsonPayload(
                product_id,
                subscriber_no,
                amount,
                mpin
            )

        val data = generatePayload(
            descriptionTag = "LoopNetworkBillPayment",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().doIspPayment(data), npsApiResult)

    }

    /**
     * The ultraNet endpoint's result reaches npsApiResult typed as UltraNetEnquiry.
     */
    override suspend fun getUltraNetworkPlanAmount(
        product_id: String,
        subscriber_no: String, npsApiResult: OnNpsApiResult<UltraNetEnquiry>
    ) {


        val jsonPayload =
            createUltraNetBillEnquiryJsonPayload(
                product_id,
                subscriber_no
            )



        val data = generatePayload(
            descriptionTag = "UltranetBillEnquiry",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().ultraNet(data), npsApiResult)

    }

    /**
     * The plan parameter is named planId rather than plan_id, but it is passed in the same third
     * position as plan_id in doBroadLinkBillPayment.
     */
    override suspend fun doUltraNetworkBillPayment(
        product_id: String,
        subscriber_no: String,
        planId: String,
        amount: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        val jsonPayload =
            createUltraNetBillPaymentJsonPayload(
                product_id,
                subscriber_no,
                planId,
                amount,
                mpin
            )


        val data = generatePayload(
            descriptionTag = "UltranetBillPayment",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().doIspPayment(data), npsApiResult)

    }

    override suspend fun getFirstLinkPlanAmount(
        product_id: String,
        subscriber_no: String, npsApiResult: OnNpsApiResult<FirstLinkEnquiry>
    ) {


        val jsonPayload =
            createFirstLinkBillEnquiryJsonPayload(
                product_id,
                subscriber_no
            )

        // The tag text is chosen independently of the method name; generatePayload receives only
        // the tag.
        val data = generatePayload(
            descriptionTag = "FirstlinkCommunicationBillEnquiry",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().firstLink(data), npsApiResult)

    }

    override suspend fun doFirstLinkBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String, npsApiResult: OnNpsApiResult<Transaction>
    ) {


        // Four values and no plan id, the same shape as the loop network payment; it still goes
        // through doIspPayment like every other payment here.
        val jsonPayload =
            createFirstLinkBillPaymentJsonPayload(
                product_id,
                subscriber_no,
                amount,
                mpin
            )

        val data = generatePayload(
            descriptionTag = "FirstlinkCommunicationBillPayment",
            jsonObject = jsonPayload
        )


        callApi(getApiInterface().doIspPayment(data), npsApiResult)

    }

}
