/*
 * Collects a policy number and a date of birth for the insurance product passed in the fragment
 * arguments, checks both, and asks a helper to run a policy enquiry. onCreate reads the selected
 * service and utility type from the arguments. onViewCreated binds the two form views, sets their
 * rules and wires the proceed button. On a valid tap, setUpApiCallMethod picks the call by product
 * id and shows a progress indicator while the helper is built. enquiryListener hides the
 * indicator, then either shows the error message or packs the response, the entered date and the
 * service into a bundle and opens the detail screen.
 */
package com.mobile.chito_paisa.services.utility.insurance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DateFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.utils.validator.Validate
import moc.spn.sbil.lellaw.insurance.InsuranceViewModel
import moc.spn.sbil.lellaw.insurance.JyotiLifeInsuranceCheckPolicy
import moc.spn.sbil.lellaw.insurance.PrimeLifeInsuranceDetailCheckPolicy
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

class InsuranceFormFragment : BaseFragment() {
    private val TAG = "InsuranceFormFragment"
    /**
     * Set in onAttach only when the host is a UtilityActivity; because it is lateinit, reading it
     * in any other case throws.
     */
    lateinit var mActivity: UtilityActivity

    lateinit var policyNumberFormView: EditTextFormView
    lateinit var dobFormView: DateFormView

    lateinit var btnProceed: Button

    lateinit var insuranceViewModel: InsuranceViewModel

    /**
     * Filled in onCreate only when arguments exist, and set to an empty string when the
     * UTILITY_TYPE key is missing.
     */
    lateinit var name: String

    /**
     * Stays null when there are no arguments; the title is then set from null and no product id
     * branch matches.
     */
    private var selectedService: Services.Data? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            this.mActivity = context
        }

        // Checks the host activity as well as the given context, so mActivity is set if either is
        // a UtilityActivity; the activity wins when both are.
        if (requireActivity() is UtilityActivity) {
            this.mActivity = requireActivity() as UtilityActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            selectedService = bundle.getParcelable("INTENT_PRODUCT_OBJECT")
            name = bundle.getString("UTILITY_TYPE") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_insurance_form, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        insuranceViewModel = ModelProvider[this, InsuranceViewModel::class.java]

        policyNumberFormView = view.findViewById(R.id.policyNumberFormView)
        dobFormView = view.findViewById(R.id.dobFormView)


        // The number type takes digits, '/' and '-' on a phone keypad. Policy numbers are capped at
        // 25 characters.
        policyNumberFormView.setInputType(EditTextFormView.INPUT_TYPE_NUMBER)
        policyNumberFormView.setMaxLength(25)
        policyNumberFormView.rules = listOf(Validate.requiredRule)
        dobFormView.rules = listOf(Validate.requiredRule)

        btnProceed = view.findViewById(R.id.btnProceed)

        btnProceed.setOnClickListener {
            // The && short-circuits, so dobFormView.isValid() is evaluated only when the policy
            // number passes its rule.
            if (policyNumberFormView.isValid() && dobFormView.isValid()) {
                setUpApiCallMethod()
            }
        }
        setTitle(selectedService?.product_label)

    }
    /**
     * Any other product id, or a null service, matches no branch, so nothing is sent and no
     * progress is shown.
     */
    private fun setUpApiCallMethod() {
        // Both insurance products are enquired through the same policy check call
        when (selectedService?.product_id) {
            "72" -> {
                // The enquiry gets dateAsAD(), while the detail screen later receives
                // dobFormView.getValue() for the same field.
                getBillEnquiryHelper().enquiryJyotiLifeInsuranceBill(
                    policyNumberFormView.getValue(),
                    dobFormView.dateAsAD(),
                    enquiryListener
                )
            }
            "71" -> {
                getBillEnquiryHelper().enquiryJyotiLifeInsuranceBill(
                    policyNumberFormView.getValue(),
                    dobFormView.dateAsAD(),
                    enquiryListener
                )
            }
        }
    }

    /**
     * Shows progress as a side effect, so each call must be followed by a request whose listener
     * reaches dismissProgress. It is reached only after a product id matched, so selectedService
     * is non-null at the !!. A new helper is built on every tap.
     */
    private fun getBillEnquiryHelper(): InsurancePaymentHelper {
        showProgress()
        return InsurancePaymentHelper(this, insuranceViewModel, selectedService!!)
    }

    /**
     * Held as a property so every enquiry passes the same lambda. It dismisses progress first,
     * before either outcome is handled.
     */
    private val enquiryListener: (Boolean, Any?, String) -> Unit = { success: Boolean, enquiryResponse: Any?, message: String ->
        dismissProgress()
        if (success) {
            onInsuranceEnquireSuccess(enquiryResponse)
        } else {
            showAlert(message)
        }
    }

    /**
     * Both known response types put the same three keys. A response of any other type, or null,
     * leaves the bundle unused and the screen does not navigate.
     */
    private fun onInsuranceEnquireSuccess(enquiryResponse: Any?) {
        val bundle = Bundle().apply {
            when (enquiryResponse) {
                is JyotiLifeInsuranceCheckPolicy -> {
                    putString(InsuranceDetailFragment.INSURANCE_DOB, dobFormView.getValue())
                    putParcelable(InsuranceDetailFragment.INSURANCE_DATA, enquiryResponse.data)
                    putParcelable(InsuranceDetailFragment.ARG_PRODUCT_DATA, selectedService)

                    navigateToDetailFragment(this)
                }
                is PrimeLifeInsuranceDetailCheckPolicy -> {
                    putString(InsuranceDetailFragment.INSURANCE_DOB, dobFormView.getValue())
                    putParcelable(InsuranceDetailFragment.INSURANCE_DATA, enquiryResponse.data)
                    putParcelable(InsuranceDetailFragment.ARG_PRODUCT_DATA, selectedService)

                    navigateToDetailFragment(this)
                }
            }
        }
    }
    /**
     * Looks up the NavController from btnProceed's view tree, so the button must still be attached
     * when the response arrives.
     */
    private fun navigateToDetailFragment(bundle: Bundle) {
        Navigation.findNavController(btnProceed)
            .navigate(R.id.waterFormFragment_to_waterDetailFragment, bundle)
    }

}
