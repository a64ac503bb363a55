/*
 * Implements the GovRepo bill operations for water, NEA, Upabhokta Samiti and NWSC offices through
 * one pattern. Each method first builds a body from its arguments with a create…Payload helper. It
 * then passes that body to generatePayload together with an operation name such as
 * WaterOfficeList. Finally it hands the matching getApiInterface() request to callApi, which
 * reports the outcome through the caller's OnNpsApiResult. The payload has to be built first
 * because it is the request's argument, and the class keeps no state of its own between calls.
 */
package moc.spn.sbil.lellaw.gov

import android.content.Context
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

/**
 * Holds no fields; the Context is passed straight to the GovRepo constructor.
 */
class YoGovRepo(context: Context) : GovRepo(context){

    /**
     * Sends the product and customer ids through createWaterOfficeJsonPayload under the
     * WaterOfficeList name. The reply is delivered to npsApiResult typed as WaterOffice.
     */
    override suspend fun getWaterOffice(product_id: String, customer_id: String, npsApiResult: OnNpsApiResult<WaterOffice>) {

        // The first argument of generatePayload names the operation; every implemented method here
        // passes a different string.
        val data = generatePayload("WaterOfficeList", createWaterOfficeJsonPayload(product_id,customer_id))
        callApi(getApiInterface().getWaterOffice(data),npsApiResult)
    }

    override suspend fun getWaterOfficePaytime(
        product_id: String,
        customer_id: String,
        npsApiResult: OnNpsApiResult<WaterOfficePaytime>
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Uses the general createServicesJsonPayload builder rather than an NEA-specific one. It
     * passes subscriber_no before product_id, the same order as its own parameters.
     */
    override suspend fun getNeaOffice(
        subscriber_no: String,
        product_id: String,
        npsApiResult: OnNpsApiResult<NeaOffice>
    ) {
        val data = generatePayload("NEAOfficeList", createServicesJsonPayload(subscriber_no, product_id))
        callApi(getApiInterface().getNeaOffice(data),npsApiResult)
    }

    override suspend fun getNeaOfficePaytime(
        subscriber_no: String,
        product_id: String,
        npsApiResult: OnNpsApiResult<NeaOfficePaytime>
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Forwards product, customer and office code unchanged, in parameter order, to build the
     * WaterBillEnquiry body.
     */
    override suspend fun enquiryWaterBill(
        product_id: String,
        customer_id: String,
        office_code: String,
        npsApiResult: OnNpsApiResult<WaterBillEnquiry>
    ) {
        val data = generatePayload("WaterBillEnquiry",  createEnquiryWaterBillPayload(product_id, customer_id, office_code))
        callApi(getApiInterface().waterEnquiryBill(data),npsApiResult)
    }

    override suspend fun enquiryWaterBillPayTime(
        product_id: String,
        customer_id: String,
        office_code: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    ) {
    }

    /**
     * Takes office_code first and passes all four identifiers in that same order to
     * createEnquiryNeaBillPayload. Keep the order aligned if either signature changes.
     */
    override suspend fun enquiryNeaBill(
        office_code: String,
        subscriber_no: String,
        customer_id: String,
        product_id: String,
        npsApiResult: OnNpsApiResult<NeaBillEnquiry>
    ) {
        val data = generatePayload("NEABillEnquiry",  createEnquiryNeaBillPayload(office_code, subscriber_no, customer_id, product_id))
        callApi(getApiInterface().enquiryBill(data),npsApiResult)
    }

    override suspend fun enquiryNeaBillPayTime(
        office_code: String,
        subscriber_no: String,
        customer_id: String,
        product_id: String,
        npsApiResult: OnNpsApiResult<NeaBillEnquiryPayTime>
    ) {
    }

    /**
     * No numeric parsing happens here. Amount, service_charge and mpin reach
     * createWaterBillPaymentPayload exactly as the caller's strings.
     */
    override suspend fun waterBillPayment(
        subscriber_no: String,
        product_id: String,
        office_code: String,
        customer_id: String,
        amount: String,
        service_charge: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload("WaterBillPayment",  createWaterBillPaymentPayload(subscriber_no, product_id, office_code,customer_id,amount, service_charge, mpin))
        callApi(getApiInterface().doWaterPayment(data),npsApiResult)
    }

    override suspend fun waterBillPaymentPayTime(
        product_id: String,
        customer_id: String,
        office_code: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
    }

    /**
     * link_txn_id is the only nullable parameter among the implemented methods, and it is passed
     * on as is, null included. customer_name goes last, after mpin, matching the builder's
     * argument order.
     */
    override suspend fun neaBillPayment(
        subscriber_no: String,
        product_id: String,
        office_code: String,
        customer_id: String,
        amount: String,
        service_charge: String,
        mpin: String,
        link_txn_id: String?,
        customer_name: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload("NEABillPayment",  createNeaBillPaymentPayload(subscriber_no, product_id, office_code,customer_id,amount, service_charge, mpin, link_txn_id, customer_name))
        callApi(getApiInterface().doNeaPayment(data),npsApiResult)
    }

    /**
     * Sends the identifying fields that neaBillPayment also takes, plus amount, but no mpin. The
     * reply is typed as ServiceCharge.
     */
    override suspend fun neaServiceCharge(
        subscriber_no: String,
        product_id: String,
        office_code: String,
        customer_id: String,
        amount: String,
        npsApiResult: OnNpsApiResult<ServiceCharge>
    ) {
        val data = generatePayload("NEAServiceCharge",  createNeaServiceChargePayload(subscriber_no, product_id, office_code,customer_id,amount))
        callApi(getApiInterface().getNeaServiceCharge(data),npsApiResult)
    }

    override suspend fun getKhanePaniOfficeList(
        productId: String,
        customerId: String,
        npsApiResult: OnNpsApiResult<WaterOffice>
    ) {
    }

    override suspend fun getKhanePaniOfficeListPaytime(
        productId: String,
        customerId: String,
        npsApiResult: OnNpsApiResult<WaterOfficePaytime>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun khanePaniBillEnquiry(
        productId: String,
        customerId: String,
        officeCode: String,
        month: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    ) {
    }

    override suspend fun khanePaniBillPayment(
        productId: String,
        customerId: String,
        officeCode: String,
        amount: String,
        mpin: String,
        month: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
    }

    override suspend fun PinEnquiry(
        funcionName: String,
        productId: String,
        voucherName: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    ) {
    }

    override suspend fun pinPayment(
        functionName: String,
        productId: String,
        voucherName: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
    }

    override suspend fun getWaterBillPaymentDetail(
        productId: String,
        applicationId: String,
        branchCode: String,
        module: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
    }

    /**
     * Needs only product_id. The shared builder produces the same body for this call and for
     * getNWSCOfficeList, so the two differ in operation name and API method.
     */
    override suspend fun getUpabhoktaSamitiOfficeList(product_id: String,  npsApiResult: OnNpsApiResult<WaterOffice>) {
        val data = generatePayload("UpabhoktaSamitiOfficeList", createUpabhoktaSamitiOrNWScOfficeListJsonPayload(product_id))
        callApi(getApiInterface().getUpabhoktaSamitiOfficeList(data), npsApiResult)
    }

    /**
     * Reuses the Upabhokta Samiti body builder; here NWSCOfficeList and getNWSCOfficeList select
     * the NWSC variant.
     */
    override suspend fun getNWSCOfficeList(product_id: String, npsApiResult: OnNpsApiResult<WaterOffice>) {
        val data = generatePayload("NWSCOfficeList", createUpabhoktaSamitiOrNWScOfficeListJsonPayload(product_id))
        callApi(getApiInterface().getNWSCOfficeList(data), npsApiResult)
    }

    /**
     * Packs product, customer and office code for the Upabhokta Samiti enquiry, and the result is
     * typed as UpabhoktaSamitiBillEnquiry.
     */
    override suspend fun doUpabhoktaSamitiBillEnquiry(
        product_id: String,
        customer_id: String,
        office_code: String,
        npsApiResult: OnNpsApiResult<UpabhoktaSamitiBillEnquiry>
    ) {
        val data = generatePayload("UpabhoktaSamitiBillEnquiry", createUpabhoktaSamitiBillEnquiryJsonPayload(product_id, customer_id, office_code))
        callApi(getApiInterface().doUpabhoktaSamitiBillEnquiry(data), npsApiResult)
    }

    /**
     * Builds its body with createUpabhoktaSamitiBillEnquiryJsonPayload, the same builder
     * doUpabhoktaSamitiBillEnquiry uses. Only the NWSCBillEnquiry name, the API method and the
     * NWSCBillEnquiry result type set it apart.
     */
    override suspend fun doNWSCBillEnquiry(
        product_id: String,
        customer_id: String,
        office_code: String,
        npsApiResult: OnNpsApiResult<NWSCBillEnquiry>
    ) {
        val data = generatePayload("NWSCBillEnquiry", createUpabhoktaSamitiBillEnquiryJsonPayload(product_id, customer_id, office_code))
        callApi(getApiInterface().doNWSCBillEnquiry(data), npsApiResult)
    }


    /**
     * Shares its payload builder with getUpabhoktaSamitiServiceCharge. It differs in operation
     * name, API method and in decoding the reply as NWSCServiceCharge instead of ServiceCharge.
     */
    override suspend fun getNWSCServiceCharge(
        product_id: String,
        customer_id: String,
        office_code: String,
        amount: String,
        npsApiResult: OnNpsApiResult<NWSCServiceCharge>
    ) {
        val data = generatePayload("NWSCServiceCharge", createUpabhoktaSamitiServiceChargeJsonPayload(product_id, customer_id, office_code, amount))
        callApi(getApiInterface().getNWSCServiceCharge(data), npsApiResult)

    }


    /**
     * Sends amount alongside the three identifiers so the service charge can be returned for that
     * amount, typed as ServiceCharge.
     */
    override suspend fun getUpabhoktaSamitiServiceCharge(
        product_id: String,
        customer_id: String,
        office_code: String,
        amount: String,
        npsApiResult: OnNpsApiResult<ServiceCharge>
    ) {
        val data = generatePayload("UpabhoktaSamitiServiceCharge", createUpabhoktaSamitiServiceChargeJsonPayload(product_id, customer_id, office_code, amount))
        callApi(getApiInterface().getUpabhoktaSamitiServiceCharge(data), npsApiResult)
    }

    /**
     * Unlike the NEA and water payments, this one carries a payment_type. It also takes amount
     * before office_code, and that order must match createUpabhoktaSamitiBillPaymentJsonPayload.
     */
    override suspend fun doUpabhoktaSamitiBillPayment(
        product_id: String,
        customer_id: String,
        amount: String,
        payment_type: String,
        office_code: String,
        service_charge: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        val data = generatePayload("UpabhoktaSamitiBillPayment", createUpabhoktaSamitiBillPaymentJsonPayload(product_id, customer_id, amount, payment_type, office_code, service_charge, mpin))
        callApi(getApiInterface().doUpabhoktaSamitiBillPayment(data), npsApiResult)
    }

    override suspend fun doNWSCBillPayment(
        product_id: String,
        customer_id: String,
        amount: String,
        payment_type: String,
        office_code: String,
        service_charge: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        // Calls the Upabhokta Samiti payment builder with the same seven arguments as
        // doUpabhoktaSamitiBillPayment. The two bodies differ only in the NWSCBillPayment name
        // given to generatePayload.
        val data = generatePayload("NWSCBillPayment", createUpabhoktaSamitiBillPaymentJsonPayload(product_id, customer_id, amount, payment_type, office_code, service_charge, mpin))
        callApi(getApiInterface().doUpabhoktaSamitiBillPayment(data), npsApiResult)    }




}
