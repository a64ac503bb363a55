/*
 * Lists Pathao driver payment options as selectable text rows and reports the picked option
 * through a callback. Selection is tracked by payment title, not by position. Every change rebinds
 * all rows to move the highlight.
 */
package com.mobile.chito_paisa.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import moc.spn.sbil.lellaw.misc.model.PathaoDriverPayment

class RidersPathaoPaymentAdapter(
    private var selectedTypeData: PathaoDriverPayment.Data?,
    private var ridersPathaoPaymentTypeSelected: (data: PathaoDriverPayment.Data) -> Unit,
) :
    ListAdapter<PathaoDriverPayment.Data, RidersPathaoPaymentAdapter.VH>(
        DiffUtilCallBack()
    ) {

    /**
     * An empty string means no choice yet, in which case the first row is highlighted.
     */
    private var selectedType = selectedTypeData?.payment_title ?: ""

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var amtTV: AppCompatTextView

        init {
            amtTV = itemView.findViewById(R.id.amtTV)
        }
    }

    /**
     * Lets the caller set the selection by title; passing an empty string reverts to the first-row
     * default.
     */
    fun selectByType(data: String) {
        selectedType = data
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_rider_pathao_payment_type, parent, false)
        return VH(itemView)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = getItem(position)
        // For example, selectedType "" highlights position 0, a title equal to a row's
        // payment_title highlights that row, and a title matching no row highlights none.
        holder.amtTV.isSelected = if (selectedType.isNotEmpty()) selectedType==data.payment_title else (position == 0)
        holder.amtTV.text = data.payment_title
        holder.itemView.tag = data
        holder.itemView.setOnClickListener {
            val xx = it.tag as PathaoDriverPayment.Data
            // A null title is stored as empty, which falls back to highlighting the first row.
            selectedType = xx.payment_title ?: ""
            ridersPathaoPaymentTypeSelected.invoke(xx)
            notifyDataSetChanged()
        }
    }
}
