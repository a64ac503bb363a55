/*
 * Shows a read-only summary of a selected flight booking and, once the user confirms with a PIN,
 * pays for the ticket. All booking inputs come in through the fragment arguments read in onCreate.
 * The view model is obtained in onViewCreated, so it exists before handleFormSubmit can lead to
 * doTicketPayment. setDetail fills the shared CompleteModel list with display rows, and a
 * successful payment reuses those rows, adding the transaction id before them and charge and
 * remark rows after them, to build the success sheet.
 */
package com.mobile.chito_paisa.services.bookings.flight.fragments

import android.content.Context
import android.os.Bundle
import android.view.View

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.services.utility.cablecar.model.PassengerType
import com.mobile.chito_paisa.utils.currencyFormat

import moc.spn.sbil.lellaw.flight.FlightViewModel
import moc.spn.sbil.lellaw.flight.model.FlightModeDetail
import moc.spn.sbil.lellaw.flight.model.FlightPassenger
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

/**
 * Overrides DetailBaseFragment hooks: rows come from setDetail and the heading from setTitle. Cash
 * back, service charge and discount are read back through getCashBack, getServiceCharge and
 * getDiscountAmount.
 */
class FlightDetailFragment : DetailBaseFragment() {

    private lateinit var flightViewModel: FlightViewModel
    /**
     * Assigned only in onAttach, and only when the host is a SessionActivity. Otherwise
     * handleFormSubmit throws UninitializedPropertyAccessException.
     */
    private lateinit var baseActivity: SessionActivity
    private var param1: String? = null
    private var param2: String? = null

    private var selectedOutBoundItem: FlightModeDetail.FlightItem? = null
    private var selectedInBoundItem: FlightModeDetail.FlightItem? = null
    /**
     * Nullable, but dereferenced with !! in onViewCreated and doTicketPayment, so the
     * INTENT_PRODUCT_OBJECT argument must be present.
     */
    private var PRODUCT: Services.Data? = null
    private var selectedPassengerList: ArrayList<PassengerType> = arrayListOf()
    private var selectedFromLocation: NameValue = NameValue()
    private var selectedDestinationLocation: NameValue = NameValue()
    private var selectedDate: String = ""
    private var selectedNationality: String = ""
    private var flightType: String = ""
    private var mobileNumber = ""
    private var email = ""
    private var contactName = ""
    /**
     * setDetail asserts both lists are non-null, while getAdultList_2 and getChildList_2 turn null
     * into an empty list.
     */
    var adultList: ArrayList<FlightPassenger>? = null
    var childList: ArrayList<FlightPassenger>? = null
    /**
     * Accumulates every row setDetail adds. The same list is later copied into the success bill,
     * so those rows appear in both places.
     */
    val CompleteModel: ArrayList<CompleteModel> = arrayListOf()
    /**
     * Kept unformatted for the payment call and setCashBack, and run through currencyFormat only
     * for display.
     */
    internal var payableAmount: String = ""
    private var ticketId: String = ""
    private var flightTypeValue: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SessionActivity)
            baseActivity = context
        // Runs after the context check, so when both are SessionActivity instances the fragment's
        // activity is the one kept.
        if (activity is SessionActivity)
            baseActivity = activity as SessionActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, nothing is read and the !! uses later fail. Missing string
        // keys fall back to "".
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            // The outbound item and both locations are asserted non-null, so a missing key throws
            // NullPointerException during onCreate. The inbound item may be absent.
            selectedOutBoundItem = it.getParcelable("SELECTED_OUTBOUND_DATA")!!
            selectedInBoundItem = it.getParcelable("SELECTED_INBOUND_DATA")
            PRODUCT = it.getParcelable("INTENT_PRODUCT_OBJECT")
            selectedFromLocation = it.getParcelable("FROM_LOCATION")!!
            selectedDestinationLocation = it.getParcelable("TO_LOCATION")!!
            selectedDate = it.getString(DATE, "")
            selectedNationality = it.getString(NATIONALITY, "")
            flightType = it.getString(FLIGHT_TYPE, "")
            adultList = it.getParcelableArrayList(ADULT_ARRAY)
            childList = it.getParcelableArrayList(CHILD_ARRAY)
            mobileNumber = it.getString(CONTACT_NUMBER, "")
            email = it.getString(CONTACT_EMAIL, "")
            payableAmount = it.getString(PAYMENT_AMOUNT, "")
            ticketId = it.getString(TICKET_ID, "")
            contactName = it.getString(CONTACT_NAME, "")
            flightTypeValue = it.getString(FLIGHT_TYPE_VALUE, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flightViewModel = ModelProvider.get(this, FlightViewModel::class.java)
        // Passes the raw amount and product to the base class so it can work out cash back shown
        // before payment.
        setCashBack(payableAmount, PRODUCT!!)
    }

    override fun setDetail(): ArrayList<CompleteModel> {

        // Throws if the destination NameValue has no name.
        CompleteModel.add(
            CompleteModel("Destination", selectedDestinationLocation.name!!)
        )

        CompleteModel.add(
            CompleteModel("Departure Flight Date", selectedOutBoundItem!!.FlightDate)
        )
        CompleteModel.add(
            CompleteModel("Departure Flight Time", selectedOutBoundItem!!.DepartureTime)
        )
        CompleteModel.add(
            CompleteModel("Departure Airline", selectedOutBoundItem!!.AirlineName)
        )

        CompleteModel.add(
            CompleteModel("Departure Airline Class", selectedOutBoundItem!!.FlightClassCode)
        )

        // Return rows appear only when an inbound item was supplied. A one-way booking gets four
        // flight rows and a round trip gets eight.
        if (selectedInBoundItem != null) {
            CompleteModel.add(
                CompleteModel("Return Flight Date", selectedInBoundItem!!.FlightDate)
            )
            CompleteModel.add(
                CompleteModel("Return Flight Time", selectedInBoundItem!!.DepartureTime)
            )
            CompleteModel.add(
                CompleteModel("Return Airline", selectedInBoundItem!!.AirlineName)
            )

            CompleteModel.add(
                CompleteModel("Return Airline Class", selectedInBoundItem!!.FlightClassCode)
            )
        }

        // An empty label/value pair is used as a spacer, and rows with an empty value act as
        // section headings.
        CompleteModel.add(
            CompleteModel("", "")
        )

        CompleteModel.add(
            CompleteModel("Contact Information", "")
        )

        CompleteModel.add(
            CompleteModel("Contact Name", contactName)
        )

        CompleteModel.add(
            CompleteModel("Contact Number", mobileNumber)
        )

        CompleteModel.add(
            CompleteModel("Contact Email", email)
        )

        CompleteModel.add(
            CompleteModel("", "")
        )

        CompleteModel.add(
            CompleteModel("Passenger List", "")
        )
        // Here the label is the passenger's name and the value is the type. For example, two
        // adults produce "Adult 1" and "Adult 2". A null first or last name throws.
        if (adultList!!.size > 0) {
            for ((index, adultObj) in adultList!!.withIndex()) {
                val passengerName = adultObj.first_name!! + " " + adultObj.last_name!!
                val passengerType = "Adult ${index + 1}"
                CompleteModel.add(
                    CompleteModel(passengerName, passengerType)
                )
            }
        }
        // Child numbering restarts at 1, independent of the adult count.
        if (childList!!.size > 0) {
            for ((index, childObj) in childList!!.withIndex()) {
                val passengerName = childObj.first_name!! + " " + childObj.last_name!!
                val passengerType = "Child ${index + 1}"
                CompleteModel.add(
                    CompleteModel(passengerName, passengerType)
                )
            }
        }

        CompleteModel.add(
            CompleteModel("", "")
        )

        CompleteModel.add(
            CompleteModel("Total Amount", "${payableAmount.currencyFormat()}")
        )

        return CompleteModel
    }

    override fun setTitle(): String {
        return "Flight Details"
    }

    override fun handleFormSubmit() {
        // Payment starts only when the confirm dialog hands back a PIN.
        PaymentManager.showConfirmDialog(baseActivity, "", object : BottomSheetDialog.OnPinReceiver {
            override fun onReceived(pin: String?) {
                doTicketPayment(pin)
            }
        })
    }

    private fun doTicketPayment(pin: String?) {
        showProgress()
        // Arguments go in this order: product id, contact fields, ticket id, raw amount, then the
        // adult, child and a third passenger list, which is always sent empty. A null PIN throws
        // before the request is made.
        flightViewModel.doFlightPayment(
            PRODUCT!!.product_id,
            contactName,
            email,
            mobileNumber,
            ticketId,
            payableAmount,
            getAdultList_2(),
            getChildList_2(),
            arrayListOf<FlightPassenger>(),
            pin!!,
            object : ApiResponse<Transaction>(requireContext()) {
                override fun onSuccess(data: Transaction) {
                    dismissProgress()
                    // An unsuccessful response shows its message and leaves the summary open. It
                    // does not update the balance or open the success sheet.
                    if (!data.isSuccessful) {
                        showAlert(data.message)
                        return
                    }
                    // The stored balance is updated from the response before the bill is built.
                    UserSession(activity as Context).userBalance = data.data!!.available_balance
                    val finalBillDetail = arrayListOf<CompleteModel>()
                    finalBillDetail.add(CompleteModel("Transaction Id", data.data!!.transaction_id))
                    // The bill is ordered as transaction id, booking rows, then cash back, service
                    // charge, discount and remarks.
                    finalBillDetail.addAll(CompleteModel)
                    finalBillDetail.addAll(prepareFinalBillList(data.data!!.remarks))
                    // download_url is read with a safe call, so a missing URL reaches the success
                    // sheet as null.
                    SuccessTransactionFragment.newInstanceTransaction("TRANSACTION", "Success", "Your Payment is successful", payableAmount, data.data?.download_url, finalBillDetail).show(childFragmentManager, "teatew")
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }
            }
        )
    }

    /**
     * Each charge row is added only when its string is non-empty. Service charge is also left out
     * when it is exactly "0", so "0" is hidden but "0.00" is shown. The Remarks row is always
     * added, even when remarks is null.
     */
    internal fun prepareFinalBillList(remarks: String?): List<CompleteModel> {
        val data = mutableListOf<CompleteModel>()
        if (getCashBack()!!.isNotEmpty()) data.add(CompleteModel("Cash Back", getCashBack().currencyFormat()))
        if (getServiceCharge()!!.isNotEmpty() && getServiceCharge() != "0") data.add(CompleteModel("Service Charge", getServiceCharge().currencyFormat()))
        if (getDiscountAmount()!!.isNotEmpty()) data.add(CompleteModel("Discount", getDiscountAmount().currencyFormat()))
        data.add(CompleteModel("Remarks", remarks))
        return data
    }

    /**
     * Copies into a new list, so the view model receives a list separate from the fragment's
     * field.
     */
    private fun getChildList_2(): List<FlightPassenger> {
        val returnArrayList = arrayListOf<FlightPassenger>()
        childList?.let {
            returnArrayList.addAll(it.toList())
        }
        return returnArrayList
    }

    /**
     * Same copy as getChildList_2, applied to the adult passengers.
     */
    private fun getAdultList_2(): List<FlightPassenger> {
        val returnArrayList = arrayListOf<FlightPassenger>()
        adultList?.let {
            returnArrayList.addAll(it.toList())
        }
        return returnArrayList
    }

    companion object {
        /**
         * Only ARG_PARAM1 and ARG_PARAM2 are placed in the arguments.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FlightDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}

/**
 * These are private top-level constants, visible only within this file. onCreate uses some of them
 * as Bundle keys, and other keys there are written as string literals.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val FLIGHT = "FLIGHT"
private const val TAG = "TAG"
private const val PASSENGER_LIST = "PASSENGER_LIST"
private const val FROM_LOCATION = "FROM_LOCATION"
private const val TO_LOCATION = "TO_LOCATION"
private const val DATE = "DATE"
private const val NATIONALITY = "NATIONALITY"
private const val FLIGHT_TYPE = "FLIGHT_TYPE"
private const val ADULT_ARRAY = "ADULT_ARRAY"
private const val CHILD_ARRAY = "CHILD_ARRAY"
private const val TICKET_ID = "TICKET_ID"
private const val PAYMENT_AMOUNT = "PAYMENT_AMOUNT"
private const val CONTACT_NUMBER = "CONTACT_NUMBER"
private const val CONTACT_EMAIL = "CONTACT_EMAIL"
private const val FLIGHT_TYPE_VALUE = "FLIGHT_TYPE_VALUE"
private const val CONTACT_NAME = "CONTACT_NAME"
