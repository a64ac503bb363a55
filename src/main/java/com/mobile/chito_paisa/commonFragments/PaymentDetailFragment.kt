/*
 * Shows a payment confirmation dialog for bill and plan payments. A companion factory packs the
 * service data, one enquiry result and a list of summary rows into arguments; onCreate unpacks
 * them into fields, and onViewCreated binds the views and picks a layout from
 * serviceData.product_id. Choosing a plan fills planList from the matching enquiry's renewal plans
 * and opens a CatalogService picker. The proceed button checks the selection (and, for product
 * "29", the balance) and then starts BioManager with the current OnResult. doTransaction sends the
 * payment through IspViewModel or TvViewModel using planId, amount and the PIN it is given.
 */
package com.mobile.chito_paisa.commonFragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.adapters.CommonCompleteModuleAdapter
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.bio.AuthType
import com.mobile.chito_paisa.bio.BioManager
import com.mobile.chito_paisa.bio.OnResult
import com.mobile.chito_paisa.catalog.CatalogService
import com.mobile.chito_paisa.customview.BaseDialogFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.module.ModelService
import com.mobile.chito_paisa.utils.AppUtils
import com.mobile.chito_paisa.utils.currencyFormat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import moc.spn.sbil.lellaw.gov.model.WaterBillEnquiry
import moc.spn.sbil.lellaw.isp.IspViewModel
import moc.spn.sbil.lellaw.isp.model.ClassicTechBillEnquiry
import moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WlinkBillEnquiry
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.tv.TvViewModel
import moc.spn.sbil.lellaw.tv.model.DishHomeTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.MeroTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.SkyTvBillEnquiry
import moc.spn.sbil.lellaw.utils.ModelProvider

/**
 * State passes between handlers through mutable fields such as planId, planName, amount and
 * isWlinkDue, which manageWlinkPayment, the checkbox listener and the proceed handler write and
 * doTransaction reads, so they must hold the intended values before a payment is sent.
 */
class PaymentDetailFragment : BaseDialogFragment() {
    private val TAG = "PaymentDetailFragment"
    lateinit var sessionActivity: SessionActivity
    private lateinit var ispViewModel: IspViewModel
    private lateinit var tvViewModel: TvViewModel
    private lateinit var recyclerview: RecyclerView
    private lateinit var backBtn: AppCompatImageView
    lateinit var planET: EditTextFormView
    private lateinit var proceedBtn: Button
    private lateinit var cancelBtn: Button
    /**
     * planId and planName start null; amount starts from the KEY_AMOUNT argument when one was
     * given. For product "29" all three may be prefilled with the current package by
     * manageWlinkPayment.
     */
    var planId: String? = null
    var planName: String? = null
    var amount: String? = null
    var serviceData: Services.Data? = null
    private lateinit var completeModel: ArrayList<CompleteModel>

    /**
     * Each factory fills at most one of these enquiry results, so the others stay null after
     * onCreate. The product_id branches below dereference them with !!, which throws if the
     * product id and the factory used do not match.
     */
    var wLinkPlanAmount: WlinkBillEnquiry.Data? = null
    var classicPlanAmount: ClassicTechBillEnquiry.Data? = null
    var vianetPlanAmount: VianetBillEnquiry.Data? = null
    var meroPlanAmount: MeroTvBillEnquiry.Data? = null
    var skyPlanAmount: SkyTvBillEnquiry.Data? = null
    var dishPlanAmount: DishHomeTvBillEnquiry.Data? = null
    internal lateinit var plan_amount: AppCompatTextView
    internal lateinit var plan_id_et: AppCompatTextView
    internal lateinit var list_plan: LinearLayout
    private lateinit var cashBackTV: AppCompatTextView
    private var billDetails: AppCompatTextView? = null
    private var checkBox: CheckBox? = null
    /**
     * For product "29", true makes proceed skip the plan and balance checks and go straight to
     * BioManager. It starts from the factory argument (false when absent) and may be reset by
     * manageWlinkPayment or the checkbox.
     */
    private var isWlinkDue: Boolean = false
    /**
     * Mirrors the package-option checkbox, which is only wired up in manageWlinkPayment's combined
     * due-and-package-change case.
     */
    private var isWlinkDueChecked: Boolean = false
    /**
     * These four flags are computed once by manageWlinkPayment and then decide which of its
     * layouts is applied.
     */
    private var hasRenewalPlans = false
    private var hasDueDetail = false
    private var hasDueAmount = false
    private var hasPackageChange = false
    /**
     * Rebuilt from scratch on each selectPlan call and handed to the CatalogService picker.
     */
    var planList: ArrayList<ModelService> = ArrayList()
    /**
     * Passed to BioManager.start at click time, so a listener swapped in through setResult is the
     * one used by later proceed clicks.
     */
    private var result: OnResult = PaymentResultListener(this)

    /**
     * The host must be a SessionActivity: sessionActivity is lateinit, and reading it later
     * (layout manager, toast, UserSession) throws if neither check below assigned it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SessionActivity) {
            sessionActivity = context
        }
        if (activity is SessionActivity) {
            sessionActivity = activity as SessionActivity
        }
    }

    /**
     * Argument keys shared by the factories and onCreate; each value must be written and read
     * under the same key.
     */
    companion object {
        private const val KEY_CUSTOMER_ID = "CUSTOMER_ID"
        private const val KEY_DATA = "DATA"
        private const val KEY_DATA_WLINK = "DATA_WLINK"
        private const val KEY_DATA_VIANET = "DATA_VIANET"
        private const val KEY_DATA_DISH = "DATA_DISH"
        private const val KEY_DATA_CLASSIC = "DATA_CLASSIC"
        private const val KEY_DATA_SKY = "DATA_SKY"
        private const val KEY_DATA_MERO = "DATA_MERO"
        private const val KEY_PLAN_NAME = "PLAN_NAME"
        private const val KEY_DATA_WLINK_IS_DUE = "KEY_DATA_WLINK_IS_DUE"
        /**
         * Request code passed to BioManager.start for the transaction authentication.
         */
        private const val KEY_TRANSACTION = 1
        private const val KEY_LIST = "list"
        private const val KEY_SUB_NO = "SUB_NO"
        private const val KEY_AMOUNT = "AMOUNT"
        private const val KEY_WATER_BILL_ENQUIRY = "bill_enquiry"
        private const val KEY_STB_ID = "KEY_STB_ID"

        /**
         * Companion vars are shared by every instance, so onCreate of the most recent fragment
         * overwrites customerId and waterBillEnquiry for all of them.
         */
        var customerId: String? = null
        var description: String? = null
        var customerName: String? = null
        var waterBillEnquiry: WaterBillEnquiry.Data? = null


        /**
         * isWlinkDue is forced with !!, so callers must pass a non-null value or this throws.
         * subNo is stored, but onCreate does not read KEY_SUB_NO.
         */
        fun newInstanceWlink(
            data: Services.Data?,
            isWlinkDue: Boolean?,
            wLinkPlanAmount: WlinkBillEnquiry.Data?,
            subNo: String?,
            list: ArrayList<CompleteModel>
        ): PaymentDetailFragment {
            val args = Bundle()
            args.putParcelableArrayList(KEY_LIST, list)
            args.putParcelable(KEY_DATA, data)
            args.putParcelable(KEY_DATA_WLINK, wLinkPlanAmount)
            args.putString(KEY_SUB_NO, subNo)
            args.putBoolean(KEY_DATA_WLINK_IS_DUE, isWlinkDue!!)
            val fragment = PaymentDetailFragment()
            fragment.arguments = args
            return fragment
        }


        /**
         * Each factory puts the summary rows under KEY_LIST, which onCreate and the adapter
         * require, plus the service data and one provider-specific enquiry result.
         */
        fun newInstanceVianet(
            data: Services.Data?,
            vianetPlanAmount: VianetBillEnquiry.Data?,
            list: ArrayList<CompleteModel>
        ): PaymentDetailFragment {
            val args = Bundle()
            args.putParcelableArrayList(KEY_LIST, list)
            args.putParcelable(KEY_DATA, data)
            args.putParcelable(KEY_DATA_VIANET, vianetPlanAmount)
            val fragment = PaymentDetailFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstanceClassicTech(
            data: Services.Data?,
            classicTechBillEnquiry: ClassicTechBillEnquiry.Data?,
            list: ArrayList<CompleteModel>
        ): PaymentDetailFragment {
            val args = Bundle()
            args.putParcelableArrayList(KEY_LIST, list)
            args.putParcelable(KEY_DATA, data)
            args.putParcelable(KEY_DATA_CLASSIC, classicTechBillEnquiry)
            val fragment = PaymentDetailFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The water factory also stores a preset amount under KEY_AMOUNT, which onCreate copies
         * into amount.
         */
        fun newInstanceWater(
            data: Services.Data?, amt: String?,
            waterBillEnquiry: WaterBillEnquiry.Data?,
            list: ArrayList<CompleteModel>
        ): PaymentDetailFragment {
            val args = Bundle()
            args.putParcelableArrayList(KEY_LIST, list)
            args.putParcelable(KEY_DATA, data)
            args.putParcelable(KEY_WATER_BILL_ENQUIRY, waterBillEnquiry)
            args.putString(KEY_AMOUNT, amt)
            val fragment = PaymentDetailFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The television factories also store customerId, which onCreate writes into the shared
         * companion field.
         */
        fun newInstanceTelevisionMero(
            data: Services.Data?,
            customerId: String?,
            meroPlanAmount: MeroTvBillEnquiry.Data?,
            list: ArrayList<CompleteModel>
        ): PaymentDetailFragment {
            val args = Bundle()
            args.putParcelableArrayList(KEY_LIST, list)
            args.putParcelable(KEY_DATA_MERO, meroPlanAmount)
            args.putParcelable(KEY_DATA, data)
            args.putString(KEY_CUSTOMER_ID, customerId)
            val fragment = PaymentDetailFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstanceTelevisionSky(
            data: Services.Data?,
            customerId: String?,
            skyPlanAmount: SkyTvBillEnquiry.Data?,
            list: ArrayList<CompleteModel>
        ): PaymentDetailFragment {
            val args = Bundle()
            args.putParcelableArrayList(KEY_LIST, list)
            args.putParcelable(KEY_DATA_SKY, skyPlanAmount)
            args.putParcelable(KEY_DATA, data)
            args.putString(KEY_CUSTOMER_ID, customerId)
            val fragment = PaymentDetailFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * This one also passes a preset amount; product "19" pays that amount with customerId and
         * does not need a plan selection.
         */
        fun newInstanceTelevisionDish(
            data: Services.Data?,
            customerId: String?,
            amount: String?,
            dishPlanAmount: DishHomeTvBillEnquiry.Data?,
            list: ArrayList<CompleteModel>
        ): PaymentDetailFragment {
            val args = Bundle()
            args.putParcelableArrayList(KEY_LIST, list)
            args.putParcelable(KEY_DATA_DISH, dishPlanAmount)
            args.putString(KEY_AMOUNT, amount)
            args.putParcelable(KEY_DATA, data)
            args.putString(KEY_CUSTOMER_ID, customerId)
            val fragment = PaymentDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keys that a factory did not set read back as null (or false for the boolean), so only
        // the fields for the chosen provider get values.
        arguments?.let {
            serviceData = it.getParcelable(KEY_DATA)
            wLinkPlanAmount = it.getParcelable(KEY_DATA_WLINK)
            classicPlanAmount = it.getParcelable(KEY_DATA_CLASSIC)
            vianetPlanAmount = it.getParcelable(KEY_DATA_VIANET)
            meroPlanAmount = it.getParcelable(KEY_DATA_MERO)
            skyPlanAmount = it.getParcelable(KEY_DATA_SKY)
            dishPlanAmount = it.getParcelable(KEY_DATA_DISH)
            customerId = it.getString(KEY_CUSTOMER_ID)
            amount = it.getString(KEY_AMOUNT)
            planName = it.getString(KEY_PLAN_NAME)
            isWlinkDue = it.getBoolean(KEY_DATA_WLINK_IS_DUE)
            // Throws if no list was put under KEY_LIST; every factory shown supplies one.
            completeModel = it.getParcelableArrayList(KEY_LIST)!!
            waterBillEnquiry = it.getParcelable(KEY_WATER_BILL_ENQUIRY)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models are fetched here rather than in onCreate, so doTransaction must not run
        // before the view exists.
        ispViewModel = ModelProvider.get(this, IspViewModel::class.java)
        tvViewModel = ModelProvider.get(this, TvViewModel::class.java)
        planET = view.findViewById(R.id.layout_planET)
        recyclerview = view.findViewById(R.id.recyclerview)
        proceedBtn = view.findViewById(R.id.btn_proceed)
        cancelBtn = view.findViewById(R.id.btn_cancel)
        backBtn = view.findViewById(R.id.back_button)
        plan_id_et = view.findViewById(R.id.plan_id_et)
        plan_amount = view.findViewById(R.id.plan_amount)
        list_plan = view.findViewById(R.id.list_plan)
        cashBackTV = view.findViewById(R.id.cashBackTV)
        checkBox = view.findViewById(R.id.package_option)
        billDetails = view.findViewById(R.id.bill_detail)
        // Reads the second summary row as the customer name, so the list must hold at least two
        // rows or this throws IndexOutOfBoundsException.
        customerName = completeModel[1].subTitle
        // Product "19" has no plan picker. Product "29" takes one of manageWlinkPayment's layouts,
        // and the other products keep the plan field that opens selectPlan.
        if (serviceData!!.product_id == "19") {
            planET.visibility = View.GONE
        } else if (serviceData!!.product_id == "29") {
            manageWlinkPayment()
        }
        planET.setOnClickListener { selectPlan() }
        recyclerview.layoutManager = LinearLayoutManager(sessionActivity)
        recyclerview.adapter = CommonCompleteModuleAdapter(
            arguments?.getParcelableArrayList<CompleteModel>(
                KEY_LIST
            )!!
        )
        // Validation runs in order: a plan is required for every product except "19". Then, for
        // "29", a due bill goes straight to authentication; otherwise the amount must not exceed
        // the balance. Only after these checks is BioManager started.
        proceedBtn.setOnClickListener {
            if (serviceData!!.product_id != "19") {
                if (planId.isNullOrEmpty()) {
                    showAlert("Please select Plan")
                    return@setOnClickListener
                }
            }
            if (serviceData!!.product_id == "29") {
                // Fills the selection from the package-change fields when the checkbox is ticked
                // and no plan has been chosen.
                if (isWlinkDueChecked && planId.isNullOrEmpty()) {
                    amount = wLinkPlanAmount!!.PackageChange.DueAmount
                    planId = wLinkPlanAmount!!.CurrentPackageId
                    planName = wLinkPlanAmount!!.PackageChange.Remakrs
                }

                // Due-bill payments use the bill values set in manageWlinkPayment and skip the
                // balance comparison below.
                if (isWlinkDue) {
                    BioManager.start(this, AuthType.TRANSACTION_BIO, KEY_TRANSACTION, result)
                    return@setOnClickListener
                }

                if (planId.isNullOrEmpty() || planId!!.isEmpty()) {
                    Toast.makeText(sessionActivity, "Please select Plan", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }

                // amount must parse as a float here; a null or non-numeric amount throws.
                val amt = amount!!.toFloat()
                // Drops the first four characters of the stored balance before parsing the rest,
                // so the remaining text must be a plain number.
                val bal = UserSession(sessionActivity).userBalance!!
                    .substring(4, UserSession(sessionActivity).userBalance!!.length)
                val balance = bal.toFloat()
                // Example: amount "1500" against a parsed balance of 1200.5 gives 1500 > 1200.5,
                // so the failure dialog is shown and authentication never starts.
                if (amt > balance) {
                    SuccessFragment.newInstance(
                        "Failed",
                        "You don't have enough balance to proceed this transaction",
                        R.drawable.ic_failed,
                        "Failed"
                    ).show(childFragmentManager, "teatew")
                    return@setOnClickListener
                }
            }

            // Products other than "29" reach this point with no balance check.
            BioManager.start(this, AuthType.TRANSACTION_BIO, KEY_TRANSACTION, result)
        }
        backBtn.setOnClickListener {
            dismiss()
        }
        cancelBtn.setOnClickListener { dismiss() }
    }

    /**
     * Lets other code read or replace the OnResult that the next proceed click passes to
     * BioManager.
     */
    fun getResult(): OnResult {
        return result
    }

    fun setResult(result: OnResult) {
        this.result = result
    }

    /**
     * Only products "29", "24", "33", "36" and "39" have a branch; any other product_id leaves
     * planList empty and opens no picker.
     */
    private fun selectPlan() {
        // Clearing first keeps repeated opens from appending duplicates. Since i runs upward from
        // 0 on an empty list, add(i, …) simply appends each plan in order.
        planList.clear()
        if (serviceData!!.product_id == "29") {
            for (i in wLinkPlanAmount!!.RenewalPlans.indices) {
                planList.add(
                    i, ModelService(
                        wLinkPlanAmount!!.RenewalPlans[i].PlanId,
                        wLinkPlanAmount!!.RenewalPlans[i].PlanName,
                        wLinkPlanAmount!!.RenewalPlans[i].PlanAmount
                    )
                )
            }
            // Each branch attaches its own select listener, built with this fragment, to receive
            // the chosen plan.
            val catalogService =
                CatalogService.newInstanceT("Plan", planList).setOnCatalogClicked(WlinkPlanSelectListener(this))
            catalogService.show(childFragmentManager, "plan")
        }
        else if (serviceData!!.product_id == "24") {
            for (i in classicPlanAmount!!.RenewalPlans.indices) {
                planList.add(
                    i, ModelService(
                        classicPlanAmount!!.RenewalPlans[i].PlanId,
                        classicPlanAmount!!.RenewalPlans[i].PlanName,
                        classicPlanAmount!!.RenewalPlans[i].PlanAmount
                    )
                )
            }
            val catalogService = CatalogService.newInstanceT("Plan", planList).setOnCatalogClicked(ClassicPlanSelectListener(this))
            catalogService.show(childFragmentManager, "plan")
        }
        else if (serviceData!!.product_id == "33") {
            for (i in vianetPlanAmount!!.RenewalPlans.indices) {
                planList.add(
                    i, ModelService(
                        vianetPlanAmount!!.RenewalPlans[i].PlanId,
                        vianetPlanAmount!!.RenewalPlans[i].PlanName,
                        vianetPlanAmount!!.RenewalPlans[i].PlanAmount
                    )
                )
            }
            val catalogService =
                CatalogService.newInstanceT("Plan", planList).setOnCatalogClicked(VianetPlanSelectListener(this))
            catalogService.show(childFragmentManager, "plan")
        }
        else if (serviceData!!.product_id == "36") {

            for (i in meroPlanAmount!!.renewalPlans.indices) {
                planList.add(
                    i, ModelService(
                        meroPlanAmount!!.renewalPlans[i].PlanId,
                        meroPlanAmount!!.renewalPlans[i].PlanName,
                        meroPlanAmount!!.renewalPlans[i].PlanAmount
                    )
                )
            }
            val catalogService =
                CatalogService.newInstanceT("Choose Plan", planList).setOnCatalogClicked(MeroPlanSelectListener(this))
            catalogService.show(childFragmentManager, "plan")
        }
        else if (serviceData?.product_id == "39") {

            // The safe calls end in !!, so a null skyPlanAmount or renewalPlans still throws a
            // NullPointerException here.
            for (i in skyPlanAmount?.renewalPlans?.indices!!) {
                planList.add(
                    i, ModelService(
                        skyPlanAmount!!.renewalPlans[i].PlanId,
                        skyPlanAmount!!.renewalPlans[i].PlanName,
                        skyPlanAmount!!.renewalPlans[i].PlanAmount
                    )
                )
            }
            val catalogService =
                CatalogService.newInstanceT("Plan", planList).setOnCatalogClicked(SkyPlanSelectListener(this))
            catalogService.show(childFragmentManager, "plan")
        }
    }

    /**
     * Dispatches on product_id to the matching view-model call, passing the selected planId, the
     * account identifier from that product's enquiry result, amount and the PIN. Each of these is
     * forced with !!, so a null one throws after the progress indicator is already shown.
     */
    internal fun doTransaction(pin: String?) {
        showProgress("")
        when(serviceData!!.product_id) {
            "29" -> {
                ispViewModel.doWlinkPayment(
                    serviceData!!,
                    planId!!,
                    wLinkPlanAmount!!.WlinkUserName,
                    amount!!,
                    pin!!,
                    "",
                    WlinkTransactionResponse(this, sessionActivity)
                )
            }
            "33" -> {
                ispViewModel.doVianetPayment(
                    serviceData!!,
                    planId!!,
                    vianetPlanAmount!!.VianetCustomerId,
                    amount!!,
                    pin!!,
                    "",
                    VianetTransactionResponse(this, sessionActivity)
                )
            }
            "24" -> {
                ispViewModel.doClassicTechPayment(
                    serviceData!!,
                    planId!!,
                    classicPlanAmount!!.ClassicTechUserName,
                    amount!!,
                    pin!!,
                    ClassicTechTransactionResponse(this, sessionActivity)
                )
            }
            "36" -> {

            }
            "34" -> {

            }
            "19" -> {
                Log.d(TAG, "doTransaction: dishhome tv")
                tvViewModel.dishHomeBillPayment(
                    serviceData!!,
                    customerId!!,
                    amount!!,
                    pin!!,
                    "",
                    DishHomeTransactionResponse(this, sessionActivity)
                )
            }
            "39" -> {
                Log.d(TAG, "doTransaction: sky tv")
            }
        }
    }

    /**
     * Formats the current time month-first, with milliseconds, in the device's default locale.
     */
    private fun getDate(): String {
        val sdf = SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSS", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * Builds a four-row receipt in fixed order: transaction ID, username, receipt date from
     * AppUtils, and package.
     */
    fun getCompleteModel(
        username: String?,
        packageName: String?,
        tID: String?
    ): ArrayList<CompleteModel> {
        val list = ArrayList<CompleteModel>()
        list.add(CompleteModel("Transaction ID", tID))
        list.add(CompleteModel("Username", username))
        list.add(CompleteModel("Date", AppUtils.getReceiptDate()))
        list.add(CompleteModel("Package", packageName))
        return list
    }

    /**
     * Same shape as getCompleteModel, with the water meters as the last row.
     */
    fun getCompleteModelWater(
        username: String?,
        meter: String?,
        tID: String?
    ): ArrayList<CompleteModel> {
        val list = ArrayList<CompleteModel>()
        list.add(CompleteModel("Transaction ID", tID))
        list.add(CompleteModel("Username", username))
        list.add(CompleteModel("Date", AppUtils.getReceiptDate()))
        list.add(CompleteModel("Water Meters", meter))
        return list
    }

    /**
     * Sorts the enquiry into the three cases below using four flags. Any other combination leaves
     * the layout and isWlinkDue as they were, for example a due amount with renewal plans but no
     * package change.
     */
    private fun manageWlinkPayment() {
        // schenario:A...has billamount, has duedtl, may have packagechange, no renewal
        // schenario:B...has no billamount, no packagechange, has renewal
        // schenario:C...bth bill n package chnge plan is selected

        // has bill amount? yes if billamount > 0
        if (wLinkPlanAmount!!.BillAmount.toFloat() > 0) hasDueAmount = true

        // A failure while reading DueDetail is treated the same as having no due detail.
        try {
            if(!wLinkPlanAmount!!.DueDetail.isNullOrEmpty()) hasDueDetail = true
        }
        catch (e: Exception) {
            hasDueDetail = false
        }


        // has renewal plan?
        if(wLinkPlanAmount!!.RenewalPlans.isNotEmpty()) hasRenewalPlans = true

        // has pakage change?
        try {

            // An empty DueAmount counts as no package change. A non-numeric value throws inside
            // the try, and the catch then leaves hasPackageChange false.
            if(wLinkPlanAmount!!.PackageChange.DueAmount != "") {
                if(wLinkPlanAmount!!.PackageChange.DueAmount.toFloat() > 0) hasPackageChange = true
            }
        }
        catch (e: Exception) {
            hasPackageChange = false
        }

        // wlink due: has due amount n due dtl n no renewal plan
        if(hasDueAmount && !hasRenewalPlans && hasDueDetail){
            isWlinkDue = true
            billDetails?.visibility = View.VISIBLE
            amount = wLinkPlanAmount!!.BillAmount
            planId = wLinkPlanAmount!!.CurrentPackageId
            planName = wLinkPlanAmount!!.CurrentPackageName
            if (wLinkPlanAmount!!.DueDetail != null && !wLinkPlanAmount!!.DueDetail.isEmpty()) {
                planET.visibility = View.GONE
                plan_amount.text = wLinkPlanAmount!!.BillAmount.currencyFormat()
            }
        }
        // has renewal plan n no due amount n no pckg chng
        else if (!hasDueAmount && hasRenewalPlans && !hasPackageChange) {
            isWlinkDue = false
            billDetails?.visibility = View.GONE
            planET.visibility = View.VISIBLE
            list_plan.visibility = View.GONE
            planET.setOnClickListener(View.OnClickListener {
                selectPlan()
            })
        }
        // has due amount, due detail, renewal plan n package change
        else if (hasDueAmount && hasDueDetail && hasRenewalPlans && hasPackageChange) {
            planET.visibility = View.GONE
            checkBox?.visibility = View.VISIBLE
            checkBox?.text =  wLinkPlanAmount!!.PackageChange.Option
            isWlinkDue = true
            billDetails?.visibility = View.VISIBLE
            amount = wLinkPlanAmount!!.BillAmount
            planId = wLinkPlanAmount!!.CurrentPackageId
            planName = wLinkPlanAmount!!.CurrentPackageName
            checkBox?.setOnCheckedChangeListener { buttonView, isChecked ->
                isWlinkDueChecked = isChecked
                // Ticking the checkbox does not clear planId, amount or planName, so they keep the
                // current-package values until a plan choice replaces them.
                if(isChecked) {
                    //this is renewal plan
                    isWlinkDue = false
                    planET.visibility = View.VISIBLE
                    planET.setOnClickListener(View.OnClickListener {
                        selectPlan()
                    })
                }
                else {
                    // Unticking restores the bill values, so an earlier plan choice is discarded
                    // and proceed pays the due bill again.
                    isWlinkDue = true
                    planET.visibility = View.GONE
                    list_plan.visibility = View.GONE
                    amount = wLinkPlanAmount!!.BillAmount
                    planId = wLinkPlanAmount!!.CurrentPackageId
                    planName = wLinkPlanAmount!!.CurrentPackageName
                }
            }
        }
    }

    /**
     * Builds four receipt rows: customer ID, customer name, amount and description. currentPlan is
     * accepted but not placed in any row.
     */
    fun getCompleteModelTelevision(
        customerId: String?,
        customerName: String?,
        currentPlan: String?,
        amount: String?,
        desctiption: String?
    ): ArrayList<CompleteModel> {
        val list = ArrayList<CompleteModel>()
        list.add(CompleteModel("Customer ID", customerId))
        list.add(CompleteModel("Customer Name", customerName))
        list.add(CompleteModel("Amount", amount))
        list.add(CompleteModel("Description", desctiption))
        return list
    }
}
