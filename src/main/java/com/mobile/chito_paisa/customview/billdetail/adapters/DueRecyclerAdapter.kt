/*
 * Lists due bill entries, each row showing the period, the bill amount, the payable amount and an
 * optional status tag. Amounts arrive as strings and go through beautifyDecimal before display.
 * The status tag's text, colour and visibility are chosen from the first letter of Status,
 * compared without regard to case.
 */
package com.mobile.chito_paisa.customview.billdetail.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import java.text.DecimalFormat
import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiry

class DueRecyclerAdapter(val context: Context, val dueData : ArrayList<NeaBillEnquiry.BillDetail>) : RecyclerView.Adapter<DueRecyclerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_recycler_due_bill_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dueData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dueData = dueData.get(position)
        holder.due.text = dueData.DueBillOf
        holder.bill.text = beautifyDecimal(dueData.BillAmount)
        holder.amount.text = beautifyDecimal(dueData.PayableAmount)

        // The first letter of the status selects its label and colour
        if (dueData.Status.take(1).equals("r",true)){
            // For an r status the tag is " (R)" followed by the last six characters of Status; a
            // Status shorter than six characters is appended whole.
            holder.status.visibility = View.VISIBLE
            holder.status.text = " (R)" + dueData.Status.takeLast(6)
            holder.status.setTextColor(Color.parseColor("#4CAF50"))
        }
        else if (dueData.Status.take(1).equals("f",true)){
            holder.status.visibility = View.VISIBLE
            // The f case appends the last four characters instead, e.g. Status "f1234567" shows "
            // (F)4567".
            holder.status.text = " (F)" + dueData.Status.takeLast(4)
            holder.status.setTextColor(Color.parseColor("#FF0000"))
        }
        else if (dueData.Status.take(1).equals("n",true)){
            // GONE hides the tag and also removes its space from the row layout.
            holder.status.visibility = View.GONE
        }
    }

    /**
     * Keeps at most two fraction digits and drops trailing zeros, e.g. "1250.50" becomes "1250.5"
     * and "300.00" becomes "300", with half-even rounding by DecimalFormat default. The decimal
     * separator follows the default locale, and toFloat throws NumberFormatException for text that
     * is not a number, which fails the bind.
     */
    fun beautifyDecimal(value : String) : String{
        val decimalFormatter = DecimalFormat("#####.##")
        return decimalFormatter.format(value.toFloat()).toString()
    }

    class ViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        val due: TextView
        val bill : TextView
        val amount : TextView
        val status : TextView

        init {
            bill = itemView.findViewById(R.id.bill)
            due = itemView.findViewById(R.id.due)
            amount = itemView.findViewById(R.id.amount)
            status = itemView.findViewById(R.id.status)
        }
    }
}
