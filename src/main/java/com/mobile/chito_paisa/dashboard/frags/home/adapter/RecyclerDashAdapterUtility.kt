/*
 * Shows utility services as tiles, each drawn from a UtilityClass title and drawable resource id.
 * Every tile is tagged with its own UtilityClass object and gets the same shared click listener.
 * The listener must read view.tag to learn which tile was tapped.
 */
package com.mobile.chito_paisa.dashboard.frags.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.dashboard.frags.home.adapter.model.UtilityClass

class RecyclerDashAdapterUtility(val context: Context, private val utilityList: List<UtilityClass>, val onClickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerDashAdapterUtility.ViewHolder>() {
    private var listSize = 8

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var relativeLayout: RelativeLayout = itemView.findViewById(R.id.relativeLayout) as RelativeLayout
        var icon: AppCompatImageView = itemView.findViewById(R.id.icon) as AppCompatImageView
        var title: AppCompatTextView = itemView.findViewById(R.id.title) as AppCompatTextView

        /**
         * The background is set again on every bind, so a recycled row always gets the transparent
         * icon background. The tag holds the whole UtilityClass, not just its title.
         */
        fun bindItems(services: UtilityClass) {
            title.text = services.title
            relativeLayout.setBackgroundResource(R.drawable.ic_icon_bg_transparent)
            icon.setImageResource(services.drawable)
            itemView.tag = services
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_load_utility, parent, false)
        return ViewHolder(v)
    }


    /**
     * true sets listSize to the full list size and false sets it to 8. Either way, every row is
     * then rebound.
     */
    fun updateListSize(isExpand: Boolean) {
        listSize = if (isExpand) utilityList.size else 8
        this.notifyDataSetChanged()
    }

    /**
     * The count is always the full list size.
     */
    override fun getItemCount(): Int {
        return utilityList.size
    }

    /**
     * The same listener instance goes on every row; only the tag set in bindItems differs.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(utilityList[position])
        holder.itemView.setOnClickListener(onClickListener)
    }
}
