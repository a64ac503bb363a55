/*
 * Sends TV bill enquiries and bill payments for several providers to a remote service. Each
 * implemented method takes one path: a create...JsonPayload builder turns the String arguments
 * into a body, generatePayload wraps that body with an operation name into NpsData, and callApi
 * sends it through the matching getApiInterface() call, handing the outcome to the caller's
 * OnNpsApiResult. Enquiries use provider-specific PayTime endpoints that report a PlanAmount,
 * while payments share doTvPayment and report a Transaction. The class declares no fields of its
 * own, so every request is built only from the arguments of that call.
 */
package moc.spn.sbil.lellaw.tv

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsData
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
 * The Context is only handed to TvRepo; nothing here keeps a reference to it.
 */
class PayTimeTvRepo(context: Context) :
    TvRepo(context) {
    /**
     *1. getDishHomeBillEnquiry
     */
    override suspend fun getDishHomeBillEnquiry(product_id: String, dishhome_customer_id: String, onNpsApiResult: OnNpsApiResult<DishHomeTvBillEnquiry>) {

    }

    /**
     * This enquiry reports through a PlanAmount callback, not the DishHomeTvBillEnquiry type used
     * by getDishHomeBillEnquiry, and it has its own PayTime endpoint.
     */
    override suspend fun getDishHomeBillEnquiryPayTime(product_id: String, dishhome_customer_id: String, onNpsApiResult: OnNpsApiResult<PlanAmount>) {
        // generatePayload takes the operation name first and the body second; the body is built
        // from the same two identifiers the method received.
        val data: NpsData = generatePayload("DishHomeBillEnquiry", createDishhomeBillEnquiryJsonPayload(product_id, dishhome_customer_id))
        // The method returns Unit, so the result, success or failure, reaches the caller only
        // through onNpsApiResult, which callApi receives alongside the pending request.
        callApi(getApiInterface().getDishHomeBillEnquiryPayTime(data), onNpsApiResult)
    }

    /**
     *2. DishHomeBillPayment
     */
    override suspend fun doDishHomeBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        // link_txn_id may be null and goes to the builder unchanged; of the payments here, only
        // the DishHome one carries it.
        val data: NpsData = generatePayload("DishHomeBillPayment", createDoDishHomeBillPaymentJsonPayload(product_id, subscriber_no, amount, mpin, link_txn_id))
        // doTvPayment is the endpoint for all four payments in this class (DishHome, SimTv,
        // MeroTv, Sky); only the operation name and the payload builder tell them apart.
        callApi(getApiInterface().doTvPayment(data), onNpsApiResult)
    }


    /**
     *3. getSimTvBillEnquiry
     */
    override suspend fun getSimTvBillEnquiry(product_id: String, simTv_customer_id: String, onNpsApiResult: OnNpsApiResult<SimTvBillEnquiry>) {

    }

    override suspend fun getSimTvBillEnquiryPayTime(product_id: String, simTv_customer_id: String, onNpsApiResult: OnNpsApiResult<PlanAmount>) {
        // Same two steps as the DishHome enquiry, with the SimTv operation name and builder.
        val data: NpsData = generatePayload("SimTvBillEnquiry", createSimTvBillEnquiryJsonPayload(product_id, simTv_customer_id))
        callApi(getApiInterface().getSimTvBillEnquiryPayTime(data), onNpsApiResult)
    }

    /**
     *4. doSimTvBillPayment
     */
    override suspend fun doSimTvBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        // Unlike the DishHome payment there is no link transaction id, so the builder gets exactly
        // the four values in their declared order.
        val data: NpsData = generatePayload("SimTvBillPayment", createDoSimTvPaymentJsonPayload(product_id, subscriber_no, amount, mpin))
        callApi(getApiInterface().doTvPayment(data), onNpsApiResult)
    }

    /**
     *5. getMeroTvPlanAmount
     */
    override suspend fun getMeroTvPlanAmount(product_id: String, smart_card_id: String, onNpsApiResult: OnNpsApiResult<MeroTvBillEnquiry>) {

    }

    override suspend fun getMeroTvPlanAmountPayTime(product_id: String, smart_card_id: String, onNpsApiResult: OnNpsApiResult<PlanAmount>) {
        // Here the operation name is MeroTvPlanAmount and the identifier is a smart card id rather
        // than a customer id.
        val data: NpsData = generatePayload("MeroTvPlanAmount", createMeroTvPlanAmountJsonPayload(product_id, smart_card_id))
        callApi(getApiInterface().getMeroTvPlanAmountPayTime(data), onNpsApiResult)
    }

    /**
     *6. doMeroTvBillPayment
     */
    override suspend fun doMeroTvBillPayment(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        // plan_id comes before subscriber_no. Every argument is a String, so swapping two
        // still compiles; keep to the builder's parameter order.
        val data: NpsData = generatePayload("MeroTvBillPayment", createDoMeroTvBillPaymentJsonPayload(product_id, plan_id, subscriber_no, amount, mpin))
        callApi(getApiInterface().doTvPayment(data), onNpsApiResult)
    }

    /**
     *7. getSkyBillEnquiry
     */
    override suspend fun getSkyBillEnquiry(product_id: String, customer_id: String, service_type: String, stb_id: String, onNpsApiResult: OnNpsApiResult<SkyTvBillEnquiry>) {

    }

    /**
     * Besides customer_id this enquiry needs service_type and stb_id; doSkyBillPayment takes the
     * same two values again, so a caller has to keep them from the enquiry to the payment.
     */
    override suspend fun getSkyBillEnquiryPayTime(product_id: String, customer_id: String, service_type: String, stb_id: String, onNpsApiResult: OnNpsApiResult<PlanAmount>) {
        val data: NpsData = generatePayload("SkyTvBillEnquiry", createGetSkyBillEnquiryJsonPayload(product_id, customer_id, service_type, stb_id))
        // The Sky enquiry has its own PayTime endpoint and, like the others, reports a PlanAmount.
        callApi(getApiInterface().getSkyBillEnquiryPayTime(data), onNpsApiResult)
    }

    /**
     *8. doSkyBillPayment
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
        // These seven String arguments must follow the builder's order, because a swap
        // would compile without warning.
        val data: NpsData = generatePayload("SkyTvBillPayment", createDoSkyBillPaymentJsonPayload(product_id, plan_id, subscriber_no, amount, mpin, service_type, stb_id))
        // As with the other payments, the Sky operation name in the payload is what separates this
        // request from the rest on the shared endpoint.
        callApi(getApiInterface().doTvPayment(data), onNpsApiResult)
    }

    /**
     *9. getPrabhuTvOttTopup
     */
    override suspend fun getPrabhuTvOttTopup(product_id: String, subscriber_no: String, onNpsApiResult: OnNpsApiResult<PrabhuTvOttTopup>) {
        TODO("Not yet implemented")
    }

    override suspend fun doPrabhuTvOttTopupBillPayment(product_id: String, plan_id: String, subscriber_no: String, amount: String, mpin: String, onNpsApiResult: OnNpsApiResult<Transaction>) {
        TODO("Not yet implemented")
    }

    override suspend fun getPrabhuTvPlanAmount(product_id: String, subscriber_no: String, onNpsApiResult: OnNpsApiResult<PrabhuTv>) {
        TODO("Not yet implemented")
    }

    override suspend fun doPrabhuTvBillPayment(product_id: String, subscriber_no: String, amount: String, mpin: String, onNpsApiResult: OnNpsApiResult<Transaction>) {
        TODO("Not yet implemented")
    }

    override suspend fun getMaxTvPlanAmount(product_id: String, subscriber_no: String, onNpsApiResult: OnNpsApiResult<MaxTv>) {
        TODO("Not yet implemented")
    }

    override suspend fun doMaxTvBillPayment(product_id: String, subscriber_no: String, amount: String, mpin: String, onNpsApiResult: OnNpsApiResult<Transaction>) {
        TODO("Not yet implemented")
    }


}
