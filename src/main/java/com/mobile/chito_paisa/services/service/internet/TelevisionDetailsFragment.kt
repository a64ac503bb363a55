/*
 * Shows the bill details and builds the payment form for one TV or internet product, choosing each
 * behaviour by PRODUCT.product_id. onCreate reads the product, the customer identifiers, the total
 * and whichever enquiry payload was passed; onViewCreated obtains the view models and calls
 * setUpAmountInput, which builds the input views and sets the mode flags. On submit,
 * handleFormSubmit checks the active input, stores payingAmount and opens the PIN dialog, whose
 * callback reaches getTotalAmount1 and one per-product do*Payment call on TvViewModel or
 * IspViewModel. The shared billList, plansDSL, amountInputView and amountInputView2 are replaced
 * whenever a form section is rebuilt, and later steps read whichever instance is current.
 */
package com.mobile.chito_paisa.services.service.internet

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.mobile.chito_paisa.PaymentManager
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.BillDetailsView
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.DetailsBaseFragment
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.EmptyTextListener
import com.mobile.chito_paisa.customview.billdetail.adapters.BillRecyclerAdapter
import com.mobile.chito_paisa.customview.billdetail.model.Bill
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.uri.UriUtils
import com.mobile.chito_paisa.utils.currencyFormat
import com.mobile.chito_paisa.utils.easyString
import com.mobile.chito_paisa.utils.Utils

import moc.spn.sbil.lellaw.denomination.DenominationViewModel
import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiry
import moc.spn.sbil.lellaw.isp.IspViewModel
import moc.spn.sbil.lellaw.isp.model.ArrownetEnquiry
import moc.spn.sbil.lellaw.isp.model.BroadLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.ClassicTechBillEnquiry
import moc.spn.sbil.lellaw.isp.model.FirstLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.LoopNetworkEnquiry
import moc.spn.sbil.lellaw.isp.model.PrabhuNetEnquiry
import moc.spn.sbil.lellaw.isp.model.TechmindsEnquiry
import moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry
import moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WlinkBillEnquiry
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.tv.TvViewModel
import moc.spn.sbil.lellaw.tv.model.DishHomeTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.MaxTv
import moc.spn.sbil.lellaw.tv.model.PrabhuTv
import moc.spn.sbil.lellaw.tv.model.PrabhuTvOttTopup
import moc.spn.sbil.lellaw.tv.model.SimTvBillEnquiry
import moc.spn.sbil.lellaw.utils.ModelProvider

class TelevisionDetailsFragment : DetailsBaseFragment() {

    /**
     * Log tag, used only by the branch logs in manageWlinkFormType.
     */
    private val TAG = "TelevisionDetailsFragme"

    /**
     * The three view models are assigned in onViewCreated, so any payment or denomination call
     * before that point throws UninitializedPropertyAccessException.
     */
    lateinit var tvViewModel: TvViewModel
    lateinit var ispViewModel: IspViewModel
    lateinit var denominationViewModel: DenominationViewModel

    /**
     * Read from ARG_PRODUCT_DATA in onCreate; almost every method dereferences it with !!, so the
     * argument is required, and its product_id string selects the branch in every when block
     * below.
     */
    var PRODUCT: Services.Data? = null
    /**
     * customerId, phoneNumber and totalAmount come straight from the arguments;
     * manageWlinkFormType later overwrites totalAmount with the enquiry's BillAmount on its
     * due-payment paths.
     */
    var customerId: String? = null
    var phoneNumber: String? = null
    var totalAmount: String? = null
    /**
     * Mode flags that handleFormSubmit tests in a fixed order (denomination, plan, due, TV, user
     * input, payment-type, chosen TV, then the direct-amount fallback); the first true flag
     * decides which view supplies the amount, so more than one can be true without conflict.
     */
    var isDenosType: Boolean = false
    var isUserInputType: Boolean = false
    var isMaxTv: Boolean = false
    var isTvType: Boolean = false
    var isPlanType: Boolean = false
    var isPrabhuTvOTT: Boolean = false

    /**
     * Set by the payment-type dropdown for product 23; doPrabhuTvOttPayment sends the selected
     * plan id only while this is true and an empty plan id otherwise.
     */
    var isPlanSelected: Boolean = false
    private lateinit var baseActivity: SessionActivity

    /**
     * Shared by every setUp*Details builder, each of which clears and refills this same instance
     * and returns it, so a list returned earlier changes whenever another builder runs.
     */
    val billList = ArrayList<CompleteModel>()
    var payableAmount: String = "0"

    /**
     * One nullable field per enquiry payload, each read from its own argument key; only the
     * payload matching the current product id is dereferenced, with !!, so that key must be
     * present for that product.
     */
    var dishHomeBillData: DishHomeTvBillEnquiry.Data? = null
    var simTvBillData: SimTvBillEnquiry.Data? = null
    var wlinkBillData: WlinkBillEnquiry.Data? = null
    var vianetBillData: VianetBillEnquiry.Data? = null
    var classTechBillData: ClassicTechBillEnquiry.Data? = null
    var arrowNetBillData: ArrownetEnquiry.Data? = null
    var techMindBillData: TechmindsEnquiry.Data? = null
    var prabhuNetBillData: PrabhuNetEnquiry.Data? = null
    var broadLinkBillData: BroadLinkEnquiry.Data? = null
    var loopNetworkBillData: LoopNetworkEnquiry.Data? = null
    var ultraNetBillData: UltraNetEnquiry.Data? = null
    var firstLinkBillData: FirstLinkEnquiry.Data? = null
    var maxTvBillData: MaxTv.Data? = null
    var prabhuTvBillData: PrabhuTv.Data? = null
    var prabhuTvOttBillData: PrabhuTvOttTopup.Data? = null

    /**
     * The due table for product 29, built by setUpBillDetails inside subFormHolderLayout; it is
     * removed before each rebuild so at most one is attached, and its close click only hides it
     * with GONE.
     */
    lateinit var billDetailView: BillDetailsView

    var directAmount: String? = ""

    /**
     * True when the product 29 payment settles the outstanding bill rather than a chosen plan;
     * doWlinkPayment uses it to pick the current package id and the disabled amount field.
     */
    var isWlinkDue: Boolean = false
    var isWlinkPlan: Boolean = false

    /**
     * Bundle keys; the ARG_ keys are the ones onCreate reads back into the fields above.
     */
    companion object {
        val ARG_TOTAL = "ARG_TOTAL"
        val ARG_DIRECT_AMOUNT = "ARG_DIRECT_AMOUNT"
        val ARG_PRODUCT_DATA = "ARG_PRODUCT_DATA"
        val ARG_DISHOME_BILL = "ARG_DISHOME_BILL"
        val ARG_PRABHUTV_BILL = "ARG_PRABHUTV_BILL"
        val ARG_PRABHUTVOTT_BILL = "ARG_PRABHUTVOTT_BILL"
        val ARG_WLINK_BILL = "ARG_WLINK_BILL"
        val ARG_ARROWNET_BILL = "ARG_ARROWNET_BILL"
        val ARG_TECHMIND_BILL = "ARG_TECHMIND_BILL"
        val ARG_VIANET_BILL = "ARG_VIANET_BILL"
        val ARG_PRABHUNET_BILL = "ARG_PRABHUNET_BILL"
        val ARG_BROADLINK_BILL = "ARG_BROADLINK_BILL"
        val ARG_LOOP_BILL = "ARG_LOOP_BILL"
        val ARG_ULTRANET_BILL = "ARG_ULTRANET_BILL"
        val ARG_FIRSTLINK_BILL = "ARG_FIRSTLINK_BILL"
        val ARG_MAX_TV_BILL = "ARG_MAX_TV_BILL"
        val ARG_CLASSIC_BILL = "ARG_CLASSIC_BILL"
        val ARG_SIM_BILL = "ARG_SIM_BILL"
        val ARG_CUSTOMER_ID = "ARG_CUSTOMER_ID"
        val ARG_PHONE = "ARG_PHONE"

        val CASHBACK_ITEM = "CASHBACK_ITEM"
        val SHOW_MYPAYMENT = "SHOW_MYPAYMENT"
    }

    /**
     * Denomination dropdown for products 19 and 28; it starts empty and is filled asynchronously
     * by getDenominationsValue, and handleFormSubmit takes selectedItem.Value as the amount.
     */
    lateinit var amountDropDown: DropdownFormView

    /**
     * denominationsValue is cleared before each denomination request; plansValue is rebuilt by
     * getPlansValue_2 as (plan name, plan id, plan amount) triples and handed to plansDSL.
     */
    var denominationsValue: ArrayList<DropdownFormView.NameValue>? = ArrayList()
    var plansValue: ArrayList<NameValue>? = ArrayList()

    /**
     * Editable amount for products 40 and 97 and for manual top-up on 23, or a disabled amount
     * showing totalAmount on 96 after a TV is chosen; it is reassigned each time such a view is
     * built.
     */
    lateinit var amountInputView: EditTextFormView
    /**
     * Label used for the customer identifier row in generateFinalBillList; setUpAmountInput
     * changes it to "Email" only for product 23.
     */
    var hint = "Consumer Id"

    /**
     * plansDSL holds the plan list: its selectedItem.value is the plan id sent to the payment call
     * and extra is the plan amount. amountInputView2 is a disabled field showing either that plan
     * amount or totalAmount.
     */
    lateinit var plansDSL: DSLFormView
    lateinit var amountInputView2: EditTextFormView

    /**
     * Created only on the product 29 path where both a bill and a package-change due exist;
     * isWlinkDueChecked mirrors its state and is read by setUpBillDetails and by the bill-details
     * link.
     */
    lateinit var checkBox: CheckBox
    var isWlinkDueChecked = false

    /**
     * Holds the single disabled amount field that addAmountInputView keeps in formHolderLayout, so
     * the previous one can be removed before a new one is added.
     */
    var dishHomeAmountEditTextFormView: EditTextFormView? = null

    /**
     * Amount passed to showPaymentWall; handleFormSubmit assigns it for most modes, while for
     * product 23 it is assigned inside isPrabhuTvOttValid. getPaymentData also copies it for
     * products 16, 37, 38 and 22.
     */
    var payingAmount: String? = null

    /**
     * Reads every argument once; requireArguments throws IllegalStateException when no bundle was
     * set, and each getParcelable returns null for a key that was not passed, leaving the unused
     * payload fields null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        PRODUCT = args.getParcelable(ARG_PRODUCT_DATA)
        customerId = args.getString(ARG_CUSTOMER_ID)
        totalAmount = args.getString(ARG_TOTAL)
        phoneNumber = args.getString(ARG_PHONE)

        dishHomeBillData = args.getParcelable(ARG_DISHOME_BILL)
        simTvBillData = args.getParcelable(ARG_SIM_BILL)
        wlinkBillData = args.getParcelable(ARG_WLINK_BILL)
        vianetBillData = args.getParcelable(ARG_VIANET_BILL)
        classTechBillData = args.getParcelable(ARG_CLASSIC_BILL)
        arrowNetBillData = args.getParcelable(ARG_ARROWNET_BILL)
        techMindBillData = args.getParcelable(ARG_TECHMIND_BILL)
        prabhuNetBillData = args.getParcelable(ARG_PRABHUNET_BILL)
        broadLinkBillData = args.getParcelable(ARG_BROADLINK_BILL)
        loopNetworkBillData = args.getParcelable(ARG_LOOP_BILL)
        ultraNetBillData = args.getParcelable(ARG_ULTRANET_BILL)
        firstLinkBillData = args.getParcelable(ARG_FIRSTLINK_BILL)
        maxTvBillData = args.getParcelable(ARG_MAX_TV_BILL)
        prabhuTvBillData = args.getParcelable(ARG_PRABHUTV_BILL)

        prabhuTvOttBillData = args.getParcelable(ARG_PRABHUTVOTT_BILL)
    }

    /**
     * Keeps the host as SessionActivity for showPaymentWall; if the host is not one, baseActivity
     * stays uninitialized and opening the PIN dialog would throw
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SessionActivity) {
            baseActivity = context
        }
        if (activity is SessionActivity) {
            baseActivity = activity as SessionActivity
        }
    }

    /**
     * The view models must be obtained before arrangeProductDetails, because products 19 and 28
     * immediately call denominationViewModel through createDenominationsView and
     * getDenominationsValue.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvViewModel = ModelProvider.get(this, TvViewModel::class.java)
        denominationViewModel = ModelProvider.get(this, DenominationViewModel::class.java)
        ispViewModel = ModelProvider.get(this, IspViewModel::class.java)
        arrangeProductDetails(PRODUCT!!)
    }

    private fun arrangeProductDetails(it: Services.Data) {
        setUpAmountInput(it)
    }

    /**
     * Only acts for product 40 with a non-empty currentPlans list; it builds a header row then one
     * (name, expiry) row per plan, so two current plans give three rows for setUpPlanUI.
     */
    private fun showCurrentPlan(product: Services.Data) {
        if (PRODUCT?.product_id == "40") {
            if (prabhuTvBillData?.currentPlans != null && !prabhuTvBillData?.currentPlans!!.isEmpty()) {
                val planList = arrayListOf<CompleteModel>()
                planList.add(CompleteModel("Plan Name", "Expiry Date"))
                for (plans in prabhuTvBillData?.currentPlans!!) {
                    planList.add(CompleteModel(plans.PlanName, plans.PlanExpiryDate))
                }
                setUpPlanUI(planList)
            }
        }
    }

    /**
     * Appends a "Current Plans" title and a rounded CardView holding a RecyclerView to the end of
     * formHolderLayout, so its position depends on what was added before it; an empty list adds
     * nothing.
     */
    private fun setUpPlanUI(planList: ArrayList<CompleteModel>) {
        if (!planList.isEmpty()) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(
                Utils.dpToPx(8),
                Utils.dpToPx(8),
                Utils.dpToPx(8), Utils.dpToPx(0)
            )
            val textView = TextView(requireContext())
            textView.text = "Current Plans"
            textView.typeface = ResourcesCompat.getFont(
                requireContext(),
                R.font.poppins_semi_bold
            )
            textView.layoutParams = params
            formHolderLayout.addView(textView)

            val cardView = CardView(requireContext())
            val cardViewParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            cardViewParams.setMargins(
                Utils.dpToPx(4),
                Utils.dpToPx(8),
                Utils.dpToPx(4),
                Utils.dpToPx(8)
            )
            cardView.layoutParams = cardViewParams
            cardView.radius = Utils.dpToPx(16).toFloat()
            val recyclerView = RecyclerView(requireContext())
            recyclerView.adapter =
                BillRecyclerAdapter(requireContext(), planList)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            cardView.addView(recyclerView)
            formHolderLayout.addView(cardView)
        }
    }

    /**
     * Validates the input for the active mode and returns without a dialog when it is invalid;
     * otherwise payingAmount goes to the PIN dialog as the amount for the later payment call,
     * while calculatedAmount is only shown in the confirmation. For example, on product 28 with a
     * denomination whose Value is "500", payingAmount becomes "500".
     */
    override fun handleFormSubmit(calculatedAmount: String) {
        if (isDenosType) {
            if (!amountDropDown.isValid) {
                return
            }
            payingAmount = amountDropDown.selectedItem.Value
        } else if (isPlanType) {
            if (!plansDSL.isValid) {
                return
            }
            payingAmount = plansDSL.selectedItem.extra
        } else if (isWlinkDue) {
            payingAmount = amountInputView2.value
        } else if (isTvType) {
            if (!isValidMax()) {
                return
            }
            payingAmount = totalAmount
        } else if (isUserInputType) {
            if (PRODUCT?.product_id == "40") {
                if (!isPrabhuTvAmountValid()) {
                    return
                }
                payingAmount = amountInputView.value
            } else if (PRODUCT?.product_id == "97") {
                if (!isMomoTvAmountValid()) {
                    return
                }
                payingAmount = amountInputView.value
            }
        } else if (isPrabhuTvOTT) {
            if (!isPrabhuTvOttValid()) {
                return
            }
        } else if (isMaxTv) {
            payingAmount = amountInputView.value
        } else {
            payingAmount = amountInputView2.value
        }
        showPaymentWall(payingAmount, calculatedAmount)
    }

    /**
     * Checks only that some text was entered; no range is applied to product 97 amounts.
     */
    private fun isMomoTvAmountValid(): Boolean {
        val amount = amountInputView.editText.text.toString()
        if (amount.isEmpty()) {
            amountInputView.setError("Please enter amount")
            return false
        }
        return true
    }

    /**
     * Finds the payment-type dropdown by its "PAYMENT" tag; Value "0" means plan based and takes
     * the plan amount from extra, Value "1" means manual top-up and takes the typed amount, and
     * each path sets payingAmount only when it succeeds.
     */
    private fun isPrabhuTvOttValid(): Boolean {
        val tempView: DropdownFormView = formHolderLayout.findViewWithTag("PAYMENT")
        if (tempView.selectedItem.Value.isEmpty()) {
            tempView.setError("Please select payment type")
            return false
        }
        if (tempView.selectedItem.Value == "0") {
            return if (plansDSL.selectedItem.value?.isEmpty()!!) {
                plansDSL.setError("Please select plan")
                false
            } else {
                payingAmount = plansDSL.selectedItem.extra
                true
            }
        }
        if (tempView.selectedItem.Value == "1") {
            val amount = amountInputView.editText.text.toString()
            return if (amount.isEmpty()) {
                amountInputView.setError("Please enter amount")
                false
            } else {
                payingAmount = amountInputView.editText.text.toString()
                true
            }
        }
        return true
    }

    /**
     * Fails only when no TV has been picked in the dropdown tagged "PAYMENT_MAX"; the dropdown can
     * still be found after the form is rebuilt because the listener re-adds the same instance.
     */
    private fun isValidMax(): Boolean {
        val tempView: DropdownFormView = formHolderLayout.findViewWithTag("PAYMENT_MAX")
        if (tempView.selectedItem.Value.isEmpty()) {
            tempView.setError("Please select Tv")
            return false
        }
        return true
    }

    /**
     * Shows the confirmation dialog with calculatedAmount; once a PIN arrives the callback passes
     * the stored amount and the PIN to getTotalAmount1, and both are asserted non-null there.
     */
    private fun showPaymentWall(
        amount: String?,
        calculatedAmount: String
    ) {
        PaymentManager.showConfirmDialog(baseActivity, calculatedAmount, object :
            BottomSheetDialog.OnPinReceiver {
            override fun onReceived(pin: String?) {
                getTotalAmount1(amount!!, pin!!)
            }
        })
    }

    /**
     * Builds a JSON object with the product's URI and its identifier under "customer_id", or under
     * "phone" together with "amount" for 16, 37 and 38; product 22 adds both phone and amount. For
     * example, product 96 yields URI, customer_id from maxTvBillData.CustomerId, then the three
     * product fields; an unknown id gets only the product fields.
     */
    private fun getPaymentData(id: String): JsonObject {
        val jsonObject = JsonObject()
        when (id) {
            "19" -> {
                jsonObject.addProperty("URI", UriUtils.DISHHOME_URI.toString())
                jsonObject.addProperty("customer_id", dishHomeBillData!!.CustomerId)
            }
            "28" -> {
                jsonObject.addProperty("URI", UriUtils.SIM_TV_URI.toString())
                jsonObject.addProperty("customer_id", simTvBillData!!.CustomerId)
            }
            "29" -> {
                jsonObject.addProperty("URI", UriUtils.WORLD_LINK_URI.toString())
                jsonObject.addProperty("customer_id", wlinkBillData!!.WlinkUserName)
            }
            "33" -> {
                jsonObject.addProperty("URI", UriUtils.VIANET_URI.toString())
                jsonObject.addProperty("customer_id", vianetBillData!!.VianetCustomerId)
            }
            "24" -> {
                jsonObject.addProperty("URI", UriUtils.CLASSIC_TECH_URI.toString())
                jsonObject.addProperty("customer_id", classTechBillData!!.ClassicTechUserName)
            }
            "43" -> {
                jsonObject.addProperty("URI", UriUtils.ARROW_NET_URI.toString())
                jsonObject.addProperty("customer_id", arrowNetBillData!!.ArrownetUserName)
            }
            "44" -> {
                jsonObject.addProperty("URI", UriUtils.TECHMINDS_URI.toString())
                jsonObject.addProperty("customer_id", techMindBillData!!.TechmindsUserName)
            }
            "88" -> {
                jsonObject.addProperty("URI", UriUtils.PRABHU_NET_URI.toString())
                jsonObject.addProperty("customer_id", prabhuNetBillData!!.BarahiUserName)
            }
            "89" -> {
                jsonObject.addProperty("URI", UriUtils.BROADLINK_URI.toString())
                // Product 89 sends customerId from the arguments rather than a value from
                // broadLinkBillData.
                jsonObject.addProperty("customer_id", customerId)
            }
            "91" -> {
                jsonObject.addProperty("URI", UriUtils.LOOP_NETWORK_URI.toString())
                jsonObject.addProperty("customer_id", loopNetworkBillData!!.LoopUserName)
            }
            "92" -> {
                jsonObject.addProperty("URI", UriUtils.ULTRANET_COMMUNICATION_URI.toString())
                jsonObject.addProperty("customer_id", ultraNetBillData!!.CustomerId)
            }
            "95" -> {
                jsonObject.addProperty("URI", UriUtils.FIRSTLINK_COMMUNCATION_URI.toString())
                jsonObject.addProperty("customer_id", firstLinkBillData!!.FirstLinkUserName)
            }
            "96" -> {
                jsonObject.addProperty("URI", UriUtils.MAX_TV_URI.toString())
                jsonObject.addProperty("customer_id", maxTvBillData!!.CustomerId)
            }
            "40" -> {
                jsonObject.addProperty("URI", UriUtils.PRABHU_TV_URI.toString())
                jsonObject.addProperty("customer_id", prabhuTvBillData!!.CasId)
            }
            "23" -> {
                jsonObject.addProperty("URI", UriUtils.PRABHU_TV_OTT_URI.toString())
                jsonObject.addProperty("customer_id", customerId!!)
            }
            "16" -> {
                jsonObject.addProperty("URI", UriUtils.ADSL_URI.toString())
                jsonObject.addProperty("phone", customerId!!)
                jsonObject.addProperty("amount", payingAmount.toString())
            }
            "37" -> {
                jsonObject.addProperty("URI", UriUtils.WIMAX_URI.toString())
                jsonObject.addProperty("phone", customerId!!)
                jsonObject.addProperty("amount", payingAmount.toString())
            }
            "38" -> {
                jsonObject.addProperty("URI", UriUtils.FTTH_URI.toString())
                jsonObject.addProperty("phone", customerId!!)
                jsonObject.addProperty("amount", payingAmount.toString())
            }
            "22" -> {
                jsonObject.addProperty("URI", UriUtils.SUBISU_URI.toString())
                jsonObject.addProperty("customer_id", customerId!!)
                jsonObject.addProperty("phone", phoneNumber)
                jsonObject.addProperty("amount", payingAmount.toString())
            }
        }
        jsonObject.addProperty("product_id", PRODUCT!!.product_id)
        jsonObject.addProperty("product_img", PRODUCT!!.product_logo)
        jsonObject.addProperty("product_label", PRODUCT!!.product_label)
        return jsonObject
    }

    /**
     * Picks the detail builder for the product id; 16, 37 and 38 share the direct-payment rows,
     * and an unknown id returns a new empty list rather than the shared billList.
     */
    private fun getBillDetails(data: Services.Data): ArrayList<CompleteModel> {
        when (data.product_id) {
            "19" -> return setUpDisHomeBillDetails(data, dishHomeBillData!!)
            "22" -> return setUpSubishuPaymentDetails(data)
            "23" -> return setUpPrabhuTvOttDetails(prabhuTvOttBillData!!)
            "24" -> return setUpClassicDetails(classTechBillData!!)
            "28" -> return setUpSimTbVillDetails(data, simTvBillData!!)
            "29" -> return setUpWlinkDetails(wlinkBillData!!)
            "33" -> return setUpVianetDetails(vianetBillData!!)
            "37" -> return setUpDirectPaymentDetails(data)
            "38" -> return setUpDirectPaymentDetails(data)
            "16" -> return setUpDirectPaymentDetails(data)
            "40" -> return setUpPrabhuTvDetails(prabhuTvBillData!!)
            "43" -> return setUpArrownetDetails(arrowNetBillData!!)
            "44" -> return setUpTechMindDetails(techMindBillData!!)
            "88" -> return setUpPrabhunetDetails(prabhuNetBillData!!)
            "89" -> return setUpBroadlinkDetails(broadLinkBillData!!)
            "91" -> return setUpLoopDetails(loopNetworkBillData!!)
            "92" -> return setUpUltranetDetails(ultraNetBillData!!)
            "95" -> return setUpFirstLinkDetails(firstLinkBillData!!)
            "96" -> return setUpMaxTvDetails(maxTvBillData!!)
            "97" -> return setUpMomoTvDetails()
        }
        return ArrayList()
    }

    /**
     * Product 97 has no enquiry payload, so its only row is the customer id from the arguments.
     */
    private fun setUpMomoTvDetails(): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Username/ Email/ Mobile", customerId!!))
        return billList
    }

    /**
     * Rebuilds the product 29 due table; with the checkbox ticked it shows a one-column layout
     * (type 1) whose rows are the package-change remark with the formatted due amount and then the
     * chosen plan's name, otherwise a three-column layout (type 3) with one row per DueDetail
     * entry, so two due entries give two rows with currency-formatted amounts.
     */
    private fun setUpBillDetails(data: WlinkBillEnquiry.Data) {
        if (PRODUCT!!.product_id == "29") {
            if (::billDetailView.isInitialized) {
                subFormHolderLayout.removeView(billDetailView)
            }
            val temp = ArrayList<Bill>()
            val tempHeader = ArrayList<Bill>()
            var type = 0
            if (isWlinkDueChecked) {
                tempHeader.add(Bill("Particular", "", "", "", ""))
                type = 1
                val bill =
                    "${data.PackageChange.Remakrs} ${data.PackageChange.DueAmount.currencyFormat()}"
                temp.add(Bill(bill, "", "", "", ""))
                val bill2 = plansDSL.selectedItem.name.toString()
                temp.add(Bill(bill2, "", "", "", ""))
            } else {
                type = 3
                tempHeader.add(Bill("Due Type", "Amount", "Particular", "", ""))
                for (temps in data.DueDetail) {
                    temp.add(
                        Bill(
                            temps.DueType,
                            temps.Amount.currencyFormat(),
                            temps.Particular,
                            "",
                            ""
                        )
                    )
                }
            }
            billDetailView = BillDetailsView(
                requireContext(),
                temp,
                tempHeader,
                type,
                ArrayList<String>(),
                false,
                object : View.OnClickListener {
                    override fun onClick(p0: View) {
                        billDetailView.visibility = View.GONE
                    }
                }
            )
            // Added to subFormHolderLayout so the checkbox view swaps, which clear that layout,
            // also drop the table.
            subFormHolderLayout.addView(billDetailView)
        }
    }

    /**
     * Chooses the input view and mode flag per product: typed amount for 40 and 97, fixed amount
     * for the direct products, TV picker for 96, plan list for the plan products, denominations
     * for 19 and 28, payment type for 23, and a computed layout for 29.
     */
    private fun setUpAmountInput(it: Services.Data) {
        when (it.product_id) {
            "40" -> {
                isUserInputType = true
                createUserInputPaymentView()
            }
            "37", "38", "16", "22", "91" -> {
                createDirectPaymentView()
            }
            "95" -> {
                createDirectPaymentView()
            }
            "96" -> {
                isTvType = true
                createPlanAndManualViewMax()
            }
            "29" -> {
                manageWlinkFormType()
            }
            "92", "24", "43", "44", "88", "89" -> {
                isPlanType = true
                createDSLView("Select Plan", "Select a plan for payment")
            }
            "28" -> {
                isDenosType = true
                createDenominationsView()
            }
            "19" -> {
                isDenosType = true
                createDenominationsView()
            }
            "33" -> {
                isPlanType = true
                createDSLView("Select Plan", "Select a plan for payment")
            }
            "23" -> {
                hint = "Email"
                isPrabhuTvOTT = true
                createPlanAndManualView()
            }
            "97" -> {
                isUserInputType = true
                createUserInputPaymentView()
            }
            else -> {
                isDenosType = false
            }
        }
    }

    /**
     * Decides the product 29 layout from four facts; each try/catch turns a missing or unparsable
     * value into false, while BillAmount is parsed outside any try and must therefore be numeric.
     * For example, BillAmount "500" with due details and no renewal plans takes the first branch,
     * and BillAmount "0" with plans takes the second.
     */
    private fun manageWlinkFormType() {
        //1. is due avail?
        val isBillAvail = wlinkBillData!!.BillAmount.toFloat() > 0
        //2. is due detail is avail
        val isDueDetail = try {
            !wlinkBillData!!.DueDetail.isEmpty()
        } catch (e: Exception) {
            false
        }
        //3. is plan detail avail?
        val isPlanAvail = !wlinkBillData!!.RenewalPlans.isEmpty()
        //4. is dueamt for plan change?
        val isPlanChangeDueAmt = try {
            wlinkBillData!!.PackageChange.DueAmount != "" && wlinkBillData!!.PackageChange.DueAmount.toFloat() > 0
        } catch (e: Exception) {
            false
        }

        // Bill due, no plans: show the fixed bill amount and, since due details exist, the
        // bill-details link.
        if (isBillAvail && !isPlanAvail && isDueDetail) {
            Log.d(TAG, "manageWlinkFormType: first")
            isWlinkDue = true
            totalAmount = wlinkBillData!!.BillAmount
            createDirectPaymentView()
            if (wlinkBillData!!.DueDetail != null && !wlinkBillData!!.DueDetail.isEmpty()) {
                billDetailsView()
            }
        } else if (!isBillAvail && isPlanAvail) {
            Log.d(TAG, "manageWlinkFormType: second")
            isWlinkDue = false
            isWlinkPlan = true
            createDSLView("Select Plan", "Select a plan for payment")
            if (wlinkBillData!!.DueDetail != null && !wlinkBillData!!.DueDetail.isEmpty() && ::amountInputView2.isInitialized) {
                billDetailsView()
            }
        } else if (isBillAvail && isDueDetail && isPlanAvail && isPlanChangeDueAmt) {
            Log.d(TAG, "manageWlinkFormType: third")
            addCheckBox(wlinkBillData!!.PackageChange.Option)
            unCheckedViewForDue()
            isWlinkDue = true
            // Ticking switches to plan mode and rebuilds the plan picker; unticking restores the
            // due view; the flags are flipped together so handleFormSubmit and doWlinkPayment
            // follow the visible view.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                isWlinkDueChecked = isChecked
                if (isChecked) {
                    isWlinkDue = false
                    isPlanType = true
                    checkedViewForDue()
                } else {
                    isWlinkDue = true
                    isWlinkPlan = true
                    isPlanType = false
                    unCheckedViewForDue()
                }
            }
        } else if (isBillAvail && isPlanAvail) {
            Log.d(TAG, "manageWlinkFormType: fourth")
            isWlinkPlan = true
            createDSLView("Select Plan", "Select a plan for payment")
            if (wlinkBillData!!.DueDetail != null && !wlinkBillData!!.DueDetail.isEmpty()) {
                billDetailsView()
            }
        } else {
            Log.d(TAG, "manageWlinkFormType: fifth ")
            isWlinkDue = true
            totalAmount = wlinkBillData!!.BillAmount
            createDirectPaymentView()
        }
    }

    /**
     * Adds a "Bill Details" link to the right of the current amountInputView2, so it must run
     * after that field is assigned. On click for product 29 it shows the due table, but in
     * checkbox mode only after a plan is chosen, and otherwise shows a toast when there are no due
     * details.
     */
    private fun billDetailsView() {
        val textView = TextView(requireContext())
        textView.text = "Bill Details"
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_primary
            )
        )
        amountInputView2.addViewOnRight(textView)
        textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (PRODUCT!!.product_id == "29") {
                    if (isWlinkDueChecked) {
                        if (!plansDSL.selectedItem.value.isNullOrEmpty()) {
                            if (wlinkBillData!!.DueDetail != null && !wlinkBillData!!.DueDetail.isEmpty()) {
                                setUpBillDetails(wlinkBillData!!)
                            } else {
                                Toast.makeText(context, "Bill not available", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context, "Please select plan first", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        if (wlinkBillData!!.DueDetail != null && !wlinkBillData!!.DueDetail.isEmpty()) {
                            setUpBillDetails(wlinkBillData!!)
                        } else {
                            Toast.makeText(context, "Bill not available", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
    }

    /**
     * Clears everything in subFormHolderLayout, including any plan list and due table, and shows
     * totalAmount in a new disabled field carrying the bill-details link.
     */
    private fun unCheckedViewForDue() {
        subFormHolderLayout.removeAllViews()
        val amountInputParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        amountInputParams.setMargins(
            Utils.dpToPx(8),
            Utils.dpToPx(16),
            0,
            0
        )
        amountInputView2 = EditTextFormView(requireContext())
        amountInputView2.layoutParams = amountInputParams
        amountInputView2.value = totalAmount
        amountInputView2.isEnabled = false
        amountInputView2.hint = "Amount"
        subFormHolderLayout.addView(amountInputView2)
        billDetailsView()
    }

    /**
     * Clears subFormHolderLayout and shows the plan picker there; because getPlansValue_2 also
     * puts the new amountInputView2 into that layout for product 29, the link attaches to the
     * fresh field.
     */
    private fun checkedViewForDue() {
        subFormHolderLayout.removeAllViews()
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(Utils.dpToPx(8), Utils.dpToPx(16), 0, 0)
        createDSLWlink("Select a plan", "Select a plan for payment")
        billDetailsView()
    }

    /**
     * Adds the checkbox to formHolderLayout, so the later subFormHolderLayout swaps leave it in
     * place; option is the package-change text shown beside it.
     */
    private fun addCheckBox(option: String) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            Utils.dpToPx(8),
            Utils.dpToPx(16),
            0,
            0
        )
        checkBox = CheckBox(requireContext())
        checkBox.layoutParams = params
        checkBox.text = option
        formHolderLayout.addView(checkBox)
    }

    /**
     * Builds the product 23 payment-type dropdown tagged "PAYMENT" with options from
     * getPaymentTypeData. Each selection clears formHolderLayout, re-adds this same dropdown so it
     * keeps its selection, then builds either the plan list ("0") or the manual amount input
     * ("1"), discarding the other.
     */
    private fun createPlanAndManualView() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            Utils.dpToPx(8),
            Utils.dpToPx(16),
            0,
            0
        )
        val dropdownFormView = DropdownFormView(requireContext())
        dropdownFormView.setLabel("Choose Payment Type")
        dropdownFormView.setHint("Choose Payment Type")
        dropdownFormView.layoutParams = params
        dropdownFormView.tag = "PAYMENT"
        dropdownFormView.setDropDownData(getPaymentTypeData())
        formHolderLayout.addView(dropdownFormView)
        dropdownFormView.setOnItemSelectedListener { it ->
            when (it.Value) {
                "0" -> {
                    isPlanSelected = true
                    formHolderLayout.removeAllViews()
                    formHolderLayout.addView(dropdownFormView)
                    createDSLView("Select Plan", "Select a plan for payment")
                }
                "1" -> {
                    isPlanSelected = false
                    formHolderLayout.removeAllViews()
                    formHolderLayout.addView(dropdownFormView)
                    createUserInputPaymentView()
                }
            }
        }
    }

    /**
     * Builds the product 96 TV picker tagged "PAYMENT_MAX"; any selection clears the form, re-adds
     * the dropdown and shows the disabled amount, moving the mode from isTvType to isMaxTv.
     */
    private fun createPlanAndManualViewMax() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            Utils.dpToPx(8),
            Utils.dpToPx(16),
            0,
            0
        )
        val dropdownFormView = DropdownFormView(requireContext())
        dropdownFormView.setLabel("Select Tv")
        dropdownFormView.setHint("Select Smart card number of your Tv")
        dropdownFormView.layoutParams = params
        dropdownFormView.tag = "PAYMENT_MAX"
        dropdownFormView.setDropDownData(getPaymentTypeData())
        formHolderLayout.addView(dropdownFormView)
        dropdownFormView.setOnItemSelectedListener { it ->
            isTvType = false
            formHolderLayout.removeAllViews()
            formHolderLayout.addView(dropdownFormView)
            createMaxAmount()
        }
    }

    /**
     * Shows totalAmount in a disabled field; handleFormSubmit's isMaxTv branch reads this value
     * back as the amount.
     */
    private fun createMaxAmount() {
        isMaxTv = true
        val amountInputParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        amountInputParams.setMargins(
            Utils.dpToPx(8),
            Utils.dpToPx(8),
            0,
            0
        )
        amountInputView = EditTextFormView(requireContext())
        amountInputView.editText.isEnabled = false
        amountInputView.setLabel("Amount")
        amountInputView.layoutParams = amountInputParams
        amountInputView.hint = "0.00"
        formHolderLayout.addView(amountInputView)
        amountInputView.value = totalAmount
    }

    /**
     * Product 23 gets two fixed options whose values "0" and "1" match the checks in
     * isPrabhuTvOttValid and the dropdown listener; product 96 gets one entry per TvLists item
     * (SmartCardNo shown, StbNo as value); other ids get an empty list.
     */
    private fun getPaymentTypeData(): List<DropdownFormView.NameValue> {
        val nameValue = ArrayList<DropdownFormView.NameValue>()
        when (PRODUCT!!.product_id) {
            "23" -> {
                nameValue.add(DropdownFormView.NameValue("Plan Based", "0"))
                nameValue.add(DropdownFormView.NameValue("Manual Topup", "1"))
            }
            "96" -> {
                for (lists in maxTvBillData!!.TvLists) {
                    nameValue.add(
                        DropdownFormView.NameValue(
                            lists.SmartCardNo,
                            lists.StbNo
                        )
                    )
                }
            }
        }
        return nameValue
    }


    /**
     * Creates the typed amount field; its text watcher does nothing, so checks happen only on
     * submit in isPrabhuTvAmountValid, isMomoTvAmountValid or isPrabhuTvOttValid.
     */
    private fun createUserInputPaymentView() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            Utils.dpToPx(8),
            Utils.dpToPx(16),
            0,
            0
        )
        amountInputView = EditTextFormView(requireContext())
        amountInputView.setLabel("Amount")
        amountInputView.hint = "Enter amount"
        amountInputView.setInputType(EditTextFormView.INPUT_TYPE_PHONE)
        amountInputView.layoutParams = params
        formHolderLayout.addView(amountInputView)
        amountInputView.addTextWatcher(object : EmptyTextListener {
            override fun onEmpty() {}
            override fun onValue() {}
        })
    }

    /**
     * Shows totalAmount in a disabled field that handleFormSubmit later reads back as the amount
     * in the fallback and due branches.
     */
    private fun createDirectPaymentView() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            Utils.dpToPx(8),
            Utils.dpToPx(16),
            0,
            0
        )
        amountInputView2 = EditTextFormView(requireContext())
        amountInputView2.layoutParams = params
        amountInputView2.value = totalAmount
        amountInputView2.hint = "Amount"
        amountInputView2.isEnabled = false
        formHolderLayout.addView(amountInputView2)
    }

    /**
     * The dropdown is added empty and filled later by the DenominationsValueResponse, which
     * receives this fragment; submitting before it arrives fails the isValid check.
     */
    private fun createDenominationsView() {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            Utils.dpToPx(8),
            Utils.dpToPx(16),
            0,
            0
        )
        amountDropDown = DropdownFormView(requireContext())
        amountDropDown.setLabel("Amount")
        amountDropDown.setHint("Amount")
        amountDropDown.layoutParams = params
        formHolderLayout.addView(amountDropDown)
        getDenominationsValue(PRODUCT!!)
        amountDropDown.setOnItemSelectedListener {
        }
    }

    /**
     * Keeps at most one disabled amount field: any previous one is removed before a new one
     * showing the chosen Value is added.
     */
    private fun addAmountInputView(it: DropdownFormView.NameValue) {
        if (dishHomeAmountEditTextFormView != null) {
            formHolderLayout.removeView(dishHomeAmountEditTextFormView)
        }
        dishHomeAmountEditTextFormView = EditTextFormView(requireContext())
        dishHomeAmountEditTextFormView!!.value = it.Value
        dishHomeAmountEditTextFormView!!.isEnabled = false
        formHolderLayout.addView(dishHomeAmountEditTextFormView)
    }

    /**
     * Same as createDSLView but places the plan list in subFormHolderLayout, so the product 29
     * checkbox handlers can clear it.
     */
    private fun createDSLWlink(label: String, hint: String) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            Utils.dpToPx(8),
            Utils.dpToPx(16),
            0,
            0
        )
        plansDSL = DSLFormView(requireContext())
        plansDSL.setLabel(label)
        plansDSL.setHint(hint)
        plansDSL.layoutParams = params
        subFormHolderLayout.addView(plansDSL)
        getPlansValue_2()
    }

    /**
     * Adds the plan list to formHolderLayout; getPlansValue_2 then fills it and creates the amount
     * field below it.
     */
    private fun createDSLView(label: String, hint: String) {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            Utils.dpToPx(8),
            Utils.dpToPx(16),
            0,
            0
        )
        plansDSL = DSLFormView(requireContext())
        plansDSL.setLabel(label)
        plansDSL.setHint(hint)
        plansDSL.layoutParams = params
        formHolderLayout.addView(plansDSL)
        getPlansValue_2()
    }

    /**
     * Refills plansValue from the current product's RenewalPlans as (name, id, amount) and hands
     * it to plansDSL; an id not listed here leaves the list empty. It then always creates a new
     * disabled amountInputView2, placed in subFormHolderLayout for product 29 and formHolderLayout
     * otherwise.
     */
    private fun getPlansValue_2() {
        plansValue?.clear()
        when (PRODUCT?.product_id) {
            "89" -> {
                for (plans in broadLinkBillData!!.RenewalPlans) {
                    plansValue?.add(NameValue(plans.PlanName, plans.PlanId, plans.PlanAmount))
                }
                plansDSL.setDSLValue(plansValue)
            }
            "92" -> {
                for (plans in ultraNetBillData!!.RenewalPlans) {
                    plansValue?.add(NameValue(plans.PlanName, plans.PlanId, plans.PlanAmount))
                }
                plansDSL.setDSLValue(plansValue)
            }
            "43" -> {
                for (plans in arrowNetBillData!!.RenewalPlans) {
                    plansValue?.add(NameValue(plans.PlanName, plans.PlanId, plans.PlanAmount))
                }
                plansDSL.setDSLValue(plansValue)
            }
            "44" -> {
                for (plans in techMindBillData!!.renewalPlans) {
                    plansValue?.add(NameValue(plans.PlanName, plans.PlanId, plans.PlanAmount))
                }
                plansDSL.setDSLValue(plansValue)
            }
            "88" -> {
                for (plans in prabhuNetBillData!!.renewalPlans) {
                    plansValue?.add(NameValue(plans.PlanName, plans.PlanId, plans.PlanAmount))
                }
                plansDSL.setDSLValue(plansValue)
            }
            "24" -> {
                for (plans in classTechBillData!!.RenewalPlans) {
                    plansValue?.add(NameValue(plans.PlanName, plans.PlanId, plans.PlanAmount))
                }
                plansDSL.setDSLValue(plansValue)
            }
            "29" -> {
                for (plans in wlinkBillData!!.RenewalPlans) {
                    plansValue?.add(NameValue(plans.PlanName, plans.PlanId, plans.PlanAmount))
                }
                plansDSL.setDSLValue(plansValue)

            }
            "33" -> {
                for (plans in vianetBillData!!.RenewalPlans) {
                    plansValue?.add(NameValue(plans.PlanName, plans.PlanId, plans.PlanAmount))
                }
                plansDSL.setDSLValue(plansValue)
            }
            "23" -> {
                for (plans in prabhuTvOttBillData!!.renewalPlans) {
                    plansValue?.add(NameValue(plans.PlanName, plans.PlanId, plans.PlanAmount))
                }
                plansDSL.setDSLValue(plansValue)
            }
        }
        val amountInputParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        amountInputParams.setMargins(
            Utils.dpToPx(8),
            Utils.dpToPx(8),
            0,
            0
        )
        amountInputView2 = EditTextFormView(requireContext())
        amountInputView2.isEnabled = false
        amountInputView2.layoutParams = amountInputParams
        amountInputView2.hint = "0.00"
        if (PRODUCT!!.product_id == "29") {
            subFormHolderLayout.addView(amountInputView2)
        } else {
            formHolderLayout.addView(amountInputView2)
        }
        // Copies the chosen plan's amount into the field; for example a plan triple with amount
        // "1500" shows "1500" here, and handleFormSubmit reads the same value from
        // selectedItem.extra.
        plansDSL.setListener { name, value, extra ->
            amountInputView2.value = extra
        }
    }

    /**
     * Clears old denominations, then requests new ones for this product and customerId, which must
     * be non-null; the result arrives through DenominationsValueResponse.
     */
    private fun getDenominationsValue(it: Services.Data) {
        denominationsValue?.clear()
        denominationViewModel.getDenomination(
            it,
            customerId!!,
            DenominationsValueResponse(this, requireContext())
        )
    }

    /**
     * Each setUp*Details builder clears the shared billList, adds label/value rows from its
     * payload and returns that same list.
     */
    fun setUpSimTbVillDetails(
        data: Services.Data,
        simTvData: SimTvBillEnquiry.Data
    ): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Customer Id", simTvData.CustomerId))
        billList.add(CompleteModel("Customer Name", simTvData.CustomerName))
        billList.add(CompleteModel("No of Tv", simTvData.NoOfTv))
        return billList
    }

    fun setUpDisHomeBillDetails(
        data: Services.Data, it: DishHomeTvBillEnquiry.Data
    ): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Customer Id", it.CustomerId))
        billList.add(CompleteModel("Current Plan", it.Package))
        billList.add(CompleteModel("Expiry Date", it.ExpiryDate))
        billList.add(CompleteModel("Balance", it.Balance))
        return billList
    }


    /**
     * Days Remaining and Due Amount rows appear only when the value is non-empty and parses above
     * zero, so "0" is omitted while "12" is shown; the values are read from wlinkBillData, which
     * is the same payload getBillDetails passes in. hideTotalAmount matches setAmountTotal
     * returning "" for product 29.
     */
    fun setUpWlinkDetails(wLinkPlanAmount: WlinkBillEnquiry.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Wlink Username", wLinkPlanAmount.WlinkUserName))
        billList.add(
            CompleteModel(
                "Customer Name",
                wLinkPlanAmount.CustomerName
            )
        )
        billList.add(CompleteModel("Current Package", wLinkPlanAmount.CurrentPackageName))
        if (wLinkPlanAmount.DaysRemaining != null && !wLinkPlanAmount.DaysRemaining?.isEmpty()!! && wLinkPlanAmount.DaysRemaining.toFloat() > 0.0f) {
            billList.add(
                CompleteModel(
                    "Days Remaining",
                    wlinkBillData!!.DaysRemaining
                )
            )
        }
        if (wLinkPlanAmount.BillAmount != null && !wLinkPlanAmount.BillAmount?.isEmpty()!! && wLinkPlanAmount.BillAmount.toFloat() > 0.0f) {
            billList.add(CompleteModel("Due Amount", wlinkBillData!!.BillAmount))
        }
        billList.add(CompleteModel("Message", wLinkPlanAmount.PaymentMessage))
        hideTotalAmount()
        return billList
    }

    fun setUpArrownetDetails(arrownetPlanAmount: ArrownetEnquiry.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Arrownet Username", arrownetPlanAmount.ArrownetUserName))
        billList.add(CompleteModel("Customer Name", arrownetPlanAmount.CustomerName))
        return billList
    }

    fun setUpTechMindDetails(techMindPlanAmount: TechmindsEnquiry.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Techmind Username", techMindPlanAmount.TechmindsUserName))
        billList.add(CompleteModel("Customer Name", techMindPlanAmount.CustomerName))
        billList.add(CompleteModel("Expiration Date", techMindPlanAmount.Expiration))
        billList.add(CompleteModel("Monthly Charge", techMindPlanAmount.MonthlyCharge))
        return billList
    }

    fun setUpPrabhunetDetails(prabhuNetEnquiry: PrabhuNetEnquiry.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Username", prabhuNetEnquiry.BarahiUserName))
        billList.add(CompleteModel("Customer Name", prabhuNetEnquiry.CustomerName))
        billList.add(CompleteModel("Expiration Date", prabhuNetEnquiry.CurrentPlanExpiryDate))
        billList.add(CompleteModel("Account Status", prabhuNetEnquiry.AccountStatus))
        return billList
    }

    fun setUpPrabhuTvDetails(prabhuTvEnquiry: PrabhuTv.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Cas Id", prabhuTvEnquiry.CasId))
        billList.add(CompleteModel("Customer Name", prabhuTvEnquiry.CustomerName))
        billList.add(CompleteModel("Balance", prabhuTvEnquiry.Balance))
        return billList
    }

    fun setUpBroadlinkDetails(broadLinkEnquiry: BroadLinkEnquiry.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Username", broadLinkEnquiry.BroadLinkUserName))
        billList.add(CompleteModel("Customer Name", broadLinkEnquiry.CustomerName))
        billList.add(CompleteModel("Mobile Number", broadLinkEnquiry.MobileNo))
        billList.add(CompleteModel("Due Date", broadLinkEnquiry.DueDate))
        return billList
    }

    fun setUpUltranetDetails(ultraNetEnquiry: UltraNetEnquiry.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Username", ultraNetEnquiry.CustomerId))
        billList.add(
            CompleteModel(
                "Customer Name",
                easyString(ultraNetEnquiry.CustomerName)
            )
        )
        return billList
    }

    fun setUpFirstLinkDetails(firstLinkEnquiry: FirstLinkEnquiry.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Username", firstLinkEnquiry.FirstLinkUserName))
        billList.add(CompleteModel("Customer Name", firstLinkEnquiry.CustomerName))
        billList.add(CompleteModel("User Contact", firstLinkEnquiry.CustomerPhone))
        billList.add(CompleteModel("Expiration Date", firstLinkEnquiry.PackageDuration))
        return billList
    }

    fun setUpLoopDetails(loopNetworkEnquiry: LoopNetworkEnquiry.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Username", loopNetworkEnquiry.LoopUserName))
        billList.add(CompleteModel("Customer Name", loopNetworkEnquiry.CustomerName))
        billList.add(CompleteModel("Expiration Date", loopNetworkEnquiry.ExpiryDate))
        billList.add(CompleteModel("Current Plan", loopNetworkEnquiry.CurrentPlan))
        return billList
    }

    fun setUpVianetDetails(vianetPlanAmount: VianetBillEnquiry.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Customer Id", vianetPlanAmount.VianetCustomerId))
        billList.add(CompleteModel("Customer Name", vianetPlanAmount.CustomerName))
        return billList
    }

    fun setUpClassicDetails(classicTechBillEnquiry: ClassicTechBillEnquiry.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Customer Id", classicTechBillEnquiry.ClassicTechUserName))
        billList.add(CompleteModel("Customer Name", classicTechBillEnquiry.CustomerName))
        return billList
    }

    /**
     * Shared by products 16, 37 and 38, which have no enquiry payload; the only row is customerId
     * from the arguments.
     */
    fun setUpDirectPaymentDetails(it: Services.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Subscriber No", customerId!!))
        return billList
    }

    fun setUpSubishuPaymentDetails(it: Services.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Username", customerId!!))
        billList.add(CompleteModel("Phone Number", phoneNumber!!))
        return billList
    }

    /**
     * Requires at least one entry in currentPlans, since only index 0 is shown, and a non-null
     * Balance.
     */
    fun setUpPrabhuTvOttDetails(prabhuTvOttEnquiry: PrabhuTvOttTopup.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Customer Name", prabhuTvOttEnquiry.CustomerName))
        billList.add(
            CompleteModel(
                "Current Plan",
                prabhuTvOttEnquiry.currentPlans[0].PlanName
            )
        )
        billList.add(
            CompleteModel(
                "Plan Expiry Date",
                prabhuTvOttEnquiry.currentPlans[0].PlanExpiryDate
            )
        )
        billList.add(CompleteModel("Balance", prabhuTvOttEnquiry.Balance!!))
        return billList
    }

    /**
     * Customer ID and Bill Amount come from the arguments rather than the payload, so both
     * ARG_CUSTOMER_ID and ARG_TOTAL must be set for product 96.
     */
    fun setUpMaxTvDetails(maxTvEnquiry: MaxTv.Data): ArrayList<CompleteModel> {
        billList.clear()
        billList.add(CompleteModel("Customer ID", customerId!!))
        billList.add(CompleteModel("Customer Name", maxTvEnquiry.CustomerName))
        billList.add(CompleteModel("No of Tv", maxTvEnquiry.NoOfTv))
        billList.add(CompleteModel("Bill Amount", totalAmount!!))
        return billList
    }

    /**
     * No due items for these products: always an empty list.
     */
    override fun setDueItems(): ArrayList<NeaBillEnquiry.BillDetail> {
        return ArrayList<NeaBillEnquiry.BillDetail>()
    }

    /**
     * Products 33, 24 and 29 show no total because their amount comes from the chosen plan or the
     * due view; every other product requires totalAmount.
     */
    override fun setAmountTotal(): String {
        when (PRODUCT!!.product_id) {
            "33" -> return ""
            "24" -> return ""
            "29" -> return ""
            else -> return totalAmount!!
        }
    }

    override fun setPageTitle(): String {
        return PRODUCT!!.product_label
    }

    override fun setProductImage(): String {
        return PRODUCT!!.product_logo
    }

    /**
     * Delegates to getBillDetails with the current product.
     */
    override fun setBillDetails(): ArrayList<CompleteModel> {
        return getBillDetails(PRODUCT!!)
    }

    /**
     * Routes the confirmed amount and PIN to the product's payment method; each one shows progress
     * and then calls a view model with a response object holding this fragment, the amount and the
     * context. An id not listed does nothing.
     */
    fun getTotalAmount1(amount: String, mpin: String) {
        when (PRODUCT!!.product_id) {
            "16" -> doAdslPayment(amount, mpin)
            "19" -> doDishHomePayment(amount, mpin)
            "22" -> doSubishuPayment(amount, mpin)
            "23" -> doPrabhuTvOttPayment(amount, mpin)
            "24" -> doClassicPayment(amount, mpin)
            "28" -> doSimTvPayment(amount, mpin)
            "29" -> doWlinkPayment(amount, mpin)
            "33" -> doVianetPayment(amount, mpin)
            "37" -> doWiMaxPayment(amount, mpin)
            "38" -> doFTTHPayment(amount, mpin)
            "40" -> doPrabhuTvPayment(amount, mpin)
            "43" -> doArrowNetPayment(amount, mpin)
            "44" -> doTechMindPayment(amount, mpin)
            "88" -> doPrabhuNetPayment(amount, mpin)
            "89" -> doBroadlinkPayment(amount, mpin)
            "91" -> doLoopPayment(amount, mpin)
            "92" -> doUltranetPayment(amount, mpin)
            "95" -> doFirstLinkPayment(amount, mpin)
            "96" -> doMaxTvPayment(amount, mpin)
            "97" -> doMomoTvBillPayment(amount, mpin)
        }
    }

    private fun doMomoTvBillPayment(amount: String, mpin: String) {
        showProgress()

    }

    /**
     * Accepts 350 to 30000 inclusive, so "349" is rejected and "350" or "30000" pass; non-empty
     * text must parse as a number.
     */
    private fun isPrabhuTvAmountValid(): Boolean {
        val amount = amountInputView.editText.text.toString()
        if (amount.isEmpty()) {
            amountInputView.setError("Please enter amount")
            return false
        } else if (amount.toFloat() < 350 || amount.toFloat() > 30000) {
            amountInputView.setError("Amount should be in between 350 and 30000")
            return false
        }
        return true
    }

    /**
     * A plan top-up sends the selected plan id and a manual top-up sends an empty plan id; the
     * subscriber is customerId from the arguments.
     */
    private fun doPrabhuTvOttPayment(amount: String, mpin: String) {
        showProgress()
        val planId = if (isPlanSelected) plansDSL.selectedItem.value!! else ""
        tvViewModel.prabhuTvOttTopupPayment(PRODUCT!!,
            planId,
            customerId!!,
            amount,
            mpin,
            PrabhuTvOttPaymentResponse(this, amount, requireContext())
        )
    }

    private fun doSimTvPayment(amount: String, mpin: String) {
        showProgress()
        tvViewModel.simTvBillPayment(PRODUCT!!,
            simTvBillData?.CustomerId!!,
            amount,
            mpin,
            SimTvPaymentResponse(this, amount, requireContext())
        )
    }

    private fun doPrabhuTvPayment(amount: String, mpin: String) {
        showProgress()
        tvViewModel.prabhuTvPayment(PRODUCT!!,
            prabhuTvBillData!!.CasId,
            amount,
            mpin,
            PrabhuTvPaymentResponse(this, amount, requireContext())
        )
    }

    private fun doDishHomePayment(amount: String, mpin: String) {
        showProgress()
        tvViewModel.dishHomeBillPayment(PRODUCT!!,
            dishHomeBillData?.CustomerId!!,
            amount,
            mpin,
            "",
            DishHomePaymentResponse(this, amount, requireContext())
        )
    }

    /**
     * The due branch pays against the current package with the value in amountInputView2, while
     * the plan branch pays the selected plan with the confirmed amount; both pass the confirmed
     * amount to the response.
     */
    private fun doWlinkPayment(amount: String, mpin: String) {
        showProgress()
        if (isWlinkDue) {
            ispViewModel.doWlinkPayment(
                PRODUCT!!,
                wlinkBillData!!.CurrentPackageId,
                wlinkBillData?.WlinkUserName!!,
                amountInputView2.value,
                mpin,
                "",
                WlinkPaymentResponseOne(this, amount, requireContext())
            )
        } else {
            ispViewModel.doWlinkPayment(
                PRODUCT!!,
                plansDSL.selectedItem.value!!,
                wlinkBillData?.WlinkUserName!!,
                amount,
                mpin,
                "",
                WlinkPaymentResponseTwo(this, amount, requireContext())
            )
        }
    }

    private fun doVianetPayment(amount: String, mpin: String) {
        showProgress()
        ispViewModel.doVianetPayment(
            PRODUCT!!,
            plansDSL.selectedItem.value!!,
            vianetBillData?.VianetCustomerId!!,
            amount,
            mpin,
            "",
            VianetPaymentResponse(this, amount, requireContext())
        )
    }

    private fun doClassicPayment(amount: String, mpin: String) {
        showProgress()
        ispViewModel.doClassicTechPayment(
            PRODUCT!!,
            plansDSL.selectedItem.value!!,
            classTechBillData?.ClassicTechUserName!!,
            amount,
            mpin,
            ClassicPaymentResponse(this, amount, requireContext())
        )
    }

    private fun doAdslPayment(amount: String, mpin: String) {
        showProgress()
        ispViewModel.doAdslPayment(
            PRODUCT!!,
            customerId!!,
            amount,
            mpin,
            AdslPaymentResponse(this, amount, requireContext())
        )
    }

    private fun doFTTHPayment(amount: String, mpin: String) {
        showProgress()
        ispViewModel.doFTTHPayment(
            PRODUCT!!,
            customerId!!,
            amount,
            mpin,
            FtthPaymentResponse(this, amount, requireContext())
        )
    }

    private fun doWiMaxPayment(amount: String, mpin: String) {
        showProgress()
        ispViewModel.doWiMaxPayment(
            PRODUCT!!,
            customerId!!,
            amount,
            mpin,
            WiMaxPaymentResponse(this, amount, requireContext())
        )
    }

    private fun doSubishuPayment(amount: String, mpin: String) {
        showProgress()
        ispViewModel.doSubishuPayment(
            PRODUCT!!,
            customerId!!,
            phoneNumber!!,
            amount,
            mpin,
            SubishuPaymentResponse(this, amount, requireContext())
        )
    }

    /**
     * The amount is truncated to a whole number before sending, for example "1500.75" becomes
     * 1500.75f, then 1500, then "1500"; the response still receives the original text.
     */
    private fun doArrowNetPayment(amount: String, mpin: String) {
        showProgress()
        ispViewModel.doArrowNetPayment(
            PRODUCT!!,
            arrowNetBillData?.ArrownetUserName!!,
            plansDSL.selectedItem.value!!,
            amount.toFloat().toInt().toString(),
            mpin,
            ArrowNetPaymentResponse(this, amount, requireContext())
        )
    }

    private fun doTechMindPayment(amount: String, mpin: String) {
        showProgress()
        ispViewModel.doTechMindPayment(
            PRODUCT!!,
            techMindBillData?.TechmindsUserName!!,
            plansDSL.selectedItem.value!!,
            amount.toFloat().toInt().toString(),
            mpin,
            TechMindPaymentResponse(this, amount, requireContext())
        )
    }

    private fun doPrabhuNetPayment(amount: String, mpin: String) {
        showProgress()
        // Argument order here is plan id, amount, then username, unlike the neighbouring calls, so
        // any signature change must keep this order.
        ispViewModel.doPrabhuNetPayment(
            PRODUCT!!,
            plansDSL.selectedItem.value!!,
            amount,
            prabhuNetBillData?.BarahiUserName!!,
            mpin,
            PrabhuNetPaymentResponse(this, amount, requireContext())
        )
    }

    private fun doFirstLinkPayment(amount: String, mpin: String) {
        showProgress()
        ispViewModel.doFirstLinkPayment(
            PRODUCT!!,
            firstLinkBillData!!.FirstLinkUserName,
            amount,
            mpin,
            FirstLinkPaymentResponse(this, amount, requireContext())
        )
    }

    /**
     * Sends a whole-number amount as in doArrowNetPayment; no plan id is needed because the plain
     * amount field supplies the value.
     */
    private fun doLoopPayment(amount: String, mpin: String) {
        showProgress()
        ispViewModel.doLoopNetworkPayment(
            PRODUCT!!,
            loopNetworkBillData!!.LoopUserName,
            amount.toFloat().toInt().toString(),
            mpin,
            LoopPaymentResponse(this, amount, requireContext())
        )
    }

    /**
     * Builds the payment fields as name/value pairs: the URI, the product id as operator_id,
     * customerId and the product label as subscriber.
     */
    private fun getBroadlinkPaymentData(): ArrayList<NameValue> {
        val payData = ArrayList<NameValue>()
        payData.add(NameValue("URI", UriUtils.BROADLINK_URI.toString()))
        payData.add(NameValue("operator_id", PRODUCT!!.product_id))
        payData.add(NameValue("customer_id", customerId!!))
        payData.add(NameValue("subscriber", PRODUCT!!.product_label))
        return payData
    }

    private fun doBroadlinkPayment(amount: String, mpin: String) {
        showProgress()
        ispViewModel.doBroadLinkPayment(
            PRODUCT!!,
            customerId!!,
            plansDSL.selectedItem.value!!,
            amount,
            mpin,
            BroadlinkPaymentResponse(this, amount, requireContext())
        )
    }

    private fun doUltranetPayment(amount: String, mpin: String) {
        showProgress()
        ispViewModel.doUltraNetPayment(
            PRODUCT!!,
            ultraNetBillData?.CustomerId!!,
            plansDSL.selectedItem.value!!,
            amount,
            mpin,
            UltranetPaymentResponse(this, amount, requireContext())
        )
    }

    private fun doMaxTvPayment(amount: String, mpin: String) {
        showProgress()
        tvViewModel.maxTvPayment(PRODUCT!!,
            maxTvBillData!!.CustomerId,
            amount,
            mpin,
            MaxTvPaymentResponse(this, amount, requireContext())
        )
    }

    /**
     * Binds each due entry's type, raw amount and particular text into one item view; unlike
     * setUpBillDetails it shows the amount without currencyFormat.
     */
    class WlinkDueAdapter(val context: Context, val data: List<WlinkBillEnquiry.DueDetail>) :
        RecyclerView.Adapter<WlinkDueAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_recycler_due_bill_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = data[position]

            holder.dueFor.text = item.DueType
            holder.amount.text = item.Amount
            holder.particular.text = item.Particular
        }

        override fun getItemCount(): Int {
            return data.size
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val dueFor: TextView = itemView.findViewById(R.id.due)
            val particular: TextView = itemView.findViewById(R.id.status)
            val amount: TextView = itemView.findViewById(R.id.amount)
        }
    }

    /**
     * Opens the success dialog in childFragmentManager with the amount, the download URL and the
     * receipt rows from generateFinalBillList.
     */
    fun navigateToSuccess(
        transactionId: String,
        amount: String,
        customerId: String,
        download_url: String
    ) {
        SuccessTransactionFragment.newInstanceTransaction(
            "TRANSACTION",
            "Success",
            "Your Payment is successful",
            amount,
            download_url,
            generateFinalBillList(transactionId, amount, customerId)
        ).show(childFragmentManager, "teatew")
    }

    /**
     * Builds the receipt rows in a new local list, so later calls to the detail builders cannot
     * change it: Transaction Id, the identifier under the current hint label, an optional Plan
     * row, then Amount. For product 23 the identifier row is labelled "Email".
     */
    fun generateFinalBillList(
        transactionId: String,
        amount: String,
        customerId: String
    ): ArrayList<CompleteModel> {
        val billList = ArrayList<CompleteModel>()
        // The plan row appears only when a plan view is still in the form and its selection has a
        // non-empty name. Direct, manual and denomination payments therefore show no plan.
        val r =
            if (::plansDSL.isInitialized && plansDSL.parent != null && plansDSL.selectedItem.name != null && plansDSL.selectedItem.name!!.isNotEmpty()) {
                plansDSL.selectedItem.name!!
            } else {
                ""
            }
        billList.add(CompleteModel("Transaction Id", transactionId))
        billList.add(CompleteModel(hint, customerId))
        if (r.isNotEmpty()) {
            billList.add(CompleteModel("Plan", r))
        }
        billList.add(CompleteModel("Amount", amount))
        return billList
    }
}
