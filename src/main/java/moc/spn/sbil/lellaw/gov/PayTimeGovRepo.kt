/*
 * Sends requests for government utilities and vouchers (water offices, NEA electricity, khane
 * pani, smart pin) through helpers inherited from GovRepo. Each implemented method follows one
 * path. First, a create...Payload helper turns the arguments into a JSON string. Then
 * generatePayload wraps that string under a function name such as "NEABillEnquiry". The wrapped
 * data goes to the matching apiInterface method, and callApi receives that call together with the
 * caller's npsApiResult. No state is kept here beyond what GovRepo holds.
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
 * Has no fields of its own. The Context goes only to the GovRepo constructor, and apiInterface,
 * generatePayload, callApi and the payload builders all come from that parent.
 */
class PayTimeGovRepo(context: Context) :GovRepo(context) {
    override suspend fun getWaterOffice(
        product_id: String,
        customer_id: String,
        npsApiResult: OnNpsApiResult<WaterOffice>
    ) {

    }

    override suspend fun getWaterOfficePaytime(
        product_id: String,
        customer_id: String,
        npsApiResult: OnNpsApiResult<WaterOfficePaytime>
    ) {
      // Only product_id and customer_id go into the payload, in that order. This request has no
      // office_code parameter to send.
      var jsonPayload = createWaterOfficeJsonPayload(product_id,customer_id)
        // The string "WaterOfficeList" is the function name wrapped around the JSON. Because the
        // payload name and the apiInterface endpoint are chosen separately on these lines,
        // changing one means checking the other.
        val nclData = generatePayload("WaterOfficeList", jsonPayload)
        // The apiInterface call is evaluated first as an argument, and callApi then gets it along
        // with npsApiResult. This method itself returns nothing, so the outcome reaches the caller
        // only through what callApi does with npsApiResult.
        callApi(
            apiInterface.getWaterOfficePaytime(nclData),
            npsApiResult
        )
    }

    override suspend fun getUpabhoktaSamitiOfficeList(
        product_id: String,
        npsApiResult: OnNpsApiResult<WaterOffice>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getNWSCOfficeList(
        product_id: String,
        npsApiResult: OnNpsApiResult<WaterOffice>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun doUpabhoktaSamitiBillEnquiry(
        product_id: String,
        customer_id: String,
        office_code: String,
        npsApiResult: OnNpsApiResult<UpabhoktaSamitiBillEnquiry>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun doNWSCBillEnquiry(
        product_id: String,
        customer_id: String,
        office_code: String,
        npsApiResult: OnNpsApiResult<NWSCBillEnquiry>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getUpabhoktaSamitiServiceCharge(
        product_id: String,
        customer_id: String,
        office_code: String,
        amount: String,
        npsApiResult: OnNpsApiResult<ServiceCharge>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getNWSCServiceCharge(
        product_id: String,
        customer_id: String,
        office_code: String,
        amount: String,
        npsApiResult: OnNpsApiResult<NWSCServiceCharge>
    ) {
        TODO("Not yet implemented")
    }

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
        TODO("Not yet implemented")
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
        TODO("Not yet implemented")
    }

    override suspend fun getNeaOffice(
        subscriber_no: String,
        product_id: String,
        npsApiResult: OnNpsApiResult<NeaOffice>
    ) {

    }

    override suspend fun getNeaOfficePaytime(
        subscriber_no: String,
        product_id: String,
        npsApiResult: OnNpsApiResult<NeaOfficePaytime>
    ) {
        // Uses the generic createServicesJsonPayload rather than an NEA-specific builder. It
        // passes subscriber_no before product_id, the same order as this method's parameters.
        var jsonPayload = createServicesJsonPayload(subscriber_no, product_id)
        val nclData = generatePayload("NEAOfficeList", jsonPayload)
        callApi(
            apiInterface.getNeaOfficePaytime(nclData),
            npsApiResult
        )
    }

    override suspend fun enquiryWaterBill(
        product_id: String,
        customer_id: String,
        office_code: String,
        npsApiResult: OnNpsApiResult<WaterBillEnquiry>
    ) {
       
    }

    override suspend fun enquiryWaterBillPayTime(
        product_id: String,
        customer_id: String,
        office_code: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    ) {
        // The enquiry adds office_code after the product and customer ids. The result type is
        // PlanAmount rather than WaterBillEnquiry, so callers of this variant get a PlanAmount
        // back.
        var jsonPayload =
            createEnquiryWaterBillPayload(
                product_id, customer_id, office_code
            )
        val nclData = generatePayload("WaterBillEnquiry", jsonPayload)
        callApi(
            apiInterface.waterEnquiryBillPayTime(nclData),
            npsApiResult
        )
    }

    override suspend fun enquiryNeaBill(
        office_code: String,
        subscriber_no: String,
        customer_id: String,
        product_id: String,
        npsApiResult: OnNpsApiResult<NeaBillEnquiry>
    ) {

    }

    override suspend fun enquiryNeaBillPayTime(
        office_code: String,
        subscriber_no: String,
        customer_id: String,
        product_id: String,
        npsApiResult: OnNpsApiResult<NeaBillEnquiryPayTime>
    ) {
        // Arguments keep the method's order: office, subscriber, customer, product. All four are
        // Strings, so swapping two would still compile and send the wrong values.
        var jsonPayload =
            createEnquiryNeaBillPayloadPaytime(office_code, subscriber_no, customer_id, product_id)
        val nclData = generatePayload("NEABillEnquiry", jsonPayload)
        callApi(
            apiInterface.enquiryBillPayTime(nclData),
            npsApiResult
        )
    }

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

    }

    override suspend fun waterBillPaymentPayTime(
        product_id: String,
        customer_id: String,
        office_code: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        // Unlike neaBillPayment, no service charge, link transaction id or customer name is sent.
        // The mpin travels inside the JSON payload before generatePayload wraps it.
        var jsonPayload = createWaterBillPaymentJsonPayloadPayTime(product_id,customer_id,office_code,amount,mpin)
        val nclData = generatePayload("WaterBillPayment", jsonPayload)
        callApi(
            apiInterface.doWaterPayment(nclData),
            npsApiResult
        )
    }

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
        // Nine arguments go to the builder in the method's own order. link_txn_id is the only
        // nullable one and is passed on as given, null included.
        val jsonPayload: String =
            createNeaBillPaymentPayload(
                subscriber_no,
                product_id,
                office_code,
                customer_id,
                amount,
                service_charge,
                mpin,
                link_txn_id,
                customer_name
            )
        // "NEABillPayment" pairs with apiInterface.doNeaPayment on the next line. Keep the two
        // together when renaming either.
        val nclData = generatePayload("NEABillPayment", jsonPayload)
        callApi(
            apiInterface.doNeaPayment(nclData),
            npsApiResult
        )

    }

    override suspend fun neaServiceCharge(
        subscriber_no: String,
        product_id: String,
        office_code: String,
        customer_id: String,
        amount: String,
        npsApiResult: OnNpsApiResult<ServiceCharge>
    ) {
        // Uses the same identifiers as a payment plus amount, but without mpin, service_charge or
        // customer name.
        val jsonPayload: String =
            createNeaServiceChargePayload(subscriber_no, product_id, office_code, customer_id, amount)
        val nclData = generatePayload("NEAServiceCharge", jsonPayload)
        callApi(apiInterface.getNeaServiceCharge(nclData), npsApiResult)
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
        // Takes the same inputs as getWaterOfficePaytime but uses a different builder, function
        // name and endpoint.
        var jsonPayload: String =
            createkhanePaniOfficeListJsonPayload(productId, customerId)
        // The strings here are spelled "KhaanePani" while the Kotlin names use "KhanePani". Search
        // by the string form when tracing these requests.
        val nclData = generatePayload("KhaanePaniOfficeList", jsonPayload)
        callApi(apiInterface.khanePaniOfficeListPaytime(nclData), npsApiResult)
    }

    override suspend fun khanePaniBillEnquiry(
        productId: String,
        customerId: String,
        officeCode: String,
        month: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    ) {
        // month is added to the payload after officeCode. The reply is a PlanAmount, the same type
        // the water PayTime enquiry returns.
        var jsonPayload =
            createKhanePaniEnquiryJsonPayload(productId, customerId, officeCode, month)
        val nclData = generatePayload("KhaanePaniBillEnquiry", jsonPayload)
        callApi(apiInterface.khanePaniBillEnquiry(nclData), npsApiResult)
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
        // Payment sends a month together with amount and mpin. Nothing here checks that it matches
        // the month used for the earlier enquiry.
        var jsonPayload: String =
            createkhanepaniPaymentJsonPayload(
                productId, customerId, officeCode, amount, mpin, month)
        val nclData = generatePayload("KhaanePaniBillPayment", jsonPayload)
        callApi(apiInterface.khanePaniBillPayment(nclData), npsApiResult)
    }

    override suspend fun PinEnquiry(
        funcionName: String,
        productId: String,
        voucherName: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    ) {
        // funcionName is not part of the JSON. Only productId and voucherName go into the payload,
        // and the name is applied by generatePayload on the next line.
        var jsonPayload = createSmartPinJsonPayload(productId, voucherName)
        // Unlike the fixed names in the other methods, the function name comes from the caller.
        // The one smartCellPinEnquiry endpoint therefore carries whatever operation name is passed
        // in.
        val nclData = generatePayload(funcionName, jsonPayload)
        callApi(apiInterface.smartCellPinEnquiry(nclData), npsApiResult)
    }

    override suspend fun pinPayment(
        functionName: String,
        productId: String,
        voucherName: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        var jsonPayload: String =
            createSmartPinPaymentJsonPayload(productId, voucherName, amount, mpin)
        // functionName again comes from the caller and is applied only here. productId,
        // voucherName, amount and mpin were already placed in the payload by the builder above.
        val nclData = generatePayload(functionName, jsonPayload)
        callApi(apiInterface.smartPinPayment(nclData), npsApiResult)
    }

    override suspend fun getWaterBillPaymentDetail(
        productId: String,
        applicationId: String,
        branchCode: String,
        module: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        TODO("Not yet implemented")
    }
}
