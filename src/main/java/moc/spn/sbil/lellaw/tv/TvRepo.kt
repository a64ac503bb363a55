/*
 * Builds JSON request bodies for TV bill enquiries and payments across several providers, and
 * declares the suspend operations a concrete repository must implement for them. Each protected
 * builder starts from the object returned by getRequestObject() in NpsRepository, adds the fields
 * for one operation and returns the serialized string. The abstract methods take matching
 * arguments plus an OnNpsApiResult callback, which receives either a provider-specific enquiry
 * model, a PlanAmount for the PayTime variants, or a Transaction for payments. This class holds no
 * state of its own beyond what NpsRepository provides.
 */
package moc.spn.sbil.lellaw.tv

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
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

import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses supply the transport: they implement every abstract enquiry and payment method and
 * may use the protected builders to form request bodies.
 */
abstract class TvRepo(context: Context) : NpsRepository(context) {

    protected fun createSimTvBillEnquiryJsonPayload(
        product_id: String,
        simtv_customer_id: String
    ): String {
        // Fields added here sit alongside whatever getRequestObject() already put in the object,
        // and JSONObject.put replaces an existing key of the same name.
        val json = getRequestObject()
        // put only throws JSONException for a null key or a non-finite number; if it does, the
        // exception is printed and the partly filled object is still serialized and returned
        // instead of failing the call.
        try {
            json.put("product_id", product_id)
            // The wire key is "customer_id" even though the parameter is simtv_customer_id;
            // callers must not rename the key to match the parameter.
            json.put("customer_id", simtv_customer_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }

    protected fun createDoSimTvPaymentJsonPayload(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String
    ): String {
        val json = getRequestObject()
        try {
            json.put("product_id", product_id)
            json.put("subscriber_no", subscriber_no)
            // Amount stays a JSON string, so "500" serializes as "amount":"500", not as a number.
            json.put("amount", amount)
            json.put("mpin", mpin)
            // quantity is always sent, with an empty string as its value, regardless of the other
            // arguments.
            json.put("quantity", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString();
    }

    /**
     * Unlike SimTV, DishHome keeps the provider prefix in its wire key "dishhome_customer_id".
     */
    protected fun createDishhomeBillEnquiryJsonPayload(
        product_id: String,
        dishhome_customer_id: String
    ): String {
        val json = getRequestObject()
        try {
            json.put("product_id", product_id)
            json.put("dishhome_customer_id", dishhome_customer_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }

    protected fun createDoDishHomeBillPaymentJsonPayload(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        link_txn_id: String?
    ): String {
        val json = getRequestObject()
        try {
            json.put("product_id", product_id)
            json.put("subscriber_no", subscriber_no)
            json.put("amount", amount)
            json.put("mpin", mpin)
            // A null link_txn_id leaves the key out entirely rather than sending JSON null, so
            // with link_txn_id = null the body ends after "mpin", and with "T1" it also carries
            // "link_txn_id":"T1".
            if (link_txn_id != null) {
                json.put("link_txn_id", link_txn_id)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString();
    }

    /**
     * The MeroTV lookup is keyed by smart_card_id, while its payment body identifies the account
     * by subscriber_no.
     */
    protected fun createMeroTvPlanAmountJsonPayload(
        product_id: String,
        smart_card_id: String
    ): String {
        val json = getRequestObject()
        try {
            json.put("product_id", product_id)
            json.put("smart_card_id", smart_card_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }

    protected fun createDoMeroTvBillPaymentJsonPayload(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String
    ): String {
        val json = getRequestObject()
        try {
            json.put("product_id", product_id)
            // plan_id is sent for MeroTV, Sky and Prabhu OTT payments but not for SimTV, DishHome,
            // Prabhu or MaxTV payments.
            json.put("plan_id", plan_id)
            json.put("subscriber_no", subscriber_no)
            json.put("amount", amount)
            json.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString();
    }

    /**
     * Sky needs service_type and stb_id in both its enquiry and its payment body, so the same pair
     * must be carried from one to the other.
     */
    protected fun createGetSkyBillEnquiryJsonPayload(
        product_id: String,
        customer_id: String,
        service_type: String,
        stb_id: String
    ): String {
        val json = getRequestObject()
        try {
            json.put("product_id", product_id)
            json.put("customer_id", customer_id)
            json.put("service_type", service_type)
            json.put("stb_id", stb_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }

    protected fun createDoSkyBillPaymentJsonPayload(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        service_type: String,
        stb_id: String
    ): String {
        val json = getRequestObject()
        try {
            json.put("product_id", product_id)
            json.put("plan_id", plan_id)
            json.put("subscriber_no", subscriber_no)
            json.put("amount", amount)
            json.put("mpin", mpin)
            json.put("service_type", service_type)
            json.put("stb_id", stb_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString();
    }


    /**
     * The OTT top-up enquiry body has the same fields as the plain Prabhu enquiry below; only the
     * product_id value passed in can tell them apart.
     */
    protected fun createGetPrabhuTvOttTopupEnquiryJsonPayload(
        product_id: String,
        subscriber_no: String
    ): String {
        val json = getRequestObject()
        try {
            json.put("product_id", product_id)
            json.put("subscriber_no", subscriber_no)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }

    protected fun createDoPrabhuTvOttTopupPaymentJsonPayload(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String
    ): String {
        val json = getRequestObject()
        try {
            json.put("product_id", product_id)
            json.put("plan_id", plan_id)
            json.put("subscriber_no", subscriber_no)
            json.put("amount", amount)
            json.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString();
    }


    protected fun createGetPrabhuTvEnquiryJsonPayload(
        product_id: String,
        subscriber_no: String
    ): String {
        val json = getRequestObject()
        try {
            json.put("product_id", product_id)
            json.put("subscriber_no", subscriber_no)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }


    /**
     * Prabhu payments take no plan_id, unlike the OTT top-up payment above.
     */
    protected fun createDoPrabhuTvPaymentJsonPayload(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String
    ): String {
        val json = getRequestObject()
        try {
            json.put("product_id", product_id)
            json.put("subscriber_no", subscriber_no)
            json.put("amount", amount)
            json.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString();
    }


    /**
     * The MaxTV enquiry sends subscriber_no, the same field name its payment uses.
     */
    protected fun createGetMaxTvEnquiryJsonPayload(
        product_id: String,
        subscriber_no: String
    ): String {
        val json = getRequestObject()
        try {
            json.put("product_id", product_id)
            json.put("subscriber_no", subscriber_no)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString()
    }


    protected fun createDoMaxTvPaymentJsonPayload(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String
    ): String {
        val json = getRequestObject()
        try {
            json.put("product_id", product_id)
            json.put("subscriber_no", subscriber_no)
            json.put("amount", amount)
            json.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json.toString();
    }


    /**
     * The result is delivered through the callback, not returned, so callers must handle success
     * and failure there after the suspend call.
     */
    abstract suspend fun getSimTvBillEnquiry(
        product_id: String,
        simTv_customer_id: String,
        onNpsApiResult: OnNpsApiResult<SimTvBillEnquiry>
    )

    abstract suspend fun getDishHomeBillEnquiry(
        product_id: String,
        dishhome_customer_id: String,
        onNpsApiResult: OnNpsApiResult<DishHomeTvBillEnquiry>
    )


    /**
     * Despite its name, this reports its result as a MeroTvBillEnquiry model.
     */
    abstract suspend fun getMeroTvPlanAmount(
        product_id: String,
        smart_card_id: String,
        onNpsApiResult: OnNpsApiResult<MeroTvBillEnquiry>
    )

    /**
     * MaxTV has only this lookup and no PayTime variant; its result type is MaxTv.
     */
    abstract suspend fun getMaxTvPlanAmount(
        product_id: String,
        subscriber_no: String,
        onNpsApiResult: OnNpsApiResult<MaxTv>
    )


    abstract suspend fun getSkyBillEnquiry(
        product_id: String,
        customer_id: String,
        service_type: String,
        stb_id: String,
        onNpsApiResult: OnNpsApiResult<SkyTvBillEnquiry>
    )

    /**
     * Takes the same inputs as getSimTvBillEnquiry, but reports the result as a generic PlanAmount
     * instead of the SimTV model; only SimTV, DishHome, MeroTV and Sky have such a variant.
     */
    abstract suspend fun getSimTvBillEnquiryPayTime(
        product_id: String,
        simTv_customer_id: String,
        onNpsApiResult: OnNpsApiResult<PlanAmount>
    )

    abstract suspend fun getDishHomeBillEnquiryPayTime(
        product_id: String,
        dishhome_customer_id: String,
        onNpsApiResult: OnNpsApiResult<PlanAmount>
    )

    abstract suspend fun getMeroTvPlanAmountPayTime(
        product_id: String,
        smart_card_id: String,
        onNpsApiResult: OnNpsApiResult<PlanAmount>
    )

    abstract suspend fun getSkyBillEnquiryPayTime(
        product_id: String,
        customer_id: String,
        service_type: String,
        stb_id: String,
        onNpsApiResult: OnNpsApiResult<PlanAmount>
    )

    /**
     * OTT top-up and plain Prabhu enquiries are separate methods with separate result models.
     */
    abstract suspend fun getPrabhuTvOttTopup(
        product_id: String,
        subscriber_no: String,
        onNpsApiResult: OnNpsApiResult<PrabhuTvOttTopup>
    )

    abstract suspend fun getPrabhuTvPlanAmount(
        product_id: String,
        subscriber_no: String,
        onNpsApiResult: OnNpsApiResult<PrabhuTv>
    )

    /**
     * Each payment reports a Transaction through the callback; mpin travels as part of the request
     * arguments.
     */
    abstract suspend fun doSimTvBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * link_txn_id is nullable here, matching the builder that omits the key when it is null.
     */
    abstract suspend fun doDishHomeBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    )


    /**
     * plan_id is expected to come from an earlier MeroTV lookup, since the lookup and the payment
     * are separate calls.
     */
    abstract suspend fun doMeroTvBillPayment(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    )

    abstract suspend fun doMaxTvBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * service_type and stb_id must be the values used in the matching Sky enquiry.
     */
    abstract suspend fun doSkyBillPayment(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        service_type: String,
        stb_id: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * The OTT top-up payment needs a plan_id, unlike doPrabhuTvBillPayment below.
     */
    abstract suspend fun doPrabhuTvOttTopupBillPayment(
        product_id: String,
        plan_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * The signature matches doMaxTvBillPayment and doSimTvBillPayment, with no plan_id or link id.
     */
    abstract suspend fun doPrabhuTvBillPayment(
        product_id: String,
        subscriber_no: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    )
}
