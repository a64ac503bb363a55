/*
 * Builds a bill-detail panel from a fixed layout: a header row of titles and a scrolling list of
 * bill rows, each row optionally followed by a formatted payable amount. The constructor runs
 * create, which inflates the layout, looks up the child views into the lateinit fields and wires
 * the close and hide-detail clicks to the caller's listener. It then fills the list through
 * setData and the header through setTitleLayout. Both use the same column count, and each adds one
 * equal-weight TextView per column index from 0 to that count inclusive.
 */
package com.mobile.chito_paisa.customview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.billdetail.model.Bill
import com.mobile.chito_paisa.utils.Utils

import java.util.ArrayList

@SuppressLint("ViewConstructor")

class BillDetailsView (
    context: Context,
    dataList: ArrayList<Bill>,
    headerList: ArrayList<Bill>,
    columnSize: Int,
    payableAmountList: ArrayList<String>,
    showPayableLayout: Boolean,
    listener: View.OnClickListener
) : FrameLayout(context), View.OnClickListener {
    /**
     * Lateinit and not assigned in this class, so it must be set before onClick runs or reading it
     * throws.
     */
    internal lateinit var onClickListener: OnClickListener
    lateinit var view: View
    lateinit var titleView: TextView
    lateinit var hideDetail: TextView
    lateinit var btnClose: ImageView
    lateinit var tableRecycerView: RecyclerView
    lateinit var titleRowLayout: LinearLayout

    /**
     * Runs create during construction, so every lateinit view field below is filled before the
     * view is returned to the caller.
     */
    init {
        // Initialize the inflate layout of this view
        create(
            context = context,
            dataList = dataList,
            headerList = headerList,
            columnSize = columnSize,
            payableAmountList,
            showPayableLayout,
            listener = listener,
            attrs = null
        )
    }

    fun create(
        context: Context,
        dataList: ArrayList<Bill>,
        headerList: ArrayList<Bill>,
        columnSize: Int,
        payableAmountList: ArrayList<String>,
        showPayableLayout: Boolean,
        listener: OnClickListener,
        attrs: AttributeSet?
    ){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With attachToRoot true the layout's children are added to this FrameLayout, and the
        // returned view is this FrameLayout itself.
        view = inflater.inflate(R.layout.dialog_bill_detail, this, true)

        titleView = view.findViewById(R.id.title)
        hideDetail = view.findViewById(R.id.hideDetail)
        tableRecycerView = view.findViewById(R.id.table_recycler_view)
        titleRowLayout = view.findViewById(R.id.title_row_layout)
        btnClose = view.findViewById(R.id.close)
        // Close and hide-detail clicks go straight to the caller's listener, not through this
        // class's onClick.
        btnClose.setOnClickListener(listener)
        hideDetail.setOnClickListener(listener)
        setData(
            dataList = dataList,
            columnSize,
            payableAmountList,
            showPayableLayout
        )
        setTitleLayout(
            titleList = headerList,
            columnSize
        )
    }

    fun setData(
        dataList: ArrayList<Bill>,
        rowSize: Int,
        payableAmountList: ArrayList<String>,
        showPayableLayout: Boolean
    ) {
        tableRecycerView.apply {
            // rowSize is passed as the column count, and each item row builds its columns from it.
            adapter = TableRecyclerAdapter(context, dataList, payableAmountList, showPayableLayout, rowSize)
            layoutManager = LinearLayoutManager(context)
        }
    }

    fun setTitleLayout(
        titleList: ArrayList<Bill>,
        rowSize: Int
    ) {
        // Each title gets weight 1 against a weight sum of rowSize, while the loop below adds
        // rowSize + 1 views.
        titleRowLayout.weightSum = rowSize.toFloat()
        // Loop for the list data
        for (i in 0..rowSize) {
            val titleTextView = TextView(context)
            titleTextView.textSize = 10f
            when (i) {
                // Only the first header entry is read, so titleList must not be empty or this
                // throws IndexOutOfBoundsException.
                0 -> titleTextView.text = titleList[0].value1
                1 -> titleTextView.text = titleList[0].value2
                2 -> titleTextView.text = titleList[0].value3
                3 -> titleTextView.text = titleList[0].value4
                4 -> titleTextView.text = titleList[0].value5
            }

            // Setting the weightSum under which to align the textview
            val param =
                TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f)
            titleTextView.layoutParams = param
            val typeface =
                ResourcesCompat.getFont(context, R.font.poppins_regular)
            titleTextView.typeface = typeface
            titleRowLayout.addView(titleTextView)
        }
    }

    override fun onClick(v: View?) {
        // Forwards any click on this view to onClickListener.
        onClickListener.onClick(v)
    }

    /**
     * Renders each Bill as one row of equal-width text columns, with a divider and an optional
     * payable-amount line.
     */
    private class TableRecyclerAdapter(
        val context: Context,
        val arrayList: ArrayList<Bill>,
        val payableAmountList: ArrayList<String>,
        val showPayableLayout: Boolean,
        val rowSize: Int
    ) :
        RecyclerView.Adapter<TableRecyclerAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.bill_detail_item_layout, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Weight sum is rowSize, while the loop adds rowSize + 1 children of weight 1, the
            // same as in the header row.
            holder.layout.weightSum = rowSize.toFloat()
            // Holders are recycled, so the columns from an earlier bind are cleared first;
            // otherwise each rebind would append another set of TextViews.
            holder.layout.removeAllViews()
            // Loop for the column
            for (i in 0..rowSize) {
                // textview for showing the value
                // Initialize the textviw and add in the layout
                val tv = TextView(context)
                tv.setTextColor(ContextCompat.getColor(context, R.color.black))
                tv.textSize = 10f
                when (i) {
                    0 -> tv.text = arrayList[position].value1
                    1 -> {
                        // The second column is rendered as HTML
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // API 24
                            // API 24 and later use the flags overload with legacy mode, and older
                            // versions fall back to the single-argument fromHtml.
                            tv.setText(
                                Html.fromHtml(
                                    arrayList[position].value2,
                                    FROM_HTML_MODE_LEGACY
                                ),
                                TextView.BufferType.SPANNABLE
                            )
                        } else tv.setText(Html.fromHtml(arrayList[position].value2), TextView.BufferType.SPANNABLE)
                    }
                    2 -> tv.text = arrayList[position].value3
                    3 -> tv.text = arrayList[position].value4
                    4 -> tv.text = arrayList[position].value5
                }

                // Setting the weightSum under which to align the textview
                val param =
                    TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f)
                tv.layoutParams = param

                // Set font style
                val typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
                tv.typeface = typeface

                // adding view to layout
                holder.layout.addView(tv)
            }
            // Hides the divider under the last row only. With 3 bills, positions 0 and 1 show it
            // and position 2 does not.
            if (position == arrayList.size - 1) {
                holder.lineView.visibility = View.GONE
            } else {
                holder.lineView.visibility = View.VISIBLE
            }

            // payableAmountList is indexed by the same position as the bills, so it needs at least
            // as many entries as arrayList when this flag is true.
            if (showPayableLayout) {
                holder.payableAmountTextView
                    .text = Utils.currencyFormatDecimal(payableAmountList[position])

                // Visibility is set in both branches because a recycled holder may carry the state
                // from a previous row.
                holder.payableAmountLayout.visibility = View.VISIBLE
            } else {
                holder.payableAmountLayout.visibility = View.GONE
            }

        }

        override fun getItemCount(): Int {
            // The row count comes only from the bill list, and payableAmountList does not affect
            // it.
            return arrayList.size
        }

        /**
         * Looks up the row's child views once per holder, so binds reuse them instead of searching
         * again.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            // initialize the views
            val layout: LinearLayout = itemView.findViewById(R.id.linear_layout)
            val payableAmountLayout : LinearLayout = itemView.findViewById(R.id.payable_amount_layout)
            val payableAmountTextView : TextView = itemView.findViewById(R.id.payable_amount_textview)
            val lineView: View = itemView.findViewById(R.id.line_view)
        }
    }
}
