/*
 * Collects a round-trip flight search and hands it to the flight list screen. The search covers
 * origin, destination, nationality, depart and return dates, and the passenger selection. onCreate
 * reads the product, nationality and location lists from the arguments that newInstance builds.
 * onViewCreated binds the views, wires the traveler sheet, rules and date pickers, and then fills
 * the dropdowns. The picked dates are kept as strings of the picker's UTC-midnight milliseconds
 * and are turned into local dates only in navigateToDetailPage. The proceed button checks the
 * fields, the date order and the passenger counts before it navigates with a Bundle whose keys
 * MainFlightListFragment reads.
 */
package com.mobile.chito_paisa.services.bookings.flight.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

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

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import moc.spn.sbil.lellaw.flight.FlightViewModel
import moc.spn.sbil.lellaw.services.ServicesViewModel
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

class FlightTwoWayFormFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var servicesViewModel: ServicesViewModel
    private lateinit var flightViewModel: FlightViewModel
    /**
     * Only the first element is forwarded, as INTENT_PRODUCT_OBJECT.
     */
    private var PRODUCT: ArrayList<Services.Data>? = null
    private lateinit var fromDslView: DSLFormView
    private lateinit var toDslView: DSLFormView
    internal lateinit var calendarView: EditTextFormView
    private lateinit var passengerRecyclerView: RecyclerView
    private lateinit var passengerTypeAdapter: PassengerTypeRecyclerAdapter
    internal lateinit var travelerEditForm: EditTextFormView
    /**
     * Recomputed from selectedPassengerList by checkPassengerNumber, together with totalPassenger.
     */
    var adultCount = 0
    private lateinit var nationalityDropDown: DropdownFormView
    private lateinit var switchLocationFab: FloatingActionButton
    private var nationalityList: ArrayList<NameValue>? = null
    private var locationList: ArrayList<NameValue>? = null
    private lateinit var returnCalendarView : EditTextFormView
    /**
     * name holds the displayed title and value the code sent onward; the DSL listeners and the
     * swap button keep both in step with the two fields.
     */
    private var selectedFromLocation = NameValue()
    private var selectedDestinationLocation = NameValue()
    /**
     * Starts empty; the passenger bottom sheet replaces its contents on apply, so pressing proceed
     * before that gives a total of 0.
     */
    private var selectedPassengerList = ArrayList<PassengerType>()
    /**
     * Empty until a date is picked, then the picker's UTC-midnight milliseconds as a string; the
     * proceed checks and openCalendarView call toLong on them.
     */
    var departDate : String = ""
    var endDate : String = ""
    private var totalPassenger = 0f


    private lateinit var btnProceed: Button

    /**
     * The arguments carry search NameValue items, but DropdownFormView needs its own NameValue
     * type, so each pair is copied across. The isInitialized checks let this run before the views
     * exist. The first nationality is preselected, and both location pickers share one list.
     */
    private fun setLayoutValue() {
        if (nationalityList != null && this::nationalityDropDown.isInitialized) {
            val names = ArrayList<DropdownFormView.NameValue>()
            for(list in nationalityList!!){
                names.add(DropdownFormView.NameValue(list.name,list.value))
            }
            nationalityDropDown.setDropDownData(names)
            nationalityDropDown.setSelection(0)
        }

        locationList?.let{
            if (this::fromDslView.isInitialized) {
                fromDslView.setDSLValue(it)
                toDslView.setDSLValue(it)
            }
        }
    }

    /**
     * The hints are applied again on every resume, not only when the view is first created.
     */
    override fun onResume() {
        super.onResume()
        fromDslView.setHint("From")
        toDslView.setHint("To")
        calendarView.setHint("Depart Date")
        nationalityDropDown.setHint("Nationality")
        returnCalendarView.setHint("Return Date")
    }

    /**
     * initViews must run first, because the other setup steps use its lateinit views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setUpTravelerView()
        setUpRules()
        setUpLayout()
        setLayoutValue()

        // reqCode is ignored; the picked title and code go straight into the selected origin.
        fromDslView.setListener { title, value, reqCode ->
            selectedFromLocation.name = title
            selectedFromLocation.value = value
        }

        toDslView.setListener { title, value, reqCode ->
            selectedDestinationLocation.name = title
            selectedDestinationLocation.value = value
        }

        // The two displayed names are swapped first, and then each side's code is looked up again
        // by an exact, case-sensitive name match in locationList. For example, with origin A and
        // destination B, origin becomes B and takes the code of the entry named B.
        switchLocationFab.setOnClickListener(View.OnClickListener {
            val fromName = fromDslView.textValue
            val toName = toDslView.textValue
            fromDslView.setValue(toName)
            toDslView.setValue(fromName)
            selectedFromLocation.name = fromDslView.textValue
            selectedDestinationLocation.name = toDslView.textValue
            for (data in locationList!!) {
                if (data.name.equals(selectedFromLocation.name, ignoreCase = false)) {
                    selectedFromLocation.value = data.value
                }
                if (data.name.equals(selectedDestinationLocation.name, ignoreCase = false)) {
                    selectedDestinationLocation.value = data.value
                }
            }
        })

        // Each check stops the click at the first failure, in order: origin, destination,
        // nationality, depart date, return date, date order and passengers.
        btnProceed.setOnClickListener(View.OnClickListener {
            if (!fromDslView.isValid()) {
                return@OnClickListener
            }

            if (!toDslView.isValid()) {
                return@OnClickListener
            }

            if (!nationalityDropDown.isValid) {
                return@OnClickListener
            }

            if(!calendarView.isValid){
                return@OnClickListener
            }

            if (!returnCalendarView.isValid) {
                return@OnClickListener
            }

            // Both values are UTC midnights of the chosen days, so equal values mean the same day;
            // a return one day later is 86,400,000 larger and passes both checks.
            if (departDate.toLong() == endDate.toLong()) {
                Toast.makeText(requireContext(), "Depart and return cant be same date.", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }

            if (departDate.toLong() > endDate.toLong()) {
                Toast.makeText(requireContext(), "Depart date should be before return date.", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }

            // The bottom sheet's apply callback does not update adultCount or totalPassenger, so
            // they are recomputed here from the current list.
            checkPassengerNumber(selectedPassengerList)
            if (totalPassenger <= 0) {
                // Its result is ignored; only its effect on the traveler field matters here.
                travelerEditForm.isValid
                Toast.makeText(requireContext(), "Please select passenger", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }

            if(adultCount <= 0) {
                Toast.makeText(requireContext(), "Please select atleast one adult", Toast.LENGTH_SHORT).show()
                return@OnClickListener
            }

            navigateToDetailPage()
        })

    }

    /**
     * The type matches "Adult" ignoring case, and every entry adds to the total. For example,
     * Adult "2" and Children "1" give adultCount 2 and totalPassenger 3.
     */
    private fun checkPassengerNumber(passengerList: ArrayList<PassengerType>) {
        adultCount = 0
        totalPassenger = 0f

        passengerList.forEach {
            if (it.type.equals("Adult", true)) {
                adultCount += it.quantity!!.toInt()
            }

            totalPassenger += it.quantity!!.toInt()
        }
    }

    /**
     * Returns true only when endDate is strictly later than startDate in the "dd-MM-yyyy HH:mm:ss"
     * format; equal times return false.
     */
    @Throws(ParseException::class)
    fun compareDate(startDate: String, endDate: String): Boolean {
        val sdf =  SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        val date1 = sdf.parse(startDate)
        val date2 = sdf.parse(endDate)
        try {
            return date2.after(date1)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return true
    }

    private fun setUpRules() {
        fromDslView.rules = listOf(Validate.requiredRule)
        toDslView.rules = listOf(Validate.requiredRule)
        nationalityDropDown.rules = listOf(Validate.requiredRule)
        calendarView.rules = listOf(Validate.requiredRule)
        returnCalendarView.rules = listOf(Validate.requiredRule)
    }

    /**
     * Builds the Bundle that MainFlightListFragment.onCreate reads; the keys must match there.
     */
    private fun navigateToDetailPage() {
        val bundle = Bundle()
        bundle.putParcelable("FROM_LOCATION", selectedFromLocation)
        bundle.putParcelable("TO_LOCATION", selectedDestinationLocation)
        // The UTC milliseconds become local midnight of the same day, and its Date.toString() text
        // is parsed with the matching pattern; the list fragment later parses DATE and RETURN_DATE
        // as "MMM dd, yyyy".
        val date = DateUtils.getDateParsed(utcDayToLocalDate(departDate.toLong()).toString(), "EEE MMM dd hh:mm:ss zzz yyyy")
        bundle.putString("DATE", date!!)
        val returnDate = DateUtils.getDateParsed(utcDayToLocalDate(endDate.toLong()).toString(), "EEE MMM dd hh:mm:ss zzz yyyy")
        bundle.putString("RETURN_DATE", returnDate!!)
        bundle.putSerializable("PASSENGER_LIST", selectedPassengerList)
        bundle.putString("FLIGHT_TYPE", "Two Way")
        // The list fragment sets isOneWay only for "1", so "2" makes it add the Return List tab.
        bundle.putString("FLIGHT_TYPE_VALUE", "2")
        // Sends the selected nationality's Value, not its display name.
        bundle.putString("NATIONALITY", nationalityDropDown.selectedItem.Value)
        bundle.putParcelable("INTENT_PRODUCT_OBJECT", PRODUCT!![0])
        Navigation.findNavController(btnProceed).navigate(R.id.action_flightFormFragment_to_mainFlightListFragment, bundle)
    }

    /**
     * Seeds an Adult entry and then a Children entry, and copies both into selectedPassengerList.
     * MainFlightListFragment passes the quantities at index 0 and index 1 in that order. Adapter
     * changes replace the whole selection and recompute the counts.
     */
    private fun setUpPassengerTypeRecycler() {
        val passengerList = ArrayList<PassengerType>()
        passengerList.add(PassengerType("Adult", "Older than 12 years", "1", "", "1", "10"))
        passengerList.add(PassengerType("Children", "2 to 12 years old", "0", "", "0", "10"))
        selectedPassengerList.addAll(passengerList)
        passengerTypeAdapter =
            PassengerTypeRecyclerAdapter(requireContext(),
                passengerList,
                object : PassengerTypeRecyclerAdapter.onPassengerTypeChangeListener {
                    override fun onPassengerChanged(passengerList: ArrayList<PassengerType>) {
                        selectedPassengerList.clear()
                        selectedPassengerList.addAll(passengerList)
                        checkPassengerNumber(selectedPassengerList)
                    }

                },
                {
                }
            )
        passengerRecyclerView.adapter = passengerTypeAdapter
        passengerRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Taps on the inner edit text open the passenger bottom sheet, seeded with the current
     * selection. The required rule fails while the field text is empty.
     */
    private fun setUpTravelerView() {
        travelerEditForm.setInputType(EditTextFormView.INPUT_TYPE_CALENDAR)
        travelerEditForm.setLeftDrawable(R.drawable.ic_cablecar_traveler)
        travelerEditForm.rules = listOf(Validate.requiredRule)
        travelerEditForm.editText.setOnClickListener(View.OnClickListener {
            val bottomSheet = FlightPassengerBottomSheet.newInstance(selectedPassengerList)
            bottomSheet.setOnPassengerClickListener(object : FlightPassengerBottomSheet.FlightPassengerInterface {
                // The label reads "1 Traveler", "3 Travelers", or is blank for 0, which leaves the
                // required rule unmet; the local total shadows the field and is used only for this
                // text.
                override fun onFlightPassengerApply(passengerList: ArrayList<PassengerType>, bottomSheet: FlightPassengerBottomSheet) {
                    var totalPassenger = 0
                    for (passenger in passengerList) {
                        if (passenger.quantity!!.toInt() != 0) {
                            totalPassenger +=  passenger.quantity!!.toInt()
                        }
                    }
                    selectedPassengerList.clear()
                    selectedPassengerList.addAll(passengerList)
                    travelerEditForm.setValue(if(totalPassenger>1) "$totalPassenger Travelers" else if(totalPassenger==1) "$totalPassenger Traveler" else "")
                    bottomSheet.dismiss()
                }

                override fun onFlightPassengerCancel(bottomsheet: FlightPassengerBottomSheet) {
                    bottomsheet.dismiss()
                }
            })
            bottomSheet.show(requireActivity().supportFragmentManager, "flight")
        })
    }

    private fun setUpLayout() {
        fromDslView.setLeftIcon(R.drawable.ic_flight_departure)
        toDslView.setLeftIcon(R.drawable.ic_flight_arrival)
        calendarView.setInputType(EditTextFormView.INPUT_TYPE_CALENDAR)
        returnCalendarView.setInputType(EditTextFormView.INPUT_TYPE_CALENDAR)
        calendarView.setRightDrawable(R.drawable.ic_flight_calendar)
        returnCalendarView.setRightDrawable(R.drawable.ic_flight_calendar)
        calendarView.mEditText.setOnClickListener(View.OnClickListener {
            openCalendarView(calendarView, "Departure Date")
        })
        returnCalendarView.mEditText.setOnClickListener(View.OnClickListener {
            openCalendarView(returnCalendarView, "return Date")
        })
    }

    /**
     * Writes today's date into the depart field, formatted as "yyyy/MM/dd" and then passed through
     * DateUtils.getDateParsed.
     */
    private fun getTodaysDate() {
        val date = Calendar.getInstance().time
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val pickedDate = dateFormat.format(date)
        val currentDate = DateUtils.getDateParsed(pickedDate, "yyyy/MM/dd")
        calendarView.setValue(currentDate!!)
    }

    /**
     * Adds two days to today, so on the 10th the return field shows the 12th.
     */
    private fun getThirdDate() {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_YEAR, 2)
        val date = c.time
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val pickedDate = dateFormat.format(date)
        val thirdDate = DateUtils.getDateParsed(pickedDate, "yyyy/MM/dd")
        returnCalendarView.setValue(thirdDate!!)
    }

    /**
     * Same as getTodaysDate but one day ahead, into the depart field.
     */
    private fun getTomorrowDate() {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_YEAR, 1)
        val date = c.time
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val pickedDate = dateFormat.format(date)
        val nextDate = DateUtils.getDateParsed(pickedDate, "yyyy/MM/dd")
        calendarView.setValue(nextDate!!)
    }

    /**
     * The picker returns UTC midnight. Reading year, month and day in UTC and then building local
     * midnight keeps the chosen calendar day. For example, 0 gives 1 Jan 1970 00:00 local even at
     * UTC−5, where the plain Date would fall on 31 Dec. clear() zeroes the time fields first.
     */
    private fun utcDayToLocalDate(utcMillis: Long): Date {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        utc.timeInMillis = utcMillis
        val local = Calendar.getInstance()
        local.clear()
        local.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
        return local.time
    }

    /**
     * The return picker will not open until a depart date exists; the depart field is marked
     * instead.
     */
    private fun openCalendarView(selectedCalendarView: EditTextFormView, hint: String) {
        if (selectedCalendarView.getId() == R.id.return_calendar_view && departDate.isEmpty()) {
            calendarView.setError("Required")
            return
        }

        // The picker opens on today (UTC) or on the previous pick for that field, and depart days
        // before today are disabled.
        var defaultDate = MaterialDatePicker.todayInUtcMilliseconds()
        var constraintsBuilderRange = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.now())

        when (selectedCalendarView.getId()) {
            R.id.calendar_view -> if (departDate.isNotEmpty()) {
                defaultDate = departDate.toLong()
            }
            R.id.return_calendar_view -> {
                if (endDate.isNotEmpty()) {
                    defaultDate = endDate.toLong()
                }
                // DateValidatorPointForward.from allows days on or after the depart day, so the
                // return picker allows the depart day itself, which the proceed check then
                // rejects.
                constraintsBuilderRange = CalendarConstraints.Builder().setValidator(DateValidatorPointForward.from(departDate.toLong()))
            }
        }

        val datePickerNew = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select $hint")
            .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen)
            .setCalendarConstraints(constraintsBuilderRange.build())
            .setSelection(defaultDate)
            .build()

        datePickerNew.show(parentFragmentManager, "")
        // The raw UTC milliseconds are stored for comparison, while the field shows text built
        // from the local-midnight Date.
        datePickerNew.addOnPositiveButtonClickListener { date: Long? ->
            val dateStr = date?.let { utcDayToLocalDate(it) }

            if (selectedCalendarView.getId() == R.id.return_calendar_view) {
                endDate = date.toString()
            } else {
                // Clears the "Required" error that the return-first guard may have set.
                calendarView.setError("")
                departDate = date.toString()
            }

            val selectedDate = DateUtils.getDayAndDate(dateStr.toString(), "EEE MMM dd hh:mm:ss zzz yyyy")
            selectedCalendarView.setValue(selectedDate!!)
        }
    }

    /**
     * Binds the views by id and obtains the view models.
     */
    private fun initViews(view: View) {
        servicesViewModel = ModelProvider.get(this, ServicesViewModel::class.java)
        fromDslView = view.findViewById(R.id.from_location_dsl_view)
        toDslView = view.findViewById(R.id.to_location_dsl)
        calendarView = view.findViewById(R.id.calendar_view)
        returnCalendarView = view.findViewById(R.id.return_calendar_view)
        passengerRecyclerView = view.findViewById(R.id.passenger_type_recycler_view)
        travelerEditForm = view.findViewById(R.id.traveler_type_et)
        flightViewModel = ModelProvider.get(this, FlightViewModel::class.java)
        nationalityDropDown = view.findViewById(R.id.nationality_dropdown)
        switchLocationFab = view.findViewById(R.id.shambles_places_fab)
        btnProceed = view.findViewById(R.id.flight_continue_button)
        // Distinct request codes 100 and 101 tell the two location pickers apart.
        fromDslView.setReqCode(100)
        fromDslView.setDSLTitle("Select Location")
        toDslView.setReqCode(101)
        toDslView.setDSLTitle("Select Destination Location")
    }

    /**
     * API 33 and above use the typed getParcelableArrayList, older versions the untyped one.
     * LOCATION_LIST must be present or the !! throws. A missing nationality list only leaves the
     * dropdown unfilled. With no arguments, all three lists stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            PRODUCT = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("PRODUCT_LIST", Services.Data::class.java)
            } else {
                it.getParcelableArrayList("PRODUCT_LIST")
            }
            nationalityList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("NATIONALITY_LIST", NameValue::class.java)
            } else {
                it.getParcelableArrayList("NATIONALITY_LIST")
            }
            locationList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("LOCATION_LIST", NameValue::class.java)!!
            } else {
                it.getParcelableArrayList("LOCATION_LIST")!!
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_flight_two_way_form, container, false)
    }

    /**
     * The keys written here are the ones onCreate reads.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            param1: String,
            param2: String,
            PRODUCT: ArrayList<Services.Data>,
            nationalityList: ArrayList<NameValue>,
            locationList: ArrayList<NameValue>
        ) =
            FlightTwoWayFormFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                    putParcelableArrayList("PRODUCT_LIST", PRODUCT)
                    putParcelableArrayList("NATIONALITY_LIST", nationalityList)
                    putParcelableArrayList("LOCATION_LIST", locationList)
                }
            }
    }
}
