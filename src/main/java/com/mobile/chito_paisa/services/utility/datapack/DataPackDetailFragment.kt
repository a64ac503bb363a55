/*
 * Shows the details of a chosen data pack for a mobile number, asks for the user's PIN through a
 * confirmation sheet, sends the purchase through ServicesViewModel and then opens a success sheet
 * with a receipt. onCreate reads the pack, service and number from the arguments, and every later
 * step depends on them. onAttach keeps the hosting UtilityActivity, and onViewCreated creates the
 * view model, so a payment can only run once the view exists. setTitle, setDetail and
 * handleFormSubmit override DetailBaseFragment hooks. The pack's extra1 is used as the amount and
 * extra3 as the validity throughout.
 */
package com.mobile.chito_paisa.services.utility.datapack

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

import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.NcellPackage
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class DataPackDetailFragment : DetailBaseFragment() {

    /**
     * Bundle keys read in onCreate; callers must store their values under these exact key strings.
     */
    companion object {
        var ARG_SELECTED_DATA_PACK: String = "ARG_DATA_PACK_DATA"
        val ARG_PRODUCT_DATA: String = "ARG_PRODUCT_DATA"
        val ARG_MOBILE_NUMBER: String = "ARG_MOBILE_NUMBER"

    }

    private lateinit var baseActivity: UtilityActivity
    private var selectedDataPack: NcellPackage.ServicesCatalog? = null
    private var selectedService: Services.Data? = null
    private lateinit var servicesViewModel: ServicesViewModel
    private var mobileNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments is null the whole block is skipped, the fields keep their null or empty
        // defaults, and the later !! reads throw.
        arguments?.let {
            // The !! throws when the bundle has no pack under this key, so creation fails without
            // one.
            selectedDataPack = it.getParcelable<NcellPackage.ServicesCatalog>(ARG_SELECTED_DATA_PACK)!!
            selectedService = it.getParcelable(ARG_PRODUCT_DATA)
            // A missing number falls back to an empty string, which is shown as-is in the detail
            // and receipt rows.
            mobileNumber = it.getString(ARG_MOBILE_NUMBER, "")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // baseActivity is lateinit and is set only when the host is a UtilityActivity; otherwise
        // setDetail, the confirm dialog and the receipt throw when they read it.
        if (context is UtilityActivity) {
            baseActivity = context
        }

        if (activity is UtilityActivity) {
            baseActivity = activity as UtilityActivity
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model exists only from here on, so doDataPackagePayment must not run before
        // onViewCreated.
        servicesViewModel =
            ModelProvider.get(this, ServicesViewModel::class.java)

        // Set cashback for the package amount
        setCashBack(selectedDataPack?.extra1!!, selectedService!!)

    }
    override fun setTitle() = "${selectedService!!.product_label} Details"

    /**
     * Builds the pre-payment rows in display order. The Validity row appears only for a non-empty
     * extra3: with "30 days" it is shown, and with null or "" it is left out.
     */
    override fun setDetail(): ArrayList<CompleteModel> {
        val session = UserSession(baseActivity)
        session.userName
        session.mobileNo
        return ArrayList<CompleteModel>().apply {
            add(CompleteModel("Service Name",  selectedService?.product_label.toString() ))
            add(CompleteModel("Mobile Number", mobileNumber))
            add(CompleteModel("Package Name",selectedDataPack?.text.toString()))
            if (!selectedDataPack?.extra3.isNullOrEmpty()) {
                add(CompleteModel("Validity",  selectedDataPack?.extra3.toString()) )
            }
            add(CompleteModel("Package Amount", selectedDataPack?.extra1.currencyFormat()))
        }
    }

    override fun handleFormSubmit() {
        // When the sheet delivers a PIN, the payment starts. A null PIN throws at the !! below.
        PaymentManager.showConfirmDialog(
            baseActivity,
            "",
            object : BottomSheetDialog.OnPinReceiver {
                override fun onReceived(pin: String?) {
                    handlePayment(pin!!)
                }
            }
        )
    }

    private fun handlePayment(pin: String) {
        doDataPackagePayment(pin)
    }

    private fun doDataPackagePayment(pin: String) {
        showProgress()
        // Sends the service, number, extra1 and value as strings, plus the PIN. Each callback
        // branch dismisses the progress before it shows an alert or navigates.
        servicesViewModel.doDataPackagePayment(selectedService!!,mobileNumber,selectedDataPack?.extra1.toString(),selectedDataPack?.value.toString(),pin,
            object : ApiResponse<Transaction>(requireActivity()) {
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.message)
                }

                override fun onSuccess(data: Transaction) {
                    // A reply can arrive yet not succeed. In that case its message is shown and no
                    // receipt opens.
                    if (data.isSuccessful) {
                        dismissProgress()
                        // The !! on transaction_date makes a null date throw here, even though
                        // navigateToSuccess accepts a null date.
                        navigateToSuccess(
                            data.data!!.transaction_id,
                            selectedDataPack?.extra1.toString(),
                            data.data!!.transaction_date!!,
                            data.data!!.download_url,
                            selectedDataPack!!
                        )
                    } else {
                        dismissProgress()
                        showAlert(data.message)
                    }
                }
            })

    }

    fun navigateToSuccess(
        transactionId: String,
        amount: String,
        transactionDateTime: String?,
        downloadUrl: String,
        selectedDataPack: NcellPackage.ServicesCatalog,
    ) {
        val dialog = SuccessTransactionFragment.newInstanceTransaction(
            "TRANSACTION",
            "Success",
            "Your Payment is successful",
            amount,
            downloadUrl = downloadUrl,
            transactionCompleteList(
                transactionId,
                transactionDateTime,
                amount,
                selectedDataPack
            )
        )
        // Uses the child fragment manager, so the success sheet is tied to this fragment's
        // lifecycle.
        dialog.show(childFragmentManager, "teatew")
    }

    /**
     * Builds the receipt rows in display order. The optional rows are added only when their values
     * are present.
     */
    private fun transactionCompleteList(
        transactionId: String,
        transactionDateTime: String?,
        amount: String,
        selectedDataPack: NcellPackage.ServicesCatalog,
    ): ArrayList<CompleteModel> {
        val userSession = UserSession(baseActivity)
        return ArrayList<CompleteModel>().apply {
            add(
                CompleteModel(
                    "Transaction Id",
                    transactionId
                )
            )
            add(
                CompleteModel(
                    "Date & Time",
                    DateUtils.convertLongToDateTimeFormat(transactionDateTime ?: System.currentTimeMillis().toString())
                )
            )
            add(CompleteModel("Status", "Success"))
            add(CompleteModel("Service", selectedService?.product_label))
            add(CompleteModel("Payment Source", "Mobile"))
            add(CompleteModel("Mobile Number", mobileNumber))
            add(CompleteModel("Package Name", selectedDataPack.text))
            if (!selectedDataPack.extra3.isNullOrEmpty()) {
                add(CompleteModel("Validity", selectedDataPack.extra3))
            }

            add(
                CompleteModel(
                    "Amount",
                    amount.currencyFormat()
                )
            )

            // Add cashback if available
            val cashbackValue = getCashBack()
            // Cashback and discount rows need only a non-empty value. The service charge is also
            // skipped when it is exactly "0", so "0.00" would still show as a row.
            if (cashbackValue.isNotEmpty()) {
                add(
                    CompleteModel(
                        "Cash Back",
                        cashbackValue.currencyFormat()
                    )
                )
            }

            val serviceCharge = getServiceCharge()
            if (serviceCharge.isNotEmpty() && serviceCharge!="0") {
                add(
                    CompleteModel(
                        "Service Charge",
                        serviceCharge.currencyFormat()
                    )
                )
            }

            val discount = getDiscountAmount()
            if (discount.isNotEmpty()) {
                add(
                    CompleteModel(
                        "Discount",
                        discount.currencyFormat()
                    )
                )
            }
            // The remark repeats the same formatted amount used in the Amount row.
            add(
                CompleteModel(
                    "Remarks",
                    "${selectedService?.product_label} - Bill payment successful for ${amount.currencyFormat()}"
                )
            )
        }
    }

}
