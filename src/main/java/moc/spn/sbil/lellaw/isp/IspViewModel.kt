/*
 * Sends internet service provider bill enquiries and payments from the UI to a repository chosen
 * once for each app package. At construction the view model reads the package from NpsInfo and
 * stores either YoIspRepo or PayTimeIspRepo in repo. Each public method after that launches a
 * coroutine in viewModelScope and hands its arguments to the matching repo call. The only thing
 * read from each Services.Data is product_id. Nothing is returned: outcomes arrive later through
 * the OnNpsApiResult callback passed in, and coroutines still running are cancelled when the view
 * model is cleared.
 */
package moc.spn.sbil.lellaw.isp

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.isp.model.ArrownetEnquiry
import moc.spn.sbil.lellaw.isp.model.BroadLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.ClassicTechBillEnquiry
import moc.spn.sbil.lellaw.isp.model.FirstLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.LoopNetworkEnquiry
import moc.spn.sbil.lellaw.isp.model.PrabhuNetEnquiry
import moc.spn.sbil.lellaw.isp.model.TechmindsEnquiry
import moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry
import moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WlinkBillEnquiry
import moc.spn.sbil.lellaw.packageName.PackageName
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.NpsInfo

class IspViewModel(application: Application) : NpsViewModel(application) {

    /**
     * Assigned in init and read by every method. Because it is a public var, assigning another
     * IspRepo later sends every later enquiry and payment to that instance.
     */
    var repo: IspRepo

    init {
        // This when is an expression with no else, so it compiles only while it covers every
        // PackageName value, and adding a package value needs a new branch here. The choice is
        // made once for each view model instance, so this instance keeps the repo it was built
        // with.
        repo = when (NpsInfo(application).getPackage()) {
            PackageName.Thaili -> YoIspRepo(application)
            PackageName.PayTime -> PayTimeIspRepo(application)
        }
    }

    // Vianet Funkciotn here --------------
    fun getVianetPlanAmount(
        customerId: String,
        data: Services.Data,
        apiResult: OnNpsApiResult<VianetBillEnquiry>,
    ) {

        // The method returns before the request runs, and the caller learns the outcome only
        // through apiResult. For this enquiry the customer id goes to the repo first, ahead of
        // product_id.
        viewModelScope.launch {
            repo.getVianetPlanAmount(customerId, data.product_id, apiResult)
        }
    }

    // Vianet Enquiry (PayTime)
    fun getVianetPlanAmountPayTime(
        customerId: String,
        data: Services.Data,
        apiResult: OnNpsApiResult<PlanAmount>,
    ) {
        // Takes the same inputs as getVianetPlanAmount, but the callback receives a PlanAmount
        // instead of a VianetBillEnquiry. Nothing here checks which variant suits the repo chosen
        // in init.
        viewModelScope.launch {
            repo.getVianetPlanAmountPayTime(customerId, data.product_id, apiResult)
        }
    }

    // Vianet Payment
    fun doVianetPayment(data: Services.Data,
                        plan_id: String,
                        customer_id: String,
                        amount: String,
                        mpin: String,
                        link_txn_id: String?,
                        npsApiResult: OnNpsApiResult<Transaction>) {
        // link_txn_id may be null and is passed on unchanged. amount and mpin stay strings and are
        // not checked or parsed in this class.
        viewModelScope.launch {
            repo.doVianetBillPayment(
                data.product_id,
                plan_id,
                customer_id,
                amount,
                mpin,
                link_txn_id,
                npsApiResult
            )
        }
    }


    // Wlink here
    fun getWlinkPlanAmount(
        customerId: String,
        data: Services.Data,
        apiResult: OnNpsApiResult<WlinkBillEnquiry>,
    ) {

        viewModelScope.launch {
            repo.getWLinkPlanAmount(customerId, data.product_id, apiResult)
        }
    }

    // Wlink Enquiry (PayTime)
    fun getWlinkPlanAmountPayTime(
        customerId: String,
        data: Services.Data,
        apiResult: OnNpsApiResult<PlanAmount>,
    ) {
        // This is the PayTime form of the Wlink enquiry; its result is a PlanAmount rather than a
        // WlinkBillEnquiry.
        viewModelScope.launch {
            repo.getWLinkPlanAmountPayTime(customerId, data.product_id, apiResult)
        }
    }

    // Wlink Payment
    fun doWlinkPayment(data: Services.Data,
                        plan_id: String,
                        subscriber_no: String,
                        amount: String,
                        mpin: String,
                        link_txn_id: String?,
                        npsApiResult: OnNpsApiResult<Transaction>) {
        // The call has the same shape as doVianetPayment, with subscriber_no in the slot that
        // customer_id fills there.
        viewModelScope.launch {
            repo.doWLinkBillPayment(
                data.product_id,
                plan_id,
                subscriber_no,
                amount,
                mpin,
                link_txn_id,
                npsApiResult
            )
        }
    }


    // Classictech Funkciotn here
    fun getClassicTechPlanAmount(
        customerId: String,
        data: Services.Data,
        apiResult: OnNpsApiResult<ClassicTechBillEnquiry>,
    ) {
        // ClassicTech has no PayTime enquiry variant in this class; its result arrives as
        // ClassicTechBillEnquiry.
        viewModelScope.launch {
            repo.getClassicTechPlanAmount(customerId, data.product_id, apiResult)
        }
    }

    // Classictech Payment
    fun doClassicTechPayment(data: Services.Data,
                       plan_d: String,
                       subscriber_no: String,
                        amount: String,
                        mpin: String,
                        npsApiResult: OnNpsApiResult<Transaction>) {
        // plan_d is forwarded as the plan argument. Unlike the Vianet and Wlink payments, this one
        // passes no linked transaction id.
        viewModelScope.launch {
            repo.doClassicTechBillPayment(
                data.product_id,
                plan_d,
                subscriber_no,
                amount,
                mpin,
                npsApiResult
            )
        }
    }

    // ADSL Payment
    fun doAdslPayment(
        data: Services.Data,
        subscriber_no: String,
        amount: String,
        mpin: String,
        npsApiResult: OnNpsApiResult<Transaction>,
    ) {
        // ADSL, FTTH and WiMax payments take no plan id and have no paired enquiry here. Each
        // sends only product_id, the subscriber number, the amount and the mpin, in that order.
        viewModelScope.launch {
            repo.doADSLBillPayment(
                data.product_id,
                subscriber_no,
                amount,
                mpin,
                npsApiResult
            )
        }
    }

    // FTTH Payment
    fun doFTTHPayment(data: Services.Data,
                         subscriber_no: String,
                         amount: String,
                         mpin: String,
                          npsApiResult: OnNpsApiResult<Transaction>) {
        viewModelScope.launch {
            repo.doFTTHPayment(
                data.product_id,
                subscriber_no,
                amount,
                mpin,
                npsApiResult
            )
        }
    }

    fun doWiMaxPayment(data: Services.Data,
                      subscriber_no: String,
                      amount: String,
                      mpin: String,
                       npsApiResult: OnNpsApiResult<Transaction>) {
        // WiMax goes to repo.doWimaxPayment with the same argument order as the ADSL and FTTH
        // payments.
        viewModelScope.launch {
            repo.doWimaxPayment(
                data.product_id,
                subscriber_no,
                amount,
                mpin,
                npsApiResult
            )
        }
    }

    // Web Surfer Enquiry
    fun getWebSurferDetails(
        data: Services.Data,
        serviceType: String,
        stdid_username: String,
        customerId: String,
        npsApiResult: OnNpsApiResult<WebSurferBillEnquiry>,
    ) {
        // Web Surfer lookups need a service type and stdid_username besides the customer id. Here
        // product_id comes first, unlike the Vianet and Wlink enquiries, where the customer id
        // leads.
        viewModelScope.launch {
            repo.getWebsurferPlanAmount(
                data.product_id,
                serviceType,
                stdid_username,
                customerId,
                npsApiResult
            )
        }
    }

    fun getWebSurferDetailsPayTime(
        data: Services.Data,
        serviceType: String,
        stdid_username: String,
        customerId: String,
        npsApiResult: OnNpsApiResult<PlanAmount>,
    ) {
        // This is the PayTime form of the Web Surfer enquiry, with identical inputs; the callback
        // gets a PlanAmount.
        viewModelScope.launch {
            repo.getWebsurferPlanAmountPaytime(
                data.product_id,
                serviceType,
                stdid_username,
                customerId,
                npsApiResult
            )
        }
    }

    fun doWebSurferPayment(data: Services.Data,
                        serviceType: String,
                        stbid_username: String,
                        customerId: String,
                        planId: String,
                        amount: String,
                        mpin: String,
                           npsApiResult: OnNpsApiResult<Transaction>) {
        // The payment reuses the enquiry's service type, username and customer id and adds the
        // chosen planId. This parameter is named stbid_username while the enquiries use
        // stdid_username, but both fill the same position.
        viewModelScope.launch {
            repo.doWebSurferBillPayment(
                data.product_id,
                serviceType,
                stbid_username,
                customerId,
                planId,
                amount,
                mpin,
                npsApiResult
            )
        }
    }

    // Sky Enquiry
    fun getSkyDetails(
        data: Services.Data,
        serviceType: String,
        stdid_username: String,
        customerId: String,
        npsApiResult: OnNpsApiResult<WebSurferBillEnquiry>,
    ) {
        // Sky enquiry results come back as WebSurferBillEnquiry, so Sky and Web Surfer share one
        // response model.
        viewModelScope.launch {
            repo.getSkyPlanAmount(
                data.product_id,
                serviceType,
                stdid_username,
                customerId,
                npsApiResult
            )
        }
    }

    // Sky Payment
    fun doSkyPayment(data: Services.Data,
                           serviceType: String,
                           stbid_username: String,
                           customerId: String,
                           planId: String,
                           amount: String,
                           mpin: String,
                           npsApiResult: OnNpsApiResult<Transaction>) {
        // The argument order is exactly that of doWebSurferPayment; only the repo method differs.
        viewModelScope.launch {
            repo.doSkyPayment(
                data.product_id,
                serviceType,
                stbid_username,
                customerId,
                planId,
                amount,
                mpin,
                npsApiResult
            )
        }
    }

    // Subishu Payment
    fun doSubishuPayment(data: Services.Data,
                     customerId: String,
                     phone: String,
                     amount: String,
                     mpin: String,
                         npsApiResult: OnNpsApiResult<Transaction>) {
        // The repo receives phone before customerId, the reverse of this method's own parameter
        // order. Callers must follow this method's order, not the repo's.
        viewModelScope.launch {
            repo.doSubishuPayment(
                data.product_id,
                phone,
                customerId,
                amount,
                mpin,
                npsApiResult
            )
        }
    }

    /**
     * This overload is picked when a quantity is supplied, and it calls the PayTime repo method.
     * The six-argument overload above calls doSubishuPayment instead. Kotlin chooses between them
     * by argument count, so leaving out quantity changes which repo method runs.
     */
    fun doSubishuPayment(data: Services.Data,
                         customerId: String,
                         phone: String,
                         amount: String,
                         quantity: String,
                         mpin: String,
                         npsApiResult: OnNpsApiResult<Transaction>) {
        viewModelScope.launch {
            // The phone-before-customerId swap also happens here, with quantity placed after
            // amount.
            repo.doSubishuPaymentPaytime(
                data.product_id,
                phone,
                customerId,
                amount,
                quantity,
                mpin,
                npsApiResult
            )
        }
    }

    // ArrowNet Enquiry
    fun getArrowNetPlanAmount(
        subscriber_no: String,
        data: Services.Data,
        npsApiResult: OnNpsApiResult<ArrownetEnquiry>,
    ) {

        // Here subscriber_no follows product_id in the repo call, although it is this method's
        // first parameter.
        viewModelScope.launch {
            repo.getArrowNetPlanAmount(data.product_id, subscriber_no, npsApiResult)
        }
    }

    // ArrowNet Payment
    fun doArrowNetPayment(data: Services.Data, subscriber_no: String, planId: String, amount: String, mpin: String, npsApiResult: OnNpsApiResult<Transaction>) {
        // planId is moved ahead of subscriber_no for the repo call, while this method takes
        // subscriber_no first.
        viewModelScope.launch {
            repo.doArrowNetBillPayment(data.product_id, planId, subscriber_no, amount, mpin, npsApiResult)
        }
    }

    // TechMinds Enquiry
    fun getTechMindPlanAmount(
        data: Services.Data,
        subscriber_no: String,
        npsApiResult: OnNpsApiResult<TechmindsEnquiry>,
    ) {
        viewModelScope.launch {
            repo.getTechMindPlanAmount(data.product_id, subscriber_no, npsApiResult)
        }
    }

    // TechMinds Payment
    fun doTechMindPayment(data: Services.Data, subscriber_no: String,
                          planId: String, amount: String,
                          mpin: String,
                          npsApiResult: OnNpsApiResult<Transaction>) {
        // As with ArrowNet, planId goes before subscriber_no in the repo call.
        viewModelScope.launch {
            repo.doTechMindBillPayment(data.product_id, planId, subscriber_no, amount, mpin, npsApiResult)
        }
    }

    // Prabhu Net Enquiry
    fun getPrabhuNetPlanAmount(data: Services.Data, subscriber_no: String,
                               npsApiResult: OnNpsApiResult<PrabhuNetEnquiry>) {
        viewModelScope.launch {
            repo.getPrabhuNetPlanAmount(data.product_id, subscriber_no, npsApiResult)
        }
    }

    // Prabhu Net Payment
    fun doPrabhuNetPayment(data: Services.Data, planId: String, amount: String, subscriber_no: String,
                           mpin: String, npsApiResult: OnNpsApiResult<Transaction>) {
        // This method's parameters already follow the repo order, which is planId, then amount,
        // then subscriber_no.
        viewModelScope.launch {
            repo.doPrabhuNetBillPayment(data.product_id, planId, amount, subscriber_no, mpin, npsApiResult)
        }
    }

    // Broad Link Enquiry
    fun getBroadLinkPlanAmount(data: Services.Data, subscriber_no: String,
                               npsApiResult: OnNpsApiResult<BroadLinkEnquiry>) {
        viewModelScope.launch {
            repo.getBroadLinkPlanAmount(data.product_id, subscriber_no, npsApiResult)
        }
    }

    // Broad Link Payment
    fun doBroadLinkPayment(data: Services.Data, subscriber_no: String,
                           planId: String, amount: String, mpin: String,
                           npsApiResult: OnNpsApiResult<Transaction>) {
        // Broad Link keeps subscriber_no ahead of planId, unlike the ArrowNet and TechMinds
        // payments.
        viewModelScope.launch {
            repo.doBroadLinkBillPayment(data.product_id, subscriber_no, planId, amount, mpin, npsApiResult)
        }
    }

    // Loop Network Enquiry
    fun getLoopNetworkPlanAmount(data: Services.Data, subscriber_no: String,
                                 npsApiResult: OnNpsApiResult<LoopNetworkEnquiry>) {
        viewModelScope.launch {
            repo.getLoopNetworkPlanAmount(data.product_id, subscriber_no, npsApiResult)
        }
    }

    // Loop Network Payment
    fun doLoopNetworkPayment(data: Services.Data, subscriber_no: String,
                             amount: String, mpin: String,
                             npsApiResult: OnNpsApiResult<Transaction>) {
        // Loop Network sends no plan id; only the amount is paid against the subscriber number.
        viewModelScope.launch {
            repo.doLoopNetworkBillPayment(data.product_id, subscriber_no, amount, mpin, npsApiResult)
        }
    }

    // Ultra Net Enquiry
    fun getUltraNetPlanAmount(data: Services.Data, subscriber_no: String,
                              npsApiResult: OnNpsApiResult<UltraNetEnquiry>) {
        viewModelScope.launch {
            repo.getUltraNetworkPlanAmount(data.product_id, subscriber_no, npsApiResult)
        }
    }

    // Ultra Net Payment
    fun doUltraNetPayment(data: Services.Data, subscriber_no: String,
                          planId: String, amount: String, mpin: String,
                          npsApiResult: OnNpsApiResult<Transaction>) {
        // Ultra Net uses the Broad Link argument order, with subscriber_no before planId.
        viewModelScope.launch {
            repo.doUltraNetworkBillPayment(data.product_id, subscriber_no, planId, amount, mpin, npsApiResult)
        }
    }

    // First Link Enquiry
    fun getFirstLinkPlanAmount(data: Services.Data, subscriber_no: String,
                               npsApiResult: OnNpsApiResult<FirstLinkEnquiry>) {
        viewModelScope.launch {
            repo.getFirstLinkPlanAmount(data.product_id, subscriber_no, npsApiResult)
        }
    }

    // First Link Payment
    fun doFirstLinkPayment(data: Services.Data, subscriber_no: String, amount: String, mpin: String,
                           npsApiResult: OnNpsApiResult<Transaction>) {
        // Like Loop Network, First Link pays without a plan id, passing the subscriber number,
        // amount and mpin after product_id.
        viewModelScope.launch {
            repo.doFirstLinkBillPayment(data.product_id, subscriber_no, amount, mpin, npsApiResult)
        }
    }
}
