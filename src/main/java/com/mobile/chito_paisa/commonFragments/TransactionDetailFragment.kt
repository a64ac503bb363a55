/*
 * Shows a confirmation screen for a phone top-up or a landline payment, takes the user's PIN,
 * submits the payment and then opens a success sheet with a receipt. newInstance packs the inputs
 * into the arguments bundle, and onCreate unpacks them into fields. onViewCreated passes the
 * amount and service to the base class's setCashBack. handleFormSubmit opens the PIN dialog and
 * routes by type to one of two view-model calls. Each successful call stores the new balance and
 * builds its receipt with generateFinalBillList. Most fields are later read with !!, so the
 * fragment must be built through newInstance.
 */
package com.mobile.chito_paisa.commonFragments

import android.content.Context
import android.os.Bundle
import android.view.View

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.component.ContactFetchWithIndicator
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat

import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.transfer.TransferViewModel
import moc.spn.sbil.lellaw.utils.ModelProvider

class TransactionDetailFragment : DetailBaseFragment() {
    private lateinit var servicesViewModel: ServicesViewModel
    lateinit var sessionActivity: SessionActivity
    private lateinit var transferViewModel: TransferViewModel
    var amount: String? = ""
    var phone: String? = ""
    private var type: String? = ""
    /**
     * Rows shown on the confirmation screen. onCreate replaces this list with the bundle's list,
     * and setDetail hands out a copy.
     */
    private var completeModel: ArrayList<CompleteModel> = ArrayList()
    private val TAG = "TransactionDetailFragme"

    /**
     * The selected service. onViewCreated and both transaction calls dereference it with !!, so a
     * missing SELECTED_SERVICE argument crashes them.
     */
    var getData: Services.Data? = null

    companion object {
        const val TYPE = "TYPE"
        const val BILL_LIST = "BILL_LIST"
        const val PHONE = "PHONE"
        const val AMOUNT = "AMOUNT"
        const val SELECTED_SERVICE = "SELECTED_SERVICE"

        /**
         * The values go into the arguments bundle rather than fields, so they survive fragment
         * recreation. The keys here must match the ones read in onCreate.
         */
        @JvmStatic
        fun newInstance(
            list: ArrayList<CompleteModel>,
            amount: String,
            phone: String,
            type: String,
            selectedService: Services.Data
        ): TransactionDetailFragment {
            val fragment = TransactionDetailFragment()
            val args = Bundle()
            args.putString(PHONE, phone)
            args.putString(AMOUNT, amount)
            args.putString(TYPE, type)
            args.putParcelable(SELECTED_SERVICE, selectedService)
            args.putParcelableArrayList(BILL_LIST, list)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // sessionActivity is lateinit. If the host is not a SessionActivity it stays unset, and
        // handleFormSubmit, the success paths and generateFinalBillList then throw
        // UninitializedPropertyAccessException.
        if (context is SessionActivity) {
            sessionActivity = context
        }

        if (activity is SessionActivity) {
            sessionActivity = activity as SessionActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            phone = it.getString(PHONE)
            type = it.getString(TYPE)
            // The !! throws if the bundle lacks BILL_LIST. This happens only when the fragment was
            // not created through newInstance.
            completeModel = it.getParcelableArrayList<CompleteModel>(BILL_LIST)!!
            amount = it.getString(AMOUNT)
            getData = it.getParcelable(SELECTED_SERVICE)
        }

        // The view models are fetched after the arguments are read, so both transaction methods
        // can rely on them and on the fields.
        transferViewModel = ModelProvider.get(this, TransferViewModel::class.java)
        servicesViewModel = ModelProvider.get(this, ServicesViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate, so amount and getData are already filled from the arguments. A null
        // in either throws here.
        setCashBack(amount!!, getData!!)
    }

    override fun setTitle(): String {
        // Any type other than PhoneTYPE, including null, gets the landline title. The same test
        // decides the route in handleFormSubmit.
        return if (type == ContactFetchWithIndicator.PhoneTYPE) {
            "Top Up Confirmation"
        } else {
            "Landline Confirmation"
        }
    }

    override fun setDetail(): ArrayList<CompleteModel> {
        // Returns a fresh list, so changes made by the caller do not touch completeModel.
        val list = arrayListOf<CompleteModel>()
        list.addAll(completeModel)
        return list
    }

    override fun handleFormSubmit() {
        PaymentManager.showConfirmDialog(sessionActivity, "", object : BottomSheetDialog.OnPinReceiver{
            override fun onReceived(pin: String?) {
                // The same type test as setTitle picks the request. PhoneTYPE calls doTransaction,
                // and anything else calls doLandlineTransaction. pin!! throws if the dialog
                // delivers null.
                if (type == ContactFetchWithIndicator.PhoneTYPE) {
                    doTransaction(pin!!)
                } else {
                    doLandlineTransaction(pin!!)
                }
            }
        })
    }

    private fun doTransaction(pin: String) {
        showProgress()
        servicesViewModel.doTransaction(
            getData!!, sub = phone!!, amt = amount!!, pin, "",
            object : ApiResponse<Transaction>(requireContext()) {
                override fun onSuccess(data: Transaction) {
                    // On success, the stored balance is updated first. Then progress is hidden and
                    // the receipt sheet opens on the host activity's fragment manager. A failed
                    // response only shows its message.
                    if (data.isSuccessful()) {
                        val session = UserSession(sessionActivity)
                        session.setUserBalance(data.data?.available_balance)

                        dismissProgress()
                        // data.data!! throws if a successful response carries no data block. The
                        // receipt's number row uses phone as the customer id.
                        val fragment = SuccessTransactionFragment.newInstanceTransaction(
                            "TRANSACTION",
                            "Success",
                            "Transaction successful",
                            amount,
                            data.data!!.download_url,
                            this@TransactionDetailFragment.generateFinalBillList(
                                data.data!!.transaction_id,
                                data.data!!.transaction_date,
                                amount = amount!!,
                                phone!!
                            )
                        )
                        fragment.show(sessionActivity.supportFragmentManager, "teatew")
                    } else {
                        dismissProgress()
                        showAlert(data.message)
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    // Network or parsing failures land here. Progress is dismissed first so the
                    // alert is not blocked by the spinner.
                    showAlert(throwable.localizedMessage)
                }
            }
        )
    }

    private fun doLandlineTransaction(value: String) {
        showProgress()
        servicesViewModel.doLandLineTransaction(getData!!, sub = phone!!, amt = amount!!, value, "",
            object : ApiResponse<Transaction>(requireContext()) {
                override fun onSuccess(data: Transaction) {
                    // Progress is dismissed before the success check, so both branches leave it
                    // hidden. In doTransaction, by contrast, each branch dismisses it on its own.
                    dismissProgress()
                    if (data.isSuccessful()) {
                        // The balance is updated only when the payment succeeds.
                        UserSession(activity).setUserBalance(data.data?.available_balance)
                        val fragment = SuccessTransactionFragment.newInstanceTransaction(
                            "TRANSACTION",
                            "Success",
                            "Your Payment is successful",
                            amount,
                            data.data!!.download_url,
                            this@TransactionDetailFragment.generateFinalBillList(
                                data.data!!.transaction_id,
                                data.data!!.transaction_date,
                                amount = amount!!,
                                phone!!
                            )
                        )
                        fragment.show(sessionActivity.supportFragmentManager, "teatew")
                    } else {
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
     * Builds the receipt rows in a fixed order: id, date, status, service, number, amount, the
     * optional fee rows, then remarks.
     */
    internal fun generateFinalBillList(
        transactionId: String?,
        transactionDateTime: String?,
        amount: String,
        customerId: String
    ): ArrayList<CompleteModel> {
        val session = UserSession(sessionActivity)
        val list = arrayListOf<CompleteModel>()
        list.add(CompleteModel("Transaction Id", transactionId))
        // When the server sends no date, the current time in milliseconds, as text, is formatted
        // instead. This way the date row is never built from null.
        val currentLongDateTime = (transactionDateTime
            ?: System.currentTimeMillis().toString())
        val date = DateUtils.convertLongToDateTimeFormat(currentLongDateTime)
        list.add(CompleteModel("Date & Time", date))
        list.add(CompleteModel("Status", "Success"))
        list.add(CompleteModel("Service", getData?.product_label))
        list.add(CompleteModel("Number", "$customerId"))
        list.add(CompleteModel("Amount", amount.currencyFormat()))
        // The cash back row is added for any non-empty value, "0" included. Only service charge
        // filters out zero.
        val cashBack = getCashBack()
        if (cashBack.isNotEmpty()) {
            list.add(CompleteModel("Cash Back", cashBack.currencyFormat()))
        }
        val serviceCharge = getServiceCharge()
        // For example, a charge of "0" or "" adds no row, while "10" adds a formatted "Service
        // Charge" row.
        if (serviceCharge.isNotEmpty() && serviceCharge != "0") {
            list.add(CompleteModel("Service Charge", serviceCharge.currencyFormat()))
        }
        val discountAmount = getDiscountAmount()
        if (discountAmount.isNotEmpty()) {
            list.add(CompleteModel("Discount", discountAmount.currencyFormat()))
        }
        // The string template prints "null" for the label if getData or its product_label is null.
        list.add(CompleteModel("Remarks", "${getData?.product_label} - Bill payment successful for ${amount.currencyFormat()}"))
        return list
    }
}
