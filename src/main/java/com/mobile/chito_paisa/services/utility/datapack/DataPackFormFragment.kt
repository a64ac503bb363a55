/*
 * Shows the form for buying a chosen data pack. It receives the service and the package from the
 * package list screen as arguments, fills the package name and amount fields from that package,
 * and asks for a mobile number. The number field's validation rules depend on the service's
 * product id. When all three fields pass validation, the button forwards the number, package and
 * service to the detail screen under the same argument keys it was given. Arguments are read in
 * onCreate, before onViewCreated uses them.
 */
package com.mobile.chito_paisa.services.utility.datapack

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.Navigation

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.NcellPackage
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

class DataPackFormFragment : BaseFragment() {
    lateinit var servicesViewModel: ServicesViewModel
    lateinit var mActivity: UtilityActivity
    lateinit var phoneNumber: EditTextFormView
    lateinit var packageInfo: EditTextFormView
    lateinit var packageAmount: AmountTextFormView
    private var selectedService: Services.Data? = null
    lateinit var selectedPackage: NcellPackage.ServicesCatalog
    lateinit var btnProceed: Button

    /**
     * The host is taken as UtilityActivity when the attach context is one, and again from
     * requireActivity(). If neither is a UtilityActivity, mActivity stays uninitialized and any
     * read of it throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is UtilityActivity){
            mActivity = context
        }
        if(requireActivity() is UtilityActivity){
            mActivity = requireActivity() as UtilityActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            selectedService = it.getParcelable(DataPackDetailFragment.ARG_PRODUCT_DATA)
            // The selected package is required, so a missing value throws here. With no arguments
            // bundle at all, selectedPackage stays uninitialized and its first use in
            // onViewCreated throws.
            selectedPackage = it.getParcelable(DataPackDetailFragment.ARG_SELECTED_DATA_PACK)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_data_pack_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        servicesViewModel = ModelProvider.get(this, ServicesViewModel::class.java)
        packageInfo = view.findViewById(R.id.packageInfo)
        phoneNumber = view.findViewById(R.id.phoneNumber)
        packageAmount = view.findViewById(R.id.packageAmount)
        btnProceed = view.findViewById(R.id.btnProceed)
        phoneNumber.setInputType(EditTextFormView.INPUT_TYPE_PHONE)
        phoneNumber.setMaxLength(10)
        packageInfo.rules = listOf(Validate.requiredRule)
        // Product "124" takes NTC numbers, every other product Ncell numbers
        if(selectedService?.product_id!! == "124"){
            // Both branches make the number required. The !! on product_id means a null service or
            // a null product id throws before any rule is set.
            phoneNumber!!.rules =
                listOf(Validate.requiredRule,Validate.ntcNumberRule)
        }else{
            phoneNumber!!.rules =
                listOf(Validate.requiredRule,Validate.ncellNumberRule)
        }

        packageAmount.rules = listOf(Validate.requiredRule)
        // The package text fills the info field and extra1 fills the amount field. The proceed
        // check below still validates these prefilled values.
        packageInfo.setValue(selectedPackage.text)
        packageAmount.setValue(selectedPackage.extra1)
        btnProceed.setOnClickListener {
            // The && chain stops at the first failing field, so later fields are not checked on
            // that click. Navigation happens only when all three fields pass.
            if(packageInfo.isValid() && phoneNumber.isValid() && packageAmount.isValid()){
                navigateToDetailsFragment(selectedPackage)
            }
        }
        setTitle(selectedService?.product_label)
    }

    private fun navigateToDetailsFragment(data: NcellPackage.ServicesCatalog) {
        val arguments = Bundle().apply {
            // The number is the field's current value, stored under the key that
            // DataPackDetailFragment reads alongside the package and the service.
            putString(DataPackDetailFragment.ARG_MOBILE_NUMBER, phoneNumber.value)
            putParcelable(DataPackDetailFragment.ARG_SELECTED_DATA_PACK, data)
            putParcelable(DataPackDetailFragment.ARG_PRODUCT_DATA, selectedService)
        }
        // The controller is looked up from btnProceed's view hierarchy, which is attached while
        // its click listener runs.
        Navigation.findNavController(btnProceed)
            .navigate(R.id.dataPackFormFragment_to_dataPackDetailFrament,arguments)
    }


}
