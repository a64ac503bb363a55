/*
 * Shows a read-only summary of a fund request and, on confirm, sends the request through
 * TransferViewModel. onCreate copies the request fields from the arguments Bundle. onViewCreated
 * obtains the view model and enables the confirm button, and the displayed rows come from
 * setDetail via getBillList. handleFormSubmit shows progress and calls requestFund. Its
 * ApiResponse callback either opens a SuccessTransactionFragment with a shorter detail list or
 * alerts the first error, and it is built with baseActivity, so the host must be a
 * SendRequestActivity.
 */
package com.mobile.chito_paisa.featureProduct.transaction

import android.content.Context
import android.os.Bundle
import android.view.View
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.currencyFormat
import com.mobile.chito_paisa.utils.maskUserName
import moc.spn.sbil.lellaw.transfer.TransferViewModel
import moc.spn.sbil.lellaw.transfer.model.RequestTransfer
import moc.spn.sbil.lellaw.utils.ModelProvider

class RequestDetailFragment : DetailBaseFragment() {
    private var senderUserName: String? = null
    private var phone: String? = null
    var amount: String? = null
    private var purpose: String? = null
    private var description: String? = null
    private var billList: ArrayList<CompleteModel> = ArrayList()
    private var showDetailList: ArrayList<CompleteModel> = ArrayList()
    /**
     * Set only in onAttach when the host is a SendRequestActivity; handleFormSubmit reads it, so
     * under any other host it stays uninitialised and that read throws.
     */
    private lateinit var baseActivity: SendRequestActivity
    /**
     * Assigned in onViewCreated, so handleFormSubmit must not run before the view exists.
     */
    lateinit var transferViewModel: TransferViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SendRequestActivity) {
            baseActivity = context
        }
        if (activity is SendRequestActivity) {
            baseActivity = activity as SendRequestActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments every field stays null, and the later toString() calls render them
        // as the text "null". With a Bundle, getString's default turns a missing key into an empty
        // string.
        arguments?.let {
            senderUserName = it.getString("Sender's Name", "")
            phone = it.getString("PHONE", "")
            amount = it.getString("AMOUNT", "")
            purpose = it.getString("PURPOSE", "")
            description = it.getString("DESCRIPTION", "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transferViewModel = ModelProvider.get(this, TransferViewModel::class.java)

        enableConfirmButton()
    }

    /**
     * Builds a new list on each call from getBillList: five rows, with the sender's name masked
     * and the amount currency-formatted.
     */
    override fun setDetail(): ArrayList<CompleteModel> {
        val billList = ArrayList<CompleteModel>()
        billList.addAll(getBillList())
        return billList
    }

    override fun setTitle(): String = "Request Details"

    private fun getBillList(): ArrayList<CompleteModel> {
        val billList = ArrayList<CompleteModel>()
        billList.add(CompleteModel("Sender's Name", senderUserName.maskUserName()))
        billList.add(CompleteModel("Mobile Number", phone.toString()))
        billList.add(CompleteModel("Amount", amount.currencyFormat()))
        billList.add(CompleteModel("Purpose", purpose.toString()))
        billList.add(CompleteModel("Remarks", description.toString()))
        return billList
    }

    override fun handleFormSubmit() {
        showProgress()

        // The progress shown above is dismissed in both callbacks, so every outcome clears it
        // whether the request succeeds, is rejected or fails.
        transferViewModel.requestFund(
            phone.toString(),
            amount.toString(),
            description.toString(),
            object : ApiResponse<RequestTransfer>(baseActivity) {
                override fun onSuccess(data: RequestTransfer) {
                    dismissProgress()
                    if (data.isSuccessful) {
                        // The empty string fills the slot where SendMoneyDetailFragment passes
                        // data.download_url, and the detail rows come from getShowDetailList.
                        val successTransactionFragment =
                            SuccessTransactionFragment.newInstanceTransaction(
                                "TRANSACTION",
                                "Success",
                                "Your have requested fund successfully.",
                                amount,
                                "",
                                getShowDetailList()
                            )
                        successTransactionFragment.show(
                            childFragmentManager, "teatew"
                        )
                    } else {
                        // Shows only the first error's message; when errors is null the alert
                        // receives null.
                        showAlert(data.errors?.get(0)?.errorMessage)
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }
            })

    }

    /**
     * Builds three rows for the success screen. Unlike getBillList, the sender's name is not
     * masked here and there is no amount row, since the amount is handed to the success fragment
     * on its own.
     */
    fun getShowDetailList(): ArrayList<CompleteModel>
    {
        val showDetailList = ArrayList<CompleteModel>()
        showDetailList.add(CompleteModel("Sender's Name", senderUserName))
        showDetailList.add(CompleteModel("Mobile Number", phone.toString()))
        showDetailList.add(CompleteModel("Remarks", description.toString()))
        return showDetailList
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RequestDetailFragment().apply {
                // An empty Bundle means onCreate finds no keys, so every text field becomes the
                // empty string.
                arguments = Bundle()
            }
    }
}
