/*
 * Collects the inputs for a one-way flight search (origin, destination, departure date,
 * nationality and travelers) and passes them to the flight list screen through navigation. The
 * product, nationality and location lists come in the fragment arguments written by newInstance.
 * onCreate reads them, and setLayoutValue pushes them into the form views once onViewCreated has
 * bound those views. Selection listeners, the date picker, the today and tomorrow chips and the
 * traveler bottom sheet keep the selected locations, date and passenger list up to date. The
 * proceed button then checks those values in order before bundling them. initViews must run first
 * in onViewCreated, because every later setup step touches lateinit views it assigns.
 */
package com.mobile.chito_paisa.services.bookings.flight.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.services.bookings.flight.adapter.PassengerTypeRecyclerAdapter
import com.mobile.chito_paisa.services.bookings.flight.bottomsheet.FlightPassengerBottomSheet
import com.mobile.chito_paisa.services.utility.cablecar.model.PassengerType
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.validator.Validate

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.jvm.JvmStatic

import moc.spn.sbil.lellaw.flight.FlightViewModel
import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

/**
 * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class FlightOneWayFormFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    /**
     * navigateToDetailPage sends the first entry, so this list must hold at least one item by the
     * time the user proceeds.
     */
    private var PRODUCT: ArrayList<Services.Data>? = null

    private lateinit var travelerEditForm: EditTextFormView

    private lateinit var passengerTypeAdapter: PassengerTypeRecyclerAdapter

    private lateinit var servicesViewModel: ServicesViewModel

    /**
     * Feeds both location pickers and is also searched by name when the switch button swaps origin
     * and destination.
     */
    private var locationList: ArrayList<NameValue>? = null

    private lateinit var fromDslView: DSLFormView
    /**
     * Updated by the origin picker's listener or by the switch button, and sent as FROM_LOCATION.
     */
    private var selectedFromLocation = NameValue()
    private lateinit var toDslView: DSLFormView
    private var selectedDestinationLocation = NameValue()
    /**
     * Replaced as a whole on each apply from the traveler bottom sheet, then counted by
     * checkPassengerNumber before navigation.
     */
    private var selectedPassengerList: ArrayList<PassengerType> = ArrayList()
    private lateinit var switchLocationFab: FloatingActionButton
    private lateinit var passengerRecyclerView: RecyclerView
    private lateinit var calendarView: EditTextFormView
    private lateinit var tomorrowView: TextView
    private lateinit var todayView: TextView
    /**
     * Day-and-date strings from DateUtils.getDayAndDate; updateDateView compares the shown date
     * with them to decide which chip to highlight.
     */
    var todaysDate: String = ""
    var tomorrowDate: String = ""
    /**
     * Value from DateUtils.getDateParsed for the chosen day, sent as DATE.
     */
    var selectedDate = ""
    private lateinit var btnProceed: Button
    /**
     * Millisecond string of the last date picked, used to reopen the picker on that day; while it
     * is empty the picker opens on today.
     */
    var longFormatDate: String = ""
    private lateinit var flightViewModel: FlightViewModel
    private lateinit var nationalityDropDown: DropdownFormView
    private var nationalityList: ArrayList<NameValue>? = null
    /**
     * Recomputed from selectedPassengerList by checkPassengerNumber and read by the proceed
     * handler.
     */
    private var totalPassenger: Float = 0f
    var adultCount: Int = 0

    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment is built without arguments, the lists stay null and setLayoutValue
        // leaves the views unfilled.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
            PRODUCT = it.getParcelableArrayList<Services.Data>("PRODUCT_LIST")
            nationalityList = it.getParcelableArrayList<NameValue>("NATIONALITY_LIST")
            locationList = it.getParcelableArrayList<NameValue>("LOCATION_LIST")
        }
    }

    /**
     * Converts nationalities into the dropdown's own NameValue type and gives the location list to
     * both pickers; a null or empty list, or an unbound view, leaves that part untouched.
     */
    private fun setLayoutValue() {
        // set nationality
        this.nationalityList?.let { nationality ->
            if (nationality.size > 0) {
                if (this::nationalityDropDown.isInitialized) {
                    val list = ArrayList<DropdownFormView.NameValue>()
                    for(item in nationality) {
                        list.add(DropdownFormView.NameValue(item.name, item.value))
                    }
                    nationalityDropDown.setDropDownData(list)
                    // select the first entry once the dropdown has taken the new data
                    Handler(Looper.getMainLooper()).postDelayed({
                        nationalityDropDown.setSelection(0)
                    }, 1)
                }
            }
        }
        // set Location
        this.locationList?.let { location ->
            if (location.size > 0) {
                // Both location views are bound in the same initViews call, so checking
                // fromDslView also covers toDslView.
                if (this::fromDslView.isInitialized) {
                    this.fromDslView.setDSLValue(location)
                    this.toDslView.setDSLValue(location)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setUpTravelerView()
        setUpRules()
        setUpLayout()
        setLayoutValue()
        // Each picker records only the name and value of the chosen item; the data argument is
        // ignored.
        fromDslView.setListener(object: DSLFormView.OnDSLItemSelected {
            override fun selection(name: String?, value: String?, data: String?) {
                selectedFromLocation.name = name
                selectedFromLocation.value = value
            }

        })
        toDslView.setListener(object: DSLFormView.OnDSLItemSelected {
            override fun selection(name: String?, value: String?, data: String?) {
                selectedDestinationLocation.name = name
                selectedDestinationLocation.value = value
            }
        })
        // Swaps the shown texts, takes the new names from the swapped text, then looks up each
        // value by exact name in locationList. For example, origin A and destination B become
        // origin B with B's value. If no name matches, the old value stays; if several match, the
        // last one wins.
        switchLocationFab.setOnClickListener {
            val fromLocation = fromDslView.getTextValue()
            val destinationLocation = toDslView.getTextValue()
            fromDslView.setValue(destinationLocation)
            toDslView.setValue(fromLocation)
            selectedFromLocation.name = fromDslView.getTextValue()
            selectedDestinationLocation.name = toDslView.getTextValue()
            for(location in locationList!!) {
                if (location.name == selectedFromLocation.name) {
                    selectedFromLocation.value = location.value
                }
                if(location.name == selectedDestinationLocation.name) {
                    selectedDestinationLocation.value = location.value
                }
            }
        }
        // Checks run in a fixed order (origin, destination, nationality, traveler count, adult
        // count), and the first failure stops the click.
        btnProceed.setOnClickListener {
            if (!this.fromDslView.isValid()) {
                return@setOnClickListener
            }
            if (!this.toDslView.isValid()) {
                return@setOnClickListener
            }
            if (!this.nationalityDropDown.isValid()) {
                return@setOnClickListener
            }
            // The counts are refreshed here because applying the bottom sheet replaces the list
            // without updating totalPassenger or adultCount.
            checkPassengerNumber(selectedPassengerList)
            if (totalPassenger <= 0) {
                // Runs the traveler field's required rule; its result is not used and the toast
                // explains the failure.
                travelerEditForm.isValid()
                Toast.makeText(requireContext(), "Please select traveler", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (adultCount <= 0) {
                Toast.makeText(requireContext(), "Please select at least one adult", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            navigateToDetailPage()
        }
    }

    /**
     * Packs the current selections under the keys the flight list screen reads, with the trip type
     * fixed as "One Way" and "1".
     */
    private fun navigateToDetailPage() {
        val bundle = Bundle()
        bundle.putParcelable("FROM_LOCATION", selectedFromLocation)
        bundle.putParcelable("TO_LOCATION", selectedDestinationLocation)
        bundle.putString("DATE", selectedDate)
        bundle.putSerializable("PASSENGER_LIST", selectedPassengerList)
        bundle.putString("FLIGHT_TYPE", "One Way")
        bundle.putString("FLIGHT_TYPE_VALUE", "1")
        bundle.putString("NATIONALITY", this.nationalityDropDown.getSelectedItem().Value)
        bundle.putParcelable("INTENT_PRODUCT_OBJECT", PRODUCT!![0])
        Navigation.findNavController(btnProceed).navigate(R.id.action_flightFormFragment_to_mainFlightListFragment, bundle)
    }

    /**
     * Only the two location views and the nationality dropdown get rules here; the traveler field
     * gets its rule in setUpTravelerView.
     */
    private fun setUpRules() {
        fromDslView.rules = listOf(Validate.requiredRule)
        toDslView.rules = listOf(Validate.requiredRule)
        nationalityDropDown.rules = listOf(Validate.requiredRule)
    }

    /**
     * Adds fixed Adult and Children entries to selectedPassengerList, then lets the adapter's
     * change callback replace that list and recount it.
     */
    private fun setUpPassengerTypeRecycler() {
        val passengerList = ArrayList<PassengerType>()
        passengerList.add(PassengerType("Adult", "Older than 12 years", "1","","1", "10"))
        passengerList.add(PassengerType("Children", "2 to 12 years old", "0","","0", "10"))

        selectedPassengerList.addAll(passengerList)
        passengerTypeAdapter = PassengerTypeRecyclerAdapter(requireContext(), passengerList, object: PassengerTypeRecyclerAdapter.onPassengerTypeChangeListener {
            override fun onPassengerChanged(passengerList: ArrayList<PassengerType>) {
                selectedPassengerList.clear()
                selectedPassengerList.addAll(passengerList)
                checkPassengerNumber(selectedPassengerList)
            }
        }, {
        })
        passengerRecyclerView.adapter = passengerTypeAdapter
        passengerRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Tapping the traveler field opens the bottom sheet seeded with the current passenger list;
     * Apply copies the sheet's list back and writes a summary label.
     */
    private fun setUpTravelerView() {
        travelerEditForm.setInputType(EditTextFormView.INPUT_TYPE_CALENDAR)
        travelerEditForm.setLeftDrawable(R.drawable.ic_cablecar_traveler)
        travelerEditForm.rules = listOf(Validate.requiredRule)
        travelerEditForm.getEditText().setOnClickListener {
            FlightPassengerBottomSheet.newInstance(selectedPassengerList).setOnPassengerClickListener(object : FlightPassengerBottomSheet.FlightPassengerInterface {
                override fun onFlightPassengerApply(passengerList: ArrayList<PassengerType>, bottomSheet: FlightPassengerBottomSheet) {
                    // This local total only builds the label. Quantities 2 and 1 give "3
                    // Travelers", 1 gives "1 Traveler", and 0 clears the field. The field of the
                    // same name is set by checkPassengerNumber.
                    var totalPassenger = 0
                    passengerList.forEach {
                        if (it.quantity!!.toInt() != 0) {
                            totalPassenger += it.quantity!!.toInt()
                        }
                    }
                    selectedPassengerList.clear()
                    selectedPassengerList.addAll(passengerList)
                    travelerEditForm.setValue(if (totalPassenger > 1) "$totalPassenger Travelers" else if (totalPassenger == 1) "$totalPassenger Traveler" else "")
                    bottomSheet.dismiss()
                }
                override fun onFlightPassengerCancel(bottomsheet: FlightPassengerBottomSheet) {
                    bottomsheet.dismiss()
                }
            }).show(requireActivity().supportFragmentManager, "flight")
        }
    }

    /**
     * Resets both counters, then sums every quantity, adding to adultCount only when the type is
     * "Adult", ignoring case. Adult 2 and Children 1 give adultCount 2 and totalPassenger 3. A
     * null quantity throws NullPointerException and a non-numeric one NumberFormatException.
     */
    private fun checkPassengerNumber(passengerList: ArrayList<PassengerType>) {
        adultCount = 0
        totalPassenger = 0f
        passengerList.forEach {
            if(it.type.equals("Adult", ignoreCase = true)) {
                adultCount += it.quantity!!.toInt()
            }
            totalPassenger += it.quantity!!.toInt()
        }
    }

    private fun setUpLayout() {
        this.fromDslView.setLeftIcon(R.drawable.ic_flight_departure)
        this.toDslView.setLeftIcon(R.drawable.ic_flight_arrival)
        this.calendarView.setInputType(EditTextFormView.INPUT_TYPE_CALENDAR)
        this.calendarView.setRightDrawable(R.drawable.ic_flight_calendar)
        calendarView.mEditText.setOnClickListener {
            // MaterialDatePicker works in UTC milliseconds, so both the stored choice and the
            // today fallback are in that form.
            val inputDate = if (longFormatDate.isNotEmpty()) this.longFormatDate else MaterialDatePicker.todayInUtcMilliseconds().toString()
            // DateValidatorPointForward.now() disables every day before today in the picker.
            val constraints = CalendarConstraints.Builder().setValidator(DateValidatorPointForward.now())
            val picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Select date")
                .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen)
                .setCalendarConstraints(constraints.build())
                .setSelection(inputDate.toLong())
                .build()

            picker.show(parentFragmentManager, "")

            picker.addOnPositiveButtonClickListener { milliseconds ->
                val date = if(milliseconds != null) Date(milliseconds) else null
                longFormatDate = milliseconds.toString()
                // The picker returns UTC midnight, so the day is read in UTC and formatted as
                // "yyyy/MM/dd" before being parsed with that pattern.
                val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val pickedDate = dateFormat.format(date)
                // selectedDate and the shown label both come from the same "yyyy/MM/dd" string, so
                // they always describe the same day.
                this.selectedDate = DateUtils.getDateParsed(pickedDate, "yyyy/MM/dd")!!
                val inputDate = DateUtils.getDayAndDate(pickedDate, "yyyy/MM/dd")!!
                updateDateView(inputDate)
            }
        }
        // Runs during setup so the form starts on today and todaysDate is set before any
        // comparison in updateDateView.
        applyTodaysDate()
        todayView.setOnClickListener {
            applyTodaysDate()
        }
        tomorrowView.setOnClickListener {
            applyTomorrowDate()
        }
    }

    private fun setTodayLayout() {
        todayView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_primary))
        tomorrowView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    private fun setTomorrowLayout() {
        todayView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        tomorrowView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_primary))
    }

    private fun setOtherDayLayout() {
        todayView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        tomorrowView.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    /**
     * Adds one day in the device time zone; Calendar rolls the month and year over, so the last
     * day of December becomes the first day of January.
     */
    private fun applyTomorrowDate() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        val tomorrow = calendar.time
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val date = dateFormat.format(tomorrow)
        this.selectedDate = DateUtils.getDateParsed(date, "yyyy/MM/dd")!!
        this.tomorrowDate = DateUtils.getDayAndDate(date, "yyyy/MM/dd")!!
        updateDateView(this.tomorrowDate)
    }

    /**
     * Unlike the picker path, this formats in the default time zone, because Calendar.getInstance
     * gives local time rather than UTC midnight.
     */
    private fun applyTodaysDate() {
        val todays = Calendar.getInstance().time
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val date = dateFormat.format(todays)
        this.selectedDate = DateUtils.getDateParsed(date, "yyyy/MM/dd")!!
        this.todaysDate = DateUtils.getDayAndDate(date, "yyyy/MM/dd")!!
        updateDateView(this.todaysDate)
    }
    /**
     * Highlights the today chip, the tomorrow chip or neither, depending on which stored string
     * matches. Choosing today's day in the picker therefore also highlights the today chip.
     */
    internal fun updateDateView(inputDate: String) {
        if (inputDate == todaysDate) {
            setTodayLayout()
        } else if (inputDate == tomorrowDate) {
            setTomorrowLayout()
        } else {
            setOtherDayLayout()
        }
        this.calendarView.setValue(inputDate)
    }

    /**
     * Binds every lateinit view used by the later setup steps and gives each location view its own
     * request code and title.
     */
    private fun initViews(view: View) {
        servicesViewModel = ModelProvider.get(this, ServicesViewModel::class.java)
        fromDslView = view.findViewById(R.id.from_location_dsl_view)
        toDslView = view.findViewById(R.id.to_location_dsl)
        calendarView = view.findViewById(R.id.calendar_view)
        todayView = view.findViewById(R.id.today_view)
        tomorrowView = view.findViewById(R.id.tomorrow_view)
        travelerEditForm = view.findViewById(R.id.traveler_type_et)
        passengerRecyclerView = view.findViewById(R.id.passenger_type_recycler_view)
        flightViewModel = ModelProvider.get(this, FlightViewModel::class.java)
        nationalityDropDown = view.findViewById(R.id.nationality_dropdown)


        switchLocationFab = view.findViewById(R.id.shambles_places_fab)
        btnProceed = view.findViewById(R.id.flight_continue_button)


        fromDslView.setReqCode(100)
        fromDslView.setDSLTitle("Select Location")
        toDslView.setReqCode(101)
        toDslView.setDSLTitle("Select Destination Location")
    }

    /**
     * Hints are reapplied on every resume, not only the first time the views are bound.
     */
    override fun onResume() {
        super.onResume()
        fromDslView.setHint("From")
        toDslView.setHint("To")
        calendarView.setHint("Depart Date")
        nationalityDropDown.setHint("Nationality")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_flight_one_way_form, container, false)
    }

    /**
     * Writes the same argument keys that onCreate reads; the three lists are stored as parcelable
     * array lists.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String, product: ArrayList<Services.Data>, nationalityList: ArrayList<NameValue>, locationList: ArrayList<NameValue>) =
            FlightOneWayFormFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                    putParcelableArrayList("PRODUCT_LIST", product)
                    putParcelableArrayList("NATIONALITY_LIST", nationalityList)
                    putParcelableArrayList("LOCATION_LIST", locationList)
                }
            }
    }
}
