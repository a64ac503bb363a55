/*
 * Shows a payment form for a merchant or agent, filled in from the fragment arguments, and submits
 * the payment once the fields pass validation and the user enters a PIN. onCreate reads the
 * arguments into fields, onAttach keeps the host QrPaymentActivity, and onViewCreated binds and
 * configures the inputs, wires the buttons and calls setViewForMerchantQr to fill the read-only
 * fields. A pay click validates amount and remarks, opens the confirm dialog, and hands the PIN to
 * doMerchantTransaction. On success that method saves the new balance and shows a completion
 * dialog whose rows come from getShowDetailList.
 */
package com.mobile.chito_paisa.qrPayment

import android.content.ContentValues.TAG
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.ProfileImageView
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat
import com.mobile.chito_paisa.utils.validator.Validate
import moc.spn.sbil.lellaw.qr.QrViewModel
import moc.spn.sbil.lellaw.qr.model.QrMerchantPayment
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class QrPaymentFragment : BaseFragment() {
    var merchantCode: String? = null
    var phone: String? = null
    var userImage: String? = null
    var agentName: String? = null
    var agentType: String? = null
    var paymentType: String? = null
    /**
     * Stays false when the "is_payment_qr" argument is absent, and is passed unchanged to
     * doMerchantPayment.
     */
    private var isPaymentFromQr = false
    private lateinit var layout_merchant_name: EditTextFormView
    private lateinit var layout_merchant_code: EditTextFormView
    private lateinit var layout_merchant_agent_mobile_number: EditTextFormView
    private lateinit var layout_agent_type: EditTextFormView
    private lateinit var layout_payment_type: EditTextFormView
    private lateinit var layout_remarks: EditTextFormView
    private lateinit var merchantIcon: ProfileImageView
    private lateinit var layout_amount: AmountTextFormView
    private lateinit var back_button: AppCompatImageView
    private lateinit var payBtn: Button



    private lateinit var viewModel: QrViewModel

    var transactionId : String? = null

    var code: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: QrPaymentFragment")
        // Without arguments every field stays null; the form then shows empty fields, and because
        // agentType is null the "Agent" labels are used.
        if (arguments != null) {
            agentName = requireArguments().getString("agent_name")
            merchantCode = requireArguments().getString("merchant_id")
            phone = requireArguments().getString("agent_mobile_number")
            agentType = requireArguments().getString("agent_type")
            paymentType = requireArguments().getString("payment_type")
            userImage = requireArguments().getString("merchant_logo")
            isPaymentFromQr =
                requireArguments().getBoolean("is_payment_qr", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_qr_payment, container, false)
    }

    /**
     * Assigned only when the host is a QrPaymentActivity; otherwise the back button, pay button
     * and transaction code throw UninitializedPropertyAccessException when they read it.
     */
    lateinit var qrPaymentActivity: QrPaymentActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is QrPaymentActivity) {
            qrPaymentActivity = context
        }
        // Checks the fragment's activity as well as the attach context; when both are the same
        // QrPaymentActivity, the second assignment stores the same object.
        if (activity is QrPaymentActivity) {
            qrPaymentActivity = activity as QrPaymentActivity
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel= ModelProvider.get(this, QrViewModel::class.java)

        layout_merchant_name = view.findViewById(R.id.layout_merchant_name)
        layout_merchant_name.setInputType(EditTextFormView.INPUT_TYPE_MIDDLE_LAST_NAME)
        layout_merchant_name.setMaxLength(75)
        // The name, code and mobile fields are disabled because they only display values taken
        // from the arguments.
        layout_merchant_name.setEnabled(false)

        layout_merchant_code = view.findViewById(R.id.layout_merchant_code)
        layout_merchant_code.setInputType(EditTextFormView.INPUT_TYPE_NUMBER)
        layout_merchant_code.setMaxLength(10)
        layout_merchant_code.setEnabled(false)

        layout_merchant_agent_mobile_number =
            view.findViewById(R.id.layout_merchant_agent_mobile_number)
        layout_merchant_agent_mobile_number.setInputType(EditTextFormView.INPUT_TYPE_PHONE)
        layout_merchant_agent_mobile_number.setMaxLength(10)
        layout_merchant_agent_mobile_number.setEnabled(false)


        layout_agent_type = view.findViewById(R.id.layout_agent_type)
        layout_payment_type = view.findViewById(R.id.layout_payment_type)
        layout_remarks = view.findViewById(R.id.layout_remarks)
        // Remarks must be filled in before the confirm dialog opens.
        layout_remarks.rules = listOf(Validate.requiredRule)
        layout_remarks.setInputType(EditTextFormView.INPUT_TYPE_REMARKS)
        layout_remarks.setMaxLength(50)

        merchantIcon = view.findViewById(R.id.merchantIcon)

        layout_amount = view.findViewById(R.id.layout_amount)
        // Amount must pass both the required rule and the amount rule.
        layout_amount.rules = listOf(Validate.requiredRule, Validate.amountRule)


        back_button = view.findViewById(R.id.back_button)
        payBtn = view.findViewById(R.id.payBtn)

        back_button.setOnClickListener { qrPaymentActivity.onBackPressed() }
        payBtn.setOnClickListener {
            // Remarks are checked only after the amount passes, so an invalid amount stops the
            // flow before remarks are looked at.
            if (layout_amount.isValid() ) {
                if (layout_remarks.isValid()) {
                    // The dialog gets the raw amount text and returns the entered PIN through
                    // OnPinReceiver.
                    PaymentManager.showConfirmDialog(
                        qrPaymentActivity as SessionActivity,
                        layout_amount.editText.text.toString(),
                        object : BottomSheetDialog.OnPinReceiver {
                            override fun onReceived(pin: String?) {
                                // The !! assumes the dialog never delivers a null PIN; a null one
                                // throws here.
                                doMerchantTransaction(pin!!)
                            }
                        })
                }
            }
        }
        setViewForMerchantQr()
    }
    private fun setViewForMerchantQr() {
        // A case-insensitive match on "merchant" picks the merchant labels; any other agentType,
        // including null, gives the agent labels. getShowDetailList applies the same rule to its
        // name row.
        layout_merchant_name.setHint(if (agentType.equals("merchant", ignoreCase = true)) "Merchant name" else "Agent name")
        layout_merchant_name.getEditText().setText(agentName)
        // Code, agent type and payment type are null-checked through getEditText, while name and
        // mobile number are set directly.
        if (layout_merchant_code.getEditText() != null) {
            layout_merchant_code.getEditText()!!.setText(merchantCode)
        }
        layout_merchant_agent_mobile_number.setHint(if (agentType.equals("merchant", ignoreCase = true)) "Merchant mobile number" else "Agent mobile number")
        layout_merchant_agent_mobile_number.getEditText().setText(phone)
        if (layout_agent_type.getEditText() != null) {
            layout_agent_type.getEditText()!!.setText(agentType)
        }
        if (layout_payment_type.getEditText() != null) {
            layout_payment_type.getEditText()!!.setText(paymentType)
        }
        // The logo is loaded with Glide only when a non-empty URL was given; otherwise the icon is
        // hidden, so no empty image space is left.
        if (!userImage.isNullOrEmpty()) {
            Glide.with(this).load(userImage).into(merchantIcon)
            merchantIcon.setVisibility(View.VISIBLE)
        } else {
            merchantIcon.setVisibility(View.GONE)
        }
    }


    /**
     * Sends the displayed merchant code, amount and remarks values, the QR flag, the PIN and an
     * empty string to the view model; progress is shown first and dismissed from the callbacks.
     */
    fun doMerchantTransaction(pin: String) {
            showProgress()
        viewModel.doMerchantPayment(layout_merchant_code.value, layout_amount.value, layout_remarks.value,isPaymentFromQr,pin,"", object :ApiResponse<QrMerchantPayment>(qrPaymentActivity){
            override fun onSuccess(data: QrMerchantPayment) {
                // Balance, transaction id and the completion dialog are handled only when the
                // response reports success; the !! calls assume data is present in that case.
                if(data.isSuccessful){
                    dismissProgress()
                    transactionId = data.data!!.transaction_id
                    // The returned available balance is written to UserSession before the
                    // completion dialog appears.
                    UserSession(qrPaymentActivity).setUserBalance(data.data!!.available_balance)
                    dismissProgress()
                    // The completion rows reuse the on-screen name, code, remarks and amount plus
                    // the server's transaction id and date; dismissing the dialog calls
                    // dismissProgress again.
                    PaymentManager.showCompleteDialog(qrPaymentActivity as SessionActivity,"","Payment Successful","Payment has been paid successfully.",layout_amount.value,getShowDetailList(layout_merchant_name.value,layout_merchant_code.value,layout_remarks.value,transactionId,data.data!!.transaction_date,layout_amount.value)){ d, w ->dismissProgress() }
                }
            }

            // On failure progress is cleared and the throwable's localized message is shown as an
            // alert.
            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)
            }

        })
    }


    /**
     * Builds the completion rows in a fixed order: Transaction Id, Date & Time, Status, Service,
     * Payment Source, then Merchant Name or Agent Name, Amount and Remarks. Status, Service and
     * Payment Source are constant labels.
     */
    fun getShowDetailList(
        toAccountName: String?,
        toAccountNo: String?,
        remarks: String?,
        refId: String?,
        dateTime :String?,
        amount : String?
    ): ArrayList<CompleteModel> {
        val userSession = UserSession(qrPaymentActivity)
        val list: ArrayList<CompleteModel> = ArrayList<CompleteModel>()
        list.add(CompleteModel("Transaction Id", refId))
        list.add(
            CompleteModel(
                "Date & Time",
                DateUtils.convertLongToDateTimeFormat((dateTime?:System.currentTimeMillis().toString()))
            )
        )
        list.add(CompleteModel("Status", "Success"))
        list.add(CompleteModel("Service", "QR Payment"))
        list.add(CompleteModel("Payment Source", "Mobile"))

        if(agentType.equals("merchant", ignoreCase = true)) {
            list.add(CompleteModel("Merchant Name", toAccountName))
        }else{
            list.add(CompleteModel("Agent Name", toAccountName))
        }
        // The amount text is formatted with the currencyFormat extension, while the other rows
        // keep the raw values passed in.
        list.add(CompleteModel("Amount", amount.currencyFormat()))
        list.add(CompleteModel("Remarks", remarks))

        return list
    }


}
