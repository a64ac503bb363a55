/*
 * Collects a water office and a customer ID for a water bill product, fetches that bill, then
 * moves on to the detail screen. The product passed in the arguments decides, by its product_id,
 * which pair of GovViewModel calls is used: the Upabhokta Samiti or the NWSC office list and bill
 * enquiry. When the view is created, the office list is loaded into counterData and shown in the
 * counter picker, and picking an office stores its id in selectedCounter. Proceed checks both
 * fields, runs the matching enquiry, and on success packs the result into a Bundle and navigates
 * to WaterDetailFragment.
 */
package com.mobile.chito_paisa.services.utility.water

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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

import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.gov.GovViewModel
import moc.spn.sbil.lellaw.gov.model.NWSCBillEnquiry
import moc.spn.sbil.lellaw.gov.model.UpabhoktaSamitiBillEnquiry
import moc.spn.sbil.lellaw.gov.model.WaterOffice
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

class WaterFormFragment : BaseFragment() {

    private val TAG = "WaterFormFragment"

    /**
     * Product read from the INTENT_PRODUCT_OBJECT argument; its product_id chooses the office list
     * and enquiry calls, and it is passed on to the detail screen.
     */
    private var selectedService: Services.Data? = null
    lateinit var mActivity: UtilityActivity
    lateinit var govViewModel: GovViewModel
    lateinit var counter: DSLFormView
    lateinit var customerId: EditTextFormView
    /**
     * Id of the picked office from the counter listener, sent as officeCode; it stays empty until
     * a pick is made, and that emptiness is what makes onViewCreated request the offices.
     */
    var selectedCounter: String = ""
    lateinit var btnProceed: Button
    /**
     * Offices last loaded, kept on the fragment rather than the view so the picker can be refilled
     * without another request.
     */
    var counterData = arrayListOf<NameValue>()
    lateinit var name: String
    /**
     * mActivity is set only when the host is a UtilityActivity; otherwise it stays uninitialized.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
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
            selectedService =
                it.getParcelable("INTENT_PRODUCT_OBJECT")
            // A missing UTILITY_TYPE gives an empty name rather than null.
            name = it.getString("UTILITY_TYPE") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_water_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        govViewModel = ModelProvider.get(this, GovViewModel::class.java)

        counter = view.findViewById(R.id.counter)
        customerId = view.findViewById(R.id.customer_id)
        btnProceed = view.findViewById(R.id.btnProceed)

        customerId.setInputType(EditTextFormView.INPUT_TYPE_NUMBER)
        // With requiredRule on both fields, isValid fails until an office is picked and an ID is
        // typed, so Proceed does nothing before that.
        counter.rules = listOf(Validate.requiredRule)
        customerId.rules = listOf(Validate.requiredRule)
        customerId.setMaxLength(15)
        counter.apply {
            setDSLTitle("Select Office")
        }
        // selectedCounter is non-empty only if an office was picked earlier on this fragment
        // instance, for example when the view is rebuilt on return from the detail screen, so the
        // cached list is shown again; otherwise the offices are requested.
        if(selectedCounter.isNotEmpty()){
            counter.setDSLValue(counterData)
        }else{
            getWaterOffices()
        }

        // The id handed to the listener is stored and later sent as the office code for either
        // enquiry.
        counter.setListener { _, id, _ ->
            selectedCounter = id
        }
        btnProceed.setOnClickListener {
            if (counter.isValid() && customerId.isValid()) {
                // "76" is the Upabhokta Samiti product, "34" is NWSC
                when (selectedService?.product_id) {
                    "76" -> {
                        getUSBBillEnquiry(customerId.value, selectedCounter)
                    }
                    "34" -> {
                        getNWSCBillEnquiry(customerId.value, selectedCounter)
                    }
                    else -> {
                        // Products other than the two handled make no request; this only hides any
                        // progress indicator.
                        dismissProgress()
                    }
                }
            }
        }
        setTitle(selectedService?.product_label)
    }

    /**
     * Progress is shown first, and each branch's callbacks hide it again; an unknown product hides
     * it at once.
     */
    private fun getWaterOffices() {
        showProgress()
        when (selectedService?.product_id) {
            "76" -> {
                getUBSOfficeList()
            }
            "34" -> {
                getNWSCOfficeList()
            }
            else -> {
                dismissProgress()
            }
        }
    }

    private fun getUBSOfficeList(){
        govViewModel.getUpabhoktaSamitiOfficeList(
            selectedService!!.product_id!!,
            object : ApiResponse<WaterOffice>(requireContext()),
                OnNpsApiResult<WaterOffice> {
                // A failed office fetch hides progress and shows the error text, and the list stays
                // as it was.
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

                override fun onSuccess(data: WaterOffice) {
                    dismissProgress()
                    if (data.isSuccessful) {
                        // Clearing first keeps a repeated fetch from appending duplicates, so
                        // three offices loaded twice stay three entries.
                        counterData.clear()
                        // Each office's text becomes the shown name, and its value becomes the id
                        // returned through the picker listener.
                        data.data!!.forEach { item ->
                            counterData.add(
                                NameValue(
                                    item.text,
                                    item.value
                                )
                            )
                        }
                        counter.setDSLValue(counterData)
                    } else {
                        showAlert(data.message)
                    }
                }

            })
    }
    /**
     * Same flow as getUBSOfficeList, with only the view model call differing, so any change to how
     * offices are mapped has to be made in both.
     */
    private fun getNWSCOfficeList(){
        govViewModel.getNWSCOfficeList(
            selectedService!!.product_id!!,
            object : ApiResponse<WaterOffice>(requireContext()),
                OnNpsApiResult<WaterOffice> {
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

                override fun onSuccess(data: WaterOffice) {
                    dismissProgress()
                    if (data.isSuccessful) {
                        counterData.clear()
                        data.data!!.forEach { item ->
                            counterData.add(
                                NameValue(
                                    item.text,
                                    item.value
                                )
                            )
                        }
                        counter.setDSLValue(counterData)
                    } else {
                        showAlert(data.message)
                    }
                }

            })
    }

    /**
     * Progress is shown here and hidden in either callback before any alert or navigation.
     */
    private fun getUSBBillEnquiry(customerId:String,
                                  officeCode: String){
        showProgress()
        govViewModel.doUbhoktaSamitiBillEnquiry(
            selectedService!!.product_id,customerId,officeCode,
            object : ApiResponse<UpabhoktaSamitiBillEnquiry>(requireContext()),
                OnNpsApiResult<UpabhoktaSamitiBillEnquiry> {
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    // As with the office fetch, a failed enquiry shows the error text to the user.
                    showAlert(throwable.localizedMessage)
                }

                override fun onSuccess(data: UpabhoktaSamitiBillEnquiry) {
                    dismissProgress()
                    if (data.isSuccessful) {
                        // The detail screen receives the bill record, the product and the total
                        // due as a string, under WaterDetailFragment's keys.
                        val args = Bundle().apply {
                            putParcelable(WaterDetailFragment.ARG_WATER_BILL_DATA, data.data)
                            putParcelable(WaterDetailFragment.ARG_PRODUCT_DATA, selectedService)
                            putString(WaterDetailFragment.ARG_DUE_AMOUNT,data.data!!.TotalDueAmount)
                        }
                        navigateToDetailPage(args)
                    } else {
                        showAlert(data.message)
                    }
                }


            })
    }

    private fun getNWSCBillEnquiry(customerId:String,
                                   officeCode: String){
        showProgress()
        // Mirrors getUSBBillEnquiry with the NWSC call and model; the bundle keys are the same, so
        // WaterDetailFragment reads both results alike.
        govViewModel.doNWSCBillEnquiry(selectedService!!.product_id,
            customerId,officeCode,
            object : ApiResponse<NWSCBillEnquiry>(requireContext()),
                OnNpsApiResult<NWSCBillEnquiry> {
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

                override fun onSuccess(data: NWSCBillEnquiry) {
                    dismissProgress()
                    if (data.isSuccessful) {
                        val args = Bundle().apply {
                            putParcelable(WaterDetailFragment.ARG_WATER_BILL_DATA, data.data)
                            putParcelable(WaterDetailFragment.ARG_PRODUCT_DATA, selectedService)
                            putString(WaterDetailFragment.ARG_DUE_AMOUNT,data.data!!.TotalDueAmount)
                        }

                        navigateToDetailPage(args)
                    } else {
                        showAlert(data.message)
                    }
                }

            })

    }

    private fun navigateToDetailPage(args:Bundle?){
        // The nav controller is found from the button's view, so this must run while the view is
        // attached; the action id leads to the detail destination.
        Navigation.findNavController(btnProceed).navigate(R.id.waterFormFragment_to_waterDetailFragment,args)
    }

}
