/*
 * Collects a title and full name for each adult and child on a chosen flight, plus one contact
 * name, phone number and email, then moves to the flight detail screen with all of it in a bundle.
 * onCreate reads the booking arguments, and onViewCreated wires the views and creates a
 * FlightPassengerInformationForm inside formHolder. Salutations are fetched first and
 * nationalities second, and only then is the form filled for the adult and child counts. A
 * countdown from the activity-shared BookingViewModel updates a label while it runs and pops back
 * to the flight form when it ends. Both option lists are cached in fields, so a rebuilt view skips
 * the network calls.
 */
package com.mobile.chito_paisa.services.bookings.flight.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DashboardSectionTitle
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.services.bookings.BookingViewModel
import com.mobile.chito_paisa.services.bookings.data.CountDownTimerState
import com.mobile.chito_paisa.services.utility.cablecar.model.PassengerType
import com.mobile.chito_paisa.utils.validator.Validate

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.flight.FlightViewModel
import moc.spn.sbil.lellaw.flight.model.FlightModeDetail
import moc.spn.sbil.lellaw.flight.model.FlightNationality
import moc.spn.sbil.lellaw.flight.model.FlightPassenger
import moc.spn.sbil.lellaw.flight.model.Salutation
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

/**
 * Screen state lives in plain fields: the arguments read in onCreate, the cached dropdown options,
 * and the passenger lists read back from the form on submit.
 */
class FlightPassengerInfoFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var flightDestinationName: TextView
    private lateinit var flightFromName: TextView
    private lateinit var flightDestination: TextView
    private lateinit var flightFrom: TextView
    private lateinit var passengerInformation: TextView
    private lateinit var travelDate: TextView
    private lateinit var locationView: TextView
    private lateinit var filterView: ImageView
    private lateinit var formHolder: LinearLayout
    /**
     * setFormLayout reassigns these two fields on every loop pass, so afterwards each holds only
     * the last row's dropdown; rows are found again by tag, not through these fields.
     */
    var salutationDropdownFormView: DropdownFormView? = null
    var childSalutationDropdownFormView: DropdownFormView? = null
    private lateinit var btnAddDetails: Button
    /**
     * Set from the outbound flight item in onViewCreated; these counts decide how many passenger
     * rows are built, validated and read back.
     */
    private var adult = 0
    private var child = 0
    var adultEditTextForm: EditTextFormView? = null
    var childEditTextForm: EditTextFormView? = null
    private lateinit var emailEditForm: EditTextFormView
    private lateinit var contactName: EditTextFormView
    private lateinit var contactEditForm: EditTextFormView
    private lateinit var passengerInfoForm: FlightPassengerInformationForm
    private lateinit var flightViewModel: FlightViewModel
    private var selectedPassengerList = arrayListOf<PassengerType>()
    private var selectedFromLocation = NameValue()
    private var selectedDestinationLocation = NameValue()
    private var selectedDate = ""
    private var selectedNationality = ""
    private var flightType = ""
    private lateinit var selectedOutBoundData: FlightModeDetail.FlightItem
    private var selectedInBoundData: FlightModeDetail.FlightItem? = null
    /**
     * These lists act as a cache: when one is non-empty, its fetch is skipped and the cached
     * options are used.
     */
    internal val salutationData = arrayListOf<DropdownFormView.NameValue>()
    internal val nationalityData = arrayListOf<DropdownFormView.NameValue>()
    private var payableAmount = ""
    private var ticketId = ""
    private var flightTypeValue = ""
    private var flightBookingExpireTime = ""
    /**
     * Filled from the form on submit and passed to prepareData whenever the form is prepared
     * again.
     */
    var adultList: ArrayList<FlightPassenger> = arrayListOf()
    var childList: ArrayList<FlightPassenger> = arrayListOf()
    private var PRODUCT: Services.Data? = null

    internal lateinit var bookingPurchaseTimeView: TextView

    /**
     * activityViewModels scopes this model to the host activity, so every fragment of the booking
     * flow watches the same countdown.
     */
    internal val bookingViewModel: BookingViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
            // The !! here and on the two location arguments makes a missing key throw at creation,
            // not later in the view code.
            selectedOutBoundData = it.getParcelable("SELECTED_OUTBOUND_DATA")!!
            selectedInBoundData = it.getParcelable("SELECTED_INBOUND_DATA")
            PRODUCT = it.getParcelable("INTENT_PRODUCT_OBJECT")
            selectedFromLocation = it.getParcelable("FROM_LOCATION")!!
            selectedPassengerList =
                it.getSerializable("PASSENGER_LIST") as ArrayList<PassengerType>
            selectedDestinationLocation = it.getParcelable("TO_LOCATION")!!
            selectedDate = it.getString("DATE", "")
            selectedNationality = it.getString("NATIONALITY", "")
            flightType = it.getString("FLIGHT_TYPE", "")
            payableAmount = it.getString("PAYMENT_AMOUNT", "")
            ticketId = it.getString("TICKET_ID", "")
            flightTypeValue = it.getString("FLIGHT_TYPE_VALUE", "")
            flightBookingExpireTime = it.getString("FLIGHT_BOOKING_EXPIRE", "")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        flightViewModel = ModelProvider.get(this, FlightViewModel::class.java)
        initViews(view)
        // This must come after initViews, because formHolder is a lateinit that initViews assigns.
        passengerInfoForm = FlightPassengerInformationForm(requireContext(), formHolder)
        getSalutation()
        setToolbarInfo()
        // These counts are assigned after getSalutation starts; the fetch callbacks that lead to
        // prepareData read the adult and child fields at the time they run.
        adult = selectedOutBoundData.Adult.toInt()
        child = selectedOutBoundData.Child.toInt()

        btnAddDetails.setOnClickListener {

            // The checks short-circuit: passenger rows come first, then contact name, phone and
            // email. The first failure stops the submit, and later fields are not checked on that
            // tap.
            if ((!passengerInfoForm.validateForm(view, adult, child))) return@setOnClickListener

            if (!contactName.isValid()) return@setOnClickListener
            if (!contactEditForm.isValid()) return@setOnClickListener
            if (!emailEditForm.isValid()) return@setOnClickListener

            // Storing the lists in fields lets prepareData receive the entered passengers if this
            // form is prepared again.
            adultList = passengerInfoForm.getDynamicAdultFormValue(adult, formHolder);
            childList = passengerInfoForm.getDynamicChildFormValue(child, formHolder);

            // Keys match those read in onCreate, so the detail screen can use the same names. The
            // contact fields and the ADULT_ARRAY and CHILD_ARRAY lists are added on top.
            val bundle = Bundle()
            bundle.putParcelable("SELECTED_OUTBOUND_DATA", selectedOutBoundData)
            bundle.putParcelable("SELECTED_INBOUND_DATA", selectedInBoundData)
            bundle.putString("DATE", selectedDate)
            bundle.putString("FLIGHT_TYPE_VALUE", flightTypeValue)
            bundle.putString("PAYMENT_AMOUNT", payableAmount)
            bundle.putString("TICKET_ID", ticketId)
            bundle.putParcelable("INTENT_PRODUCT_OBJECT", PRODUCT)
            bundle.putString("CONTACT_NAME", contactName.value)
            bundle.putString("FLIGHT_TYPE", flightType)
            bundle.putString("NATIONALITY", selectedNationality)
            bundle.putString("CONTACT_NUMBER", contactEditForm.value)
            bundle.putString("CONTACT_EMAIL", emailEditForm.value)
            bundle.putString("NATIONALITY", selectedNationality)
            bundle.putParcelable("FROM_LOCATION", selectedFromLocation)
            bundle.putParcelable("TO_LOCATION", selectedDestinationLocation)
            bundle.putParcelableArrayList("ADULT_ARRAY", adultList)
            bundle.putParcelableArrayList("CHILD_ARRAY", childList)
            bundle.putSerializable("PASSENGER_LIST", selectedPassengerList)
            // The nav controller is found from the button, which is inside this fragment's view,
            // so the action runs from this destination.
            Navigation.findNavController(btnAddDetails).navigate(
                R.id.action_flightPassengerInfoFragment_to_flightDetailFragment, bundle
            )


        }

        // Observation starts only after bookingPurchaseTimeView has been assigned by initViews,
        // because the tick handler writes to it.
        observeCountdown()
    }

    private fun getSalutation() {
        // With salutations cached, the method goes straight to the nationality step without a
        // progress indicator.
        if (salutationData.isEmpty()) {
            showProgress()

            flightViewModel.getFlightSalutation(
                "Salutation",
                object : ApiResponse<Salutation>(requireContext()) {
                    override fun onSuccess(apiResponse: Salutation) {
                        if (apiResponse.isSuccessful) {
                            salutationData.clear()
                            // A successful response with null data throws here.
                            apiResponse.data!!.forEach { data ->
                                salutationData.add(DropdownFormView.NameValue(data.text, data.value))
                            }
                            // The progress indicator stays up through the chained nationality
                            // request; that request's callback is what dismisses it.
                            getDomesticFlightNationalityList()
                        } else {
                            // An unsuccessful response ends the chain with a message, so
                            // nationalities are not fetched and the form is not prepared.
                            dismissProgress()
                            showAlert(apiResponse.message)
                        }

                    }

                    // A failure here ends the chain with an alert, so the form is never prepared.
                    override fun onError(throwable: Throwable) {
                        dismissProgress()
                        showAlert(throwable.localizedMessage)
                    }

                })

        } else {
            getDomesticFlightNationalityList()
        }
    }

    override fun onResume() {
        super.onResume()
        // The shared model is asked to refresh the timer each time the fragment resumes, so the
        // label catches up after the screen was in the background.
        bookingViewModel.updateCountDownTimer()
    }

    private fun observeCountdown() {
        // Collection is tied to the view lifecycle and runs only while STARTED. It stops on onStop
        // and restarts on onStart, so no updates reach a stopped or destroyed view. collectLatest
        // drops unfinished handling when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                bookingViewModel.countDownTimer.collectLatest { countDownTimer ->
                    when (countDownTimer) {
                        CountDownTimerState.OnCountDownEnd -> {

                            // When time runs out, the user is sent back to the flight form,
                            // wherever this screen is in the flow.
                            navigateToBookingActivity()
                        }

                        is CountDownTimerState.OnCountDownTick -> {

                            // Each tick rewrites the label with the model's countDown value, for
                            // example "Please purchase ticket before " followed by that value.
                            bookingPurchaseTimeView.text =
                                "Please purchase ticket before ${countDownTimer.countDown}"
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    internal fun navigateToBookingActivity() {
        // With inclusive false, flightFormFragment stays on the stack and every destination above
        // it, this one included, is removed.
        findNavController().popBackStack(R.id.flightFormFragment, false)
    }

    internal fun setSalutationAndNationality() {
        passengerInfoForm.setSalutationData(salutationData)
        passengerInfoForm.setNationalityDropdown(nationalityData)
        passengerInfoForm.prepareData(adult, child, adultList, childList)
    }

    /**
     * Fields are configured here: input types, maximum lengths of 75 characters for the name and
     * 10 for the phone, and validation rule lists. isValid in the submit handler checks these
     * rules.
     */
    private fun initViews(view: View) {
        formHolder = view.findViewById(R.id.linear_form_holder)
        locationView = view.findViewById(R.id.title_small)
        filterView = view.findViewById(R.id.filter)
        flightFromName = view.findViewById(R.id.flight_from_name)
        flightFrom = view.findViewById(R.id.flight_from_code)
        flightDestinationName = view.findViewById(R.id.flight_destination_name)
        flightDestination = view.findViewById(R.id.flight_destination_code)
        passengerInformation = view.findViewById(R.id.passenger_information)
        travelDate = view.findViewById(R.id.travelDate)
        bookingPurchaseTimeView = view.findViewById(R.id.bookingPurchaseTimeView)
        btnAddDetails = view.findViewById(R.id.add_detail_button)
        contactEditForm = view.findViewById(R.id.contact_edit_form)
        emailEditForm = view.findViewById(R.id.email_edit_form)
        contactName = view.findViewById(R.id.contact_edit_name)
        contactName.setInputType(EditTextFormView.INPUT_TYPE_NAME)
        contactEditForm.setInputType(EditTextFormView.INPUT_TYPE_PHONE)
        emailEditForm.setInputType(EditTextFormView.INPUT_TYPE_EMAIL)
        contactName.setMaxLength(75)
        contactEditForm.setMaxLength(10)
        contactName.rules = listOf(Validate.requiredRule, Validate.fullNameRule, Validate.minTwoCharacterNameRule)
        contactEditForm.rules = listOf(Validate.requiredRule, Validate.mobileNumberRule)
        emailEditForm.rules = listOf(Validate.requiredRule, Validate.emailRule)
        // The toolbar filter icon has no use on this screen, so it is removed from layout.
        filterView.visibility = View.GONE
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_flight_passenger_info, container, false)
    }

    private fun setToolbarInfo() {
        locationView.text = "Passenger Information"
        setFlightBasics()
    }

    private fun setFlightBasics() {
        flightFromName.text = selectedFromLocation.name
        flightFrom.text = selectedFromLocation.value
        flightDestinationName.text = selectedDestinationLocation.name
        flightDestination.text = selectedDestinationLocation.value
        travelDate.text = selectedDate
        var passengerInfo = ""
        // Each non-zero entry is put before the text so far, so the display order is reversed. For
        // Adult quantity 2 then Child quantity 1, the text becomes " 1 Child 2 Adult". Zero
        // quantities are skipped, and a null quantity throws.
        for (passenger in selectedPassengerList) {
            if (passenger.quantity!!.toInt() > 0) {
                passengerInfo = " ${passenger.quantity} ${passenger.type}" + passengerInfo
            }
        }
        passengerInformation.text = passengerInfo
    }

    /**
     * Builds one section title and one horizontal row for each adult, then for each child. Each
     * row holds a salutation dropdown and a name field, weighted 0.7 and 2.3 of a weightSum of 3.
     * The same LayoutParams objects are shared by all rows. The margins are raw pixel values.
     */
    private fun setFormLayout() {
        val margins = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        margins.setMargins(0, 24, 0, 0)

        val firstLayoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        firstLayoutParams.setMargins(0, 24, 12, 0)

        val secondLayoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        secondLayoutParams.setMargins(12, 24, 0, 0)

        val thirdLayoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        thirdLayoutParams.setMargins(0, 24, 12, 0)
        val fourthLayoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        fourthLayoutParams.setMargins(12, 24, 0, 0)
        // Tags such as "SalutationA0" and "Adult0" are the only link between these views and the
        // getDynamic readers, which look them up by the same strings.
        if (adult > 0) {
            for (i in 0 until adult) {
                val adultLinearLayout = LinearLayout(requireContext())
                adultLinearLayout.weightSum = 3F
                adultLinearLayout.orientation = LinearLayout.HORIZONTAL
                val sectionTitle = DashboardSectionTitle(requireContext())
                sectionTitle.layoutParams = margins
                sectionTitle.setSectionTitle("Enter Adult ${i + 1} Details")
                salutationDropdownFormView = DropdownFormView(requireContext())
                salutationDropdownFormView?.let { salutation ->
                    salutation.tag = "SalutationA${i}"
                    salutation.setDropDownData(salutationData)
                    salutation.layoutParams = margins
                    // Each dropdown starts on its first salutation, so a value is always selected
                    // even if the user never touches it.
                    salutation.setSelection(0)
                    firstLayoutParams.weight = 0.7F
                    secondLayoutParams.weight = 2.3F
                }
                adultEditTextForm = EditTextFormView(requireContext())
                adultEditTextForm?.let { adult ->
                    adult.tag = "Adult${i}"
                    adult.setHint("Enter full name")
                    adult.layoutParams = margins
                    adult.setInputType(EditTextFormView.INPUT_TYPE_NAME)
                    adult.setMaxLength(75)
                    adult.rules = listOf(Validate.requiredRule, Validate.fullNameRule, Validate.minTwoCharacterNameRule)
                }
                // These calls replace the full-width margins set inside let with the zero-width
                // weighted params, so the row splits its width between the two views.
                salutationDropdownFormView?.layoutParams = firstLayoutParams
                adultEditTextForm?.layoutParams = secondLayoutParams
                adultLinearLayout.addView(salutationDropdownFormView)
                adultLinearLayout.addView(adultEditTextForm)
                formHolder.addView(sectionTitle)
                formHolder.addView(adultLinearLayout)
            }
        }
        if (child > 0) {
            for (i in 0 until child) {
                val childLinearLayout = LinearLayout(requireContext())
                childLinearLayout.weightSum = 3F
                childLinearLayout.orientation = LinearLayout.HORIZONTAL
                val sectionTitle = DashboardSectionTitle(requireContext())
                sectionTitle.layoutParams = margins
                sectionTitle.setSectionTitle("Enter Child ${i + 1} Details")
                childSalutationDropdownFormView = DropdownFormView(requireContext())
                childSalutationDropdownFormView?.let { salutation ->
                    salutation.tag = "SalutationC${i}"
                    salutation.setDropDownData(salutationData)
                    salutation.layoutParams = margins
                    salutation.setSelection(0)
                    fourthLayoutParams.weight = 2.3F
                    thirdLayoutParams.weight = 0.7F
                }
                childEditTextForm = EditTextFormView(requireContext())
                childEditTextForm?.let { child ->
                    child.tag = "Child${i}"
                    child.setHint("Enter full name")
                    child.layoutParams = margins
                    child.setInputType(EditTextFormView.INPUT_TYPE_NAME)
                    child.setMaxLength(75)
                    child.rules = listOf(Validate.requiredRule, Validate.fullNameRule, Validate.minTwoCharacterNameRule)
                }
                childSalutationDropdownFormView?.layoutParams = thirdLayoutParams
                childEditTextForm?.layoutParams = fourthLayoutParams
                childLinearLayout.addView(childSalutationDropdownFormView)
                childLinearLayout.addView(childEditTextForm)
                formHolder.addView(sectionTitle)
                formHolder.addView(childLinearLayout)
            }
        }
    }

    /**
     * Reads each adult row back through its tags. A missing tag fails the non-null assignment with
     * an exception. For the first adult, the result is NameValue("Adult 1", typed name, selected
     * salutation value).
     */
    private fun getDynamicAdultFormValue(v: View): ArrayList<NameValue> {
        val nameValueList = ArrayList<NameValue>()
        if (adult > 0) {
            for (i in 0 until adult) {
                val salutation: DropdownFormView = v.findViewWithTag("SalutationA${i}")
                val adult: EditTextFormView = v.findViewWithTag("Adult${i}")
                val name = "Adult ${i + 1}"
                val value = adult.value
                val additionalValue = salutation.selectedItem.Value
                nameValueList.add(NameValue(name, value, additionalValue))
            }
        }
        return nameValueList
    }

    /**
     * The child version of the same tag lookup reads "SalutationC" and "Child" rows and labels
     * entries "Child 1", "Child 2" and so on.
     */
    private fun getDynamicChildFormValue(v: View): ArrayList<NameValue> {
        val nameValueList = ArrayList<NameValue>()
        if (child > 0) {
            for (i in 0 until child) {
                val salutation: DropdownFormView = v.findViewWithTag("SalutationC${i}")
                val adult: EditTextFormView = v.findViewWithTag("Child${i}")
                val name = "Child ${i + 1}"
                val value = adult.value
                val additionalValue = salutation.selectedItem.Value
                nameValueList.add(NameValue(name, value, additionalValue))
            }
        }
        return nameValueList
    }

    /**
     * This is the second step of the chain, reached only after salutations are present, either
     * fetched or cached.
     */
    internal fun getDomesticFlightNationalityList() {
        if (nationalityData.isEmpty()) {
            flightViewModel.getDomesticFlightNationalityList(object : ApiResponse<FlightNationality>(
                requireContext()
            ) {
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

                override fun onSuccess(apiResponse: FlightNationality) {
                    // The progress indicator is dismissed before the success check, so it also
                    // goes away when the response reports failure.
                    dismissProgress()
                    if (apiResponse.isSuccessful) {
                        nationalityData.clear()
                        apiResponse.data!!.forEach { nationality ->
                            nationalityData.add(DropdownFormView.NameValue(nationality.text, nationality.value))
                        }
                        // The form is prepared only when both lists have entries; an empty
                        // nationality list leaves the form without rows.
                        if (salutationData.size > 0 && nationalityData.size > 0) setSalutationAndNationality()
                    } else {
                        showAlert(apiResponse.message)
                    }
                }

            })
        } else {
            // The cached path prepares the form at once, without the non-empty check the network
            // path applies.
            setSalutationAndNationality()
        }
    }
}
