/*
 * Shows a traffic fine's details that arrive through fragment arguments, takes the user's PIN
 * through a confirm dialog and submits the payment through TrafficFineViewModel. onCreate reads
 * the service, the fine and the fiscal year value from the arguments, onAttach keeps the host
 * UtilityActivity, and onViewCreated builds the view model and sets cash back from the fine
 * amount. handleFormSubmit opens the PIN dialog and handlePayment sends the request. On success,
 * navigateToSuccess shows a SuccessTransactionFragment with a receipt list built by
 * generateFinalBillList. Many methods dereference the fine and the service with !!, so both must
 * be in the arguments.
 */
package com.mobile.chito_paisa.services.utility.trafficfine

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
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat

import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.traffic.TrafficFineViewModel
import moc.spn.sbil.lellaw.traffic.model.TrafficFine
import moc.spn.sbil.lellaw.utils.ModelProvider
import moc.spn.sbil.lellaw.services.model.Transaction
import com.mobile.chito_paisa.abstractclasses.ApiResponse

/**
 * Key under which newInstance stores its single string argument.
 */
private const val ARG_PARAM1 = "param1"

class TrafficFineDetailFragment : DetailBaseFragment() {

    companion object {

        /**
         * Keys that onCreate reads. A caller must put a Parcelable TrafficFine.Data under
         * ARG_TRAFFIC_FINE_DATA and a plain string under FISCAL_YEAR_VALUE.
         */
        var ARG_TRAFFIC_FINE_DATA = "ARG_TRAFFIC_FINE_DATA"
        var FISCAL_YEAR_VALUE = "FISCAL_YEAR_VALUE"

        val ARG_PRODUCT_DATA = "ARG_PRODUCT_DATA"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment TrafficFineDetailFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            TrafficFineDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    /**
     * Stays null until onCreate finds it in the arguments, and later code reads it with !!.
     */
    private var chitDetail: TrafficFine.Data? = null
    private var selectedService: Services.Data? = null
    /**
     * Assigned only when the host is a UtilityActivity. Because it is lateinit, reading it in
     * setDetail or generateFinalBillList throws if it was never set.
     */
    private lateinit var baseActivity: UtilityActivity

    private lateinit var trafficFineViewModel: TrafficFineViewModel

    private var fiscalYear = ""
    /**
     * Sent unchanged as fiscal_year in handlePayment.
     */
    private var fiscalYearValue = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedService = it.getParcelable(ARG_PRODUCT_DATA)
            chitDetail = it.getParcelable(ARG_TRAFFIC_FINE_DATA)
            // Stays empty when the key is absent, so the request then carries an empty fiscal
            // year.
            fiscalYearValue = it.getString(FISCAL_YEAR_VALUE, "")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            baseActivity = context
        }
        if (activity is UtilityActivity) {
            baseActivity = (activity as UtilityActivity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trafficFineViewModel =
            ModelProvider.get(this, TrafficFineViewModel::class.java)
        // Needs the fine amount and the selected service from onCreate, and throws if either is
        // missing or the amount is null.
        setCashBack(chitDetail!!.Amount!!, selectedService!!)
        setAmountInputView()
    }

    /**
     * Builds the preview rows in display order. Every field except Amount goes through !!, so a
     * null field throws. Amount is formatted with currencyFormat.
     */
    override fun setDetail(): ArrayList<CompleteModel> {

        val userSession = UserSession(baseActivity)
        val list = ArrayList<CompleteModel>()

        list.apply {
            add(CompleteModel("Customer Name", chitDetail!!.CustomerName!!))
            add(CompleteModel("Chit Number", chitDetail!!.ChitNumber!!))
            add(CompleteModel("Office Name", chitDetail!!.OfficeName!!))
            add(CompleteModel("Bank Name", chitDetail!!.BankName!!))
            add(CompleteModel("Description", chitDetail!!.Description!!))
            add(CompleteModel("Amount", chitDetail!!.Amount.currencyFormat()))
        }
        return list
    }

    override fun handleFormSubmit() {
        // Passes an empty title. The PIN entered in the dialog reaches the payment only through
        // onReceived.
        PaymentManager.showConfirmDialog(
            baseActivity as SessionActivity,
            "",
            object : BottomSheetDialog.OnPinReceiver {


                override fun onReceived(pin: String?) {
                    // A null PIN throws here before any request is made.
                    handlePayment(pin!!)
                }

            })

    }

    private fun handlePayment(mPin: String?) {
        // Each callback below calls dismissProgress, so the progress indicator clears on both
        // success and failure.
        showProgress()
        // The service charge comes from cashBackView rather than from the fine, and payment_type
        // is sent as an empty string.
        trafficFineViewModel.trafficFinePayment(
            product_id = selectedService!!.product_id,
            chit_number = chitDetail!!.ChitNumber!!,
            fiscal_year = fiscalYearValue,
            amount = chitDetail!!.Amount!!,
            service_charge = cashBackView.serviceCharge1,
            biller_code = chitDetail!!.BillerCode!!,
            payment_type = "",
            mpin = mPin!!,
            object : ApiResponse<Transaction>(requireContext()) {
                // Reads the transaction id, date and download URL from the nested data, which must
                // be non-null.
                override fun onSuccess(data: Transaction) {
                    dismissProgress()
                    navigateToSuccess(
                        data.data!!.transaction_id,
                        data.data!!.transaction_date,
                        data.data!!.download_url
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    // Uses toString when the throwable has no localized message, so the alert
                    // always has text.
                    showAlert(throwable.localizedMessage ?: throwable.toString())
                }
            }
        )
    }

    private fun setAmountInputView() {
    }


    fun navigateToSuccess(
        transactionId: String,
        transactionDateTime: String?,
        downloadUrl: String
    ) {
        // The receipt shows the fine amount, not the amount plus service charge, and is shown on
        // childFragmentManager under a fixed tag.
        val successFragment =
            SuccessTransactionFragment.newInstanceTransaction(
                "TRANSACTION",
                "Success",
                "Your Payment is successful",
                chitDetail!!.Amount,
                downloadUrl,
                generateFinalBillList(transactionId, transactionDateTime, chitDetail!!.Amount!!)
            )
        successFragment.show(childFragmentManager, "teatew")
    }

    /**
     * Throws if no service was passed in the arguments.
     */
    override fun setTitle(): String {
        return selectedService!!.product_label
    }

    private fun generateFinalBillList(
        transactionId: String,
        transactionDateTime: String?,
        amount: String
    ): ArrayList<CompleteModel> {
        val userSession = UserSession(baseActivity)

        val finalBillList = ArrayList<CompleteModel>()
        finalBillList.apply {
            add(CompleteModel("Transaction Id", transactionId))
            // When the server gives no date, the current time in milliseconds, as a string, goes
            // to DateUtils instead.
            add(
                CompleteModel(
                    "Date & Time",
                    DateUtils.convertLongToDateTimeFormat(
                        transactionDateTime ?: System.currentTimeMillis().toString()
                    )
                )
            )
            add(CompleteModel("Status", "Success"))
            add(CompleteModel("Service", selectedService?.product_label))
            add(CompleteModel("Payment Source", "Mobile"))
            add(CompleteModel("Customer Name", chitDetail!!.CustomerName!!))
            add(CompleteModel("Chit Number", chitDetail!!.ChitNumber!!))
            add(CompleteModel("Office Name", chitDetail!!.OfficeName!!))
            add(CompleteModel("Bank Name", chitDetail!!.BankName!!))
            add(CompleteModel("Amount", amount.currencyFormat()))
            // Optional rows are added only when they have a value. A service charge of exactly "0"
            // is skipped, but a value such as "0.00" still gets a row because the check is a
            // string comparison.
            if (getCashBack().isNotEmpty()) {
                add(CompleteModel("Cash Back", getCashBack().currencyFormat()))
            }
            if (getServiceCharge().isNotEmpty() && getServiceCharge() != "0") {
                add(
                    CompleteModel(
                        "Service Charge",
                        getServiceCharge().currencyFormat()
                    )
                )
            }
            if (getDiscountAmount().isNotEmpty()) {
                add(
                    CompleteModel(
                        "Discount",
                        getDiscountAmount().currencyFormat()
                    )
                )
            }
            // For example, a product label of "Traffic Fine" yields "Traffic Fine - Bill payment
            // successful for " followed by the formatted amount. A null service prints "null" as
            // the label.
            add(CompleteModel("Remarks", "${selectedService?.product_label} - Bill payment successful for ${amount.currencyFormat()}"))
        }
        return finalBillList
    }

}
