/*
 * Turns an internet provider's bill enquiry response, or payment fields the user typed in, into a
 * list of label/value rows and a list of renewal plans, and passes both to a callback. The
 * secondary constructor stores the response and at once branches on the selected service's
 * product_id. Each branch calls one provider-specific builder, which casts billData to that
 * provider's enquiry type, builds the rows, appends plans to the shared plansValue list and calls
 * getBillDetails once. prepareDirectBillDetail follows the same route for providers paid without
 * an enquiry, reading its arguments instead of billData.
 */
package com.mobile.chito_paisa.services.utility.internet

import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.currencyFormat

import moc.spn.sbil.lellaw.isp.model.ArrownetEnquiry
import moc.spn.sbil.lellaw.isp.model.BroadLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.ClassicTechBillEnquiry
import moc.spn.sbil.lellaw.isp.model.FirstLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.LoopNetworkEnquiry
import moc.spn.sbil.lellaw.isp.model.TechmindsEnquiry
import moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry
import moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WlinkBillEnquiry
import moc.spn.sbil.lellaw.services.model.Services

/**
 * Building with this constructor alone leaves billData unset and runs no dispatch, so only
 * prepareDirectBillDetail may be used afterwards. A public enquiry builder such as
 * setUpFirstLinkDetails would throw UninitializedPropertyAccessException.
 */
class InternetBillDetailHelper(private val selectedService : Services.Data,
                               private val initiatorUser : String,
                               private val billDetailCallback : BillDetailInterface) {
    /**
     * Every dispatch path calls getBillDetails exactly once. Unknown product ids get empty lists
     * rather than no call.
     */
    interface BillDetailInterface {
        fun getBillDetails(billLists : ArrayList<CompleteModel>, plansValues : ArrayList<NameValue>)
    }

    /**
     * The runtime type must match the builder chosen for product_id, for example
     * VianetBillEnquiry.Data for "33". Otherwise the `as` cast throws ClassCastException.
     */
    lateinit var billData : Any
    /**
     * The callback receives this same instance, not a copy, so the next dispatch's clear() also
     * empties the list the receiver holds.
     */
    var plansValue : ArrayList<NameValue> = ArrayList()

    /**
     * The dispatch runs inside the constructor, so the callback fires before the constructor
     * returns and must already be ready to take results.
     */
    constructor(billData : Any, selectedService : Services.Data,
                initiatorUser : String, billDetailCallback : BillDetailInterface) : this(selectedService, initiatorUser, billDetailCallback) {
        this.billData = billData
        // Assigned before dispatch because every enquiry builder reads billData.
        getBillDetailFromResponse()
    }

    private fun getBillDetailFromResponse() {
        // Clearing stops plans from an earlier dispatch being mixed with this response's plans.
        plansValue.clear()
        // Several ids can share a builder: "39" and "42" both use the WebSurfer layout. Any id not
        // listed yields empty rows and an empty plan list.
        when (selectedService.product_id) {
            "33" -> setUpVianetDetails()
            "29" -> setUpWlinkDetails()
            "39", "42" -> setUpWebSurfer()
            "43" -> setUpArrowNetDetails()
            "44" -> setUpTechMindDetails()
            "89" -> setUpBroadLinkDetails()
            "92" -> setUpUltraNetDetails()
            "95" -> setUpFirstLinkDetails()
            "91" -> setUpLoopDetails()
            "24" -> setUpClassicDetails()
            else -> returnEmptyList()
        }
    }

    // Builds the details for providers that are paid directly, without a bill enquiry
    fun prepareDirectBillDetail(userId : String, phoneNumber : String?, amount : String?) {
        // Cleared here as well, so direct-payment paths always report an empty plan list.
        plansValue.clear()
        // "22" needs phoneNumber and ignores amount; "16", "37" and "38" need amount and ignore
        // phoneNumber. A null in the needed argument throws NullPointerException through `!!`.
        when (selectedService.product_id) {
            "22" -> setUpSubishuPaymentDetails(userId, phoneNumber!!)
            "16",
            "37",
            "38" -> setUpNTNETPaymentDetails(userId, amount!!)
            else -> returnEmptyList()
        }
    }

    private fun setUpVianetDetails() {
        val vianetEnquiry = billData as VianetBillEnquiry.Data
        val vianetDetailsList = ArrayList<CompleteModel>()
        vianetDetailsList.add(CompleteModel("Customer ID", vianetEnquiry.VianetCustomerId))
        vianetDetailsList.add(CompleteModel("Customer Name", vianetEnquiry.CustomerName))
        // Each renewal plan becomes one NameValue built from its name, id and amount, kept in
        // response order.
        vianetEnquiry.RenewalPlans.forEach { plan ->
            plansValue.add(NameValue(plan.PlanName, plan.PlanId, plan.PlanAmount))
        }
        billDetailCallback.getBillDetails(vianetDetailsList, plansValue)
    }

    private fun setUpWlinkDetails() {
        val wlinkEnquiry = billData as WlinkBillEnquiry.Data
        val wlinkDetailsList = ArrayList<CompleteModel>()
        wlinkDetailsList.add(CompleteModel("Wlink Username", wlinkEnquiry.WlinkUserName))
        wlinkDetailsList.add(CompleteModel("Customer Name", wlinkEnquiry.CustomerName))
        wlinkDetailsList.add(CompleteModel("Current Package", wlinkEnquiry.CurrentPackageName))
        // The row is shown only when the text parses to a positive number: "12" is shown, while
        // "0" and "" are left out. Non-numeric text makes toFloat throw NumberFormatException.
        if (!wlinkEnquiry.DaysRemaining.isNullOrEmpty() && wlinkEnquiry.DaysRemaining.toFloat() > 0) {
            wlinkDetailsList.add(CompleteModel("Days Remaining", wlinkEnquiry.DaysRemaining))
        }
        // Same rule as days remaining. For example, "1500" adds a currency-formatted row, and "0"
        // adds nothing.
        if (!wlinkEnquiry.BillAmount.isNullOrEmpty() && wlinkEnquiry.BillAmount.toFloat() > 0) {
            wlinkDetailsList.add(CompleteModel("Due Amount", wlinkEnquiry.BillAmount.currencyFormat()))
        }
        // Unlike the two rows above, the message row is always added, even when it is null or
        // empty.
        wlinkDetailsList.add(CompleteModel("Message", wlinkEnquiry.PaymentMessage))

        wlinkEnquiry.RenewalPlans.forEach { plan ->
            plansValue.add(NameValue(plan.PlanName, plan.PlanId, plan.PlanAmount))
        }
        billDetailCallback.getBillDetails(wlinkDetailsList, plansValue)
    }

    /**
     * Built only from caller-supplied values; no enquiry response is read.
     */
    private fun setUpSubishuPaymentDetails(registeredUserName : String, phoneNumber : String) {
        val subishuDetailsList = ArrayList<CompleteModel>()
        subishuDetailsList.add(CompleteModel("Username", registeredUserName))
        subishuDetailsList.add(CompleteModel("Phone Number", phoneNumber))
        billDetailCallback.getBillDetails(subishuDetailsList, plansValue)
    }

    private fun setUpNTNETPaymentDetails(registeredUserName : String, internetAmount : String) {
        val newLinkList = ArrayList<CompleteModel>()
        newLinkList.add(CompleteModel("Subscriber No.", registeredUserName))
        // Only the amount goes through currencyFormat; the subscriber number is shown as given.
        newLinkList.add(CompleteModel("Amount", internetAmount.currencyFormat()))
        billDetailCallback.getBillDetails(newLinkList, plansValue)
    }

    private fun setUpWebSurfer() {
        val webSurferBillEnquiry = billData as WebSurferBillEnquiry.Data
        val webSurferDetailsList = ArrayList<CompleteModel>()
        // The Customer ID row takes its value from InternetUserName, and this layout serves both
        // product ids "39" and "42".
        webSurferDetailsList.add(CompleteModel("Customer ID", webSurferBillEnquiry.InternetUserName))
        webSurferDetailsList.add(CompleteModel("Customer Name", webSurferBillEnquiry.CustomerName))
        webSurferBillEnquiry.RenewalPlans.forEach { plan ->
            plansValue.add(NameValue(plan.PlanName, plan.PlanId, plan.PlanAmount))
        }
        billDetailCallback.getBillDetails(webSurferDetailsList, plansValue)
    }

    private fun setUpArrowNetDetails() {
        val arrownetEnquiry = billData as ArrownetEnquiry.Data
        val arrowNetDetailsList = ArrayList<CompleteModel>()
        arrowNetDetailsList.add(CompleteModel("Arrow Net Username", arrownetEnquiry.ArrownetUserName))
        arrowNetDetailsList.add(CompleteModel("Customer Name", arrownetEnquiry.CustomerName))
        arrownetEnquiry.RenewalPlans.forEach { plan ->
            plansValue.add(NameValue(plan.PlanName, plan.PlanId, plan.PlanAmount))
        }
        billDetailCallback.getBillDetails(arrowNetDetailsList, plansValue)
    }

    private fun setUpTechMindDetails() {
        val techMindsEnquiry = billData as TechmindsEnquiry.Data
        val techMindDetailList = ArrayList<CompleteModel>()
        techMindDetailList.add(CompleteModel("Techminds Username", techMindsEnquiry.TechmindsUserName))
        techMindDetailList.add(CompleteModel("Customer Name", techMindsEnquiry.CustomerName))
        techMindDetailList.add(CompleteModel("Expiration Date", techMindsEnquiry.Expiration))
        techMindDetailList.add(CompleteModel("Monthly Charge", techMindsEnquiry.MonthlyCharge))
        // This enquiry type exposes its plans as renewalPlans in lower camel case, unlike the
        // other providers.
        techMindsEnquiry.renewalPlans.forEach { plan ->
            plansValue.add(NameValue(plan.PlanName, plan.PlanId, plan.PlanAmount))
        }
        billDetailCallback.getBillDetails(techMindDetailList, plansValue)
    }

    private fun setUpBroadLinkDetails() {
        val broadLinkEnquiry = billData as BroadLinkEnquiry.Data
        val broadLinkDetailList = ArrayList<CompleteModel>()
        broadLinkDetailList.add(CompleteModel("Username", broadLinkEnquiry.BroadLinkUserName))
        broadLinkDetailList.add(CompleteModel("Customer Name", broadLinkEnquiry.CustomerName))
        broadLinkDetailList.add(CompleteModel("Mobile Number", broadLinkEnquiry.MobileNo))
        broadLinkDetailList.add(CompleteModel("Due Date", broadLinkEnquiry.DueDate))
        broadLinkEnquiry.RenewalPlans.forEach { plan ->
            plansValue.add(NameValue(plan.PlanName, plan.PlanId, plan.PlanAmount))
        }
        billDetailCallback.getBillDetails(broadLinkDetailList, plansValue)
    }

    private fun setUpUltraNetDetails() {
        val ultraNetEnquiry = billData as UltraNetEnquiry.Data
        val ultraNetDetailList = ArrayList<CompleteModel>()
        ultraNetDetailList.add(CompleteModel("Username", ultraNetEnquiry.CustomerId))
        // isNullOrBlank already covers the empty case, so a null, "" or "   " name is shown as "",
        // and any other name is shown unchanged.
        if (ultraNetEnquiry.CustomerName.isNullOrEmpty() || ultraNetEnquiry.CustomerName.isNullOrBlank()) {
            ultraNetDetailList.add(CompleteModel("Customer Name", ""))
        } else {
            ultraNetDetailList.add(CompleteModel("Customer Name", ultraNetEnquiry.CustomerName))
        }
        ultraNetEnquiry.RenewalPlans.forEach { plan ->
            plansValue.add(NameValue(plan.PlanName, plan.PlanId, plan.PlanAmount))
        }
        billDetailCallback.getBillDetails(ultraNetDetailList, plansValue)
    }

    /**
     * No plans are read for this provider, so the callback always gets the empty, just-cleared
     * plansValue. The PackageDuration value appears under the Expiration Date label.
     */
    fun setUpFirstLinkDetails() {
        val firstLinkEnquiry = billData as FirstLinkEnquiry.Data
        val firstLinkDetailList = ArrayList<CompleteModel>()
        firstLinkDetailList.add(CompleteModel("Username", firstLinkEnquiry.FirstLinkUserName))
        firstLinkDetailList.add(CompleteModel("Customer Name", firstLinkEnquiry.CustomerName))
        firstLinkDetailList.add(CompleteModel("User Contact", firstLinkEnquiry.CustomerPhone))
        firstLinkDetailList.add(CompleteModel("Expiration Date", firstLinkEnquiry.PackageDuration))
        billDetailCallback.getBillDetails(firstLinkDetailList, plansValue)
    }

    /**
     * Like FirstLink, this builder adds no plans, so plansValue reaches the callback empty.
     */
    fun setUpLoopDetails() {
        val loopEnquiry = billData as LoopNetworkEnquiry.Data
        val loopDetailList = ArrayList<CompleteModel>()
        loopDetailList.add(CompleteModel("Username", loopEnquiry.LoopUserName))
        loopDetailList.add(CompleteModel("Customer Name", loopEnquiry.CustomerName))
        loopDetailList.add(CompleteModel("Expiration Date", loopEnquiry.ExpiryDate))
        loopDetailList.add(CompleteModel("Current Plan", loopEnquiry.CurrentPlan))
        billDetailCallback.getBillDetails(loopDetailList, plansValue)
    }

    private fun setUpClassicDetails() {
        val classicTechEnquiry = billData as ClassicTechBillEnquiry.Data
        val classicTechDetailList = ArrayList<CompleteModel>()
        // The rows use ClassicTechUserName and CustomerName, and plans are read from RenewalPlans.
        classicTechDetailList.add(CompleteModel("Customer Username", classicTechEnquiry.ClassicTechUserName))
        classicTechDetailList.add(CompleteModel("Customer Name", classicTechEnquiry.CustomerName))
        classicTechEnquiry.RenewalPlans.forEach { plan ->
            plansValue.add(NameValue(plan.PlanName, plan.PlanId, plan.PlanAmount))
        }
        billDetailCallback.getBillDetails(classicTechDetailList, plansValue)
    }

    /**
     * plansValue was cleared before the dispatch, so both lists given to the callback are empty.
     */
    private fun returnEmptyList() {
        billDetailCallback.getBillDetails(ArrayList(), plansValue)
    }
}
