/*
 * Shows a fully expanded bottom sheet where the user picks a price range, a flight time option and
 * an airline to filter flight results. newInstance packs the price bounds, the earlier price
 * choice and the two option lists into the arguments bundle, and onCreate unpacks them.
 * onViewCreated then builds the slider and two grids from that data. Adapter callbacks keep the
 * current time and airline choice in fields, and the proceed button bundles those with the slider
 * thumbs into a FlightFilter for the listener.
 */
package com.mobile.chito_paisa.services.bookings.flight.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.RangeSlider
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.services.bookings.flight.adapter.FlightAirlineFilterAdapter
import com.mobile.chito_paisa.services.bookings.flight.adapter.TimeFilterRecyclerAdapter
import com.mobile.chito_paisa.services.bookings.flight.model.FlightTime

/**
 * Bundle keys written by newInstance and read back in onCreate, so both sides must use the same
 * constant.
 */
private const val MAXMINVALUE = "MAXMINVALUE"
private const val SELECTEDMAXMINVALUE = "SELECTEDMAXMINVALUE"
private const val FLIGHT_TIME_LIST = "FLIGHT_TIME_LIST"
private const val AIRLINE_LIST = "AIRLINE_LIST"

class FlightFilterBottomSheet : BottomSheetDialogFragment() {
    /**
     * Price bounds as strings: name is the slider start and default lower thumb, extra the slider
     * end, and value the default upper thumb.
     */
    private var maxMinValueList: NameValue? = null
    /**
     * Price range chosen earlier; a blank name means none was chosen and the default thumbs are
     * used.
     */
    private var selectedMaxMinValueList: NameValue? = null
    private lateinit var priceSliderView: RangeSlider
    private lateinit var timeRecyclerView: RecyclerView
    private lateinit var airlineRecyclerView: RecyclerView
    private lateinit var btnProceed: Button
    private lateinit var clearFilter: TextView
    private lateinit var priceTv: TextView
    /**
     * This empty FlightTime stays in the result when no option arrives flagged selected and the
     * user taps none.
     */
    private var selectedFilterTime: FlightTime = FlightTime()
    private var selectedFilterAirline: FlightTime = FlightTime()
    private var airlineList = arrayListOf<FlightTime>()


    private var onClickListener: FlightFilterInterface? = null

    /**
     * Opens the sheet fully expanded rather than at its collapsed height, so every section shows
     * at once.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every argument is required, because each read ends in !! and a missing key throws here.
        arguments!!.let {
            maxMinValueList = it.getParcelable(MAXMINVALUE)!!
            selectedMaxMinValueList = it.getParcelable(SELECTEDMAXMINVALUE)!!
            airlineList = it.getParcelableArrayList(AIRLINE_LIST)!!
            timeArrayList = it.getParcelableArrayList(FLIGHT_TIME_LIST)!!
        }
        // A sheet the system recreates has no listener, so it closes and the filter is opened
        // anew from the list.
        if (onClickListener == null) dismissAllowingStateLoss()
    }

    /**
     * Returns this so it can be chained after newInstance. It must be set before the sheet is
     * shown, or the sheet closes as it is created.
     */
    fun setOnFilterClickListener(onClickListener: FlightFilterInterface)
            : FlightFilterBottomSheet {
        this.onClickListener = onClickListener
        return this
    }

    interface FlightFilterInterface {
        fun onFlightFiltered(
            selectedItem: FlightFilter,
            bottomsheet: FlightFilterBottomSheet
        )

        fun onResetFilter(bottomsheet: FlightFilterBottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        priceSliderView = view.findViewById(R.id.slider_view)
        timeRecyclerView = view.findViewById(R.id.time_recycler_view)
        airlineRecyclerView = view.findViewById(R.id.airlines_recycler_view)
        btnProceed = view.findViewById(R.id.proceed_button)
        clearFilter = view.findViewById(R.id.clear_filter)
        priceTv = view.findViewById(R.id.price_tv)
        setUpSliderView()
        setUpTimeRecycler()
        setUpAirlineRecycler()
        // The sheet resets none of its own views and stays open; the listener gets the sheet so it
        // can reset or dismiss it.
        clearFilter.setOnClickListener {
            onClickListener!!.onResetFilter(this)
        }
        btnProceed.setOnClickListener {
            val filter = FlightFilter()
            // A hidden slider means the lowest and highest price were equal, so a 0 to 0 range is
            // sent in place of thumb values.
            if (priceSliderView.visibility == View.GONE) {
                filter.priceValue = arrayListOf(0f, 0f)

            } else {
                filter.priceValue = priceSliderView.values as ArrayList<Float>
            }
            // Holds whatever the grid last reported, else the preselected item, else an empty
            // FlightTime.
            filter.FilteredFlightTime = selectedFilterTime
            filter.FilteredFlightName = selectedFilterAirline
            onClickListener!!.onFlightFiltered(filter, this)
        }
    }

    private fun setUpSliderView() {
        // Equal bounds leave no range to pick, so the slider and its label are hidden; for
        // example, name "5000" and extra "5000" hide both, while "3000" and "9000" show them.
        if (maxMinValueList!!.name == maxMinValueList!!.extra) {
            priceSliderView.visibility = View.GONE
            priceTv.visibility = View.GONE
        } else {
            val values: ArrayList<Float> = arrayListOf()
            if (selectedMaxMinValueList == null) {
                values.add(maxMinValueList!!.name!!.toFloat())
                values.add(maxMinValueList!!.value!!.toFloat())
            } else {
                // A saved range with a non-blank name restores the thumbs, such as "4000" and
                // "7000"; otherwise they return to the name and value of the bounds.
                if (selectedMaxMinValueList!!.name!!.isNotBlank()) {
                    values.add(selectedMaxMinValueList!!.name!!.toFloat())
                    values.add(selectedMaxMinValueList!!.value!!.toFloat())
                } else {
                    values.add(maxMinValueList!!.name!!.toFloat())
                    values.add(maxMinValueList!!.value!!.toFloat())
                }
            }
            // Bounds are parsed with toFloat, so any text that is not a number throws
            // NumberFormatException.
            priceSliderView.valueFrom = maxMinValueList!!.name!!.toFloat()
            priceSliderView.valueTo = maxMinValueList!!.extra!!.toFloat()
            priceSliderView.values = values
            priceSliderView.visibility = View.VISIBLE
            priceTv.visibility = View.VISIBLE
        }


    }

    private fun setUpAirlineRecycler() {
        // Walks the whole list, so when several items are flagged the last one wins, and a null
        // flag throws.
        airlineList.forEach {
            if (it.isSelected!!) {
                selectedFilterAirline = it
            }
        }

        airlineRecyclerView.adapter = FlightAirlineFilterAdapter(
            requireContext(),
            airlineList,
            {
                selectedFilterAirline = it
            }
        )
        // Airlines sit three to a row, time options two to a row.
        airlineRecyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
    }

    private fun setUpTimeRecycler() {
        // Same rule as the airline list: the last flagged item becomes the starting choice.
        timeArrayList.forEach {
            if (it.isSelected!!) {
                selectedFilterTime = it
            }
        }

        timeRecyclerView.adapter = TimeFilterRecyclerAdapter(
            requireContext(),
            timeArrayList,
            {
                selectedFilterTime = it
            }
        )
        timeRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
    }


    /**
     * Options for the time grid, filled from the arguments in onCreate.
     */
    var timeArrayList = arrayListOf<FlightTime>()

    override fun getTheme(): Int = R.style.CustomFilterBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_flight_filter_bottomsheet, container, false)
    }

    /**
     * Result passed to onFlightFiltered; the proceed handler sets all three fields before sending
     * it.
     */
    class FlightFilter {
        lateinit var priceValue: ArrayList<Float>
        lateinit var FilteredFlightTime: FlightTime
        lateinit var FilteredFlightName: FlightTime
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(
            maxMinValueList: NameValue,
            selectedMaxMinValueList: NameValue,
            airlineList: ArrayList<FlightTime>,
            timeArrayList: ArrayList<FlightTime>
        ) =
            FlightFilterBottomSheet().apply {
                // The fragment keeps its arguments across recreation, while the listener is kept
                // only in a field.
                arguments = Bundle().apply {
                    putParcelable(MAXMINVALUE, maxMinValueList)
                    putParcelable(SELECTEDMAXMINVALUE, selectedMaxMinValueList)
                    putParcelableArrayList(AIRLINE_LIST,airlineList)
                    putParcelableArrayList(FLIGHT_TIME_LIST, timeArrayList)
                }
            }
    }
}
