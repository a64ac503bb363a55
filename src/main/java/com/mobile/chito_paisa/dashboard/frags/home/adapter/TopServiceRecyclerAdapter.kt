/*
 * Lists top-menu services from TopMenuItem.Data in one of two layouts. The layout is chosen from
 * the total item count: a grid tile layout for small lists and a linear row layout otherwise. Both
 * holders show display_name and load service_logo with Glide. Each row is tagged with its
 * service_name, so the one shared click listener can tell which service was tapped. updateData
 * swaps in a new list and rebinds everything.
 */
package com.mobile.chito_paisa.dashboard.frags.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R
import moc.spn.sbil.lellaw.topMenu.model.TopMenuItem

class TopServiceRecyclerAdapter(private var list: List<TopMenuItem.Data>, private val onClickListener: View.OnClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * pos is the int that getItemViewType returns and onCreateViewHolder compares against.
     */
    enum class ViewType(val pos: Int) {
        GridView(0), LinearView(1)
    }

    // Up to four services are shown as a grid, more as a linear list
    override fun getItemViewType(position: Int): Int {
        // The result depends on itemCount, not on position, so all rows share one type. For
        // example, 4 items give 4 grid tiles, while 5 give 5 linear rows.
        return if (itemCount <= 4) ViewType.GridView.pos
        else ViewType.LinearView.pos
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any viewType other than LinearView's 1 gets the grid layout.
        return if (viewType == ViewType.LinearView.pos) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_load_fund, parent, false)
            ViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_top_service_grid, parent, false)
            GridViewHolder(v)

        }
    }

    override fun getItemCount(): Int {

        return list.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // Both branches bind the same way; only the holder class and layout differ. The tag is the
        // service_name string, not the whole item.
        if (holder is GridViewHolder) {
            holder.bindItems(list[position])
            holder.itemView.tag = list[position].service_name
            holder.itemView.setOnClickListener(onClickListener)
        } else if (holder is ViewHolder) {
            holder.bindItems(list[position])
            holder.itemView.tag = list[position].service_name
            holder.itemView.setOnClickListener(onClickListener)
        }
    }

    /**
     * The new list reference is kept as given. notifyDataSetChanged makes every row's view type be
     * recomputed, so crossing the 4-item boundary switches the layout.
     */
    fun updateData(newData: List<TopMenuItem.Data>) {
        list = newData
        this.notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {


        /**
         * icon and title are looked up on every bind rather than cached. Glide loads the logo from
         * service_logo into the icon.
         */
        fun bindItems(profile: TopMenuItem.Data) {
            val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
            val title: AppCompatTextView = itemView.findViewById(R.id.title)
            title.text = profile.display_name
            Glide.with(itemView.context).load(profile.service_logo).into(icon)

        }
    }

    /**
     * Binds the same way as ViewHolder. item_top_service_grid must contain views with the ids icon
     * and title.
     */
    class GridViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindItems(profile: TopMenuItem.Data) {
            val icon: AppCompatImageView = itemView.findViewById(R.id.icon)
            val title: AppCompatTextView = itemView.findViewById(R.id.title)
            title.text = profile.display_name
            Glide.with(itemView.context).load(profile.service_logo).into(icon)
        }
    }
}
