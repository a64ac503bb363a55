/*
 * Shows a user's approved KYC record in read-only form. onViewCreated binds the views, starts
 * shimmer placeholders and asks KYCViewModel for the KYC detail. A successful reply goes to
 * onDataReceived, which fills two RecyclerViews with label/value rows, loads the ID images with
 * Glide, attaches a two-page ViewPager2 of address fragments and then swaps the shimmer for the
 * main layout. A failed request shows an alert, and dismissing it navigates back. mActivity must
 * be set in onAttach before onViewCreated runs, because the back button, Glide and the request all
 * use it.
 */
package com.mobile.chito_paisa.kyc.kycapprove

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.adapters.CommonCompleteModuleAdapter
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.DateUtils
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import moc.spn.sbil.lellaw.kyc.KYCViewModel
import moc.spn.sbil.lellaw.kyc.model.KycDetail
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

/**
 * Screen fragment hosted by KycApprovedActivity; its views are looked up in onViewCreated and
 * filled only after the KYC request returns.
 */
class KycApprovedFragment : BaseFragment() {
    /**
     * Assigned only when the host is a KycApprovedActivity; under any other host this stays
     * uninitialised and the first access throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: KycApprovedActivity
    private lateinit var rec_doc: RecyclerView
    private lateinit var rec_form: RecyclerView
    private lateinit var view_pager: ViewPager2
    private lateinit var dots_indicator: DotsIndicator
    private lateinit var fullNameET: AppCompatTextView
    private lateinit var front: AppCompatImageView
    private lateinit var behind: AppCompatImageView
    private lateinit var linearBehind: LinearLayout
    private lateinit var kycApproveShimmerLayout: ShimmerFrameLayout
    private lateinit var kycApproveMainLayout: ConstraintLayout
    private lateinit var profileIcon: AppCompatImageView
    private lateinit var backBtn: AppCompatImageView
    /**
     * Holds the payload of the last successful response; it is stored before onDataReceived runs,
     * so it is still null while the request is pending or after it fails.
     */
    var data: KycDetail.Data? = null
    var currentPhotoPath: String? = null
    private lateinit var kycViewModel: KYCViewModel
    private val CAMERA_REQUEST = 1
    private val GALLERY_REQUEST = 2
    var profileImage: String = ""
    private lateinit var shimmer_profile_image: ShimmerFrameLayout
    private lateinit var shimmer_front: ShimmerFrameLayout
    private lateinit var shimmer_behind: ShimmerFrameLayout

    var userSession: UserSession? = null

    fun KycApprovedFragment() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both checks assign the same host; the activity check covers the case where the attach
        // context is not the activity itself.
        if (context is KycApprovedActivity) mActivity = context
        activity?.let {
            if (it is KycApprovedActivity) mActivity = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.frag_kyc_approve, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kycViewModel = ModelProvider.get(this, KYCViewModel::class.java)
        backBtn = view.findViewById(R.id.back_button)
        profileIcon = view.findViewById(R.id.profileIcon)
        shimmer_profile_image = view.findViewById(R.id.shimmer_profile_image)
        shimmer_behind = view.findViewById(R.id.shimmer_behind)
        shimmer_front = view.findViewById(R.id.shimmer_front)
        kycApproveShimmerLayout = view.findViewById(R.id.kyc_approve_shimmer_layout)
        kycApproveMainLayout = view.findViewById(R.id.kyc_approve_main_layout)
        fullNameET = view.findViewById(R.id.fullNameET)
        rec_doc = view.findViewById(R.id.rec_doc)
        rec_form = view.findViewById(R.id.rec_form)
        view_pager = view.findViewById(R.id.view_pager)
        dots_indicator = view.findViewById(R.id.dots_indicator)
        front = view.findViewById(R.id.front)
        behind = view.findViewById(R.id.behind)
        linearBehind = view.findViewById(R.id.linear_behind)
        // Back press is delegated to the host activity rather than handled by this fragment.
        backBtn.setOnClickListener { mActivity.onBackPressed() }
        // Each placeholder is stopped separately. The profile placeholder stops in getKycDetail,
        // the front one in defaultImageView, the back one only for ID types with a back image, and
        // the main one at the end of onDataReceived.
        shimmer_profile_image.startShimmer()
        shimmer_front.startShimmer()
        shimmer_behind.startShimmer()
        kycApproveShimmerLayout.startShimmer()
        // Must run after every findViewById above, because getKycDetail and its success callback
        // write to these views.
        getKycDetail()

    }

    /**
     * Eight rows without a spouse entry. Rows are built in display order, not parameter order, so
     * Marital Status follows Grand Father's Name. A null dob throws NullPointerException at the !!
     * below.
     */
    private fun getCompleteModelForm(
        gender: String?,
        fatherName: String?,
        motherName: String?,
        maritalStatus: String?,
        grandfather: String?,
        dob: String?,
        occupation: String?,
        nationality: String?
    ): ArrayList<CompleteModel> {
        val list = ArrayList<CompleteModel>()
        list.add(CompleteModel("Gender", gender))
        list.add(CompleteModel("Father's Name", fatherName))
        list.add(CompleteModel("Mother's Name", motherName))
        list.add(CompleteModel("Grand Father's Name", grandfather))
        list.add(CompleteModel("Marital Status", maritalStatus))
        list.add(CompleteModel("Date of Birth", DateUtils.convertLongToDateFormat(dob!!,false)))
        list.add(CompleteModel("Occupation", occupation))
        list.add(CompleteModel("Nationality", nationality))
        return list
    }

    /**
     * Nine-row variant used for married users. Spouse Name is placed right after Marital Status.
     * onDataReceived picks this overload by passing spouseName as a named argument.
     */
    private fun getCompleteModelForm(
        gender: String?,
        fatherName: String?,
        motherName: String?,
        grandfather: String?,
        dob: String?,
        occupation: String?,
        maritalStatus: String?,
        spouseName: String?,
        nationality: String?
    ): ArrayList<CompleteModel> {
        val list = ArrayList<CompleteModel>()
        list.add(CompleteModel("Gender", gender))
        list.add(CompleteModel("Father's Name", fatherName))
        list.add(CompleteModel("Mother's Name", motherName))
        list.add(CompleteModel("Grand Father's Name", grandfather))
        list.add(CompleteModel("Marital Status", maritalStatus))
        list.add(CompleteModel("Spouse Name", spouseName))
        list.add(CompleteModel("Date of Birth", DateUtils.convertLongToDateFormat(dob!!,false)))
        list.add(CompleteModel("Occupation", occupation))
        list.add(CompleteModel("Nationality", nationality))
        return list
    }

    /**
     * Rows for the identity document; a null issueDate throws NullPointerException before the list
     * is returned.
     */
    private fun getCompleteModelDoc(
        idType: String?,
        idNumber: String?,
        issueFrom: String?,
        issueDate: String?
    ): ArrayList<CompleteModel> {
        val list = ArrayList<CompleteModel>()
        list.add(CompleteModel("Identification Type", idType))
        list.add(CompleteModel("Identification No.", idNumber))
        list.add(CompleteModel("Issued Place", issueFrom))
        list.add(CompleteModel("Issued Date", DateUtils.convertLongToDateFormat(issueDate!!,false)))

        return list
    }

    /**
     * The profile picture comes from the stored session, not from the KYC response, so it is shown
     * at once while the request is still in flight.
     */
    private fun getKycDetail() {
        userSession = UserSession(mActivity)
        shimmer_profile_image.stopShimmer()
        shimmer_profile_image.visibility = View.GONE
        profileIcon.visibility = View.VISIBLE
        Glide.with(mActivity).load(userSession?.getUserImageUrl())
            .fitCenter().into(profileIcon)

        kycViewModel.getKycDetail(object : ApiResponse<KycDetail>(mActivity) {
            override fun onSuccess(data: KycDetail) {
                // When isSuccessful is false nothing is updated: every placeholder except the
                // profile one keeps running and the main layout stays hidden.
                if (data.isSuccessful) {
                    this@KycApprovedFragment.data = data.data
                    onDataReceived(data.data)
                }
            }

            override fun onError(throwable: Throwable) {
                val msg = throwable.localizedMessage
                // The alert's button closes this screen through the fragment's own onBackPressed,
                // so a failed load never leaves an empty form on screen.
                this@KycApprovedFragment.showAlert(msg, false) { dialog, which ->
                    this@KycApprovedFragment.onBackPressed()
                }
            }
        })
    }

    fun onDataReceived(kycData: KycDetail.Data?) {
        // A null payload leaves the loading state unchanged, exactly like an unsuccessful
        // response.
        kycData ?: return
        fullNameET.text = kycData.full_name
        // The comparison is exact and case-sensitive. For example, "Married" yields the nine-row
        // list with a spouse, while "married" or "Single" falls to the eight-row list.
        if (kycData.marital_status == "Married") {
            rec_form.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
            rec_form.adapter = CommonCompleteModuleAdapter(
                getCompleteModelForm(
                    gender = kycData.gender,
                    fatherName = kycData.fathers_name,
                    motherName = kycData.mothers_name,
                    grandfather = kycData.grand_fathers_name,
                    maritalStatus = kycData.marital_status,
                    dob = kycData.dob_english,
                    occupation = kycData.occupation,
                    nationality = kycData.nationality,
                    spouseName = kycData.spouse_name
                )
            )
        } else {
            rec_form.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
            rec_form.adapter = CommonCompleteModuleAdapter(
                getCompleteModelForm(
                    gender = kycData.gender,
                    fatherName = kycData.fathers_name,
                    motherName = kycData.mothers_name,
                    grandfather = kycData.grand_fathers_name,
                    maritalStatus = kycData.marital_status,
                    dob = kycData.dob_english,
                    occupation = kycData.occupation,
                    nationality = kycData.nationality
                )
            )
        }

        rec_doc.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        rec_doc.adapter = CommonCompleteModuleAdapter(
            getCompleteModelDoc(
                idType = kycData.id_type,
                idNumber = kycData.id_no,
                issueFrom = kycData.identification_issued_place_name,
                issueDate = kycData.id_issued_date_english
            )
        )

        // Pages are created through this fragment's child fragment manager and are tied to this
        // fragment's view lifecycle.
        val fragmentAdapter = Adapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // A fresh Adapter is created on every call, so a second delivery of data rebuilds both
        // address pages.
        view_pager.adapter = fragmentAdapter
        // The indicator is bound only after the pager has its adapter, so it sees the two pages.
        dots_indicator.setViewPager2(view_pager)

        // Only citizenship and passport documents have a back side image
        if (kycData.id_type == "Citizenship" || kycData.id_type.equals(
                "Passport",
                ignoreCase = true
            )
        ) {
            // "Citizenship" must match exactly, while "Passport" ignores case. For example,
            // "PASSPORT" takes this branch but "citizenship" goes to the else branch and hides the
            // back image.
            defaultImageView(kycData)
            shimmer_behind.stopShimmer()
            shimmer_behind.visibility = View.GONE
            behind.visibility = View.VISIBLE
            Glide.with(mActivity).load(kycData.id_back_image).fitCenter().into(behind)
        } else {
            // For every other ID type the whole back-image container is hidden, and only the front
            // image is loaded.
            linearBehind.visibility = View.GONE
            defaultImageView(kycData)
        }

        // The main layout becomes visible only here, after both lists, the pager and the image
        // requests are set up.
        kycApproveShimmerLayout.stopShimmer()
        kycApproveShimmerLayout.visibility = View.GONE
        kycApproveMainLayout.visibility = View.VISIBLE
    }

    /**
     * Shared by both ID-type branches, so the front image is loaded for every document type.
     */
    private fun defaultImageView(kycData: KycDetail.Data) {
        shimmer_front.stopShimmer()
        shimmer_front.visibility = View.GONE
        front.visibility = View.VISIBLE
        Glide.with(mActivity).load(kycData.id_front_image).fitCenter().into(front)
    }

    /**
     * Nested rather than inner, so it holds no reference to the outer fragment; the child fragment
     * manager and view lifecycle passed in decide where the pages live.
     */
    private class Adapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            // Must match the branches in createFragment: position 0 is the permanent address and
            // any other position is the temporary address.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                // A new instance is returned on each call; FragmentStateAdapter saves and restores
                // page state through the child fragment manager.
                PermanentAddressFragment()
            } else {
                TemporaryAddressFragment()
            }
        }
    }

}
