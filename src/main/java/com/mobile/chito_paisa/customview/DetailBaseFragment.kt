/*
 * Supplies a shared bill-detail screen. Subclasses provide the title, the detail rows shown in a
 * list and the submit action, while this class inflates the layout, wires the list and the confirm
 * button, and passes on amounts from the cashback view. onViewCreated must run before setCashBack
 * or any amount getter, because the views and the view model are lateinit and are set only there.
 * The status from the cashback callback decides whether the confirm button is enabled.
 */
package com.mobile.chito_paisa.customview

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseActivity
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.billdetail.adapters.BillRecyclerAdapter
import com.mobile.chito_paisa.module.CompleteModel
import moc.spn.sbil.lellaw.misc.MiscViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

abstract class DetailBaseFragment : BaseFragment() {

    lateinit var cashBackView: CashbackView

    private lateinit var baseActivity: BaseActivity
    private lateinit var detailRecyclerView: RecyclerView
    private lateinit var btnProceed: Button
    lateinit var formHolderLayout: LinearLayout
    lateinit var subFormHolderLayout: LinearLayout
    private lateinit var miscViewModel: MiscViewModel

    protected lateinit var option: DropdownFormView

    /**
     * The host must be a BaseActivity, because setUpRecycler later reads baseActivity and it stays
     * uninitialised otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
        }
        if (activity is BaseActivity) {
            baseActivity = activity as BaseActivity
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_detail_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is kept for setCashBack, which hands it to the cashback view.
        miscViewModel = ModelProvider.get(this, MiscViewModel::class.java)
        initViews(view)
        // setDetail is called once here, so a subclass's rows must be ready by onViewCreated, and
        // the adapter keeps this list.
        setUpRecycler()
        val handler = Handler(Looper.getMainLooper())
        // Ignores repeated taps until 400 ms after a submit
        var shouldCall = true
        btnProceed.setOnClickListener {
            if (!shouldCall) return@setOnClickListener
            shouldCall = false

            handleFormSubmit()

            handler.postDelayed({
                shouldCall = true
            }, 400)
        }
        // The subclass's abstract setTitle supplies the string, which is passed to the inherited
        // overload taking a String.
        setTitle(setTitle())
    }

    private fun initViews(view: View) {
        detailRecyclerView = view.findViewById(R.id.detail_recycler_view)
        btnProceed = view.findViewById(R.id.confirm_button)
        formHolderLayout = view.findViewById(R.id.form_holder)
        subFormHolderLayout = view.findViewById(R.id.sub_form_holder)
        cashBackView = view.findViewById(R.id.cashback)
        // Vertical orientation makes views that subclasses add to either holder stack top to
        // bottom.
        formHolderLayout.orientation = LinearLayout.VERTICAL
        subFormHolderLayout.orientation = LinearLayout.VERTICAL
    }

    private fun setUpRecycler() {
        detailRecyclerView.adapter = BillRecyclerAdapter(baseActivity, setDetail())
        detailRecyclerView.layoutManager = LinearLayoutManager(baseActivity)
    }

    fun enableConfirmButton() {
        btnProceed.isEnabled = true
    }

    protected abstract fun setTitle(): String
    protected abstract fun setDetail(): ArrayList<CompleteModel>
    protected abstract fun handleFormSubmit()

    fun setCashBack(total: String, product: Services.Data) {
        cashBackView.setCashBack(product, total, miscViewModel, true, object : CashbackView.CashBackListener {
            override fun onCashBackReceived(status: Int) {
                // Only status 1 enables the button, while 0 and 2 disable it. Any other value
                // leaves it as it was.
                when (status) {
                    0 -> btnProceed.isEnabled = false
                    1 -> btnProceed.isEnabled = true
                    2 -> btnProceed.isEnabled = false
                }
            }
        })
    }

    fun getServiceCharge(): String {
        return checkCashBackAmount(cashBackView.serviceCharge1)
    }

    fun getCashBack(): String {
        return checkCashBackAmount(cashBackView.cashBack1)
    }

    /**
     * Unlike the other getters, this value is returned unfiltered and may be null.
     */
    fun getTotalPayingAmount(): String? {
        return cashBackView.payableAmount1
    }

    fun getDiscountAmount(): String {
        return checkCashBackAmount(cashBackView.discount1)
    }

    // Zero or missing amounts are shown as blank
    private fun checkCashBackAmount(amount: String): String {
        // The match on null ignores case, so "NULL" gives "", and "NPR 0.00" gives "". "NPR 0" and
        // "0.00" are returned unchanged because only these exact strings are blanked.
        return if (amount == "0" || amount == "NPR 0.00" || amount.equals("null", true))
            ""
        else
            amount
    }

    companion object {

        const val NAME = "NAME"
        const val MOBILE_NUMBER = "MOBILE_NUMBER"
        const val REMARKS = "REMARKS"
        const val AMOUNT = "AMOUNT"
        const val TRANSACTION = "TRANSACTION"

    }

}
