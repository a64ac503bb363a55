/*
 * Sends each services request to the services API. Every method packs its arguments into a JSON
 * string with a payload helper, wraps that string with an operation name through generatePayload,
 * then hands the matching API interface call and the caller's OnNpsApiResult to callApi. The
 * methods keep no state of their own and can be called in any order; the Context goes only to the
 * superclass. The mobile top-up, landline, recharge PIN and antivirus payments share the
 * doTransaction endpoint, so the operation name and the payload are all that tell them apart. The
 * two KUKL bill methods are new members, not overrides.
 */
package moc.spn.sbil.lellaw.services

import android.content.Context
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.auth.model.Mpin
import moc.spn.sbil.lellaw.services.model.AntiVirus
import moc.spn.sbil.lellaw.services.model.AntiVirusPaytime
import moc.spn.sbil.lellaw.services.model.KUKLBillEnquiry
import moc.spn.sbil.lellaw.services.model.KuklList
import moc.spn.sbil.lellaw.services.model.NcellPackage
import moc.spn.sbil.lellaw.services.model.NcellPackagePaytime
import moc.spn.sbil.lellaw.services.model.PromotionalImage
import moc.spn.sbil.lellaw.services.model.RechargePin
import moc.spn.sbil.lellaw.services.model.RechargePinPaytime
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.services.model.TrendingOffer

/**
 * Services repository that builds the request payloads for the services API
 * and hands the responses to the given result callbacks.
 * */
internal class YoServicesRepo(context: Context) : ServicesRepo(context) {


    /**
     * Asks for the list of available services; the payload takes no caller arguments, only what
     * createServicesJsonPayload builds.
     */
    override suspend fun getServices(npsApiResult: OnNpsApiResult<Services>) {

        val data = generatePayload(
            "GetServiceList",
            createServicesJsonPayload()
        )

        callApi(getApiInterface().getServices(data), npsApiResult)


    }

    /**
     * Mobile top-up. link_txn_id may be null and is passed unchanged to the payload helper, which
     * decides how a null is written into the JSON.
     */
    override suspend fun transaction(
        productId: String,
        subscriberNo: String,
        amount: String,
        mpin: String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {

        // The arguments reach the helper by position and are all Strings, so swapping, say, amount
        // and mpin still compiles but sends the wrong fields.
        val data = generatePayload(
            "MobileTopUp",
            createTransactionJsonPayload(
                productId,
                subscriberNo,
                amount,
                mpin,
                link_txn_id
            )
        )

        callApi(getApiInterface().doTransaction(data), onNpsApiResult)

    }

    /**
     * Has the same shape and endpoint as transaction; only the "LandLinePayment" operation name
     * and its own payload helper differ, so check a change to one against the other.
     */
    override suspend fun doLandLineTransaction(
        productId: String,
        subscriberNo: String,
        amount: String,
        mpin: String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    )
    {

        val data = generatePayload(
            "LandLinePayment",
            createDoLandLineTransactionJsonPayload(
                productId,
                subscriberNo,
                amount,
                mpin,
                link_txn_id
            )
        )

        callApi(getApiInterface().doTransaction(data), onNpsApiResult)
    }

    /**
     * The recharge PIN, data package and antivirus list requests all build the same
     * product-id-only enquiry payload; only the operation name, the API call and the result type
     * change.
     */
    override suspend fun getRechargePinDetail(productId: String,onNpsApiResult: OnNpsApiResult<RechargePin>) {
        val data = generatePayload(
            "RechargePinList",
            createGetCommonServiceListEnqJsonPayload(productId)
        )
        callApi(getApiInterface().getRechargePinDetail(data), onNpsApiResult)
    }

    override suspend fun getRechargePinDetailPaytime(
        productId: String,
        onNpsApiResult: OnNpsApiResult<RechargePinPaytime>
    ) {
        TODO("Not yet implemented")
    }

    /**
     * additionalData passes through here untouched; its content is set by the caller and shaped by
     * the payload helper.
     */
    override suspend fun doRechargePinPayment(
        productId: String,
        amount:String,
        mpin: String,
        additionalData:String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload(
            "RechargePinPayment",
            createDoRechargePinJsonPayload(productId,amount,mpin,additionalData,link_txn_id)
        )
        callApi(
            getApiInterface().doTransaction(data),
            onNpsApiResult
        )
    }

    /**
     * The result type is NcellPackage, not DataPackage, so callers receive ServicesCatalog items.
     */
    override suspend fun getDataPackageList(
        productId: String,
        onNpsApiResult: OnNpsApiResult<NcellPackage>
    ) {
        val data = generatePayload(
            "DataPackageList",
            createGetCommonServiceListEnqJsonPayload(productId)
        )
        callApi(getApiInterface().getDataPackageList(data), onNpsApiResult)
    }

    override suspend fun getNcellPackageListPaytime(
        productId: String,
        onNpsApiResult: OnNpsApiResult<NcellPackagePaytime>
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Unlike the other payments, this one takes no link_txn_id and calls its own
     * doDataPackagePayment endpoint instead of doTransaction.
     */
    override suspend fun doDataPackagePayment(
        productId: String,
        subscriberNo: String,
        amount: String,
        packageId: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload(
            "DataPackagePayment",
            createNcellPackageJsonPayload(productId, subscriberNo, amount, packageId, mpin)
        )
        callApi(getApiInterface().doDataPackagePayment(data), onNpsApiResult)
    }

    override suspend fun getAntivirusPlanList(
        productId: String,
        onNpsApiResult: OnNpsApiResult<AntiVirus>
    ) {
        val data = generatePayload(
            "AntivirusPlanList",
            createGetCommonServiceListEnqJsonPayload(productId)
        )
        callApi(getApiInterface().getAntiVirusPlanList(data), onNpsApiResult)
    }

    override suspend fun getAntivirusPlanListPaytime(
        productId: String,
        onNpsApiResult: OnNpsApiResult<AntiVirusPaytime>
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Takes a planId and additionalData but no link_txn_id, and goes through the shared
     * doTransaction endpoint.
     */
    override suspend fun doAntivirusPayment(
        productId: String,
        amount: String,
        planId: String,
        mpin: String,
        additionalData: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload(
            "AntivirusPlanPayment",
            createAntivirusJsonPayload(productId,amount,planId,mpin,additionalData)
        )
        callApi(getApiInterface().doTransaction(data), onNpsApiResult)
    }

    /**
     * Only checks the MPIN with the server; no payment is made, and the answer comes back typed as
     * Mpin.
     */
    override suspend fun validateMpin(mpin: String, onNpsApiResult: OnNpsApiResult<Mpin>) {
        val data = generatePayload(
            "ValidateMPIN",
            createValidateMpinJsonPayload(mpin)
        )
        callApi(getApiInterface().validateMpin(data), onNpsApiResult)
    }

    /**
     * Product id is the only input; the result is a PromotionalImage list.
     */
    override suspend fun getPromotionalImages(
        productId: String,
        onNpsApiResult: OnNpsApiResult<PromotionalImage>
    ) {
        val data = generatePayload(
            "PromoImage",
            createPromotionalImagesJsonPayload(productId)
        )
        callApi(getApiInterface().getPromotionalImages(data), onNpsApiResult)
    }

    /**
     * Has no dedicated payload helper. The base object from getRequestObject is turned into a
     * string with toString and sent as it is, so only the common request fields go out.
     */
    override suspend fun getTrendingOffer(onNpsApiResult: OnNpsApiResult<TrendingOffer>) {
        val data = generatePayload("GetTrendingOffers",getRequestObject().toString())

        callApi(getApiInterface().getTrendingOffer(data), onNpsApiResult)
    }

    override suspend fun getKuklList(
        product_id: String,
        onNpsApiResult: OnNpsApiResult<KuklList>
    ) {
        val data = generatePayload("KUKLOfficeList",createKuklListJsonPayload(product_id))

        callApi(
            getApiInterface().getKuklList(data),
            onNpsApiResult
        )
    }

    /**
     * Not an override, so it can be reached only through a YoServicesRepo reference, never through
     * a ServicesRepo one. The result's Data fields name, billMonth, address, areaNo and
     * connectionNo match parameters of doKUKLBillPayment.
     */
    suspend fun doKUKLBillEnquiry(
        productId: String,
        branchCode: String,
        customerCode: String,
        selection_type:String,
        onNpsApiResult: OnNpsApiResult<KUKLBillEnquiry>
    )
    {

        val data = generatePayload(
            "KUKLBillEnquiry",
            createKUKLBillEnquiryJsonPayload(
                productId,
                branchCode,
                customerCode,
                selection_type
            )
        )

        callApi(getApiInterface().doKUKLBillEnquiry(data), onNpsApiResult)
    }

    /**
     * Also not an override. Twelve String arguments and one String? go to
     * createDoKUKLBillPaymentJsonPayload by position. The compiler cannot catch two swapped
     * neighbours such as customer_code and connection_no, so keep this list and the helper's
     * parameter order in step.
     */
    suspend fun doKUKLBillPayment(
        product_id: String,
        customer_code: String,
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
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {

        val data = generatePayload(
            "KUKLBillPayment",
            createDoKUKLBillPaymentJsonPayload(
                product_id,
                customer_code,
                customer_name,
                amount,
                branch_code,
                mpin,
                payment_type,
                module,
                connection_no,
                bill_month,
                address,
                area_no,
                link_txn_id
            )
        )

        // Uses its own doKUKLBillPayment endpoint rather than the shared doTransaction one.
        callApi(getApiInterface().doKUKLBillPayment(data), onNpsApiResult)
    }


}
