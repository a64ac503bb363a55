/*
 * Shows the results of a one-way or round-trip flight search, lets the user filter them and pick
 * flights, and books the pick before moving to passenger info. onCreate reads the search Bundle.
 * onViewCreated requests the list once while flightData is null and creates an
 * AbsFlightListFragment child; the fetch result, tab changes and filters all reach it through
 * update(). For a round trip, tab 0 shows outbound and tab 1 inbound. Picking an outbound flight
 * moves to tab 1, and picking an inbound flight opens the detail bottom sheet, whose book action
 * calls bookDomesticFlight. Non-null filteredOutBound and filteredInBound replace the raw lists on
 * tab switches until reset.
 */
package com.mobile.chito_paisa.services.bookings.flight.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.EmptyViewLayout
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.services.bookings.BookingViewModel
import com.mobile.chito_paisa.services.bookings.flight.FlightContracts
import com.mobile.chito_paisa.services.bookings.flight.bottomsheet.FlightDetailBottomsheet
import com.mobile.chito_paisa.services.bookings.flight.bottomsheet.FlightDetailBottomsheet.FlightBookingInterface
import com.mobile.chito_paisa.services.bookings.flight.bottomsheet.FlightFilterBottomSheet
import com.mobile.chito_paisa.services.bookings.flight.bottomsheet.FlightFilterBottomSheet.FlightFilter
import com.mobile.chito_paisa.services.bookings.flight.bottomsheet.FlightFilterBottomSheet.FlightFilterInterface
import com.mobile.chito_paisa.services.bookings.flight.model.FlightTime
import com.mobile.chito_paisa.services.utility.cablecar.model.PassengerType
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import moc.spn.sbil.lellaw.flight.FlightViewModel
import moc.spn.sbil.lellaw.flight.model.Flight
import moc.spn.sbil.lellaw.flight.model.FlightBooking
import moc.spn.sbil.lellaw.flight.model.FlightModeDetail
import moc.spn.sbil.lellaw.flight.model.FlightModeDetail.FlightItem
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val FROM_LOCATION = "FROM_LOCATION"
private const val TO_LOCATION = "TO_LOCATION"
private const val DATE = "DATE"
private const val RETURN_DATE = "RETURN_DATE"
private const val PASSENGER_LIST = "PASSENGER_LIST"
private const val NATIONALITY = "NATIONALITY"
private const val FLIGHT_TYPE_VALUE = "FLIGHT_TYPE_VALUE"
private const val FLIGHT_TYPE = "FLIGHT_TYPE"
private const val TAG = "TAG"
private const val FLIGHT = "FLIGHT"
private const val FLIGHT_BOOKING_EXPIRE = "FLIGHT_BOOKING_EXPIRE"
private const val PAYMENT_AMOUNT = "PAYMENT_AMOUNT"
private const val TICKET_ID = "TICKET_ID"

class MainFlightListFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Required by the child fragment, the detail sheet and both API calls, all of which use !!.
     */
    private var PRODUCT: Services.Data? = null
    private var selectedFromLocation = NameValue()
    private var selectedDestinationLocation = NameValue()
    private var selectedDate = ""
    private var selectedNationality = ""
    private var flightType = ""
    private var flightTypeValue = ""
    /**
     * Filled by getMaxMinValue from outbound prices only: name is the lowest, and value and extra
     * the highest.
     */
    var maxMinValueList = NameValue()
    /**
     * The last price range applied by filter, passed back to the filter sheet; reset replaces it
     * with an empty NameValue.
     */
    var selectedMaxMinValueList = NameValue()
    private var selectedPassengerList: ArrayList<PassengerType> = ArrayList()
    var airlineList: ArrayList<FlightTime> = ArrayList()
    var timeArrayList: ArrayList<FlightTime> = ArrayList()
    /**
     * True from the moment the first request starts until it answers. When it is false at view
     * creation, the data already loaded is redrawn instead of fetched again.
     */
    var fetchFlightList: Boolean = false

    private lateinit var passengerInformation: TextView
    private lateinit var flightFromName: TextView
    private lateinit var flightFrom: TextView
    private lateinit var flightDestinationName: TextView
    private lateinit var flightDestination: TextView
    private lateinit var travelDate: TextView

    private lateinit var locationView: TextView
    private lateinit var flightViewModel: FlightViewModel
    private lateinit var tabLayout: TabLayout
    /**
     * Kept by the fragment instance across view re-creation, so it is null only before the first
     * successful fetch.
     */
    var flightData: Flight.Data? = null
    private lateinit var nonEmptyView: ConstraintLayout
    private lateinit var filterView: ImageView
    var frag: AbsFlightListFragment? = null
    private lateinit var emptyFlightView: EmptyViewLayout

    /**
     * Null means no filter is active; filterFlightData fills both lists together.
     */
    var filteredInBound: ArrayList<FlightModeDetail.FlightItem>? = null
    var filteredOutBound: ArrayList<FlightModeDetail.FlightItem>? = null

    /**
     * The current picks; the outbound one must exist before the inbound sheet opens, and one-way
     * picks clear the inbound one.
     */
    private var selectedOutBoundItem: FlightModeDetail.FlightItem? = null
    private var selectedInBoundItem: FlightModeDetail.FlightItem? = null
    private lateinit var selectedPriceView: TextView
    private lateinit var selectedRefundableView: TextView
    private lateinit var selectedFlightTypeImage: ImageView
    private lateinit var selectedFlightIcon: ImageView
    private lateinit var selectedFlightTime: TextView
    private lateinit var selectedReturnTime: TextView
    private lateinit var selectedFlightLayout: ConstraintLayout

    private val bookingViewModel: BookingViewModel by activityViewModels()
    private var returnDate = ""
    private var selectedFlightName: TextView? = null
    private var selectedFlightDuration: TextView? = null
    var isOneWay: Boolean = true
    private lateinit var selectedFlightMoneySaved: TextView
    private lateinit var selectedCurrencyView: TextView

    /**
     * FROM_LOCATION, TO_LOCATION and PASSENGER_LIST must be present, or the !! and the cast throw.
     * Only "1" counts as one-way, so the "2" sent by the two-way form gives a round trip.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            selectedFromLocation = it.getParcelable("FROM_LOCATION")!!
            selectedDestinationLocation = it.getParcelable("TO_LOCATION")!!
            selectedDate = it.getString("DATE", "")
            selectedNationality = it.getString("NATIONALITY", "")
            flightType = it.getString("FLIGHT_TYPE", "")
            flightTypeValue = it.getString("FLIGHT_TYPE_VALUE", "")
            PRODUCT = it.getParcelable("INTENT_PRODUCT_OBJECT")
            selectedPassengerList = it.getSerializable("PASSENGER_LIST") as ArrayList<PassengerType>
            isOneWay = (flightTypeValue == "1")
            returnDate = it.getString("RETURN_DATE", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_main_flight_list, container, false)
    }

    /**
     * Runs every time the view is created. It fetches only when no data is held, and always builds
     * new tabs, a new child fragment and new listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        tabLayout.setTabIndicatorFullWidth(false)

        // The request is asynchronous; its callback later uses tabLayout and frag, which are set
        // up below.
        if (flightData == null) {
            fetchFlightList = true
            getFlightList()
        }
        setToolbarInfo()
        setFlightBasics()
        getFlightTimeList()

        // The first tab added becomes selected, so selectedTabPosition is 0 when frag is created
        // below. A one-way search gets a single tab.
        tabLayout.addTab(tabLayout.newTab().setText("Departure List"))
        if (!isOneWay) {
            tabLayout.addTab(tabLayout.newTab().setText("Return List"))
        }

        // The child starts with an empty list; the fetch callback or the delayed refresh fills it.
        var list = arrayListOf<FlightModeDetail.FlightItem>()
        frag = AbsFlightListFragment.newInstance(
            list, PRODUCT!!,
            isOneWay, tabLayout.selectedTabPosition
        )
        childFragmentManager.beginTransaction()
            .replace(R.id.container, frag!!, "list")
            .commit()

        // Each tab shows its filtered list if one exists, otherwise the raw list. It also passes
        // the FlightId of that side's earlier pick, or an empty string. A side with no raw data
        // hides the whole layout. setFlightBasics then swaps the header for the return tab.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                var selectedFlightId = ""
                if (tabLayout.selectedTabPosition == 0) {
                    if (selectedOutBoundItem != null) {
                        selectedFlightId = selectedOutBoundItem!!.FlightId
                    }
                    if (filteredOutBound == null) {
                        if (flightData?.Outbound != null) {
                            frag!!.update(ArrayList(flightData!!.Outbound), selectedFlightId)
                        } else {
                            hideFlightLayout()
                        }
                    } else {
                        frag!!.update(ArrayList(filteredOutBound!!), selectedFlightId)
                    }
                } else {
                    if (selectedInBoundItem != null) {
                        selectedFlightId = selectedInBoundItem!!.FlightId
                    }
                    if (filteredInBound == null) {
                        if (flightData?.Inbound != null) {
                            frag!!.update(ArrayList(flightData!!.Inbound), selectedFlightId)
                        } else {
                            hideFlightLayout()
                        }
                    } else {
                        frag!!.update(ArrayList(filteredInBound!!), selectedFlightId)
                    }
                }
                setFlightBasics()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The sheet receives the current price bounds, the last range applied, the airline list
        // and the time buckets. Reset rebuilds the airline and time lists, clears the price range
        // and both filters, and reloads the current tab with no pick passed.
        filterView.setOnClickListener {
            val bs = FlightFilterBottomSheet.newInstance(
                getMaxMinValue(),
                selectedMaxMinValueList,
                airlineList,
                timeArrayList
            )
                .setOnFilterClickListener(object : FlightFilterInterface {
                    override fun onFlightFiltered(
                        selectedItem: FlightFilter,
                        bottomsheet: FlightFilterBottomSheet
                    ) {
                        filterFlightData(selectedItem)
                        bottomsheet.dismiss()
                    }

                    override fun onResetFilter(bottomsheet: FlightFilterBottomSheet) {
                        getAirlineList_2()
                        selectedMaxMinValueList = NameValue()
                        getFlightTimeList()
                        bottomsheet.dismiss()

                        filteredInBound = null
                        filteredOutBound = null
                        if (tabLayout.selectedTabPosition == 0) {
                            frag!!.update(ArrayList(flightData!!.Outbound), "")
                        } else {
                            frag!!.update(ArrayList(flightData!!.Inbound), "")
                        }
                    }

                })
            bs.show(requireActivity().supportFragmentManager, "filter")
        }

        // On a round trip, an outbound pick fills the summary, and updateFlightView then selects
        // tab 1, which fires the tab listener. On a one-way search, the pick clears any inbound
        // pick and opens the sheet at once. A pick on tab 1 opens the sheet for the pair.
        frag!!.setOnItemClickListener {
            if (tabLayout.selectedTabPosition == 0) {
                if (!isOneWay) {
                    selectedOutBoundItem = it
                    selectedFlightMoneySaved.visibility = View.GONE
                    updateFlightView(it!!)
                } else {
                    selectedOutBoundItem = it
                    selectedInBoundItem = null
                    showBottomSheetView(true)
                }
            } else {
                selectedInBoundItem = it
                showBottomSheetView(false)
            }
        }

        // Data is already loaded: refresh the current tab's list once the child fragment is attached
        if(!fetchFlightList){
            // Both filters are dropped, so the redraw shows the full list for the current tab; the
            // 200 ms delay lets the child committed above attach first.
            filteredInBound = null
            filteredOutBound = null
            Handler(Looper.getMainLooper()).postDelayed({
                if (tabLayout.selectedTabPosition == 0) {
                    frag!!.update(ArrayList(flightData!!.Outbound), "")
                } else {
                    frag!!.update(ArrayList(flightData!!.Inbound), "")
                }
            }, 200)
        }
    }

    /**
     * The sheet is built with the picks held now, and showBottomSheetView refreshes them through
     * updateData. On book, the sheet is dismissed before bookFlight starts.
     */
    private fun createFlightDetailBS(): FlightDetailBottomsheet {
        return FlightDetailBottomsheet.newInstance(
            selectedInBoundItem, selectedOutBoundItem!!,
            selectedPassengerList, isOneWay, PRODUCT!!
        )
            .setOnBookClickListener(object : FlightBookingInterface {
                override fun onFlightBooked(
                    selectedInBoundItem: FlightModeDetail.FlightItem?,
                    selectedOutBoundItem: FlightItem,
                    bottomSheet: FlightDetailBottomsheet
                ) {
                    bottomSheet.dismiss()
                    bookFlight(
                        selectedInBoundItem,
                        selectedOutBoundItem, bottomSheet
                    )
                }
            })
    }

    /**
     * Created on first use and reused for every later show.
     */
    lateinit var dialogBS: FlightDetailBottomsheet

    /**
     * The parameter shadows the field isOneWay: true comes from the one-way pick, false from an
     * inbound pick. Only the false case requires an outbound pick. updateData runs 100 ms after
     * show(), with the current picks and passengers.
     */
    private fun showBottomSheetView(isOneWay: Boolean) {
        if(!isOneWay && selectedOutBoundItem == null){
            Toast.makeText(requireContext(), "Please select departure flight", Toast.LENGTH_SHORT).show()
            return
        }

        if(!this::dialogBS.isInitialized){
            dialogBS = createFlightDetailBS()
        }

        dialogBS.show(
            requireActivity().supportFragmentManager,
            "TAG"
        )
        Handler(Looper.getMainLooper()).postDelayed({
            dialogBS.updateData(
                selectedInBoundItem,
                selectedOutBoundItem!!, selectedPassengerList, isOneWay, PRODUCT!!
            )
        }, 100)
    }

    /**
     * Each pick is wrapped in a FlightModeDetail; the inbound one is null for one-way. The
     * progress dialog stays until either callback answers.
     */
    private fun bookFlight(
        selectedInBoundItem: FlightModeDetail.FlightItem?,
        selectedOutBoundItem: FlightItem,
        bottomsheet: FlightDetailBottomsheet
    ) {
        showProgress()
        val outBoundModeDetail = FlightModeDetail(selectedOutBoundItem)
        val inBoundModeDetail = if (selectedInBoundItem != null) {
            FlightModeDetail(selectedInBoundItem)
        } else null

        flightViewModel.bookDomesticFlight(
            PRODUCT!!.product_id,
            flightTypeValue,
            selectedFromLocation.value!!,
            selectedDestinationLocation.value!!,
            inBoundModeDetail,
            outBoundModeDetail,
            object : ApiResponse<FlightBooking>(requireContext()) {
                override fun onSuccess(data: FlightBooking) {
                    dismissProgress()
                    // An unsuccessful result removes the progress dialog and shows the server's
                    // message, and the user stays on this list.
                    if (data.isSuccessful) {
                        // This Bundle carries the search, the picks and the booking's amount,
                        // ticket id and expiry on to the passenger info screen.
                        val bundle = Bundle()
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
                        bundle.putParcelable("SELECTED_OUTBOUND_DATA", selectedOutBoundItem)
                        bundle.putParcelable("SELECTED_INBOUND_DATA", selectedInBoundItem)
                        // The expiry is sent as the booking's ttl date and time joined by one
                        // space.
                        bundle.putString("FLIGHT_BOOKING_EXPIRE", "${data.data!!.ttl_date} ${data.data!!.ttl_time}")
                        // ttl_duration is treated as minutes, so 15 becomes a 15-minute Duration.
                        // It is stored in the activity-scoped BookingViewModel, which later
                        // screens of the same activity share.
                        if(data.data!!.ttl_duration != null) {
                            bookingViewModel.setSystemEndTime(data.data!!.ttl_duration!!.toInt().toDuration(
                                DurationUnit.MINUTES))
                        }

                        Navigation.findNavController(filterView)
                            .navigate(
                            R.id.action_mainFlightListFragment_to_flightPassengerInfoFragment,
                            bundle
                        )
                    } else {
                        showAlert(data.message)
                    }
                }

                // Request failures show the throwable's localized message, and the user stays on
                // this list.
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }
            }
        )
    }

    /**
     * Fills the selected-flight summary as "departure - " plus the arrival time. Selecting tab 1
     * needs the return tab, which exists only on round trips, the only case that calls this.
     */
    private fun updateFlightView(currentItem: FlightModeDetail.FlightItem) {
        selectedFlightTime.text = currentItem.DepartureTime + " - "
        selectedReturnTime.text = currentItem.ArrivalTime
        selectedPriceView.text = currentItem.TotalAmount.currencyFormat()
        selectedRefundableView.text = currentItem.Refundable
        setFlightIcon(currentItem, selectedFlightIcon)
        if (tabLayout.selectedTabPosition == 0) {
            Glide.with(requireContext()).load(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_flight_plane
                )
            ).into(
                selectedFlightTypeImage
            )
        } else {
            Glide.with(requireContext()).load(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.ic_flight_plane
                )
            ).into(
                selectedFlightTypeImage
            )
        }
        tabLayout.getTabAt(1)!!.select()
    }

    /**
     * Every airline whose value equals the item's AirlineCode loads its extra image into the view.
     * With no match the icon is left as it was; with several matches the last load wins.
     */
    private fun setFlightIcon(item: FlightItem, selectedFlightIcon: ImageView) {
        for (airline in FlightContracts.airlines) {
            if (airline.value.equals(item.AirlineCode)) {
                Glide.with(requireContext()).load(airline.extra).into(selectedFlightIcon)
            }
        }
    }

    /**
     * The Bundle is used as the arguments as given, so it must hold the keys that onCreate reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(search: Bundle): MainFlightListFragment {
            return MainFlightListFragment().apply {
                arguments = search
            }
        }
    }

    /**
     * Both directions are filtered together, so switching tabs keeps the filter; only the current
     * tab is redrawn, with no pick passed.
     */
    fun filterFlightData(selectedItem: FlightFilter) {
        filteredOutBound = filter(selectedItem, flightData!!.Outbound)
        filteredInBound = filter(selectedItem, flightData!!.Inbound)
        if (tabLayout.selectedTabPosition == 0) {
            frag!!.update(ArrayList(filteredOutBound!!), "")
        } else {
            frag!!.update(ArrayList(filteredInBound!!), "")
        }
    }

    /**
     * Applies the price, airline and departure-time filters in turn to a copy of the list; the
     * source list is not changed.
     */
    private fun filter(
        selectedItem: FlightFilter,
        mainData: List<FlightItem>
    ): ArrayList<FlightItem> {
        var data: List<FlightItem> = mainData
        // price range
        var upperPrice = (selectedItem.priceValue[0] as Number).toFloat()
        var lowerPrice = (selectedItem.priceValue[1] as Number).toFloat()

        // The price filter keeps items with priceValue[0] ≤ TotalAmount ≤ priceValue[1], and runs
        // only when priceValue[0] is above 0. For example, [3000, 8000] keeps 5000 and drops 9000.
        if (upperPrice > 0) {
            data = data.filter {
                val totalAmount = it.TotalAmount.toFloat()
                return@filter (upperPrice <= totalAmount) && (totalAmount <= lowerPrice)
            }
        }

        // The range is saved even when it was not applied, so the filter sheet reopens with it.
        selectedMaxMinValueList.name = upperPrice.toString()
        selectedMaxMinValueList.value = lowerPrice.toString()

        // airline name
        if (selectedItem.FilteredFlightName.name!!.isNotEmpty()) {
            // Matches the chosen airline name as a case-insensitive substring of AirlineName.
            data = data.filter {
                it.AirlineName.contains(selectedItem.FilteredFlightName.name!!, true)
            }
        }

        // departure time range
        if(selectedItem.FilteredFlightTime.name!!.isNotEmpty()){
            // extra2, such as "6:00-11:59", is split at '-', and all three times are parsed on the
            // same fixed day, so only hours and minutes are compared. Both ends are inclusive:
            // "11:59" passes Morning, and "12:00" does not.
            val tempData = ArrayList<FlightItem>()
            data.forEach {
                val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
                val timeArray = selectedItem.FilteredFlightTime.extra2!!.split("-")
                val upperTime = sdf.parse("2000/01/01 ${it.DepartureTime}")
                val lowerTime =
                    sdf.parse("2000/01/01 ${timeArray[0]}")
                val medianTime =
                    sdf.parse("2000/01/01 ${timeArray[1]}")

                if (!upperTime.before(lowerTime) && !upperTime.after(medianTime)) {
                    tempData.add(it)
                }
            }
            data = ArrayList(tempData)
        }
        return ArrayList(data)
    }

    /**
     * Rebuilds the three departure buckets used by the time filter. Their extra2 ranges end at
     * :59, so the inclusive check never puts a time in two buckets; times from 00:00 to 05:59 fall
     * in none. Each is created unselected.
     */
    fun getFlightTimeList() {
        timeArrayList.clear()
        timeArrayList.add(
            FlightTime(
                "Morning",
                "06:00 - 12:00",
                R.drawable.ic_morning,
                false,
                "6:00-11:59"
            )
        )
        timeArrayList.add(
            FlightTime(
                "Day",
                "12:00 - 18:00",
                R.drawable.ic_evening,
                false,
                "12:00-17:59"
            )
        )
        timeArrayList.add(
            FlightTime(
                "Evening",
                "18:00 - 24:00",
                R.drawable.ic_both_time,
                false,
                "18:00-23:59"
            )
        )
    }

    /**
     * Collects outbound and then inbound airlines, unique by AirlineCode, in order of first
     * appearance. The first name seen for a code is kept. flightData must be loaded first.
     */
    fun getAirlineList_2() {
        airlineList.clear()
        val tempData = ArrayList<String>()
        val tempAirline = ArrayList<FlightTime>()
        flightData!!.Outbound.forEach {
            if (!tempData.contains(it.AirlineCode)) {
                tempAirline.add(FlightTime(it.AirlineName, it.AirlineCode, 0, false))
                tempData.add(it.AirlineCode)
            }
        }
        flightData!!.Inbound.forEach {
            if (!tempData.contains(it.AirlineCode)) {
                tempAirline.add(FlightTime(it.AirlineName, it.AirlineCode, 0, false))
                tempData.add(it.AirlineCode)
            }
        }
        airlineList.addAll(tempAirline)
    }

    /**
     * Returns the same mutated object each time. When Outbound is empty, the earlier values are
     * returned unchanged. For example, prices 4500, 5200 and 3900 give name "3900.0" and value and
     * extra "5200.0", since Float.toString adds ".0".
     */
    private fun getMaxMinValue(): NameValue {
        if (flightData == null) {
            return maxMinValueList
        }

        flightData?.let {
            if (it.Outbound.isNotEmpty()) {
                // flight prices
                val tempList = ArrayList<Float>()
                it.Outbound.forEach { flightItem ->
                    tempList.add(flightItem.TotalAmount.toFloat())
                }

                val upper = tempList.maxOrNull()
                val lower = tempList.minOrNull()

                maxMinValueList.name = lower.toString()
                maxMinValueList.value = upper.toString()
                maxMinValueList.extra = upper.toString()

            }
        }

        return maxMinValueList
    }

    private fun initViews(view: View) {
        tabLayout = view.findViewById(R.id.tab_layout)
        locationView = view.findViewById(R.id.title_small)
        filterView = view.findViewById(R.id.filter)
        flightViewModel = ModelProvider.get(this, FlightViewModel::class.java)
        selectedFlightTime = view.findViewById(R.id.flight_time)
        selectedPriceView = view.findViewById(R.id.price_text_view)
        selectedRefundableView = view.findViewById(R.id.non_refundable_tv)
        selectedFlightIcon = view.findViewById(R.id.airline_image_view)
        selectedFlightLayout = view.findViewById(R.id.selected_flight_layout)
        selectedFlightTypeImage = view.findViewById(R.id.outbound_layout)
        selectedReturnTime = view.findViewById(R.id.flight_return_time)
        selectedFlightMoneySaved = view.findViewById(R.id.save_money_tv)

        emptyFlightView = view.findViewById(R.id.flight_empty_view)
        nonEmptyView = view.findViewById(R.id.non_empty_view)

        flightFromName = view.findViewById(R.id.flight_from_name)
        flightFrom = view.findViewById(R.id.flight_from_code)
        flightDestinationName = view.findViewById(R.id.flight_destination_name)
        flightDestination = view.findViewById(R.id.flight_destination_code)

        passengerInformation = view.findViewById(R.id.passenger_information)
        travelDate = view.findViewById(R.id.travelDate)
    }

    /**
     * On the return tab the route is shown reversed with the return date; otherwise the outbound
     * route and the depart date are shown.
     */
    private fun setFlightBasics() {

        if(tabLayout.selectedTabPosition == 1) {
            flightDestinationName.text = selectedFromLocation.name
            flightDestination.text = selectedFromLocation.value

            flightFromName.text = selectedDestinationLocation.name
            flightFrom.text = selectedDestinationLocation.value

            travelDate.text = returnDate
        } else {
            flightFromName.text = selectedFromLocation.name
            flightFrom.text = selectedFromLocation.value

            flightDestinationName.text = selectedDestinationLocation.name
            flightDestination.text = selectedDestinationLocation.value

            travelDate.text = selectedDate
        }

        // Passengers with zero quantity are skipped, and each entry is prepended. For example,
        // Adult 2 and Children 1 give " 1 Children 2 Adult".
        var temp = ""
        selectedPassengerList.forEach {
            if (it.quantity!!.toInt() > 0) {
                temp = " ${it.quantity} ${it.type}" + temp
            }
        }
        passengerInformation.text = temp

    }

    private fun setToolbarInfo() {
        // Sets the screen title shown above the results.
        locationView.text = "Available Flights"
        var temp = ""
        selectedPassengerList.forEach {
            if (it.quantity!!.toInt() > 0) {
                temp = " ${it.quantity} ${it.type}" + temp
            }
        }
    }

    /**
     * DATE and RETURN_DATE are expected as "MMM dd, yyyy" and sent as "yyyy/MM/dd"; an empty
     * return date stays empty for one-way. The quantities at index 0 and 1 are sent in that order,
     * so the list needs at least two entries. An unsuccessful answer, an error or an empty
     * outbound list hides the results.
     */
    private fun getFlightList() {
        val fromDate = DateUtils.changeDateFormat(
            selectedDate,
            "MMM dd, yyyy",
            "yyyy/MM/dd"
        ) ?: ""
        val rDate = if (returnDate.isEmpty()) returnDate else {
            DateUtils.changeDateFormat(
                returnDate,
                "MMM dd, yyyy",
                "yyyy/MM/dd"
            ) ?: ""
        }
        showProgress()
        flightViewModel.getDomesticFlightList(
            PRODUCT!!.product_id,
            flightTypeValue,
            selectedFromLocation.value!!,
            selectedDestinationLocation.value!!,
            fromDate,
            rDate,
            selectedPassengerList[0].quantity!!,
            selectedPassengerList[1].quantity!!,
            selectedNationality,
            object : ApiResponse<Flight>(requireContext()) {
                override fun onSuccess(data: Flight) {
                    dismissProgress()
                    fetchFlightList = false
                    if (data.isSuccessful) {
                        flightData = data.data
                        if (flightData!!.Outbound.isEmpty()) {
                            hideFlightLayout()
                        } else {
                            if (tabLayout.selectedTabPosition == 0) {
                                frag?.update(ArrayList(data.data!!.Outbound), "")
                            } else {
                                frag?.update(ArrayList(data.data!!.Inbound), "")
                            }
                            // Built only after data arrives, since it reads flightData.
                            getAirlineList_2()
                        }
                    } else {
                        hideFlightLayout()
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    fetchFlightList = false
                    hideFlightLayout()
                }
            }
        )
    }

    /**
     * Shows the list and enables the filter.
     */
    private fun showFlightLayout() {
        emptyFlightView.visibility = View.GONE
        nonEmptyView.visibility = View.VISIBLE
        filterView.isEnabled = true
    }

    /**
     * Shows the empty view in place of the list, and both disables and hides the filter icon so
     * filters cannot run without data.
     */
    fun hideFlightLayout() {
        emptyFlightView.visibility = View.VISIBLE
        nonEmptyView.visibility = View.GONE
        filterView.isEnabled = false
        filterView.visibility = View.GONE
    }
}
