/*
 * Shows a bottom-sheet filter for statements where the user picks a status, a value from the drCr
 * list and a date range, then hands these to a listener. initUI binds the views and fills two
 * horizontal lists whose adapter callbacks store the chosen values. setFilterDropDown then
 * attaches the date-range picker and the filter button. The picker writes sDate and eDate and
 * shows a readable range in the text field. The caller must register OnFilterClickListener through
 * setOnFilterClickListener before the button is pressed, or the choice is dropped.
 */
package com.mobile.chito_paisa.statement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.adapters.StatementFilterAdapter
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.module.ItemStatus
import com.mobile.chito_paisa.utils.AppUtils
import java.util.Date
import java.util.TimeZone

class StatementFiterFragment : BottomSheetDialogFragment() {

    lateinit var filter: Button
    lateinit var calendar: EditTextFormView
    /**
     * Null until setOnFilterClickListener is called; a filter press then only dismisses the sheet
     * and reports nothing.
     */
    private var listener: OnFilterClickListener? = null
    /**
     * Stays empty until an item in the status list is tapped, so an untouched list is reported as
     * an empty string.
     */
    private var statusValue = ""
    private val TAG = "StatementFiterFragment"
    private lateinit var status : RecyclerView
    private lateinit var drCr : RecyclerView
    private var drCrStatus = ""
    /**
     * Start of the confirmed range as formatted by AppUtils.parseDateFromDT; empty until a range
     * is confirmed.
     */
    var sDate = ""
    var eDate = ""


    interface OnFilterClickListener {
        /**
         * The filter button always passes true for isFilterSelected and 1 for currentPage.
         */
        fun onFilterClickListener(status: String?, drCr:String?,from : String?, to : String?, isFilterSelected : Boolean, currentPage : Int)
    }

    companion object {
        @JvmStatic
        fun newInstance()
                = StatementFiterFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    /**
     * Returns this so registration can be chained after newInstance.
     */
    fun setOnFilterClickListener(onFilterClickListener: OnFilterClickListener): StatementFiterFragment {
        listener = onFilterClickListener
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       return inflater.inflate(R.layout.fragment_statement_fiter, container, false)

    }

    override fun getTheme(): Int = R.style.CustomFilterBottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI(view)
        setFilterDropDown()

    }

    private fun setFilterDropDown() {
        // Reset each time the view is created, so a reopened sheet does not report dates picked
        // earlier.
        sDate = ""
        eDate = ""

        calendar.editText.setOnClickListener {

            // A new picker and listener are built on every tap, so confirming one picker updates
            // this sheet only once.
            val builder = MaterialDatePicker.Builder.dateRangePicker()
            builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            val picker = builder.build()
            picker.show(parentFragmentManager, picker.toString())
            picker.addOnPositiveButtonClickListener { dateSelection: Pair<Long, Long> ->
                val startDate = dateSelection.first?.let { dateSelection.first?.let { it-> Date(it - TimeZone.getDefault().getOffset(it)) } }
                val endDate = dateSelection.second?.let { dateSelection.second?.let { it-> Date(it - TimeZone.getDefault().getOffset(it)) } }
                // Date.toString yields text in this pattern, so the text is parsed back before it
                // is reformatted.
                sDate = AppUtils.parseDateFromDT(startDate.toString(),
                    "EEE MMM dd hh:mm:ss zzz yyyy")
                eDate = AppUtils.parseDateFromDT(endDate.toString(),
                    "EEE MMM dd hh:mm:ss zzz yyyy")
                // The !! throws if AppUtils cannot parse the text.
                val sD = AppUtils.getDateParsed(startDate.toString(), "EEE MMM dd hh:mm:ss zzz yyyy")!!

                val eD = AppUtils.getDateParsed(endDate.toString(), "EEE MMM dd hh:mm:ss zzz yyyy")!!

                calendar.mEditText.setText(
                    "$sD" + " - " + "$eD"
                )


            }

        }

        filter.setOnClickListener {
            // The sheet is dismissed before the callback runs, and any field left unset is sent as
            // an empty string.
            dismiss()
            listener?.onFilterClickListener(statusValue,drCrStatus, sDate,eDate, true, 1)
        }
    }

    private fun isValid(): Boolean {
        if (statusValue.length == 0 || drCrStatus.length == 0 ||calendar.editText.text.isNullOrEmpty()) {
            Toast.makeText(requireContext(), "Fill appropriate data", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    fun initUI(view: View) {
        filter = view.findViewById(R.id.filter)
        status = view.findViewById(R.id.list)
        drCr = view.findViewById(R.id.list_dr_cr)
        calendar = view.findViewById(R.id.layout_calenderET)
        // Not focusable, so a tap opens the date picker instead of a keyboard.
        calendar.editText.isFocusable = false
        // Each tap reports the item's string, which replaces the value stored before.
        status.adapter = StatementFilterAdapter(ItemStatus.getStatus()){ statusItem ->
            statusValue = statusItem
        }
        status.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        drCr.adapter = StatementFilterAdapter(ItemStatus.getStatusDrCr()){ statusItem ->
            drCrStatus = statusItem
        }
        drCr.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

    }



}
