/*
 * Declares the bill enquiry, service charge, office lookup and payment operations that a concrete
 * repository must supply for NWSC, Nea, water, KhanePani, UpabhoktaSamiti and pin products, and
 * gives it protected helpers that turn arguments into request text. Every helper follows the same
 * path: it takes a fresh request object from the inherited getRequestObject, puts its string
 * arguments under fixed snake_case keys, and returns that object's toString. The abstract methods
 * are suspend functions that return nothing, so each outcome reaches the caller only through the
 * OnNpsApiResult argument, typed with the model expected back. GovRepo itself declares no fields,
 * so the helpers keep no state between calls.
 */
package moc.spn.sbil.lellaw.gov

import android.content.Context
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.gov.model.NWSCBillEnquiry
import moc.spn.sbil.lellaw.gov.model.NWSCServiceCharge
import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiry
import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiryPayTime
import moc.spn.sbil.lellaw.gov.model.NeaOffice
import moc.spn.sbil.lellaw.gov.model.NeaOfficePaytime
import moc.spn.sbil.lellaw.gov.model.ServiceCharge
import moc.spn.sbil.lellaw.gov.model.UpabhoktaSamitiBillEnquiry
import moc.spn.sbil.lellaw.gov.model.WaterBillEnquiry
import moc.spn.sbil.lellaw.gov.model.WaterOffice
import moc.spn.sbil.lellaw.gov.model.WaterOfficePaytime
import moc.spn.sbil.lellaw.isp.PlanAmount
import moc.spn.sbil.lellaw.services.model.Transaction
import org.json.JSONException

/**
 * The Context is only handed on to NpsRepository. Because the payload builders are protected, only
 * this class and its subclasses can call them.
 */
abstract class GovRepo(context: Context) : NpsRepository(context) {
    /**
     * Builds a body with product_id and customer_id, both passed through unchanged.
     */
    protected fun createWaterOfficeJsonPayload(product_id: String, customer_id: String): String {
        // getRequestObject is called once per helper call, so each returned string reflects only
        // this call's arguments.
        val payload = getRequestObject()
        try {
            // A null request object makes this !! throw a NullPointerException, which the
            // JSONException catch does not intercept, so it reaches the caller. The same holds in
            // every helper below.
            payload!!.put("product_id", product_id)
            payload!!.put("customer_id", customer_id)
        } catch (e: JSONException) {
            // A JSONException is only printed here, so the method still returns the object holding
            // whatever keys were set before the failure. For example, if the second put failed,
            // the text would carry product_id alone. Every helper below handles failure the same
            // way.
            e.printStackTrace()
        }
        // After the successful !! above, payload is smart-cast to non-null, which lets toString be
        // called without another check.
        return payload.toString()
    }

    abstract suspend fun getWaterOffice(
        product_id: String, customer_id: String, npsApiResult:
        OnNpsApiResult<WaterOffice>
    )

    abstract suspend fun getWaterOfficePaytime(
        product_id: String, customer_id: String, npsApiResult:
        OnNpsApiResult<WaterOfficePaytime>
    )

    /**
     * Two-key body: subscriber_no and product_id.
     */
    protected fun createServicesJsonPayload(subscriber_no: String, product_id: String): String {
        val payload = getRequestObject()
        try {
            payload!!.put("subscriber_no", subscriber_no)
            payload!!.put("product_id", product_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Writes the same three keys as createWaterEnquiryJsonPayload and
     * createUpabhoktaSamitiBillEnquiryJsonPayload. It differs from the first only in being final
     * rather than open.
     */
    protected fun createEnquiryWaterBillPayload(
        product_id: String, customer_id: String,
        office_code: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("product_id", product_id)
            payload!!.put("customer_id", customer_id)
            payload!!.put("office_code", office_code)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }

    /**
     * Four-key Nea enquiry body. Each argument is stored under the key matching its parameter
     * name.
     */
    protected fun createEnquiryNeaBillPayload(
        office_code: String, subscriber_no: String,
        customer_id: String, product_id: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("office_code", office_code)
            payload!!.put("subscriber_no", subscriber_no)
            payload!!.put("customer_id", customer_id)
            payload!!.put("product_id", product_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }

    protected fun createEnquiryNeaBillPayloadPaytime(
        office_code: String, subscriber_no: String,
        customer_id: String, product_id: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("office_code", office_code)
            // Unlike createEnquiryNeaBillPayload, the subscriber number goes out under sc_no
            // rather than subscriber_no. The other three keys are the same.
            payload!!.put("sc_no", subscriber_no)
            payload!!.put("customer_id", customer_id)
            payload!!.put("product_id", product_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }

    /**
     * Seven-key payment body. It adds amount, service_charge and mpin to the office and customer
     * identifiers, all as strings exactly as passed.
     */
    protected fun createWaterBillPaymentPayload(
        subscriber_no: String, product_id: String,
        office_code: String,
        customer_id: String,
        amount: String,
        service_charge: String,
        mpin: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("subscriber_no", subscriber_no)
            payload!!.put("product_id", product_id)
            payload!!.put("office_code", office_code)
            payload!!.put("customer_id", customer_id)
            payload!!.put("amount", amount)
            payload!!.put("service_charge", service_charge)
            payload!!.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }


    /**
     * Paytime variant with no service_charge key and no separate subscriber parameter.
     */
    protected fun createWaterBillPaymentJsonPayloadPayTime(productId: String, customerId: String,
                                                           officeCode: String,
                                                           amount: String,
                                                           mpin: String): String {
        val payload = getRequestObject()
        try {
            payload!!.put("product_id", productId)
            payload!!.put("customer_id", customerId)
            payload!!.put("office_code", officeCode)
            payload!!.put("amount", amount)
            payload!!.put("mpin", mpin)
            // customerId is written a second time here, so customer_id and subscriber_no always
            // carry the same value in this body.
            payload!!.put("subscriber_no", customerId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }

    /**
     * Nine-parameter payment body; eight keys are always written, plus link_txn_id when it is
     * given.
     */
    protected fun createNeaBillPaymentPayload(
        subscriber_no: String, product_id: String,
        office_code: String,
        customer_id: String,
        amount: String,
        service_charge: String,
        mpin: String,
        link_txn_id: String?,
        customer_name: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("subscriber_no", subscriber_no)
            payload!!.put("product_id", product_id)
            payload!!.put("office_code", office_code)
            payload!!.put("customer_id", customer_id)
            payload!!.put("amount", amount)
            payload!!.put("service_charge", service_charge)
            payload!!.put("mpin", mpin)
            payload!!.put("customer_name", customer_name)
            // A null link_txn_id leaves the key out entirely rather than sending a null value.
            // With null the body has eight keys; with, say, "abc" it has nine.
            if (link_txn_id != null) {
                payload!!.put("link_txn_id", link_txn_id)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }

    /**
     * The result arrives as NWSCBillEnquiry through the callback. The three identifiers are the
     * same ones createEnquiryWaterBillPayload writes.
     */
    abstract suspend fun doNWSCBillEnquiry(
        product_id: String,
        customer_id: String,
        office_code: String, npsApiResult: OnNpsApiResult<NWSCBillEnquiry>
    )

    /**
     * Before the callback, the parameters match createUpabhoktaSamitiBillPaymentJsonPayload in
     * name and order, including payment_type.
     */
    abstract suspend fun doNWSCBillPayment(
        product_id: String, customer_id: String, amount: String,
        payment_type: String, office_code: String, service_charge: String, mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * The parameter order matches createEnquiryNeaBillPayload.
     */
    abstract suspend fun enquiryNeaBill(
        office_code: String, subscriber_no: String,
        customer_id: String, product_id: String, npsApiResult: OnNpsApiResult<NeaBillEnquiry>
    )

    /**
     * The parameters match createEnquiryNeaBillPayloadPaytime, the helper that sends subscriber_no
     * under the sc_no key.
     */
    abstract suspend fun enquiryNeaBillPayTime(
        office_code: String, subscriber_no: String,
        customer_id: String, product_id: String, npsApiResult: OnNpsApiResult<NeaBillEnquiryPayTime>
    )

    abstract suspend fun enquiryWaterBill(
        product_id: String, customer_id: String, office_code: String, npsApiResult:
        OnNpsApiResult<WaterBillEnquiry>
    )

    /**
     * Unlike enquiryWaterBill, the result type here is PlanAmount rather than WaterBillEnquiry.
     */
    abstract suspend fun enquiryWaterBillPayTime(
        product_id: String, customer_id: String, office_code: String, npsApiResult:
        OnNpsApiResult<PlanAmount>
    )

    /**
     * Five-key body with no mpin or service_charge. It carries only the amount and identifiers
     * that the service charge is asked for.
     */
    protected fun createNeaServiceChargePayload(
        subscriber_no: String, product_id: String,
        office_code: String,
        customer_id: String,
        amount: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("subscriber_no", subscriber_no)
            payload!!.put("product_id", product_id)
            payload!!.put("office_code", office_code)
            payload!!.put("customer_id", customer_id)
            payload!!.put("amount", amount)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return payload.toString()
    }

    abstract suspend fun getWaterBillPaymentDetail(
        productId:String, applicationId:String, branchCode:String, module:String, npsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * Takes only product_id, the single key that createUpabhoktaSamitiOrNWScOfficeListJsonPayload
     * writes.
     */
    abstract suspend fun getNWSCOfficeList(
        product_id: String, npsApiResult: OnNpsApiResult<WaterOffice>
    )

    abstract suspend fun getNWSCServiceCharge(
        product_id: String, customer_id: String, office_code: String,
        amount: String, npsApiResult: OnNpsApiResult<NWSCServiceCharge>
    )

    /**
     * The parameters before the callback mirror createNeaServiceChargePayload in name and order.
     */
    abstract suspend fun neaServiceCharge(
        subscriber_no: String, product_id: String, office_code: String,
        customer_id: String,
        amount: String, npsApiResult: OnNpsApiResult<ServiceCharge>
    )

    abstract suspend fun getNeaOffice(
        subscriber_no: String,
        product_id: String, npsApiResult: OnNpsApiResult<NeaOffice>
    )

    /**
     * Same inputs as getNeaOffice, but it delivers NeaOfficePaytime instead of NeaOffice.
     */
    abstract suspend fun getNeaOfficePaytime(
        subscriber_no: String,
        product_id: String, npsApiResult: OnNpsApiResult<NeaOfficePaytime>
    )

    abstract suspend fun getKhanePaniOfficeList(
        productId: String,
        customerId: String,
        npsApiResult: OnNpsApiResult<WaterOffice>
    )

    /**
     * Same inputs as getKhanePaniOfficeList, but it delivers WaterOfficePaytime.
     */
    abstract suspend fun getKhanePaniOfficeListPaytime(
        productId: String,
        customerId: String, npsApiResult: OnNpsApiResult<WaterOfficePaytime>)


    /**
     * Note the key name: customerId is written under customer_code, not the customer_id used by
     * the water office helpers.
     */
    protected fun createkhanePaniOfficeListJsonPayload(
        productId: String, customerId: String): String {
        val payload = getRequestObject()
        try {
            payload!!.put("product_id", productId)
            payload!!.put("customer_code", customerId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * month travels alongside the amount, and createkhanepaniPaymentJsonPayload writes it under
     * the month key.
     */
    abstract  suspend fun khanePaniBillPayment(productId: String, customerId: String,
                                               officeCode: String, amount: String,
                                               mpin: String, month: String,
                                               npsApiResult: OnNpsApiResult<Transaction>)

    /**
     * Open, so a subclass can replace the key set. As written, it uses customer_code for the
     * customer and adds month to the usual payment keys.
     */
    protected open fun createkhanepaniPaymentJsonPayload(
        productId: String, customerId: String,
        officeCode: String, amount: String, mpin: String, month: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("product_id", productId)
            payload!!.put("customer_code", customerId)
            payload!!.put("office_code", officeCode)
            payload!!.put("amount", amount)
            payload!!.put("mpin", mpin)
            payload!!.put("month", month)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }


    /**
     * The result is delivered as PlanAmount, the same type as enquiryWaterBillPayTime and
     * PinEnquiry.
     */
    abstract suspend fun khanePaniBillEnquiry(
        productId: String,
        customerId: String,
        officeCode: String,
        month: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    )

    /**
     * Open four-key enquiry body. It shares the customer_code naming with the other KhanePani
     * helpers.
     */
    protected open fun createKhanePaniEnquiryJsonPayload(
        productId: String,
        customerId: String,
        officeCode: String,
        month: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("product_id", productId)
            payload!!.put("customer_code", customerId)
            payload!!.put("office_code", officeCode)
            payload!!.put("month", month)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Open three-key body, using customer_id rather than customer_code.
     */
    protected open fun createWaterEnquiryJsonPayload(
        productId: String,
        customerId: String,
        officeCode: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("product_id", productId)
            payload!!.put("customer_id", customerId)
            payload!!.put("office_code", officeCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Open pin payment body. It has no customer or office keys, only product_id, voucher_name,
     * mpin and amount.
     */
    protected open fun createSmartPinPaymentJsonPayload(
        productId: String,
        voucherName: String,
        amount: String,
        mpin: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("product_id", productId)
            payload!!.put("voucher_name", voucherName)
            payload!!.put("mpin", mpin)
            payload!!.put("amount", amount)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Open enquiry body with only product_id and voucher_name.
     */
    protected open fun createSmartPinJsonPayload(
        productId: String,
        voucherName: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("product_id", productId)
            payload!!.put("voucher_name", voucherName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Single-key body carrying only product_id, with no customer or office fields.
     */
    protected fun createUpabhoktaSamitiOrNWScOfficeListJsonPayload(
        product_id: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("product_id", product_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    abstract suspend fun getUpabhoktaSamitiOfficeList(
        product_id: String,
        npsApiResult: OnNpsApiResult<WaterOffice>
    )

    /**
     * Same three keys as createEnquiryWaterBillPayload.
     */
    protected fun createUpabhoktaSamitiBillEnquiryJsonPayload(
        product_id: String,
        customer_id: String,
        office_code: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("product_id", product_id)
            payload!!.put("customer_id", customer_id)
            payload!!.put("office_code", office_code)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    abstract suspend fun doUpabhoktaSamitiBillEnquiry(
        product_id: String,
        customer_id: String,
        office_code: String,
        npsApiResult: OnNpsApiResult<UpabhoktaSamitiBillEnquiry>
    )

    /**
     * The keys match createNeaServiceChargePayload without subscriber_no.
     */
    protected fun createUpabhoktaSamitiServiceChargeJsonPayload(
        product_id: String,
        customer_id: String,
        office_code: String,
        amount: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("product_id", product_id)
            payload!!.put("customer_id", customer_id)
            payload!!.put("office_code", office_code)
            payload!!.put("amount", amount)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * The result type is ServiceCharge, shared with neaServiceCharge, not the NWSCServiceCharge
     * used by getNWSCServiceCharge.
     */
    abstract suspend fun getUpabhoktaSamitiServiceCharge(
        product_id: String, customer_id: String, office_code: String,
        amount: String, npsApiResult: OnNpsApiResult<ServiceCharge>
    )

    /**
     * Seven-key payment body. Unlike the water and Nea payment helpers, it includes payment_type.
     */
    protected fun createUpabhoktaSamitiBillPaymentJsonPayload(
        product_id: String,
        customer_id: String,
        amount: String,
        payment_type: String,
        office_code: String,
        service_charge: String,
        mpin: String
    ): String {
        val payload = getRequestObject()
        try {
            payload!!.put("product_id", product_id)
            payload!!.put("customer_id", customer_id)
            payload!!.put("amount", amount)
            payload!!.put("payment_type", payment_type)
            payload!!.put("office_code", office_code)
            payload!!.put("service_charge", service_charge)
            payload!!.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    abstract suspend fun doUpabhoktaSamitiBillPayment(
        product_id: String,
        customer_id: String,
        amount: String,
        payment_type: String,
        office_code: String,
        service_charge: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * functionName is not among the keys that createSmartPinPaymentJsonPayload writes. Only
     * productId, voucherName, amount and mpin have matching keys there.
     */
    abstract suspend fun pinPayment(
       functionName: String,
        productId: String,
        voucherName: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * As with pinPayment, funcionName has no key in createSmartPinJsonPayload. The result comes
     * back as PlanAmount.
     */
    abstract suspend fun PinEnquiry(
        funcionName: String,
        productId: String,
        voucherName: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    )

    /**
     * The parameters before the callback match createWaterBillPaymentPayload in name and order.
     */
    abstract suspend fun waterBillPayment(
        subscriber_no: String, product_id: String,
        office_code: String,
        customer_id: String,
        amount: String,
        service_charge: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * There is no subscriber_no parameter. createWaterBillPaymentJsonPayloadPayTime fills that key
     * from customer_id instead.
     */
    abstract suspend fun waterBillPaymentPayTime(product_id: String,
                                                 customer_id: String,
                                                 office_code: String,
                                                 amount: String,
                                                 mpin: String, npsApiResult: OnNpsApiResult<Transaction>)

    /**
     * link_txn_id is the only nullable parameter in the class. It matches
     * createNeaBillPaymentPayload, which omits the key when the value is null.
     */
    abstract suspend fun neaBillPayment(
        subscriber_no: String, product_id: String,
        office_code: String,
        customer_id: String,
        amount: String,
        service_charge: String,
        mpin: String,
        link_txn_id: String?,
        customer_name: String,
        npsApiResult: OnNpsApiResult<Transaction>
    )
}
