/*
 * Builds JSON request bodies for payment, enquiry and lookup calls, and declares the suspend
 * operations that concrete repositories must provide. Each protected builder starts from the
 * object returned by the inherited getRequestObject(), adds the fields for one kind of request,
 * and returns it as a string. If a put throws JSONException, the stack trace is printed and the
 * object is still returned without the remaining fields. The abstract operations return nothing;
 * they report outcomes through an OnNpsApiResult callback typed to the expected model.
 */
package moc.spn.sbil.lellaw.services

import android.content.Context
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.auth.model.Mpin
import moc.spn.sbil.lellaw.services.model.AntiVirus
import moc.spn.sbil.lellaw.services.model.AntiVirusPaytime
import moc.spn.sbil.lellaw.services.model.KuklList
import moc.spn.sbil.lellaw.services.model.NcellPackage
import moc.spn.sbil.lellaw.services.model.NcellPackagePaytime
import moc.spn.sbil.lellaw.services.model.PromotionalImage
import moc.spn.sbil.lellaw.services.model.RechargePin
import moc.spn.sbil.lellaw.services.model.RechargePinPaytime
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.services.model.TrendingOffer
import org.json.JSONException
import org.json.JSONObject

/**
 * Abstract base for service repositories: the payload helpers are protected, so only subclasses
 * can call them, and the abstract suspend members must be implemented before the class can be
 * instantiated.
 */
abstract class ServicesRepo(context: Context) : NpsRepository(context) {

    /**
     * Adds no fields, so the body holds only what getRequestObject() supplies.
     */
    protected fun createServicesJsonPayload(): String {
        return getRequestObject().toString()
    }

    /**
     * Adds product_id to the base request object; if put fails, the body is still returned without
     * that key.
     */
    protected fun createKuklListJsonPayload(product_id: String): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", product_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * link_txn_id is optional: when it is null, the key is left out entirely rather than written
     * as a JSON null. For example, link_txn_id = null produces only product_id, subscriber_no,
     * amount and mpin beside the base fields.
     */
    protected fun createTransactionJsonPayload(productId: String, subscriberNo: String, amount:
    String, mpin: String, link_txn_id: String?): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
            payload.put("subscriber_no", subscriberNo)
            payload.put("amount", amount)
            payload.put("mpin", mpin)
            if(link_txn_id != null) {
                payload.put("link_txn_id", link_txn_id)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Writes exactly the same keys and null handling as createTransactionJsonPayload, but the code
     * is duplicated, so an edit to one builder does not reach the other.
     */
    protected fun createDoLandLineTransactionJsonPayload(productId: String, subscriberNo: String, amount:
    String, mpin: String, link_txn_id: String?): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
            payload.put("subscriber_no", subscriberNo)
            payload.put("amount", amount)
            payload.put("mpin", mpin)
            if(link_txn_id != null) {
                payload.put("link_txn_id", link_txn_id)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Has the same single-key shape as createKuklListJsonPayload, with the Kotlin parameter named
     * productId instead.
     */
    protected fun createGetCommonServiceListEnqJsonPayload(productId: String): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Five fixed keys including package_id; unlike the transaction builders, it has no link_txn_id
     * option.
     */
    protected fun createGetDataPackagePaymentJsonPayload(productId: String, subscriberNo: String, amount: String, packageId:
    String, mpin: String): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
            payload.put("subscriber_no", subscriberNo)
            payload.put("amount", amount)
            payload.put("package_id", packageId)
            payload.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Has no subscriber_no key; additionalData is written unchanged under additional_data, and
     * link_txn_id is omitted when null.
     */
    protected fun createDoRechargePinJsonPayload(productId: String, amount: String, mpin: String,
                                                 additionalData: String, link_txn_id: String?): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
            payload.put("amount", amount)
            payload.put("mpin", mpin)
            payload.put("additional_data", additionalData)
            if(link_txn_id != null) {
                payload.put("link_txn_id", link_txn_id)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Uses plan_id where the package builders use package_id, and takes no link_txn_id.
     */
    protected fun createAntivirusJsonPayload(productId: String, amount: String, planId: String, mpin:
    String, additionalData: String): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
            payload.put("amount", amount)
            payload.put("plan_id", planId)
            payload.put("mpin", mpin)
            payload.put("additional_data", additionalData)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Writes the same five keys, in the same order, as createGetDataPackagePaymentJsonPayload.
     */
    protected fun createNcellPackageJsonPayload(productId: String, subscriberNo: String, amount: String, packageId:
    String, mpin: String): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
            payload.put("subscriber_no", subscriberNo)
            payload.put("amount", amount)
            payload.put("package_id", packageId)
            payload.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Carries only mpin on top of the base request object.
     */
    protected fun createValidateMpinJsonPayload(mpin: String): String {
        val payload = getRequestObject()
        try {
            payload.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * The key is spelled "Image_id" with a capital I; JSON keys are case-sensitive, so it differs
     * from the "image_id" key written by the one-argument KUKL builder.
     */
    protected fun createPromotionalImagesJsonPayload(Image_id: String): String {
        val payload = getRequestObject()
        try {
            payload.put("Image_id", Image_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * This one-argument overload of createKUKLBillEnquiryJsonPayload writes image_id. Kotlin picks
     * between the two overloads by the number of arguments.
     */
    protected fun createKUKLBillEnquiryJsonPayload(Image_id: String): String {
        val payload = getRequestObject()
        try {
            payload.put("image_id", Image_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * The four-argument overload sends the enquiry fields branch_code, customer_code and
     * selection_type alongside product_id.
     */
    protected fun createKUKLBillEnquiryJsonPayload(productId: String, branchCode: String, customerCode: String, selection_type: String): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", productId)
            payload.put("branch_code", branchCode)
            payload.put("customer_code", customerCode)
            payload.put("selection_type", selection_type)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Builds the KUKL bill payment body from twelve required strings plus an optional link_txn_id,
     * which is left out when null.
     */
    protected fun createDoKUKLBillPaymentJsonPayload(product_id: String, customer_code: String,
                                                      customer_name: String,
                                                      amount: String,
                                                      branch_code: String,
                                                      mpin: String,
                                                      payment_type: String,
                                                      module: String,
                                                      connection_no: String,
                                                      bill_month: String,
                                                      address: String,
                                                      area_no: String,
                                                      link_txn_id: String?): String {
        val payload = getRequestObject()
        try {
            payload.put("product_id", product_id)
            // The customer_code parameter is written under the key customer_no, while the enquiry
            // builder uses customer_code. Callers pass the same value to both builders, but the
            // server receives it under different key names.
            payload.put("customer_no", customer_code)
            payload.put("customer_name", customer_name)
            payload.put("amount", amount)
            payload.put("branch_code", branch_code)
            payload.put("mpin", mpin)
            payload.put("payment_type", payment_type)
            payload.put("module", module)
            payload.put("connection_no", connection_no)
            payload.put("bill_month", bill_month) // bill month
            payload.put("address", address)
            payload.put("area_no", area_no)
            if(link_txn_id != null) {
                payload.put("link_txn_id", link_txn_id)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return payload.toString()
    }

    /**
     * Like every abstract member below, this is a suspend function that returns Unit, so callers
     * must read the result from the OnNpsApiResult callback and must call it from a coroutine.
     */
    abstract suspend fun getRechargePinDetail(
        productId: String,
        onNpsApiResult: OnNpsApiResult<RechargePin>
    )

    /**
     * Paytime counterpart of getRechargePinDetail, typed to RechargePinPaytime instead of
     * RechargePin.
     */
    abstract suspend fun getRechargePinDetailPaytime(
        productId: String,
        onNpsApiResult: OnNpsApiResult<RechargePinPaytime>
    )

    /**
     * Its parameters line up with createDoRechargePinJsonPayload, including the nullable
     * link_txn_id.
     */
    abstract suspend fun doRechargePinPayment(
        productId: String,
        amount: String,
        mpin: String,
        additionalData: String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * Paytime listing that delivers an NcellPackagePaytime through the callback.
     */
    abstract suspend fun getNcellPackageListPaytime(
        productId: String,
        onNpsApiResult: OnNpsApiResult<NcellPackagePaytime>
    )

    abstract suspend fun getAntivirusPlanListPaytime(
        productId: String,
        onNpsApiResult: OnNpsApiResult<AntiVirusPaytime>
    )

    /**
     * Its parameters match createAntivirusJsonPayload one-for-one, callback aside.
     */
    abstract suspend fun doAntivirusPayment(
        productId: String,
        amount: String,
        planId: String,
        mpin: String,
        additionalData: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * Delivers an NcellPackage model, which is the same model type that
     * getNcellPackageListPaytime's non-Paytime counterpart would use.
     */
    abstract suspend fun getDataPackageList(
        productId: String,
        onNpsApiResult: OnNpsApiResult<NcellPackage>
    )

    abstract suspend fun getAntivirusPlanList(
        productId: String,
        onNpsApiResult: OnNpsApiResult<AntiVirus>
    )

    /**
     * Its parameters line up with createGetDataPackagePaymentJsonPayload, callback aside.
     */
    abstract suspend fun doDataPackagePayment(
        productId: String,
        subscriberNo: String,
        amount: String,
        packageId: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * Takes only the PIN and reports through an Mpin-typed callback.
     */
    abstract suspend fun validateMpin(
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Mpin>
    )

    /**
     * The callback parameter is named npsApiResult, unlike onNpsApiResult everywhere else, so
     * callers that use named arguments must use this name.
     */
    abstract suspend fun getServices(
        npsApiResult: OnNpsApiResult<Services>
    )

    abstract suspend fun getTrendingOffer(
        onNpsApiResult: OnNpsApiResult<TrendingOffer>
    )

    /**
     * Its parameters line up with createTransactionJsonPayload; a null link_txn_id is allowed.
     */
    abstract suspend fun transaction(
        productId: String,
        subscriberNo: String,
        amount: String,
        mpin: String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * Same parameter list as transaction; only the method name separates the two.
     */
    abstract suspend fun doLandLineTransaction(
        productId: String,
        subscriberNo: String,
        amount: String,
        mpin: String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    )

    /**
     * Its product_id parameter matches createKuklListJsonPayload, and the result arrives as a
     * KuklList.
     */
    abstract suspend fun getKuklList(product_id: String, onNpsApiResult: OnNpsApiResult<KuklList>)

    /**
     * Takes imageId in camel case, while the image builders above name their parameter Image_id.
     */
    abstract suspend fun getPromotionalImages(imageId: String, onNpsApiResult: OnNpsApiResult<PromotionalImage>)
}
