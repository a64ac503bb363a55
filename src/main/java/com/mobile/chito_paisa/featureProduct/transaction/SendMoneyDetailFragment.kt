/*
 * Shows a summary of a wallet transfer and, after the user enters a PIN, performs it through
 * TransferViewModel. onAttach records the SendRequestActivity host. onCreate reads the transfer
 * fields and flags from the arguments and creates the view model and UserSession, and setDetail
 * supplies rows from getBillList. handleFormSubmit opens a PIN confirm dialog, and the PIN
 * callback shows progress and calls transferFund. On success it stores the new balance and opens a
 * SuccessTransactionFragment built from getShowDetailList, and the pathao_merchant flag changes
 * which receiver rows appear in both lists.
 */
package com.mobile.chito_paisa.featureProduct.transaction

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
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat
import com.mobile.chito_paisa.utils.maskUserName
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.transfer.TransferViewModel
import moc.spn.sbil.lellaw.transfer.model.FundTransfer
import moc.spn.sbil.lellaw.utils.ModelProvider

class SendMoneyDetailFragment : DetailBaseFragment() {
    var receiverUserName: String? = null
    var phone: String? = null
    var amount: String? = null
    private var purpose: String? = null
    private var description: String? = null
    private var isFundTransfer: Boolean = false
    /**
     * Set from the pathao_merchant argument; it merges the receiver's phone into the name row in
     * getBillList and adds a Purpose row in getShowDetailList.
     */
    private var isPathaoMerchantPayment: Boolean = false
    /**
     * Nullable in type, but it is only ever assigned false or getBoolean's result, so the !! in
     * handleFormSubmit holds.
     */
    private var isPaymentFromQr: Boolean? = false
    private var billList: ArrayList<CompleteModel> = ArrayList()
    private var showDetailList: ArrayList<CompleteModel> = ArrayList()
    /**
     * Set only in onAttach when the host is a SendRequestActivity; onCreate and both API callbacks
     * read it, so any other host makes those reads throw.
     */
    private lateinit var baseActivity: SendRequestActivity
    lateinit var transferViewModel: TransferViewModel
    lateinit var userSession: UserSession


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SendRequestActivity) {
            baseActivity = context
        }
        if (activity is SendRequestActivity) {
            baseActivity = activity as SendRequestActivity
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableConfirmButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            receiverUserName = it.getString("Receiver's Name", "")
            phone = it.getString("PHONE", "")
            amount = it.getString("AMOUNT", "")
            description = it.getString("DESCRIPTION", "")
            purpose = it.getString("PURPOSE", "")
            isPaymentFromQr = it.getBoolean("is_payment_from_qr", false)
            isPathaoMerchantPayment = it.getBoolean("pathao_merchant", false)
            isFundTransfer = it.getBoolean("is_transfer_fund", false)
        }

        // Both are created here rather than in onViewCreated; UserSession needs baseActivity,
        // which onAttach has already set because onAttach runs before onCreate in the fragment
        // lifecycle.
        transferViewModel = ModelProvider.get(this, TransferViewModel::class.java)
        userSession = UserSession(baseActivity)

    }

    override fun setDetail(): ArrayList<CompleteModel> {
        val billList = ArrayList<CompleteModel>()
        billList.addAll(getBillList())
        return billList
    }

    override fun setTitle(): String = "Transfer Details"


    /**
     * Builds six or seven rows. For a merchant payment one receiver row reads, for phone "123",
     * "(123) " followed by the masked name; otherwise masked-name and mobile rows are separate.
     * The sender rows come from the stored session.
     */
    private fun getBillList(): ArrayList<CompleteModel> {
        val billList = ArrayList<CompleteModel>()
        if (isPathaoMerchantPayment) {
            billList.add(
                CompleteModel(
                    "Receiver's Name",
                    "(" + phone + ") " + receiverUserName.maskUserName()
                )
            )
        } else {
            billList.add(CompleteModel("Receiver's Name", receiverUserName.maskUserName()))
            billList.add(CompleteModel("Mobile Number", phone.toString()))
        }

        billList.add(CompleteModel("Sender's Name", userSession.getUserName()))
        billList.add(CompleteModel("Sender's Mobile No.", userSession.getMobileNo()))
        billList.add(CompleteModel("Amount", amount.currencyFormat()))
        billList.add(CompleteModel("Purpose", purpose.toString()))
        billList.add(CompleteModel("Remarks", description.toString()))
        return billList
    }

    override fun handleFormSubmit() {
        // amount!! throws if arguments were absent, since the field then stays null; with a Bundle
        // it is at least an empty string.
        PaymentManager.showConfirmDialog(
            baseActivity as SessionActivity,
            amount!!,
            object : BottomSheetDialog.OnPinReceiver {
                override fun onReceived(pin: String?) {
                    showProgress()
                    // Each !! here needs a non-null value: the text fields are non-null whenever
                    // arguments existed, and a null pin from the dialog throws before the request
                    // is sent.
                    transferViewModel.transferFund(
                        phone!!,
                        amount!!,
                        description!!,
                        purpose!!,
                        isPaymentFromQr!!,
                        pin!!,
                        "",
                        object : ApiResponse<FundTransfer>(baseActivity) {
                            override fun onSuccess(data: FundTransfer) {
                                dismissProgress()
                                if (data.isSuccessful) {
                                    // Stores the new available balance before showing success;
                                    // data.data must be non-null on a successful response or this
                                    // throws, and transaction_id below must be non-null too.
                                    UserSession(activity).setUserBalance(data.data!!.available_balance)
                                    // With receiverUserName "A" and phone "123", the message reads
                                    // "Balance transferred to A (123) of " followed by the
                                    // formatted amount.
                                    val successTransactionFragment =
                                        SuccessTransactionFragment.newInstanceTransaction(
                                            "TRANSACTION",
                                            "Success",
                                            "Balance transferred to $receiverUserName (" + phone + ") of ${amount.currencyFormat()}",
                                            amount,
                                            data.data!!.download_url,
                                            getShowDetailList(
                                                data.data!!.transaction_id!!,
                                                data.data!!.transaction_date,
                                                amount!!
                                            )
                                        )
                                    successTransactionFragment.show(
                                        childFragmentManager, "teatew"
                                    )
                                } else {
                                    // Shows only the first error's message; when errors is null
                                    // the alert receives null.
                                    showAlert(data.errors?.get(0)?.errorMessage)
                                }
                            }

                            override fun onError(throwable: Throwable) {
                                dismissProgress()
                                showAlert(throwable.localizedMessage)
                            }
                        })

                }
            })
    }

    /**
     * Builds the success-screen rows: eight, or nine for a merchant payment with the extra Purpose
     * row. The amount parameter, not the field, is the one formatted.
     */
    fun getShowDetailList(
        transactionId: String?,
        dateTime: String?,
        amount: String
    ): ArrayList<CompleteModel> {
        val showDetailList = ArrayList<CompleteModel>()
        showDetailList.add(CompleteModel("Transaction Id", transactionId))
        // A null dateTime falls back to the current time in epoch milliseconds, written as a
        // decimal string, before formatting.
        showDetailList.add(
            CompleteModel(
                "Date & Time", DateUtils.convertLongToDateTimeFormat(
                    dateTime ?: System.currentTimeMillis().toString()
                )
            )
        )
        showDetailList.add(CompleteModel("Status", "Success"))
        showDetailList.add(CompleteModel("Service", "Wallet Transfer"))
        showDetailList.add(CompleteModel("Payment Source", "Mobile"))
        // A merchant receiver shows the name alone, others the name plus phone, e.g. "A (123)"; a
        // null name becomes the text "null" through the string template.
        if (isPathaoMerchantPayment) {
            showDetailList.add(CompleteModel("Receiver's Detail", receiverUserName))
        } else {
            showDetailList.add(CompleteModel("Receiver's Detail", "$receiverUserName" + " ($phone)"))
        }
        // Sender details are read from the stored UserSession, not from the arguments.
        showDetailList.add(
            CompleteModel(
                "Sender's Detail",
                "${userSession.getUserName()} (${userSession.getMobileNo()})"
            )
        )
        showDetailList.add(CompleteModel("Amount", amount.currencyFormat()))
        if (isPathaoMerchantPayment) {
            showDetailList.add(CompleteModel("Purpose", purpose.toString()))
        }
        return showDetailList
    }

}
