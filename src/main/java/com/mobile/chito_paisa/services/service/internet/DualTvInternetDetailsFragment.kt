/*
 * Shows the account summary for a combined TV and internet bill and takes payment for it, using a
 * base details screen that supplies the title, logo, total and bill rows. Start-up arguments hold
 * the product and one bill enquiry, and product_id picks which bill and which set of view-model
 * calls are used. The user picks Wallet, Tv or Internet in a service-type dropdown. Each pick
 * fetches details and rebuilds a sub-form: a free amount field for wallet, or an ID dropdown, a
 * plan picker and a read-only amount for tv and internet. On submit the fields are checked and a
 * PIN dialog is shown; the PIN then drives a payment call whose success updates the stored balance
 * and opens a receipt sheet. State shared between these steps (isPlanType, amountInputView,
 * plansDSL and the two dropdowns) is replaced on every service-type pick, so payment always uses
 * the most recent pick.
 */
package com.mobile.chito_paisa.services.service.internet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.DetailsBaseFragment
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.EmptyTextListener
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.Utils
import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiry
import moc.spn.sbil.lellaw.isp.IspViewModel
import moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.services.model.Transaction
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.tv.TvViewModel
import moc.spn.sbil.lellaw.utils.ModelProvider

/**
 * Arguments must be set with the companion keys; ARG_PRODUCT_DATA, ARG_TOTAL and the bill that
 * matches product_id are read with !! later, so a missing one throws when it is first used.
 */
class DualTvInternetDetailsFragment : DetailsBaseFragment() {
    lateinit var tvViewModel: TvViewModel

    // view models
    lateinit var ispViewModel: IspViewModel
    private val TAG = "DualTvInternetDetails"

    /**
     * Read from ARG_TOTAL and returned by setAmountTotal; it is not recomputed from the selected
     * plan or the typed amount.
     */
    var totalAmount: String? = null
    /**
     * Its product_id selects the bill branch; only "42" and "39" build a form, and the rest of the
     * screen assumes one of the two.
     */
    var PRODUCT: Services.Data? = null
    /**
     * Only the bill for the current product_id is read; the other one may be null.
     */
    var websurferBillEnquiry: WebSurferBillEnquiry.Data? = null
    var skyBillEnquiry:WebSurferBillEnquiry.Data? = null
    var customerId: String? = null
    /**
     * Filled once in createServiceTypeDropDowns, with Wallet always first.
     */
    var serviceTypeValue = ArrayList<DropdownFormView.NameValue>()
    var selectIdValue = ArrayList<DropdownFormView.NameValue>()
    /**
     * Shared with plansDSL; cleared and refilled from RenewalPlans on each tv or internet
     * response.
     */
    var plansValue = ArrayList<NameValue>()
    lateinit var serviceTypeDropdownFormView:DropdownFormView
    lateinit var selectIdDropdownFormView: DropdownFormView
    /**
     * Replaced by every sub-form build; handleFormSubmit and all four payment methods read the
     * amount from whichever instance is current.
     */
    var amountInputView: EditTextFormView? = null
    var plansDSL: DSLFormView? = null
    /**
     * False after a wallet pick and true after a tv or internet pick; it decides both the checks
     * in handleFormSubmit and which payment call runs.
     */
    var isPlanType:Boolean = false
    private lateinit var baseActivity: SessionActivity
    var payingAmount : String ?= null
    var isDenosType = false
    /**
     * Defaults to true when the SHOW_MYPAYMENT argument is absent.
     */
    var showMyPayment = true
    /**
     * baseActivity is lateinit, and showPaymentWall needs it, so the host must be a
     * SessionActivity or the confirm dialog throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // make sure we can access activity or not
        if (context is SessionActivity) {
            baseActivity = context
        }
        if (activity is SessionActivity) baseActivity = activity as SessionActivity
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without a Bundle.
        PRODUCT = requireArguments().getParcelable(ARG_PRODUCT_DATA)
        customerId = requireArguments().getString(ARG_CUSTOMER_ID)
        totalAmount = requireArguments().getString(ARG_TOTAL)
        websurferBillEnquiry = requireArguments().getParcelable(ARG_WEBSURFER_BILL)
        skyBillEnquiry = requireArguments().getParcelable(ARG_SKY_BILL)
        showMyPayment = requireArguments().getBoolean(SHOW_MYPAYMENT,true)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models exist only after this point, so no selection or payment call can run
        // earlier.
        tvViewModel = ModelProvider.get(this, TvViewModel::class.java)
        ispViewModel = ModelProvider.get(this,IspViewModel::class.java)
        // Throws if ARG_PRODUCT_DATA was missing; this is the only call that builds the
        // service-type dropdown.
        arrangeProductDetails(PRODUCT!!);
    }

    /**
     * Reads the TV and internet counts of the bill that matches the product; any other product_id
     * adds no dropdown, leaving the form empty.
     */
    private fun arrangeProductDetails(productData: Services.Data) {
        when (productData.product_id) {
            "42" -> {
                // Web surfer
                createServiceTypeDropDowns(websurferBillEnquiry!!.NoOfTv, websurferBillEnquiry!!.NoOfinternet)

            }
            "39" -> {
                // SKY
                createServiceTypeDropDowns(skyBillEnquiry!!.NoOfTv,skyBillEnquiry!!.NoOfinternet)
            }

        }
    }

    /**
     * Supplies the rows for setBillDetails; an unknown product_id gives an empty list, not an
     * error.
     */
    private fun getBillDetails(productData: Services.Data): ArrayList<CompleteModel> {
        return when (productData.product_id) {
            "42" -> {
                setUpWebSurferBillDetails(productData, websurferBillEnquiry!!)
            }
            "39" -> {
                setUpSkBillDetails(productData, skyBillEnquiry!!)
            }
            else -> {
                ArrayList()
            }
        }
    }
    /**
     * Splits a comma-separated ID string into dropdown entries whose name and value are the same
     * trimmed text, e.g. "A1, B2" gives (A1,A1) and (B2,B2); text without commas gives one entry.
     */
    fun getStbIdAsArray(stbData:String):ArrayList<DropdownFormView.NameValue>{
        val components = stbData.split(",").map { it.trim() }
        var nameList = ArrayList<DropdownFormView.NameValue>()
        for (device in components){
            nameList.add(DropdownFormView.NameValue(device,device))
        }
        return nameList
    }
    /**
     * Counts arrive as strings and are parsed with toInt, so non-numeric text throws
     * NumberFormatException. With noOfTv "2" and noOfinternet "0" the options are Wallet and Tv
     * only.
     */
    private fun createServiceTypeDropDowns(noOfTv: String, noOfinternet: String) {
        var dopdownLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Indents 8dp from the left and 16dp from the item above; the sub-form views use a 0dp top
        // margin.
        dopdownLayoutParams.setMargins(Utils.dpToPx(8), Utils.dpToPx(16), 0, 0)
        serviceTypeValue?.add(DropdownFormView.NameValue("Wallet","wallet"))
        if (noOfTv.toInt()>0){
            serviceTypeValue?.add(DropdownFormView.NameValue("Tv","tv"))
        }
        if (noOfinternet.toInt()>0){
            serviceTypeValue?.add(DropdownFormView.NameValue("Internet","internet"))
        }
        serviceTypeDropdownFormView = DropdownFormView(requireContext()).apply {
            layoutParams = dopdownLayoutParams
            setLabel("Service Type")
            setDropDownData(serviceTypeValue)

        }
        // Goes into formHolderLayout, while pick-dependent views go into subFormHolderLayout, so
        // changing the pick replaces only the sub-form.
        formHolderLayout.addView(serviceTypeDropdownFormView)
        // isPlanType is set before the request starts, so it keeps the new value even if the
        // request fails. Any product_id other than "42" takes the skyBillEnquiry branch.
        serviceTypeDropdownFormView.setOnItemSelectedListener { selectedItem ->
            if (PRODUCT?.product_id == "42"){
                when (selectedItem?.Value) {
                    "wallet" -> {
                        isPlanType = false
                        consumeApiForSelectionWallet(websurferBillEnquiry!!.InternetUserName,websurferBillEnquiry!!)
                    }
                    "internet" -> {
                        isPlanType = true
                        consumeApiForSelectionInternet(websurferBillEnquiry!!.InternetUserName,websurferBillEnquiry!!)
                    }
                    "tv" -> {
                        isPlanType = true
                        consumeAPIForSelectionTelevisionWebSurfer(websurferBillEnquiry!!.InternetUserName,websurferBillEnquiry!!)
                    }
                }
            }else{
                when (selectedItem?.Value) {
                    "wallet" -> {
                        isPlanType = false
                        consumeApiForSelectionWalletSKY(skyBillEnquiry!!.InternetUserName,skyBillEnquiry!!)
                    }
                    "internet" -> {
                        isPlanType = true
                        consumeApiForSelectionInternetSKY(skyBillEnquiry!!.InternetUserName,skyBillEnquiry!!)
                    }
                    "tv" -> {
                        isPlanType = true
                        consumeAPIForSelectionTelevision(skyBillEnquiry!!.InternetUserName,skyBillEnquiry!!)
                    }
                }
            }
        }
    }

    /**
     * Requests details of type "internet" for the bill's customer and builds the plan form from
     * the response.
     */
    private fun consumeApiForSelectionInternet(internetUserName: String, websurferBillEnquiry: WebSurferBillEnquiry.Data) {
        showProgress()
        ispViewModel.getWebSurferDetails(PRODUCT!!,"internet",internetUserName,websurferBillEnquiry.CustomerId,object : ApiResponse<WebSurferBillEnquiry>(requireContext()){
            override fun onSuccess(response: WebSurferBillEnquiry) {
                dismissProgress()
                createViewForInternetService(response)
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                // Hides the amount field left by an earlier pick; only this error path does so,
                // the others leave the old sub-form visible.
                if (amountInputView != null) {
                    amountInputView!!.visibility = View.GONE
                }
                showAlert(throwable.localizedMessage)
            }

        })
    }

    /**
     * Same as the internet fetch above, but uses getSkyDetails and skyData.
     */
    private fun consumeApiForSelectionInternetSKY(internetUserName: String, skyData: WebSurferBillEnquiry.Data) {
        showProgress()
        ispViewModel.getSkyDetails(PRODUCT!!,"internet",internetUserName,skyData.CustomerId,object : ApiResponse<WebSurferBillEnquiry>(requireContext()){
            override fun onSuccess(response: WebSurferBillEnquiry) {
                dismissProgress()
                createViewForInternetService(response)
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)
            }

        })
    }

    /**
     * Fetches "tv" details with getSkyDetails; the response is turned into the STB-based plan
     * form.
     */
    private fun consumeAPIForSelectionTelevision(username: String, skyData: WebSurferBillEnquiry.Data) {
        showProgress()
        ispViewModel.getSkyDetails(PRODUCT!!,"tv",username,skyData.CustomerId,object : ApiResponse<WebSurferBillEnquiry>(requireContext()){
            override fun onSuccess(response: WebSurferBillEnquiry) {
                dismissProgress()
                createViewForTelevisionService(response)
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)
            }

        })
    }

    /**
     * Fetches "tv" details with getWebSurferDetails and builds the same STB-based form as the
     * other branch.
     */
    private fun consumeAPIForSelectionTelevisionWebSurfer(username: String, websurferBillEnquiry: WebSurferBillEnquiry.Data) {
        showProgress()
        ispViewModel.getWebSurferDetails(PRODUCT!!,"tv",username,websurferBillEnquiry.CustomerId,object : ApiResponse<WebSurferBillEnquiry>(requireContext()){
            override fun onSuccess(response: WebSurferBillEnquiry) {
                dismissProgress()
                createViewForTelevisionService(response)
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)
            }

        })
    }

    /**
     * The response body is not used; success only shows the free amount input. A null user name is
     * sent as "".
     */
    private fun consumeApiForSelectionWallet(stId_username: String?, websurferBillEnquiry: WebSurferBillEnquiry.Data) {
        showProgress()
        ispViewModel.getWebSurferDetails(PRODUCT!!,"wallet",stId_username?:"",websurferBillEnquiry.CustomerId,object : ApiResponse<WebSurferBillEnquiry>(requireContext()){
            override fun onSuccess(response: WebSurferBillEnquiry) {
                dismissProgress()
                createEnterAmountInput()
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)
            }

        })
    }

    /**
     * Same wallet flow using getSkyDetails; only success or failure of the call decides whether
     * the amount field appears.
     */
    private fun consumeApiForSelectionWalletSKY(stId_username: String?, skyData: WebSurferBillEnquiry.Data) {
        showProgress()
        ispViewModel.getSkyDetails(PRODUCT!!,"wallet",stId_username?:"",skyData.CustomerId,object : ApiResponse<WebSurferBillEnquiry>(requireContext()){
            override fun onSuccess(response: WebSurferBillEnquiry) {
                dismissProgress()
                createEnterAmountInput()
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)
            }

        })

    }

    /**
     * Replaces the sub-form with one numeric field; its text watcher callbacks do nothing, so
     * checking happens only in handleFormSubmit.
     */
    internal fun createEnterAmountInput() {
        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(Utils.dpToPx(8), Utils.dpToPx(0), 0, 0)
        amountInputView = EditTextFormView(requireContext()).apply {
            setInputType(EditTextFormView.INPUT_TYPE_NUMBER)
            setLayoutParams(layoutParams)
            setLabel("Enter amount")
            setHint("Enter Wallet for Balance")
            addTextWatcher(object : EmptyTextListener {
                override fun onEmpty() {
                }

                override fun onValue() {
                }

            })
        }
        // Removing views leaves plansDSL and selectIdDropdownFormView still pointing at the views
        // from an earlier tv or internet pick.
        subFormHolderLayout.removeAllViews()
        subFormHolderLayout.addView(amountInputView!!)
    }

    /**
     * Builds the plan form. The IDs come from InternetUserName split on commas, the plans come
     * from RenewalPlans as name, id and amount, and the amount field is disabled so only a plan
     * pick can fill it.
     */
    internal fun createViewForInternetService(response: WebSurferBillEnquiry) {
        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(Utils.dpToPx(8), Utils.dpToPx(0), 0, 0)
        // Without clearing, plans from an earlier response would stay in the shared list and
        // appear twice.
        plansValue.clear()
        response.data!!.RenewalPlans.forEach {
            plansValue?.add(NameValue(it.PlanName, it.PlanId,it.PlanAmount))
        }
        selectIdDropdownFormView = DropdownFormView(requireContext()).apply {
            setLayoutParams(layoutParams)
            setLabel("Select ID")
            setHint("Select your internet id")
            setDropDownData(getStbIdAsArray(response.data!!.InternetUserName))
        }
        plansDSL = DSLFormView(requireContext()).apply {
            setLayoutParams(layoutParams)
            setLabel("Select Plans")
            setHint("Select A Plan for Payment")
            setDSLValue(plansValue ?: ArrayList())
        }
        amountInputView = EditTextFormView(requireContext()).apply {
            editText.isEnabled = false
            setLabel("Amount")
            setLayoutParams(layoutParams)
            setHint("0.00")
        }
        subFormHolderLayout.removeAllViews()
        subFormHolderLayout.addView(selectIdDropdownFormView)
        subFormHolderLayout.addView(plansDSL!!)
        subFormHolderLayout.addView(amountInputView!!)
        // Copies the chosen plan's price into the disabled amount field; handleFormSubmit and the
        // payment call read that field, not the plan.
        plansDSL!!.setListener { name, s1, price ->
            amountInputView!!.setValue(price)
        }

    }

    /**
     * Same layout as the internet form, but the IDs come from stbId. Both the web surfer and SKY
     * branches reach this.
     */
    internal fun createViewForTelevisionService(response: WebSurferBillEnquiry) {
        var layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(Utils.dpToPx(8), Utils.dpToPx(0), 0, 0)
        plansValue.clear()
        response.data!!.RenewalPlans.forEach {
            plansValue?.add(NameValue(it.PlanName, it.PlanId, it.PlanAmount))
        }
        selectIdDropdownFormView = DropdownFormView(requireContext()).apply {
            setLayoutParams(layoutParams)
            setLabel("Select ID")
            setHint("Select your internet id")
            // STBId is split with the same comma rule as the internet IDs.
            setDropDownData(getStbIdAsArray(response.data!!.STBId))
        }
        plansDSL = DSLFormView(requireContext()).apply {
            setLayoutParams(layoutParams)
            setLabel("Select Plans")
            setHint("Select A Plan for Payment")
            setDSLValue(plansValue ?: ArrayList())
        }
        // Unlike the internet form, this amount field has a hint but no label.
        amountInputView = EditTextFormView(requireContext()).apply {
            editText.isEnabled = false
            setHint("Amount")
            setLayoutParams(layoutParams)
        }
        subFormHolderLayout.removeAllViews()
        subFormHolderLayout.addView(selectIdDropdownFormView)
        subFormHolderLayout.addView(plansDSL!!)
        subFormHolderLayout.addView(amountInputView!!)
        plansDSL!!.setListener { name, s1, price ->
            amountInputView!!.setValue(price)
        }
    }

    /**
     * Four summary rows in fixed order; the "" + prefix turns CustomerName into a String, so a
     * null name shows as the text null.
     */
    fun setUpWebSurferBillDetails(
        PRODUCT: Services.Data,
        webSurferData: WebSurferBillEnquiry.Data
    ): ArrayList<CompleteModel> {
        var completeBillList = ArrayList<CompleteModel>()

        completeBillList.add(CompleteModel("Customer Id", webSurferData.CustomerId))
        completeBillList.add(CompleteModel("Customer Name", "" + webSurferData.CustomerName))
        completeBillList.add(CompleteModel("No of Tv", webSurferData.NoOfTv))
        completeBillList.add(CompleteModel("No of Internet", webSurferData.NoOfinternet))
        return completeBillList
    }
    /**
     * Builds the same four rows as the other bill, using skyData.
     */
    fun setUpSkBillDetails(PRODUCT: Services.Data,skyData:WebSurferBillEnquiry.Data):ArrayList<CompleteModel>{
        var completeBillList = java.util.ArrayList<CompleteModel>()
        completeBillList.add(CompleteModel("Customer Id",skyData.CustomerId))
        completeBillList.add(CompleteModel("Customer Name","" + skyData.CustomerName))
        completeBillList.add(CompleteModel("No of Tv", skyData.NoOfTv))
        completeBillList.add(CompleteModel("No of Internet", skyData.NoOfinternet))
        return completeBillList
    }

    /**
     * No due-item rows are shown for this product.
     */
    override fun setDueItems(): ArrayList<NeaBillEnquiry.BillDetail> {
        return ArrayList()
    }

    /**
     * Throws if ARG_TOTAL was not supplied.
     */
    override fun setAmountTotal(): String {
        return totalAmount!!
    }

    override fun setPageTitle(): String {
        return PRODUCT!!.product_label
    }

    override fun setProductImage(): String {
        return PRODUCT!!.product_logo
    }

    /**
     * Product_id picks the row builder; see getBillDetails.
     */
    override fun setBillDetails(): ArrayList<CompleteModel> {
        return getBillDetails(PRODUCT!!)
    }

    /**
     * With no service type picked, isPlanType is false and amountInputView is null, so submit
     * returns silently. The wallet path rejects invalid or empty amounts with a field error. The
     * plan path only checks that a plan is valid, because the amount comes from the plan.
     */
    override fun handleFormSubmit(calculatedAmount: String) {
        if (!isPlanType) {
            if (amountInputView == null) {
                return
            }
            if (!amountInputView!!.isValid) {
                amountInputView!!.setError("Please enter valid amount")
                return
            }
            if (amountInputView!!.value.isEmpty()){
                amountInputView!!.setError("Please enter valid amount")
                return
            }
        }
        else {
            if (plansDSL == null) {
                return
            }
            if (!plansDSL!!.isValid) {
                return
            }
        }
        // Both paths send the amount from amountInputView; calculatedAmount from the base screen
        // is used only in the confirm dialog.
        payingAmount = amountInputView?.value
        showPaymentWall(amountInputView?.value, calculatedAmount)
    }

    /**
     * The dialog shows calculatedAmount, while handlePayment receives the field amount; the PIN
     * arrives through the callback, and the payment runs only after that.
     */
    private fun showPaymentWall(amount: String?, calculatedAmount: String) {
        PaymentManager.showConfirmDialog(baseActivity, calculatedAmount,object : BottomSheetDialog.OnPinReceiver {
            override fun onReceived(pin: String?) {
               handlePayment(amount!!,pin!!)
            }
        })
    }

    /**
     * Routes by product_id; the payment methods read the amount again from amountInputView rather
     * than from the amount parameter.
     */
    fun handlePayment(amount: String, mpin: String) {
        when (PRODUCT!!.product_id){
            "42"->{
                mapWebSurferPayments(mpin)
            }
            "39"->{
                mapSkyPayments(mpin)
            }
        }
    }

    /**
     * Uses isPlanType from the most recent service-type pick to choose between plan and wallet
     * payment.
     */
    private fun mapWebSurferPayments(mpin: String) {
        if (isPlanType){
            doWebSurferInternetPlanPayment(mpin,websurferBillEnquiry!!)
        }else{
            doWebSurferWalletPayment(mpin,websurferBillEnquiry!!)
        }
    }
    private fun mapSkyPayments(mpin:String){
        if (isPlanType){
            doSkyInternetPlanPayment(mpin,skyBillEnquiry!!)
        }else{
            doSkyWalletPayment(mpin,skyBillEnquiry!!)
        }
    }

    /**
     * Sends the service type, the selected ID, the customer ID, the selected plan's value, the
     * amount and the PIN. A missing plan pick makes the !! throw before any request.
     */
    private fun doWebSurferInternetPlanPayment(mpin: String, websurferBillEnquiry: WebSurferBillEnquiry.Data) {
        showProgress()

        ispViewModel.doWebSurferPayment(PRODUCT!!,serviceTypeDropdownFormView.getSelectedItem().Value,selectIdDropdownFormView.getSelectedItem().Value,
            websurferBillEnquiry.CustomerId,plansDSL?.getSelectedItem()?.value!!,amountInputView?.value!!,mpin,object : ApiResponse<Transaction>(requireContext()){
                override fun onSuccess(response: Transaction) {
                    dismissProgress()
                    // A completed call whose isSuccessful is false shows the server message and
                    // leaves the balance and screen unchanged.
                    if (!response.isSuccessful) {
                        showAlert(response.message)
                        return
                    }
                    var session = UserSession(activity)
                    // The stored balance is updated before the receipt opens, so other screens see
                    // the new balance.
                    session.setUserBalance(response.data?.available_balance)
                    navigateToSuccess(response.data!!.transaction_id,amountInputView!!.value,websurferBillEnquiry.CustomerId,response.data!!.download_url)
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })
    }
    /**
     * The wallet payment has no ID dropdown, so it sends the bill's InternetUserName where the
     * plan path sends the selected ID, and "1" in the plan slot.
     */
    private fun doWebSurferWalletPayment(mpin: String,websurferBillEnquiry: WebSurferBillEnquiry.Data){
        showProgress()
        ispViewModel.doWebSurferPayment(PRODUCT!!,serviceTypeDropdownFormView.getSelectedItem().Value,
            websurferBillEnquiry.InternetUserName,websurferBillEnquiry.CustomerId,"1",amountInputView?.value!!,mpin,object : ApiResponse<Transaction>(requireContext()){
                override fun onSuccess(response: Transaction) {
                    dismissProgress()
                    if (!response.isSuccessful) {
                        showAlert(response.message)
                        return
                    }
                    var session = UserSession(activity)
                    session.setUserBalance(response.data?.available_balance)
                    navigateToSuccess(response.data!!.transaction_id,amountInputView!!.value,websurferBillEnquiry.CustomerId,response.data!!.download_url)
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })


    }
    /**
     * Same as the wallet payment above, but uses doSkyPayment; a null InternetUserName is sent as
     * "".
     */
    private fun doSkyWalletPayment(mpin:String,skyBillEnquiry: WebSurferBillEnquiry.Data){
        showProgress()
        ispViewModel.doSkyPayment(PRODUCT!!,serviceTypeDropdownFormView.getSelectedItem().Value,
            skyBillEnquiry.InternetUserName?:"",skyBillEnquiry.CustomerId,"1",amountInputView!!.value,mpin,object : ApiResponse<Transaction>(requireContext()){
                override fun onSuccess(response: Transaction) {
                    dismissProgress()
                    if (!response.isSuccessful) {
                        showAlert(response.message)
                        return
                    }
                    var session = UserSession(activity)
                    session.setUserBalance(response.data?.available_balance)
                    navigateToSuccess(response.data!!.transaction_id,amountInputView!!.value,skyBillEnquiry.CustomerId,response.data!!.download_url)
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })
    }

    /**
     * Same argument order as the plan payment above, sent through doSkyPayment with the sky bill's
     * CustomerId.
     */
    private fun doSkyInternetPlanPayment(mpin:String,skyBilEnquiry: WebSurferBillEnquiry.Data){
        showProgress()
        ispViewModel.doSkyPayment(PRODUCT!!,serviceTypeDropdownFormView.getSelectedItem().Value,selectIdDropdownFormView.getSelectedItem().Value,
            skyBilEnquiry.CustomerId,plansDSL?.getSelectedItem()?.value!!,amountInputView!!.value,mpin,object : ApiResponse<Transaction>(requireContext()){
                override fun onSuccess(response: Transaction) {
                    dismissProgress()
                    if (!response.isSuccessful) {
                        showAlert(response.message)
                        return
                    }
                    var session = UserSession(activity)
                    session.setUserBalance(response.data?.available_balance)
                    navigateToSuccess(response.data!!.transaction_id,amountInputView!!.value,skyBilEnquiry.CustomerId,response.data!!.download_url)
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })
    }


    /**
     * Opens the receipt as a dialog in childFragmentManager with a message, the amount, the
     * download link and the rows from generateFinalBillList.
     */
    fun navigateToSuccess(transactionId: String, amount: String, customerId: String,download_url:String) {
        SuccessTransactionFragment.newInstanceTransaction("TRANSACTION","Success","Your Payment is successful",amount,download_url,generateFinalBillList(transactionId,amount,customerId)).show(childFragmentManager,"teatew")
    }

    /**
     * Receipt rows in fixed order: transaction ID, then customer ID under the label Consumer Id,
     * then amount.
     */
    fun generateFinalBillList(transactionId:String,amount: String,customerId: String):ArrayList<CompleteModel>{
        var completeModel =ArrayList<CompleteModel>()
        completeModel.add(CompleteModel("Transaction Id",transactionId))
        completeModel.add(CompleteModel("Consumer Id",customerId))
        completeModel.add(CompleteModel("Amount",amount))
        return completeModel
    }


    /**
     * onCreate reads ARG_TOTAL, ARG_PRODUCT_DATA, ARG_WEBSURFER_BILL, ARG_SKY_BILL,
     * ARG_CUSTOMER_ID and SHOW_MYPAYMENT; the other keys are not read in this class.
     */
    companion object {
        val ARG_TOTAL = "ARG_TOTAL"
        val ARG_DIRECT_AMOUNT = "ARG_DIRECT_AMOUNT"
        val ARG_PRODUCT_DATA = "ARG_PRODUCT_DATA"
        val ARG_DISHOME_BILL = "ARG_DISHOME_BILL"
        val ARG_WEBSURFER_BILL = "ARG_WEBSURFER_BILL"
        val ARG_SKY_BILL = "ARG_SKY_BILL"
        val ARG_SIM_BILL  = "ARG_SIM_BILL"
        val ARG_CUSTOMER_ID = "ARG_CUSTOMER_ID"
        val SHOW_MYPAYMENT:String = "SHOW_MYPAYMENT"
    }
}
