/*
 * Collects an EPB number and a voucher amount, validates both and sends an enquiry through
 * IRDViewModel. The fragment is passed to GovernmentRevenueEnquiryCallback, which reads its
 * selectedService and btnProceed and calls back into it to dismiss progress, show alerts or
 * navigate on. Arguments are read in onCreate and views in onViewCreated, so a click can only
 * reach getDetails after both have run.
 */
package com.mobile.chito_paisa.services.utility.governmentrevenue

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.govReveneuBill.IRDViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

class GovernmentRevenueFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            GovernmentRevenueFragment().apply {
                arguments = Bundle().apply {
                    putString("", param1)
                }
            }
    }

    /**
     * Comes from the "INTENT_PRODUCT_OBJECT" argument; getDetails dereferences it with !!, so it
     * must be present before the user proceeds.
     */
    var selectedService: Services.Data? = null
    lateinit var mActivity: UtilityActivity
    var name = "Government Revenue Payment"
    private lateinit var epbNumberView: EditTextFormView
    private lateinit var voucherAmountView: AmountTextFormView
    /**
     * Left public because GovernmentRevenueEnquiryCallback uses it to find the NavController.
     */
    lateinit var btnProceed: Button
    private lateinit var instructionView: TextView
    lateinit var irdViewModel: IRDViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments exist but have no "name" entry, orEmpty replaces the default title with
            // an empty string.
            name = it.getString("name").orEmpty()
            selectedService = it.getParcelable("INTENT_PRODUCT_OBJECT")

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            mActivity = context as UtilityActivity
        }
        // When both the context and the activity are a UtilityActivity, this second assignment is
        // the one that sticks.
        if (requireActivity() is UtilityActivity) {
            mActivity = requireActivity() as UtilityActivity
        }


    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_government_revenue, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here rather than lazily so that it exists before the click listener below can
        // call getDetails.
        irdViewModel=ModelProvider.get(this,IRDViewModel::class.java)
        epbNumberView = view.findViewById(R.id.ebp_number)
        voucherAmountView = view.findViewById(R.id.voucher_amount_view)
        btnProceed = view.findViewById(R.id.submit_button)
        instructionView = view.findViewById(R.id.instruction)


        // The EPB number is limited to 25 characters, and both fields must be filled in.
        epbNumberView.setMaxLength(25)
        epbNumberView.rules = listOf(Validate.requiredRule)
        voucherAmountView.rules = listOf(Validate.requiredRule)


        setTitle(name)
        btnProceed.setOnClickListener {
            // The amount is checked only after the EPB number passes, so the enquiry starts only
            // when both fields are valid.
            if (epbNumberView.isValid()){
                if (voucherAmountView.isValid()){
                    getDetails()
                }

            }

        }
    }

    private fun getDetails() {
        // Progress shown here is dismissed by GovernmentRevenueEnquiryCallback on both success and
        // error.
        showProgress()
        irdViewModel.enquireIRDDetails(product_id = selectedService!!.product_id, voucher_id = epbNumberView.value,
            amount = voucherAmountView.getValue(), onNpsApiResult = GovernmentRevenueEnquiryCallback(this,requireContext()))
    }
    private fun setUpInstruction(instruction: String?) {
        // A null or empty instruction leaves the view's existing text unchanged; otherwise the
        // HTML markup is rendered.
        if (!TextUtils.isEmpty(instruction)) {
            instructionView.text = Html.fromHtml(instruction)

        }
    }

}
