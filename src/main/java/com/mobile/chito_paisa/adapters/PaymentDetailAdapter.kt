/*
 * Shows a list of CompleteModel items as plain two-line rows, one row per element, using
 * item_normal_recyclerview. Each bind writes only the model's title and subTitle into the row's
 * two text views.
 */
package com.mobile.chito_paisa.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.module.CompleteModel

class PaymentDetailAdapter(
    private val items: ArrayList<CompleteModel>,
    var reward: String,
    var cashback: String
) : RecyclerView.Adapter<PaymentDetailAdapter.ViewHolder>() {



    /**
     * Views are looked up once, when the holder is created, so later binds only set text.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var subTitle: TextView = itemView.findViewById(R.id.subTitle)
        var cashbackTV: AppCompatTextView = itemView.findViewById(R.id.cashBackTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_normal_recyclerview, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only text is set, with no colour or icon changes. A recycled row therefore keeps no per-item
     * styling from this adapter.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = items[position]
        holder.title.text = model.title
        holder.subTitle.text = model.subTitle
    }


    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        private const val TAG = "PaymentDetailAdapter"
    }

}
