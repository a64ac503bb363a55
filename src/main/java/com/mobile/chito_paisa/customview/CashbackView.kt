/*
 * A FrameLayout that asks MiscViewModel for cashback, discount, service charge and payable amount
 * for a product and amount, then shows the returned values as rows in an inner RecyclerView.
 * Callers start the work with setCashBack, which records the amount and listener and then either
 * debounces the request with a short timer or checks the amount at once. A successful response
 * goes through setCashBackView, which stores each value, rebuilds items, copies them into the
 * adapter and shows or hides the component. Progress reaches the CashBackListener as status 2 when
 * a request starts, 1 when data arrives and 0 when the view is hidden or the call fails. Later,
 * getCashBackItemList and its V2 variant read items, showList and totalAmount to build a bill
 * summary, and onDraw paints a rounded, shadowed background behind the children.
 */
package com.mobile.chito_paisa.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseActivity
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.Utils

import moc.spn.sbil.lellaw.misc.MiscViewModel
import moc.spn.sbil.lellaw.misc.model.CommissionServiceChargeDiscount
import moc.spn.sbil.lellaw.services.model.Services

class CashbackView : FrameLayout {

    lateinit var totalValue: AppCompatTextView
    lateinit var recyclerView: RecyclerView
    lateinit var cashbackView: View
    /**
     * Starts true, and only setCashBackView changes it, so before any response the summary lists
     * still take the items branch, which then holds just the total row.
     */
    private var showList = true

    var cashBack = ""
        get() {
                return field

        }
    /**
     * Private, so callers can only read it through payableAmount1.
     */
    private var payableAmount = ""

        get() {

                return field
        }
    /**
     * Holds the raw amount passed to setCashBack; the summary lists format it with
     * Utils.currencyFormat to build the total row.
     */
    var totalAmount = ""
    var discount = ""

        get() {
                return field
        }
    var serviceCharge = ""

        get() {

                return field
        }

    /**
     * Rows in the fixed order Cashback, Discount, Service Charge, Payable Amount, each added only
     * when its value is non-null; setCashBackView clears the list on every response.
     */
    val items = ArrayList<NameValue>()
    var mBillData = ArrayList<NameValue>()
    /**
     * This list is passed to the adapter's constructor. setValues later replaces the field with a
     * new list, and after that the adapter keeps and refills its own list through updateView.
     */
    var billItemsData = ArrayList<NameValue>()
    var path = Path()
    var paint = Paint()
    val paintCircle = Paint()
    val paintCircleOut = Paint()

    constructor(context: Context) : super(context) {
        create(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        create(context, attrs)
    }

    /**
     * setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and without it
     * the rounded background would never be painted. Because attachToRoot is true, inflate returns
     * this view, so cashbackView is the CashbackView itself, and setting its visibility hides or
     * shows the whole component.
     */
    fun create(context: Context, attrs: AttributeSet?) {
        setWillNotDraw(false)

        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        cashbackView = layoutInflater.inflate(R.layout.component_cashback, this, true)

        totalValue = cashbackView.findViewById(R.id.total_value)

        recyclerView = cashbackView.findViewById<RecyclerView>(R.id.recyclerViewCashBack)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = CashBackRecyclerAdapter(context, billItemsData)

        cashbackView.visibility = View.GONE

    }

    /**
     * Holds the pending delayed request so that a newer setCashBack call can cancel it first.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * On success, the four response fields go to setCashBackView before status 1 is reported. On
     * error, the component is hidden and status 0 is reported at once, while the dialog stays
     * open. Retry sends the same request again, and Exit calls onBackPressed on the host, which
     * must be a BaseActivity.
     */
    internal fun getCommissionServiceChargeDiscount(
        productId: String,
        amount: String,
        miscViewModel: MiscViewModel
    ) {
        miscViewModel.getCommissionServiceChargeDiscount(productId, amount,
            object : ApiResponse<CommissionServiceChargeDiscount>(context) {


                override fun onSuccess(data: CommissionServiceChargeDiscount) {
                    data.data!!.let {
                        val cashBack = it.cash_back
                        val discount = it.discount
                        val serviceCharge = it.service_charge
                        val payableAmount = it.payable_amount
                        setCashBackView(cashBack, discount, serviceCharge, payableAmount)
                        cashBackListener.onCashBackReceived(1)

                    }
                }

                override fun onError(throwable: Throwable) {
                    cashbackView.visibility = View.GONE
                    AlertDialog.Builder(context)
                        .setTitle("Error")
                        .setMessage(throwable.localizedMessage)
                        .setPositiveButton("Exit") { _, _ ->
                            (context as BaseActivity).onBackPressed()
                        }
                        .setNegativeButton("Retry") { _, _ ->
                            getCommissionServiceChargeDiscount(
                                productId, amount, miscViewModel
                            )
                        }
                        .show()
                    cashBackListener.onCashBackReceived(0)
                }

            })
    }

    /**
     * A null argument means the value is absent: it is stored as an empty string and gets no row.
     * Only cashback, discount or service charge make the view visible, so a payable amount alone
     * leaves it hidden. For example, (null, "NPR 10", null, "NPR 90") gives the rows Discount and
     * Payable Amount, and the view is visible.
     */
    internal fun setCashBackView(
        cashback: String? = null,
        discount: String? = null,
        serviceCharge: String? = null,
        payableAmount: String? = null
    ) {
        items.clear()

        setCashback(cashback)
        setPayableAmount1(payableAmount)
        setServiceCharge1(serviceCharge)
        setDiscount1(discount)

        cashback?.let {
            items.add(NameValue("Cashback", cashback))
        }
        discount?.let {
            items.add(NameValue("Discount", discount))
        }
        serviceCharge?.let {
            items.add(NameValue("Service Charge", serviceCharge))
        }
        payableAmount?.let {
            items.add(NameValue("Payable Amount", payableAmount))
        }

        setValues(items)

        showList = cashback != null || discount != null || serviceCharge != null

        if (showList) {

            cashbackView.visibility = View.VISIBLE

        } else {

            cashbackView.visibility = View.GONE
        }

    }

    /**
     * This setter and the three like it below store an empty string in place of null, so the
     * read-only getters never return null.
     */
    private fun setPayableAmount1(payableAmount: String?) {

        payableAmount
            ?.let {
                this.payableAmount = payableAmount
            }
            ?: kotlin.run {
                this.payableAmount = ""
            }
    }

    val payableAmount1: String
        get() = payableAmount

    private fun setDiscount1(discount: String?) {
        discount
            ?.let {
                this.discount = discount
            }
            ?: kotlin.run {
                this.discount = ""
            }
    }

    val discount1: String
        get() = discount

    private fun setServiceCharge1(serviceCharge: String?) {
        serviceCharge
            ?.let {
                this.serviceCharge = serviceCharge
            }
            ?: kotlin.run {
                this.serviceCharge = ""
            }
    }

    // Service charge without the currency prefix, "0" when none is set
    val serviceCharge1: String
        get() = if (serviceCharge.isEmpty()) "0" else serviceCharge.replace("NPR ", "")

    private fun setCashback(cashback: String?) {
        cashback
            ?.let {
                this.cashBack = cashback
            }
            ?: kotlin.run {
                cashBack = ""
            }
    }

    val cashBack1: String
        get() = cashBack

    /**
     * Writes only to the on-screen total label; it does not change totalAmount, which the summary
     * lists use.
     */
    fun setTotal(total: String) {
        totalValue.text = total
    }

    /**
     * Every row is copied again, so name and value must be non-null, and a null extra becomes an
     * empty string. mBillData receives a second, separate copy of the same rows.
     */
    private fun setValues(data: ArrayList<NameValue>): CashbackView {
        billItemsData.clear()

        billItemsData = ArrayList(data.map {
            NameValue(
                it.name!!, it.value!!, it.extra ?: ""
            )
        })
        (recyclerView.adapter as CashBackRecyclerAdapter).updateView(billItemsData)
        recyclerView.adapter?.notifyDataSetChanged()
        mBillData = ArrayList(billItemsData.map {
            NameValue(
                it.name!!, it.value!!, it.extra ?: ""
            )
        })

        return this
    }

    /**
     * Takes product_id from the product and passes the rest on unchanged.
     */
    fun setCashBack(
        product: Services.Data,
        amount: String,
        miscViewModel: MiscViewModel,
        delay: Boolean? = true,
        cashBackListener: CashBackListener
    ) {
        setCashBack(product.product_id, amount, miscViewModel, delay, cashBackListener)
    }

    /**
     * lateinit: onSuccess, onError and hideView all call it, so setCashBack must run before any of
     * them.
     */
    lateinit var cashBackListener: CashBackListener

    /**
     * Status 2 goes out before any check, so the listener sees a start even when the amount is
     * then found invalid and status 0 follows right away. delay defaults to true.
     */
    fun setCashBack(
        product_id: String,
        amount: String,
        miscViewModel: MiscViewModel,
        delay: Boolean? = true,
        cashBackListener: CashBackListener
    ) {

        this.totalAmount = amount
        this.cashBackListener = cashBackListener
        cashBackListener.onCashBackReceived(2)
        if (delay!!) {
            startTimer(product_id, amount, miscViewModel)
        } else {
            validateAmount(amount, product_id, miscViewModel)
        }
    }

    /**
     * Works as a debounce. Each call cancels the previous timer, so when the amounts "1", "12" and
     * "120" arrive less than 500 ms apart, only "120" leads to a request. onFinish fires after
     * about 500 ms, and onTick only logs.
     */
    private fun startTimer(productId: String, amount: String, miscViewModel: MiscViewModel) {

        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }

        countDownTimer = object : CountDownTimer(500, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.i("COUNT", "onTick: ${millisUntilFinished / 1000}")
            }

            override fun onFinish() {
                validateAmount(amount, productId, miscViewModel)
            }

        }.start()


    }

    /**
     * An empty, unparseable or non-positive amount hides the view. For example, "abc" parses to
     * null, is treated as 0 and is hidden, while "0.5" sends a request.
     */
    private fun validateAmount(amount: String, productId: String, miscViewModel: MiscViewModel) {
        if (amount.isEmpty()) {
            hideView()
        } else if ((amount.toFloatOrNull() ?: 0f) > 0) {
            getCommissionServiceChargeDiscount(productId, amount, miscViewModel)
        } else {
            hideView()
        }
    }

    /**
     * Reports 0 before hiding, so listeners hear the same status as on a failed request.
     */
    fun hideView() {
        cashBackListener.onCashBackReceived(0)
        cashbackView.visibility = View.GONE
    }

    /**
     * When no cashback, discount or service charge came back, the list holds only the total.
     * Otherwise it holds the current items followed by the total, so Payable Amount, when present,
     * comes before Total Amount.
     */
    fun getCashBackItemList(): java.util.ArrayList<NameValue> {

        val billItemList = ArrayList<NameValue>()
        val amount = Utils.currencyFormat(totalAmount)

        if (!showList) {
            // no cashBack Enable
            billItemList.add(
                NameValue("Total Amount", amount)
            )
        } else {
            billItemList.addAll(items)
            billItemList.add(
                NameValue("Total Amount", amount)
            )
        }

        return billItemList
    }

    /**
     * Builds the same rows in the same order as getCashBackItemList, but as CompleteModel objects.
     */
    fun getCashBackItemListV2(): ArrayList<CompleteModel> {

        val billItemList = ArrayList<CompleteModel>()
        val amount = Utils.currencyFormat(totalAmount)

        if (!showList) {
            // no cashBack Enable
            billItemList.add(
                CompleteModel("Total Amount", amount)
            )
        } else {
            items.forEach {
                billItemList.add(
                    CompleteModel(it.name, it.value)
                )

            }

            billItemList.add(
                CompleteModel("Total Amount", amount)
            )
        }

        return billItemList
    }


    /**
     * Inner adapter whose billData list is emptied and refilled by updateView. Each row binds only
     * its name and value to the title and amount views.
     */
    inner class CashBackRecyclerAdapter(
        val context: Context, val billData: ArrayList<NameValue>
    ) : RecyclerView.Adapter<CashBackRecyclerAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_recycler_cashback_bill_item, parent, false)
            return ViewHolder(view)
        }

        fun updateView(mBillData: ArrayList<NameValue>) {
            this.billData.clear()
            this.billData.addAll(mBillData)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return billData.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bill = billData[position]
            holder.title.text = bill.name
            holder.amount.text = bill.value
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val title: AppCompatTextView
            val amount: AppCompatTextView
            val lineView: AppCompatImageView

            init {
                title = itemView.findViewById(R.id.title)
                amount = itemView.findViewById(R.id.amount)
                lineView = itemView.findViewById(R.id.line_view)
            }

        }
    }

    /**
     * Status values used by this view: 2 means a request is starting, 1 means values have been
     * received, and 0 means the view was hidden or the request failed.
     */
    interface CashBackListener {
        fun onCashBackReceived(status: Int)
    }


    //DRAWING PART
    private val TAG = "CashBackView"

    /**
     * The paints are set up again on each draw. The path is a rectangle inset 10 px from every
     * edge, and CornerPathEffect rounds its corners with a radius of 20. For example, a 300×100
     * view gives the corners (10,10), (290,10), (290,90) and (10,90).
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        setUpPaint()
        val cornerRadius = 20f
        val cornerPathEffect = CornerPathEffect(cornerRadius)
        path.reset()
        path.moveTo(10f, 10f) // Top left
        path.lineTo(width - 10f, 10f) // Top right
        path.lineTo(width - 10f, height - 10f) // Bottom right
        path.lineTo(10f, height - 10f) // Bottom left
        path.close()

        paint.pathEffect = cornerPathEffect

        canvas.drawPath(path, paint)
    }

    /**
     * The main paint both fills and strokes with a 5 px stroke, so the shape reaches about 2.5 px
     * past the path. Its shadow has a blur radius of 12 and is shifted 2 px downward.
     */
    fun setUpPaint() {
        paint.apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 5f
            color = resources.getColor(R.color.cash_back_bg_color)
            isAntiAlias = true
        }

        paintCircle.apply {
            color = resources.getColor(R.color.white)
            alpha = 80
            isAntiAlias = true
        }

        paintCircleOut.apply {
            color = resources.getColor(R.color.white)
            alpha = 80
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 100f
        }

        paint.setShadowLayer(
            12.0f,
            0.0f,
            2f,
            context.resources.getColor(R.color.cash_back_bg_shadow_color)
        )
    }
}
