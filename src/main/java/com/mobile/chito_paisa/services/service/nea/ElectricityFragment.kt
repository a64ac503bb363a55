/*
 * Collects an NEA counter, SC number and customer ID for a bill enquiry, then passes the result to
 * the details screen. The fragment finds its product in the host UtilityActivity by the "name"
 * argument, then loads the counter list through GovViewModel to fill the dropdown. Picking a
 * counter stores its name and value. The button validates all three fields, runs the enquiry and
 * navigates with the product and bill data. Both requests show progress, dismiss it on either
 * outcome and show an alert on error.
 */
package com.mobile.chito_paisa.services.service.nea

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.services.service.UtilityActivity

import kotlin.jvm.JvmStatic

import moc.spn.sbil.lellaw.gov.GovViewModel
import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiry
import moc.spn.sbil.lellaw.gov.model.NeaOffice
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.session.NpsInfo

/**
 * Bundle keys under which the product and the enquiry result are passed to the details
 * destination.
 */
private const val ARG_DATA_OBJECT = "INTENT_PRODUCT_OBJECT"
private const val ARG_NEA_ENQUIRY_BILL = "NEA_ENQUIRY_BILL"
private const val ARG_PARAM2 = "param2"

/**
 * Form for an NEA electricity bill enquiry. Use [ElectricityFragment.newInstance]
 * to create an instance of this fragment.
 */
class ElectricityFragment : BaseFragment() {

    lateinit var name: String

    private var param2: String? = null
    private val TAG = "ElectricityFormFragment"

    lateinit var mActivity: UtilityActivity
    var PRODUCT: Services.Data? = null
    lateinit var govViewModel: GovViewModel

    lateinit var counter: DSLFormView

    lateinit var scNumber: EditTextFormView

    lateinit var customerId: EditTextFormView

    lateinit var next: Button

    /**
     * Set only by the counter listener, so it stays uninitialized until the user picks a counter.
     */
    lateinit var selectedCounterValue: String

    lateinit var selectedCounterName: String

    /**
     * Backing list for the counter dropdown, rebuilt on each successful office load.
     */
    var counterData = ArrayList<NameValue>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "name" entry becomes an empty string, which is then used to look up the
            // product.
            name = it.getString("name") ?: ""
        }
    }

    /**
     * mActivity is needed by onViewCreated, so it is assigned here whenever the context or the
     * hosting activity is a UtilityActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity)
            mActivity = context
        if (requireActivity() is UtilityActivity) {
            mActivity = requireActivity() as UtilityActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_electricity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // PRODUCT and govViewModel must both be set before setUpNEAOffices, which uses PRODUCT!!
        // and the view model.
        PRODUCT = mActivity.getRequiredService(name)
        initView(view)
        Log.d(TAG, "onViewCreated: ${PRODUCT?.product_label}")
        setTitle(PRODUCT?.product_label)
        govViewModel = ViewModelProvider(this).get(GovViewModel::class.java)
        Log.d(TAG, "GovViewModel: ${NpsInfo(requireContext()).getPackage()}")
        counter.setDSLTitle("Select NEA Counter")
        setUpNEAOffices()

        counter.setListener { t, item, position ->
            selectedCounterName = t
            selectedCounterValue = item
        }

        next.setOnClickListener {
            handleNeaEnquiry()
        }
    }

    private fun handleNeaEnquiry() {
        // The request is sent only if all three fields validate; otherwise the tap does nothing
        // here.
        if (counter.isValid() && scNumber.isValid() && customerId.isValid()) {
            showProgress()
            govViewModel.doNeaEnquiry(
                selectedCounterValue,
                scNumber.value!!,
                customerId.value!!,
                PRODUCT!!, object : ApiResponse<NeaBillEnquiry>(requireContext()) {
                    override fun onSuccess(t: NeaBillEnquiry) {
                        dismissProgress()
                        // The details screen receives the same product plus the enquiry's data
                        // payload, under the keys declared at the top.
                        val bundle = Bundle().apply {
                            putParcelable(ARG_DATA_OBJECT, PRODUCT)
                            putParcelable(ARG_NEA_ENQUIRY_BILL, t.data)
                        }
                        NavHostFragment.findNavController(this@ElectricityFragment).navigate(
                            R.id.action_electricityFormFragment_to_electricityDetailsFragment,
                            bundle
                        )
                    }

                    override fun onError(e: Throwable) {
                        dismissProgress()
                        showAlert(e.localizedMessage)
                    }

                })
        }
    }

    private fun setUpNEAOffices() {
        showProgress()
        // Non-null assertions mean a missing product or a null office list throws instead of
        // showing an empty dropdown.
        govViewModel.getNeaOffice("1", PRODUCT!!, object : ApiResponse<NeaOffice>(requireContext()) {
            override fun onSuccess(t: NeaOffice) {
                dismissProgress()
                // Clearing first keeps a repeated load from appending duplicate counters; each
                // entry maps its text to the name and its value to the value.
                counterData.clear()
                t.data!!.forEach {
                    counterData.add(NameValue(it!!.text, it.value))
                }
                counter.setDSLValue(counterData)
            }

            override fun onError(e: Throwable) {
                dismissProgress()
                showAlert(e.localizedMessage)
            }
        })
    }

    private fun initView(view: View) {
        counter = view.findViewById(R.id.layout_counter)
        scNumber = view.findViewById(R.id.layout_sc_number)
        customerId = view.findViewById(R.id.layout_consumer_id)
        next = view.findViewById(R.id.btn)
    }

    companion object {
        /**
         * Creates a new instance of this fragment with an empty argument bundle;
         * the parameters are not stored.
         */
        @JvmStatic
        fun newInstance(param1: Parcelable, param2: String) =
            ElectricityFragment().apply {
                // The bundle has no "name" key, so onCreate stores an empty name.
                arguments = Bundle()
            }
    }
}
