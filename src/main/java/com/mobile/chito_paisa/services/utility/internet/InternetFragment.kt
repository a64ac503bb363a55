/*
 * Collects an internet-bill customer's identifier for the product passed in the arguments, then
 * either asks a bill-enquiry helper for the bill or goes straight to the detail screen. On
 * creation it reads the product and a name from the arguments. Once the view exists it fetches an
 * IspViewModel, sets the title, and arrangeUI picks which of the username, phone and amount fields
 * are shown and which validation rules they carry. Pressing Proceed runs setUpApiCallMethod, which
 * branches on product_id: some products build a Bundle from the typed values at once, and the
 * others go through InternetBillPaymentHelper and come back through enquiryListener. A successful
 * enquiry is turned into a Bundle by onInternetEnquireSuccess and passed to InternetDetailFragment
 * through the navigation controller.
 */
package com.mobile.chito_paisa.services.utility.internet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.utils.validator.Validate
import moc.spn.sbil.lellaw.isp.IspViewModel
import moc.spn.sbil.lellaw.isp.model.ArrownetEnquiry
import moc.spn.sbil.lellaw.isp.model.BroadLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.ClassicTechBillEnquiry
import moc.spn.sbil.lellaw.isp.model.FirstLinkEnquiry
import moc.spn.sbil.lellaw.isp.model.LoopNetworkEnquiry
import moc.spn.sbil.lellaw.isp.model.TechmindsEnquiry
import moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry
import moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry
import moc.spn.sbil.lellaw.isp.model.WlinkBillEnquiry
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

/**
 * Holds the form views and the chosen UI type as lateinit fields. initUI and arrangeUI fill them
 * in onViewCreated, so nothing that reads them may run before the view exists.
 */
class InternetFragment : BaseFragment() {

    private val TAG = "InternetFragment"
    /**
     * Product chosen on the previous screen. When it is null, arrangeUI falls to its default
     * layout and Proceed matches no product, so no enquiry starts.
     */
    private var selectedService: Services.Data? = null
    lateinit var ispViewModel: IspViewModel
    lateinit var username: EditTextFormView
    lateinit var phone: EditTextFormView
    lateinit var amount: AmountTextFormView
    /**
     * Filled from the "name" argument, or an empty string when that key is absent; it stays
     * unassigned if the fragment has no arguments at all, and reading it then throws.
     */
    lateinit var name: String
    lateinit var btnProceed: Button
    /**
     * Set only by arrangeHintsLabels, which every branch of arrangeUI calls, so it is assigned
     * before Proceed can be clicked; setUpApiCallMethod reads it to choose which field to check
     * first.
     */
    lateinit var internetUiType: InternetUiType

    lateinit var mActivity: UtilityActivity

    /**
     * Picks which inputs arrangeHintsLabels shows: PHONE shows phone and amount, USERNAME shows
     * only username, and OTHERS shows all three.
     */
    enum class InternetUiType {
        USERNAME,
        PHONE,
        OTHERS
    }

    /**
     * Keeps the host as mActivity when it is a UtilityActivity; the second check reads the same
     * host through requireActivity(), so under any other host mActivity stays unassigned.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            this.mActivity = context
        }
        if (requireActivity() is UtilityActivity) {
            this.mActivity = requireActivity() as UtilityActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing product key leaves selectedService null, which arrangeUI and
            // setUpApiCallMethod both tolerate.
            selectedService = it.getParcelable("INTENT_PRODUCT_OBJECT")
            name = it.getString("name") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_i_s_p, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before the first click, because getBillEnquiryHelper hands it
        // to every InternetBillPaymentHelper.
        ispViewModel = ModelProvider.get(this, IspViewModel::class.java)
        setTitle(selectedService?.product_label)
        // initUI must run before the listener below is attached, since it assigns btnProceed and,
        // through arrangeUI, internetUiType.
        initUI(view)
        //Click listener
        btnProceed.setOnClickListener {
            setUpApiCallMethod()
        }
    }

    /**
     * Validates the field that the UI type makes central, then dispatches on product_id. Only
     * PHONE and USERNAME are checked here; OTHERS skips this step. Products 22, 16, 37 and 38
     * navigate without an enquiry, and the rest start one through a new helper that shows progress
     * first. Example: product 16 has type PHONE, so an invalid landline stops here; a valid one
     * goes on to doPaymentADSL, which checks phone and amount again. An id with no branch does
     * nothing.
     */
    private fun setUpApiCallMethod() {
        if (internetUiType == InternetUiType.PHONE && !phone.isValid) {
            return
        }
        if (internetUiType == InternetUiType.USERNAME && !username.isValid) {
            return
        }
        when (selectedService?.product_id) {
            "22" -> {
                doEnquireSubishu()
            }
            "16", "37", "38" -> {
                doPaymentADSL()
            }
            "39" -> {
                // Products 39 and 42 send both username and phone to the helper; the other
                // enquiries send only the username.
                getBillEnquiryHelper().doEnquirySky(
                    username.value,
                    phone.value,
                    enquiryListener
                )
            }
            "24" -> {
                getBillEnquiryHelper().doEnquiryClassicTech(
                    username.value,
                    enquiryListener
                )
            }
            "42" -> {
                getBillEnquiryHelper().doEnquiryWebSurfer(
                    username.value,
                    phone.value,
                    enquiryListener
                )
            }
            "43" -> {
                getBillEnquiryHelper().doEnquiryArrowNet(
                    username.value,
                    enquiryListener
                )
            }
            "44" -> {
                getBillEnquiryHelper().doEnquiryTechminds(
                    username.value,
                    enquiryListener
                )
            }
            "89" -> {
                getBillEnquiryHelper().doEnquiryBroadLink(
                    username.value,
                    enquiryListener
                )
            }
            "91" -> {
                getBillEnquiryHelper().doEnquiryLoop(
                    username.value,
                    enquiryListener
                )
            }
            "92" -> {
                getBillEnquiryHelper().doEnquiryUltraNet(
                    username.value,
                    enquiryListener
                )
            }
            "95" -> {
                getBillEnquiryHelper().doEnquiryFirstLink(
                    username.value,
                    enquiryListener
                )
            }
            "29" -> {
                getBillEnquiryHelper().doEnquiryWorldLink(
                    username.value,
                    enquiryListener
                )
            }
            "33" -> {
                getBillEnquiryHelper().doEnquiryVianet(
                    username.value,
                    enquiryListener
                )
            }
        }
    }

    /**
     * Shared callback for every helper enquiry. It dismisses the progress that
     * getBillEnquiryHelper showed, then either turns the response into navigation or shows the
     * message as an alert. As a property built with the fragment, it exists before any click
     * passes it on.
     */
    private val enquiryListener = { success: Boolean, enquiryResponse: Any?, message: String ->
        dismissProgress()
        if (success) {
            onInternetEnquireSuccess(enquiryResponse)
        } else {
            showAlert(message)
        }
    }

    /**
     * Every field starts with only the required rule. arrangeUI runs afterwards so its product
     * branches can replace those lists, and products it does not override keep just this rule.
     */
    private fun initUI(view: View) {
        username = view.findViewById(R.id.username)
        phone = view.findViewById(R.id.phone)
        amount = view.findViewById(R.id.amount)
        phone.rules = listOf(Validate.requiredRule)
        amount.rules = listOf(Validate.requiredRule)
        username.rules = listOf(Validate.requiredRule)

        //Buttons
        btnProceed = view.findViewById(R.id.btn_payment)

        arrangeUI(selectedService?.product_id)
    }

    private fun navigateToDualTvInternetDetailFragment(bundle: Bundle) {
    }

    /**
     * Every path to InternetDetailFragment goes through this one navigation action; the Bundle
     * carries the customer id, total and product, plus the bill data after an enquiry.
     */
    private fun navigateToDetailFragment(bundle: Bundle) {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_internetFormFragment_to_internetDetailsFragment,
            bundle
        )
    }

    /**
     * Shows progress before building the helper, so each enquiry must end in enquiryListener to
     * dismiss it. Each call builds a new helper. The !! throws on a null product, but
     * setUpApiCallMethod only reaches here through a matched product_id.
     */
    private fun getBillEnquiryHelper(): InternetBillPaymentHelper {
        showProgress()
        return InternetBillPaymentHelper(this, ispViewModel, selectedService!!)
    }

    /**
     * Maps the enquiry response by its runtime type onto the Bundle keys InternetDetailFragment
     * reads. Wlink, FirstLink and Loop responses supply the total from BillAmount, and the other
     * matched types send "0.00". Each branch reads data with !!, so a response without data
     * throws. A response of an unmatched type, or null, leaves the screen where it is, with
     * progress already dismissed.
     */
    private fun onInternetEnquireSuccess(enquiryResponse: Any?) {
        val data = Bundle()

        // Example: a Wlink response whose BillAmount is 1500 yields ARG_TOTAL 1500 and
        // ARG_CUSTOMER_ID equal to its WlinkUserName.
        if (enquiryResponse is WlinkBillEnquiry) {
            data.putString(
                InternetDetailFragment.ARG_TOTAL,
                enquiryResponse.data!!.BillAmount
            )
            data.putString(
                InternetDetailFragment.ARG_CUSTOMER_ID,
                enquiryResponse.data!!.WlinkUserName
            )
            data.putParcelable(
                InternetDetailFragment.ARG_INTERNET_BILL_DATA,
                enquiryResponse.data
            )
            data.putParcelable(InternetDetailFragment.ARG_PRODUCT_DATA, selectedService)
            navigateToDetailFragment(data)
        } else if (enquiryResponse is VianetBillEnquiry) {
            // Product 33 uses the USERNAME layout, which hides amount, so the total is sent as
            // "0.00" rather than read from the form.
            data.putString(InternetDetailFragment.ARG_TOTAL, "0.00")
            data.putString(
                InternetDetailFragment.ARG_CUSTOMER_ID,
                enquiryResponse.data!!.VianetCustomerId
            )
            data.putParcelable(
                InternetDetailFragment.ARG_INTERNET_BILL_DATA,
                enquiryResponse.data
            )
            data.putParcelable(InternetDetailFragment.ARG_PRODUCT_DATA, selectedService)
            navigateToDetailFragment(data)
        } else if (enquiryResponse is ClassicTechBillEnquiry) {
            data.putString(
                InternetDetailFragment.ARG_CUSTOMER_ID,
                enquiryResponse.data!!.ClassicTechUserName
            )
            data.putString(InternetDetailFragment.ARG_TOTAL, "0.00")
            data.putParcelable(
                InternetDetailFragment.ARG_INTERNET_BILL_DATA,
                enquiryResponse.data
            )
            data.putParcelable(InternetDetailFragment.ARG_PRODUCT_DATA, selectedService)
            navigateToDetailFragment(data)
        } else if (enquiryResponse is WebSurferBillEnquiry) {
            data.putString(
                InternetDetailFragment.ARG_CUSTOMER_ID,
                enquiryResponse.data!!.CustomerId
            )
            data.putString(InternetDetailFragment.ARG_TOTAL, "0.00")
            data.putParcelable(
                InternetDetailFragment.ARG_INTERNET_BILL_DATA,
                enquiryResponse.data
            )
            data.putParcelable(InternetDetailFragment.ARG_PRODUCT_DATA, selectedService)
            navigateToDetailFragment(data)
        } else if (enquiryResponse is ArrownetEnquiry) {
            data.putString(
                InternetDetailFragment.ARG_CUSTOMER_ID,
                enquiryResponse.data!!.ArrownetUserName
            )
            data.putString(InternetDetailFragment.ARG_TOTAL, "0.00")
            data.putParcelable(
                InternetDetailFragment.ARG_INTERNET_BILL_DATA,
                enquiryResponse.data
            )
            data.putParcelable(InternetDetailFragment.ARG_PRODUCT_DATA, selectedService)
            navigateToDetailFragment(data)
        } else if (enquiryResponse is TechmindsEnquiry) {
            data.putString(
                InternetDetailFragment.ARG_CUSTOMER_ID,
                enquiryResponse.data!!.TechmindsUserName
            )
            data.putString(InternetDetailFragment.ARG_TOTAL, "0.00")
            data.putParcelable(
                InternetDetailFragment.ARG_INTERNET_BILL_DATA,
                enquiryResponse.data
            )
            data.putParcelable(InternetDetailFragment.ARG_PRODUCT_DATA, selectedService)
            navigateToDetailFragment(data)
        } else if (enquiryResponse is BroadLinkEnquiry) {
            data.putString(
                InternetDetailFragment.ARG_CUSTOMER_ID,
                enquiryResponse.data!!.BroadLinkUserName
            )
            data.putString(InternetDetailFragment.ARG_TOTAL, "0.00")
            data.putParcelable(
                InternetDetailFragment.ARG_INTERNET_BILL_DATA,
                enquiryResponse.data
            )
            data.putParcelable(InternetDetailFragment.ARG_PRODUCT_DATA, selectedService)
            navigateToDetailFragment(data)
        } else if (enquiryResponse is UltraNetEnquiry) {
            data.putString(
                InternetDetailFragment.ARG_CUSTOMER_ID,
                enquiryResponse.data!!.CustomerId
            )
            data.putString(InternetDetailFragment.ARG_TOTAL, "0.00")
            data.putParcelable(
                InternetDetailFragment.ARG_INTERNET_BILL_DATA,
                enquiryResponse.data
            )
            data.putParcelable(InternetDetailFragment.ARG_PRODUCT_DATA, selectedService)
            navigateToDetailFragment(data)
        } else if (enquiryResponse is FirstLinkEnquiry) {
            data.putString(InternetDetailFragment.ARG_CUSTOMER_ID,
                enquiryResponse.data!!.FirstLinkUserName)
            data.putString(InternetDetailFragment.ARG_TOTAL,
                enquiryResponse.data!!.BillAmount)
            data.putParcelable(InternetDetailFragment.ARG_INTERNET_BILL_DATA,
                enquiryResponse.data
            )
            data.putParcelable(InternetDetailFragment.ARG_PRODUCT_DATA, selectedService)
            navigateToDetailFragment(data)
        } else if (enquiryResponse is LoopNetworkEnquiry) {
            data.putString(
                InternetDetailFragment.ARG_CUSTOMER_ID,
                enquiryResponse.data!!.LoopUserName
            )
            data.putString(
                InternetDetailFragment.ARG_TOTAL,
                enquiryResponse.data!!.BillAmount
            )
            data.putParcelable(
                InternetDetailFragment.ARG_INTERNET_BILL_DATA,
                enquiryResponse.data
            )
            data.putParcelable(InternetDetailFragment.ARG_PRODUCT_DATA, selectedService)
            navigateToDetailFragment(data)
        }
    }

    /**
     * Builds the detail Bundle straight from the form, with no enquiry: the phone value becomes
     * the customer id, and the amount fills both the total and the direct amount. Both fields are
     * checked here because setUpApiCallMethod only validated phone. Example: for product 37 with
     * subscriber 1234 and amount 500, ARG_CUSTOMER_ID is 1234, and ARG_TOTAL and ARG_DIRECT_AMOUNT
     * are both 500.
     */
    private fun doPaymentADSL() {
        if (!phone.isValid || !amount.isValid) {
            return
        }
        val data = Bundle()

        data.putString(InternetDetailFragment.ARG_TOTAL, amount.value)
        data.putString(InternetDetailFragment.ARG_CUSTOMER_ID, phone.value)
        data.putString(InternetDetailFragment.ARG_DIRECT_AMOUNT, amount.value)
        data.putBoolean(InternetDetailFragment.ARG_NO_BILL_DATA, false)
        data.putParcelable(InternetDetailFragment.ARG_PRODUCT_DATA, selectedService)
        navigateToDetailFragment(data)
    }

    /**
     * Product 22 uses the OTHERS layout, so setUpApiCallMethod checked nothing; all three fields
     * are validated here, stopping at the first that fails. The username becomes the customer id
     * and the phone goes under ARG_PHONE.
     */
    private fun doEnquireSubishu() {
        if (!username.isValid) {
            return
        }
        if (!phone.isValid) {
            return
        }

        if (!amount.isValid) {
            return
        }

        val data = Bundle()
        data.putString(InternetDetailFragment.ARG_CUSTOMER_ID, username.value)
        data.putString(InternetDetailFragment.ARG_PHONE, phone.value)
        data.putString(InternetDetailFragment.ARG_TOTAL, amount.value)
        data.putString(InternetDetailFragment.ARG_DIRECT_AMOUNT, amount.value!!)
        data.putParcelable(InternetDetailFragment.ARG_PRODUCT_DATA, selectedService)
        data.putBoolean(InternetDetailFragment.ARG_NO_BILL_DATA, false)
        navigateToDetailFragment(data)
    }

    /**
     * Chooses labels, the UI type and product-specific rules from product_id; unknown or null ids
     * fall to the username layout. Rules assigned here replace the required-only lists set by
     * initUI.
     */
    private fun arrangeUI(productCode: String?) {
        when (productCode) {
            "16" -> {
                arrangeHintsLabels(
                    "Phone Number",
                    "Enter landline number",
                    InternetUiType.PHONE
                )
                // For product 16 the phone must also pass the landline rule, and the amount must
                // pass the amount rule as well as being present.
                phone.rules = listOf(
                    Validate.requiredRule,
                    Validate.landlineNumberRule,
                )
                amount.rules = listOf(
                    Validate.requiredRule,
                    Validate.amountRule
                )
            }
            "24" -> {
                arrangeHintsLabels("Username", "Enter username")
            }
            "28" -> {
                arrangeHintsLabels("Smart Card Id", "Enter Smart Card Id")
            }
            "22" -> {
                arrangeHintsLabels("Username", "Enter username", InternetUiType.OTHERS)
                phone.rules = listOf(
                    Validate.requiredRule,
                    Validate.mobileNumberRule
                )
                // This list holds only amountRuleSubishu, replacing the required rule initUI gave
                // amount.
                amount.rules = listOf(
                    Validate.amountRuleSubishu
                )
            }
            "33" -> {
                arrangeHintsLabels("Customer Id", "Enter customer ID")
                // Besides being required, the id must pass max25Char; the USERNAME layout also
                // limits typing to 25 characters.
                username.rules = listOf(
                    Validate.requiredRule,
                    Validate.max25Char,
                )
            }
            "37" -> {
                // arrangeHintsLabels with PHONE already calls setInputMaxLength, which for 37 sets
                // a phone input type and a 9-character cap. The two lines after it then widen the
                // cap to 25 and switch to number input, so swapping the order would leave the
                // 9-character limit.
                arrangeHintsLabels("WiMax ID/ Subscriber ID", "Enter subscriber number", InternetUiType.PHONE)
                phone.setMaxLength(25)
                phone.setInputType(EditTextFormView.INPUT_TYPE_NUMBER)
                phone.rules = listOf(
                    Validate.requiredRule,
                )
                amount.rules = listOf(
                    Validate.requiredRule,
                    Validate.amountRule
                )
            }
            "38" -> {
                // As with 37, these lines run after setInputMaxLength and override its 9-character
                // cap; phone keeps the required-only rule from initUI.
                arrangeHintsLabels("Subscriber Number", "Enter subscriber number", InternetUiType.PHONE)
                phone.setMaxLength(25)
                phone.setInputType(EditTextFormView.INPUT_TYPE_NUMBER)
                amount.rules = listOf(
                    Validate.requiredRule,
                    Validate.amountRule
                )
            }
            "39" -> {
                arrangeHintsLabels("Subscriber ID", "Enter Subscriber ID", InternetUiType.OTHERS)
            }
            "42" -> {
                arrangeHintsLabels("Subscriber ID", "Enter Subscriber ID")
            }
            "43", "44" -> {
                arrangeHintsLabels("Subscriber ID", "Enter username")
            }
          "89" -> {
            arrangeHintsLabels("Username", "Enter username", InternetUiType.USERNAME)
              phone.rules = listOf(
                  Validate.requiredRule,
              )
        }
          "49" -> {
            arrangeHintsLabels("Subscriber ID", "Enter username", InternetUiType.OTHERS)
              phone.rules = listOf(
                  Validate.requiredRule,
              )
        }
            "29" -> {
                arrangeHintsLabels("Username", "Enter username")
                // Same username rules as product 33.
                username.rules = listOf(
                    Validate.requiredRule,
                    Validate.max25Char,
                )
            }
            else -> {
                arrangeHintsLabels("Username", "Enter username")
            }
        }
    }

    /**
     * Records the UI type and sets visibility so each type shows its own fields. PHONE puts the
     * label and hint on phone, USERNAME puts them on username, and OTHERS sets no label or hint.
     * The type defaults to USERNAME.
     */
    private fun arrangeHintsLabels(
        label: String,
        hint: String,
        type: InternetUiType = InternetUiType.USERNAME
    ) {
        internetUiType = type
        when (type) {
            InternetUiType.PHONE -> {
                phone.setHint(hint)
                phone.setLabel(label)
                // Limits come from the product id, so branches in arrangeUI that run after this
                // call can override them.
                setInputMaxLength()
                phone.visibility = View.VISIBLE
                username.visibility = View.GONE
                amount.visibility = View.VISIBLE
            }
            InternetUiType.USERNAME -> {
                username.setHint(hint)
                username.setLabel(label)
                username.visibility = View.VISIBLE
                phone.visibility = View.GONE
                amount.visibility = View.GONE
                username.setMaxLength(25)
                // This makes username accept letters, digits, spaces, '.', '-' and '_', capped at 25
                // characters.
                username.setInputType(EditTextFormView.INPUT_TYPE_USERNAME)
            }
            InternetUiType.OTHERS -> {
                phone.visibility = View.VISIBLE
                username.visibility = View.VISIBLE
                amount.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reached only from the PHONE branch of arrangeHintsLabels. For 16, 37 and 38 it sets a phone
     * input type capped at 9 characters, and any id without a case leaves the phone field
     * unchanged.
     */
    private fun setInputMaxLength() {
        when (selectedService?.product_id) {
            "16", "37", "38" -> {
                phone.setInputType(EditTextFormView.INPUT_TYPE_PHONE)
                phone.setMaxLength(9)
            }
            "22" -> {
                phone.setMaxLength(10)
                phone.setInputType(EditTextFormView.INPUT_TYPE_PHONE)
            }
        }
    }
}
