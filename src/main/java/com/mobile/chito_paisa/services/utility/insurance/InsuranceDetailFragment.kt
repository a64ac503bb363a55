/*
 * Detail screen that pays an insurance bill for the selected service and shows a receipt.
 * handleFormSubmit picks the payment by product id and builds an InsurancePaymentHelper from this
 * fragment, the view model and the service. The helper reports back through paymentListener, which
 * stores the new balance and opens a success sheet, or shows an alert. baseActivity is set in
 * onAttach, the service in onCreate and the view model in onViewCreated; submit and receipt
 * building depend on all three.
 */
package com.mobile.chito_paisa.services.utility.insurance

import android.content.Context
import android.os.Bundle
import android.view.View

import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.services.utility.trafficfine.TrafficFineDetailFragment
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat

import moc.spn.sbil.lellaw.insurance.InsuranceViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class InsuranceDetailFragment : DetailBaseFragment() {
    companion object {
        /**
         * Bundle keys for arguments passed to this fragment.
         */
        val ARG_PRODUCT_DATA = "ARG_PRODUCT_DATA"
        val INSURANCE_DOB = "INSURANCE_DOB"
        val INSURANCE_DATA = "INSURANCE_DATA"
    }

    private var selectedService: Services.Data? = null
    private val TAG = "InsuranceDetailFragment"
    private lateinit var baseActivity: UtilityActivity
    lateinit var mActivity: UtilityActivity
    lateinit var btnProceed: Button
    lateinit var name: String
    lateinit var insuranceViewModel: InsuranceViewModel

    lateinit var customerId: EditTextFormView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The product is read under the key constant defined on TrafficFineDetailFragment, not
            // under this class's own ARG_PRODUCT_DATA.
            selectedService = it.getParcelable(TrafficFineDetailFragment.ARG_PRODUCT_DATA)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            baseActivity = context as UtilityActivity
        }
        if (activity is UtilityActivity) {
            baseActivity = activity as UtilityActivity
        }
    }

    override fun setDetail(): ArrayList<CompleteModel> {
        val session = UserSession(baseActivity)
        val finalList = ArrayList<CompleteModel>()
        return finalList
    }


    override fun handleFormSubmit() {
        // Both insurance products share the same payment call
        when (selectedService?.product_id) {
            "72" -> {
                getBillPaymentHelper().payJyotiLifeInsuranceBill(
                    "",
                    "",
                    paymentListener
                )
            }
            "71" -> {
                getBillPaymentHelper().payJyotiLifeInsuranceBill(
                    "",
                    "",
                    paymentListener
                )
            }
        }
    }

    /**
     * Throws if no service was passed in the arguments.
     */
    override fun setTitle(): String = selectedService?.product_label!!
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        insuranceViewModel = ModelProvider.get(this, InsuranceViewModel::class.java)

    }

    /**
     * Every payment call shows progress first; paymentListener dismisses it when the result
     * arrives.
     */
    private fun getBillPaymentHelper(): InsurancePaymentHelper {
        showProgress()
        return InsurancePaymentHelper(
            this,
            insuranceViewModel,
            selectedService!!
        )
    }

    /**
     * Receives the success flag, the transaction response and a message from
     * InsurancePaymentHelper.
     */
    private val paymentListener = { isSuccess: Boolean, payResponse: Transaction?, msg: String ->
        dismissProgress()
        if (isSuccess) {
            val session = UserSession(activity)
            // On success the response and its data must be non-null. The balance is saved to the
            // session before the receipt is shown, so other screens read the updated value.
            session.userBalance = payResponse!!.data?.available_balance
            navigateToSuccess(
                payResponse.data!!.transaction_id,
                payResponse.data!!.transaction_date,
                payResponse.data!!.download_url
            )

        } else {
            showAlert(msg)
        }
    }

    fun navigateToSuccess(
        transactionId: String,
        transactionDateTime: String?,
        downloadUrl: String
    ) {
        // Bottom sheet showing the success message, a download link and the receipt rows built
        // below.
        val successSheet = SuccessTransactionFragment.newInstanceTransaction(
            "TRANSACTION",
            "Success",
            "Your Payment is successful",
            "",
            downloadUrl,
            generateFinalBillList(
                transactionId,
                transactionDateTime,
                "",
                ""
            )
        )
        successSheet.show(childFragmentManager, "teatew")

    }

    /**
     * Builds receipt rows as label/value pairs in a fixed order. Cash back, service charge and
     * discount rows appear only when they have a value.
     */
    private fun generateFinalBillList(
        transactionId: String,
        transactionDateTime: String?,
        amount: String,
        customerId: String?
    ): ArrayList<CompleteModel> {
        val session = UserSession(baseActivity)
        val finalList = ArrayList<CompleteModel>()
        finalList.add(CompleteModel("Transaction Id", transactionId))
        finalList.add(
            CompleteModel(
                "Date & Time",
                DateUtils.convertLongToDateTimeFormat(
                    transactionDateTime ?: System.currentTimeMillis().toString()
                )
            )
        )
        finalList.add(CompleteModel("Status", "Success"))
        finalList.add(CompleteModel("Service", selectedService?.product_label))
        finalList.add(CompleteModel("Payment Source", "Mobile"))
        finalList.add(CompleteModel("To Account", customerId))
        finalList.add(CompleteModel("Amount", amount.currencyFormat()))
        val cashBack = getCashBack()
        if (cashBack.isNotEmpty()) {
            finalList.add(CompleteModel("Cash Back", cashBack.currencyFormat()))
        }
        val serviceCharge = getServiceCharge()
        // A service charge of "0" is left out like an empty one; "10", for example, adds a
        // formatted row.
        if (serviceCharge.isNotEmpty() && serviceCharge != "0") {
            finalList.add(
                CompleteModel(
                    "Service Charge",
                    serviceCharge.currencyFormat()
                )
            )
        }
        val discountAmount = getDiscountAmount()
        if (discountAmount.isNotEmpty()) {
            finalList.add(
                CompleteModel(
                    "Discount",
                    discountAmount.currencyFormat()
                )
            )
        }
        // The final remark combines the product label with the formatted amount.
        finalList.add(
            CompleteModel(
                "Remarks",
                "${selectedService?.product_label} - Bill payment successful for ${amount.currencyFormat()}"
            )
        )
        return finalList
    }
}
