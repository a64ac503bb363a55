/*
 * Exposes one method per step of several bill-payment flows and forwards each call, with its
 * arguments unchanged, to a repository chosen once when the view model is built, based on the
 * package reported by NpsInfo. Each method launches a coroutine in viewModelScope and returns at
 * once. The outcome reaches the caller only through the OnNpsApiResult it passed in, which is
 * handed to the repository untouched. Methods are grouped by provider: office lookup, bill
 * enquiry, service charge for some providers, then payment with the MPIN. This class keeps no
 * state besides the repository and does not enforce any order between these calls.
 */
package moc.spn.sbil.lellaw.gov

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.gov.model.NWSCBillEnquiry
import moc.spn.sbil.lellaw.gov.model.NWSCServiceCharge
import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiry
import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiryPayTime
import moc.spn.sbil.lellaw.gov.model.NeaOffice
import moc.spn.sbil.lellaw.gov.model.ServiceCharge
import moc.spn.sbil.lellaw.gov.model.UpabhoktaSamitiBillEnquiry
import moc.spn.sbil.lellaw.gov.model.WaterBillEnquiry
import moc.spn.sbil.lellaw.gov.model.WaterOffice
import moc.spn.sbil.lellaw.isp.PlanAmount
import moc.spn.sbil.lellaw.packageName.PackageName
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.NpsInfo

class GovViewModel(application: Application) : NpsViewModel(application) {
    /**
     * The when is used as an expression, so it must cover every PackageName value, and adding one
     * needs a branch here. getPackage runs only at construction. Because repo is a public var and
     * each coroutine reads it when its body runs, reassigning it redirects every call whose
     * coroutine has not yet read it.
     */
    var repo: GovRepo = when (NpsInfo(application).getPackage()) {
        PackageName.Thaili -> YoGovRepo(application)
        PackageName.PayTime -> PayTimeGovRepo(application)
    }

    /**
     * Only data.product_id is taken from the Services.Data, here and in every other method that
     * accepts one.
     */
    fun getNeaOffice(
        subscriber: String,
        data: Services.Data,
        apiResult: OnNpsApiResult<NeaOffice>
    ) {
        // viewModelScope is cancelled when the view model is cleared, so work still pending in
        // these coroutines is cancelled with it.
        viewModelScope.launch {
            repo.getNeaOffice(subscriber, data.product_id, apiResult)
        }
    }

    /**
     * Arguments are passed by position and are all Strings. Swapping office_code, subscriber_no or
     * customer_id still compiles but sends the wrong values, so the order must keep matching
     * enquiryNeaBill.
     */
    fun doNeaEnquiry(
        office_code: String,
        subscriber_no: String,
        customer_id: String,
        data: Services.Data,
        npsApiResult: OnNpsApiResult<NeaBillEnquiry>
    ) {
        viewModelScope.launch {
            repo.enquiryNeaBill(
                office_code,
                subscriber_no,
                customer_id,
                data.product_id,
                npsApiResult
            )
        }
    }

    /**
     * Takes the same inputs as doNeaEnquiry, but is routed to enquiryNeaBillPayTime and answered
     * with NeaBillEnquiryPayTime instead of NeaBillEnquiry.
     */
    fun doNeaEnquiryPayTime(
        office_code: String,
        subscriber_no: String,
        customer_id: String,
        data: Services.Data,
        npsApiResult: OnNpsApiResult<NeaBillEnquiryPayTime>
    ) {
        viewModelScope.launch {
            repo.enquiryNeaBillPayTime(
                office_code,
                subscriber_no,
                customer_id,
                data.product_id,
                npsApiResult
            )
        }
    }

    /**
     * link_txn_id is the only nullable argument in this class and is forwarded as is, null
     * included. amount and service_charge travel as Strings, so nothing is parsed or validated
     * before the repository.
     */
    fun neaPayment(
        subscriber_no: String,
        data: Services.Data,
        office_code: String,
        customer_id: String,
        amount: String,
        service_charge: String,
        mpin: String,
        link_txn_id: String?,
        customer_name: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        viewModelScope.launch {
            repo.neaBillPayment(
                subscriber_no,
                data.product_id,
                office_code,
                customer_id,
                amount,
                service_charge,
                mpin,
                link_txn_id,
                customer_name,
                onNpsApiResult
            )
        }
    }

    /**
     * Shares subscriber_no, office_code, customer_id and amount with neaPayment but takes no MPIN,
     * so no payment credential passes through this call.
     */
    fun neaServiceCharge(
        subscriber_no: String,
        data: Services.Data,
        office_code: String,
        customer_id: String,
        amount: String,
        onNpsApiResult: OnNpsApiResult<ServiceCharge>
    ) {
        viewModelScope.launch {
            repo.neaServiceCharge(
                subscriber_no,
                data.product_id,
                office_code,
                customer_id,
                amount,
                onNpsApiResult
            )
        }
    }

    /**
     * Takes data before customer_id, while the repository receives product_id first. The
     * WaterOffice result type is the same one used by the KhanePani, NWSC and Upabhokta Samiti
     * office lookups below.
     */
    fun getWaterOffice(
        data: Services.Data, customer_id: String, npsApiResult: OnNpsApiResult<WaterOffice>
    ) {
        viewModelScope.launch {
            repo.getWaterOffice(
                data.product_id, customer_id, npsApiResult
            )
        }
    }

    /**
     * The parameter order here is customer_id, data, office_code. product_id is moved into second
     * place to match enquiryWaterBill.
     */
    fun doWaterEnquiry(
        customer_id: String,
        data: Services.Data,
        office_code: String,
        npsApiResult: OnNpsApiResult<WaterBillEnquiry>
    ) {
        viewModelScope.launch {
            repo.enquiryWaterBill(customer_id, data.product_id, office_code, npsApiResult)
        }
    }

    /**
     * Unlike doWaterEnquiry, this takes productId as a plain String rather than Services.Data, and
     * it reports a PlanAmount instead of a WaterBillEnquiry.
     */
    fun doWaterEnquiryPayTime(
        productId: String,
        customerId: String,
        officeCode: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    ) {
        viewModelScope.launch {
            repo.enquiryWaterBillPayTime(productId, customerId, officeCode, npsApiResult)
        }
    }

    /**
     * subscriber_no and customer_id are separate arguments and both are forwarded. Nothing here
     * checks that amount or service_charge is numeric or non-empty.
     */
    fun waterPayment(
        subscriber_no: String,
        data: Services.Data,
        office_code: String,
        customer_id: String,
        amount: String,
        service_charge: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        viewModelScope.launch {
            repo.waterBillPayment(
                subscriber_no,
                data.product_id,
                office_code,
                customer_id,
                amount,
                service_charge,
                mpin,
                onNpsApiResult
            )
        }
    }

    /**
     * Compared with waterPayment, this drops subscriber_no and service_charge and sends only
     * product id, customer id, office code, amount and MPIN.
     */
    fun waterPaymentPayTime(
        data: Services.Data,
        customer_id: String,
        office_code: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        viewModelScope.launch {
            repo.waterBillPaymentPayTime(
                data.product_id,
                customer_id,
                office_code,
                amount,
                mpin,
                npsApiResult
            )
        }
    }

    /**
     * Yields the same WaterOffice type as getWaterOffice, but is reached through
     * getKhanePaniOfficeList with a raw productId.
     */
    fun getKhanePaniOfficeList(
        productId: String, customerId: String, npsApiResult: OnNpsApiResult<WaterOffice>
    ) {
        viewModelScope.launch {
            repo.getKhanePaniOfficeList(productId, customerId, npsApiResult)
        }
    }

    /**
     * month is passed as a String with no format check here. khanePaniBillPayment also takes a
     * month argument, placed last before the callback.
     */
    fun khanepaniBillEnquiry(
        productId: String,
        customerId: String,
        officeCode: String,
        month: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    ) {
        viewModelScope.launch {
            repo.khanePaniBillEnquiry(
                productId, customerId, officeCode, month, npsApiResult
            )
        }
    }

    fun khanePaniBillPayment(
        productId: String,
        customerId: String,
        officeCode: String,
        amount: String,
        mpin: String,
        month: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        viewModelScope.launch {
            repo.khanePaniBillPayment(
                productId,
                customerId,
                officeCode,
                amount,
                mpin,
                month,
                npsApiResult
            )
        }
    }

    /**
     * Forwards to repo.PinEnquiry. functionName is passed through without any check, so its
     * meaning rests entirely with the repository.
     */
    fun getPinEnquiry(
        functionName: String,
        productId: String,
        voucherName: String,
        npsApiResult: OnNpsApiResult<PlanAmount>
    ) {
        viewModelScope.launch {
            repo.PinEnquiry(
                functionName, productId, voucherName, npsApiResult
            )
        }
    }

    /**
     * Shares functionName, productId and voucherName with getPinEnquiry, then adds amount and MPIN
     * in that order.
     */
    fun pinPayment(
        functionName: String,
        productId: String,
        voucherName: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        viewModelScope.launch {
            repo.pinPayment(
                functionName,
                productId,
                voucherName,
                amount,
                mpin,
                npsApiResult
            )
        }
    }

    /**
     * Needs only productId and no customer id, unlike the water and KhanePani office lookups.
     */
    fun getNWSCOfficeList(
        productId: String, npsApiResult: OnNpsApiResult<WaterOffice>
    ) {
        viewModelScope.launch {
            repo.getNWSCOfficeList(productId, npsApiResult)
        }
    }

    fun doNWSCBillEnquiry(
        productId: String,
        customer_id: String,
        office_code: String,
        npsApiResult: OnNpsApiResult<NWSCBillEnquiry>
    ) {
        viewModelScope.launch {
            repo.doNWSCBillEnquiry(productId, customer_id, office_code, npsApiResult)
        }
    }

    fun doNWSCServiceCharge(
        productId: String,
        customer_id: String,
        office_code: String,
        amount: String,
        npsApiResult: OnNpsApiResult<NWSCServiceCharge>
    ) {
        viewModelScope.launch {
            repo.getNWSCServiceCharge(
                productId, customer_id, office_code, amount, npsApiResult
            )
        }
    }

    /**
     * amount comes before paymentType and office_code here, an order different from
     * doNWSCServiceCharge. The call below keeps this exact order, which must match
     * doNWSCBillPayment in the repository.
     */
    fun doNWSCBillPayment(
        productId: String,
        customer_id: String,
        amount: String,
        paymentType: String,
        office_code: String,
        service_charge: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        viewModelScope.launch {
            repo.doNWSCBillPayment(
                productId,
                customer_id,
                amount,
                paymentType,
                office_code,
                service_charge,
                mpin,
                npsApiResult
            )
        }
    }

    // Upabhokta Samiti
    fun getUpabhoktaSamitiOfficeList(
        productId: String, npsApiResult: OnNpsApiResult<WaterOffice>
    ) {
        // Like getNWSCOfficeList, this lookup needs only productId and returns WaterOffice.
        viewModelScope.launch {
            repo.getUpabhoktaSamitiOfficeList(productId, npsApiResult)
        }
    }

    /**
     * Takes the same inputs as doNWSCBillEnquiry but answers with UpabhoktaSamitiBillEnquiry.
     */
    fun doUbhoktaSamitiBillEnquiry(
        productId: String,
        customer_id: String,
        office_code: String,
        npsApiResult: OnNpsApiResult<UpabhoktaSamitiBillEnquiry>
    ) {
        viewModelScope.launch {
            repo.doUpabhoktaSamitiBillEnquiry(productId, customer_id, office_code, npsApiResult)
        }
    }

    /**
     * Reports a plain ServiceCharge, the type the NEA charge call uses, rather than the
     * NWSCServiceCharge of the similar NWSC call.
     */
    fun doUpabhoktaSamitiServiceCharge(
        productId: String,
        customer_id: String,
        office_code: String,
        amount: String,
        npsApiResult: OnNpsApiResult<ServiceCharge>
    ) {
        viewModelScope.launch {
            repo.getUpabhoktaSamitiServiceCharge(
                productId, customer_id, office_code, amount, npsApiResult
            )
        }
    }

    /**
     * The argument list and order mirror doNWSCBillPayment exactly, with amount before paymentType
     * and office_code, and they are forwarded in that order.
     */
    fun doUpabhoktaSamitiPayment(
        productId: String,
        customer_id: String,
        amount: String,
        paymentType: String,
        office_code: String,
        service_charge: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>
    ) {
        viewModelScope.launch {
            repo.doUpabhoktaSamitiBillPayment(
                productId,
                customer_id,
                amount,
                paymentType,
                office_code,
                service_charge,
                mpin,
                npsApiResult
            )
        }
    }
}
