/*
 * Shows the utility-services row as a 4-column grid behind a shimmer placeholder.
 * initUtilityServiceAdapter builds the adapter, reveals the grid and its containers, styles the
 * expand/collapse button and sets its listener. updateUtilityService then shows or hides the
 * section by load result. Clicks go to the caller tagged as UTILITYSERVICE.
 */
package com.mobile.chito_paisa.dashboard.frags.home.adapter.viewholder

import android.app.Activity
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.dashboard.frags.home.adapter.RecyclerDashAdapterUtility
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.HomeRecyclerViewType
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.UtilityClass

class UtilityServicesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val recyclerViewUtility: RecyclerView = itemView.findViewById(R.id.recyclerView_utility)
    private val utilityServiceMV: LinearLayout = itemView.findViewById(R.id.utilityServiceMV)
    private val recyclerViewContainer: LinearLayout = itemView.findViewById(R.id.recyclerViewContainer)
    val shimmerServices: ShimmerFrameLayout = itemView.findViewById(R.id.shimmer_services)
    private val expandCollapseBtn:Button = itemView.findViewById(R.id.expandCollapseBtn)

    /**
     * The adapter lives only in this call; the button listener keeps it through its closure.
     */
    fun initUtilityServiceAdapter(mockUtility: MutableList<UtilityClass>, holder: UtilityServicesViewHolder,dashboardActivity: Activity, onClickedServices: (HomeRecyclerViewType, Any) -> Unit) {
        val adapter: RecyclerDashAdapterUtility = RecyclerDashAdapterUtility(dashboardActivity, mockUtility) { value ->
            onClickedServices.invoke(HomeRecyclerViewType.UTILITYSERVICE, value.tag)
        }
        holder.recyclerViewUtility.adapter = adapter
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(dashboardActivity, 4)
        holder.recyclerViewUtility.layoutManager = layoutManager
        holder.shimmerServices.stopShimmer()
        holder.shimmerServices.visibility = View.GONE
        holder.recyclerViewUtility.visibility = View.VISIBLE
        holder.recyclerViewContainer.visibility = View.VISIBLE
        holder.utilityServiceMV.visibility  = View.VISIBLE
        // The button starts hidden, but it is still styled and given a listener below, so showing
        // it later needs no extra setup.
        holder.expandCollapseBtn.visibility = View.GONE


        holder.expandCollapseBtn.setTextColor(ContextCompat.getColor(holder.expandCollapseBtn.context, R.color.app_color))
        holder.expandCollapseBtn.setPadding(0,0,0,0)
        holder.expandCollapseBtn.setTextSize(10f)
        holder.expandCollapseBtn.setAllCaps(false)

        holder.expandCollapseBtn.setOnClickListener {


            // An item count of exactly 8 is treated as the collapsed state. Example: with 8 items
            // the click passes true and labels the button "View Less"; with any other count it
            // passes false and labels it "View More".
            if (adapter.getItemCount() == 8) {
                adapter.updateListSize(true)
                holder.expandCollapseBtn.text = "View Less"
            } else {
                adapter.updateListSize(false)
                holder.expandCollapseBtn.text = "View More"
            }
        }
    }

    /**
     * A true value reveals the grid and both containers; false hides the shimmer and the whole
     * section.
     */
    fun updateUtilityService(value: Boolean, holder: UtilityServicesViewHolder) {
        holder.shimmerServices.stopShimmer()
        if (value) {
            holder.shimmerServices.visibility = View.GONE
            holder.recyclerViewUtility.visibility = View.VISIBLE
            holder.recyclerViewContainer.visibility = View.VISIBLE
            holder.utilityServiceMV.visibility  = View.VISIBLE
        } else {
            holder.shimmerServices.visibility = View.GONE
            // This line hides this holder's own container, not the one reached through the holder
            // parameter.
            recyclerViewContainer.visibility = View.GONE
            holder.utilityServiceMV.visibility  = View.GONE
        }
    }
}
