/*
 * Shows the details of a government revenue bill enquiry and pays it after the user confirms with
 * a PIN. onCreate reads the enquiry and the selected service from the arguments. onViewCreated
 * builds the view model and sets up the cash-back view, so both steps must run before any payment.
 * setDetail and setTitle supply the pre-payment screen, and handleFormSubmit starts the flow. The
 * flow runs from the PIN dialog to handlePayment, which calls doIRDPayment. On success it opens
 * SuccessTransactionFragment with the receipt rows built by generateFinalBillList.
 */
package com.mobile.chito_paisa.services.utility.governmentrevenue

import android.content.Context
import android.os.Bundle
import android.view.View
import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat
import java.util.ArrayList
import moc.spn.sbil.lellaw.govReveneuBill.IRDViewModel
import moc.spn.sbil.lellaw.govReveneuBill.model.IRDEnquiry
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class GovernmentRevenueDetailFragment : DetailBaseFragment() {
    private lateinit var irdViewModel: IRDViewModel
    private lateinit var baseActivity: UtilityActivity
    private lateinit var irdData: IRDEnquiry.Data
    private var selectedService: Services.Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing ARG_GOV_REV_DATA entry throws here. If there are no arguments at all,
            // irdData stays uninitialised and the first read of it later throws.
            irdData = it.getParcelable(ARG_GOV_REV_DATA)!!
            // May be null here, but onViewCreated, setTitle and handlePayment all dereference it
            // with !!.
            selectedService = it.getParcelable(ARG_PRODUCT_DATA)
        }

    }

    /**
     * baseActivity is only assigned when the host is a UtilityActivity; otherwise setDetail and
     * the PIN dialog would fail on the uninitialised property.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            baseActivity = context
        }
        if (activity is UtilityActivity) {
            baseActivity = activity as UtilityActivity
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        irdViewModel = ModelProvider.get(this, IRDViewModel::class.java)
        // Passes the raw bill amount and the service to the base class; the service charge it
        // computes is later read from cashBackView.serviceCharge1 in handlePayment.
        setCashBack(irdData.Amount, selectedService!!)
    }

    /**
     * Rows shown before paying: customer name, office name, voucher code and the formatted amount,
     * in that order.
     */
    override fun setDetail(): ArrayList<CompleteModel> {
        val userSession = UserSession(baseActivity)
        val lst = arrayListOf<CompleteModel>()
        userSession.userName
        userSession.mobileNo
        lst.add(CompleteModel("Customer Name", irdData.CustomerName))
        lst.add(CompleteModel("Office Name", irdData.OfficeName))
        lst.add(CompleteModel("Voucher Code", irdData.VoucherCode))
        lst.add(
            CompleteModel(
                "Amount",
                irdData.Amount.currencyFormat()
            )
        )

        return lst
    }

    override fun setTitle(): String {
        return "${selectedService!!.product_label} Details"
    }

    override fun handleFormSubmit() {
        // The dialog returns the entered PIN through onReceived; a null PIN throws at the !!
        // before any request is sent.
        PaymentManager.showConfirmDialog(baseActivity, "", object : BottomSheetDialog.OnPinReceiver {
            override fun onReceived(pin: String?) {
                handlePayment(pin!!)
            }
        })
    }

    companion object {
        /**
         * Bundle keys under which onCreate expects the enquiry data and the selected service.
         */
        var ARG_GOV_REV_DATA = "ARG_GOV_REV_DATA"
        val ARG_PRODUCT_DATA = "ARG_PRODUCT_DATA"

        @JvmStatic
        fun newInstance(param1: String) =
            GovernmentRevenueDetailFragment().apply {
                arguments = Bundle().apply {


                }
            }
    }

    /**
     * Shows progress, then calls doIRDPayment with the product id, voucher code, bill amount,
     * service charge, biller code and PIN. Both onSuccess and onError dismiss the progress before
     * doing anything else.
     */
    private fun handlePayment(pin: String?) {
        showProgress()
        irdViewModel.doIRDPayment(
            selectedService!!.product_id,
            irdData.VoucherCode,
            irdData.Amount,
            cashBackView.serviceCharge1,
            irdData.BillerCode, pin!!, "", object : ApiResponse<Transaction>(requireContext()) {
                override fun onSuccess(data: Transaction) {
                    dismissProgress()
                    // A successful result also needs a non-null data payload, because its id, date
                    // and download URL are read with !!. Otherwise the server message is shown and
                    // the user stays on this screen.
                    if (data.isSuccessful) {
                        navigateToSuccess(
                            data.data!!.transaction_id,
                            data.data!!.transaction_date,
                            data.data!!.download_url
                        )
                        return
                    }
                    showAlert(data.message)
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    // A network or parsing failure is shown as the throwable's localized message.
                    showAlert(throwable.localizedMessage)

                }

            })


    }

    /**
     * Opens the receipt as a dialog in childFragmentManager, passing the bill amount, the download
     * URL and the receipt rows.
     */
    fun navigateToSuccess(transactionId: String, transactionDateTime: String?, downloadUrl: String) {
        val successTransaction = SuccessTransactionFragment.newInstanceTransaction(
            "TRANSACTION",
            "Success",
            "Your Payment is successful",
            irdData.Amount,
            downloadUrl,
            generateFinalBillList(transactionId, transactionDateTime, irdData.Amount)
        )
        successTransaction.show(childFragmentManager, "teatew")


    }

    /**
     * Builds the fixed receipt rows first: id, date, status, service, source, customer, office and
     * amount. It then adds optional Cash Back, Service Charge and Discount rows, and finally a
     * remarks line.
     */
    private fun generateFinalBillList(transactionId: String, transactionDateTime: String?, amount: String):
            ArrayList<CompleteModel> {
        val userSession = UserSession(baseActivity)
        val complete = arrayListOf<CompleteModel>()
        complete.add(CompleteModel("Transaction Id", transactionId))
        complete.add(
            CompleteModel(
                "Date & Time",
                DateUtils.convertLongToDateTimeFormat(transactionDateTime ?: System.currentTimeMillis().toString())
            )
        )
        complete.add(CompleteModel("Status", "Success"))
        complete.add(
            CompleteModel(
                "Service",
                selectedService?.product_label
            )
        )
        complete.add(CompleteModel("Payment Source", "Mobile"))
        complete.add(
            CompleteModel(
                "Customer Name",
                irdData.CustomerName
            )
        )
        complete.add(CompleteModel("Office Name",
            irdData.OfficeName))

        complete.add(
            CompleteModel(
                "Amount",
                amount.currencyFormat()
            )
        )

        val cashBack = getCashBack()
        // Each optional row is added only when its value from the base class is non-empty.
        if (cashBack.isNotEmpty()) {
            complete.add(
                CompleteModel(
                    "Cash Back",
                    cashBack.currencyFormat()
                )
            )
        }
        val serviceCharge = getServiceCharge()
        // The zero check is a plain string comparison. "0" omits the row, but a value such as
        // "0.00" still adds a Service Charge row.
        if (serviceCharge.isNotEmpty() && serviceCharge != "0") {
            complete.add(
                CompleteModel(
                    "Service Charge",
                    serviceCharge.currencyFormat()
                )
            )
        }
        val discountAmount = getDiscountAmount()
        if (discountAmount.isNotEmpty()) {
            complete.add(
                CompleteModel(
                    "Discount",
                    discountAmount.currencyFormat()
                )
            )
        }
        // The remark combines the service label with the formatted amount passed in. A null label
        // appears as the text "null".
        complete.add(
            CompleteModel(
                "Remarks",
                "${selectedService?.product_label} - Bill payment successful for ${amount.currencyFormat()}"
            )
        )


        return complete

    }
}
