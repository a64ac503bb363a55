/*
 * Turns a bill enquiry response into label and value rows for display, picking the response type
 * from the service's product_id. All work happens in the init block, so building the helper calls
 * billDetailCallback once, before the constructor returns, with the rows and a list of renewal
 * plans. billData has to be the data class that matches the product id, because each builder casts
 * it and a mismatch throws ClassCastException. Only the PrabhuTvOttTopup builder adds plans; every
 * other path, including an unknown id that yields no rows, passes the empty plansValue.
 */
package com.mobile.chito_paisa.services.utility.television

import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.tv.model.DishHomeTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.MaxTv
import moc.spn.sbil.lellaw.tv.model.PrabhuTv
import moc.spn.sbil.lellaw.tv.model.PrabhuTvOttTopup
import moc.spn.sbil.lellaw.tv.model.SimTvBillEnquiry

class TelevisionBillDetailHelper(
    private val billData: Any,
    private val selectedService: Services.Data,
    private val initiatorUser: String,
    private val billDetailCallback: BillDetailInterface
) {

    /**
     * Implemented by the caller, which receives the rows and plans synchronously from inside the
     * constructor.
     */
    interface BillDetailInterface {
        fun getBillDetails(billLists: ArrayList<CompleteModel>, plansValues: ArrayList<NameValue>)
    }

    /**
     * Declared above init so it is initialised before the init block runs; the callback receives
     * this same list instance, not a copy.
     */
    var plansValue = ArrayList<NameValue>()

    init {
        plansValue.clear()
        // Ids are compared as strings; for example "40" routes to setUpPrabhuTvDetails, and any id
        // not listed here falls through to returnEmptyList.
        when (selectedService.product_id) {
            "96" -> setUpMaxTvDetails()
            "28" -> setUpSimTbBillDetails()
            "19" -> setUpDisHomeBillDetails()
            "40" -> setUpPrabhuTvDetails()
            "23" -> setUpPrabhuTvOttDetails()
            else -> {
                returnEmptyList()
            }
        }
    }

    private fun setUpSimTbBillDetails() {
        val data = billData as SimTvBillEnquiry.Data
        val billList = ArrayList<CompleteModel>()

        billList.add(CompleteModel("Customer Id", data.CustomerId))
        billList.add(CompleteModel("Customer Name", data.CustomerName))
        billList.add(CompleteModel("No. of Tv", data.NoOfTv))

        billDetailCallback.getBillDetails(billList, plansValue)
    }

    private fun setUpMomoTvDetails() {
    }

    private fun setUpDisHomeBillDetails() {
        val data = billData as DishHomeTvBillEnquiry.Data
        val billList = ArrayList<CompleteModel>()

        billList.add(CompleteModel("Customer ID", data.CustomerId))
        billList.add(CompleteModel("Current Package", data.Package))
        // The expiry row is left out when the date is null or empty, so this list has three or
        // four rows.
        if (!data.ExpiryDate.isNullOrEmpty())
            billList.add(CompleteModel("Expiry Date", DateUtils.getDate(data.ExpiryDate)))
        billList.add(CompleteModel("Balance", data.Balance.currencyFormat()))

        billDetailCallback.getBillDetails(billList, plansValue)
    }

    private fun setUpPrabhuTvDetails() {
        val data = billData as PrabhuTv.Data
        val billList = ArrayList<CompleteModel>()
        billList.add(CompleteModel("Cas Id", data.CasId))
        billList.add(CompleteModel("Customer Name", data.CustomerName))
        billList.add(CompleteModel("Balance", data.Balance.currencyFormat()))
        billDetailCallback.getBillDetails(billList, plansValue)
    }

    private fun setUpPrabhuTvOttDetails() {
        val data = billData as PrabhuTvOttTopup.Data
        val billList = ArrayList<CompleteModel>()
        billList.add(CompleteModel("Customer Name", data.CustomerName))
        // Only the first current plan is shown; with none, single-space placeholders keep both
        // rows, so the list always has four rows.
        if (data.currentPlans.isNotEmpty()) {
            billList.add(CompleteModel("Current Plan", data.currentPlans[0].PlanName))
            billList.add(CompleteModel("Plan Expiry Date", data.currentPlans[0].PlanExpiryDate))
        } else {
            billList.add(CompleteModel("Current Plan", " "))
            billList.add(CompleteModel("Plan Expiry Date", " "))
        }
        billList.add(CompleteModel("Balance", data.Balance.currencyFormat()))

        val data2 = billData as PrabhuTvOttTopup.Data
        // Each renewal plan becomes a NameValue of name, id and amount, the only place in this
        // class where plans are added.
        data2.renewalPlans.forEach {
            plansValue.add(NameValue(it.PlanName, it.PlanId, it.PlanAmount))
        }

        billDetailCallback.getBillDetails(billList, plansValue)
    }

    private fun setUpMaxTvDetails() {
        val data = billData as MaxTv.Data
        val billList = ArrayList<CompleteModel>()
        billList.add(CompleteModel("Customer ID", data.CustomerId))
        billList.add(CompleteModel("Customer Name", data.CustomerName))
        billList.add(CompleteModel("No of Tv", data.NoOfTv))
        billList.add(CompleteModel("Bill Amount", data.BillAmount.currencyFormat()))

        billDetailCallback.getBillDetails(billList, plansValue)
    }


    private fun returnEmptyList() {
        // An unknown product still gets a callback, with no rows and an empty plan list.
        billDetailCallback.getBillDetails(ArrayList(), plansValue)
    }

}
