/*
 * Shows the result of an electricity bill enquiry and collects the amount to pay. newInstance
 * packs the enquiry and product into the arguments, and onCreate reads them back into NEA_DETAIL
 * and PRODUCT. onViewCreated then builds a Pay Advance checkbox, a read-only amount field
 * prefilled with the total due, and a link that renders the per-bill table. The overridden set*
 * methods supply the title, logo, total and detail rows to DetailsBaseFragment. handleFormSubmit
 * asks for a PIN through a confirm dialog. doTransaction sends the payment through GovViewModel
 * and, on success, stores the new balance and opens a receipt built by getBillList.
 */
package com.mobile.chito_paisa.services.service.nea

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.BillDetailsView
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DetailsBaseFragment
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.billdetail.model.Bill
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.Utils
import com.mobile.chito_paisa.utils.currencyFormat

import java.text.DecimalFormat
import java.util.ArrayList

import moc.spn.sbil.lellaw.gov.GovViewModel
import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiry
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

/**
 * newInstance writes under these keys and onCreate reads from them, so each Parcelable must use
 * the same key on both sides or the lookup returns null.
 */
private const val ARG_DATA_OBJECT = "INTENT_PRODUCT_OBJECT"
private const val ARG_NEA_ENQUIRY_BILL = "NEA_ENQUIRY_BILL"

class ElectricityDetailFragment : DetailsBaseFragment() {
    /**
     * These are dereferenced with !! throughout, so the fragment has to be created through
     * newInstance with both values present.
     */
    private var NEA_DETAIL: NeaBillEnquiry.Data? = null
    private var PRODUCT: Services.Data? = null
    lateinit var billDetailView: BillDetailsView
    lateinit var amountInput: EditTextFormView
    lateinit var govViewModel: GovViewModel
    private lateinit var baseActivity: SessionActivity
    /**
     * checkBoxView assigns this lateinit field, so reading it before onViewCreated has run throws.
     */
    lateinit var checkBox: CheckBox
    var showMyPayment = true

    private val TAG = "ElectricityDetailsFragm"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            NEA_DETAIL = it.getParcelable(ARG_NEA_ENQUIRY_BILL)
            PRODUCT = it.getParcelable(ARG_DATA_OBJECT)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host SessionActivity is taken from the context or, failing that, from the host
        // activity. handleFormSubmit needs it, so the fragment must be attached to a
        // SessionActivity.
        if (context is SessionActivity) {
            baseActivity = context
        }
        if (activity is SessionActivity)
            baseActivity = activity as SessionActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is obtained here rather than in onCreate, so doTransaction can only run
        // once the view exists.
        govViewModel = ModelProvider.get(this, GovViewModel::class.java)

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Utils.dpToPx converts the margins to pixels: 8dp on the left and 16dp on the top.
        params.setMargins(Utils.dpToPx(8), Utils.dpToPx(16), 0, 0)


        amountInput = EditTextFormView(requireContext())

        amountInput.setRequired(true)
        amountInput.layoutParams = params
        amountInput.hint = "Amount"

        // checkBoxView creates and assigns checkBox, so this call has to come before the later
        // isChecked and listener setup.
        formHolderLayout.addView(checkBoxView())
        formHolderLayout.addView(amountInput)
        // The field is prefilled with the formatted total due and starts disabled, so the payable
        // amount stays at the total unless Pay Advance is ticked.
        amountInput.value = Utils.currencyFormatDecimal(NEA_DETAIL!!.TotalDueAmount)

        amountInput.isEnabled = false
        checkBox.isChecked = false

        val viewOnRight = TextView(requireContext())
        viewOnRight.textSize = 12f
        viewOnRight.text = "Bill Details"
        viewOnRight.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        viewOnRight.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_primary))

        amountInput.addViewOnRight(viewOnRight)

        viewOnRight.setOnClickListener {
            // Each tap clears the previous table first, so repeated taps rebuild the table rather
            // than stacking copies.
            subFormHolderLayout.removeAllViews()

            val billHeader = ArrayList<Bill>()
            val billDetail = ArrayList<String>()

            val billHead = ArrayList<Bill>()

            // The header is a single row of three captions, padded with two empty strings to fit
            // the same five-field Bill used for the data rows.
            billHead.add(Bill("Bill Date", "Bill Amount", "Due Date", "", ""))

            NEA_DETAIL!!.BillDetail.forEach {
                var STATUS = ""

                // The first letter of Status picks the amount cell. R appends a coloured suffix
                // with the last six characters of Status, F appends one with the last four, N
                // shows the plain formatted amount, and any other letter leaves the cell empty.
                if (it.Status.take(1).equals("R", true)) {
                    // show R
                    STATUS =
                        "${it.BillAmount.currencyFormat()}<font color='#4CAF50'> (R)  ${it.Status.takeLast(6)}</font>"
                } else if (it.Status.take(1).equals("F", true)) {
                    STATUS =
                        "${it.BillAmount.currencyFormat()}<font color='#FF0000'> (R)  ${it.Status.takeLast(4)}</font>"

                } else if (it.Status.take(1).equals("N", true)) {
                    // show number
                    STATUS = "" + it.BillAmount.currencyFormat()
                }

                // Payable amounts go into a parallel list, one entry per bill, in the same order
                // as billHeader.
                billDetail.add(beautifyDecimal(it.PayableAmount))

                billHeader.add(Bill(it.BillDate, STATUS, it.DueBillOf, "", ""))
            }

            billDetailView = BillDetailsView(
                requireContext(),
                billHeader,
                billHead,
                3,
                billDetail,
                true
            ) {
                // BillDetailsView calls this lambda, which hides the table without removing it
                // from subFormHolderLayout.
                billDetailView.visibility = View.GONE
            }

            subFormHolderLayout.addView(billDetailView)
        }

        // Unticking restores the total due before disabling the field, so any advance amount typed
        // while the box was ticked is discarded.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                amountInput.isEnabled = true
            } else {
                amountInput.value = Utils.currencyFormatDecimal(NEA_DETAIL!!.TotalDueAmount)
                amountInput.isEnabled = false
            }
        }

    }

    /**
     * The total due passes through beautifyDecimal, so "1500.00" is returned as "1500".
     */
    override fun setAmountTotal() = beautifyDecimal(NEA_DETAIL!!.TotalDueAmount)

    private fun checkBoxView(): CheckBox {
        // Each call creates a new CheckBox and replaces the field, so it should run once per view
        // creation.
        checkBox = CheckBox(context)
        val paramsCheckbox = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        checkBox.textSize = 12f
        checkBox.textAlignment = View.TEXT_ALIGNMENT_CENTER
        checkBox.text = "Pay Advance"
        checkBox.typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_bold)
        checkBox.layoutParams = paramsCheckbox
        return checkBox
    }


    /**
     * A new, empty list is returned on every call, so this fragment supplies no due items.
     */
    override fun setDueItems(): ArrayList<NeaBillEnquiry.BillDetail> {
        val billDetailsModel = ArrayList<NeaBillEnquiry.BillDetail>()
        billDetailsModel.clear()
        return billDetailsModel
    }

    override fun setPageTitle(): String {
        return "Electricity Details"
    }

    override fun setProductImage(): String {
        return PRODUCT!!.product_logo
    }

    /**
     * These detail rows are read straight from the enquiry, and each access throws if NEA_DETAIL
     * is null.
     */
    override fun setBillDetails(): ArrayList<CompleteModel> {
        val billDetailsModel = ArrayList<CompleteModel>()
        billDetailsModel.add(CompleteModel("Full Name", NEA_DETAIL!!.CustomerName))
        billDetailsModel.add(CompleteModel("Sc No.", NEA_DETAIL!!.SCNo))
        billDetailsModel.add(CompleteModel("Consumer Id", NEA_DETAIL!!.ConsumerId))
        billDetailsModel.add(CompleteModel("Counter", NEA_DETAIL!!.Office))
        return billDetailsModel
    }

    fun beautifyDecimal(value: String): String {
        // The string is parsed as a Float and formatted with at most two decimals and no trailing
        // zeros. For example, "250.00" becomes "250" and "99.456" becomes "99.46" under
        // DecimalFormat's default HALF_EVEN rounding. Non-numeric input throws
        // NumberFormatException, and the decimal separator follows the default locale.
        return DecimalFormat("#####.##").format(value.toFloat()).toString()
    }


    override fun handleFormSubmit(calculatedAmount: String) {
        amountInput.value
        // The dialog shows the amount passed in by the caller. The entered PIN is forwarded with
        // !!, so a null PIN throws.
        PaymentManager.showConfirmDialog(
            baseActivity,
            calculatedAmount,
            object : BottomSheetDialog.OnPinReceiver {
                override fun onReceived(pin: String?) {
                    applyServiceCharge(pin!!)
                }
            })
    }

    fun applyServiceCharge(pin: String) {
    }

    fun doTransaction(pin: String, serviceCharge: String) {
        // The payment sends the SC number, product, office code, consumer id and the current
        // amountInput.value. The two empty strings are passed through unchanged.
        govViewModel.neaPayment(
            NEA_DETAIL?.SCNo!!,
            PRODUCT!!,
            NEA_DETAIL?.OfficeCode!!,
            NEA_DETAIL?.ConsumerId!!,
            amountInput.value,
            serviceCharge,
            pin,
            "",
            "",
            object : ApiResponse<Transaction>(requireContext()) {
                override fun onSuccess(data: Transaction) {
                    // The balance update and the receipt happen only when isSuccessful is true.
                    // Otherwise the server's message is shown as an alert.
                    if (data.isSuccessful) {
                        (UserSession(activity)).setUserBalance(data.data!!.available_balance)

                        navigateToSuccess(
                            NEA_DETAIL?.SCNo!!,
                            NEA_DETAIL?.ConsumerId!!,
                            data.data!!.transaction_id,
                            data.data!!.download_url
                        )
                    } else {
                        showAlert(data.message)
                    }
                }

                override fun onError(p0: Throwable) {
                    showAlert(p0.localizedMessage)
                }
            })
    }

    fun navigateToSuccess(
        scnumber: String,
        consumerId: String,
        transactionId: String,
        downloadUrl: String
    ) {
        // The receipt reads amountInput.value for both its headline amount and its Amount row, so
        // both reflect the field's content when the response arrives.
        SuccessTransactionFragment.newInstanceTransaction(
            "TRANSACTION",
            "Success",
            "Your Payment is successful", amountInput.value, downloadUrl,
            getBillList(scnumber, amountInput.value, consumerId, transactionId)
        ).show(childFragmentManager, "teatew")
    }

    fun getBillList(
        scnumber: String,
        amount: String, consumerId: String, transactionId: String
    ): ArrayList<CompleteModel> {
        // The receipt rows are built in display order, and the customer name is taken from
        // NEA_DETAIL rather than from a parameter.
        val billDetailModel = ArrayList<CompleteModel>()
        billDetailModel.add(CompleteModel("Transaction Id", transactionId))
        billDetailModel.add(CompleteModel("Sc No", scnumber))
        billDetailModel.add(CompleteModel("Customer Name", NEA_DETAIL?.CustomerName!!))
        billDetailModel.add(CompleteModel("Consumer Id", consumerId))
        billDetailModel.add(CompleteModel("Amount", amount))
        return billDetailModel
    }

    companion object {
        /**
         * Creates a new instance of this fragment for the given bill enquiry and product.
         *
         * @param response bill enquiry details.
         * @param product product details.
         * @return A new instance of fragment ElectricityDetailFragment.
         */
        fun newInstance(response: NeaBillEnquiry.Data, product: Services.Data) =
            ElectricityDetailFragment().apply {
                // Both parcelables go under the keys that onCreate reads, which is how NEA_DETAIL
                // and PRODUCT get populated.
                arguments = Bundle().apply {
                    putParcelable(ARG_NEA_ENQUIRY_BILL, response)
                    putParcelable(ARG_DATA_OBJECT, product)
                }
            }
    }
}
