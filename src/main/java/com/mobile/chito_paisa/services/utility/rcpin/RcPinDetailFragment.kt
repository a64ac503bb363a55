/*
 * Shows the details of a recharge-PIN purchase, takes the user's PIN through a confirmation sheet,
 * submits the payment and then opens a success sheet listing the issued PIN details. Arguments are
 * read in onCreate, the host activity is captured in onAttach and the view model is fetched in
 * onViewCreated, so all three must have run before a submit. The flow is handleFormSubmit, then
 * the confirm dialog, then handlePayment, then navigateToSuccess and generateFinalBillList. The
 * amount string and the selected service are the shared state used at every step.
 */
package com.mobile.chito_paisa.services.utility.rcpin

import android.content.Context
import android.os.Bundle
import android.view.View
import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.services.utility.governmentrevenue.GovernmentRevenueDetailFragment
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat
import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class RcPinDetailFragment : DetailBaseFragment() {

    /**
     * Keys under which callers put this fragment's arguments; onCreate reads ARG_AMOUNT from here.
     */
    companion object {
        var ARG_RC_PIN_DATA = "ARG_RC_PIN_DATA"
        val ARG_PRODUCT_DATA = "ARG_PRODUCT_DATA"
        var ARG_AMOUNT = "ARG_AMOUNT"
        val ARG_PLAN_ID = "ARG_PLAN_ID"
    }

    /**
     * Raw amount string from the arguments. It is used unformatted in the payment call and
     * formatted with currencyFormat wherever it is shown.
     */
    private var amountValue: String = ""
    private var selectedService: Services.Data? = null

    private lateinit var baseActivity: UtilityActivity
    private lateinit var servicesViewModel: ServicesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The double-bang throws when arguments exist but hold no amount, so callers must
            // always supply ARG_AMOUNT.
            amountValue = it.getString(ARG_AMOUNT)!!
            // The service is read under the product key from GovernmentRevenueDetailFragment, so
            // callers must store it under that key.
            selectedService = it.getParcelable(GovernmentRevenueDetailFragment.ARG_PRODUCT_DATA)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // baseActivity is only assigned when the host is a UtilityActivity. Any other host leaves
        // the lateinit unset, and the first access in setDetail or handleFormSubmit throws.
        if (context is UtilityActivity) {
            baseActivity = context
        }
        if (activity is UtilityActivity) {
            baseActivity = (activity as UtilityActivity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        servicesViewModel = ModelProvider.get(this, ServicesViewModel::class.java)
        // Needs a service in the arguments, otherwise the double-bang throws before any detail is
        // shown.
        setCashBack(amountValue, selectedService!!)
    }

    override fun setDetail(): ArrayList<CompleteModel> {
        val userSession = UserSession(baseActivity)
        val data = ArrayList<CompleteModel>()
        // With no service, toString on the null label puts the text "null" in the row.
        data.add(CompleteModel("Service Name", selectedService?.product_label.toString()))
        data.add(CompleteModel("Amount", amountValue.currencyFormat()))
        return data
    }

    override fun handleFormSubmit() {
        // An empty amount stops the submit with an alert and never opens the PIN sheet.
        if (amountValue.isEmpty()) {
            showAlert("Please select amount")
            return
        }

        PaymentManager.showConfirmDialog(
            baseActivity as SessionActivity,
            "",
            object : BottomSheetDialog.OnPinReceiver {
                override fun onReceived(pin: String?) {
                    // The PIN from the sheet is forced non-null, so a null delivery throws here
                    // instead of sending a payment.
                    handlePayment(pin!!)
                }
            },
        )
    }

    override fun setTitle(): String {
        return selectedService!!.product_label + " Details"
    }

    private fun handlePayment(pin: String) {
        // Each branch below dismisses this progress, so any new branch must dismiss it too.
        showProgress()
        servicesViewModel.doRechargePinPayment(
            selectedService!!,
            amountValue,
            pin.toString(),
            link_txn_id = "",
            object : ApiResponse<Transaction>(requireActivity()) {
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.message)
                }

                override fun onSuccess(it: Transaction) {
                    if (it.isSuccessful) {
                        dismissProgress()
                        // The fields are passed by position: extra_1 becomes the PIN, extra_2 the
                        // serial number and extra_3 the expiry date.
                        navigateToSuccess(
                            it.data!!.transaction_id,
                            SuccessTransactionFragment.amount.toString(),
                            it.data!!.extra_1,
                            it.data!!.extra_2,
                            it.data!!.extra_3,
                            it.data!!.download_url,
                            it.data!!.transaction_date,
                        )
                    } else {
                        dismissProgress()
                        showAlert(it.message)
                    }
                }
            },
        )
    }

    /**
     * The success sheet displays amountValue, so the amount parameter passed in here does not
     * affect what is shown.
     */
    fun navigateToSuccess(
        transactionId: String,
        amount: String,
        pinNumber: String,
        serialNumber: String,
        expiryDate: String,
        downloadUrl: String,
        transactionDateTime: String?,
    ) {
        val dialog =
            SuccessTransactionFragment.newInstanceTransaction(
                "TRANSACTION",
                "Success",
                "Your Payment is successful",
                amountValue,
                downloadUrl,
                generateFinalBillList(
                    transactionId,
                    transactionDateTime,
                    amountValue,
                    pinNumber,
                    serialNumber,
                    expiryDate,
                ),
            )
        // The sheet is shown in this fragment's child fragment manager, so its lifetime is tied to
        // this fragment.
        dialog.show(childFragmentManager, "teatew")
    }

    private fun generateFinalBillList(
        transactionId: String,
        transactionDateTime: String?,
        amount: String,
        pinNumber: String,
        serialNumber: String,
        expiryDate: String,
    ): ArrayList<CompleteModel> {
        val userSession = UserSession(baseActivity)
        val rcFinalDetail = ArrayList<CompleteModel>()
        rcFinalDetail.add(CompleteModel("Transaction Id", transactionId))
        rcFinalDetail.add(
            CompleteModel(
                "Date & Time",
                DateUtils.convertLongToDateTimeFormat(transactionDateTime ?: System.currentTimeMillis().toString()),
            ),
        )
        rcFinalDetail.add(CompleteModel("Status", "Success"))
        rcFinalDetail.add(CompleteModel("Service", selectedService?.product_label))
        rcFinalDetail.add(CompleteModel("Payment Source", "Mobile"))
        rcFinalDetail.add(CompleteModel("Recharge Pin", pinNumber))
        rcFinalDetail.add(CompleteModel("Serial Number", serialNumber))
        rcFinalDetail.add(CompleteModel("Expiry Date", expiryDate))
        rcFinalDetail.add(CompleteModel("Amount", amount.currencyFormat()))
        // The optional rows depend on their values. A cash back or discount row is added whenever
        // its string is non-empty. The service charge row also skips "0": "0" adds nothing, while
        // "10" adds a formatted row.
        val cashBack = getCashBack()
        if (cashBack.isNotEmpty()) {
            rcFinalDetail.add(CompleteModel("Cash Back", cashBack.currencyFormat()))
        }
        val serviceCharge = getServiceCharge()
        if (serviceCharge.isNotEmpty() && serviceCharge != "0") {
            rcFinalDetail.add(CompleteModel("Service Charge", serviceCharge.currencyFormat()))
        }
        val discount = getDiscountAmount()
        if (discount.isNotEmpty()) {
            rcFinalDetail.add(CompleteModel("Discount", discount.currencyFormat()))
        }
        rcFinalDetail.add(
            CompleteModel("Remarks", "${selectedService?.product_label} - Bill payment successful for ${amount.currencyFormat()}"),
        )
        return rcFinalDetail
    }
}
