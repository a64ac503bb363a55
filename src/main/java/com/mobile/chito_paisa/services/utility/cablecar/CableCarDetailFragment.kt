/*
 * Shows a cable car ticket summary and pays for it once the user enters a PIN. onCreate copies the
 * booking details from the fragment arguments into fields. setDetail turns those fields into
 * labelled rows, and handleFormSubmit opens the PIN dialog, whose callback runs doCableCarPayment.
 * That method books each passenger type with a positive quantity through BookingViewModel. On
 * success it opens SuccessTransactionFragment with a receipt built by getBillList, so onAttach and
 * onViewCreated must have set baseActivity and the view model before any submit.
 */
package com.mobile.chito_paisa.services.utility.cablecar

import android.content.Context
import android.os.Bundle
import android.view.View

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.services.utility.cablecar.model.PassengerType
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat

import com.mobile.chito_paisa.abstractclasses.ApiResponse

import moc.spn.sbil.lellaw.booking.BookingViewModel
import moc.spn.sbil.lellaw.booking.model.Passenger
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class CableCarDetailFragment : DetailBaseFragment() {

    private var name = ""
    private var type = ""
    private var contactName = ""
    private var contactMobileNumber = ""
    private var passengerInfo = ""
    private var contactEmail = ""
    private var totalAmount = ""
    /**
     * Holds the list most recently returned by setDetail, so it matches the summary rows on
     * screen.
     */
    var billItem: ArrayList<CompleteModel> = arrayListOf()
    private var selectedService: Services.Data? = null
    /**
     * Drives the passengers sent in the payment, while passengerCount only feeds the traveller
     * count text.
     */
    private var selectedPassengerList: ArrayList<PassengerType> = arrayListOf()
    private lateinit var cableCarViewModel: BookingViewModel
    /**
     * Lateinit, and set only when the host is a UtilityActivity; setDetail, getBillList and
     * handleFormSubmit all read it.
     */
    private lateinit var baseActivity: UtilityActivity
    private var passengerCount = 0

    companion object {
        val ARG_PRODUCT_DATA = "ARG_PRODUCT_DATA"
        const val TYPE = "TYPE"
        const val CONTACT_NAME = "CONTACT_NAME"
        const val CONTACT_NUMBER = "CONTACT_NUMBER"
        const val CONTACT_EMAIL = "CONTACT_EMAIL"
        const val TOTAL_AMOUNT = "TOTAL_AMOUNT"
        const val PASSENGER_INFO = "PASSENGER_INFO"
        const val PASSENGER_COUNT = "PASSENGER_COUNT"
        const val SELECTED_PASSENGER_LIST = "SELECTED_PASSENGER_LIST"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing "name" entry falls back to an empty string, like the other string fields
            // below.
            name = getString("name") ?: ""
            type = getString(TYPE, "")
            selectedService = getParcelable(ARG_PRODUCT_DATA)
            contactName = getString(CONTACT_NAME, "")
            contactMobileNumber = getString(CONTACT_NUMBER, "")
            contactEmail = getString(CONTACT_EMAIL, "")
            totalAmount = getString(TOTAL_AMOUNT, "")
            passengerInfo = getString(PASSENGER_INFO, "")
            passengerCount = getInt(PASSENGER_COUNT, 0)
            // The caller must put this list in the arguments, because a null value cannot pass the
            // cast to a non-null ArrayList.
            selectedPassengerList =
                getSerializable(SELECTED_PASSENGER_LIST) as ArrayList<PassengerType>
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both checks assign the same field, one through the context passed in and one through the
        // fragment's current activity.
        if (context is UtilityActivity) baseActivity = context
        (activity as? UtilityActivity)?.apply { baseActivity = this }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is created here, so a payment can only start after the view exists.
        cableCarViewModel = ModelProvider.get(this, BookingViewModel::class.java)
        // selectedService must have arrived in the arguments, or this non-null assertion throws.
        setCashBack(totalAmount, selectedService!!)
    }

    override fun setDetail(): ArrayList<CompleteModel> {
        UserSession(baseActivity)

        val billDetailsList = arrayListOf<CompleteModel>()

        billDetailsList.add(CompleteModel("Service", selectedService?.product_label))
        billDetailsList.add(CompleteModel("Trip Type", type))
        // Chooses singular or plural from the count: 1 gives "1 Traveler", 3 gives "3 Travelers",
        // and 0 gives "0 Traveler".
        billDetailsList.add(CompleteModel("Number of travelers",
            if (passengerCount > 1) "${passengerCount} Travelers"
            else "${passengerCount} Traveler"))
        billDetailsList.add(CompleteModel("Name", contactName))
        billDetailsList.add(CompleteModel("Mobile Number", contactMobileNumber))
        billDetailsList.add(CompleteModel("Email", contactEmail))
        billDetailsList.add(CompleteModel("Amount", totalAmount.currencyFormat()))

        // Keeps the same list instance that is returned, so billItem and the caller see identical
        // rows.
        billItem = billDetailsList
        return billDetailsList

    }


    override fun handleFormSubmit() {
        // Ask for the PIN first; the payment starts once it is entered
        PaymentManager.showConfirmDialog(baseActivity as SessionActivity, "",
            object : BottomSheetDialog.OnPinReceiver {
                override fun onReceived(pin: String?) {
                    // The dialog is expected to deliver a non-null PIN, which is then passed
                    // straight to the payment call.
                    doCableCarPayment(pin!!)
                }
            })
    }

    override fun setTitle(): String {
        return "Ticket Details"
    }

    private fun doCableCarPayment(pin: String) {
        // The progress indicator is dismissed in both onError and onSuccess below.
        showProgress()

        // Only passenger types with a positive quantity are booked
        val passengers = mutableListOf<Passenger>()
        for (passenger in selectedPassengerList) {
            // Each quantity string is parsed as an Int. For example, quantities "2", "0" and "1"
            // produce two Passenger entries, each carrying the current trip type.
            if (passenger.quantity!!.toInt() > 0) {
                passengers.add(
                    Passenger(
                        trip_type = type,
                        passenger_type = passenger.type!!,
                        number_of_passenger = passenger.quantity!!,
                        price = passenger.amount!!
                    )
                )
            }
        }

        // Sends the filtered passengers with the contact details, the unformatted totalAmount
        // string and the PIN; the product id must be non-null.
        cableCarViewModel.doCableCarPayment(
            selectedService?.product_id!!,
           passengers,
            contactName,
            contactEmail,
            contactMobileNumber,
            totalAmount,
            pin, object : ApiResponse<Transaction>(requireContext()) {
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    // Shows the throwable's localized message in an alert after hiding the
                    // progress indicator.
                    showAlert(throwable.localizedMessage)
                }

                override fun onSuccess(data: Transaction) {
                    dismissProgress()
                    // The receipt shows totalAmount, not an amount from the response, while id,
                    // date and download link come from data.data.
                    navigateToSuccess(
                        data.data!!.transaction_id,
                        totalAmount,
                        data.data!!.transaction_date,
                        data.data!!.download_url
                    )
                }
            }
        )
    }

    fun navigateToSuccess(
        transactionId: String,
        amount: String,
        transactionDateTime: String?,
        downloadUrl: String,
    ) {
        val fragment = SuccessTransactionFragment.newInstanceTransaction(
            "TRANSACTION",
            "Success",
            "Your Payment is successful",
            amount, downloadUrl,
            getBillList(amount, transactionDateTime, transactionId)
        )
        // Opens the success screen as a dialog from childFragmentManager, so it is tied to this
        // fragment.
        fragment.show(childFragmentManager, "teatew")
    }


    private fun getBillList(
        amount: String,
        transactionDateTime: String?,
        transactionId: String
    ): java.util.ArrayList<CompleteModel> {
        UserSession(baseActivity)

        val billDetailsList = java.util.ArrayList<CompleteModel>()


        billDetailsList.add(CompleteModel("Transaction Id", transactionId))

        // When the response has no date, the current epoch milliseconds are formatted instead, so
        // the row always holds a time.
        val formattedTime = DateUtils.convertLongToDateTimeFormat(
            transactionDateTime ?: System.currentTimeMillis().toString()
        )

        billDetailsList.add(CompleteModel("Date & Time", formattedTime))
        billDetailsList.add(CompleteModel("Status", "Success"))

        billDetailsList.add(CompleteModel("Service", selectedService?.product_label))
        billDetailsList.add(CompleteModel("Payment Source", "Mobile"))

        // Repeats the summary rows from setDetail, adding transaction id, date, status and payment
        // source ahead of them.
        billDetailsList.add(CompleteModel("Trip Type", type))
        billDetailsList.add(
            CompleteModel(
                "Number of travelers",
                if (passengerCount > 1) "${passengerCount} Travelers" else "${passengerCount} Traveler"
            )
        )

        billDetailsList.add(CompleteModel("Name", contactName))
        billDetailsList.add(CompleteModel("Mobile Number", contactMobileNumber))
        billDetailsList.add(CompleteModel("Email", contactEmail))

        billDetailsList.add(CompleteModel("Amount", totalAmount.currencyFormat()))

        // Cash back, service charge and discount come from the base fragment and are added only
        // when non-empty; service charge is also skipped when it is exactly "0".
        val cashBack = getCashBack()
        if (cashBack.isNotEmpty()) {
            billDetailsList.add(CompleteModel("Cash Back", cashBack.currencyFormat()))
        }

        val serviceCharge = getServiceCharge()
        if (serviceCharge.isNotEmpty() && serviceCharge != "0") {
            billDetailsList.add(CompleteModel("Service Charge", serviceCharge.currencyFormat()))
        }

        val discountAmount = getDiscountAmount()
        if (discountAmount.isNotEmpty()) {
            billDetailsList.add(CompleteModel("Discount", discountAmount.currencyFormat()))
        }

        // The remark joins the product label with the formatted amount argument, for example
        // "<label> - Bill payment successful for " followed by the currencyFormat output.
        billDetailsList.add(
            CompleteModel(
                "Remarks",
                selectedService?.product_label + " - Bill payment successful for ${
                    (
                        amount
                    ).currencyFormat()
                }"
            )
        )

        return billDetailsList
    }

}
