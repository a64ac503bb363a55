/*
 * Sends the TV bill enquiries and payments declared by TvRepo, and keeps no state of its own
 * beyond what it inherits. Each method that sends a request follows the same path. A
 * create...JsonPayload builder packs the arguments, and generatePayload pairs that with an
 * operation name string such as "SkyTvBillEnquiry". A method on the inherited apiInterface takes
 * the result, and callApi receives that together with the caller's OnNpsApiResult. Each enquiry
 * uses its own apiInterface method and result model, while every payment goes through
 * apiInterface.doTvPayment and reports a Transaction.
 */
package moc.spn.sbil.lellaw.tv

import android.content.Context

import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.isp.PlanAmount
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.tv.model.DishHomeTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.MaxTv
import moc.spn.sbil.lellaw.tv.model.MeroTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.PrabhuTv
import moc.spn.sbil.lellaw.tv.model.PrabhuTvOttTopup
import moc.spn.sbil.lellaw.tv.model.SimTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.SkyTvBillEnquiry

/**
 * The context is passed straight to TvRepo, so this class depends only on the apiInterface,
 * callApi, generatePayload and payload builders it inherits from there.
 */
class YoTvRepo constructor(context: Context) : TvRepo(context) {

    override suspend fun getDishHomeBillEnquiry(
        product_id: String,
        dishhome_customer_id: String,
        onNpsApiResult: OnNpsApiResult<DishHomeTvBillEnquiry>
    ) {
        // The enquiry is sent under the operation name "DishHomeBillEnquiry", and the parsed reply
        // reaches the caller as a DishHomeTvBillEnquiry through onNpsApiResult.
        callApi(
            apiInterface.getDishHomeBillEnquiry(
                generatePayload(
                    "DishHomeBillEnquiry",
                    createDishhomeBillEnquiryJsonPayload(
                        product_id,
                        dishhome_customer_id
                    )
                )
            ), onNpsApiResult
        )
    }

    /**
     * This method takes the same inputs as getDishHomeBillEnquiry but is typed for a PlanAmount
     * result; with an empty body, nothing reaches apiInterface or callApi.
     */
    override suspend fun getDishHomeBillEnquiryPayTime(
        product_id: String,
        dishhome_customer_id: String,
        onNpsApiResult: OnNpsApiResult<PlanAmount>
    ) {
        // No request is sent here
    }

    /**
     * link_txn_id is the only nullable argument in this class, and it is forwarded unchanged to
     * createDoDishHomeBillPaymentJsonPayload, so how a null value appears in the request is
     * decided by that builder.
     */
    override suspend fun doDishHomeBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        // Every payment in this class is sent through doTvPayment, so only the
        // "DishHomeBillPayment" operation name separates this request from the other payments sent
        // there.
        callApi(
            apiInterface.doTvPayment(
                generatePayload(
                    "DishHomeBillPayment",
                    createDoDishHomeBillPaymentJsonPayload(
                        product_id,
                        subscriber_no,
                        amount,
                        mpin,
                        link_txn_id
                    )
                )
            ), onNpsApiResult
        )
    }

    /**
     * The enquiry is keyed by simTv_customer_id and sent as "SimTvBillEnquiry", and the reply
     * arrives typed as SimTvBillEnquiry.
     */
    override suspend fun getSimTvBillEnquiry(
        product_id: String,
        simTv_customer_id: String,
        onNpsApiResult: OnNpsApiResult<SimTvBillEnquiry>
    ) {
        callApi(
            apiInterface.getSimTvBillEnquiry(
                generatePayload(
                    "SimTvBillEnquiry",
                    createSimTvBillEnquiryJsonPayload(
                        product_id,
                        simTv_customer_id
                    )
                )
            ), onNpsApiResult
        )
    }

    override suspend fun getSimTvBillEnquiryPayTime(
        product_id: String,
        simTv_customer_id: String,
        onNpsApiResult: OnNpsApiResult<PlanAmount>
    ) {
        // No request is sent here
    }

    /**
     * No plan_id is taken here, unlike doMeroTvBillPayment, doSkyBillPayment and
     * doPrabhuTvOttTopupBillPayment, so the payload carries only product, subscriber, amount and
     * mpin.
     */
    override suspend fun doSimTvBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        callApi(
            apiInterface.doTvPayment(
                generatePayload(
                    "SimTvBillPayment",
                    createDoSimTvPaymentJsonPayload(
                        product_id,
                        subscriber_no,
                        amount,
                        mpin
                    )
                )
            ), onNpsApiResult
        )
    }

    /**
     * Although the method is named as a plan-amount lookup, its result is typed MeroTvBillEnquiry.
     * The lookup is keyed by smart_card_id rather than by a customer id.
     */
    override suspend fun getMeroTvPlanAmount(
        product_id: String,
        smart_card_id: String,
        onNpsApiResult: OnNpsApiResult<MeroTvBillEnquiry>
    ) {
        callApi(
            apiInterface.getMeroTvPlanAmount(
                generatePayload(
                    "MeroTvPlanAmount",
                    createMeroTvPlanAmountJsonPayload(
                        product_id,
                        smart_card_id
                    )
                )
            ), onNpsApiResult
        )
    }

    override suspend fun getMeroTvPlanAmountPayTime(
        product_id: String,
        smart_card_id: String,
        onNpsApiResult: OnNpsApiResult<PlanAmount>
    ) {
        // No request is sent here
    }

    /**
     * All arguments are Strings, so the compiler would not catch a swap. The order given to
     * createDoMeroTvBillPaymentJsonPayload (product_id, plan_id, subscriber_no, amount, mpin) has
     * to match that builder's parameter order, or values would land in the wrong payload fields.
     */
    override suspend fun doMeroTvBillPayment(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        callApi(
            apiInterface.doTvPayment(
                generatePayload(
                    "MeroTvBillPayment",
                    createDoMeroTvBillPaymentJsonPayload(
                        product_id,
                        plan_id,
                        subscriber_no,
                        amount,
                        mpin
                    )
                )
            ), onNpsApiResult
        )
    }

    /**
     * service_type and stb_id are sent with this enquiry and are also parameters of
     * doSkyBillPayment, so both calls carry the same two extra identifiers.
     */
    override suspend fun getSkyBillEnquiry(
        product_id: String,
        customer_id: String,
        service_type: String,
        stb_id: String,
        onNpsApiResult: OnNpsApiResult<SkyTvBillEnquiry>
    ) {
        callApi(
            apiInterface.getSkyBillEnquiry(
                generatePayload(
                    "SkyTvBillEnquiry",
                    createGetSkyBillEnquiryJsonPayload(
                        product_id,
                        customer_id,
                        service_type,
                        stb_id
                    )
                )
            ), onNpsApiResult
        )
    }

    override suspend fun getSkyBillEnquiryPayTime(
        product_id: String,
        customer_id: String,
        service_type: String,
        stb_id: String,
        onNpsApiResult: OnNpsApiResult<PlanAmount>
    ) {
        // No request is sent here
    }

    /**
     * This is the widest payment, passing seven strings to createDoSkyBillPaymentJsonPayload. The
     * order is product_id, plan_id, subscriber_no, amount, mpin, service_type and then stb_id, and
     * it has to match the builder because a mismatch still compiles.
     */
    override suspend fun doSkyBillPayment(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        service_type: String,
        stb_id: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        callApi(
            apiInterface.doTvPayment(
                generatePayload(
                    "SkyTvBillPayment",
                    createDoSkyBillPaymentJsonPayload(
                        product_id,
                        plan_id,
                        subscriber_no,
                        amount,
                        mpin,
                        service_type,
                        stb_id
                    )
                )
            ), onNpsApiResult
        )
    }

    /**
     * The method, the endpoint (getPrabhuTvOttTopupPlanAmount) and the operation name
     * ("PrabhuTvOttTopupBillEnquiry") use three different names for one request, and the reply is
     * typed PrabhuTvOttTopup.
     */
    override suspend fun getPrabhuTvOttTopup(
        product_id: String,
        subscriber_no: String,
        onNpsApiResult: OnNpsApiResult<PrabhuTvOttTopup>
    ) {
        callApi(
            apiInterface.getPrabhuTvOttTopupPlanAmount(
                generatePayload(
                    "PrabhuTvOttTopupBillEnquiry",
                    createGetPrabhuTvOttTopupEnquiryJsonPayload(
                        product_id,
                        subscriber_no
                    )
                )
            ), onNpsApiResult
        )
    }

    /**
     * This payment carries a plan_id, while doPrabhuTvBillPayment, which shares the same prefix,
     * does not.
     */
    override suspend fun doPrabhuTvOttTopupBillPayment(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        callApi(
            apiInterface.doTvPayment(
                generatePayload(
                    "PrabhuTvOttTopupBillPayment",
                    createDoPrabhuTvOttTopupPaymentJsonPayload(
                        product_id,
                        plan_id,
                        subscriber_no,
                        amount,
                        mpin
                    )
                )
            ), onNpsApiResult
        )
    }

    /**
     * The request is sent under "PrabhuTvBillEnquiry" even though the method and the endpoint are
     * named for a plan amount, and the reply is typed PrabhuTv.
     */
    override suspend fun getPrabhuTvPlanAmount(
        product_id: String,
        subscriber_no: String,
        onNpsApiResult: OnNpsApiResult<PrabhuTv>
    ) {
        callApi(
            apiInterface.getPrabhuTvPlanAmount(
                generatePayload(
                    "PrabhuTvBillEnquiry",
                    createGetPrabhuTvEnquiryJsonPayload(
                        product_id,
                        subscriber_no
                    )
                )
            ), onNpsApiResult
        )
    }

    /**
     * This takes the same four strings as doMaxTvBillPayment and doSimTvBillPayment, so only the
     * builder and the "PrabhuTvBillPayment" operation name differ.
     */
    override suspend fun doPrabhuTvBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        callApi(
            apiInterface.doTvPayment(
                generatePayload(
                    "PrabhuTvBillPayment",
                    createDoPrabhuTvPaymentJsonPayload(
                        product_id,
                        subscriber_no,
                        amount,
                        mpin
                    )
                )
            ), onNpsApiResult
        )
    }

    /**
     * The request is sent as "MaxTvBillEnquiry", and its MaxTv reply includes the per-set-top-box
     * list held in MaxTv.Data.TvLists.
     */
    override suspend fun getMaxTvPlanAmount(
        product_id: String,
        subscriber_no: String,
        onNpsApiResult: OnNpsApiResult<MaxTv>
    ) {
        callApi(
            apiInterface.getMaxTvPlanAmount(
                generatePayload(
                    "MaxTvBillEnquiry",
                    createGetMaxTvEnquiryJsonPayload(
                        product_id,
                        subscriber_no
                    )
                )
            ), onNpsApiResult
        )
    }

    /**
     * The operation name "MaxTvBillPayment" is what routes this request, because it is sent
     * through the same doTvPayment endpoint as every other payment here.
     */
    override suspend fun doMaxTvBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        callApi(
            apiInterface.doTvPayment(
                generatePayload(
                    "MaxTvBillPayment",
                    createDoMaxTvPaymentJsonPayload(
                        product_id,
                        subscriber_no,
                        amount,
                        mpin
                    )
                )
            ), onNpsApiResult
        )
    }
}
