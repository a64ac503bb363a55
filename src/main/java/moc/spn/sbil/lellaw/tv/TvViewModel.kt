/*
 * Exposes TV bill enquiry and payment actions to the UI. Each action is forwarded to a TvRepo that
 * is chosen once, at construction, from the package reported by NpsInfo. Every public method
 * launches a coroutine in viewModelScope and returns at once. It passes only the product_id from
 * the Services.Data, plus the caller's own fields, to the matching repo call, and results arrive
 * only through the supplied OnNpsApiResult. Providers come as an enquiry then payment pair, and
 * several enquiries have a PayTime twin that reports a PlanAmount instead of the provider-specific
 * model.
 */
package moc.spn.sbil.lellaw.tv

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.isp.PlanAmount
import moc.spn.sbil.lellaw.packageName.PackageName
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.NpsInfo
import moc.spn.sbil.lellaw.tv.model.DishHomeTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.MaxTv
import moc.spn.sbil.lellaw.tv.model.MeroTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.PrabhuTv
import moc.spn.sbil.lellaw.tv.model.PrabhuTvOttTopup
import moc.spn.sbil.lellaw.tv.model.SimTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.SkyTvBillEnquiry

/**
 * All work runs in viewModelScope, so any pending call is cancelled when this ViewModel is
 * cleared, and its callback may then never be invoked.
 */
class TvViewModel(application: Application) : NpsViewModel(application) {

    /**
     * Public and mutable: assigning another TvRepo redirects every call made afterwards.
     */
    var repo: TvRepo

    init {
        // The when is used as an expression with no else branch, so it compiles only while these
        // two branches cover every PackageName value; a new package value needs its own repo
        // branch here.
        repo = when (NpsInfo(application).getPackage()) {
            PackageName.Thaili -> YoTvRepo(application)
            PackageName.PayTime -> PayTimeTvRepo(application)
        }
    }

    /**
     * This variant yields the provider model DishHomeTvBillEnquiry, whereas dishHomeEnquiryPayTime
     * reports a PlanAmount for the same product and customer id.
     */
    fun dishHomeEnquiry(
        data: Services.Data,
        customerId: String,
        apiResult: OnNpsApiResult<DishHomeTvBillEnquiry>,
    ) {
        viewModelScope.launch {
            repo.getDishHomeBillEnquiry(data.product_id, customerId, onNpsApiResult = apiResult)
        }
    }

    fun dishHomeEnquiryPayTime(
        data: Services.Data,
        customerId: String,
        apiResult: OnNpsApiResult<PlanAmount>,
    ) {
        viewModelScope.launch {
            repo.getDishHomeBillEnquiryPayTime(data.product_id, customerId, onNpsApiResult = apiResult)
        }
    }

    /**
     * link_txn_id is the only nullable argument in this class and is passed through unchanged, so
     * a null reaches the repo as-is.
     */
    fun dishHomeBillPayment(
        data: Services.Data,
        subscriber_no: String,
        amount: String,
        mpin: String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>,
    ) {
        viewModelScope.launch {
            repo.doDishHomeBillPayment(
                data.product_id,
                subscriber_no,
                amount,
                mpin,
                link_txn_id,
                onNpsApiResult = onNpsApiResult
            )
        }

    }

    /**
     * Same split as Dish Home: this variant yields SimTvBillEnquiry, the next one a PlanAmount.
     */
    fun simTvEnquiry(data: Services.Data, customerId: String, apiResult: OnNpsApiResult<SimTvBillEnquiry>) {
        viewModelScope.launch {
            repo.getSimTvBillEnquiry(data.product_id, customerId, onNpsApiResult = apiResult)
        }
    }
    fun simTvEnquiryPayTime(data: Services.Data, customerId: String, apiResult: OnNpsApiResult<PlanAmount>) {
        viewModelScope.launch {
            repo.getSimTvBillEnquiryPayTime(data.product_id, customerId, onNpsApiResult = apiResult)
        }
    }

    /**
     * Unlike the Dish Home payment, no linked transaction id is sent.
     */
    fun simTvBillPayment(data: Services.Data,
                         subscriber_no: String,
                         amount: String,
                         mpin: String,
                         onNpsApiResult: OnNpsApiResult<Transaction>){
        viewModelScope.launch {
            repo.doSimTvBillPayment(data.product_id, subscriber_no, amount, mpin, onNpsApiResult = onNpsApiResult)
        }
    }

    /**
     * Keyed by smart card id rather than customer id; the repo call made is the plan-amount
     * lookup.
     */
    fun meroTVEnquiry(data: Services.Data, smartCardId: String, onNpsApiResult: OnNpsApiResult<MeroTvBillEnquiry>){
        viewModelScope.launch {
            repo.getMeroTvPlanAmount(data.product_id, smartCardId, onNpsApiResult = onNpsApiResult)
        }
    }
    fun meroTVEnquiryPayTime(data: Services.Data, smartCardId: String, onNpsApiResult: OnNpsApiResult<PlanAmount>){
        viewModelScope.launch {
            repo.getMeroTvPlanAmountPayTime(data.product_id, smartCardId, onNpsApiResult = onNpsApiResult)
        }
    }

    /**
     * Needs a plan_id in addition to subscriber number, amount and mpin, unlike the SIM TV and
     * Dish Home payments.
     */
    fun meroTvBillPayment(data: Services.Data,
                       plan_id: String,
                       subscriber_no: String,
                       amount: String,
                       mpin: String,
                       onNpsApiResult: OnNpsApiResult<Transaction>){
        viewModelScope.launch {
            repo.doMeroTvBillPayment(data.product_id, plan_id, subscriber_no, amount, mpin, onNpsApiResult = onNpsApiResult)
        }
    }

    /**
     * service_type and stb_id are forwarded to both Sky enquiry variants and are required again by
     * skyBillPayment.
     */
    fun skyTVEnquiry(data: Services.Data, customerId: String,service_type: String, stb_id: String, onNpsApiResult: OnNpsApiResult<SkyTvBillEnquiry>) {
        viewModelScope.launch {
            repo.getSkyBillEnquiry(data.product_id, customerId, service_type, stb_id, onNpsApiResult = onNpsApiResult)
        }
    }
    fun skyTVEnquiryPayTime(data: Services.Data, customerId: String,service_type: String, stb_id: String, onNpsApiResult: OnNpsApiResult<PlanAmount>) {
        viewModelScope.launch {
            repo.getSkyBillEnquiryPayTime(data.product_id, customerId, service_type, stb_id, onNpsApiResult = onNpsApiResult)
        }
    }

    fun skyBillPayment(data: Services.Data,
                          plan_id: String,
                          subscriber_no: String,
                          amount: String,
                          mpin: String,
                          service_type: String,
                          stb_id: String,
                          onNpsApiResult: OnNpsApiResult<Transaction>){
        viewModelScope.launch {
            // Order is product, plan, subscriber, amount, mpin, service_type, stb_id; all are
            // positional Strings, so swapping two at a call site still compiles.
            repo.doSkyBillPayment(data.product_id, plan_id, subscriber_no, amount, mpin,service_type,stb_id, onNpsApiResult = onNpsApiResult)
        }
    }

    /**
     * OTT top-up has a single enquiry with no PayTime twin; its payment, prabhuTvOttTopupPayment,
     * also takes a plan_id.
     */
    fun prabhuTvOttTopup(data: Services.Data, subscriber_no: String, onNpsApiResult: OnNpsApiResult<PrabhuTvOttTopup>){
        viewModelScope.launch {
            repo.getPrabhuTvOttTopup(data.product_id, subscriber_no, onNpsApiResult = onNpsApiResult)
        }
    }

    fun prabhuTvOttTopupPayment(data: Services.Data,
                                plan_id: String,
                                subscriber_no: String,
                                amount: String,
                                mpin: String,
                                onNpsApiResult: OnNpsApiResult<Transaction>){
        viewModelScope.launch {
            repo.doPrabhuTvOttTopupBillPayment(data.product_id, plan_id, subscriber_no, amount, mpin, onNpsApiResult = onNpsApiResult)
        }
    }

    /**
     * Regular Prabhu TV enquiry; its payment, prabhuTvPayment, needs no plan_id.
     */
    fun prabhuTv(data: Services.Data, subscriber_no: String, onNpsApiResult: OnNpsApiResult<PrabhuTv>){
        viewModelScope.launch {
            repo.getPrabhuTvPlanAmount(data.product_id, subscriber_no, onNpsApiResult = onNpsApiResult)
        }
    }

    fun prabhuTvPayment(data: Services.Data,
                                 subscriber_no: String,
                                 amount: String,
                                 mpin: String,
                                 onNpsApiResult: OnNpsApiResult<Transaction>){
        viewModelScope.launch {
            repo.doPrabhuTvBillPayment(data.product_id, subscriber_no, amount, mpin, onNpsApiResult = onNpsApiResult)
        }
    }

    /**
     * Same shape as regular Prabhu TV: a plan-amount enquiry returning MaxTv, then maxTvPayment
     * with subscriber number, amount and mpin.
     */
    fun maxTv(data: Services.Data, subscriber_no: String, onNpsApiResult: OnNpsApiResult<MaxTv>){
        viewModelScope.launch {
            repo.getMaxTvPlanAmount(data.product_id, subscriber_no, onNpsApiResult = onNpsApiResult)
        }
    }

    fun maxTvPayment(data: Services.Data,
                        subscriber_no: String,
                        amount: String,
                        mpin: String,
                        onNpsApiResult: OnNpsApiResult<Transaction>){
        viewModelScope.launch {
            repo.doMaxTvBillPayment(data.product_id, subscriber_no, amount, mpin, onNpsApiResult = onNpsApiResult)
        }
    }
}
