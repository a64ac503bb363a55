/*
 * Shows a confirmation screen for a bank-to-bank transfer, asks for a PIN, then submits the
 * transfer through FundTransferViewModel. onCreate copies the argument bundle into string fields.
 * setDetail turns those fields into rows for the base detail screen, and onViewCreated obtains the
 * view model, so a submit can only succeed once the view exists. handleFormSubmit opens the PIN
 * dialog and sends either the account-number or the mobile-number request, chosen by
 * bankTransferUsingMobileNumber. On success a receipt built by generateFinalBillList is shown; on
 * error an alert is shown, and dismissing it navigates back.
 */
package com.mobile.chito_paisa.featureProduct.transfer.bank_transfer

import android.content.Context
import android.os.Bundle
import android.view.View

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.featureProduct.transfer.TransferActivity
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat
import com.mobile.chito_paisa.abstractclasses.ApiResponse

import moc.spn.sbil.lellaw.fundTransfer.FundTransferViewModel
import moc.spn.sbil.lellaw.fundTransfer.model.BankToBankTransfer
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class BankTransferDetailFragment : DetailBaseFragment() {

    private var showDetailList: ArrayList<CompleteModel> = ArrayList()
    /**
     * Assigned in onViewCreated; any request made before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fundTransferViewModel: FundTransferViewModel
    lateinit var payButton: Button

    /**
     * Each detail field stays empty unless the argument bundle supplies its key in onCreate.
     */
    var bankInstrumentCode: String = ""
    var bankName: String = ""
    var accountNumber: String = ""
    var accountHolderName: String = ""
    var amount: String = ""
    var transferServiceCharge: String = ""
    var gatewayCharge: String = ""
    var adminCommission: String = ""
    var remarks: String = ""
    var purpose: String = ""
    /**
     * Computed once in onCreate and sent as-is with the request; later changes to amount or
     * transferServiceCharge do not update it.
     */
    var totalAmount: String = ""
    var mobileNumber: String = ""
    /**
     * Set only when the host is a TransferActivity; otherwise the first use in a callback or in
     * setDetail throws.
     */
    private lateinit var baseActivity: TransferActivity

    /**
     * Decides whether mobileNumber or accountNumber is sent as the destination and shown in the
     * detail and receipt rows.
     */
    var bankTransferUsingMobileNumber: Boolean = false

    /**
     * Bundle keys read in onCreate; the caller building the arguments must use the same keys.
     */
    companion object {
        const val BANKNAME = "BankName"
        const val BANKINSTRUMENTCODE = "BankInstrumentCode"
        const val ACCOUNTNUMBER = "AccountNumber"
        const val ACCOUNTHOLDERNAME = "AccountHolderName"
        const val AMOUNT = "Amount"
        const val SERVICECHARGE = "ServiceCharge"
        const val REMARKS = "Remarks"
        const val PURPOSE = "Purpose"
        const val GATEWAYCHARGE = "GatewayCharge"
        const val ADMINCOMMISSION = "AdminCommission"
        const val TRANSFERBYMOBILENUMBER = "TransferByMobileNumber"
        const val MOBILENUMBER = "MobileNumber"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TransferActivity) baseActivity = context
        if (activity is TransferActivity) baseActivity = activity as TransferActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle every field keeps its default, so the screen shows empty
        // values and totalAmount is never computed.
        arguments?.apply {
            bankName = getString(BANKNAME, "")
            bankInstrumentCode = getString(BANKINSTRUMENTCODE, "")
            accountNumber = getString(ACCOUNTNUMBER, "")
            accountHolderName = getString(ACCOUNTHOLDERNAME, "")
            amount = getString(AMOUNT, "")
            transferServiceCharge = getString(SERVICECHARGE, "")
            remarks = getString(REMARKS, "")
            purpose = getString(PURPOSE, "")
            gatewayCharge = getString(GATEWAYCHARGE, "")
            adminCommission = getString(ADMINCOMMISSION, "")
            // Must run after amount and transferServiceCharge are read above, otherwise it would
            // see empty strings and yield "0.0".
            totalAmount = calculateTotalAmountText()
            // Absent key reads as false, which selects the account-number path.
            bankTransferUsingMobileNumber = getBoolean(TRANSFERBYMOBILENUMBER)
            if (bankTransferUsingMobileNumber)
                mobileNumber = getString(MOBILENUMBER, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fundTransferViewModel = ModelProvider.get(this, FundTransferViewModel::class.java)
        enableConfirmButton()
    }

    /**
     * Float sum used only as the fallback in calculateTotalAmountText; returns 0f when either
     * value is empty, so the fallback text is "0.0".
     */
    private fun calculateTotalAmount(): Float {
        return if (amount.isNotEmpty() && transferServiceCharge.isNotEmpty()) {
            val amount = amount.toFloat()
            val charge = transferServiceCharge.toFloat()
            val total = amount + charge
            total
        } else 0f


    }

    /**
     * Adds the two strings exactly as BigDecimal after trimming and pads whole results to one
     * decimal. For example, "100" + "5" gives 105 at scale 0, which becomes "105.0", while
     * "100.50" + "5" keeps scale 2 and gives "105.50".
     */
    private fun calculateTotalAmountText(): String {
        if (amount.isEmpty() || transferServiceCharge.isEmpty()) return calculateTotalAmount().toString()
        val total = amount.trim().toBigDecimal().add(transferServiceCharge.trim().toBigDecimal())
        return if (total.scale() < 1) total.setScale(1).toPlainString() else total.toPlainString()
    }

    /**
     * Sends the account-number transfer with is_mobile false; the PIN comes from handleFormSubmit.
     */
    private fun consumeApiBankTransfer(mPin: String) {
        // Every path through the callback below calls dismissProgress, so the indicator is cleared
        // on both success and error.
        showProgress()

        fundTransferViewModel.requestBankToBankTransfer(
            destinationBankName = bankName,
            destinationBankInstrumentCode = bankInstrumentCode,
            destinationAccountNumber = accountNumber,
            destinationAccountName = accountHolderName,
            amount = amount,
            remarks = remarks,
            purpose = purpose,
            mpin = mPin,
            serviceCharge = transferServiceCharge,
            totalAmount = totalAmount,
            link_txn_id = null,
            via_load_fund = false,
            is_mobile = false,
            npsApiResult = object : ApiResponse<BankToBankTransfer>(baseActivity) {
                override fun onSuccess(data: BankToBankTransfer) {
                    dismissProgress()
                    // The date and download URL may be null and are passed on unchanged;
                    // generateFinalBillList substitutes the current time for a missing date.
                    onTransferSuccess(
                        data.data?.transaction_id!!, data.data?.transaction_date,
                        data.data?.download_url
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    // Closing the alert leaves the screen through onBackPressed, so a failed
                    // transfer cannot be retried from here.
                    showAlert(throwable.localizedMessage, false) { _, _ ->
                        onBackPressed()
                    }
                }

            })

    }

    /**
     * Same request as consumeApiBankTransfer except that mobileNumber is the destination account
     * and is_mobile is true.
     */
    private fun consumeApiBankTransferUsingMobileNumber(mPin: String) {
        showProgress()

        fundTransferViewModel.requestBankToBankTransfer(
            destinationBankName = bankName,
            destinationBankInstrumentCode = bankInstrumentCode,
            destinationAccountNumber = mobileNumber,
            destinationAccountName = accountHolderName,
            amount = amount,
            remarks = remarks,
            purpose = purpose,
            mpin = mPin,
            serviceCharge = transferServiceCharge,
            totalAmount = totalAmount,
            link_txn_id = null,
            via_load_fund = false,
            is_mobile = true,
            npsApiResult = object : ApiResponse<BankToBankTransfer>(baseActivity) {
                override fun onSuccess(data: BankToBankTransfer) {
                    dismissProgress()
                    onTransferSuccess(
                        data.data?.transaction_id!!, data.data?.transaction_date,
                        data.data?.download_url
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage, false) { _, _ ->
                        onBackPressed()
                    }
                }

            })

    }

    /**
     * Shows the success sheet through the host activity's fragment manager under the tag "value",
     * passing the amount, download URL and receipt rows.
     */
    fun onTransferSuccess(
        transactionId: String,
        transactionDateTime: String?,
        downloadUrl: String?
    ) {
        SuccessTransactionFragment.newInstanceTransaction(
            "TRANSACTION", "Success", "Transaction successful", amount, downloadUrl,
            generateFinalBillList(transactionId, transactionDateTime, amount)
        ).show(baseActivity.supportFragmentManager, "value")

    }

    /**
     * Builds the receipt rows in display order; the amount parameter hides the field of the same
     * name, and onTransferSuccess passes that field in.
     */
    private fun generateFinalBillList(
        transactionId: String,
        transactionDateTime: String?,
        amount: String
    ): ArrayList<CompleteModel> {
        val session = UserSession(baseActivity)
        val list = arrayListOf<CompleteModel>()

        list.add(CompleteModel("Transaction Id", transactionId))
        // When the server sends no date, the current epoch milliseconds are formatted instead, so
        // the receipt always has a Date & Time row.
        list.add(
            CompleteModel(
                "Date & Time",
                DateUtils.convertLongToDateTimeFormat(
                    transactionDateTime ?: System.currentTimeMillis().toString()
                )
            )
        )
        list.add(CompleteModel("Status", "Success"))
        list.add(CompleteModel("Service", "Bank Transfer"))
        list.add(CompleteModel("Payment Source", "Mobile"))
        list.add(CompleteModel("Bank Name", bankName))
        // Only one destination row appears, matching the identifier that was sent in the request.
        if (bankTransferUsingMobileNumber)
            list.add(CompleteModel("Mobile Number", mobileNumber))
        else
            list.add(CompleteModel("Account Number", accountNumber))
        list.add(CompleteModel("Account Holder Name", accountHolderName))
        list.add(CompleteModel("Amount", amount.currencyFormat()))

        val serviceCharge = transferServiceCharge.currencyFormat()
        // A charge whose formatted text equals "NPR 0.00", ignoring case, gets no row; this
        // depends on the exact output of currencyFormat.
        if (!serviceCharge.equals("NPR 0.00", true)) {
            list.add(CompleteModel("Service Charge", serviceCharge))
        }
        return list
    }


    /**
     * Supplies the pre-PIN confirmation rows, which are the receipt's bank, destination, holder,
     * amount and charge rows without the transaction-specific ones.
     */
    override fun setDetail(): ArrayList<CompleteModel> {
        val session = UserSession(baseActivity)

        val list = arrayListOf<CompleteModel>()

        session.userName
        session.mobileNo
        list.add(CompleteModel("Bank Name", bankName))

        if (bankTransferUsingMobileNumber)
            list.add(CompleteModel("Mobile Number", mobileNumber))
        else
            list.add(CompleteModel("Account Number", accountNumber))
        list.add(CompleteModel("Account Holder Name", accountHolderName))
        list.add(CompleteModel("Amount", amount.currencyFormat()))

        val serviceCharge = transferServiceCharge.currencyFormat()
        // Same zero-charge rule as in generateFinalBillList, so the confirmation screen and the
        // receipt agree.
        if (!serviceCharge.equals("NPR 0.00", true)) {
            list.add(CompleteModel("Service Charge", serviceCharge))
        }

        return list

    }

    override fun setTitle(): String =
        "Bank Transfer Detail"


    /**
     * Entry point when the user confirms; the request only starts after the dialog returns a PIN,
     * and the flag picks which request is sent.
     */
    override fun handleFormSubmit() {
        PaymentManager.showConfirmDialog(baseActivity, "", object :
            BottomSheetDialog.OnPinReceiver {
            override fun onReceived(pin: String?) {
                if (bankTransferUsingMobileNumber)
                    consumeApiBankTransferUsingMobileNumber(pin!!)
                else
                    consumeApiBankTransfer(pin!!)

            }

        })

    }

}
