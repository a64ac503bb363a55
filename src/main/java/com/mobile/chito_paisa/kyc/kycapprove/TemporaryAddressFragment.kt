/*
 * Shows the temporary address from the user's KYC record as a titled list of five label/value
 * rows. After the view is created, it gets a KYCViewModel and requests the KYC detail. It passes a
 * TemporaryAddressKycCallback bound to this fragment and the host activity. That callback stores a
 * successful result and calls onDataReceived, which turns the temporary_* fields into rows and
 * attaches the adapter.
 */
package com.mobile.chito_paisa.kyc.kycapprove

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.adapters.CommonCompleteModuleAdapter
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.module.CompleteModel
import moc.spn.sbil.lellaw.kyc.KYCViewModel
import moc.spn.sbil.lellaw.kyc.model.KycDetail
import moc.spn.sbil.lellaw.utils.ModelProvider

class TemporaryAddressFragment : BaseFragment() {

    /**
     * Assigned in onAttach only if the host is a KycApprovedActivity. The callback constructor and
     * the layout manager both read it, so a different host leaves it uninitialised and reading it
     * throws.
     */
    private lateinit var mActivity: KycApprovedActivity
    private lateinit var kycViewModel: KYCViewModel
    private lateinit var title: AppCompatTextView
    private lateinit var recyclerView: RecyclerView
    /**
     * Filled by the callback on a successful response; it stays null before that.
     */
    var data: KycDetail.Data? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is KycApprovedActivity)
            mActivity = context
        activity.let {
            if (it is KycApprovedActivity) mActivity = it
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the same layout as the permanent address screen, which supplies the title and
        // recyclerView ids looked up below.
        return inflater.inflate(R.layout.fragment_permanent_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything must be assigned before getKycDetail runs, since the callback can reach
        // onDataReceived, which uses recyclerView.
        kycViewModel = ModelProvider[this, KYCViewModel::class.java]
        title = view.findViewById(R.id.title)
        recyclerView = view.findViewById(R.id.recyclerView)
        title.text = "Temporary Address"
        getKycDetail()
    }

    private fun getKycDetail() {
        kycViewModel.getKycDetail(TemporaryAddressKycCallback(this, mActivity))
    }

    /**
     * Produces rows in the order Address, District, State, Municipality, Ward. Null arguments
     * become null row values, so there are always five rows.
     */
    private fun getCompleteModel(
        street: String?,
        district: String?,
        state: String?,
        local: String?,
        ward: String?
    ): ArrayList<CompleteModel> {
        val arrayList = ArrayList<CompleteModel>()
        arrayList.add(CompleteModel("Address", street))
        arrayList.add(CompleteModel("District", district))
        arrayList.add(CompleteModel("State", state))
        arrayList.add(CompleteModel("Municipality", local))
        arrayList.add(CompleteModel("Ward", ward))
        return arrayList
    }

    fun onDataReceived(kycData: KycDetail.Data?) {
        // Null data leaves the list with no layout manager or adapter, so only the title is
        // visible.
        kycData ?: return
        recyclerView.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        // The province name goes into the State row and the local body name into the Municipality
        // row.
        recyclerView.adapter = CommonCompleteModuleAdapter(
            getCompleteModel(
                kycData.temporary_address,
                kycData.temporary_district_name,
                kycData.temporary_province_name,
                kycData.temporary_local_body_name,
                kycData.temporary_ward_no
            )
        )
    }
}
