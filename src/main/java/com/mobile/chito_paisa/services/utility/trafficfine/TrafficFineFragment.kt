/*
 * Runs a traffic fine chit enquiry: the user picks a fiscal year, province and district and types
 * a chit number, and the fine for that chit is then fetched and shown on a detail screen. When the
 * view is created, the fiscal year and province lists are fetched through the view models, unless
 * a value was already picked, in which case the lists held in fields are shown again. Picking a
 * province clears the district picker and loads that province's districts. Picker listeners store
 * the chosen values in string fields, and the proceed button uses them once all four inputs pass
 * their required rule.
 */
package com.mobile.chito_paisa.services.utility.trafficfine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.Navigation

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.govReveneuBill.DistrictProvinceViewModel
import moc.spn.sbil.lellaw.govReveneuBill.model.DistrictAndProvince
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.traffic.TrafficFineViewModel
import moc.spn.sbil.lellaw.traffic.model.FiscalYear
import moc.spn.sbil.lellaw.traffic.model.TrafficFine
import moc.spn.sbil.lellaw.utils.ModelProvider

private const val ARG_PARAM1 = "param1"

class TrafficFineFragment : BaseFragment() {

    private lateinit var trafficFineViewModel: TrafficFineViewModel
    private lateinit var districtProvinceViewModel: DistrictProvinceViewModel

    private lateinit var btnProceed: Button
    private lateinit var chitNo: EditTextFormView
    /**
     * Pickers filled from the lists below; the value each one reports is copied into the matching
     * string field by its listener.
     */
    internal lateinit var fiscalYear: DSLFormView
    internal lateinit var province: DSLFormView
    internal lateinit var district: DSLFormView

    /**
     * Filled by the fetch methods and kept on the fragment, not the view, so a recreated view can
     * show them again without a new request.
     */
    internal var fiscalList = ArrayList<NameValue>()
    internal var provinceList = ArrayList<NameValue>()
    internal var districtList = ArrayList<NameValue>()

    /**
     * A non-empty value means the user already picked from a loaded list; onViewCreated uses this
     * to skip fetching again.
     */
    var fiscalYearValue = ""
    var provinceValue = ""
    var districtValue = ""
    /**
     * Set in onAttach only when the host is a UtilityActivity; the fetch error dialogs use it to
     * leave the screen.
     */
    private lateinit var mActivity: UtilityActivity


    var name: String = "Traffic Fine Payment"
    /**
     * Read from the arguments; enquiryTrafficChit dereferences it with !!, so the enquiry needs it
     * to be passed in.
     */
    private var selectedService: Services.Data? = null


    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            TrafficFineFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments exist but have no "name" key, the title becomes an empty string rather
            // than the default above.
            name = it.getString("name") ?: ""
            selectedService = it.getParcelable("INTENT_PRODUCT_OBJECT")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            mActivity = context
        }
        if (activity is UtilityActivity) {
            mActivity = activity as UtilityActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_traffic_fine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View models are fetched here, before any of the fetch methods below can use them.
        trafficFineViewModel = ModelProvider.get(this, TrafficFineViewModel::class.java)
        districtProvinceViewModel =
            ModelProvider.get(this, DistrictProvinceViewModel::class.java)

        btnProceed = view.findViewById(R.id.btn)
        fiscalYear = view.findViewById(R.id.fiscalYear)
        province = view.findViewById(R.id.province)
        district = view.findViewById(R.id.district)
        chitNo = view.findViewById(R.id.chitNo)

        // The number type takes digits, '/' and '-' on a phone keypad. Input is capped at 25
        // characters.
        chitNo.setInputType(EditTextFormView.INPUT_TYPE_NUMBER)

        // With the required rule, isValid fails on an empty value, so proceed cannot fire with any
        // field blank.
        fiscalYear.rules = arrayListOf(Validate.requiredRule)
        province.rules = arrayListOf(Validate.requiredRule)
        district.rules = arrayListOf(Validate.requiredRule)
        chitNo.rules = arrayListOf(Validate.requiredRule)
        chitNo.setMaxLength(25)


        fiscalYear.setDSLTitle("Select Fiscal Year")
        // Each picker gets its own request code so their selections stay separate.
        fiscalYear.setReqCode(100)
        province.setDSLTitle("Select Province")
        province.setReqCode(101)
        district.setDSLTitle("Select District")
        district.setReqCode(102)

        // Reuse branch: for example, if "2079/80" was picked before the view was recreated, the
        // cached fiscalList is shown and no request is sent.
        if (fiscalYearValue.isNotEmpty()) {
            fiscalYear.setDSLValue(fiscalList)
        } else {
            getFiscalYear()
        }

        fiscalYear.setListener { isValid, value, displayName ->
            fiscalYearValue = value!!
        }
        if (provinceValue.isNotEmpty()) {
            province.setDSLValue(provinceList)
        } else {
            getProvince()
        }

        // A new province makes any shown district stale, so the district picker is cleared before
        // the new district list is requested.
        province.setListener { isValid, value, displayName ->
            provinceValue = value!!
            district.clearValue()
            getDistrict(value)

        }

        // Districts are never fetched here; they load only after a province is picked, so a cached
        // list is shown only if one was picked before.
        if (districtValue.isNotEmpty()) {
            district.setDSLValue(districtList)
        }
        district.setListener { isValid, value, displayName ->
            districtValue = value!!
        }

        btnProceed.setOnClickListener {
            // The && chain short-circuits, so fields after the first invalid one are not checked
            // on that tap.
            if (fiscalYear.isValid() && province.isValid() && district.isValid() && chitNo.isValid())
                enquiryTrafficChit()
        }
        setTitle(name)
    }

    /**
     * Sends the product id, chit number and chosen fiscal year, showing progress until a callback
     * dismisses it.
     */
    private fun enquiryTrafficChit() {
        showProgress()
        trafficFineViewModel.enquireTrafficFine(
            selectedService!!.product_id,
            chitNo.value,
            fiscalYearValue,
            object : ApiResponse<TrafficFine>(requireContext()) {
                override fun onSuccess(data: TrafficFine) {
                    dismissProgress()
                    // A reply that is not successful keeps the user on the form and shows the
                    // server's message.
                    if (data.isSuccessful()) {
                        navigateToDetailPage(data.data!!)
                    } else {
                        showAlert(data.message)
                    }

                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }
            })
    }

    /**
     * Hands the enquiry result, the selected service and the fiscal year to the detail screen as
     * bundle arguments; the nav controller is found from the button's view.
     */
    internal fun navigateToDetailPage(data: TrafficFine.Data) {
        val args = Bundle()
        args.putParcelable(TrafficFineDetailFragment.ARG_TRAFFIC_FINE_DATA, data)
        args.putParcelable(TrafficFineDetailFragment.ARG_PRODUCT_DATA, selectedService)
        args.putString(TrafficFineDetailFragment.FISCAL_YEAR_VALUE, fiscalYearValue)
        Navigation.findNavController(btnProceed)
            .navigate(R.id.action_trafficFineFragment_to_trafficFineDetailFragment, args)
    }

    private fun getFiscalYear() {
        showProgress()
        // Cleared first so that fetching again does not append duplicates to entries already
        // loaded.
        fiscalList.clear()
        trafficFineViewModel.getFiscalYear(object : ApiResponse<FiscalYear>(requireContext()) {
            override fun onSuccess(data: FiscalYear) {
                dismissProgress()
                if (data.isSuccessful()) {
                    data.data!!.forEach {
                        // Only fiscal year entries carry extra1 as a third NameValue field.
                        fiscalList.add(NameValue(it.text, it.value, it.extra1))
                    }
                    fiscalYear.setDSLValue(fiscalList)
                } else
                    showAlert(
                        data.message,
                        false
                    ) { _, _ -> mActivity.onBackPressed() }
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(
                    throwable.localizedMessage ?: throwable.toString(),
                    false
                ) { _, _ -> mActivity.onBackPressed() }
            }
        })
    }

    private fun getProvince() {
        showProgress()
        // Cleared before refilling, for the same reason as fiscalList.
        provinceList.clear()
        districtProvinceViewModel.getProvinceForGov(object :
            ApiResponse<DistrictAndProvince>(requireContext()) {
            override fun onSuccess(data: DistrictAndProvince) {
                dismissProgress()
                if (data.isSuccessful()) {
                    data.data!!.forEach {
                        provinceList.add(NameValue(it.text, it.value))
                    }
                    province.setDSLValue(provinceList)
                } else
                    showAlert(
                        data.message,
                        false
                    ) { _, _ -> mActivity.onBackPressed() }
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(
                    throwable.localizedMessage ?: throwable.toString(),
                    false
                ) { _, _ -> mActivity.onBackPressed() }
            }
        })
    }

    private fun getDistrict(provinceId: String) {
        showProgress()
        // Emptied on each province change so districts from the previous province are not mixed
        // in.
        districtList.clear()
        districtProvinceViewModel.getDistrictForGov(provinceId,
            object : ApiResponse<DistrictAndProvince>(requireContext()) {
                override fun onSuccess(data: DistrictAndProvince) {
                    dismissProgress()
                    if (data.isSuccessful()) {
                        data.data!!.forEach {
                            districtList.add(NameValue(it.text, it.value))
                        }
                        district.setDSLValue(districtList)
                    } else
                        showAlert(data.message)
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage ?: throwable.toString())
                }
            })
    }
}
