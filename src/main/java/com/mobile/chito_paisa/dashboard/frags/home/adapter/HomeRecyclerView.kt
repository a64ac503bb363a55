/*
 * Builds the dashboard home screen as a single list of sections, one row per HomeRecyclerModel in
 * totalView. RecyclerView first asks getItemViewType, which turns each model's
 * HomeRecyclerViewType into its int holderType. It then calls onCreateViewHolder, which inflates
 * the layout for that int. Last, onBindViewHolder picks its work by the holder's class. For the
 * top-services and utility-services sections it reads the model's viewState to show a shimmer,
 * fill the holder's inner list, or show the failed state. onClickedServices is never called here;
 * it is handed unchanged to those two holders.
 */
package com.mobile.chito_paisa.dashboard.frags.home.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.HomeRecyclerDataModel
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.HomeRecyclerModel
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.HomeRecyclerViewState
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.HomeRecyclerViewType
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.UtilityClass
import com.mobile.chito_paisa.dashboard.frags.home.adapter.viewholder.HomeTopViewHolder
import com.mobile.chito_paisa.dashboard.frags.home.adapter.viewholder.KycViewHolder
import com.mobile.chito_paisa.dashboard.frags.home.adapter.viewholder.OfferViewHolder
import com.mobile.chito_paisa.dashboard.frags.home.adapter.viewholder.TopServicesViewHolder
import com.mobile.chito_paisa.dashboard.frags.home.adapter.viewholder.UtilityServicesViewHolder
import moc.spn.sbil.lellaw.topMenu.model.TopMenuItem

/**
 * totalView is only read by position and never changed here, so the section order is fixed when
 * the adapter is built.
 */
class HomeRecyclerView(private val dashboardActivity: Activity, private val totalView: List<HomeRecyclerModel>, private var onClickedServices: (HomeRecyclerViewType, Any) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The when has no else branch, so a new HomeRecyclerViewType constant will not compile until
     * it is mapped. Each holderType must also be distinct, or onCreateViewHolder could not tell
     * the sections apart.
     */
    override fun getItemViewType(position: Int): Int {
        return when (totalView[position].viewType) {
            HomeRecyclerViewType.DASHBOARDTOP -> HomeRecyclerViewType.DASHBOARDTOP.holderType
            HomeRecyclerViewType.TOPSERVICE -> HomeRecyclerViewType.TOPSERVICE.holderType
            HomeRecyclerViewType.KYCVIEW -> HomeRecyclerViewType.KYCVIEW.holderType
            HomeRecyclerViewType.UTILITYSERVICE -> HomeRecyclerViewType.UTILITYSERVICE.holderType
            HomeRecyclerViewType.OFFERVIEW -> HomeRecyclerViewType.OFFERVIEW.holderType
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // viewType is the holderType returned by getItemViewType.
        return when (viewType) {
            HomeRecyclerViewType.DASHBOARDTOP.holderType -> {
                val view = inflater.inflate(R.layout.home_recycler_top_item, parent, false)
                HomeTopViewHolder(view)
            }

            HomeRecyclerViewType.TOPSERVICE.holderType -> {
                val view = inflater.inflate(R.layout.home_recycler_top_services_item, parent, false)
                TopServicesViewHolder(view)
            }

            HomeRecyclerViewType.KYCVIEW.holderType -> {
                val view = inflater.inflate(R.layout.home_recycler_kyc_item, parent, false)
                KycViewHolder(view)
            }

            HomeRecyclerViewType.UTILITYSERVICE.holderType -> {
                val view = inflater.inflate(R.layout.home_recycler_utility_services_item, parent, false)
                UtilityServicesViewHolder(view)
            }

            HomeRecyclerViewType.OFFERVIEW.holderType -> {
                val view = inflater.inflate(R.layout.home_recycler_offer_item, parent, false)
                OfferViewHolder(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.home_recycler_kyc_item, parent, false)
                KycViewHolder(view)
            }
        }

    }

    /**
     * Top and KYC rows bind no data, so they show only what their inflated layouts contain.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {

            is HomeTopViewHolder -> {}
            is TopServicesViewHolder -> {
                val data = totalView[position].data
                // LOADING only starts the shimmer. SUCCESS requires data.data to be a list of
                // TopMenuItem.Data, or the cast throws. FAILED passes false and an empty list. Any
                // other state leaves the row as it was.
                when (data.viewState) {

                    HomeRecyclerViewState.LOADING -> holder.shimmerServices.startShimmer()
                    HomeRecyclerViewState.SUCCESS -> holder.initTopServiceAdapter(data.data as MutableList<TopMenuItem.Data>, holder, dashboardActivity, onClickedServices)
                    HomeRecyclerViewState.FAILED -> holder.updateTopServices(false, holder, arrayListOf())
                    else -> {}
                }
            }
            is KycViewHolder -> {

            }
            is UtilityServicesViewHolder ->
            {
                val data = totalView[position].data
                // Same flow as the top-services row, except the SUCCESS payload must be a list of
                // UtilityClass, and FAILED passes no list.
                when (data.viewState) {

                    HomeRecyclerViewState.LOADING -> holder.shimmerServices.startShimmer()
                    HomeRecyclerViewState.SUCCESS -> holder.initUtilityServiceAdapter(data.data as MutableList<UtilityClass>, holder, dashboardActivity, onClickedServices)
                    HomeRecyclerViewState.FAILED -> holder.updateUtilityService(false, holder)
                    else -> {}
                }
            }
            is OfferViewHolder -> {
                // Both offer views are hidden on every bind, so this section takes no visible
                // space whatever its model holds.
                holder.dashboardOfferView.visibility = View.GONE
                holder.offerMainView.visibility = View.GONE

            }
        }
    }

    /**
     * One row per section model; an empty totalView shows nothing.
     */
    override fun getItemCount(): Int {
        return totalView.size
    }

}
