/*
 * Confirms and pays for an antivirus plan chosen earlier in the utility flow. Arguments supply the
 * amount, plan id, plan name and the selected Services.Data, and onViewCreated creates the
 * ServicesViewModel and passes the amount and service to setCashBack. The setDetail, setTitle and
 * handleFormSubmit overrides provide the rows, title and submit action to DetailBaseFragment.
 * Submitting asks PaymentManager for a PIN and doAntiVirusPayment sends the request. On success
 * the stored balance is updated and a SuccessTransactionFragment shows the receipt rows built by
 * generateFinalBillList.
 */
package com.mobile.chito_paisa.services.utility.antivirus

import android.content.Context
import android.os.Bundle
import android.view.View

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat

import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class AntiVirusDetailFragment : DetailBaseFragment() {

    private val TAG = "AntiVirusDetailFragment"

    lateinit var servicesViewModel: ServicesViewModel
    lateinit var mActivity: UtilityActivity
    lateinit var btnProceed: Button
    lateinit var customerId: EditTextFormView
    lateinit var name: String
    private var selectedPlanName : String? = ""
    private var selectedService : Services.Data? = null
    var amount : String? = ""
    private var planId : String? = ""

    companion object {
        val ARG_PLAN_ID = "ARG_PLAN_ID"
        val ARG_AMOUNT = "ARG_AMOUNT"
        val ARG_PLAN = "ARG_PLAN"
        val ARG_PRODUCT_DATA = "ARG_PRODUCT_DATA"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            mActivity = context
        }
        if (activity is UtilityActivity) {
            mActivity = activity as UtilityActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            amount = it.getString(ARG_AMOUNT)
            // Plan id and plan name fall back to an empty string when absent, while the amount and
            // the product stay null.
            planId = it.getString(ARG_PLAN_ID,"")
            selectedPlanName = it.getString(ARG_PLAN,"")
            selectedService = it.getParcelable(ARG_PRODUCT_DATA)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        servicesViewModel = ModelProvider.get(this, ServicesViewModel::class.java)
        // Both double-bangs throw if ARG_AMOUNT or ARG_PRODUCT_DATA was not supplied, so the
        // caller must pass them.
        setCashBack(amount!!,selectedService!!)
    }


    override fun setDetail(): ArrayList<CompleteModel> {
        val userSession = UserSession(mActivity)
        val finalList = mutableListOf<CompleteModel>()
        finalList.add(CompleteModel("Plan Name",selectedPlanName!!))
        finalList.add(CompleteModel("Amount",amount.currencyFormat()))

        return ArrayList(finalList)
    }

    override fun handleFormSubmit() {
        PaymentManager.showConfirmDialog(
            mActivity,
            "", object : BottomSheetDialog.OnPinReceiver {
                override fun onReceived(pin: String?) {
                    // The PIN receiver passes the entered PIN straight to the payment call, and a
                    // null PIN throws here.
                    doAntiVirusPayment(pin!!)
                }
            }
        )
    }

    override fun setTitle(): String {
        // For a product_label of "X" the title reads "X Details"; with no selected service the
        // template prints "null Details".
        return "${selectedService?.product_label} Details"
    }

    private fun doAntiVirusPayment(pin : String){
        showProgress()

        servicesViewModel.doAntivirusPayment(selectedService!!,amount.toString(),planId.toString(), pin,object :
            ApiResponse<Transaction>(mActivity) {
            override fun onSuccess(data: Transaction) {
                // Progress is dismissed on every outcome, and an unsuccessful response shows its
                // message instead of navigating.
                if (data.isSuccessful) {
                    dismissProgress()
                    val userSession = UserSession(activity)
                    // The balance from the response is saved to the session before the receipt
                    // opens; a successful response without data throws on data.data!!.
                    userSession.userBalance = data.data!!.available_balance
                    navigateToSuccess(
                        data.data!!.transaction_id, amount.toString(),data.data!!.extra_1, data.data!!.extra_2, data.data!!.extra_3,data.data!!.download_url,data.data!!.transaction_date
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

        })
    }

    /**
     * Called from the payment callback with extra_1, extra_2 and extra_3 bound to pinNumber,
     * serialNumber and expiryDate in that order; the dialog is shown on childFragmentManager so it
     * belongs to this fragment.
     */
    fun navigateToSuccess(transactionId : String, amount : String, pinNumber : String, serialNumber : String, expiryDate : String,downloadUrl: String,transactionDateTime: String?) {
        SuccessTransactionFragment.newInstanceTransaction(
            "COPY",
            "Success",
            "Your Payment is successful",
            amount.currencyFormat(),
            downloadUrl,
            generateFinalBillList(transactionId,pinNumber,serialNumber,expiryDate,transactionDateTime)
        )
            .show(childFragmentManager, "teatew")
    }

    private fun generateFinalBillList(transactionId : String, pinNumber : String, serialNumber : String?, expiryDate : String?,transactionDateTime: String?): ArrayList<CompleteModel> {
        val userSession = UserSession(mActivity)
        val finalList = mutableListOf<CompleteModel>()
        finalList.add(CompleteModel("Transaction Id", transactionId))
        // When the response has no transaction date, the current time in epoch milliseconds, as
        // text, is formatted instead.
        finalList.add(CompleteModel("Date & Time", DateUtils.convertLongToDateTimeFormat(transactionDateTime ?: System.currentTimeMillis().toString())))
        finalList.add(CompleteModel("Status", "Success"))
        finalList.add(CompleteModel("Service", selectedService?.product_label))
        finalList.add(CompleteModel("Payment Source","Mobile"))
        finalList.add(CompleteModel("Pin Number",pinNumber))
        // The serial number and expiry date rows appear only when the response filled them.
        if(!serialNumber.isNullOrEmpty()) finalList.add(CompleteModel("Serial Number",serialNumber))
        if(!expiryDate.isNullOrEmpty()) finalList.add(CompleteModel("Expiry Date",expiryDate))
        finalList.add(CompleteModel("Amount",amount.currencyFormat()))
        // The cash back and discount rows appear whenever their text is non-empty.
        if(getCashBack().isNotEmpty()) finalList.add(CompleteModel("Cash Back",getCashBack().currencyFormat()))
        // The service charge is compared as text, so only an exact "0" hides it: "0" is dropped
        // while "0.00" still produces a row.
        if(getServiceCharge().isNotEmpty() && getServiceCharge() != "0") finalList.add(CompleteModel("Service Charge", getServiceCharge().currencyFormat()))
        if(getDiscountAmount().isNotEmpty()) finalList.add(CompleteModel("Discount", getDiscountAmount().currencyFormat()))
        // The remark reuses the product label and the formatted amount, so a label "X" gives "X -
        // Bill payment successful for" followed by the formatted amount.
        finalList.add(CompleteModel("Remarks", "${selectedService?.product_label} - Bill payment successful for ${amount.currencyFormat()}"))
        return ArrayList(finalList)
    }
}
