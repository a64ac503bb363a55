/*
 * Shows a bill's details as a list of title and value rows, one CompleteModel per row. Each
 * ViewHolder saves its title's layout colour when it is created. onBindViewHolder can then paint
 * header rows black and restore that colour when the same recycled row later shows an ordinary
 * entry. The value text is set after the styling step for every row, headers included.
 */
package com.mobile.chito_paisa.customview.billdetail.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.module.CompleteModel

/**
 * billData is read by position on each bind, and its size is the item count, so changes to the
 * list show only after the adapter is notified.
 */
class BillRecyclerAdapter(val context : Context, val billData : ArrayList<CompleteModel>) : RecyclerView.Adapter<BillRecyclerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_recycler_detail_bill_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return billData.size
    }

    /**
     * All three paths set the same regular font; only the colour differs, black for headers and
     * the holder's saved colour otherwise. For example, title "contact information" with subTitle
     * "x" is still a black header, because the comparison ignores case.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val billData = billData.get(position)
        // A null subTitle makes the `!!` check throw; the catch then sets the title, regular
        // font and the row's original colour, like the else branch.
        try{
            // Section headers (contact info or rows without a value) are drawn in black
            if (billData.title.equals("Contact Information", true) || billData.subTitle!!.length == 0) {
                val poppins_regular = ResourcesCompat.getFont(context, R.font.poppins_regular)
                holder.title.text = billData.title!!
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.black))
                holder.title.setTypeface(poppins_regular)
            }else{
                val poppins_regular = ResourcesCompat.getFont(context, R.font.poppins_regular)
                holder.title.text = billData.title!!
                holder.title.setTextColor(holder.titleColors)
                holder.title.setTypeface(poppins_regular)
            }
        }catch (e : Exception){
            val poppins_regular = ResourcesCompat.getFont(context, R.font.poppins_regular)
            holder.title.text = billData.title!!
            holder.title.setTextColor(holder.titleColors)
            holder.title.setTypeface(poppins_regular)
        }
        // Set outside the try, so header rows also get their value; a null or empty subTitle
        // leaves the value view blank.
        holder.amount.text = billData.subTitle
    }

    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        val title : TextView
        val amount : TextView
        /**
         * Read once from the freshly inflated layout, before any bind changes it, so it keeps the
         * colour that non-header rows return to.
         */
        val titleColors : ColorStateList
        init {
            title = itemView.findViewById(R.id.title)
            amount = itemView.findViewById(R.id.amount)
            titleColors = title.textColors
        }
    }
}
