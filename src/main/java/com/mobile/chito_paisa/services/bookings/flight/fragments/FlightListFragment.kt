/*
 * Shows the one-way domestic flights for a route, date and passenger mix passed in the arguments,
 * and lets the user filter them and book one. onCreate reads the search arguments. onViewCreated
 * binds the views and fills the toolbar, then requests the list. A successful response stores
 * flightData, builds the airline choices and attaches the adapter. The filter sheet shares
 * airlineList, timeArrayList and maxMinValueList with this fragment. Its callbacks narrow or
 * restore flightData.Outbound. Booking a row calls the booking API and, on success, navigates to
 * the passenger-info screen with the search state and ticket details.
 */
package com.mobile.chito_paisa.services.bookings.flight.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.services.bookings.flight.adapter.FlightListRecyclerAdapter
import com.mobile.chito_paisa.services.bookings.flight.bottomsheet.FlightDetailBottomsheet
import com.mobile.chito_paisa.services.bookings.flight.bottomsheet.FlightFilterBottomSheet
import com.mobile.chito_paisa.services.bookings.flight.model.FlightTime
import com.mobile.chito_paisa.services.utility.cablecar.model.PassengerType

import java.text.SimpleDateFormat
import java.util.Locale

import moc.spn.sbil.lellaw.flight.FlightViewModel
import moc.spn.sbil.lellaw.flight.model.Flight
import moc.spn.sbil.lellaw.flight.model.FlightBooking
import moc.spn.sbil.lellaw.flight.model.FlightModeDetail
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

@Deprecated("Not Used")
class FlightListFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var flightViewModel: FlightViewModel

    private lateinit var locationView: TextView
    private lateinit var dateView: TextView
    private lateinit var passengerTypeView: TextView
    private lateinit var flightTypeView: TextView
    lateinit var flightRecyclerView: RecyclerView
    private lateinit var filterView: ImageView
    /**
     * Snapshot of the unfiltered Outbound list, taken on the first filter so that a reset can put
     * it back; it stays empty until then.
     */
    var allFlightData = arrayListOf<FlightModeDetail.FlightItem>()
    /**
     * The airline and time lists are passed to the filter sheet by reference, so rebuilding them
     * in place changes what the sheet shows next time.
     */
    var airlineList = arrayListOf<FlightTime>()
    var timeArrayList = arrayListOf<FlightTime>()
    var selectedPassengerList = arrayListOf<PassengerType>()

    var selectedFromLocation = NameValue()
    var selectedDestinationLocation = NameValue()

    var PRODUCT: Services.Data? = null

    var selectedDate = ""
    var selectedNationality = ""
    var flightType = ""
    var flightTypeValue = ""

    var flightData: Flight.Data? = null

    /**
     * Price bounds for the filter sheet: name holds the lower bound and value the upper bound,
     * whether computed or last chosen; extra keeps the computed maximum.
     */
    var maxMinValueList = NameValue()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            // The two locations are required (non-null assertion), and the passenger list is cast
            // without a check, so missing arguments fail here.
            selectedFromLocation = it.getParcelable("FROM_LOCATION")!!
            selectedDestinationLocation = it.getParcelable("TO_LOCATION")!!
            selectedDate = it.getString("DATE", "")
            selectedNationality = it.getString("NATIONALITY", "")
            flightType = it.getString("FLIGHT_TYPE", "")
            flightTypeValue = it.getString("FLIGHT_TYPE_VALUE", "")
            PRODUCT = it.getParcelable("INTENT_PRODUCT_OBJECT")
            selectedPassengerList =
                it.getSerializable("PASSENGER_LIST") as ArrayList<PassengerType>

        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created before initViews and the calls below, and the lateinit views
        // must be bound before setToolbarInfo and the filter listener use them.
        flightViewModel = ModelProvider.get(this, FlightViewModel::class.java)
        initViews(view)
        setToolbarInfo()
        getFlightList()
        getFlightTimeList()
        filterView.setOnClickListener {
            // getMaxMinValue returns maxMinValueList itself, so the sheet receives the same object
            // twice, first refreshed if needed.
            FlightFilterBottomSheet.newInstance(getMaxMinValue(), maxMinValueList, airlineList, timeArrayList)
                .setOnFilterClickListener(object : FlightFilterBottomSheet.FlightFilterInterface {
                    override fun onFlightFiltered(
                        selectedItem: FlightFilterBottomSheet.FlightFilter,
                        bottomsheet: FlightFilterBottomSheet
                    ) {
                        filterFlightData(selectedItem)
                        bottomsheet.dismiss()
                        // Storing the chosen bounds makes name non-empty, so the next
                        // getMaxMinValue skips recomputing and the sheet reopens at the last
                        // chosen range.
                        maxMinValueList.name=selectedItem.priceValue[0].toFloat().toString()
                        maxMinValueList.value=selectedItem.priceValue[1].toFloat().toString()
                    }

                    override fun onResetFilter(bottomsheet: FlightFilterBottomSheet) {
                        // Clearing name makes getMaxMinValue recompute the bounds from
                        // flightData.Outbound as it stands at this call, which is before the list
                        // is restored on the next lines.
                        maxMinValueList.name=""
                        getMaxMinValue()
                        getAirlineList_2()
                        getFlightTimeList()

                        // Swaps the full snapshot back in and rebinds the list.
                        flightData!!.Outbound = allFlightData
                        flightRecyclerView.adapter!!.notifyDataSetChanged()
                        bottomsheet.dismiss()
                    }

                })
                .show(requireActivity().supportFragmentManager, "TAG")
        }

    }

    private fun getFlightList() {
        // Passes the first two passenger entries' quantities, so selectedPassengerList must hold
        // at least two entries with non-null quantities.
        flightViewModel.getDomesticFlightList(PRODUCT!!.product_id,
            "1",
            selectedFromLocation.value!!,
            selectedDestinationLocation.value!!,
            selectedDate,
            "",
            selectedPassengerList[0].quantity!!,
            selectedPassengerList[1].quantity!!,
            selectedNationality,

        object : ApiResponse<Flight>(requireContext()) {
            override fun onSuccess(data: Flight) {
                dismissProgress()
                // An unsuccessful response raises an alert; a successful one fills the list, whose
                // rows open the detail sheet that books the flight.
                if (!data.isSuccessful) {
                    showAlert(data.message)
                } else {
                    flightData = data.data
                    // The airline choices are built from the list just received, before any
                    // filtering.
                    getAirlineList_2()
                    // Each row click opens the detail sheet for that item; booking from it passes
                    // only the outbound item on to bookFlight.
                    flightRecyclerView.adapter = FlightListRecyclerAdapter(requireContext(), flightData!!, PRODUCT!!) { item ->
                        FlightDetailBottomsheet.newInstance(null, item, selectedPassengerList, true, PRODUCT!!)
                            .setOnBookClickListener(object : FlightDetailBottomsheet.FlightBookingInterface {
                                override fun onFlightBooked(
                                    selectedInBoundItem: FlightModeDetail.FlightItem?,
                                    selectedOutBoundItem: FlightModeDetail.FlightItem,
                                    bottomSheet: FlightDetailBottomsheet
                                ) = bookFlight(selectedOutBoundItem, bottomSheet)
                            })
                            .show(childFragmentManager, "detail")
                    }
                }

            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)

            }

        })
    }

    /**
     * Rebuilds the three fixed departure windows with only the first flagged true; each last field
     * ("6:00-11:59") is the range filterFlightData parses.
     */
    fun getFlightTimeList() {
        timeArrayList.clear()
        timeArrayList.add(FlightTime("Morning", "06:00 AM - 12:00 PM", R.drawable.ic_morning, true, "6:00-11:59"))
        timeArrayList.add(FlightTime("Day", "12:00 PM - 06:00 PM", R.drawable.ic_both_time, false, "12:00-17:59"))
        timeArrayList.add(FlightTime("Evening", "06:00 PM - 11:59 PM", R.drawable.ic_evening, false, "18:00-23:59"))
    }

    /**
     * Lists each airline once, in first-seen order, keyed by AirlineCode. For example, codes X, Y,
     * X give two entries, X then Y.
     */
    fun getAirlineList_2() {
        airlineList.clear()
        var selectedValue = arrayListOf<Any?>()
        var fakeArrayList = arrayListOf<FlightTime>()
        flightData!!.Outbound.forEach { item ->
            if (!selectedValue.contains(item.AirlineCode)) {
                fakeArrayList.add(
                    FlightTime(item.AirlineName, item.AirlineCode, 0, false)
                )
                selectedValue.add(item.AirlineCode)
            }
        }
        airlineList.addAll(fakeArrayList)

    }

    fun filterFlightData(selectedItem: FlightFilterBottomSheet.FlightFilter) {
        val lowerRange = selectedItem.priceValue[0].toFloat()
        val upperRange = selectedItem.priceValue[1].toFloat()
        // The snapshot is taken only while allFlightData is empty, so later filters never
        // overwrite it.
        if (allFlightData.isEmpty()) allFlightData.addAll(flightData!!.Outbound)
        // Each step filters the current Outbound list, not the snapshot, so a second filter
        // narrows the result of the first. The price test is inclusive: with bounds 3900 and 5200,
        // a fare of 5200 stays.
        flightData!!.Outbound = flightData!!.Outbound.filter { it.TotalAmount.toFloat() in lowerRange..upperRange }

        flightData!!.Outbound =
            flightData!!.Outbound.filter {
                // A case-insensitive substring match; an empty selected name matches every
                // airline, because every string contains the empty string.
                it.AirlineName.contains(selectedItem.FilteredFlightName.name!!, true)
            }

        // Departure times are compared as strings, so departureTime must use the same zero-padded
        // "HH:mm:ss" form as start and end.
        flightData!!.Outbound = flightData!!.Outbound.filter {
            val fakeTime = SimpleDateFormat("H:mm", Locale.getDefault())
            val fakeTime2 = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            // With value "6:00-11:59", the parsed bounds format as "06:00:00" and "11:59:00", so a
            // departure of "08:30:00" passes and "12:10:00" does not.
            val startTime = selectedItem.FilteredFlightTime.value!!.split("-")[0]
            val endTime = selectedItem.FilteredFlightTime.value!!.split("-")[1]
            val date1 = fakeTime.parse(startTime)
            val date2 = fakeTime.parse(endTime)
            val start = fakeTime2.format(date1.time)
            val end = fakeTime2.format(date2.time)

            (it.DepartureTime >= start && it.DepartureTime <= end)
        }

        // Rebinds the rows after Outbound has been replaced.
        flightRecyclerView.adapter!!.notifyDataSetChanged()

    }

    /**
     * Returns maxMinValueList every time. It recomputes only when Outbound is non-empty and name
     * is empty. For example, fares "4500", "5200" and "3900" set name to "3900.0", and value and
     * extra to "5200.0".
     */
    fun getMaxMinValue(): NameValue {
        if (flightData!!.Outbound.isNotEmpty() && maxMinValueList.name!!.isEmpty()) {
            var priceList= arrayListOf<Float>()
            flightData!!.Outbound.forEach {item->
                priceList.add(item.TotalAmount.toFloat())


            }
            val maxValue = priceList.maxOrNull()
            val minValue = priceList.minOrNull()
            maxMinValueList.name = minValue.toString()
            maxMinValueList.value = maxValue.toString()
            maxMinValueList.extra = maxValue.toString()
        }else if(maxMinValueList.name!=null){
            return maxMinValueList
        }

        return maxMinValueList

    }


    /**
     * The progress shown here is dismissed in both callbacks. An unsuccessful response only
     * dismisses it, leaving the detail sheet open.
     */
    private fun bookFlight(selectedItem: FlightModeDetail.FlightItem, bottomsheet: FlightDetailBottomsheet) {
        showProgress()
        val flightModeDetail = FlightModeDetail(selectedItem)
        // The selected item is wrapped in a FlightModeDetail; the null argument is where a return
        // item would go in this call.
        flightViewModel.bookDomesticFlight(
            PRODUCT!!.product_id,
             flightTypeValue,
            selectedFromLocation.value!!,
            selectedDestinationLocation.value!!,
            null,
            flightModeDetail,
            object : ApiResponse<FlightBooking>(requireContext()) {
                override fun onSuccess(data: FlightBooking) {
                    dismissProgress()
                    if (data.isSuccessful) {
                        val bundle = Bundle()
                        // "FLIGHT" is put twice, and a Bundle keeps the last value for a key, so
                        // the next screen receives selectedItem under it.
                        bundle.putParcelable("FLIGHT", flightData)
                        bundle.putParcelable("INTENT_PRODUCT_OBJECT", PRODUCT)
                        bundle.putString("DATE", selectedDate)
                        bundle.putString("FLIGHT_TYPE", flightType)
                        bundle.putString("NATIONALITY", selectedNationality)
                        bundle.putString("PAYMENT_AMOUNT", data.data!!.payable_amount)
                        bundle.putString("TICKET_ID", data.data!!.ticket_id)
                        bundle.putString("FLIGHT_TYPE_VALUE", flightTypeValue)
                        bundle.putParcelable("FROM_LOCATION", selectedFromLocation)
                        bundle.putParcelable("TO_LOCATION", selectedDestinationLocation)
                        bundle.putSerializable("PASSENGER_LIST", selectedPassengerList)
                        bundle.putParcelable("FLIGHT", selectedItem)
                        // The nav controller is found from a view inside this fragment's
                        // hierarchy, and the sheet is dismissed only after navigation is
                        // requested.
                        Navigation.findNavController(flightRecyclerView)
                            .navigate(R.id.action_flightListFragment_to_flightPassengerInfoFragment, bundle)
                        bottomsheet.dismiss()

                    }

                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })

    }

    private fun setToolbarInfo() {
        locationView.text = "${selectedFromLocation.name} -> ${selectedDestinationLocation.name}"
        dateView.text = "${selectedDate}"
        flightTypeView.text = "${flightType}"
        var passengerInfo = ""
        // Entries with quantity above zero are prepended, so the text runs in reverse list order.
        // For example, quantities 2 and 1 give "1 <second type>, 2 <first type>"; zero quantities
        // are skipped.
        selectedPassengerList.forEach { pl ->
            if (pl.quantity!!.toInt() > 0) {
                passengerInfo = "${pl.quantity} ${pl.type}" + (if (passengerInfo.isEmpty()) "" else ", ") + passengerInfo
            }

        }
        passengerTypeView.text = "${passengerInfo}"
    }


    private fun initViews(view: View) {
        locationView = view.findViewById(R.id.title_small)
        dateView = view.findViewById(R.id.date_view)
        passengerTypeView = view.findViewById(R.id.passenger_type_view)
        flightTypeView = view.findViewById(R.id.trip_type)
        flightRecyclerView = view.findViewById(R.id.flight_list_recycler_view)
        filterView = view.findViewById(R.id.filter)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_flight_list, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            FlightListFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
