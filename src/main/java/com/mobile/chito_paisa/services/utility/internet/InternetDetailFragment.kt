/*
 * Builds the detail and payment form for one internet service from the fragment arguments, then
 * pays it after PIN entry. In onCreate, InternetBillDetailHelper fills billList (the detail rows)
 * and plansValue (plan choices), using either the bill enquiry data or the direct customer id,
 * phone and amount. In onViewCreated, setUpAmountInput picks a layout by product_id: a plan
 * dropdown with an amount field, an editable amount, or a fixed amount. The flags isPlanType and
 * isWlinkDue, set while the form is built, decide where handlePayment reads the amount and plan
 * id. handleFormSubmit asks for a PIN and hands it to handlePayment, which calls the matching
 * InternetBillPaymentHelper method. paymentListener then shows the success sheet or an alert.
 */
package com.mobile.chito_paisa.services.utility.internet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.BillDetailsView
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.DetailBaseFragment
import com.mobile.chito_paisa.customview.billdetail.model.Bill
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat
import com.mobile.chito_paisa.utils.easyString
import moc.spn.sbil.lellaw.isp.IspViewModel
import moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WlinkBillEnquiry
import moc.spn.sbil.lellaw.link_account.LinkAccountViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

/**
 * Fills the DetailBaseFragment hooks: setTitle gives the header, setDetail gives the detail rows,
 * and handleFormSubmit starts payment.
 */
class InternetDetailFragment : DetailBaseFragment() {

    /**
     * Assigned only in onAttach when the host is a UtilityActivity; any later use under another
     * host throws UninitializedPropertyAccessException.
     */
    private lateinit var baseActivity: UtilityActivity
    private var selectedService: Services.Data? = null
    /**
     * The concrete type depends on product_id: it is cast to WlinkBillEnquiry.Data for "29" and to
     * WebSurferBillEnquiry.Data for "39", so a mismatched parcel throws ClassCastException.
     */
    var billDataFromBundle: Any? = null
    var customerId: String? = null
    var totalAmount: String? = null
    var directAmount: String? = null
    var phoneNumber: String? = null
    var payingAmount: String? = null
    lateinit var ispViewModel: IspViewModel
    lateinit var linkAccountViewModel: LinkAccountViewModel
    /**
     * When true, handlePayment takes the amount from the selected plan's extra and not from
     * amountInputView.
     */
    var isPlanType: Boolean = false
    /**
     * For "29", true makes handlePayment send CurrentPackageId as the plan id; false sends the
     * selected plan's value.
     */
    var isWlinkDue: Boolean = false
    var isWlinkPlan: Boolean = false
    companion object {
        var ARG_INTERNET_BILL_DATA = "ARG_INTERNET_BILL_DATA"
        val ARG_TOTAL = "ARG_TOTAL"
        val ARG_PHONE = "ARG_PHONE"
        val ARG_PRODUCT_DATA = "ARG_PRODUCT_DATA"
        val SHOW_CASHBACK = "SHOW_CASHBACK"
        val CASHBACK_ITEM = "CASHBACK_ITEM"
        val ARG_CUSTOMER_ID = "ARG_CUSTOMER_ID"
        val ARG_DIRECT_AMOUNT = "ARG_DIRECT_AMOUNT"
        val ARG_NO_BILL_DATA = "ARG_NO_BILL_DATA"
    }

    var showCashBack = true
    /**
     * Replaced by the argument list when CASHBACK_ITEM is present; otherwise stays empty.
     */
    var cashBackItemList: ArrayList<NameValue> = arrayListOf<NameValue>()
    lateinit var plansDSL: DSLFormView
    /**
     * Filled by the helper callback and read with !! by createDSLView.
     */
    var plansValue: ArrayList<NameValue>? = arrayListOf()
    /**
     * The same instance is returned by setDetail, so the callback clears and refills it in place.
     */
    val billList = ArrayList<CompleteModel>()
    lateinit var amountInputView: AmountTextFormView
    lateinit var billDetailView: BillDetailsView
    lateinit var checkBox: CheckBox
    /**
     * Mirrors the package-change checkbox; it picks the bill detail table layout and whether a
     * plan must be chosen first.
     */
    var isWlinkDueChecked: Boolean = false
    private val TAG = "InternetDetailFragment"
    override fun setTitle(): String {
        // Throws if the product argument was missing.
        return selectedService!!.product_label
    }

    var hint: String = "Consumer Id"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both the context and the fragment's activity are checked; either one being a
        // UtilityActivity sets baseActivity.
        if (context is UtilityActivity) baseActivity = context
        if (activity is UtilityActivity) baseActivity = activity as UtilityActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Nothing is read when there are no arguments, which leaves selectedService null, and
        // onViewCreated's !! then throws.
        arguments?.let {
            selectedService= requireArguments().getParcelable(ARG_PRODUCT_DATA)
            billDataFromBundle= requireArguments().getParcelable(ARG_INTERNET_BILL_DATA)
            totalAmount = requireArguments().getString(ARG_TOTAL)
            directAmount = requireArguments().getString(ARG_DIRECT_AMOUNT)
            phoneNumber = requireArguments().getString(ARG_PHONE)
            customerId = requireArguments().getString(ARG_CUSTOMER_ID)
            showCashBack = requireArguments().getBoolean(SHOW_CASHBACK, true)
            // True, which is also the default when the key is absent, takes the enquiry-data path;
            // false builds details from customerId, phoneNumber and directAmount.
            val isBill = requireArguments().getBoolean(ARG_NO_BILL_DATA, true)
            if (requireArguments().getParcelableArrayList<NameValue>(CASHBACK_ITEM) != null)
                cashBackItemList = requireArguments().getParcelableArrayList<NameValue>(CASHBACK_ITEM) as ArrayList<NameValue>
            if (isBill)
                // prepareBillDetail needs billDataFromBundle and selectedService to be non-null.
                prepareBillDetail()
            else
                prepareDirectBillDetail()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models are created here, so getBillPaymentHelper must not run before
        // onViewCreated.
        ispViewModel = ModelProvider.get(this, IspViewModel::class.java)
        linkAccountViewModel = ModelProvider.get(this, LinkAccountViewModel::class.java)
        // Runs after the view exists because the form views are added to formHolderLayout and
        // subFormHolderLayout.
        arrangeProductDetails(selectedService!!)
    }

    private fun prepareBillDetail() {
        // The customer label has the form "name (mobile)", taken from the stored session.
        val session = UserSession(baseActivity)
        val customerInfo = "${session.getUserName()} (${session.getMobileNo()})"
        InternetBillDetailHelper(billDataFromBundle!!, selectedService!!, customerInfo, object : InternetBillDetailHelper.BillDetailInterface {
            override fun getBillDetails(billLists: ArrayList<CompleteModel>, plansValues: ArrayList<NameValue>) {
                // Clearing before adding keeps a repeated callback from duplicating rows or plans.
                billList.clear()
                plansValue?.clear()
                billList.addAll(billLists)
                plansValue?.addAll(plansValues)
            }
        })
    }

    private fun prepareDirectBillDetail() {
        val session = UserSession(baseActivity)
        val customerInfo = "${session.getUserName()} (${session.getMobileNo()})"
        InternetBillDetailHelper(selectedService!!, customerInfo, object : InternetBillDetailHelper.BillDetailInterface {
            override fun getBillDetails(billLists: ArrayList<CompleteModel>, plansValues: ArrayList<NameValue>) {
                billList.clear()
                plansValue?.clear()
                billList.addAll(billLists)
                plansValue?.addAll(plansValues)
            }
        }).prepareDirectBillDetail(customerId!!, phoneNumber, directAmount)
    }

    private fun arrangeProductDetails(product: Services.Data) {
        setUpAmountInput(product)
    }

    private fun setUpAmountInput(data: Services.Data) {
        // Each listed id builds one of three layouts: a fixed amount via createDirectPaymentView,
        // a plan dropdown plus amount field with isPlanType true, or an editable amount. Ids not
        // listed build no amount input.
        when (data.product_id) {
            "16" -> {
                createDirectPaymentView(totalAmount!!)
                // The fixed-amount view is hidden but still created, because handlePayment reads
                // its value with getValue.
                amountInputView.visibility = View.GONE
            }

            "39" -> {
                isPlanType = true
                createDSLView("Select Plan", "Select a plan")
                createAmountInputView()
            }

            "29" -> {
                // All "29" layout choices happen in manageWlinkFormType; cashback is then computed
                // from BillAmount whichever layout was chosen.
                val wlinkBillData = billDataFromBundle as WlinkBillEnquiry.Data
                manageWlinkFormType(wlinkBillData)
                setCashBack(wlinkBillData.BillAmount, selectedService!!)
            }

            "22" -> {
                createDirectPaymentView(totalAmount!!)
                amountInputView.visibility = View.GONE
            }

            "33" -> {
                val viaNet = billDataFromBundle as VianetBillEnquiry.Data
                isPlanType = true
                createDSLView("Select Plan", "Select a plan")
                createAmountInputView()
            }

            "91" -> {
                isPlanType = false
                // With isPlanType false, the visible fixed amount is what handlePayment pays.
                createDirectPaymentView(totalAmount!!)
            }

            "92" -> {
                isPlanType = true
                createDSLView("Select Plan", "Select a plan")
                createAmountInputView()
            }

            "43" -> {
                isPlanType = true
                createDSLView("Select Plan", "Select a plan")
                createAmountInputView()
            }

            "42" -> {
                isPlanType = true
                createDSLView("Select Plan", "Select a plan")
                createAmountInputView()
            }

            "38" -> {
                createDirectPaymentView(totalAmount!!)
                amountInputView.visibility = View.GONE
            }

            "37" -> {
                createDirectPaymentView(totalAmount!!)
                amountInputView.visibility = View.GONE
            }

            "44", "89" -> {
                isPlanType = true
                createDSLView("Select Plan", "Select a plan")
                createAmountInputView()
            }

            "24" -> {
                isPlanType = true
                createDSLView("Select Plan", "Select a plan")
                createAmountInputView()
            }

            "95" -> {
                isPlanType = false
                createAmountInputView()
                // The field starts at totalAmount and stays editable; typed changes recompute
                // cashback through delayedApiCall.
                amountInputView.setValue(totalAmount!!)
            }
        }
    }

    override fun setDetail(): ArrayList<CompleteModel> {
        return billList
    }

    override fun handleFormSubmit() {
        // A null PIN from the dialog throws at pin!!.
        PaymentManager.showConfirmDialog(baseActivity, "", object : BottomSheetDialog.OnPinReceiver {
            override fun onReceived(pin: String?) {
                handlePayment(pin!!)
            }
        })
    }

    private fun addCheckBox(message:String) {
        // Each call replaces the checkBox field with a new view.
        checkBox = CheckBox(baseActivity)
        checkBox.addCheckBox(message)
        formHolderLayout.addView(checkBox)
    }

     private fun createDSLView(label: String, hint: String) {
        plansDSL = DSLFormView(baseActivity)
        plansDSL.createDSLView(label, hint)
        formHolderLayout.addView(plansDSL)
        // plansValue must already hold the plans from onCreate's helper callback at this point.
        plansDSL.setDSLValue(plansValue!!)
        // The selected plan's extra is treated as its amount. For example, picking a plan with
        // extra "1000" sets the amount field to 1000 and calls setCashBack("1000", …). The amount
        // view is created on demand so the choice always has a field to show in.
        plansDSL.setListener { name, id, extra ->
            if (::amountInputView.isInitialized)
                amountInputView.setValue(extra)
            else {
                createAmountInputView()
                amountInputView.setValue(extra)
            }
            setCashBack(extra, selectedService!!)
        }
    }

    private fun createAmountInputView() {
        amountInputView = AmountTextFormView(baseActivity)
        amountInputView.createAmountInputView()
        // For "29" the field goes into subFormHolderLayout, so the checkbox toggles, which clear
        // that layout, also remove it.
        if (selectedService!!.product_id == "29") {
            subFormHolderLayout.addView(amountInputView)
        } else {
            formHolderLayout.addView(amountInputView)
        }
        // Recomputes cashback whenever the amount view fires its delayed callback for the current
        // value.
        amountInputView.delayedApiCall = {
            val amount = amountInputView.getValue()
            setCashBack(amount, selectedService!!)
        }
    }

    private fun createBillDetailTextButtonView() {
        // The bill detail button lives inside amountInputView, so a "0.00" fixed-amount view is
        // created first when none exists; that also triggers setCashBack("0.00").
        if(!::amountInputView.isInitialized)
            createDirectPaymentView("0.00")
        amountInputView.createBillDetailTextButton({
            onBillDetailButtonClicked()
        })
    }

    private fun createDirectPaymentView(totalAmount: String) {
        amountInputView = AmountTextFormView(baseActivity)
        amountInputView.createDirectPaymentView(totalAmount)
        formHolderLayout.addView(amountInputView)
        // Cashback for a fixed amount is computed as soon as the view is built.
        setCashBack(totalAmount, selectedService!!)
    }

    private fun unCheckedViewForDue(){
        // Removes the previous sub-form views, including any bill detail table, before rebuilding.
        subFormHolderLayout.removeAllViews()
        amountInputView = AmountTextFormView(baseActivity)
        // Uses totalAmount from the arguments, since the checkbox branch of manageWlinkFormType
        // does not overwrite it with BillAmount.
        amountInputView.createUnCheckedViewForDue(totalAmount!!)
        subFormHolderLayout.addView(amountInputView)
        setCashBack(totalAmount!!, selectedService!!)
    }

    private fun checkedViewForDue(){
        subFormHolderLayout.removeAllViews()
        // Checked mode shows a plan dropdown, an amount field in the sub-layout and the bill
        // detail button.
        createDSLView("Select a plan","Select a plan")
        createAmountInputView()
        createBillDetailTextButtonView()
    }

    private fun onBillDetailButtonClicked(){
        // Only "29" has bill details to show; the button does nothing for other products.
        if (selectedService!!.product_id == "29") {
            val wlinkBillData = billDataFromBundle as WlinkBillEnquiry.Data
            // In checked mode the table lists the chosen plan, so a plan with a non-empty value
            // must be selected first.
            if(isWlinkDueChecked){
                val plan = plansDSL.getSelectedItem()
                if (plan.value.isNullOrEmpty()) {
                    Toast.makeText(context, "Please select plan first", Toast.LENGTH_SHORT).show()
                } else {
                    if (wlinkBillData.DueDetail.isNotEmpty()) setUpBillDetailsView()
                    else Toast.makeText(context, "Bill not available", Toast.LENGTH_SHORT).show()
                }
            }else {
                if (wlinkBillData.DueDetail.isNotEmpty()) {
                    setUpBillDetailsView()
                } else Toast.makeText(context, "Bill not available", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // Picks the Wlink form layout from the pending bill, due details, renewal plans and package-change due.
    private fun manageWlinkFormType(wlinkBillData: WlinkBillEnquiry.Data){
        // BillAmount must parse as a float; "250.00" gives true and "0" gives false.
        val isDueAvailable=wlinkBillData.BillAmount.toFloat()>0
        // Any exception while reading DueDetail counts as no due detail.
        val isDueDetailAvailable=try {
            wlinkBillData.DueDetail.isNotEmpty()
        } catch (e: Exception) {
            false
        }
        val isPackageAvailable=wlinkBillData.RenewalPlans.isNotEmpty()
        val isDueInPackage=try {
            // An empty, zero or unparsable DueAmount gives false; "150" gives true.
            wlinkBillData.PackageChange.DueAmount!="" && wlinkBillData.PackageChange.DueAmount.toFloat() > 0
        } catch (e: Exception) {
            false
        }
        // Branch order matters. BillAmount "500", no renewal plans and non-empty DueDetail give a
        // fixed 500 with a detail button. BillAmount "0" with plans gives the dropdown. "500" with
        // plans, due detail and DueAmount "200" gives the checkbox. The same case with DueAmount
        // "0" falls to the fourth branch. Anything else, such as "0" with no plans, falls to the
        // fixed-amount fallback.
        if (isDueAvailable && !isPackageAvailable && isDueDetailAvailable){
            isWlinkDue=true
            totalAmount=wlinkBillData.BillAmount
            createDirectPaymentView(totalAmount!!)
            if(wlinkBillData.DueDetail.isNotEmpty()) createBillDetailTextButtonView()
        }else if (!isDueAvailable && isPackageAvailable){
            isWlinkDue=false
            isWlinkPlan=true
            createDSLView("Select Plan", "Select a plan")
            if(wlinkBillData.DueDetail.isNotEmpty()){
                // The guard keeps createBillDetailTextButtonView from adding its "0.00" fallback
                // amount view in this branch.
                if(::amountInputView.isInitialized)
                    createBillDetailTextButtonView()
            }

        }else if(isDueAvailable && isDueDetailAvailable && isPackageAvailable && isDueInPackage){
            // The checkbox label comes from PackageChange.Option; the form starts unchecked and
            // shows the fixed due amount.
            addCheckBox(wlinkBillData.PackageChange.Option)
            unCheckedViewForDue()
            isWlinkDue=true
            // Checking switches to plan mode (isPlanType true, isWlinkDue false), so payment uses
            // the plan's extra and id. Unchecking restores due mode, which uses the amount field
            // and CurrentPackageId.
            checkBox.setOnCheckedChangeListener{ _ , isChecked ->
                isWlinkDueChecked=isChecked
                if(isChecked){
                    isWlinkDue=false
                    isPlanType=true
                    checkedViewForDue()
                }else {
                    isWlinkDue=true
                    isPlanType=false
                    isWlinkPlan=true
                    unCheckedViewForDue()
                }
            }
        }else if(isDueAvailable  && isPackageAvailable){
            // isWlinkDue stays false here, so handlePayment sends the selected plan's value as
            // planId. isPlanType also stays false, so the amount comes from amountInputView, which
            // the plan listener fills.
            isWlinkPlan=true
            createDSLView("Select Plan", "Select a plan")
            if(wlinkBillData.DueDetail.isNotEmpty()){
                createBillDetailTextButtonView()
            }

        }else{
            // The fallback pays BillAmount as a fixed amount with the current package.
            isWlinkDue=true
            totalAmount=wlinkBillData.BillAmount
            createDirectPaymentView(totalAmount!!)
        }
    }

    private fun setUpBillDetailsView(){
        if (selectedService!!.product_id == "29") {
            val wlinkBillData = billDataFromBundle as WlinkBillEnquiry.Data
            // Removing the old table first keeps repeated clicks from stacking copies.
            if(::billDetailView.isInitialized)
                subFormHolderLayout.removeView(billDetailView)
            val billDetail= arrayListOf<Bill>()
            val tableHeader= arrayListOf<Bill>()
            val row:Int
            // Checked mode builds a one-column table: the package-change remark with its due
            // amount, then the selected plan name. Unchecked mode builds three columns, with one
            // row per DueDetail entry.
            if(isWlinkDueChecked){
                row = 1
                tableHeader.add(Bill("Particular","","","",""))
                billDetail.add(Bill(wlinkBillData.PackageChange.Remakrs+" "+ wlinkBillData.PackageChange.DueAmount.currencyFormat(),"","","",""))
                val plan=plansDSL.getSelectedItem().name.toString()
                billDetail.add(Bill(plan,"","","",""))
            }else {
                row = 3
                tableHeader.add(Bill("Due Type","Amount","Particular","",""))
                wlinkBillData.DueDetail.forEach {
                    billDetail.add(Bill(it.DueType,it.Amount.currencyFormat(),it.Particular,"",""))
                }
            }
            // The trailing lambda hides the table when BillDetailsView invokes it.
            billDetailView= BillDetailsView(baseActivity,billDetail,tableHeader, columnSize = row, payableAmountList =  arrayListOf() ,false,){
                billDetailView.visibility=View.GONE
            }
            subFormHolderLayout.addView(billDetailView)
        }
    }

     fun handlePayment(mPin: String) {
         // For plan types, an invalid dropdown returns before any progress is shown or any helper
         // is created, so no payment is attempted.
         payingAmount =if(isPlanType) {
             if (!plansDSL.isValid()) return
             plansDSL.getSelectedItem().extra
         }else {
             if(isWlinkDue)
                 amountInputView.getValue()
             else amountInputView.getValue()
         }
        // Each product calls its own helper method. All of them need customerId, and the
        // plan-based ones need a selected plan value, which is dereferenced with !!.
        when (selectedService!!.product_id) {
            "16" -> {
                getBillPaymentHelper().doAdslPayment(payingAmount!!, mPin, customerId!!, paymentListener)
            }

            "29" -> {
                val wlinkBillData = billDataFromBundle as WlinkBillEnquiry.Data
                var planId= wlinkBillData.CurrentPackageId
                // In due mode the current package is renewed; otherwise the chosen plan's value is
                // sent.
                if(!isWlinkDue)  planId = plansDSL.getSelectedItem().value!!
                getBillPaymentHelper().doWlinkPayment(payingAmount!!, mPin, customerId!!, planId,paymentListener)
            }

            "22" -> {
                getBillPaymentHelper().doSubishuPayment(payingAmount!!, mPin, customerId!!, phoneNumber!!,paymentListener)
            }

            "33" -> {
                val planId = plansDSL.getSelectedItem().value!!
                getBillPaymentHelper().doVianetPayment(payingAmount!!, mPin, customerId!!, planId,paymentListener)
            }

            "91" -> {
                getBillPaymentHelper().doLoopPayment(payingAmount!!, mPin, customerId!!,paymentListener)
            }

            "92" -> {
                val planId = plansDSL.getSelectedItem().value!!
                getBillPaymentHelper().doUltranetPayment(payingAmount!!,mPin,customerId!!,planId,paymentListener)
            }

            "43" -> {
                val planId =  plansDSL.getSelectedItem().value!!
                getBillPaymentHelper().doArrowNetPayment(payingAmount!!, mPin, customerId!!, planId,"",paymentListener)
            }

            "42" -> {
                val planId =  plansDSL.getSelectedItem().value!!
                getBillPaymentHelper().doWebSurfeerPayment(payingAmount!!, mPin, customerId!!, planId,"",paymentListener)
            }

            "38" -> {
                getBillPaymentHelper().doFTTHPayment(payingAmount!!, mPin, customerId!!,paymentListener)
            }

            "37" -> {
                getBillPaymentHelper().doWiMaxPayment(payingAmount!!, mPin, customerId!!,paymentListener)
            }

            "44" -> {
                val planId = plansDSL.getSelectedItem().value!!
                getBillPaymentHelper().doTechMindPayment(payingAmount!!, mPin, customerId!!, planId,"",paymentListener)
            }

            "24" -> {
                val planId = plansDSL.getSelectedItem().value!!
                getBillPaymentHelper().doClassicTechPayment(payingAmount!!, mPin, customerId!!, planId,paymentListener)
            }

            "95" -> {
                getBillPaymentHelper().doFirstLinkPayment(payingAmount!!, mPin, customerId!!,paymentListener)
            }

            "39" -> {
                val skyData = billDataFromBundle as WebSurferBillEnquiry.Data
                // This product also needs InternetUserName from the WebSurferBillEnquiry.Data
                // enquiry result.
                getBillPaymentHelper().doSkyPayment(payingAmount!!, mPin, skyData.InternetUserName, customerId!!, plansDSL.getSelectedItem().value!!, paymentListener)
            }

            "89" -> {
                getBillPaymentHelper().doBroadlinkPayment(payingAmount!!, mPin, customerId!!, plansDSL.getSelectedItem().value!!, paymentListener)
            }
        }
    }

    private fun getBillPaymentHelper(): InternetBillPaymentHelper {
        // The progress shown here is dismissed only in paymentListener, and a new helper is
        // created for each payment.
        showProgress()
        return InternetBillPaymentHelper(this, ispViewModel, selectedService!!)
    }

    /**
     * On success the message is passed on as the amount argument of navigateToSuccess, so it is
     * shown and formatted as the paid amount.
     */
    private val paymentListener = { success: Boolean, payResponse: Transaction?, message: String ->
        dismissProgress()
        if (success) {
            payResponse as Transaction
            val session = UserSession(activity)
            // The stored session balance is replaced with the balance returned by the transaction.
            session.setUserBalance(payResponse.data?.available_balance)

            navigateToSuccess(
                payResponse.data!!.transaction_id,
                payResponse.data!!.transaction_date,
                message,
                easyString(data = payResponse.data!!.download_url)
            )
        } else {
            showAlert(message)
        }
    }

    private fun navigateToSuccess(transactionId: String, transactionDateTime: String?, amount: String, download_url: String) {
        // The success sheet receives the receipt rows built by generateFinalBillList, using the
        // non-null customerId.
        val bottomSheetDialog =
            SuccessTransactionFragment.newInstanceTransaction(
                "TRANSACTION",
                "Success",
                "Transaction successful",
                amount = amount,
                downloadUrl = download_url,
                generateFinalBillList(transactionId, transactionDateTime, amount, customerId!!)
            )
        bottomSheetDialog.show(childFragmentManager, "teatew")

    }

    private fun generateFinalBillList(transactionId: String, transactionDateTime: String?, amount: String, customerId: String): ArrayList<CompleteModel> {
        val userSession = UserSession(baseActivity)
        val plan = if (::plansDSL.isInitialized && !plansDSL.getSelectedItem().name.isNullOrEmpty()) plansDSL.getSelectedItem().name!! else null
        val billList = arrayListOf<CompleteModel>()
        billList.add(CompleteModel("Transaction Id", transactionId))
        // A missing transaction date falls back to the current time in milliseconds, passed as a
        // string.
        val dateTime = DateUtils.convertLongToDateTimeFormat(
            transactionDateTime ?: "${System.currentTimeMillis()}"
        )
        billList.add(CompleteModel("Date & Time", dateTime))
        billList.add(CompleteModel("Status", "Success"))
        billList.add(CompleteModel("Service", selectedService?.product_label))
        billList.add(CompleteModel("Payment Source", "Mobile"))
        billList.add(CompleteModel("Username", customerId))
        billList.add(CompleteModel("Amount", amount.currencyFormat()))
        // Cashback, service charge and discount come from the base class, and each row is added
        // only when its value is non-empty.
        val cashBack = getCashBack()
        if (cashBack.isNotEmpty()) {
            billList.add(CompleteModel("Cash Back", cashBack.currencyFormat()))
        }
        val serviceCharge = getServiceCharge()
        // Exactly "0" is skipped, but "0.00" would still be shown as a service charge.
        if (serviceCharge.isNotEmpty() && serviceCharge != "0") {
            billList.add(CompleteModel("Service Charge", serviceCharge.currencyFormat()))
        }
        val discountAmount = getDiscountAmount()
        if (discountAmount.isNotEmpty()) {
            billList.add(CompleteModel("Discount", discountAmount.currencyFormat()))
        }
        // The remark repeats the product label and the formatted amount.
        billList.add(CompleteModel("Remarks", "${selectedService?.product_label} - Bill payment successful for ${amount.currencyFormat()}"))
        return billList
    }
}
