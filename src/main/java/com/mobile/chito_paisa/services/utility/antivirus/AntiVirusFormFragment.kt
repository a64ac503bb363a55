/*
 * Shows an antivirus plan picker for the product passed in the fragment arguments. On the first
 * view creation it asks ServicesViewModel for the plan list, fills the dropdown, and copies the
 * picked plan's value into a disabled amount field. The picked plan's value, id and name are kept
 * in fields. Those fields and dropDownValue outlive the view, so a recreated view reuses the
 * loaded list instead of fetching it again. Proceed requires a chosen plan, then navigates to the
 * detail fragment with amount, product, plan id and plan name.
 */
package com.mobile.chito_paisa.services.utility.antivirus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.services.utility.UtilityActivity
import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.AntiVirus
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

class AntiVirusFormFragment : BaseFragment() {
    private val TAG = "AntiVirusFormFragment"
    private var selectedService: Services.Data? = null
    private val dropDownValue = ArrayList<NameValue>()

    lateinit var name: String
    lateinit var antivirusAmount: AmountTextFormView
    lateinit var planDropDown: DSLFormView
    lateinit var btnProceed: Button
    private var selectedAmount: String? = ""
    private var selectedPlanId: String? = ""
    private var selectedPlanName: String? = ""
    lateinit var servicesViewModel: ServicesViewModel

    lateinit var mActivity: UtilityActivity


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment expects a UtilityActivity host, because mActivity is handed to ApiResponse
        // when plans load.
        if (context is UtilityActivity) {
            mActivity = context
        }
        if (activity is UtilityActivity) {
            mActivity = requireActivity() as UtilityActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getAmountForProduct dereferences selectedService with !!, so this argument must be
            // present before the first load.
            selectedService = it.getParcelable("INTENT_PRODUCT_OBJECT")
            name = it.getString("UTILITY_TYPE").orEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_antivirus_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        servicesViewModel = ModelProvider.get(this@AntiVirusFormFragment, ServicesViewModel::class.java)

        antivirusAmount = view.findViewById(R.id.antivirusAmount)
        planDropDown = view.findViewById(R.id.antivirusPlanDropDown)
        btnProceed = view.findViewById(R.id.btn)
        // The amount can't be typed; it only ever comes from the selected plan.
        antivirusAmount.isEnabled = false

        // A plan chosen earlier means the list is already loaded
        if(!selectedPlanName.isNullOrEmpty()) {
            // Rebuilds the dropdown from the retained list without a network call.
            planDropDown.setDSLValue(dropDownValue)
        } else {
            getAmountForProduct()
        }


        // The parameters line up with NameValue(text, value, extra) from setAntivirusPlan. For
        // example, an entry built with value "500" puts 500 in the amount field, and its extra
        // becomes the plan id.
        planDropDown.setListener { name, value, extra1 ->
            selectedAmount = value
            selectedPlanId = extra1
            selectedPlanName = name
            antivirusAmount.value = selectedAmount!!
            antivirusAmount.visibility = View.VISIBLE
        }

        btnProceed.setOnClickListener {
            handleButtonAction()
        }

        setTitle(selectedService?.product_label)
    }

    private fun getAmountForProduct() {
        showProgress()
        // Every outcome dismisses the progress shown above before acting. All failures end in an
        // alert whose button goes back.
        servicesViewModel.getAntivirusPlanList(selectedService!!, object : ApiResponse<AntiVirus>(mActivity) {
            override fun onSuccess(data: AntiVirus) {
                if(data.isSuccessful) {
                    dismissProgress()
                    // A null list counts as size 0, so it is treated like an empty list as
                    // "Service not available".
                    if((data.data?.size ?: 0) > 0) {
                        setAntivirusPlan(data.data)
                    } else {
                        showAlert("Service not available", false) { _, _ ->
                            activity?.onBackPressed()
                        }
                    }
                } else {
                    dismissProgress()
                    showAlert(data.message, false) { _, _ -> activity?.onBackPressed() }
                }
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage, false) { _, _ ->
                    activity?.onBackPressed()
                }
            }
        })
    }

    internal fun setAntivirusPlan(data:List<AntiVirus.AntivirusCatalog>?) {
        // Clearing first keeps a repeated load from duplicating entries.
        dropDownValue.clear()
        data!!.forEach {
            dropDownValue.add(NameValue(text=it.text, value = it.value, extra = it.extra1))
        }
        planDropDown.setDSLValue(dropDownValue)

    }

    private fun handleButtonAction() {
        // selectedAmount starts as "" and only the dropdown listener changes it, so empty means no
        // plan was picked.
        if (selectedAmount?.isEmpty()!!) {
            planDropDown.setError("Please select plan")
        } else {
            val bundle = Bundle().apply {
                // The amount is read from the field, which holds the chosen plan's value.
                putString(AntiVirusDetailFragment.ARG_AMOUNT, antivirusAmount.value)
                putParcelable(AntiVirusDetailFragment.ARG_PRODUCT_DATA, selectedService)
                putString(AntiVirusDetailFragment.ARG_PLAN_ID, selectedPlanId)
                putString(AntiVirusDetailFragment.ARG_PLAN, selectedPlanName)
            }
            navigateToDetailPage(bundle)
        }
    }

    private fun navigateToDetailPage(bundle: Bundle) {
        bundle.apply {
            // The nav controller is looked up from the button's view, so this runs only while the
            // view exists.
            Navigation.findNavController(btnProceed)
                .navigate(R.id.antiVirusFormFragment_to_antiVirusDetailFragment, bundle)
        }
    }
}
