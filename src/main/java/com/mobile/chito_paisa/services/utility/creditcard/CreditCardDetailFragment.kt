/*
 * Shows a confirmation screen for a credit card bill payment, asks for a PIN and submits the
 * payment, then opens a success receipt. onCreate copies the service, bank and card fields from
 * the arguments that newInstance attaches. onAttach keeps the hosting UtilityActivity, which the
 * PIN dialog, the API callback and the receipt all use. onViewCreated gets the view model and runs
 * setCashBack with the amount. After that, setDetail returns the review rows, handleFormSubmit
 * collects the PIN and handlePayment sends the request. On success, generateFinalBillList builds
 * the receipt rows and adds cash back, service charge and discount only when those values are
 * present.
 */
package com.mobile.chito_paisa.services.utility.creditcard

import android.content.Context
import android.os.Bundle
import android.view.View

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat

import moc.spn.sbil.lellaw.creditcard.CreditCardViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class CreditCardDetailFragment() : DetailBaseFragment() {

    /**
     * Assigned in onAttach only when the host is a UtilityActivity; it is read by the session, the
     * PIN dialog, the API callback and the receipt display.
     */
    lateinit var baseActivity: UtilityActivity
    private var selectedService: Services.Data? = null

    private lateinit var creditCardViewModel: CreditCardViewModel

    /**
     * Payment fields copied from the arguments; each one stays an empty string when its key is
     * absent.
     */
    var bankCode = ""
    var bankName = ""
    var cardNumber = ""
    var ownerName = ""
    var amount = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            selectedService = getParcelable("selectedService")
            bankCode = getString("bankCode", "")
            bankName = getString("bankName", "")
            cardNumber = getString("cardNumber", "")
            ownerName = getString("ownerName", "")
            amount = getString("amount", "")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Either check assigns the host when it is a UtilityActivity; if neither matches, the
        // lateinit stays unset.
        if (context is UtilityActivity) {
            baseActivity = context
        }
        if (activity is UtilityActivity) {
            baseActivity = activity as UtilityActivity
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must exist before handlePayment runs, since the payment request goes
        // through it.
        creditCardViewModel = ModelProvider.get(this, CreditCardViewModel::class.java)

        // Uses the raw, unformatted amount and asserts that the arguments carried a selected
        // service.
        setCashBack(amount, selectedService!!)
    }

    /**
     * Review rows in display order; only the amount is currency-formatted, and the other fields
     * show exactly as entered.
     */
    override fun setDetail(): ArrayList<CompleteModel> {

        val userSession = UserSession(baseActivity)
        return arrayListOf(
            CompleteModel("Card Owner's Name", ownerName),
            CompleteModel("Card Number", cardNumber),
            CompleteModel("Bank", bankName),
            CompleteModel("Amount", amount.currencyFormat()),

            )
    }

    override fun handleFormSubmit() {

        // The entered PIN goes straight from the dialog callback into handlePayment; the dialog
        // gets an empty title.
        PaymentManager.showConfirmDialog(baseActivity, "", object : BottomSheetDialog.OnPinReceiver {
            override fun onReceived(pin: String?) {
                handlePayment(pin!!)
            }
        })
    }

    override fun setTitle(): String {
        return "Credit Card Confirmation"
    }

    /**
     * Strips every non-digit from the card number before sending, so "1234 5678" goes as
     * "12345678". The amount is sent unformatted, and the service charge is read from
     * cashBackView. On error the throwable's localized message is shown in an alert.
     */
    fun handlePayment(mPin: String) {
        showProgress()
        creditCardViewModel.doCreditCardPayment(PRODUCT_ID,
            mPin,
            cardNumber.replace("\\D".toRegex(), "") ,
            amount,
            bankCode,
            ownerName,
            cashBackView.serviceCharge1,
            "Wallet",
            "",
            object : ApiResponse<Transaction>(baseActivity) {
                override fun onSuccess(data: Transaction) {
                    dismissProgress()


                    // Builds the receipt from the returned transaction id, date and download URL,
                    // asserting that data is non-null, and shows it on the host activity's
                    // fragment manager.
                    SuccessTransactionFragment.newInstanceTransaction("TRANSACTION", "Success", "Transaction successful", amount,
                        data.data!!.download_url,
                        generateFinalBillList(data.data!!.transaction_id,
                            data.data!!.transaction_date,
                            amount)
                    ).show(baseActivity.supportFragmentManager, "value")
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }
            })
    }

    private fun generateFinalBillList(
        transactionId: String?,
        transactionDateTime: String?,
        amount: String
    ): ArrayList<CompleteModel> {
        // Receipt rows start with fixed fields, then optional charges, and always end with a
        // remarks line that repeats the service name and the formatted amount.
        val userSession = UserSession(baseActivity)
        return arrayListOf(
            CompleteModel("Transaction Id", transactionId),
            CompleteModel(
                "Date & Time",
                DateUtils.convertLongToDateTimeFormat(
                    transactionDateTime ?: System.currentTimeMillis().toString()
                )
            ),
            CompleteModel(
                "Status",
                "Success"
            ),
            CompleteModel(
                "Service",
                SELECTED_SERVICE_NAME
            ),
            CompleteModel(
                "Payment Source",
                "Mobile"
            ),
            CompleteModel(
                "Card Owner's Name",
               ownerName
            ),
            CompleteModel(
                "Card Number",
                cardNumber
            ),
            CompleteModel(
                "Bank",
                bankName
            ),
            CompleteModel(
                "Amount",
                amount.currencyFormat()
            ),
        ).apply {
            // Cash back and discount are added when non-empty. Service charge is added only when
            // it is non-empty and not exactly "0", which is a text comparison, so "0.0" would
            // still be added.
            run {
                if (getCashBack().isNotEmpty()) add(CompleteModel("Cash Back", getCashBack().currencyFormat()))
                if (getServiceCharge().isNotEmpty() && (getServiceCharge() != "0"))
                    add(
                        CompleteModel(
                            "Service Charge",
                            getServiceCharge().currencyFormat()
                        )
                    )
                if (getDiscountAmount().isNotEmpty())
                    add(
                        CompleteModel(
                            "Discount",
                            getDiscountAmount().currencyFormat()
                        )
                    )
                // Add Remarks From Here
                add(
                    CompleteModel(
                        "Remarks",
                        SELECTED_SERVICE_NAME + " - Bill payment successful for " + amount.currencyFormat()
                    )
                )

            }
        }
    }
    companion object {
        /**
         * Product id sent with every payment request made by this fragment.
         */
        private const val PRODUCT_ID = "69"
        /**
         * Shown both as the receipt's Service row and in the remarks text.
         */
        private const val SELECTED_SERVICE_NAME ="Credit Card Payment"

        /**
         * Creates the fragment with the payment's arguments (selectedService, bankCode, bankName,
         * cardNumber, ownerName, amount).
         */

        @JvmStatic
        fun newInstance(
            param1: Bundle

        ) = CreditCardDetailFragment().apply {
            arguments = param1
        }
    }
}
