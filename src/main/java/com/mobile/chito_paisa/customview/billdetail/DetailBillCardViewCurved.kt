/*
 * A card view that inflates a bill-detail layout into itself and shows a list of bill items, an
 * optional list of dues, a balance, a total, and optional service-charge and cashback rows. Each
 * list is a field of the card, handed to its adapter in create; the setUp methods append to these
 * same lists and then notify the adapter. Most setUp methods return the card, so calls can be
 * chained. All views are bound in create, so no setter may run before construction finishes.
 */
package com.mobile.chito_paisa.customview.billdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.billdetail.adapters.BillRecyclerAdapter
import com.mobile.chito_paisa.customview.billdetail.adapters.DueRecyclerAdapter
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.currencyFormat

import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiry

class DetailBillCardViewCurved : FrameLayout {
    /**
     * Both constructors call create. The list fields below are already initialised by then,
     * because property initializers run before a secondary constructor's body.
     */
    constructor(context: Context):super(context){
        create(context,null)
    }
    constructor(context: Context,atr:AttributeSet):super(context,atr){
        create(context,atr)
    }
    private var viewHeight = 0f
    private var viewWidth = 0f
    lateinit var recyclerViewDetail: RecyclerView
    lateinit var layoutDueDetails: LinearLayout
    lateinit var recyclerViewDue: RecyclerView
    lateinit var balanceView: TextView
    lateinit var totalView: TextView
    lateinit var v1: View
    lateinit var vMid: View
    lateinit var v2: View
    lateinit var totalLabel: TextView
    lateinit var serviceChargeView: TextView
    lateinit var view: View
    lateinit var cashbackViewLayout: LinearLayout
    lateinit var serviceChargeLayout: LinearLayout
    lateinit var cashBackView: TextView
    /**
     * Shared with the detail adapter. setUpBillItems only appends and never clears, so calling it
     * twice shows both batches.
     */
    var billItems = arrayListOf<CompleteModel>()
    var dueBillItems = arrayListOf<NeaBillEnquiry.BillDetail>()

    fun create(context: Context, attributeSet: AttributeSet?){

        // A ViewGroup skips onDraw by default, and this turns drawing back on for the card.
        setWillNotDraw(false)

        // With attachToRoot true, inflate returns the root, so view is this card itself.
        view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.component_detail_bill, this, true)

        recyclerViewDetail = view.findViewById<RecyclerView>(R.id.recyclerViewBillDetail)
        layoutDueDetails = view.findViewById(R.id.due_detail_container)
        recyclerViewDue = view.findViewById<RecyclerView>(R.id.recyclerViewDueBill)
        // The due section stays hidden until setUpDueBillItems receives a non-empty list.
        layoutDueDetails.visibility = View.GONE
        balanceView = view.findViewById(R.id.balance_value)
        totalView = view.findViewById(R.id.total_value)
        v1 = view.findViewById(R.id.v1)
        vMid = view.findViewById(R.id.vMid)
        v2 = view.findViewById(R.id.v2)
        cashbackViewLayout = view.findViewById(R.id.cashback_view)
        serviceChargeLayout = view.findViewById(R.id.service_charge_view)
        serviceChargeView = view.findViewById(R.id.service_charge_value)
        cashBackView = view.findViewById(R.id.cashback_value)
        totalLabel = view.findViewById(R.id.total_label)

        setRecyclerView(context, recyclerViewDetail)
        recyclerViewDue.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerViewDue.adapter = DueRecyclerAdapter(context, dueBillItems)


    }
    /**
     * Only ever makes the row visible. No method here hides it again.
     */
    fun setCashBackView(cashBack: String) {
        cashBackView.text = cashBack
        cashbackViewLayout.visibility = View.VISIBLE
    }
    fun setServiceCharge(serviceCharge: String) {
        serviceChargeView.text = serviceCharge
        serviceChargeLayout.visibility = View.VISIBLE
    }

    fun setUpBillItems(billItems:ArrayList<CompleteModel>):DetailBillCardViewCurved{
        this.billItems.addAll(billItems)
        recyclerViewDetail.adapter?.notifyDataSetChanged()
        return this
    }
    fun setUpDueBillItems(dueList:ArrayList<NeaBillEnquiry.BillDetail>):DetailBillCardViewCurved{
        // An empty list leaves the section's current visibility unchanged, so it never hides a
        // section that was shown earlier.
        if(dueList.isNotEmpty()){
            layoutDueDetails.visibility  = View.VISIBLE

        }
        this.dueBillItems.addAll(dueList)
        recyclerViewDue.adapter?.notifyDataSetChanged()
        return this
    }
    fun setUpBillAvailableBalance(balance:String):DetailBillCardViewCurved{
            // Only the balance goes through currencyFormat. Both total setters show their text
            // exactly as given.
            balanceView.text = balance.currencyFormat()
        return this
    }

    fun setUpStatementBillTotal(total:String):DetailBillCardViewCurved{
        // A total of just the currency prefix means there is no amount to show
        if(total.equals("NPR ", ignoreCase = true)){
            totalView.visibility = View.GONE
            totalLabel.visibility = View.GONE
            vMid.visibility = View.GONE
        } else {
            // Unlike setUpBillTotal, this also re-shows the total views, so a later real total
            // undoes an earlier blank one.
            totalView.visibility = View.VISIBLE
            totalLabel.visibility = View.VISIBLE
            vMid.visibility = View.VISIBLE
        }
        totalView.text = total
        return this
    }

    /**
     * Only hides for the bare prefix and never re-shows. A total set after hideBillTotal or a
     * blank total stays invisible.
     */
    fun setUpBillTotal(total:String):DetailBillCardViewCurved{
        // A total of just the currency prefix means there is no amount to show
        if(total.equals("NPR ", ignoreCase = true)){
            totalView.visibility = View.GONE
            totalLabel.visibility = View.GONE
            vMid.visibility = View.GONE
        }
        totalView.text = total
        return this
    }

    /**
     * Hides the same three views as the bare-prefix case, but leaves the total text as it was.
     */
    fun hideBillTotal(){
        totalView.visibility = View.GONE
        totalLabel.visibility = View.GONE
        vMid.visibility = View.GONE
    }



    /**
     * The parameter shadows the field of the same name. create passes that field, so both refer to
     * the same RecyclerView.
     */
    private fun setRecyclerView(context: Context, recyclerViewDetail: RecyclerView) {
        recyclerViewDetail.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        recyclerViewDetail.adapter  = BillRecyclerAdapter(context, billItems)
    }

}
