/*
 * RecyclerView adapter that shows denomination amounts as selectable chips and reports a tapped
 * amount to OnAmountSelected. A tap records the position in row_index and selectedItem, sends the
 * value, then rebinds the whole list. During binding, the row matching row_index gets the selected
 * background and white text, and every other row gets the unselected style. data must be non-null
 * once the list is laid out, because counting and binding both dereference it.
 */
package com.mobile.chito_paisa.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import moc.spn.sbil.lellaw.denomination.model.Denomination

class AmountAdapterDeno(

    var data: List<Denomination.Data>?, private val amountSelected: OnAmountSelected
) : RecyclerView.Adapter<AmountAdapterDeno.AmountVH>() {


    class AmountVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var amtTV: AppCompatTextView

        init {
            amtTV = itemView.findViewById(R.id.amtTV)
        }
    }

    /**
     * Position of the last tapped row. It is null until the first tap, so every row starts
     * unselected.
     */
    var row_index: Int? = null
    /**
     * Also the tapped position, -1 when none. It drives the view's isSelected state, while
     * row_index drives the background and colour.
     */
    var selectedItem = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountVH {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_amount, parent, false)
        return AmountVH(view)
    }

    override fun onBindViewHolder(holder: AmountVH, position: Int) {

        val data = this.data!![position]
        holder.amtTV.text = data.displayValue()
        val tried: Boolean = this.selectedItem == position
        holder.amtTV.isSelected = tried

        holder.itemView.setOnClickListener(View.OnClickListener {
            row_index = position
            // Converted to Int before being sent as a string, so the listener receives the integer
            // form of the value.
            val amount: Int = data.value.toInt()
            holder.amtTV
                .setTextColor(Color.parseColor("#FFFFFF"))

            amountSelected.amountSelected(amount.toString())
            selectedItem = holder.adapterPosition
            // Rebinds every row so the previous selection loses its highlight.
            notifyDataSetChanged()
        })

        // Example: after tapping position 2, row_index is 2, so only row 2 takes the selected
        // style and all other rows return to the unselected one.
        if (row_index == null || row_index != position) {
            holder.amtTV
                .setBackground(
                    holder.itemView.context.getDrawable(R.drawable.amount_background_unselected)
                )
            holder.amtTV.setTextColor(Color.parseColor("#001833"))
        } else {
            holder.amtTV
                .setBackground(
                    holder.itemView.context.getDrawable(R.drawable.amount_background_selected)
                )
            holder.amtTV.setTextColor(Color.parseColor("#FFFFFF"))
        }


    }

    override fun getItemCount(): Int {
        return data!!.size
    }

}
