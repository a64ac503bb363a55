/*
 * Builds JSON request bodies for internet-service bill enquiries and bill payments across many
 * providers, and declares the suspend operations that concrete repositories implement to send
 * them. Each protected builder takes the object returned by the inherited getRequestObject(), puts
 * provider-specific keys onto it, and returns it serialized with toString(). The abstract methods
 * deliver their outcome through an OnNpsApiResult callback, typed either with a provider enquiry
 * model, PlanAmount, or Transaction. The class declares no fields of its own, so the builders do
 * not depend on each other and can be called in any order.
 */
package moc.spn.sbil.lellaw.isp

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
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
import moc.spn.sbil.lellaw.services.model.Transaction

import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses must implement every abstract suspend method below. They normally pair each one with
 * the matching builder here to produce the request body. The Context is handed unchanged to
 * NpsRepository.
 */
abstract class IspRepo(context: Context) : NpsRepository(context) {

    // ------ Vianet Bill Payment  ----
    protected fun createVianetPlanAmountJsonPayload(vianet_customer_id: String,product_id: String): String {
        // Vianet enquiry body: product_id plus the customer id under vianet_customer_id. As in
        // every builder here, a JSONException is only printed and not rethrown. The object is then
        // serialized anyway, so any keys after the failing put are missing from the returned
        // string.
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("vianet_customer_id", vianet_customer_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }
    /**
     * The WLink enquiry keys the customer by wlink_username rather than subscriber_no. The
     * identifier comes first in the parameter list, the same order as the Vianet enquiry builder.
     */
    protected fun createWLinkPlanAmountJsonPayload(wlink_username: String,product_id: String): String {
        val requestObject = getRequestObject()
        try {
            requestObject.put("wlink_username", wlink_username)
            requestObject.put("product_id", product_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }
    /**
     * Vianet payment body with five fixed keys plus an optional link_txn_id. The customer_id
     * argument is written under vianet_customer_id, the same key the enquiry uses.
     */
    protected fun createVianetBillPaymentJsonPayload(product_id: String, plan_id: String, customer_id: String, amount: String, mpin: String, link_txn_id: String?): String {
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("plan_id", plan_id)
            requestObject.put("vianet_customer_id", customer_id)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
           // The explicit null check leaves link_txn_id out of the body entirely. A call with null
           // yields five keys and a call with "abc" yields six.
           if(link_txn_id != null) requestObject.put("link_txn_id", link_txn_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    /**
     * The Paytime variant sends the same customer value under subscriber_no instead of
     * vianet_customer_id and has no link_txn_id. For example, customer_id "123" produces
     * "subscriber_no":"123".
     */
    protected fun createVianetBillPaymentJsonPayloadPaytime(product_id: String, plan_id: String, customer_id: String, amount: String, mpin: String): String {
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("plan_id", plan_id)
            requestObject.put("subscriber_no", customer_id)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    // ---- W Link Bill Payment  --------
    protected fun createWLinkBillPaymentJsonPayload(product_id: String, plan_id: String,subscriber_no: String,amount: String, mpin: String, link_txn_id: String?): String {
        // The argument is named subscriber_no but is written under wlink_username. For example,
        // subscriber_no "john" produces "wlink_username":"john". Like the Vianet payment, it adds
        // link_txn_id only when it is non-null.
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("plan_id", plan_id)
            requestObject.put("wlink_username", subscriber_no)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
            if(link_txn_id != null) requestObject.put("link_txn_id", link_txn_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    /**
     * The Paytime WLink body uses the plain subscriber_no key and never carries link_txn_id,
     * unlike the non-Paytime builder above.
     */
    protected fun createWLinkBillPaymentJsonPayloadPaytime(product_id: String, plan_id: String,subscriber_no: String,amount: String, mpin: String): String {
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("plan_id", plan_id)
            requestObject.put("subscriber_no", subscriber_no)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }


    // Classic Tech plan & bill payment
    protected fun createClassicTechBillPaymentJsonPayload(product_id: String, plan_id: String, subscriber_no: String, amount: String, mpin: String): String {
        // The Classic Tech payment body always sets quantity to the string "1", not the number 1.
        // The subscriber is sent as classic_tech_username.
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("quantity", "1")
            requestObject.put("plan_id", plan_id)
            requestObject.put("classic_tech_username", subscriber_no)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    /**
     * The Paytime variant keeps quantity "1" and adds a literal additional_data value. It also
     * moves the subscriber from classic_tech_username to subscriber_no.
     */
    protected fun createClassicTechBillPaymentJsonPayloadPaytime(product_id: String, plan_id: String, subscriber_no: String, amount: String, mpin: String): String {
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("quantity", "1")
            requestObject.put("plan_id", plan_id)
            requestObject.put("additional_data", "test")
            requestObject.put("subscriber_no", subscriber_no)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    /**
     * Parameter order here is product_id then username. getClassicTechPlanAmount declares username
     * then product_id, so implementations must swap them when forwarding.
     */
    protected fun createClassicTechPlanAmountJsonPayload(product_id: String,classic_username:String): String {
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("classic_tech_username",classic_username)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    //----------Websurfer & Sky----------//
    protected fun createWebsurferBillEnquiry(product_id: String,customerId:String, serviceType: String, StbId_Username: String):String {
        // The enquiry body carries four string keys. The STB id or username argument travels under
        // u_name, and customer_id is sent as is.
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("customer_id", customerId)
            requestObject.put("service_type", serviceType)
            requestObject.put("u_name", StbId_Username)   //stbid_username
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    /**
     * The payment body repeats the four enquiry keys and adds plan_id, amount and mpin, seven keys
     * in all. Argument order differs from the enquiry builder: service_type and stbid_username
     * come before customer_id.
     */
    protected fun createWebsurferBillpaymentJsonPayload(product_id: String, service_type:String, stbid_username:String, customer_id: String, plan_id: String, amount: String, mpin: String):String{
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("customer_id", customer_id)
            requestObject.put("service_type", service_type)
            requestObject.put("u_name", stbid_username)
            requestObject.put("plan_id", plan_id)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    /**
     * The Paytime variant writes customer_id under subscriber_no instead of customer_id. It also
     * adds an empty additional_data and a fixed literal ipAddress, so the body has nine keys.
     */
    protected fun createWebsurferBillpaymentJsonPayloadPaytime(product_id: String, service_type:String, stbid_username:String, customer_id: String, plan_id: String, amount: String, mpin: String):String{
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("plan_id", plan_id)
            requestObject.put("subscriber_no", customer_id)
            requestObject.put("amount", amount)
            requestObject.put("u_name", stbid_username)
            requestObject.put("mpin", mpin)
            requestObject.put("service_type", service_type)
            requestObject.put("additional_data", "")
            requestObject.put("ipAddress", "192.168.1.1")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }


    //---------------- ADSL



    protected fun createADSLBillPaymentJsonPayload(product_id: String,subscriber_no: String, amount: String, mpin: String):String{
        // The ADSL payment body has no plan_id. Only product, subscriber, amount and mpin are
        // sent.
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("subscriber_no", subscriber_no)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

  // -------------------subishu payment

    protected fun createSubishuBillPaymentJsonPayload(product_id: String,mobile_no: String,customer_id: String, amount: String, mpin: String):String{
        // The Subishu body identifies the customer twice: mobile_no carries the phone number and
        // subscriber_no carries the customer_id argument.
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("mobile_no", mobile_no)  // Customer Mobile
            requestObject.put("subscriber_no", customer_id)    // Subscriber ID
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }
    /**
     * This overload is chosen by argument count: six strings select it, five select the one above.
     * Besides quantity, it adds an empty additional_data and the same fixed ipAddress literal as
     * the Websurfer Paytime payment. Note that quantity sits between amount and mpin, so a
     * positional call must keep that order.
     */
    protected fun createSubishuBillPaymentJsonPayload(product_id: String,mobile_no: String,customer_id: String, amount: String,quantity:String, mpin: String):String{
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("mobile_no", mobile_no)  // Customer Mobile
            requestObject.put("subscriber_no", customer_id)    // Subscriber ID
            requestObject.put("amount", amount)
            requestObject.put("quantity", quantity)
            requestObject.put("additional_data", "")
            requestObject.put("ipAddress", "192.168.1.1")
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }



//----------------------- ARROW NET
 protected fun createArrowNetBillEnquiryJsonPayload(product_id: String, subscriber_no:String):String{
     // The ArrowNet enquiry body is two keys, product_id and subscriber_no. The TechMinds,
     // PrabhuNet, BroadLink, LoopNetwork, UltraNet and FirstLink enquiry builders below produce
     // the same shape.
     val requestObject = getRequestObject()
     try {
         requestObject.put("product_id", product_id)
         requestObject.put("subscriber_no", subscriber_no)
     } catch (e: JSONException) {
         e.printStackTrace()
     }
     return requestObject.toString()
 }


    /**
     * The ArrowNet payment body is five keys in the order product, plan, subscriber, amount, mpin.
     * doArrowNetBillPayment declares its parameters in the same order.
     */
    protected fun createArrowNewBillPaymentJsonPayload(product_id: String,plan_id: String,subscriber_no: String, amount: String, mpin: String):String{
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("plan_id", plan_id)
            requestObject.put("subscriber_no", subscriber_no)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    //=========== Tech Minds
    protected fun createTechMindsBillEnquiryJsonPayload(product_id: String, subscriber_no:String):String{
        // The TechMinds enquiry has the same two-key body as the ArrowNet enquiry. Only the
        // product_id value tells the two requests apart.
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("subscriber_no", subscriber_no)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    /**
     * The TechMinds payment carries the same five keys, in the same argument order, as the
     * ArrowNet payment builder.
     */
    protected fun createTechMindsBillPaymentJsonPayload(product_id: String,plan_id: String,subscriber_no: String, amount: String, mpin: String):String{
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("plan_id", plan_id)
            requestObject.put("subscriber_no", subscriber_no)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    // PRABHU NET
    protected fun createPrabhuNetBillEnquiryJsonPayload(product_id: String, subscriber_no:String):String{
        // The PrabhuNet enquiry is a two-key body keyed by subscriber_no.
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("subscriber_no", subscriber_no)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    /**
     * Argument order here puts amount before subscriber_no, unlike most payment builders. Passing
     * ("p", "plan", "500", "sub1", "pin") yields amount "500" and subscriber_no "sub1".
     * doPrabhuNetBillPayment uses the same order.
     */
    protected fun createPrabhuNetBillPaymentJsonPayload(product_id: String,plan_id: String,amount: String,subscriber_no: String, mpin: String):String{
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("plan_id", plan_id)
            requestObject.put("amount", amount)
            requestObject.put("subscriber_no", subscriber_no)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    //BroadLink

    protected fun createBroadLinkBillEnquiryJsonPayload(product_id: String, subscriber_no:String):String{
        // The BroadLink enquiry is the same two-key body shared by the other enquiry builders.
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("subscriber_no", subscriber_no)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    /**
     * BroadLink takes subscriber_no before plan_id. Swapping them positionally would still
     * compile, because both are String, but would send the values under the wrong keys.
     */
    protected fun createBroadLinkBillPaymentJsonPayload(product_id: String,subscriber_no: String,plan_id: String, amount: String, mpin: String):String{
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("subscriber_no", subscriber_no)
            requestObject.put("plan_id", plan_id)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }


    //Loop Network

    protected fun createLoopNetworkBillEnquiryJsonPayload(product_id: String, subscriber_no:String):String{
        // The LoopNetwork enquiry is a two-key body with product_id and subscriber_no.
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("subscriber_no", subscriber_no)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    /**
     * The LoopNetwork payment has no plan_id, so its four keys match the ADSL and FirstLink
     * payment bodies.
     */
    protected fun createLoopNetworkBillPaymentJsonPayload(product_id: String,subscriber_no: String,amount:String, mpin: String):String{
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("subscriber_no", subscriber_no)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }


    //Ultra Network

    protected fun createUltraNetBillEnquiryJsonPayload(product_id: String, subscriber_no:String):String{
        // The UltraNet enquiry is the same two-key body.
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("subscriber_no", subscriber_no)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    /**
     * The camelCase planId argument is written under the snake_case plan_id key. Order is
     * subscriber, plan, amount, matching doUltraNetworkBillPayment.
     */
    protected fun createUltraNetBillPaymentJsonPayload(product_id: String,subscriber_no: String,planId:String ,amount:String,  mpin: String):String{
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("subscriber_no", subscriber_no)
            requestObject.put("plan_id", planId)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }


    ////// ---------   First Link

    protected fun createFirstLinkBillEnquiryJsonPayload(product_id: String, subscriber_no:String):String{
        // The FirstLink enquiry is the same two-key body.
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("subscriber_no", subscriber_no)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }

    /**
     * The FirstLink payment sends four keys with no plan_id, like LoopNetwork.
     */
    protected fun createFirstLinkBillPaymentJsonPayload(product_id: String,subscriber_no: String,amount:String, mpin: String):String{
        val requestObject = getRequestObject()
        try {
            requestObject.put("product_id", product_id)
            requestObject.put("subscriber_no", subscriber_no)
            requestObject.put("amount", amount)
            requestObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return requestObject.toString()
    }


    /**
     * These suspend operations must be called from a coroutine. Results arrive through the
     * npsApiResult callback instead of a return value. Payments report a Transaction, while
     * lookups report the provider's enquiry model. A nullable link_txn_id appears only on the
     * Vianet and WLink payments.
     */
    abstract suspend fun doVianetBillPayment(product_id: String, plan_id: String, customer_id: String, amount: String, mpin: String, link_txn_id: String?, npsApiResult: OnNpsApiResult<Transaction>)
    abstract suspend fun doWLinkBillPayment(product_id: String, plan_id: String, subscriber_no: String, amount: String, mpin: String, link_txn_id: String?, npsApiResult: OnNpsApiResult<Transaction>)
    abstract suspend fun doClassicTechBillPayment(product_id: String, plan_id: String, subscriber_no: String, amount: String, mpin: String, npsApiResult: OnNpsApiResult<Transaction>)
    /**
     * The non-Paytime Vianet and WLink lookups report provider-specific models, and they take the
     * identifier before product_id.
     */
    abstract suspend fun getVianetPlanAmount(vianet_customer_id:String,product_id: String,npsApiResult: OnNpsApiResult<VianetBillEnquiry>)
    abstract suspend fun getWLinkPlanAmount(wlink_username: String,product_id: String,npsApiResult: OnNpsApiResult<WlinkBillEnquiry>)
    /**
     * The PayTime lookups take the same arguments as their non-Paytime siblings but report the
     * shared PlanAmount type instead of a provider-specific model.
     */
    abstract suspend fun getVianetPlanAmountPayTime(vianet_customer_id:String,product_id: String,npsApiResult: OnNpsApiResult<PlanAmount>)
    abstract suspend fun getWLinkPlanAmountPayTime(wlink_username: String,product_id: String,npsApiResult: OnNpsApiResult<PlanAmount>)
    /**
     * The username comes first here, the reverse of createClassicTechPlanAmountJsonPayload's
     * parameter order.
     */
    abstract suspend fun getClassicTechPlanAmount(username:String,product_id: String,npsApiResult: OnNpsApiResult<ClassicTechBillEnquiry>)
    /**
     * Sky and Websurfer lookups share WebSurferBillEnquiry as their result type and the same
     * parameters.
     */
    abstract suspend fun getWebsurferPlanAmount(product_id: String,service_type:String, stbid_username:String, customer_id:String ,npsApiResult: OnNpsApiResult<WebSurferBillEnquiry>)
    /**
     * Sky payments and lookups share the Websurfer argument list, including the stbid_username
     * that ends up as u_name.
     */
    abstract suspend fun getSkyPlanAmount(product_id: String,service_type:String, stbid_username:String, customer_id:String ,npsApiResult: OnNpsApiResult<WebSurferBillEnquiry>)
    /**
     * This is the only Paytime lookup with the four-argument Websurfer shape, and it reports
     * PlanAmount.
     */
    abstract suspend fun getWebsurferPlanAmountPaytime(product_id: String,service_type:String,stbid_username:String,customer_id:String ,npsApiResult: OnNpsApiResult<PlanAmount>)
    abstract suspend fun doSkyPayment(product_id: String,service_type:String, stbid_username:String, customer_id:String, plan_id:String , amount:String, mpin:String,npsApiResult: OnNpsApiResult<Transaction>)
    abstract suspend fun doWebSurferBillPayment(product_id: String,service_type:String, stbid_username:String, customer_id:String, plan_id:String , amount:String, mpin:String,npsApiResult: OnNpsApiResult<Transaction>)
    /**
     * Wimax, ADSL and FTTH payments take identical parameters: product, subscriber, amount and
     * mpin. This is the same shape as createADSLBillPaymentJsonPayload.
     */
    abstract suspend fun doWimaxPayment(product_id: String,subscriber_no:String,amount: String,mpin: String,npsApiResult: OnNpsApiResult<Transaction>)
    abstract suspend fun doADSLBillPayment(product_id: String,subscriber_no:String,amount: String,mpin: String,npsApiResult: OnNpsApiResult<Transaction>)
    abstract suspend fun doFTTHPayment(product_id: String,subscriber_no:String,amount: String,mpin: String,npsApiResult: OnNpsApiResult<Transaction>)
    abstract suspend fun getArrowNetPlanAmount(product_id: String,subscriber_no:String,npsApiResult: OnNpsApiResult<ArrownetEnquiry>)
    abstract suspend fun doArrowNetBillPayment(product_id: String,plan_id: String,subscriber_no:String,amount: String,mpin: String,npsApiResult: OnNpsApiResult<Transaction>)
    abstract suspend fun getTechMindPlanAmount(product_id: String,subscriber_no:String,npsApiResult: OnNpsApiResult<TechmindsEnquiry>)
    abstract suspend fun doTechMindBillPayment(product_id: String,plan_id: String,subscriber_no:String,amount: String,mpin: String,npsApiResult: OnNpsApiResult<Transaction>)
    abstract suspend fun getPrabhuNetPlanAmount(product_id: String,subscriber_no:String,npsApiResult: OnNpsApiResult<PrabhuNetEnquiry>)
    /**
     * amount precedes subscriber_no, mirroring createPrabhuNetBillPaymentJsonPayload, so
     * positional forwarding lines up.
     */
    abstract suspend fun doPrabhuNetBillPayment(product_id: String,plan_id: String,amount: String,subscriber_no:String,mpin: String,npsApiResult: OnNpsApiResult<Transaction>)
    abstract suspend fun getBroadLinkPlanAmount(product_id: String,subscriber_no:String,npsApiResult: OnNpsApiResult<BroadLinkEnquiry>)
    abstract suspend fun doBroadLinkBillPayment(product_id: String,subscriber_no:String,plan_id: String,amount: String,mpin: String,npsApiResult: OnNpsApiResult<Transaction>)
    abstract suspend fun getLoopNetworkPlanAmount(product_id: String,subscriber_no:String,npsApiResult: OnNpsApiResult<LoopNetworkEnquiry>)
    abstract suspend fun doLoopNetworkBillPayment(product_id: String,subscriber_no:String,amount: String,mpin: String,npsApiResult: OnNpsApiResult<Transaction>)
    abstract suspend fun getUltraNetworkPlanAmount(product_id: String,subscriber_no:String,npsApiResult: OnNpsApiResult<UltraNetEnquiry>)
    /**
     * The parameter list mirrors the UltraNet payment builder, including the camelCase planId.
     */
    abstract suspend fun doUltraNetworkBillPayment(product_id: String,subscriber_no:String, planId:String,amount:String,mpin: String,npsApiResult: OnNpsApiResult<Transaction>)
    abstract suspend fun getFirstLinkPlanAmount(product_id: String,subscriber_no:String,npsApiResult: OnNpsApiResult<FirstLinkEnquiry>)
    abstract suspend fun doFirstLinkBillPayment(product_id: String,subscriber_no:String, amount:String,mpin: String,npsApiResult: OnNpsApiResult<Transaction>)
    /**
     * This operation pairs with the five-argument Subishu builder overload.
     */
    abstract suspend fun doSubishuPayment(product_id: String, mobile_no:String, customer_id: String, amount: String, mpin:String, npsApiResult: OnNpsApiResult<Transaction>)
    /**
     * The Paytime Subishu payment adds quantity in the same slot, after amount and before mpin, as
     * the six-argument builder overload.
     */
    abstract suspend fun doSubishuPaymentPaytime(product_id: String, mobile_no:String, customer_id: String, amount: String,quantity:String, mpin:String, npsApiResult: OnNpsApiResult<Transaction>)



}
