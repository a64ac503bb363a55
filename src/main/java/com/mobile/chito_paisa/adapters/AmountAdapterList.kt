/*
 * RecyclerView adapter for a fixed list of amount strings shown as selectable chips. A tap sends
 * the row's displayed text to OnAmountSelected, stores the position and triggers a full rebind. On
 * each bind, the selected style is first applied when selectedItem matches. The row_index check
 * then settles the final look and restyles every non-matching row as unselected.
 */
package com.mobile.chito_paisa.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R

class AmountAdapterList (val amountList: ArrayList<String>,
                          val amountSelected: OnAmountSelected
):
    RecyclerView.Adapter<AmountAdapterList.AmountVH>() {


    class AmountVH(itemView: View):RecyclerView.ViewHolder(itemView){
        var amtTV:AppCompatTextView
        init {
            amtTV = itemView.findViewById(R.id.amtTV)
        }
    }

    /**
     * Position of the last tapped row, null until the first tap. It decides each row's final
     * background and text colour.
     */
    var row_index: Int? = null
    var selectedItem = -1
    private val TAG: String = "AmountAdapter"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountVH {
        val view: View =LayoutInflater.from(parent.context).inflate(R.layout.item_amount,parent,false)
        return AmountVH(view)
    }

    override fun onBindViewHolder(holder: AmountVH, position: Int) {

        holder.amtTV.text = amountList[position]
        val tried: Boolean = selectedItem == position
        holder.amtTV.isSelected = tried
        // Applied early. The row_index check below runs afterward and overrides this, so row_index
        // decides the final look.
        if (tried){
            holder.amtTV
                .setBackground(holder.itemView.context.getDrawable(R.drawable.amount_background_selected))
            holder.amtTV.setTextColor(Color.parseColor("#FFFFFF"))
        }

        holder.itemView.setOnClickListener {
            row_index = position
        holder.amtTV
            .setTextColor(Color.parseColor("#FFFFFF"))

            // Sends the text shown in the row, so the listener gets the list string unchanged, for
            // example "500" for that entry.
            amountSelected.amountSelected(holder.amtTV.text.toString())
            selectedItem = holder.adapterPosition
            // Full rebind so the previously tapped row is restyled as unselected.
            notifyDataSetChanged()
        }

        // Both fields normally hold the same tapped position, so this branch agrees with the
        // earlier one. A null row_index means nothing has been tapped yet.
        if (row_index == null || row_index != position){
            holder.amtTV
               .setBackground(holder.itemView.context.getDrawable(R.drawable.amount_background_unselected))
           holder.amtTV.setTextColor(Color.parseColor("#001833"))
       } else {
            holder.amtTV
               .setBackground(holder.itemView.context.getDrawable(R.drawable.amount_background_selected))
           holder.amtTV.setTextColor(Color.parseColor("#FFFFFF"))
       }



    }

    override fun getItemCount(): Int {
        return  amountList.size
    }
}
