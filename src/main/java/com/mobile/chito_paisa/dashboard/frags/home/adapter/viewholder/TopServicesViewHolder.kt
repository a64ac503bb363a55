/*
 * Shows the top-services row: a shimmer placeholder until data arrives, then a nested list of menu
 * items sorted by order position. initTopServiceAdapter builds the inner adapter and picks a
 * layout. updateTopServices later reuses that adapter, so it must run after init. Both methods act
 * on the views of the holder passed in, stop and hide the shimmer, and forward item clicks to the
 * caller tagged as TOPSERVICE.
 */
package com.mobile.chito_paisa.dashboard.frags.home.adapter.viewholder

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.dashboard.frags.home.adapter.TopServiceRecyclerAdapter
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.HomeRecyclerViewType

import moc.spn.sbil.lellaw.topMenu.model.TopMenuItem

class TopServicesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val recyclerViewTopService: RecyclerView =
        itemView.findViewById(R.id.recyclerView_load_fund)
    val shimmerServices: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer_services)
    /**
     * Set only by initTopServiceAdapter; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterTopService: TopServiceRecyclerAdapter

    fun initTopServiceAdapter(
        list: MutableList<TopMenuItem.Data>,
        holder: TopServicesViewHolder,
        dashboardActivity: Activity,
        onClickedServices: (HomeRecyclerViewType, Any) -> Unit
    ) {
        // Sorts the caller's list in place, so the caller sees the new order too.
        list.sortBy { it.order_position }
        // Each item click is passed on as the TOPSERVICE type plus the clicked item's tag.
        adapterTopService = TopServiceRecyclerAdapter(list) { value ->
            onClickedServices.invoke(HomeRecyclerViewType.TOPSERVICE, value.tag)
        }
        var layoutManager: LinearLayoutManager? = null
        // Four or fewer items fit in one 4-column grid; for example, 3 items give a grid and 6
        // give a horizontally scrolling list. The variable type works for both because
        // GridLayoutManager extends LinearLayoutManager.
        if(list.size<=4){
             layoutManager =
                GridLayoutManager(dashboardActivity, 4)
        }
        else{
             layoutManager =
                 LinearLayoutManager(dashboardActivity,LinearLayoutManager.HORIZONTAL,false)
        }

        holder.recyclerViewTopService.layoutManager =layoutManager
        holder.recyclerViewTopService.adapter = adapterTopService
        // The shimmer is stopped and hidden only once the list is attached, so the row never shows
        // both at once.
        holder.shimmerServices.stopShimmer()
        holder.shimmerServices.visibility = View.GONE
        holder.recyclerViewTopService.visibility = View.VISIBLE
    }

    /**
     * A true value means fresh data arrived; false only hides the shimmer and leaves the list's
     * visibility unchanged.
     */
    fun updateTopServices(
        value: Boolean,
        holder: TopServicesViewHolder,
        updatedData: MutableList<TopMenuItem.Data>
    ) {
        holder.shimmerServices.stopShimmer()
        if (value) {
            updatedData.sortBy { it.order_position }
            // Swaps the layout manager only when the needed kind differs from the current one.
            // Example: the current grid holds 4 items and an update brings 7, so (false) != (true)
            // and a horizontal list replaces it.
            if ((updatedData.size <= 4) != (holder.recyclerViewTopService.layoutManager is GridLayoutManager)) {
                holder.recyclerViewTopService.layoutManager =
                    if (updatedData.size <= 4) GridLayoutManager(holder.itemView.context, 4)
                    else LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            }
            // Reuses the adapter created in init rather than building a new one.
            adapterTopService.updateData(updatedData)
            holder.shimmerServices.visibility = View.GONE
            holder.recyclerViewTopService.visibility = View.VISIBLE
        } else {
            holder.shimmerServices.visibility = View.GONE
        }
    }

}
