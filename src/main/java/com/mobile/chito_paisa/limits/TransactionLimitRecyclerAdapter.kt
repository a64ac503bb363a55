/*
 * Renders one expandable card per transaction limit entry. Each bind sets the title and formatted
 * maximum, gives the card's ViewPager2 a fresh TransactionLimitViewPagerAdapter for that entry,
 * and links it to the tab strip through a TabLayoutMediator stored on the holder. Tapping the
 * title row calls toggleView, which shows or hides the detail section and swaps the arrow image
 * through Glide.
 */
package com.mobile.chito_paisa.limits

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.utils.currencyFormat
import moc.spn.sbil.lellaw.transactionLimit.model.TransactionLimit

/**
 * transactionLimit is the caller's list itself, so the item count follows whatever the fragment
 * adds to it.
 */
class TransactionLimitRecyclerAdapter(val context: Context, private val transactionLimit: ArrayList<TransactionLimit.Data>) :
    RecyclerView.Adapter<TransactionLimitRecyclerAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sectionTitle: TextView = itemView.findViewById(R.id.section_title_01)
        val viewPager2: ViewPager2 = itemView.findViewById(R.id.transaction_limit_view_page)
        val tabLayout: TabLayout = itemView.findViewById(R.id.tab_layout)
        val transactionLimitView: TextView = itemView.findViewById(R.id.transaction_limit)
        val btnArrow: ImageView = itemView.findViewById(R.id.arrow_image)
        val detailLayout: LinearLayout = itemView.findViewById(R.id.detail_layout)
        val titleLayout: LinearLayout = itemView.findViewById(R.id.title_layout)
        /**
         * Kept per holder so a rebind can detach the mediator left by the holder's previous
         * binding.
         */
        var tabLayoutMediator: TabLayoutMediator? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.transaction_limit_item_layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = transactionLimit[position]
        holder.sectionTitle.text = data.transaction_type
        holder.transactionLimitView.text = data.transaction_limit_max.currencyFormat()
        // Detaching first stops the old mediator from syncing tabs with a pager whose adapter is
        // being replaced.
        holder.tabLayoutMediator?.detach()
        holder.viewPager2.adapter = TransactionLimitViewPagerAdapter(context, data)

        val tabLayoutMediator = TabLayoutMediator(
            holder.tabLayout,
            holder.viewPager2
        ) { tab, position ->
            if (position == 0)
                // Page 0 becomes the Daily tab and every other page becomes Monthly, so two pages
                // give Daily then Monthly.
                tab.text = "Daily"
            else
                tab.text = "Monthly"
        }

        tabLayoutMediator.attach()
        holder.tabLayoutMediator = tabLayoutMediator
        holder.tabLayout.isTabIndicatorFullWidth = false

        // Expanded state comes from position only: row 0 opens with the up arrow, the other rows
        // start collapsed, and a toggle is lost when the holder is rebound.
        if (position == 0) {
            Glide.with(context)
                .load(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up))
                .into(holder.btnArrow)

            holder.detailLayout.visibility = View.VISIBLE
        } else {
            Glide.with(context)
                .load(ContextCompat.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down))
                .into(holder.btnArrow)

            holder.detailLayout.visibility = View.GONE
        }



        // Set again on every bind, acting on this holder.
        holder.titleLayout.setOnClickListener {
            toggleView(holder)
        }
    }

    /**
     * Decides from the current visibility, so the arrow always ends up matching the detail
     * section.
     */
    private fun toggleView(holder: ViewHolder) {
        if (holder.detailLayout.visibility == View.VISIBLE) {
            holder.detailLayout.visibility = View.GONE

            Glide.with(context)
                .load(ContextCompat.getDrawable(context, R.drawable.ic_baseline_arrow_drop_down))
                .into(holder.btnArrow)
        } else {
            holder.detailLayout.visibility = View.VISIBLE

            Glide.with(context)
                .load(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up))
                .into(holder.btnArrow)
        }
    }

    override fun getItemCount(): Int {
        return transactionLimit.size
    }
}
