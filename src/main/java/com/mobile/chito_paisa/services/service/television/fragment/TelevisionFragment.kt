/*
 * Shows a form for one television bill product and sends the entered customer identifier to a
 * matching TvViewModel enquiry. On success it passes the result to the details screen through
 * navigation. The host UtilityActivity is captured in onAttach and the product name argument is
 * read in onCreate. onViewCreated then uses both to look up PRODUCT, which fixes productId, the
 * visible fields, the labels and which enquiry the Next button runs. Every enquiry shows progress,
 * dismisses it on each callback path, and either shows an alert or navigates with a bundle holding
 * the customer id, the total, the typed response data and PRODUCT.
 */
package com.mobile.chito_paisa.services.service.television.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.fragment.NavHostFragment

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.services.service.UtilityActivity
import com.mobile.chito_paisa.services.service.internet.TelevisionDetailsFragment
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.misc.MiscViewModel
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
     * Service record resolved from the host activity by name in onViewCreated; every enquiry
     * forwards it both to the view model call and, as a parcelable, to the details screen.
     */
    private var PRODUCT: Services.Data? = null
    /**
     * Set in onCreate from the "name" argument, falling back to an empty string when the key is
     * missing; if the fragment has no arguments bundle at all, it stays uninitialized and the read
     * in onViewCreated throws.
     */
    lateinit var name: String
    private var param2: String? = null
    /**
     * Assigned only when the host is a UtilityActivity; onViewCreated reads it unconditionally, so
     * any other host makes that read throw.
     */
    lateinit var mActivity: UtilityActivity
    lateinit var id: String
    var payableAmount = "0"
    /**
     * Copied from PRODUCT; it is null when the lookup returns null, which routes arrangeUI to
     * formTypeTwo and handleButtonAction to the "Service Unavailable" toast.
     */
    private var productId: String? = null
    /**
     * These four view fields are bound in initUI and must not be touched before onViewCreated has
     * run it.
     */
    lateinit var username: EditTextFormView
    lateinit var phone: EditTextFormView
    lateinit var amount: EditTextFormView
    lateinit var next: Button
    lateinit var miscViewModel: MiscViewModel
    lateinit var tvViewModel: TvViewModel

    /**
     * Runs before onCreate and onViewCreated, so mActivity is ready when onViewCreated asks it for
     * the service.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            mActivity = context
        }

        // Second check asks the fragment's host activity directly, which still finds the activity
        // when the attach context is not the activity object itself.
        if (requireActivity() is UtilityActivity) {
            mActivity = requireActivity() as UtilityActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle this block is skipped and name is never assigned.
        arguments?.let {
            name = it.getString("name") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_television, container, false)
    }

    /**
     * Order matters here: PRODUCT must be resolved before the title and productId are read, and
     * initUI must bind the views before arrangeUI and the click listener use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        miscViewModel = ModelProvider.get(this, MiscViewModel::class.java)
        PRODUCT = mActivity.getRequiredService(name)

        Log.i(TAG, "onViewCreated: $PRODUCT $name $param2")
        setTitle(PRODUCT?.product_label)
        productId = PRODUCT?.product_id

        tvViewModel = ModelProvider.get(this, TvViewModel::class.java)

        initUI(view)
        arrangeUI(productId)

        // productId is captured now, so a click always dispatches on the product resolved when the
        // view was created.
        next.setOnClickListener { handleButtonAction(productId) }
    }

    /**
     * HANDLE SINGLE CLICK ON BUTTON NEXT CLICK (API HIT)
     */
    private fun handleButtonAction(productId: String?) {
        // Stops before any request when the username field fails its rules; in the one-field form
        // those rules are only the required rule set by formTypeOne.
        if (!username.isValid()) return
        // Dispatch by product id; for example "40" runs doEnquiryPrabhuTV. "36" gets the one-field
        // form in arrangeUI but has no branch here, so it falls through to the toast.
        when (productId) {
            "19" -> doEnquiryDishHome()
            "28" -> doEnquireSimTV()
            "40" -> doEnquiryPrabhuTV()
            "96" -> doMaxTV()
            "97" -> doMomoTvEnquiry()
            "23" -> doEnquiryPrabhuTvOTT()
            else -> Toast.makeText(
                requireContext(),
                "Service Unavailable",
                Toast.LENGTH_SHORT
            ).show()
        }


    }

    /**
     * PRABHU TV OTT FLOW ENQUIRY
     */
    private fun doEnquiryPrabhuTvOTT() {
        // Progress is shown before the request, so both callbacks below dismiss it on every path.
        showProgress()
        // PRODUCT cannot be null here: a null lookup leaves productId null, and handleButtonAction
        // then takes the toast branch instead.
        tvViewModel.prabhuTvOttTopup(
            PRODUCT!!, username.getValue(),
            object : ApiResponse<PrabhuTvOttTopup>(requireContext()) {
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

                override fun onSuccess(response: PrabhuTvOttTopup) {
                    // An unsuccessful but delivered response keeps the user on the form and shows
                    // the server's message.
                    if (response.isSuccessful) {
                        dismissProgress()

                        // Balance is read through a safe call, so a successful response with no
                        // data puts a null total and a null bill into the bundle.
                        val bundle = Bundle().apply {
                            putString(
                                TelevisionDetailsFragment.ARG_CUSTOMER_ID,
                                username.getValue()
                            )
                            putString(
                                TelevisionDetailsFragment.ARG_TOTAL,
                                response.data?.Balance
                            )
                            putParcelable(
                                TelevisionDetailsFragment.ARG_PRABHUTVOTT_BILL,
                                response.data
                            )
                            putParcelable(
                                TelevisionDetailsFragment.ARG_PRODUCT_DATA,
                                PRODUCT
                            )
                        }
                        // The same action leads to the details screen for every product; the bill
                        // key set in the bundle is what tells the products apart there.
                        NavHostFragment.findNavController(this@TelevisionFragment)
                            .navigate(
                                R.id.action_televisionFormFragment_to_televisionDetailsFragment,
                                bundle
                            )


                    } else {
                        dismissProgress()
                        showAlert(response.message)
                    }
                }

            })
    }

    /**
     * PRABHU TV FLOW ENQUIRY
     */
    private fun doEnquiryPrabhuTV() {
        showProgress()
        // Same flow as the OTT enquiry, with the response stored under the Prabhu TV bill key.
        tvViewModel.prabhuTv(PRODUCT!!, username.getValue(),
            object : ApiResponse<PrabhuTv>(requireContext()) {
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

                override fun onSuccess(response: PrabhuTv) {
                    if (response.isSuccessful) {
                        dismissProgress()

                        val bundle = Bundle().apply {
                            putString(
                                TelevisionDetailsFragment.ARG_CUSTOMER_ID,
                                username.getValue()
                            )
                            putString(
                                TelevisionDetailsFragment.ARG_TOTAL,
                                response.data?.Balance
                            )
                            putParcelable(TelevisionDetailsFragment.ARG_PRABHUTV_BILL, response.data)
                            putParcelable(
                                TelevisionDetailsFragment.ARG_PRODUCT_DATA,
                                PRODUCT
                            )
                        }
                        NavHostFragment.findNavController(this@TelevisionFragment)
                            .navigate(
                                R.id.action_televisionFormFragment_to_televisionDetailsFragment,
                                bundle
                            )

                    } else {
                        dismissProgress()
                        showAlert(response.message)
                    }
                }

            })
    }

    /**
     * DISHHOME TV ENQUIRY STEP-1
     */
    private fun doEnquiryDishHome() {
        showProgress()
        // Same flow as the OTT enquiry, with the response stored under the DishHome bill key.
        tvViewModel.dishHomeEnquiry(PRODUCT!!,
            username.getValue(),
            object : ApiResponse<DishHomeTvBillEnquiry>(requireContext()) {
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

                override fun onSuccess(response: DishHomeTvBillEnquiry) {
                    if (response.isSuccessful) {
                        dismissProgress()

                        val bundle = Bundle().apply {
                            putString(
                                TelevisionDetailsFragment.ARG_CUSTOMER_ID,
                                username.getValue()
                            )
                            putString(
                                TelevisionDetailsFragment.ARG_TOTAL,
                                response.data?.Balance
                            )
                            putParcelable(
                                TelevisionDetailsFragment.ARG_DISHOME_BILL,
                                response.data
                            )
                            putParcelable(
                                TelevisionDetailsFragment.ARG_PRODUCT_DATA,
                                PRODUCT
                            )
                        }
                        NavHostFragment.findNavController(this@TelevisionFragment)
                            .navigate(
                                R.id.action_televisionFormFragment_to_televisionDetailsFragment,
                                bundle
                            )

                    } else {
                        dismissProgress()
                        showAlert(response.message)
                    }
                }
            })
    }


    /**
     * SIM TV ENQUIRY STEP-1
     */
    private fun doEnquireSimTV() {
        showProgress()
        tvViewModel.simTvEnquiry(PRODUCT!!,
            username.getValue(),
            object : ApiResponse<SimTvBillEnquiry>(requireContext()) {
                override fun onSuccess(response: SimTvBillEnquiry) {
                    // Progress is dismissed before the success check, so the alert branch below
                    // needs no dismiss of its own.
                    dismissProgress()
                    if (response.isSuccessful) {
                        val bundle = Bundle().apply {
                            putString(TelevisionDetailsFragment.ARG_CUSTOMER_ID, username.getValue())
                            // Unlike the other enquiries, the total here is the fixed string "0.0"
                            // and not a value from the response.
                            putString(TelevisionDetailsFragment.ARG_TOTAL, "0.0")
                            putParcelable(TelevisionDetailsFragment.ARG_SIM_BILL, response.data)
                            putParcelable(TelevisionDetailsFragment.ARG_PRODUCT_DATA, PRODUCT)
                        }
                        NavHostFragment.findNavController(this@TelevisionFragment)
                            .navigate(
                                R.id.action_televisionFormFragment_to_televisionDetailsFragment,
                                bundle
                            )
                    } else {
                        showAlert(response.message)
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })
    }

    /**
     * MAX TV ENQ1
     */
    private fun doMaxTV() {
        showProgress()
        tvViewModel.maxTv(PRODUCT!!, username.getValue(),
            object : ApiResponse<MaxTv>(requireContext()) {
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

                override fun onSuccess(response: MaxTv) {
                    // Dismissed up front as in the SIM TV flow, covering both branches.
                    dismissProgress()
                    if (response.isSuccessful) {
                        //START MAX TV

                        val bundle = Bundle().apply {
                            putString(
                                TelevisionDetailsFragment.ARG_CUSTOMER_ID,
                                username.getValue()
                            )
                            putString(
                                TelevisionDetailsFragment.ARG_TOTAL,
                                response.data!!.BillAmount
                            )
                            putParcelable(
                                TelevisionDetailsFragment.ARG_MAX_TV_BILL,
                                response.data
                            )
                            putParcelable(
                                TelevisionDetailsFragment.ARG_PRODUCT_DATA,
                                PRODUCT
                            )
                        }
                        NavHostFragment.findNavController(this@TelevisionFragment)
                            .navigate(
                                R.id.action_televisionFormFragment_to_televisionDetailsFragment,
                                bundle
                            )


                    } else {
                        showAlert(response.message)
                    }
                }

            })
    }

    private fun doMomoTvEnquiry() {


    }


    /***
     *|------------UI BINDERS------------|
     */
    private fun initUI(view: View) {
        // Each lookup throws if the inflated fragment_television layout lacks the id or the view
        // there is of another type.
        username = view.findViewById(R.id.username)
        phone = view.findViewById(R.id.phone)
        amount = view.findViewById(R.id.amount)
        next = view.findViewById(R.id.btn)
    }

    private fun arrangeUI(productId: String?) {
        Log.d(TAG, "arrangeUI: $productId")
        // Listed ids get the single-field form, and anything else, including a null productId,
        // shows all three fields; for example "23" gets only the username field.
        when (productId) {
            "19", "28", "23", "36", "40", "96", "97" -> formTypeOne(productId)
            else -> formTypeTwo()
        }
    }


    /**
     * Only the username field is relabelled; phone and amount keep whatever the layout gives them.
     */
    private fun arrangeHintsLabels(label: String, hint: String) {
        username.apply {
            setHint(hint)
            setLabel(label)
        }
    }


    /**
     * FIELD TYPE ONE:
     * Visibility::Only UserName
     */
    private fun formTypeOne(productId: String?) {
        username.setVisibility(View.VISIBLE)
        phone.setVisibility(View.GONE)
        amount.setVisibility(View.GONE)

        // Replaces any existing rules with just the required rule, so an empty value blocks the
        // Next action.
        username.rules = listOf(Validate.requiredRule)

        // The id chooses the label and hint; for example "19" shows "CAS ID/Chip Id/Customer Id"
        // with hint "Enter CAS Id", and unlisted ids get the generic "Username" pair.
        when (productId) {
            "19" -> arrangeHintsLabels("CAS ID/Chip Id/Customer Id", "Enter CAS Id")
            "28" -> arrangeHintsLabels("Customer Id/CAS Id", "Enter Customer Id")
            "23" -> arrangeHintsLabels("Email Address", "Enter Email Address")
            "36" -> arrangeHintsLabels("Smart Card Id", "Enter Smart Card Id")
            "40" -> arrangeHintsLabels("Chip Id/ VSC ID/ Card No", "Enter Chip Id/ VSC ID/ Card No")
            "96" -> arrangeHintsLabels("Customer Id", "Enter Customer Id")
            "97" -> arrangeHintsLabels("UserName/ Email / Mobile", "Enter Username/ Email/ Mobile")
            else -> arrangeHintsLabels("Username", "Enter Username")
        }
    }

    /**
     * FORM TYPE TWO:
     * Visibility:: All Fields
     */
    private fun formTypeTwo() {
        // Sets visibility only: no rules, labels or hints are assigned here.
        username.setVisibility(View.VISIBLE)
        phone.setVisibility(View.VISIBLE)
        amount.setVisibility(View.VISIBLE)

    }


    companion object {
        /**
         * Tag used by the Log calls in onViewCreated and arrangeUI.
         */
        private const val TAG = "TelevisionFragment"

        /**
         * Creates a new instance of this fragment with an empty argument bundle.
         */
        @JvmStatic
        fun newInstance(param1: Parcelable, param2: String) =
            TelevisionFragment().apply {
                // With this empty bundle onCreate finds no "name" key and stores an empty string,
                // which is then the name passed to getRequiredService.
                arguments = Bundle().apply {
                }
            }
    }
}
