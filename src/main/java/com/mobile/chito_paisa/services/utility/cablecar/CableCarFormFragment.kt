/*
 * Collects a cable car booking's contact details and passenger mix, then passes them to the detail
 * screen. Once the view exists it sets up validated form fields and asks BookingViewModel for the
 * selected product's rate enquiry. A successful reply fills the note panel and builds the
 * passenger-type list for the chosen trip type. Picking passengers in the bottom sheet updates the
 * shared fields selectedPassengerList, trimmedString and travellerCount, along with the amount.
 * The proceed button checks all five fields and requires a count of at least one before it packs
 * everything into a Bundle for navigation.
 */
package com.mobile.chito_paisa.services.utility.cablecar

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.services.utility.cablecar.model.PassengerType
import com.mobile.chito_paisa.services.utility.cablecar.passenger.CableCarPassengerTypeBottomSheet
import com.mobile.chito_paisa.utils.validator.Validate
import moc.spn.sbil.lellaw.booking.BookingViewModel
import moc.spn.sbil.lellaw.booking.model.CableCarEnquiryModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

class CableCarFormFragment : BaseFragment() {

    /**
     * Compared against "1" for one way and "2" for two way; any other value matches no trip's
     * rates and is sent on as "Two Way".
     */
    private var type: String? = null
    lateinit var mActivity: UtilityActivity
    lateinit var fullNameEditForm: EditTextFormView
    lateinit var contactInputForm: EditTextFormView
    lateinit var emailInputForm: EditTextFormView
    lateinit var travelerEditForm: EditTextFormView
    lateinit var amountEditTextForm: AmountTextFormView
    lateinit var proceedBtn: Button
    private lateinit var noteTextView: TextView
    private lateinit var noteLayout: RelativeLayout
    val TAG = "CableCarFormFragment"
    /**
     * Summary of the non-zero passenger quantities, such as "2 A, 1 B", built in
     * onPassengerSelected and sent on as PASSENGER_INFO.
     */
    var trimmedString: String = ""

    private lateinit var cableCarViewModel: BookingViewModel
    private var selectedService: Services.Data? = null


    var name: String = "Cable Car"
    /**
     * Sum of the selected quantities; proceeding is blocked while it is below 1.
     */
    var travellerCount = 0

    /**
     * mActivity is needed later by the alert callbacks for back navigation and by setNoteLayout
     * for colour lookup; the second check overwrites the first with the hosting activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            mActivity = context
        }
        if (activity is UtilityActivity) {
            mActivity = requireActivity() as UtilityActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, name, type and selectedService keep their defaults.
        arguments?.let {
            // newInstance puts no "name", so a fragment built through it keeps the "Cable Car"
            // default.
            name = it.getString("name") ?: name
            type = it.getString("type")
            // enquiryBillDetails reads product_id from this with !!, so the argument must be
            // present.
            selectedService = it.getParcelable("INTENT_PRODUCT_OBJECT")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cable_car_form, container, false)
    }


    /**
     * This list is not reset in onViewCreated, so if the view is rebuilt on the same instance,
     * setUpTravelerView reuses the earlier selection instead of rebuilding it from rates.
     */
    private var selectedPassengerList: ArrayList<PassengerType> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cableCarViewModel =
            ModelProvider.get(
                this,
                BookingViewModel::class.java
            )

        fullNameEditForm = view.findViewById(R.id.full_name_et)
        contactInputForm = view.findViewById(R.id.contact_et)
        emailInputForm = view.findViewById(R.id.email_et)
        travelerEditForm = view.findViewById(R.id.traveler_et)
        amountEditTextForm = view.findViewById(R.id.amount_view_et)
        proceedBtn = view.findViewById(R.id.submit_button)
        noteLayout = view.findViewById(R.id.noteLayout)
        noteTextView = view.findViewById(R.id.noteTextView)

        fullNameEditForm.apply {
            setInputType(EditTextFormView.INPUT_TYPE_MIDDLE_LAST_NAME)
        }
        contactInputForm.apply {
            setInputType(EditTextFormView.INPUT_TYPE_PHONE)
        }
        emailInputForm.apply {
            setInputType(EditTextFormView.INPUT_TYPE_EMAIL)
        }

        fullNameEditForm.apply { setMaxLength(75) }
        contactInputForm.apply { setMaxLength(10) }
        emailInputForm.apply { setMaxLength(256) }

        fullNameEditForm.apply {
            rules = listOf(
                Validate.requiredRule,
                Validate.fullNameRule
            )
        }
        travelerEditForm.apply {
            rules = listOf(
                Validate.requiredRule,
            )
        }
        contactInputForm.apply {
            rules = listOf(
                Validate.requiredRule,
                Validate.mobileNumberRule
            )
        }
        emailInputForm.apply {
            rules = listOf(
                Validate.requiredRule,
                Validate.emailRule,
            )
        }
        // The amount is never typed by the user; it is only filled with the bottom sheet's total.
        amountEditTextForm.apply {
            rules = listOf(
                Validate.requiredRule,
            )
            isEnabled = false
        }

        // The traveler field gets its click listener only after a successful reply, so it opens no
        // bottom sheet until then.
        enquiryBillDetails()

        setTitle(name)
        // Shows the amount field only if the traveler field already holds text, for example a
        // count left from an earlier selection.
        showAmountFieldOnValue()

        proceedBtn.setOnClickListener {
            // The && chain stops at the first invalid field, so fields further along are not
            // checked on that tap.
            if (fullNameEditForm.isValid() && travelerEditForm.isValid() && contactInputForm.isValid()
                && emailInputForm.isValid() && amountEditTextForm.isValid()) {
                // Traveler text can pass requiredRule, but a count below one ends the click
                // without navigating or showing a message.
                if (travellerCount < 1) {
                    return@setOnClickListener
                }
                handleNavigation()
            }

        }

    }

    private fun showAmountFieldOnValue() {
        // Runs after the current main-thread message, so the check sees the field's value at that
        // later point.
        android.os.Handler(Looper.getMainLooper()).postDelayed({
            if (travelerEditForm.getValue().toString().isNotEmpty()) {
                amountEditTextForm.visibility = View.VISIBLE
            } else {
                amountEditTextForm.visibility = View.GONE
            }
        }, 10)
    }

    private fun handleNavigation() {
        val bundle = Bundle()

        // Turns the "1"/"2" code into the label the detail screen receives.
        if (type == "1") {
            bundle.putString("TYPE", "One Way")
        } else {
            bundle.putString("TYPE", "Two Way")
        }
        bundle.putSerializable("SELECTED_PASSENGER_LIST", selectedPassengerList)
        bundle.putString("TOTAL_AMOUNT", amountEditTextForm.getValue().toString())
        bundle.putString("CONTACT_NAME", fullNameEditForm.getValue().toString())
        bundle.putString("CONTACT_NUMBER", contactInputForm.getValue().toString())
        // Only the email has its whitespace stripped; the other values are passed as entered.
        bundle.putString("CONTACT_EMAIL", emailInputForm.getValue().toString().replace("\\s".toRegex(), ""))
        bundle.putString("PASSENGER_INFO", trimmedString)
        bundle.putInt("PASSENGER_COUNT", travellerCount)
        bundle.putParcelable(CableCarDetailFragment.ARG_PRODUCT_DATA, selectedService)
        Navigation.findNavController(proceedBtn)
            .navigate(
                R.id.cableCarFormFragment_to_cableCarDetailFragment,
                bundle
            )
    }

    private fun enquiryBillDetails() {
        // Both callbacks dismiss this progress indicator before they show anything else.
        showProgress()
        // Requires selectedService and its product_id to be non-null.
        cableCarViewModel.getCableCarRateEnquiry(
            selectedService?.product_id!!, object :
                ApiResponse<CableCarEnquiryModel>(requireContext()) {
                override fun onSuccess(data: CableCarEnquiryModel) {
                    dismissProgress()
                    // An unsuccessful reply shows its message, and acknowledging it leaves the
                    // screen through onBackPressed.
                    if (data.isSuccessful()) {
                        data.data?.display_terms?.let { it1 ->
                            setNoteLayout(
                                it1
                            )
                        }
                        setUpTravelerView(data)
                    } else
                        showAlert(data.message, false) { _, _ ->
                            mActivity.onBackPressed()
                        }
                }

                // Network or parse errors end the same way, closing the screen once the alert is
                // acknowledged.
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage, false) { _, _ ->
                        mActivity.onBackPressed()
                    }
                }
            }
        )
    }


    /**
     * For ["A", "B"] this builds "Note:\n\n• A\n \n• B \n"; an empty list hides the panel.
     */
    private fun setNoteLayout(noteArray: List<String>) {
        if (noteArray.isNotEmpty()) {
            var text = ""
            for (i in noteArray.indices) {
                text += if (i != noteArray.size - 1)
                    "\u2022 " + noteArray[i] + "\n \n"
                else
                    "\u2022 " + noteArray[i] + " \n"
            }
            text = "Note:\n\n$text"
            val spannable = SpannableString(text)
            // Offsets 0 to 5 cover exactly the five characters of "Note:", so only the heading is
            // coloured red.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.red)),
                0,
                5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            noteTextView.setText(spannable, TextView.BufferType.SPANNABLE)
            noteLayout.visibility = View.VISIBLE
        } else {
            noteLayout.visibility = View.GONE
        }
    }

    private fun setUpTravelerView(data: CableCarEnquiryModel) {
        travelerEditForm.setInputType(EditTextFormView.INPUT_TYPE_CALENDAR)
        travelerEditForm.setLeftDrawable(R.drawable.ic_cablecar_traveler)
        var passengerList: ArrayList<PassengerType> = arrayListOf()
        // Rates are read only when nothing was selected before; otherwise the earlier selection is
        // reused so the sheet reopens with the same quantities.
        if (selectedPassengerList.isNullOrEmpty()) {
            // Every trip whose TripType matches the chosen type contributes its rates, so two
            // matching trips would add both sets; each new entry starts with the fixed strings
            // shown.
            data.data!!.trips!!.forEach { trip ->
                if (type == "1" && trip.TripType.equals("One Way", ignoreCase = true)) {
                    trip.Rates!!.forEach { list ->
                        passengerList.add(
                            PassengerType(
                                list.PassengerType,
                                list.PassengerTypeDesc,
                                "0",
                                list.Price,
                                "0",
                                "10"
                            )
                        )
                    }

                } else if (type == "2" && trip.TripType.equals("Two Way", ignoreCase = true)) {
                    trip.Rates!!.forEach { list ->
                        passengerList.add(
                            PassengerType(
                                list.PassengerType,
                                list.PassengerTypeDesc,
                                "0",
                                list.Price,
                                "0",
                                "10"
                            )
                        )
                    }

                }
            }
        } else {
            // Copies the element references into a new list, so clearing selectedPassengerList
            // later does not empty this one.
            passengerList.addAll(selectedPassengerList)
        }

        // Each tap opens a new sheet over the same passengerList captured here.
        travelerEditForm.getEditText().setOnClickListener {
            CableCarPassengerTypeBottomSheet.newInstance(passengerList)
                .setOnPassengerSelectedListener(object :
                    CableCarPassengerTypeBottomSheet.OnPassengerSelectedListener {
                    override fun onPassengerSelected(passengerArray: ArrayList<PassengerType>, totalPrice: String) {
                        // For quantities "2" of A, "0" of B and "1" of C, the loop builds "2 A, 1
                        // C, " and count 3, giving "2 A, 1 C" and "3 Travelers".
                        trimmedString = ""
                        // The selection is replaced wholesale, so quantities set to zero stay in
                        // the list but are skipped below.
                        selectedPassengerList.clear()
                        selectedPassengerList.addAll(passengerArray)
                        var stringAppended = ""
                        var count = 0
                        for (i in passengerArray) {
                            if (i.quantity!!.toInt() != 0) {
                                stringAppended += i.quantity + " " + i.type + ", "
                                count += i.quantity!!.toInt()
                            }
                        }
                        trimmedString = when (stringAppended.isNotEmpty()) {
                            // Removes the trailing ", " left after the last entry.
                            true -> stringAppended.substring(0, stringAppended.length - 2)
                            false -> ""
                        }
                        // totalPrice is taken as given by the sheet; nothing here recomputes it
                        // from quantities.
                        amountEditTextForm.setValue(totalPrice)
                        travellerCount = count
                        // A zero count leaves the field empty and hides the amount, so
                        // requiredRule then fails on the next proceed tap.
                        travelerEditForm.setValue(
                            if (count > 1) {
                                amountEditTextForm.visibility = View.VISIBLE
                                "$count Travelers"
                            } else if (count == 1) {
                                amountEditTextForm.visibility = View.VISIBLE
                                "$count Traveler"
                            } else {
                                amountEditTextForm.visibility = View.GONE
                                ""
                            }
                        )
                    }
                })
                .show(requireActivity().supportFragmentManager, TAG)
        }

    }

    /**
     * newInstance sets only type and the service, so the title falls back to the "Cable Car"
     * default.
     */
    companion object {
        @JvmStatic
        fun newInstance(type: String, selectedService: Services.Data) =
            CableCarFormFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putParcelable("INTENT_PRODUCT_OBJECT", selectedService)

                }
            }
    }
}
