/*
 * Shows a payment form for one internet service product and sends the entered values to a details
 * screen. When the view is created, the product is looked up from the host UtilityActivity by the
 * name argument. Its product_id then decides which of the username, phone and amount fields are
 * shown, their labels, rules and length limits, and which handler the button runs. Enquiry
 * handlers validate the username, show progress and ask IspViewModel for the bill; on success they
 * pack the response and product into a Bundle and navigate, and on error they show the message.
 * Direct-payment handlers skip the enquiry and navigate with the typed amount.
 */
package com.mobile.chito_paisa.services.service.internet

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.services.service.UtilityActivity
import com.mobile.chito_paisa.utils.validator.Validate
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
import moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WlinkBillEnquiry
import moc.spn.sbil.lellaw.misc.MiscViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.tv.TvViewModel
import moc.spn.sbil.lellaw.utils.ModelProvider

/**
 * ARG_PRODUCT and ARG_DATA_OBJECT hold the same key string, so both name the same bundle entry.
 */
private const val ARG_PRODUCT = "INTENT_PRODUCT_OBJECT"
private const val ARG_PARAM2 = "param2"
private const val ARG_DATA_OBJECT = "INTENT_PRODUCT_OBJECT"

class ISPFragment : BaseFragment() {
    /**
     * Product in use. It is set from the arguments in onCreate, then replaced in onViewCreated by
     * the activity lookup, and read by every handler, where the !! throws if it is null.
     */
    private var PRODUCT: Services.Data? = null
    /**
     * Copied from PRODUCT.product_id in onViewCreated. Every layout, label and click branch keys
     * off it, and a null id matches no branch.
     */
    private var productId: String? = null
    private var param2: String? = null
    /**
     * Lookup key for the product. It is assigned only when the fragment has arguments, so without
     * them the read in onViewCreated throws on an uninitialized lateinit.
     */
    lateinit var name: String
    lateinit var phone: EditTextFormView
    lateinit var amount: EditTextFormView
    lateinit var username: EditTextFormView
    lateinit var miscViewModel: MiscViewModel
    lateinit var ispViewModel: IspViewModel
    lateinit var tvViewModel: TvViewModel
    lateinit var next: Button
    /**
     * Host activity, set in onAttach. onViewCreated reads it to resolve the product, so the host
     * must be a UtilityActivity.
     */
    lateinit var mActivity: UtilityActivity
    lateinit var product_service_info: TextView

    private val TAG = "ISPFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            PRODUCT = it.getParcelable(ARG_PRODUCT)
            param2 = it.getString(ARG_PARAM2)
            // A missing name becomes an empty string. newInstance never puts one, so fragments
            // made there always get an empty name.
            name = it.getString("name") ?: ""
        }
    }

    /**
     * mActivity is assigned only when the host is a UtilityActivity. Otherwise it stays
     * uninitialized and the first read in onViewCreated throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            mActivity = context
        }

        if (requireActivity() is UtilityActivity) {
            mActivity = requireActivity() as UtilityActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_i_s_p, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        miscViewModel = ModelProvider.get(this, MiscViewModel::class.java)
        // Overwrites any product read from the arguments. It must run before productId and initUI,
        // because both read PRODUCT.
        PRODUCT = mActivity.getRequiredService(name)
        ispViewModel = ModelProvider.get(this, IspViewModel::class.java)
        tvViewModel = ModelProvider.get(this, TvViewModel::class.java)
        // A null product passes a null title.
        setTitle(PRODUCT?.product_label)
        productId = PRODUCT?.product_id
        // initUI must run before the listener is attached because next is a lateinit assigned
        // there.
        initUI(view)
        next.setOnClickListener {
            // Each id maps to one handler, and ids 37, 38 and 16 share the direct path with no
            // enquiry. Ids that get a layout in arrangeUI but have no branch here, such as 28 or
            // 49, and a null id, make the click do nothing.
            when (productId) {
                "29" -> doEnquiryWorldlink()
                "88" -> doEnquiryPrabhuNet()
                "89" -> doEnquiryBroadlink()
                "91" -> doEnquiryLoopInternet()
                "37","38","16" -> doPaymentADSL()
                "22" -> doSubishuPayment()
                "95" -> doEnquiryFirstlink()
                "33" -> doEnquiryVianet()
                "24" -> doEnquiryClassicTech()
                "39" -> doSkyEnquiry()
                "42" -> doEnquiryWebsurfer()
                "43" -> doArrowNetEnquiry()
                "44" -> doTechmindsEnquiry()
                "92" -> doEnquiryUltranet()
            }
        }
    }

    /**
     * Id 29 enquiry. It checks only username, since form type one hides phone and amount. Here the
     * username comes before the product in the view model call.
     */
    private fun doEnquiryWorldlink() {
        if (!username.isValid()) return
        showProgress()
        ispViewModel.getWlinkPlanAmount(
            username.value,
            PRODUCT!!,
            object : ApiResponse<WlinkBillEnquiry>(requireContext()) {
                override fun onSuccess(response: WlinkBillEnquiry) {
                    dismissProgress()
                    val args = Bundle()
                    // response.data must be non-null here, because the !! throws otherwise.
                    // BillAmount goes through unchanged as the total string.
                    args.putString(TelevisionDetailsFragment.ARG_TOTAL, response.data!!.BillAmount)
                    args.putParcelable(TelevisionDetailsFragment.ARG_WLINK_BILL, response.data)
                    args.putParcelable(TelevisionDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
                    findNavController().navigate(
                        R.id.action_internetFormFragment_to_televisionDetailsFragment,
                        args
                    )
                }

                // Any failure ends the progress indicator and shows the throwable's localized
                // message, which can itself be null.
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })

    }

    /**
     * Id 88 enquiry. The total is taken from DueAmount rather than BillAmount, and a null data
     * gives a null total instead of throwing.
     */
    private fun doEnquiryPrabhuNet() {
        if (!username.isValid()) return
        showProgress()
        ispViewModel.getPrabhuNetPlanAmount(
            PRODUCT!!,
            username.value,
            object : ApiResponse<PrabhuNetEnquiry>(requireContext()) {
                override fun onSuccess(response: PrabhuNetEnquiry) {
                    dismissProgress()
                    val args = Bundle()
                    args.putString(
                        TelevisionDetailsFragment.ARG_TOTAL, response.data?.DueAmount
                    )

                    args.putParcelable(TelevisionDetailsFragment.ARG_PRABHUNET_BILL, response.data)
                    args.putParcelable(TelevisionDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
                    findNavController().navigate(
                        R.id.action_internetFormFragment_to_televisionDetailsFragment,
                        args
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })

    }

    /**
     * Id 89 enquiry. Among the enquiries that open the television details screen, it is the only
     * one that also passes the typed username as ARG_CUSTOMER_ID.
     */
    private fun doEnquiryBroadlink() {
        if (!username.isValid()) return
        showProgress()
        ispViewModel.getBroadLinkPlanAmount(
            PRODUCT!!,
            username.value,
            object : ApiResponse<BroadLinkEnquiry>(requireContext()) {
                override fun onSuccess(response: BroadLinkEnquiry) {
                    dismissProgress()
                    val args = Bundle()
                    args.putString(
                        TelevisionDetailsFragment.ARG_TOTAL, response.data?.BillAmount
                    )

                    args.putParcelable(TelevisionDetailsFragment.ARG_BROADLINK_BILL, response.data)
                    args.putParcelable(TelevisionDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
                    args.putString(TelevisionDetailsFragment.ARG_CUSTOMER_ID, username.value)
                    findNavController().navigate(
                        R.id.action_internetFormFragment_to_televisionDetailsFragment,
                        args
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })
    }

    /**
     * Id 91 enquiry. It puts no ARG_TOTAL, only the bill under ARG_LOOP_BILL and the product.
     */
    private fun doEnquiryLoopInternet() {
        if (!username.isValid()) return
        showProgress()
        // The !! on username.value throws if the field reports a null value.
        ispViewModel.getLoopNetworkPlanAmount(
            PRODUCT!!, username.value!!,
            object : ApiResponse<LoopNetworkEnquiry>(requireContext()) {
                override fun onSuccess(response: LoopNetworkEnquiry) {
                    dismissProgress()
                    val args = Bundle()

                    args.putParcelable(TelevisionDetailsFragment.ARG_LOOP_BILL, response.data)
                    args.putParcelable(TelevisionDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
                    findNavController().navigate(
                        R.id.action_internetFormFragment_to_televisionDetailsFragment,
                        args
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })
    }

    /**
     * Id 92 enquiry. Like id 91, it sends only the bill and the product, with no ARG_TOTAL.
     */
    private fun doEnquiryUltranet() {
        if (!username.isValid()) return
        showProgress()
        ispViewModel.getUltraNetPlanAmount(
            PRODUCT!!, username.value!!,
            object : ApiResponse<UltraNetEnquiry>(requireContext()) {
                override fun onSuccess(response: UltraNetEnquiry) {
                    dismissProgress()
                    val args = Bundle()
                    args.putParcelable(TelevisionDetailsFragment.ARG_ULTRANET_BILL, response.data)
                    args.putParcelable(TelevisionDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
                    findNavController().navigate(
                        R.id.action_internetFormFragment_to_televisionDetailsFragment,
                        args
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })
    }

    /**
     * Id 95 enquiry. The total is BillAmount read through ?., so missing data yields a null total,
     * and unlike id 89 it sends no customer id.
     */
    private fun doEnquiryFirstlink() {
        if (!username.isValid()) return
        showProgress()
        ispViewModel.getFirstLinkPlanAmount(
            PRODUCT!!, username.value!!,
            object : ApiResponse<FirstLinkEnquiry>(requireContext()) {
                override fun onSuccess(response: FirstLinkEnquiry) {
                    dismissProgress()
                    val args = Bundle()
                    args.putString(
                        TelevisionDetailsFragment.ARG_TOTAL, response.data?.BillAmount
                    )
                    args.putParcelable(TelevisionDetailsFragment.ARG_FIRSTLINK_BILL, response.data)
                    args.putParcelable(TelevisionDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
                    findNavController().navigate(
                        R.id.action_internetFormFragment_to_televisionDetailsFragment,
                        args
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })

    }

    /**
     * Id 33 enquiry. The username comes first in the call, and the total is a fixed string rather
     * than a value from the response.
     */
    private fun doEnquiryVianet() {
        if (!username.isValid()) return
        showProgress()
        ispViewModel.getVianetPlanAmount(
            username.value, PRODUCT!!,
            object : ApiResponse<VianetBillEnquiry>(requireContext()) {
                override fun onSuccess(response: VianetBillEnquiry) {
                    dismissProgress()
                    val args = Bundle()
                    // Always "0.00", whatever the response holds.
                    args.putString(
                        TelevisionDetailsFragment.ARG_TOTAL, "0.00"
                    )
                    args.putParcelable(TelevisionDetailsFragment.ARG_VIANET_BILL, response.data)
                    args.putParcelable(TelevisionDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
                    findNavController().navigate(
                        R.id.action_internetFormFragment_to_televisionDetailsFragment,
                        args
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })

    }

    /**
     * Id 24 enquiry. Like id 33, it puts the fixed "0.00" total next to the bill under
     * ARG_CLASSIC_BILL.
     */
    private fun doEnquiryClassicTech() {
        if (!username.isValid()) return
        showProgress()
        ispViewModel.getClassicTechPlanAmount(
            username.value,
            PRODUCT!!,
            object : ApiResponse<ClassicTechBillEnquiry>(requireContext()) {
                override fun onSuccess(response: ClassicTechBillEnquiry) {
                    dismissProgress()
                    val args = Bundle()
                    args.putString(
                        TelevisionDetailsFragment.ARG_TOTAL, "0.00"
                    )
                    args.putParcelable(TelevisionDetailsFragment.ARG_CLASSIC_BILL, response.data)
                    args.putParcelable(TelevisionDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
                    findNavController().navigate(
                        R.id.action_internetFormFragment_to_televisionDetailsFragment,
                        args
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })
    }

    /**
     * Id 39 enquiry. It uses the same response type as id 42 and goes to the dual TV/internet
     * details screen, passing the response under ARG_SKY_BILL along with the typed username as
     * customer id.
     */
    private fun doSkyEnquiry() {
        if (!username.isValid()) return
        showProgress()
        // The literal "wallet" and the empty string are passed as given. Here the username is the
        // fourth argument, after the product and those two.
        ispViewModel.getSkyDetails(PRODUCT!!, "wallet", "", username.value,
            object : ApiResponse<WebSurferBillEnquiry>(requireContext()) {
                override fun onSuccess(response: WebSurferBillEnquiry) {
                    dismissProgress()
                    // Logs only the returned user name, at debug level.
                    Log.d(TAG, "onSuccess: ${response.data?.InternetUserName}")
                    val args = Bundle()
                    args.putString(DualTvInternetDetailsFragment.ARG_TOTAL, "0.00")
                    args.putString(DualTvInternetDetailsFragment.ARG_CUSTOMER_ID, username.value)
                    args.putParcelable(DualTvInternetDetailsFragment.ARG_SKY_BILL, response.data)
                    args.putParcelable(DualTvInternetDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
                    findNavController().navigate(
                        R.id.action_internetFormFragment_to_dualTvInternetDetailsFragment,
                        args
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }
            })
    }

    /**
     * Id 42 enquiry. It matches the id 39 path except for the view model method and the
     * ARG_WEBSURFER_BILL key.
     */
    private fun doEnquiryWebsurfer() {
        if (!username.isValid()) return
        showProgress()
        ispViewModel.getWebSurferDetails(PRODUCT!!, "wallet", "", username.value,
            object : ApiResponse<WebSurferBillEnquiry>(requireContext()) {
                override fun onSuccess(response: WebSurferBillEnquiry) {
                    dismissProgress()
                    Log.d(TAG, "onSuccess: ${response.data?.InternetUserName}")
                    val args = Bundle()
                    args.putString(DualTvInternetDetailsFragment.ARG_TOTAL, "0.00")
                    args.putString(DualTvInternetDetailsFragment.ARG_CUSTOMER_ID, username.value)
                    args.putParcelable(DualTvInternetDetailsFragment.ARG_WEBSURFER_BILL, response.data)
                    args.putParcelable(DualTvInternetDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
                    findNavController().navigate(
                        R.id.action_internetFormFragment_to_dualTvInternetDetailsFragment,
                        args
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }
            })
    }

    /**
     * Id 43 enquiry. The username goes first and its !! throws on null, and like ids 91 and 92 no
     * ARG_TOTAL is put.
     */
    private fun doArrowNetEnquiry() {
        if (!username.isValid()) return
        showProgress()
        ispViewModel.getArrowNetPlanAmount(username.value!!, PRODUCT!!,
            object : ApiResponse<ArrownetEnquiry>(requireContext()) {
                override fun onSuccess(response: ArrownetEnquiry) {
                    dismissProgress()
                    val args = Bundle()
                    args.putParcelable(TelevisionDetailsFragment.ARG_ARROWNET_BILL, response.data)
                    args.putParcelable(TelevisionDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
                    findNavController().navigate(
                        R.id.action_internetFormFragment_to_televisionDetailsFragment,
                        args
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })
    }

    /**
     * Id 44 enquiry. The total is the Balance field, and the !! on data throws when the response
     * carries none.
     */
    private fun doTechmindsEnquiry() {
        if (!username.isValid()) return
        showProgress()
        ispViewModel.getTechMindPlanAmount(PRODUCT!!, username.value!!,
            object : ApiResponse<TechmindsEnquiry>(requireContext()) {
                override fun onSuccess(response: TechmindsEnquiry) {
                    dismissProgress()
                    val args = Bundle()
                    // Balance is passed unchanged as the total string.
                    args.putString(TelevisionDetailsFragment.ARG_TOTAL, response.data!!.Balance)
                    args.putParcelable(TelevisionDetailsFragment.ARG_TECHMIND_BILL, response.data)
                    args.putParcelable(TelevisionDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
                    findNavController().navigate(
                        R.id.action_internetFormFragment_to_televisionDetailsFragment,
                        args
                    )
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })
    }

    /**
     * Ids 16, 37 and 38 pay directly without an enquiry. The phone value becomes the customer id,
     * and the typed amount is sent both as the total and as ARG_DIRECT_AMOUNT. Username is hidden
     * for these ids and never checked.
     */
    private fun doPaymentADSL() {
        if (!isFormTwoValid()) return
        val args = Bundle()
        args.putString(TelevisionDetailsFragment.ARG_TOTAL, amount.value)
        args.putString(TelevisionDetailsFragment.ARG_CUSTOMER_ID, phone.value)
        args.putString(
            TelevisionDetailsFragment.ARG_DIRECT_AMOUNT,
            amount.value!!
        )
        args.putParcelable(TelevisionDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
        findNavController().navigate(
            R.id.action_internetFormFragment_to_televisionDetailsFragment,
            args
        )
    }

    /**
     * Checks phone before amount and returns at the first failure, so amount is not checked while
     * phone is invalid.
     */
    private fun isFormTwoValid(): Boolean {
        if (!phone.isValid()) return false
        if (!amount.isValid()) return false
        return true
    }

    /**
     * Id 22 pays directly without an enquiry. Form type three shows all three fields, and they are
     * checked in the order username, phone, amount, stopping at the first failure. Username
     * becomes the customer id and phone goes separately under ARG_PHONE.
     */
    private fun doSubishuPayment() {
        if (!username.isValid()) return
        if (!phone.isValid()) return
        if (!amount.isValid()) return
        val args = Bundle()
        args.putString(TelevisionDetailsFragment.ARG_CUSTOMER_ID, username.value)
        args.putString(TelevisionDetailsFragment.ARG_PHONE, phone.value)
        args.putString(TelevisionDetailsFragment.ARG_TOTAL, amount.value)
        args.putString(
            TelevisionDetailsFragment.ARG_DIRECT_AMOUNT,
            amount.value!!
        )
        args.putParcelable(TelevisionDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
        findNavController().navigate(
            R.id.action_internetFormFragment_to_televisionDetailsFragment,
            args
        )
    }

    /**
     * Binds the three fields and the button, then gives every field the required rule. These
     * defaults must come before arrangeUI, which replaces the phone rules for ids 16, 22 and 37.
     */
    private fun initUI(view: View) {
        username = view.findViewById(R.id.username)
        phone = view.findViewById(R.id.phone)
        amount = view.findViewById(R.id.amount)
        phone.rules = listOf(Validate.requiredRule)
        amount.rules = listOf(Validate.requiredRule)
        username.rules = listOf(Validate.requiredRule)
        next = view.findViewById(R.id.btn_payment)
        // For example, with id 22 formTypeThree shows all fields and adds the mobile rule,
        // arrangeInputValues labels username "Username", and then the next line caps phone at 10
        // characters.
        arrangeUI(productId)
        // Runs after arrangeUI, so for id 16 the limit of 9 is applied once formTypeTwo has set
        // the landline rule.
        setInputMaxLength(productId)
    }

    /**
     * Only ids 16 and 22 get a phone limit here. Id 38 gets its limit of 9 inside formTypeTwo, and
     * other ids keep whatever the layout defines.
     */
    private fun setInputMaxLength(productId: String?) {
        when (productId){
            "16"-> phone.setMaxLength(9)
            "22"->phone.setMaxLength(10)
        }

    }

    // Picks which input fields the product's form shows
    private fun arrangeUI(productId: String?) {
      // Ids fall into three layouts: phone and amount only, all three fields, or username only. An
      // id in none of the groups, or a null id, keeps the visibility of the inflated layout but
      // still gets labels below.
      when (productId) {
            "16","37","38" -> formTypeTwo(productId)
            "22","49","54", "55", "56", "61","62", "63" -> formTypeThree(productId)
            "24", "28", "29", "33","39","42","43","44","88","89","91","92","95" -> formTypeOne(productId)
        }
        // Labels are applied after visibility, and for every id, including ids outside the three
        // groups.
        arrangeInputValues(productId)
    }

    /**
     * For example, id 49 shows all three fields but labels the username field "Subscriber ID". Ids
     * with no case of their own, such as 88 or 95, and null fall to the else branch and get
     * "Username".
     */
    private fun arrangeInputValues(productId: String?) {
        // Ids 16, 37 and 38 relabel the phone field; every other id relabels the username field.
        when (productId) {
            "39","42","43","44","49"-> arrangeHintsLabels("Subscriber ID","Enter Subscriber ID")
            "37"-> arrangeHitsLabelsForPhone("WiMax ID/ Subscriber ID","Enter Subscriber Number")
            "38"-> arrangeHitsLabelsForPhone("Subscriber Number","Enter Subscriber Number")
            "24","22"->arrangeHintsLabels("Username","Enter Username")
            "16"-> arrangeHitsLabelsForPhone("Phone Number","Enter landline number")
            "28"->arrangeHintsLabels("Smart Card Id","Enter Smart Card Id")
            "33"->arrangeHintsLabels("Customer Id","Enter Customer Id")
            "29"->arrangeHintsLabels("Username","Enter Wlink Username")
            else -> arrangeHintsLabels("Username","Enter Username")
        }
    }

    /**
     * Shows username only; the productId parameter is not read. The handlers for these ids check
     * only username, so the hidden phone and amount fields are never validated.
     */
    private fun formTypeOne(productId: String?) {

        username.visibility = View.VISIBLE
        phone.visibility = View.GONE
        amount.visibility = View.GONE

    }

    /**
     * Shows phone and amount and hides username. Only the phone setup depends on the id.
     */
    private fun formTypeTwo(productId: String?) {
        // Id 16 replaces the default rules with required plus landline. Id 38 keeps the default
        // required rule from initUI and is capped at 9 characters instead. Any other id, such as
        // 37, gets the required rule again.
        if (productId == "16"){
            phone.rules = listOf(Validate.requiredRule,Validate.landlineNumberRule)
        }else if (productId == "38"){
            phone.setMaxLength(9)
        }else{
            phone.rules = listOf(Validate.requiredRule)
        }
        phone.visibility = View.VISIBLE
        username.visibility = View.GONE
        amount.visibility = View.VISIBLE

    }

    /**
     * Shows all three fields. Id 22 adds the mobile rule to phone, and the other ids in this group
     * keep only the required rule.
     */
    private fun formTypeThree(productId: String?) {
        if (productId == "22"){
            phone.rules = listOf(Validate.requiredRule,Validate.mobileNumberRule)
        }else{
            phone.rules = listOf(Validate.requiredRule)
        }
        phone.visibility = View.VISIBLE
        username.visibility = View.VISIBLE
        amount.visibility = View.VISIBLE

    }

    /**
     * Sets the hint and label of the username field; arrangeInputValues picks this or the phone
     * variant by id.
     */
    private fun arrangeHintsLabels(label: String, hint: String) {
        username.setHint(hint)
        username.setLabel(label)
    }

    /**
     * Same as above but for the phone field, used only for ids 16, 37 and 38.
     */
    private fun arrangeHitsLabelsForPhone(label: String, hint: String) {
        phone.setHint(hint)
        phone.setLabel(label)
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment ISPFragment.
         */

        @JvmStatic
        fun newInstance(param1: Parcelable, param2: String) =
            ISPFragment().apply {
                // Stores the product under ARG_PRODUCT and param2 under ARG_PARAM2, but no name.
                // onViewCreated then replaces this product with the result of the activity lookup
                // for an empty name.
                arguments = Bundle().apply {
                    putParcelable(ARG_PRODUCT, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
