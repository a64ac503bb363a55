/*
 * Collects a subscriber identifier for one TV service, runs a bill enquiry for it and, on success,
 * passes the result to the detail screen. onCreate reads the chosen product from the arguments.
 * onViewCreated binds the views, and arrangeUI sets up the input field for that product's
 * product_id. A click on the proceed button starts the enquiry through a
 * TelevisionBillPaymentHelper. enquiryListener then either shows an alert or calls
 * onTelevisionEnquireSuccess, which bundles the response and navigates. selectedService,
 * televisionUiType and userNameView's value are shared across these steps.
 */
package com.mobile.chito_paisa.services.utility.television

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.tv.TvViewModel
import moc.spn.sbil.lellaw.tv.model.DishHomeTvBillEnquiry
import moc.spn.sbil.lellaw.tv.model.MaxTv
import moc.spn.sbil.lellaw.tv.model.PrabhuTv
import moc.spn.sbil.lellaw.tv.model.PrabhuTvOttTopup
import moc.spn.sbil.lellaw.tv.model.SimTvBillEnquiry
import moc.spn.sbil.lellaw.utils.ModelProvider

class TelevisionFragment : BaseFragment() {

    /**
     * Set only from the "INTENT_PRODUCT_OBJECT" argument. Later code dereferences it with !!, so
     * the fragment must be opened with that argument or it throws during onViewCreated.
     */
    private var selectedService: Services.Data? = null
    private lateinit var navController: NavController
    private lateinit var navGraph: NavGraph
    lateinit var userNameView: EditTextFormView
    lateinit var phone: EditTextFormView
    lateinit var amount: AmountTextFormView
    lateinit var btnProceed: Button
    lateinit var mActivity: UtilityActivity
    lateinit var tvViewModel: TvViewModel
    /**
     * Assigned only inside arrangeHintsLabels and read by setUpApiCallMethod, so arrangeUI must
     * run before the first click.
     */
    lateinit var televisionUiType: TelevisionUiType
 /**
  * Falls back to an empty string when the "name" argument is missing.
  */
 lateinit var name:String

    /**
     * mActivity is needed later to look up the nav controller. If neither the context nor the host
     * activity is a UtilityActivity, it stays uninitialized and onViewCreated throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            mActivity = context
        }
        // Checks the host activity as well as the attach context, so either one being a
        // UtilityActivity is enough.
        if (requireActivity() is UtilityActivity) mActivity =
            requireActivity() as UtilityActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Arguments are optional here. Without them both fields keep their defaults, and
        // selectedService stays null.
        arguments?.let {
            selectedService = it.getParcelable("INTENT_PRODUCT_OBJECT")
            name= it.getString("name")?:""
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_television, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvViewModel = ModelProvider.get(this, TvViewModel::class.java)
        // Resolved from the activity's utility_payment_host_fragment container, so this needs
        // mActivity from onAttach.
        navController =
            Navigation.findNavController(mActivity, R.id.utility_payment_host_fragment)
        navGraph = navController.navInflater.inflate(R.navigation.nav_utility_new)
        // initUI must come before arrangeUI, because arrangeHintsLabels writes to the lateinit
        // views that initUI binds.
        initUI(view)
        arrangeUI()

        btnProceed.setOnClickListener {

            setUpApiCallMethod()

        }
// Throws if no product was passed in the arguments.
setTitle(selectedService!!.product_label)

    }

    private fun initUI(view: View) {
        userNameView = view.findViewById(R.id.username)
        phone = view.findViewById(R.id.phone)
        amount = view.findViewById(R.id.amount)
        btnProceed = view.findViewById(R.id.btn)
        // Makes the identifier mandatory, which isValid() in setUpApiCallMethod then checks.
        userNameView.rules = listOf(Validate.requiredRule)
    }

    private fun setUpApiCallMethod() {
        // Every branch of arrangeUI leaves the type as USERNAME, so the required check runs on
        // each click. An empty identifier stops here before any request or progress dialog.
        if (televisionUiType == TelevisionUiType.USERNAME && !userNameView.isValid()) return
        // Picks the enquiry call from product_id. Each branch sends the same identifier and
        // listener. Any other id, such as "36", falls through, so the click shows no progress and
        // sends no request.
        when (selectedService?.product_id) {
            "19" -> getBillEnquiryHelper().doEnquiryDishHome(
                userNameView.value,
                enquiryListener
            )
            "23" -> getBillEnquiryHelper().doEnquiryPrabhuTvOTT(
                userNameView.value,
                enquiryListener
            )
            "28" -> getBillEnquiryHelper().doEnquirySimTv(
                userNameView.value,
                enquiryListener
            )
            "40" -> getBillEnquiryHelper().doEnquiryPrabhuTV(
                userNameView.value,
                enquiryListener
            )
            "96" -> getBillEnquiryHelper().doEnquiryMaxTV(
                userNameView.value,
                enquiryListener
            )
            "97" -> getBillEnquiryHelper().doMomoTvEnquiry(
                userNameView.value,
                enquiryListener
            )

        }
    }

    private fun arrangeUI() {

        // Sets the hint, label and input type for the product. The .also blocks run after
        // arrangeHintsLabels, so the input type they set overrides whatever was there before. For
        // example, "23" ends up as an email field with a maximum length of 25.
        when (selectedService!!.product_id) {
            "19" -> arrangeHintsLabels(
                "Enter CAS ID/Chip ID/Customer ID",
                "CAS ID/Chip ID/Customer ID"
            ).also { userNameView.setInputType(EditTextFormView.INPUT_TYPE_ALPHA_NUMERIC) }
            "28" -> arrangeHintsLabels(
                "Customer Id/CAS Id",
                "Enter Customer Id", TelevisionUiType.USERNAME
            ).also { userNameView.setInputType(EditTextFormView.INPUT_TYPE_NUMBER) }
            "40" -> arrangeHintsLabels(
                "Chip Id/ VSC ID/ Card No",
                "Enter Chip Id/ VSC ID/ Card No"
            )
            "97" -> arrangeHintsLabels(
                "UserName/ Email / Mobile",
                "Enter Username/ Email/ Mobile"
            )
            "96" -> arrangeHintsLabels(
                "Customer Id",
                "Enter Customer Id"
            )
            "36" -> arrangeHintsLabels(
                "Smart Card Id",
                "Enter Smart Card Id"
            )
            "23" -> arrangeHintsLabels(
                "Email Address",
                "Enter Email Address"
            ).also { userNameView.setInputType(EditTextFormView.INPUT_TYPE_EMAIL) }
            else -> arrangeHintsLabels("Username", "Enter Username")
        }

    }

    /**
     * With the defaults, a call sets USERNAME mode and a 25-character limit. Only the identifier
     * field is shown in USERNAME mode, while the else branch shows the phone and amount fields
     * too.
     */
    private fun arrangeHintsLabels(
        hint: String,
        label: String,
        type: TelevisionUiType = TelevisionUiType.USERNAME,
        length: Int = 25
    ) {
        // Recorded so that setUpApiCallMethod knows whether to validate the identifier before the
        // enquiry.
        televisionUiType = type
        userNameView.hint = hint
        userNameView.setLabel(label)
        userNameView.setMaxLength(length)
        if (type == TelevisionUiType.USERNAME) {
            val dummyVisibility = View.VISIBLE
            val hiddenVisibility = View.GONE
            userNameView.visibility = dummyVisibility
            phone.visibility = hiddenVisibility
            amount.visibility = hiddenVisibility
        } else {
            // In OTHERS mode all three inputs are visible.
            val textBox = View.VISIBLE
            userNameView.visibility = textBox
            phone.visibility = textBox
            amount.visibility = textBox
        }
    }

    /**
     * A new helper is built for each enquiry, bound to this fragment, the view model and the
     * current product.
     */
    private fun getBillEnquiryHelper(): TelevisionBillPaymentHelper {
        // The progress dialog is dismissed only in enquiryListener. Every enquiry started through
        // this helper therefore relies on the listener being called to clear it.
        showProgress()
        return TelevisionBillPaymentHelper(
            context = this,
            tvViewModel = tvViewModel,
            selectedService = selectedService!!
        )
    }

    /**
     * Takes a success flag, the parsed response and a message. The message is only shown when the
     * call fails.
     */
    private val enquiryListener: Function3<Boolean, Any?, String, Unit> =
        { isSuccess, enquiryResponse, message ->
            dismissProgress()
            if (isSuccess) onTelevisionEnquireSuccess(enquiryResponse)
            else showAlert(message)
        }

    /**
     * Branches on the response's runtime type. Each branch puts the same four arguments: customer
     * id, total, bill data and product. A response of any other type navigates nowhere, even
     * though the progress has already been dismissed.
     */
    private fun onTelevisionEnquireSuccess(enquiryResponse: Any?) {
        val bundle = Bundle()

        if (enquiryResponse is DishHomeTvBillEnquiry) {
            val dishEnquiry: DishHomeTvBillEnquiry = enquiryResponse
            bundle.apply {

                putString(
                    TelevisionDetailFragment.ARG_CUSTOMER_ID,
                    userNameView.value
                )
                // The DishHome total comes from the response's Balance and may be null if the
                // response has no data.
                putString(
                    TelevisionDetailFragment.ARG_TOTAL,
                    dishEnquiry.data?.Balance
                )
                putParcelable(
                    TelevisionDetailFragment.ARG_TV_BILL_DATA,
                    dishEnquiry.data
                )
                putParcelable(
                    TelevisionDetailFragment.ARG_PRODUCT_DATA,
                    selectedService
                )
            }
            navigateToDetailFragment(bundle)


        } else if (enquiryResponse is SimTvBillEnquiry) {
            val dishEnquiry: SimTvBillEnquiry = enquiryResponse
            bundle.apply {

                putString(
                    TelevisionDetailFragment.ARG_CUSTOMER_ID,
                    userNameView.value
                )
                // SimTv, PrabhuTv and the OTT top-up all pass a fixed "0.0" as the total instead
                // of a value from the response.
                putString(
                    TelevisionDetailFragment.ARG_TOTAL,
                    "0.0"
                )
                putParcelable(
                    TelevisionDetailFragment.ARG_TV_BILL_DATA,
                    dishEnquiry.data
                )
                putParcelable(
                    TelevisionDetailFragment.ARG_PRODUCT_DATA,
                    selectedService
                )
            }
            navigateToDetailFragment(bundle)

        } else if (enquiryResponse is PrabhuTv) {
            val dishEnquiry: PrabhuTv = enquiryResponse
            bundle.apply {

                putString(
                    TelevisionDetailFragment.ARG_CUSTOMER_ID,
                    userNameView.value
                )
                putString(
                    TelevisionDetailFragment.ARG_TOTAL,
                    "0.0"
                )
                putParcelable(
                    TelevisionDetailFragment.ARG_TV_BILL_DATA,
                    dishEnquiry.data
                )
                putParcelable(
                    TelevisionDetailFragment.ARG_PRODUCT_DATA,
                    selectedService
                )
            }
            navigateToDetailFragment(bundle)

        } else if (enquiryResponse is PrabhuTvOttTopup) {
            val dishEnquiry: PrabhuTvOttTopup = enquiryResponse
            bundle.apply {

                putString(
                    TelevisionDetailFragment.ARG_CUSTOMER_ID,
                    userNameView.value
                )
                putString(
                    TelevisionDetailFragment.ARG_TOTAL,
                    "0.0"
                )
                putParcelable(
                    TelevisionDetailFragment.ARG_TV_BILL_DATA,
                    dishEnquiry.data
                )
                putParcelable(
                    TelevisionDetailFragment.ARG_PRODUCT_DATA,
                    selectedService
                )
            }
            navigateToDetailFragment(bundle)

        } else if (enquiryResponse is MaxTv) {
            val dishEnquiry: MaxTv = enquiryResponse
            bundle.apply {

                putString(
                    TelevisionDetailFragment.ARG_CUSTOMER_ID,
                    userNameView.value
                )
                // The !! throws if a MaxTv response comes back with null data.
                putString(
                    TelevisionDetailFragment.ARG_TOTAL,
                    dishEnquiry.data!!.BillAmount
                )
                putParcelable(
                    TelevisionDetailFragment.ARG_TV_BILL_DATA,
                    dishEnquiry.data
                )
                putParcelable(
                    TelevisionDetailFragment.ARG_PRODUCT_DATA,
                    selectedService
                )
            }
            navigateToDetailFragment(bundle)

        }

    }

    /**
     * Navigates with this fragment's own nav controller and the form-to-details action. The bundle
     * carries the TelevisionDetailFragment argument keys.
     */
    private fun navigateToDetailFragment(bundle: Bundle) {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_televisionFormFragment_to_televisionDetailsFragment,
            bundle
        )
    }

    /**
     * Chooses between showing only the identifier field (USERNAME) and also showing the phone and
     * amount fields (OTHERS).
     */
    enum class TelevisionUiType {
        USERNAME, OTHERS
    }

}
