/*
 * Implements ServicesRepo operations by building one request body per call and handing a single
 * API call to callApi. Each implemented method pairs an operation label, such as MobileTopUp, with
 * the output of a matching create...JsonPayload builder. It wraps the two with generatePayload and
 * passes the result to an endpoint obtained from getApiInterface(). The caller's OnNpsApiResult
 * goes to callApi, so results arrive through that callback and not as a return value. The class
 * declares no fields of its own; the Context is only passed on to the ServicesRepo constructor.
 */
package moc.spn.sbil.lellaw.services

import android.content.Context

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

class PaytimeServicesRepo(context: Context) : ServicesRepo(context) {
    /**
     * Fetches the service list under the label ServiceList through the getServices endpoint. The
     * body comes from createServicesJsonPayload, which is called with no arguments, so this
     * request carries no caller input.
     */
    override suspend fun getServices(npsApiResult: OnNpsApiResult<Services>) {
        val data = generatePayload("ServiceList", createServicesJsonPayload())
        callApi(getApiInterface().getServices(data), npsApiResult)

    }

    override suspend fun transaction(
        productId: String,
        subscriberNo: String,
        amount: String,
        mpin: String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        // The label MobileTopUp tells the shared doTransaction endpoint which payment this is. All
        // five inputs go to the payload builder as received, and link_txn_id may be null.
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
     * Has the same parameters and the same doTransaction endpoint as transaction. Only the label
     * LandLinePayment and the payload builder differ, so a change to one builder does not affect
     * the other method.
     */
    override suspend fun doLandLineTransaction(
        productId: String,
        subscriberNo: String,
        amount: String,
        mpin: String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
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

    override suspend fun getRechargePinDetail(
        productId: String,
        onNpsApiResult: OnNpsApiResult<RechargePin>
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Lists recharge pins for a product under the label RechargePinList. The body comes from
     * createGetCommonServiceListEnqJsonPayload, which the Ncell package and antivirus plan lists
     * also use, so changing that builder changes all three requests.
     */
    override suspend fun getRechargePinDetailPaytime(
        productId: String,
        onNpsApiResult: OnNpsApiResult<RechargePinPaytime>
    ) {
        val data = generatePayload(
            "RechargePinList",
            createGetCommonServiceListEnqJsonPayload(productId)
        )
        callApi(getApiInterface().getRechargePinDetailPaytime(data), onNpsApiResult)
    }

    /**
     * Pays for a recharge pin through doTransaction under the label RechargePinPayment. Unlike
     * transaction, it takes no subscriberNo and adds additionalData to the payload.
     */
    override suspend fun doRechargePinPayment(
        productId: String,
        amount: String,
        mpin: String,
        additionalData: String,
        link_txn_id: String?,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload(
            "RechargePinPayment",
            createDoRechargePinJsonPayload(
                productId,
                amount,
                mpin,
                additionalData,
                link_txn_id
            )
        )
        callApi(getApiInterface().doTransaction(data), onNpsApiResult)

    }

    override suspend fun getDataPackageList(
        productId: String,
        onNpsApiResult: OnNpsApiResult<NcellPackage>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getNcellPackageListPaytime(
        productId: String,
        onNpsApiResult: OnNpsApiResult<NcellPackagePaytime>
    ) {
        val data = generatePayload(
            "NcellPackageList",
            createGetCommonServiceListEnqJsonPayload(productId)
        )
        callApi(getApiInterface().getNcellPackageListPaytime(data), onNpsApiResult)
    }

    /**
     * Unlike the other payments, this one goes to its own doDataPackagePayment endpoint under the
     * label NcellPackagePayment. It takes a packageId and no link_txn_id.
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
            "NcellPackagePayment",
            createNcellPackageJsonPayload(
                productId,
                subscriberNo,
                amount,
                packageId,
                mpin
            )
        )
        callApi(getApiInterface().doDataPackagePayment(data), onNpsApiResult)

    }

    override suspend fun getAntivirusPlanList(
        productId: String,
        onNpsApiResult: OnNpsApiResult<AntiVirus>
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Builds the same shared list body as the recharge pin and Ncell lookups, labelled
     * AntivirusPlanList. The response is typed as AntiVirusPaytime.
     */
    override suspend fun getAntivirusPlanListPaytime(
        productId: String,
        onNpsApiResult: OnNpsApiResult<AntiVirusPaytime>
    ) {
        val data = generatePayload(
            "AntivirusPlanList",
            createGetCommonServiceListEnqJsonPayload(productId)
        )
        callApi(getApiInterface().getAntiVirusPlanListPaytime(data), onNpsApiResult)

    }

    /**
     * Sends through doTransaction under the label AntivirusPlanPayment with a planId and
     * additionalData, and carries no link_txn_id.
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
            createAntivirusJsonPayload(
                productId,
                amount,
                planId,
                mpin,
                additionalData
            )
        )
        callApi(getApiInterface().doTransaction(data), onNpsApiResult)

    }

    /**
     * Puts only the mpin into a ValidateMPIN payload. The outcome is delivered through
     * OnNpsApiResult<Mpin>, so callers must wait for the callback to learn whether validation
     * passed.
     */
    override suspend fun validateMpin(mpin: String, onNpsApiResult: OnNpsApiResult<Mpin>) {
        val data = generatePayload("ValidateMPIN", createValidateMpinJsonPayload(mpin))
        callApi(getApiInterface().validateMpin(data),onNpsApiResult)
    }

    /**
     * Takes only productId like the list lookups, but builds its body with
     * createPromotionalImagesJsonPayload instead of the shared list builder.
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

    override suspend fun getTrendingOffer(onNpsApiResult: OnNpsApiResult<TrendingOffer>) {
        //Not available for paytime
    }

    override suspend fun getKuklList(product_id: String, onNpsApiResult: OnNpsApiResult<KuklList>) {
       //Not available for paytime
    }
}
