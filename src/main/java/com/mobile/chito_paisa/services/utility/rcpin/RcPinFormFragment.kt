/*
 * Shows one amount dropdown for a recharge PIN product and passes the chosen amount on to the
 * detail screen. Arguments read in onCreate supply the title and the product. onViewCreated either
 * refills the dropdown from the cached list or asks ServicesViewModel for the catalog through
 * setAmountDropDown, which fills it via setRcPinAmount. The dropdown listener stores the picked
 * name and value in fields that outlive the view. The proceed button runs validation and then
 * onProceedClick before navigateToDetailsFragment sends the value and product onward, while a
 * failed or empty catalog ends in an alert that backs out of the screen.
 */
package com.mobile.chito_paisa.services.utility.rcpin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.utils.validator.Validate
import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.RechargePin
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

class RcPinFormFragment : BaseFragment() {

    lateinit var amountDropdown: DSLFormView
    lateinit var btnProceed: Button
    lateinit var mActivity: UtilityActivity
    /**
     * Null until onCreate reads it; setAmountDropDown dereferences it with !!, so the fragment has
     * to be opened with the INTENT_PRODUCT_OBJECT argument.
     */
    private var selectedService: Services.Data? = null
    lateinit var servicesViewModel: ServicesViewModel

    var name = "Rc Pin"

    /**
     * Lives on the fragment rather than the view, so a rebuilt view can be refilled without
     * another request; setRcPinAmount clears it before refilling, so repeated loads do not
     * duplicate entries.
     */
    var dropDownValue = ArrayList<NameValue>()
    /**
     * Display name of the chosen entry, set only by the dropdown listener; an empty string means
     * nothing is chosen yet and makes onViewCreated fetch the catalog.
     */
    var selectedAmount: String = ""
    /**
     * Value half of the chosen entry, the one sent to the detail screen.
     */
    var selectedAmountValue = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist but carry no name, the title becomes empty instead of keeping
            // the default.
            name = it.getString("name") ?: ""
            selectedService =
                it.getParcelable<Services.Data>("INTENT_PRODUCT_OBJECT") as Services.Data?
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            mActivity = context
        }
        if (requireActivity() is UtilityActivity)
            mActivity = requireActivity() as UtilityActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_rc_pin_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        servicesViewModel = ModelProvider.get(this, ServicesViewModel::class.java)

        amountDropdown = view.findViewById(R.id.amountDropdown)
        btnProceed = view.findViewById(R.id.btnProceed)

        setTitle(name)

        // Amount dropdown validation
        amountDropdown.rules = listOf(Validate.requiredRule)
        amountDropdown.setListener { name, value, position ->
            selectedAmount = name
            selectedAmountValue = value
        }

        // A non-empty selection means this fragment instance already loaded the list before its
        // view was rebuilt, for example after coming back from the detail screen, so the cached
        // entries are reused instead of requesting them again.
        if (selectedAmount.isNotEmpty()) {
            amountDropdown.setDSLValue(dropDownValue)
        } else {
            setAmountDropDown()
        }

        btnProceed.setOnClickListener {
            // The required rule is checked first; onProceedClick then checks the stored selection
            // on its own.
            if (!amountDropdown.isValid) return@setOnClickListener
            onProceedClick()
        }
    }

    private fun setAmountDropDown() {
        showProgress()
        servicesViewModel.getRechargePinDetail(selectedService!!, object :
            ApiResponse<RechargePin>(requireContext()) {
            override fun onSuccess(data: RechargePin) {

                if (data.isSuccessful) {
                    dismissProgress()
                    // A successful response with a null or empty list is handled like a failure:
                    // the user gets an alert and is sent back.
                    if ((data.data?.size ?: 0) > 0) {
                        setRcPinAmount(data.data)
                    } else {
                        val message = "Service not available"
                        showAlert(message, false) { dialog, which ->
                            mActivity.onBackPressed()
                        }
                    }
                } else {
                    dismissProgress()
                    val message = data.message
                    showAlert(message, false) { dialog, which ->
                        mActivity.onBackPressed()
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                val message = throwable.message
                showAlert(message, false) { dialog, which ->
                    mActivity.onBackPressed()
                }

            }

        })
    }

    fun setRcPinAmount(data: List<RechargePin.RechargeCatalog>?) {
        dropDownValue.clear()
        data!!.forEach {
            dropDownValue.add(
                NameValue(it.text, it.value)
            )
        }
        amountDropdown.setDSLValue(dropDownValue)
    }

    private fun onProceedClick() {
        when {

            selectedAmount.length == 0 -> {
                amountDropdown.setError("Please select amount")
            }

            else -> {
                navigateToDetailsFragment()
            }
        }
    }

    private fun navigateToDetailsFragment() {
        // The value of the selected entry is sent, not its display name.
        val bundle = bundleOf(
            RcPinDetailFragment.ARG_AMOUNT to selectedAmountValue,
            RcPinDetailFragment.ARG_PRODUCT_DATA to selectedService
        )

        amountDropdown.findNavController()
            .navigate(R.id.rcPinFormFragment_to_rcPinDetailFragment, bundle)
    }
}
