/*
 * Shows a Nepal Electricity Authority bill, takes the amount to pay, and sends the payment.
 * Arguments read in onCreate fill the bill data and selected service. onViewCreated builds the
 * form and sets the cash-back figure from the amount. Submitting checks the amount against the
 * total due, asks for a PIN, and calls GovViewModel.neaPayment. On success it saves the new
 * balance and opens a receipt built by generateFinalBillList.
 */
package com.mobile.chito_paisa.services.utility.nea

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.BillDetailsView
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.customview.billdetail.model.Bill
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.services.utility.internet.createBillDetailTextButton
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat
import com.mobile.chito_paisa.utils.Utils
import com.mobile.chito_paisa.abstractclasses.ApiResponse

import java.text.DecimalFormat

import moc.spn.sbil.lellaw.gov.GovViewModel
import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiry
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class ElectricityDetailFragment : DetailBaseFragment() {
    companion object {
        var ARG_NEA_DATA = "ARG_NEA_DATA"
        val ARG_TOTAL = "ARG_TOTAL"
        val ARG_PRODUCT_DATA: String = "ARG_PRODUCT_DATA"
        val SHOW_CASHBACK = "SHOW_CASHBACK"
        val CASHBACK_ITEM = "CASHBACK_ITEM"
    }

    /**
     * Set only in onAttach, and only when the host is a UtilityActivity; with any other host, the
     * first read throws UninitializedPropertyAccessException.
     */
    lateinit var baseActivity: UtilityActivity
    lateinit var govViewModel: GovViewModel
    lateinit var checkBox: CheckBox
    lateinit var amountInput: AmountTextFormView
    lateinit var billDetailView: BillDetailsView

    /**
     * Filled from ARG_NEA_DATA in onCreate; most methods below unwrap it with !!, so the fragment
     * needs this argument.
     */
    var NEA_DETAIL: NeaBillEnquiry.Data? = null
    private var selectedService: Services.Data? = null
    var showCashBack = true
    var cashBackItemList = ArrayList<NameValue>()

    val billList = ArrayList<CompleteModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            this.baseActivity = context
        }
        // Checks the hosting activity as well as the context, so baseActivity is set from
        // whichever of the two is a UtilityActivity.
        if (activity is UtilityActivity) {
            this.baseActivity = activity as UtilityActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            selectedService = requireArguments().getParcelable(ARG_PRODUCT_DATA)
            NEA_DETAIL = requireArguments().getParcelable(ARG_NEA_DATA)
            showCashBack = requireArguments().getBoolean(SHOW_CASHBACK, true)
            // When CASHBACK_ITEM is missing, cashBackItemList keeps its empty default rather than
            // becoming null.
            if (requireArguments().getParcelableArrayList<NameValue>(CASHBACK_ITEM) != null) {
                cashBackItemList =
                    requireArguments().getParcelableArrayList(CASHBACK_ITEM)!!
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // createNeaView must run before the amountInput lines below, because it is what creates
        // amountInput and checkBox.
        govViewModel =
            ModelProvider.get(this, GovViewModel::class.java)
        createNeaView()
        // The first cash-back figure uses the full total due; delayedApiCall then recomputes it
        // from whatever amount the user types.
        setCashBack(NEA_DETAIL!!.TotalDueAmount, selectedService!!)
        amountInput.delayedApiCall = {
            setCashBack(amountInput.getValue(), selectedService!!)
        }
    }

    override fun handleFormSubmit() {
        /*amount must not be less than the TotalDueAmount*/
        var amntNumber = amountInput.getValue().let { amount ->
            amount
        }.let {
            // Strips every character except digits and dots before parsing, so a field showing
            // 1,250.50 becomes 1250.50 and then 1250.5.
            Regex("[^\\d.]").replace(it, "").toDouble()
        }
        // The fraction is kept, so an entered 999.99 counts as 999.99 against the total due.
        if (amntNumber < NEA_DETAIL?.TotalDueAmount!!.toDouble()) {
            Toast.makeText(
                baseActivity,
                "Amount should be more than Total Due Amount",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The payment starts only after the confirm dialog returns a PIN, which goes to
        // applyServiceCharge and then doTransaction.
        PaymentManager.showConfirmDialog(baseActivity,"", object : BottomSheetDialog.OnPinReceiver {
            override fun onReceived(pin: String?) {
                applyServiceCharge(pin!!)
            }
        })

    }

    override fun setTitle(): String {
        return "Nepal Electricity Authority"
    }

    /**
     * Gives the header rows of the detail screen in this order: name, SC number, consumer id,
     * counter and total due.
     */
    override fun setDetail(): ArrayList<CompleteModel> {
        var modelList = java.util.ArrayList<CompleteModel>()
        val session = UserSession(baseActivity)
        val customerId = session.userName
        val customerMobileNo = session.mobileNo
        modelList.add(CompleteModel("Full Name", NEA_DETAIL!!.CustomerName))
        modelList.add(CompleteModel("Sc No.", NEA_DETAIL!!.SCNo))
        modelList.add(CompleteModel("Consumer Id", NEA_DETAIL!!.ConsumerId))
        modelList.add(CompleteModel("Counter", NEA_DETAIL!!.Office))
        modelList.add(
            CompleteModel(
                "Total Due Amount",
                NEA_DETAIL!!.TotalDueAmount.currencyFormat()
            )
        )

        return modelList
    }

    private fun beautifyDecimal(value: String): String {
        // With this pattern, trailing zeros are dropped and at most two fraction digits are kept,
        // so "1200.50" gives "1200.5", "1200.00" gives "1200", and "1200.456" gives "1200.46". The
        // decimal separator follows the default locale.
        val df = DecimalFormat("#####.##")
        return value.toFloat().let { df.format(it) }.toString()
    }

    private fun createNeaView() {
        val linerLayoutParam =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // Left margin of 8dp and top margin of 16dp; the right and bottom margins stay at zero.
        linerLayoutParam.setMargins(Utils.dpToPx(8), Utils.dpToPx(16), 0, 0)
        amountInput = AmountTextFormView(requireContext()).apply {
            setRequired(true)
            layoutParams = linerLayoutParam
            setHint("Amount")
        }
        // checkBoxView assigns the checkBox field, so it must be called before checkBox is used
        // below. Adding the checkbox first also places it above the amount field.
        formHolderLayout.addView(checkBoxView())
        formHolderLayout.addView(amountInput)
        // The amount starts at the total due and stays locked until "Pay Advance" is ticked.
        amountInput.setValue(Utils.currencyFormatDecimal(NEA_DETAIL!!.TotalDueAmount))
        amountInput.setEnabled(false)
        checkBox.setChecked(false)
        amountInput.createBillDetailTextButton {
            onBillDetailBtnClicked()
        }
        checkBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                amountInput.setEnabled(true)
            } else {
                // Unticking puts back the total due, so any advance amount typed meanwhile is
                // thrown away.
                amountInput.setValue(Utils.currencyFormatDecimal(NEA_DETAIL!!.TotalDueAmount))
                amountInput.setEnabled(false)
            }
        }
    }

    private fun onBillDetailBtnClicked() {
        // Removes the bill table from the previous click, so repeated taps do not stack copies in
        // subFormHolderLayout.
        if (::billDetailView.isInitialized) {
            subFormHolderLayout.removeView(billDetailView)
        }
        // This local list hides the billList field, which stays untouched here.
        val billList = ArrayList<Bill>()
        val payAbelAmount = ArrayList<String>()
        val headerList = ArrayList<Bill>()
        headerList.add(Bill("Bill Date", "Bill Amount", "Due Date", "", ""))
        for (item in NEA_DETAIL!!.BillDetail) {
            // The first letter of Status picks the display. "r" gives a green (R) tag with the
            // last six characters of Status, and "f" gives a red (R) tag with the last four. "n"
            // gives the plain amount, and any other status gives an empty cell.
            val billAmount = if (item.Status.take(1).equals("r", true)) {
                "" + item.BillAmount.currencyFormat() + "<font color='#4CAF50'> (R)  " + item.Status.takeLast(
                    6
                ) + "</font>"
            } else if (item.Status.take(1).equals("f", true)) {
                "" + item.BillAmount.currencyFormat() + "<font color='#FF0000'> (R)  " + item.Status.takeLast(
                    4
                ) + "</font>"
            } else if (item.Status.take(1).equals("n", true)) {
                "" + item.BillAmount.currencyFormat()
            } else {
                ""
            }
            // payAbelAmount is filled in step with billList, one entry per bill, so index i of
            // each list refers to the same bill.
            payAbelAmount.add(beautifyDecimal(item.PayableAmount))
            billList.add(Bill(item.BillDate, billAmount, item.DueBillOf, "", ""))
        }

        // The close listener only hides the view. The next button click removes it and builds a
        // fresh one.
        billDetailView = BillDetailsView(
            baseActivity, billList, headerList, 3, payAbelAmount, true, listener = {
                billDetailView.visibility = View.GONE
            }
        )
        subFormHolderLayout.addView(billDetailView)
    }

    /*to display checkbox*/
    private fun checkBoxView(): CheckBox {
        checkBox = CheckBox(context)
        val checkBoxParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
        checkBox.textSize = 12f
        checkBox.textAlignment = View.TEXT_ALIGNMENT_CENTER
        checkBox.typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_regular)
        checkBox.text = "Pay Advance"
        checkBox.layoutParams = checkBoxParams
        return checkBox
    }

    fun applyServiceCharge(pin: String) {
        // The service charge comes from cashBackView, the view that setCashBack keeps up to date
        // as the amount changes.
        doTransaction(pin, cashBackView.serviceCharge1)
    }

    private fun doTransaction(pin: String, serviceCharge: String) {
        showProgress()
        // Sends the amount as the field shows it, formatting included, unlike the parsed number
        // checked in handleFormSubmit. The two empty strings fill the trailing parameters.
        govViewModel.neaPayment(
            NEA_DETAIL?.SCNo!!,
            selectedService!!,
            NEA_DETAIL?.OfficeCode!!,
            NEA_DETAIL?.ConsumerId!!,
            amountInput.getValue(),
            serviceCharge,
            pin, "", "",
            object : ApiResponse<Transaction>(requireContext()) {
                override fun onSuccess(data: Transaction) {
                    dismissProgress()
                    // A reply can arrive without error and still be refused. Only isSuccessful
                    // decides whether the stored balance is updated and the receipt is shown.
                    if (data.isSuccessful) {
                        val session = UserSession(activity)
                        // Stores the available balance returned by the server in the session.
                        session.setUserBalance(data.data!!.available_balance)
                        navigateToSuccess(
                            NEA_DETAIL?.SCNo!!,
                            NEA_DETAIL?.ConsumerId!!,
                            data.data!!.transaction_id, data.data!!.transaction_date,
                            data.data!!.download_url
                        )
                    } else {
                        // A refused payment shows the server's message and leaves the form as it
                        // is, so the user can try again.
                        showAlert(data.message)
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    // Network or parsing failures show the throwable's localized message in the
                    // same alert used for refused payments.
                    showAlert(throwable.localizedMessage)
                }
            })
    }

    fun navigateToSuccess(
        scNumber: String,
        consumerId: String,
        transactionId: String,
        transactionDateTime: String?,
        downloadUrl:String
    ) {
        // The amount is read again from amountInput, so the receipt shows the value in the field
        // when the payment reply arrives.
        val successFragment =
            SuccessTransactionFragment.newInstanceTransaction(
                "TRANSACTION", "Success",
                "Your Payment is successful",
                amountInput.getValue(),
                downloadUrl,
                generateFinalBillList(
                    scNumber, amountInput.getValue(),
                    consumerId, transactionId,
                    transactionDateTime
                )
            )
        successFragment.show(childFragmentManager, "teatew")
    }

    private fun generateFinalBillList(
        scNumber: String,
        amount: String,
        consumerId: String,
        transactionId: String,
        transactionDateTime: String?
    ): ArrayList<CompleteModel> {
        val session = UserSession(baseActivity)

        // Receipt rows, in the order they are shown by SuccessTransactionFragment.
        val finalProductList = ArrayList<CompleteModel>()
        finalProductList.add(CompleteModel("Transaction Id", transactionId))
        finalProductList.add(
            CompleteModel(
                "Date & Time",
                DateUtils.convertLongToDateTimeFormat(
                    transactionDateTime ?: System.currentTimeMillis().toString()
                )
            )
        )
        finalProductList.add(CompleteModel("Status", "Success"))
        finalProductList.add(
            CompleteModel(
                "Service",
                selectedService?.product_label
            )
        )
        finalProductList.add(CompleteModel("Payment Source", "Mobile"))
        finalProductList.add(CompleteModel("Subscriber no.", scNumber))
        finalProductList.add(CompleteModel("Customer Name", NEA_DETAIL?.CustomerName!!))
        finalProductList.add(CompleteModel("Consumer Id", consumerId))
        finalProductList.add(CompleteModel("Amount", amount.currencyFormat()))
        // Cash Back
        val cashBackAmount = getCashBack()
        // The cash back, service charge and discount rows appear only when their values are
        // present, so a payment without them has a shorter receipt.
        if (cashBackAmount.isNotEmpty()) {
            finalProductList.add(
                CompleteModel(
                    "Cash Back", cashBackAmount.currencyFormat()
                )
            )
        }

        //Service Charge If Any
        val serviceCharge = getServiceCharge()
        // Only the exact string "0" is left out; a value such as "0.00" still adds a row.
        if (serviceCharge.isNotEmpty() && serviceCharge != "0") {
            finalProductList.add(
                CompleteModel("Service Charge", serviceCharge.currencyFormat())
            )
        }
        // Discount
        val discountAmount = getDiscountAmount()
        if (discountAmount.isNotEmpty()) {
            finalProductList.add(
                CompleteModel(
                    "Discount", discountAmount.currencyFormat()
                )
            )
        }
        finalProductList.add(
            CompleteModel(
                "Remarks",
                selectedService?.product_label + " - Bill payment successful for ${
                    (
                        amount
                    ).currencyFormat()
                }"
            )
        )

        return finalProductList
    }
}
