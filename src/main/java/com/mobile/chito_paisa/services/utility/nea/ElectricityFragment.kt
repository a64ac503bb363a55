package com.mobile.chito_paisa.services.utility.nea

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.utils.validator.Validate

import kotlin.jvm.JvmStatic

import moc.spn.sbil.lellaw.gov.GovViewModel
import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiry
import moc.spn.sbil.lellaw.gov.model.NeaOffice
import moc.spn.sbil.lellaw.services.model.Services

class ElectricityFragment : BaseFragment() {

    private var name: String? = null
    private var service: Services.Data? = null


    // Hosting activity
    lateinit var baseActivity: UtilityActivity

    // Initialisation of ViewModel
    lateinit var govViewModel: GovViewModel

    lateinit var counterDslView: DSLFormView
    lateinit var scNumberView: EditTextFormView
    lateinit var customerIdView: EditTextFormView

    // Name and value of the counter selected from the dropdown menu
    private var selectedCounterName: String = ""
    lateinit var selectedCounterValue: String

    lateinit var btnProceed: Button

    // arraylist : containing name and value of all the NEA counters fetched from api
    var counterData = arrayListOf<NameValue>()


    companion object {
        @JvmStatic
        fun newInstance(name: String, bundle: Bundle) =
            ElectricityFragment().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                    putBundle("service", bundle)
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read the name and the product from the arguments
        arguments?.let {
            name = it.getString("name") ?: ""
            service = it.getParcelable("INTENT_PRODUCT_OBJECT")
                ?: it.getBundle("service")?.getParcelable("INTENT_PRODUCT_OBJECT")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set the context to that of activity
        if (context is UtilityActivity)
            baseActivity = context
        // Set the hosting utility activity to hit its functions.
        if (activity is UtilityActivity)
            // When both checks pass, this assignment overwrites the one above with the same
            // activity.
            baseActivity = activity as UtilityActivity
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_electricity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is null when no product was read from the arguments.
        setTitle(this.service?.product_label)

        // GovViewModel is initialised
        govViewModel = ViewModelProvider(this)[GovViewModel::class.java]

        // Initialisation of all the views in the layout
        initView(view)

        // Initially : Counter as "Select counter"
        counterDslView.setLabel("Select Counter")
        counterDslView.setDSLTitle("Select NEA Counter")

        // Function to show the user, dropdown of nea counters
        when (selectedCounterName.length) {
            0 -> setUpNEAOffices()
            else -> counterDslView.setDSLValue(counterData)
        }

        // Saving name and value of selected neaCounter in the dropdowmenu
        counterDslView.setListener { name, value, label ->
            selectedCounterName = name
            // This is the only place selectedCounterValue is assigned. The empty-name check in the
            // click handler keeps handleNeaEnquiry from reading it before a counter is chosen.
            selectedCounterValue = value
        }

        // btn click ;  request for details of customer based on counter SC number, customer id
        btnProceed.setOnClickListener {

            // Validation for fields ( for every required field )
            if (selectedCounterName.length == 0) {
                counterDslView.setError("Required")
                return@setOnClickListener
            }

            // Because && stops early, the customer ID is only validated, and its error shown, once
            // the SC number passes.
            if (scNumberView.isValid() && customerIdView.isValid()) {
                handleNeaEnquiry()
            }
        }
    }

    // Initialisation of all the views in the layout
    private fun initView(view: View) {
        counterDslView = view.findViewById(R.id.layout_counter)
        scNumberView = view.findViewById(R.id.layout_sc_number)
        customerIdView = view.findViewById(R.id.layout_consumer_id)

        // The 25-character rule matches the maxLength set below, so typed input can't exceed what
        // validation accepts.
        scNumberView.rules = listOf(Validate.requiredRule, Validate.max25Char)
        customerIdView.rules = listOf(Validate.requiredRule, Validate.max25Char)

        btnProceed = view.findViewById(R.id.btn)
        scNumberView.setMaxLength(25)
        customerIdView.setMaxLength(25)

        scNumberView.setInputType(EditTextFormView.INPUT_TYPE_SC_NO)
        customerIdView.setInputType(EditTextFormView.INPUT_TYPE_NUMBER)


        scNumberView.apply {
            hint = getString(R.string.sc_number)
            setLabel(getString(R.string.sc_number))
        }

        customerIdView.apply {
            hint = getString(R.string.consumer_id)
            setLabel(getString(R.string.consumer_id))
        }
    }

    // Request for api for nea enquiry
    private fun handleNeaEnquiry() {

        // Show loading
        showProgress()

        // Form to fill for nea enquiry
        govViewModel.doNeaEnquiry(
            selectedCounterValue,
            scNumberView.getValue()!!,
            customerIdView.getValue()!!,
            service!!,
            object : ApiResponse<NeaBillEnquiry>(requireContext()) {
                // Show the data in success state
                override fun onSuccess(data: NeaBillEnquiry) {
                    // The loader is dismissed before branching so it closes on both success and a
                    // failed enquiry.
                    dismissProgress()
                    if (data.isSuccessful) {
                        navigateToElectricityDetailsFragment(data.data!!)
                    } else
                        showAlert(data.message)

                }

                // Show the error in failed state
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }
            })
    }


    // Call api to get names of the NEA offices
    private fun setUpNEAOffices() {
        showProgress()

        govViewModel.getNeaOffice(
            "1",
            service!!,
            object : ApiResponse<NeaOffice>(requireContext()) {
                // Show the data in success state
                override fun onSuccess(data: NeaOffice) {
                    //loader is stopped
                    dismissProgress()
                    //if the data is successful the fetched counters are put into the dropdown
                    if (data.isSuccessful)
                        // Without counters the form can't be submitted, so a failed fetch leaves
                        // the screen when the alert is dismissed.
                        setNeaCountersToDropDown(data)
                    else
                        showAlert(
                            data.message,
                            isCancellable = false,
                            listener = { _, _ ->
                                baseActivity.onBackPressed()
                            }
                        )
                }

                // Show the error in failed state
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage, false) { _, _ ->
                        baseActivity.onBackPressed()
                    }
                }
            }
        )
    }

    // Function to go to the electricity details fragment
    fun navigateToElectricityDetailsFragment(data: NeaBillEnquiry.Data) {
        val bundle = Bundle().apply {
            putParcelable(ElectricityDetailFragment.ARG_NEA_DATA, data)
            putParcelable(ElectricityDetailFragment.ARG_PRODUCT_DATA, service)
        }
        // The nav controller is looked up from the button, so this needs the view to still be
        // attached.
        Navigation.findNavController(btnProceed)
            .navigate(
                R.id.action_electricityFormFragment_to_electricityDetailsFragment,
                bundle
            )
    }

    // Function to show the user, dropdown of nea counters
    fun setNeaCountersToDropDown(data: NeaOffice) {
        // Clearing first keeps a repeated fetch from appending duplicate counters.
        counterData.clear()
        // Throws if a successful response carries no counter list.
        for (element in data.data!!)
            counterData.add(
                NameValue(
                    text = element!!.text,
                    value = element.value
                )
            )
        counterDslView.setDSLValue(counterData)
    }
}
