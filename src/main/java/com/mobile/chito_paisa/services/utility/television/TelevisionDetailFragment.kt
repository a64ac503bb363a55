/*
 * Shows a television bill detail screen, builds the amount form that fits the selected product,
 * and pays the bill after PIN entry. onCreate reads the bundle and has TelevisionBillDetailHelper
 * fill billList and plansValue. onViewCreated gets the view models and then builds the form chosen
 * by product_id. Form listeners write payingAmount or amountInputView and refresh cash back.
 * handleFormSubmit asks for the PIN, and handlePayment sends the amount to the product-specific
 * call on TelevisionBillPaymentHelper. paymentListener then either shows an alert or stores the
 * new balance and opens a receipt built from the same fields.
 */
package com.mobile.chito_paisa.services.utility.television

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox

import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.services.utility.internet.createAmountInputView
import com.mobile.chito_paisa.services.utility.internet.createDSLView
import com.mobile.chito_paisa.services.utility.internet.createDenominationsView
import com.mobile.chito_paisa.services.utility.internet.createMaxAmount
import com.mobile.chito_paisa.services.utility.internet.createPlanAndManualView
import com.mobile.chito_paisa.services.utility.internet.createPlanAndManualViewMax
import com.mobile.chito_paisa.services.utility.internet.createUserInputPaymentView
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat
import com.mobile.chito_paisa.utils.easyString

import moc.spn.sbil.lellaw.denomination.DenominationViewModel
import moc.spn.sbil.lellaw.denomination.model.Denomination
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.tv.TvViewModel
import moc.spn.sbil.lellaw.tv.model.MaxTv
import moc.spn.sbil.lellaw.utils.ModelProvider

class TelevisionDetailFragment : DetailBaseFragment() {
    lateinit var checkBox: CheckBox
    lateinit var denominationViewModel: DenominationViewModel
    private lateinit var baseActivity: UtilityActivity

    private var selectedService: Services.Data? = null
    lateinit var plansDSL: DSLFormView
    lateinit var amountDropDown: DropdownFormView
    lateinit var tvViewModel: TvViewModel
    /**
     * Amount picked from a dropdown or plan. handlePayment overwrites it whenever amountInputView
     * has been created.
     */
    private var payingAmount: String? = null
    lateinit var amountInputView: AmountTextFormView
    var customerId: String? = null
    var totalAmount: String? = null
    var phoneNumber: String? = null
    var billDataFromBundle: Any? = null
    var showCashBack = true
    var hint = "Consumer Id"
    val billList = ArrayList<CompleteModel>()
    var cashBackItemList = ArrayList<NameValue>()
    /**
     * Plan entries delivered by TelevisionBillDetailHelper and later fed to the plan picker in
     * createDSLView.
     */
    var plansValue: ArrayList<NameValue>? = ArrayList<NameValue>()
    /**
     * Dropdown entries for denomination products, refilled on each getDenominationsValue call.
     */
    var denominationsValue = ArrayList<DropdownFormView.NameValue>()
    /**
     * baseActivity is set only when the context or host activity is a UtilityActivity.
     * prepareBillDetail, createDSLView and the receipt all read it, so the fragment relies on that
     * host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            baseActivity = context
        }
        if (activity is UtilityActivity)
            baseActivity = activity as UtilityActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ARG_PRODUCT_DATA and ARG_TV_BILL_DATA must be present, because prepareBillDetail
        // dereferences both with !!. The cash back list keeps its empty default when CASHBACK_ITEM
        // is absent.
        if (arguments != null) {
            selectedService = requireArguments().getParcelable(ARG_PRODUCT_DATA)

            billDataFromBundle = requireArguments().getParcelable(ARG_TV_BILL_DATA)
            totalAmount = requireArguments().getString(ARG_TOTAL)
            showCashBack = requireArguments().getBoolean(SHOW_CASHBACK, true)
            if (requireArguments().getParcelableArrayList<NameValue>(CASHBACK_ITEM) != null) {
                cashBackItemList = requireArguments().getParcelableArrayList<NameValue>(CASHBACK_ITEM) as ArrayList<NameValue>
            }

            customerId = requireArguments().getString(ARG_CUSTOMER_ID)
            totalAmount = requireArguments().getString(ARG_TOTAL)
            phoneNumber = requireArguments().getString(ARG_PHONE)


            // Runs after onAttach, so baseActivity is already set for the UserSession built
            // inside.
            prepareBillDetail()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models must exist before arrangeProductDetails. Denomination products ("19",
        // "28") call denominationViewModel while building their form.
        tvViewModel = ModelProvider.get(this, TvViewModel::class.java)
        denominationViewModel = ModelProvider.get(this, DenominationViewModel::class.java)
        arrangeProductDetails()
    }

    private fun prepareBillDetail() {
        val session = UserSession(baseActivity)
        val userDetail = session.userName + " (" + session.mobileNo + ")"

        //prepare bill detail
        TelevisionBillDetailHelper(
            billDataFromBundle!!, selectedService!!, userDetail,
            object : TelevisionBillDetailHelper.BillDetailInterface {
                override fun getBillDetails(
                    billLists: ArrayList<CompleteModel>,
                    plansValues: ArrayList<NameValue>
                ) {
                    // Clearing before adding makes each callback replace the lists instead of
                    // appending to them.
                    billList.clear()
                    plansValue?.clear()
                    billList.addAll(billLists)
                    plansValue?.addAll(plansValues)
                }
            })
    }

    override fun setDetail(): ArrayList<CompleteModel> {
        return billList
    }

    override fun handleFormSubmit() {
        // The entered PIN goes straight to handlePayment. The !! assumes the dialog never returns
        // a null PIN.
        PaymentManager.showConfirmDialog(
            baseActivity as SessionActivity,
            "",
            object : BottomSheetDialog.OnPinReceiver {
                override fun onReceived(pin: String?) {
                    handlePayment(pin!!)
                }
            })
    }

    override fun setTitle(): String {
        return selectedService!!.product_label
    }


    private fun arrangeProductDetails() {
        setUpAmountInput()
    }


    private fun setUpAmountInput() {
        // The product id picks the form. "23" gets a plan or manual choice, "19" and "28" get a
        // denomination dropdown, "96" gets a smart card choice plus amount, and "40" and "97" get
        // free amount entry. Any other id adds no amount view.
        when (selectedService!!.product_id) {
            "23" -> {
                createPlanAndManualView()
            }
            "28",
            "19" -> {
                createDenominationsView()
            }
            "96" -> {
                createPlanAndManualViewMax()
            }
            "40",
            "97" -> createUserInputPaymentView()
        }
    }

    private fun createPlanAndManualViewMax() {
        val dropDownView=DropdownFormView(requireContext())
        dropDownView.createPlanAndManualViewMax()
        dropDownView.setDropDownData(getPaymentTypeData())
        formHolderLayout.addView(dropDownView)

        // Each selection clears the form and re-adds the dropdown, so only one amount field ever
        // sits below it.
        dropDownView.setOnItemSelectedListener {
            formHolderLayout.removeAllViews()
            formHolderLayout.addView(dropDownView)
             createMaxAmount()
        }


    }

    private fun createMaxAmount() {
        amountInputView = AmountTextFormView(requireContext())
        amountInputView.createMaxAmount()
        formHolderLayout.addView(amountInputView)
        // The amount is prefilled from ARG_TOTAL, so product "96" needs that argument, and cash
        // back is computed for it at once.
        amountInputView.setValue(totalAmount!!)
        setCashBack(totalAmount.toString(), product = selectedService!!)


    }

    private fun createDenominationsView() {
        amountDropDown = DropdownFormView(requireContext())
        amountDropDown.createDenominationsView()


        formHolderLayout.addView(amountDropDown)
        // Fills the dropdown asynchronously. Until the request succeeds, the dropdown has no
        // entries.
        getDenominationsValue(selectedService!!)
        amountDropDown.setOnItemSelectedListener {
            // Only payingAmount carries the amount for these products. amountInputView is never
            // created on this path, so handlePayment leaves the value alone.
            payingAmount = it.Value
            setCashBack(it.Value, product = selectedService!!)

        }
    }

    private fun createUserInputPaymentView() {

        amountInputView = AmountTextFormView(requireContext())
        amountInputView.createUserInputPaymentView()
        formHolderLayout.addView(amountInputView)
        // Cash back is recomputed with the current typed value whenever the view invokes this
        // callback.
        amountInputView.delayedApiCall = {
            setCashBack(amountInputView.value, product = selectedService!!)
        }
    }


    private fun createPlanAndManualView() {
        val dropDownView = DropdownFormView(requireContext())
        dropDownView.createPlanAndManualView()
        dropDownView.setDropDownData(getPaymentTypeData())
        formHolderLayout.addView(dropDownView)
        dropDownView.setOnItemSelectedListener {
            // The values match getPaymentTypeData for product "23". "0" (Plan Based) shows a plan
            // picker plus an amount field, and "1" (Manual Topup) shows free amount entry only.
            // Rebuilding from an empty layout stops repeated selections from stacking fields.
            when (it.Value) {
                "0" -> {
                    formHolderLayout.removeAllViews()
                    formHolderLayout.addView(dropDownView)
                    createDSLView("Select Plan", "Select a plan for payment")
                    createAmountInputView()
                }
                "1" -> {
                    formHolderLayout.removeAllViews()
                    formHolderLayout.addView(dropDownView)
                    createUserInputPaymentView()
                }
            }
        }
    }

    private fun createDSLView(label: String, hint: String) {
        plansDSL = DSLFormView(baseActivity)
        plansDSL.createDSLView(label, hint)
        formHolderLayout.addView(plansDSL)
        plansDSL.setDSLValue(plansValue!!)
        // The chosen plan's extra value is treated as its amount. It fills the amount field if one
        // exists and drives the cash back lookup. The check guards against a selection made before
        // amountInputView is created.
        plansDSL.setListener { name, code, extra ->
            if (::amountInputView.isInitialized) {
                amountInputView.setValue(extra)
            }
            setCashBack(extra, product = selectedService!!)

        }

    }

    private fun createAmountInputView() {
        amountInputView = AmountTextFormView(baseActivity)
        amountInputView.createAmountInputView()
        // Product "29" puts the field in the secondary holder, and every other product puts it in
        // the main form.
        if (selectedService!!.product_id == "29") {
            subFormHolderLayout.addView(amountInputView)
        } else {
            formHolderLayout.addView(amountInputView)
        }
    }

    /**
     * For "23" the list holds two fixed entries. For "96" it holds one entry per TvLists item,
     * with SmartCardNo as name and StbNo as value, and billDataFromBundle must then be a
     * MaxTv.Data. Any other product gets an empty list.
     */
    private fun getPaymentTypeData(): List<DropdownFormView.NameValue> {
        val plansValue = arrayListOf<DropdownFormView.NameValue>()

        when (selectedService!!.product_id) {
            "23" -> {
                plansValue.add(DropdownFormView.NameValue("Manual Topup", "1"))
                plansValue.add(DropdownFormView.NameValue("Plan Based", "0"))
            }
            "96" -> {
                val maxLists=billDataFromBundle as MaxTv.Data
                maxLists.TvLists.forEach {
                    plansValue.add(DropdownFormView.NameValue(it.SmartCardNo,it.StbNo))

                }
            }

        }
        return plansValue
    }

    /**
     * The amount comes from amountInputView when it was created, and otherwise from the dropdown
     * selection. For example, product "97" with a typed 500 calls doMomoTvBillPayment("500", pin,
     * customerId, "", paymentListener). An unlisted id makes no call and shows no progress.
     */
    fun handlePayment(mpin: String) {
        if (::amountInputView.isInitialized)
            payingAmount = amountInputView.value
        when (selectedService!!.product_id) {
            "19" -> {
                getBillPaymentHelper().doDishHomePayment(payingAmount!!, mpin, customerId!!, paymentListener)
            }
            "28" -> {
                getBillPaymentHelper().doSimTvPayment(payingAmount!!, mpin, customerId!!, paymentListener)
            }
            "40" -> {
                getBillPaymentHelper().doPrabhuTvPayment(payingAmount!!, mpin, customerId!!, paymentListener)
            }
            "96" -> {
                getBillPaymentHelper().doMaxTvPayment(payingAmount!!, mpin, customerId!!, paymentListener)
            }
            "97" -> {
                getBillPaymentHelper().doMomoTvBillPayment(payingAmount!!, mpin, customerId!!, "", paymentListener)
            }
            "23" -> {
                getBillPaymentHelper().doPrabhuTvOttPayment(payingAmount!!, mpin, customerId!!, "", paymentListener)

            }
        }
    }

    private fun getBillPaymentHelper(): TelevisionBillPaymentHelper {
        // Progress appears only when a payment branch actually builds a helper. paymentListener
        // dismisses it on both success and failure.
        showProgress()
        return TelevisionBillPaymentHelper(this, tvViewModel, selectedService!!)
    }

    /**
     * On failure the third value is shown in an alert. On success the same value is passed to
     * navigateToSuccess as the amount shown on the receipt.
     */
    private val paymentListener: (status: Boolean, message: Transaction?, response: String) -> Unit =
        { status, data, message ->
            dismissProgress()
            if (status) {
                val response = data as Transaction
                // Stores the balance returned by the transaction so other screens reading
                // UserSession see the updated figure.
                UserSession(activity).userBalance = response.data?.available_balance
                navigateToSuccess(response.data!!.transaction_id, response.data!!.transaction_date, message, easyString(response.data!!.download_url))
            } else {
                showAlert(message)
            }
        }

    private fun navigateToSuccess(transactionId: String?, transactionDateTime: String?, amount: String?, download_url: String?) {
        SuccessTransactionFragment.newInstanceTransaction(
            "TRANSACTION", "Success", "Transaction successful", amount, download_url,
            generateFinalBillList(transactionId, transactionDateTime, amount, customerId!!)
        ).apply {
            // Shown through the child fragment manager, so the success sheet is tied to this
            // fragment's lifecycle.
            show(this@TelevisionDetailFragment.childFragmentManager, "teatew")
        }
    }

    private fun generateFinalBillList(transactionId: String?, transactionDateTime: String?, amount: String?, customerId: String): ArrayList<CompleteModel> {
        val userData = UserSession(baseActivity as Context)

        var billing: String? = null

        if (::plansDSL.isInitialized) {
            if (!plansDSL.getSelectedItem().name.isNullOrEmpty())
                billing = plansDSL.getSelectedItem().name!!

        }
        var status = "Success"
        // Rows appear in a fixed order. A missing transaction date falls back to the current time
        // in milliseconds as a string before formatting.
        val finalBillList = arrayListOf(
            CompleteModel("Transaction Id", transactionId),
            CompleteModel("Date & Time", DateUtils.convertLongToDateTimeFormat(transactionDateTime ?: System.currentTimeMillis().toString())),
            CompleteModel("Status", status),
            CompleteModel("Service", selectedService?.product_label ?: null),
            CompleteModel("Payment Source", "Mobile"),
            CompleteModel("Consumer Id", customerId),
            CompleteModel("Amount", amount.currencyFormat())
        )


        // The optional rows come from the base fragment's cash back, service charge and discount
        // values. Each is added only when non-empty, and service charge is also left out when it
        // is exactly "0".
        if (getCashBack().isNotEmpty()) {
            finalBillList.add(CompleteModel("Cash Back", getCashBack().currencyFormat()))
        }
        if (getServiceCharge().isNotEmpty() && getServiceCharge() != "0") {
            finalBillList.add(CompleteModel("Service Charge", getServiceCharge().currencyFormat()))
        }
        if (getDiscountAmount().isNotEmpty()) {
            finalBillList.add(CompleteModel("Discount", getDiscountAmount().currencyFormat()))
        }


        // The remark repeats the service label and the formatted amount, for example "<label> -
        // Bill payment successful for" followed by the amount.
        finalBillList.add(CompleteModel("Remarks", "${selectedService?.product_label ?: null} - Bill payment successful for ${amount.currencyFormat()}"))

        return finalBillList

    }

    /**
     * Clearing first keeps a repeated request from duplicating entries. customerId must be set,
     * since it is passed with !!.
     */
    private fun getDenominationsValue(data: Services.Data) {

        denominationsValue.clear()

        denominationViewModel.getDenomination(data, customerId!!, object : ApiResponse<Denomination>(requireContext()) {
            override fun onSuccess(data: Denomination) {
                // Each denomination adds its text as the label and its value as the amount, and
                // the whole list then replaces the dropdown data.
                data.data!!.forEach {
                    denominationsValue.add(DropdownFormView.NameValue(it.text, it.value))
                }
                amountDropDown.setDropDownData(denominationsValue)
            }

            // Request failures only raise an alert, and the dropdown stays empty.
            override fun onError(throwable: Throwable) {
                showAlert(throwable.localizedMessage)
            }
        })
    }






    /**
     * Bundle keys that a caller uses to fill the arguments read in onCreate.
     */
    companion object {
        var ARG_TV_BILL_DATA = "ARG_TV_BILL_DATA"
        val ARG_TOTAL = "ARG_TOTAL"
        val ARG_PHONE = "ARG_PHONE"
        val ARG_PRODUCT_DATA = "ARG_PRODUCT_DATA"
        val SHOW_CASHBACK = "SHOW_CASHBACK"
        val CASHBACK_ITEM = "CASHBACK_ITEM"
        val ARG_CUSTOMER_ID = "ARG_CUSTOMER_ID"

    }
}
