/*
 * Shows the result of a water bill enquiry for one of two water services, takes a payment amount
 * and pays after the user confirms with a PIN. onCreate reads the enquiry data, the selected
 * service and the due amount from the arguments. setDetail, the bill-detail panel and
 * handlePayment each cast the stored enquiry object to the data type that matches the service's
 * product id, so the object and the id must agree. onViewCreated creates the view model and the
 * amount field, and both must exist before a submit. A successful payment builds a receipt list
 * and shows it in a success dialog.
 */
package com.mobile.chito_paisa.services.utility.water

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.BillDetailsView
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.customview.billdetail.model.Bill
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.services.utility.internet.createBillDetailTextButton
import com.mobile.chito_paisa.services.utility.internet.createDirectPaymentView
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat
import com.mobile.chito_paisa.abstractclasses.ApiResponse

import java.text.DecimalFormat

import moc.spn.sbil.lellaw.gov.GovViewModel
import moc.spn.sbil.lellaw.gov.model.NWSCBillEnquiry
import moc.spn.sbil.lellaw.gov.model.UpabhoktaSamitiBillEnquiry
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class WaterDetailFragment : DetailBaseFragment() {

    /**
     * Stays null if the argument is absent. Then no when branch matches: setDetail returns an
     * empty list, submit skips validation, no payment is started and setTitle throws.
     */
    private var selectedService: Services.Data? = null
    /**
     * Typed Any because it holds either UpabhoktaSamitiBillEnquiry.Data or NWSCBillEnquiry.Data.
     * Reading it before onCreate has set it throws UninitializedPropertyAccessException.
     */
    private lateinit var waterBillEnquireData: Any
    /**
     * Kept as a string. It prefills the amount field, feeds setCashBack and is parsed with toFloat
     * during validation.
     */
    var waterDueAmount = "0.0"

    lateinit var amountInput: AmountTextFormView
    lateinit var baseActivity: UtilityActivity
    lateinit var govViewModel: GovViewModel
    lateinit var billDetailView: BillDetailsView

    /**
     * Both the context and the host activity are checked. When both are UtilityActivity, the
     * second assignment wins. If neither is, baseActivity stays uninitialized and its first use
     * throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        (context as? UtilityActivity)?.let {
            baseActivity = it
        }

        (activity as? UtilityActivity)?.let {
            baseActivity = it
        }
    }

    /**
     * Each !! throws NullPointerException when its key is missing. If arguments is null, nothing
     * is set and the first read of waterBillEnquireData throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            waterBillEnquireData = it.getParcelable<Parcelable>(ARG_WATER_BILL_DATA)!!
            selectedService = it.getParcelable(ARG_PRODUCT_DATA)
            waterDueAmount = it.getString(ARG_DUE_AMOUNT)!!
        }
    }

    /**
     * Rows appear in the order added. Only the due amount goes through currencyFormat; the other
     * values are shown as received.
     */
    override fun setDetail(): ArrayList<CompleteModel> {
        val session = UserSession(baseActivity)
        val partialList: ArrayList<CompleteModel> = ArrayList()

        // "76" is the Upabhokta Samiti water service, "34" is NWSC
        when (selectedService?.product_id) {
            "76" -> {
                val waterBillData = waterBillEnquireData as UpabhoktaSamitiBillEnquiry.Data
                partialList.add(CompleteModel("Customer ID", waterBillData.CustomerId))
                partialList.add(CompleteModel("Customer Name", waterBillData.CustomerName))
                partialList.add(CompleteModel("Address", waterBillData.CustomerAddress))
                partialList.add(CompleteModel("Office", waterBillData.Office))
                partialList.add(CompleteModel("Total Due Amount", waterBillData.TotalDueAmount.currencyFormat()))
            }
            "34" -> {
                val waterBillData = waterBillEnquireData as NWSCBillEnquiry.Data
                partialList.add(CompleteModel("Customer ID", waterBillData.CustomerId))
                partialList.add(CompleteModel("Customer Name", waterBillData.CustomerName))
                partialList.add(CompleteModel("Area", waterBillData.Area))
                partialList.add(CompleteModel("Office", waterBillData.Office))
                partialList.add(CompleteModel("Total Due Amount", waterBillData.TotalDueAmount.currencyFormat()))
            }
        }


        return partialList
    }

    override fun handleFormSubmit() {
        when(selectedService?.product_id) {
            "76" -> {
                // A blank amount skips this check and goes straight to confirmation. Example: due
                // "500.0" and input "450" gives 450 < 500, so the alert shows and submit stops.
                // Input "500" passes. Non-numeric input makes toFloat throw NumberFormatException.
                if (!amountInput.value.isNullOrBlank() && amountInput.value.toFloat() < waterDueAmount.toFloat()) {
                    showAlert("Amount should be greater than payable amount.")
                    return
                }
            }
            "34" -> {
                if (!amountInput.value.isNullOrBlank() && amountInput.value.toFloat() < waterDueAmount.toFloat()) {
                    showAlert("Amount should be greater than payable amount.")
                    return
                }
            }

        }


        // The payment starts only from this PIN callback. A null PIN throws at the !!.
        PaymentManager.showConfirmDialog(baseActivity, "", object : BottomSheetDialog.OnPinReceiver {
            override fun onReceived(pin: String?) {
                handlePayment(pin!!)
            }
        })
    }

    /**
     * The cast must match the product id, otherwise ClassCastException is thrown before any
     * network call.
     */
    private fun handlePayment(pin: String) {
        when (selectedService?.product_id) {
            "76" -> {
                doUSBWaterPayment(pin, waterBillEnquireData as UpabhoktaSamitiBillEnquiry.Data)
            }
            "34" -> {
                doNWSCPayment(pin, waterBillEnquireData as NWSCBillEnquiry.Data)
            }
        }

    }

    override fun setTitle(): String {
        // Throws if the service or its label is null.
        return selectedService?.product_label!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is only created here, so the payment methods must not run before the view
        // exists.
        govViewModel = ModelProvider.get(this, GovViewModel::class.java)
        createBillDetailTextButtonView()
    }

    /**
     * Order matters. The amount field is added to formHolderLayout first, then setCashBack runs
     * with the due amount, then the bill-detail button is attached to the same field.
     */
    private fun createBillDetailTextButtonView() {
        amountInput = AmountTextFormView(baseActivity)
        amountInput.createDirectPaymentView(waterDueAmount)
        formHolderLayout.addView(amountInput)

        setCashBack(waterDueAmount, selectedService!!)

        amountInput.createBillDetailTextButton { onBillDetailButtonClicked() }
    }

    /**
     * Each click rebuilds the panel. Any earlier panel is removed first, so subFormHolderLayout
     * never holds two. The close callback only hides the panel; the next click removes it and adds
     * a fresh one. The "76" branch produces one row and one sub-header total. The "34" branch adds
     * one row and one payable amount for each bill entry.
     */
    private fun onBillDetailButtonClicked() {
        val billDetailList = ArrayList<Bill>()
        val billDetailHeaderList = ArrayList<Bill>()

        val subHeader = ArrayList<String>()



        when (selectedService!!.product_id) {
            "76" -> {
                val data = waterBillEnquireData as UpabhoktaSamitiBillEnquiry.Data
                if (this::billDetailView.isInitialized) {
                    subFormHolderLayout.removeView(billDetailView)
                }
                billDetailHeaderList.add(Bill("Previous Dues","Current Month Dues","Current Month Fine","Current Month Discount", ""))

                billDetailList.add(Bill(data.BillDetail.PreviousDues, data.BillDetail.CurrentMonthDues, data.BillDetail.CurrentMonthFine, data.BillDetail.CurrentMonthDiscount, ""))

                // beautifyDecimal parses with toFloat, so a non-numeric total throws here.
                subHeader.add(data.BillDetail.TotalDues.beautifyDecimal())
            }
            "34" -> {
                val data = waterBillEnquireData as NWSCBillEnquiry.Data
                if (this::billDetailView.isInitialized) {
                    subFormHolderLayout.removeView(billDetailView)
                }

                billDetailHeaderList.add(Bill("Bill From", "Bill Amount", "Discount","Fine", ""))

                data.BillDetail.forEach {
                    billDetailList.add(Bill(it.BillFrom, it.BillAmount.currencyFormat(), it.DiscountAmount.currencyFormat(), it.FineAmount.currencyFormat(), ""))
                    subHeader.add(it.PayableAmount.beautifyDecimal())
                }
            }
        }

        billDetailView = BillDetailsView(baseActivity, billDetailList, billDetailHeaderList,4, subHeader, true) {
            billDetailView.visibility = View.GONE
        }

        subFormHolderLayout.addView(billDetailView)
    }

    /**
     * Progress is shown before the call and dismissed on every outcome: success, a failed response
     * or an error. The service charge comes from cashBackView at call time, and the amount is the
     * raw text of amountInput.
     */
    private fun doNWSCPayment(pin: String?, nwscBillData: NWSCBillEnquiry.Data) {
        showProgress()

        govViewModel.doNWSCBillPayment(
            selectedService?.product_id!!,
            nwscBillData.CustomerId,
            amountInput.value,
            "",
            nwscBillData.OfficeCode,
            cashBackView.serviceCharge1,
            pin!!,
            object: ApiResponse<Transaction>(requireContext()) {
                // Only a response flagged isSuccessful leads to the receipt. A null data payload
                // then throws at data.data!!. The amount on the receipt is read again from
                // amountInput when the response arrives.
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful) {
                        dismissProgress()
                        navigateToSuccess(
                            data.data!!.transaction_id,
                            amountInput.value,
                            nwscBillData.CustomerId,
                            nwscBillData.CustomerName,
                            nwscBillData.Office,
                            data.data!!.download_url,
                            data.data!!.transaction_date
                        )
                    } else {
                        dismissProgress()
                        showAlert(data.message)
                    }
                }

                // The throwable's message may be null, and it is passed to showAlert unchanged.
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.message)
                }

            }
        )
    }

    /**
     * Same flow as doNWSCPayment, but it uses the Upabhokta Samiti data type and view model
     * method.
     */
    private fun doUSBWaterPayment(pin: String?, upabhoktaSamitiBillData: UpabhoktaSamitiBillEnquiry.Data) {
        showProgress()

        govViewModel.doUpabhoktaSamitiPayment(
            selectedService?.product_id!!,
            upabhoktaSamitiBillData.CustomerId,
            amountInput.value,
            "",
            upabhoktaSamitiBillData.OfficeCode,
            cashBackView.serviceCharge1,
            pin!!,
            object: ApiResponse<Transaction>(requireContext()) {
                override fun onSuccess(data: Transaction) {
                    if (data.isSuccessful) {
                        dismissProgress()
                        navigateToSuccess(
                            data.data!!.transaction_id,
                            amountInput.value,
                            upabhoktaSamitiBillData.CustomerId,
                            upabhoktaSamitiBillData.CustomerName,
                            upabhoktaSamitiBillData.Office,
                            data.data!!.download_url,
                            data.data!!.transaction_date
                        )
                    } else {
                        dismissProgress()
                        showAlert(data.message)
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.message)
                }

            }
        )
    }

    /**
     * Builds the receipt rows and shows SuccessTransactionFragment as a dialog through
     * childFragmentManager, so the dialog belongs to this fragment.
     */
    fun navigateToSuccess(
        transactionId: String,
        amount: String,
        customerId: String,
        customerName: String,
        office: String,
        downloadUrl: String,
        transactionDateTime: String?
    ) {
        val successFragment = SuccessTransactionFragment.newInstanceTransaction(
            "TRANSACTION",
            "Success",
            "Your Payment is successful",
            amount,
            downloadUrl,
            generateFinalBillList(transactionId, transactionDateTime, amount, customerId, customerName, office)
        )
        successFragment.show(childFragmentManager, "teatew")
    }

    /**
     * A null transactionDateTime falls back to the current time in milliseconds, as a string,
     * before formatting. Cash back and discount rows appear only when their values are non-empty.
     * The service charge row is also skipped when the value is exactly "0", so a value like "0.00"
     * would still show. Remarks always comes last.
     */
    private fun generateFinalBillList(transactionId: String, transactionDateTime: String?, amount: String, customerId: String, customerName: String, office: String): ArrayList<CompleteModel> {
        val session = UserSession(baseActivity)

        return ArrayList<CompleteModel>().apply {
            this.add(CompleteModel("Transaction Id", transactionId))
            this.add(CompleteModel("Date & Time",
                if (transactionDateTime == null) DateUtils.convertLongToDateTimeFormat(System.currentTimeMillis().toString())
                else DateUtils.convertLongToDateTimeFormat(transactionDateTime)))
            this.add(CompleteModel("Status", "Success"))
            this.add(CompleteModel("Service", selectedService?.product_label))
            this.add(CompleteModel("Payment Source", "Mobile"))
            this.add(CompleteModel("Customer ID", customerId))
            this.add(CompleteModel("Customer Name", customerName))
            this.add(CompleteModel("Office", office))
            this.add(CompleteModel("Amount", amount.currencyFormat()))
            if (getCashBack().isNotEmpty()) {
                this.add(CompleteModel("Cash Back", getCashBack().currencyFormat()))
            }
            if (getServiceCharge().isNotEmpty() && getServiceCharge() != "0") {
                this.add(CompleteModel("Service Charge", getServiceCharge().currencyFormat()))
            }
            if (getDiscountAmount().isNotEmpty()) {
                this.add(CompleteModel("Discount", getDiscountAmount().currencyFormat()))
            }

            this.add(CompleteModel("Remarks",  "${selectedService?.product_label} - Bill payment successful for ${amount.currencyFormat()}"))
        }
    }

    /**
     * Parses as Float, so only about seven significant digits survive. The pattern has no grouping
     * separator and at most two decimals. Example: "1200.00" becomes "1200" and "99.5" stays
     * "99.5".
     */
    private fun String.beautifyDecimal(): String {
        val decFormat = DecimalFormat("#####.##")
        return decFormat.format(this.toFloat())
    }

    companion object {
        /**
         * Callers must put the fragment's arguments under these keys; onCreate reads them with the
         * same names.
         */
        var ARG_WATER_BILL_DATA = "ARG_WATER_BILL_DATA"
        val ARG_PRODUCT_DATA = "ARG_PRODUCT_DATA"
        val ARG_DUE_AMOUNT = "ARG_DUE_AMOUNT"
    }
}
