/*
 * Shows status filter titles as tappable chips and reports the tapped title to OnStatusSelected. A
 * tap records the row in two fields and rebinds everything, so only that row is drawn as selected.
 * Before any tap, no row is selected.
 */
package com.mobile.chito_paisa.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.module.ItemStatus

class StatementFilterAdapter(private val item:ArrayList<ItemStatus>, private val selected: OnStatusSelected) :
    RecyclerView.Adapter<StatementFilterAdapter.VH>() {

    /**
     * Position captured at bind time; it drives the background and text colour, while selectedItem
     * drives the view's selected state.
     */
    var row_index: Int? = null
    /**
     * -1 matches no row, so nothing starts selected.
     */
    var selectedItem = -1

    class VH(row: View) : RecyclerView.ViewHolder(row) {
        var amtTV: AppCompatTextView = row.findViewById(R.id.amtTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_amount,parent,false)
        return VH(view)

    }



    override fun onBindViewHolder(holder: VH, position: Int) {
        val items = item[position]
        holder.amtTV.text = items.title

        holder.amtTV.isSelected = selectedItem == position
        holder.itemView.setOnClickListener {
            row_index = position
            // The reported value is the displayed text, which was set from the item's title above.
            selected.selected(holder.amtTV.text.toString())
            selectedItem = holder.adapterPosition
            notifyDataSetChanged()
        }


        // Both null and any other position get the unselected drawable, so at most one row shows
        // the selected style.
        if (row_index==null || row_index != position) {

            holder.amtTV.background = holder.itemView.context.getDrawable(R.drawable.amount_background_unselected)
            holder.amtTV.setTextColor(Color.parseColor("#001833"))
        } else
        {

            holder.amtTV.background = holder.itemView.context.getDrawable(R.drawable.amount_background_selected)
            holder.amtTV.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    override fun getItemCount(): Int {
        return item.size
    }

    }
