/*
 * Collects the personal part of a KYC form (names, date of birth, gender, marital status,
 * occupation, parents' and grandfather's names, spouse name and email). After validation it stores
 * the values in a KYCSession and navigates to the address screen. On view creation it binds and
 * configures the fields. It then fills them from saved session data when a father's name is
 * stored, and otherwise from the host KycActivity's data, either at once or through a callback the
 * activity fires later. Dropdown and gender options come from lists held by the activity, and much
 * of the filling is posted to the main looper, some of it after a one-second delay.
 */
package com.mobile.chito_paisa.kyc

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DateFormView
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.FocusChangeListener
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.validator.Validate
import java.util.Locale
import moc.spn.sbil.lellaw.catalog.CatalogViewModel
import moc.spn.sbil.lellaw.kyc.KYCViewModel
import moc.spn.sbil.lellaw.kyc.model.KycDetail.Data
import moc.spn.sbil.lellaw.kyc.model.KycState
import moc.spn.sbil.lellaw.session.KYCSession
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class KycFormFragment : BaseFragment() {

    companion object {
        private const val TAG = "KycFormFragment"
    }

    /**
     * Assigned in onAttach only when the host is a KycActivity; onCreateView and onViewCreated
     * read it without checks, so the fragment needs a KycActivity host.
     */
    private lateinit var kycActivity: KycActivity

    /**
     * Created in onViewCreated from kycActivity; it supplies saved form data on start and receives
     * the entered values on submit.
     */
    lateinit var kycSession: KYCSession

    private lateinit var kycViewModel: KYCViewModel

    private lateinit var catalogViewModel: CatalogViewModel

    /*views*/
    private lateinit var firstnameET: EditTextFormView
    private lateinit var middlenameET: EditTextFormView
    private lateinit var lastET: EditTextFormView

    private lateinit var radioGroup: RadioGroup
    private lateinit var fathersET: EditTextFormView
    private lateinit var mothersET: EditTextFormView
    private lateinit var grandfathersET: EditTextFormView
    private lateinit var layout_spouseET: EditTextFormView
    private lateinit var btn_kyc_form: Button

    private lateinit var layout_dobET: DateFormView
    private lateinit var maritalET: DropdownFormView
    private lateinit var occupationET: DropdownFormView
    private lateinit var emailEt: EditTextFormView

    /**
     * Last marital status from loaded data, possibly null; reapplied whenever the activity invokes
     * onMaterialStatusReceived, and checked by setDataFromReserve.
     */
    var martialStatusSelectionValue: String? = ""

    /**
     * Last occupation from loaded data, possibly null; reapplied whenever the activity invokes
     * onOccupationReceived.
     */
    var occpationSelectionValue: String? = ""

    /**
     * Data currently shown; createRadioButton compares its gender with each option label to choose
     * the checked button.
     */
    var kycDetail = Data()
    var isKycRejected: Boolean = false
    var personalDetail = Data()
    /**
     * Label of the checked gender button, starting as MALE until the checked-change listener
     * overwrites it; storeUserDataOnKycSession force-unwraps it.
     */
    var gender: String? = "MALE"
    /**
     * Both checks assign the same field, the second from the host activity rather than the passed
     * context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is KycActivity) {
            kycActivity = context
        }

        if (activity is KycActivity) {
            kycActivity = activity as KycActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Runs before the layout is inflated, so kycActivity must already have been set by
        // onAttach.
        kycActivity.setTitleKyc("Lets get started", 0)
        return inflater.inflate(R.layout.fragment_kyc_form, container, false)
    }

    /**
     * Makes model the current kycDetail and copies its values into the bound views, so it must run
     * after onViewCreated has bound them. Dropdown options and selections are applied one second
     * later on the main looper, with getSelectedIndex mapping a stored name to its list position.
     * Gender buttons are rebuilt from the activity's list.
     */
    @SuppressLint("SuspiciousIndentation")
    fun onDataReceived(model: Data) {

        kycDetail = model
        firstnameET.value = kycDetail.first_name

        // A null or empty middle name shows as an empty field.
        if (kycDetail.middle_name.isNullOrEmpty()) {
            middlenameET.value = ""
        } else {
            middlenameET.value = kycDetail.middle_name
        }
        lastET.value = kycDetail.last_name
        kycDetail = model
        maritalET.value = model.marital_status
        occupationET.value = model.occupation
        if (model.dob_english != null) {
            layout_dobET.value =
                DateUtils.convertLongToDateFormat(model.dob_english!!, isFormData = false)
        }

        // A null dob_english leaves the date field unset; null marital_status and occupation are
        // kept as null selection values.
        martialStatusSelectionValue = model.marital_status
        occpationSelectionValue = model.occupation
        // Runs one second later, so the options are whatever the activity's lists hold at that
        // time; the callbacks registered in onViewCreated repeat this step when the activity
        // invokes them.
        Handler(Looper.getMainLooper()).postDelayed({

            maritalET.setDropDownData(kycActivity.dataMaritalStatus)
            // A null or empty status sets the options but leaves no selection.
            if (model.marital_status.isNullOrEmpty()) {

            } else {
                val index = kycActivity.getSelectedIndex(
                    kycActivity.dataMaritalStatus, model.marital_status!!
                )
                maritalET.setSelection(index)
            }

            occupationET.setDropDownData(kycActivity.dataOccupation)

            if (model.occupation.isNullOrEmpty()) {

            } else {
                occupationET.setSelection(kycActivity.getSelectedIndex(
                    kycActivity.dataOccupation, model.occupation!!
                ))
            }

        }, 1000)

        createRadioButton(kycActivity.genderList)
        // Exact, case-sensitive match on Married here, while the selection listener and the submit
        // handler ignore case.
        layout_spouseET.visibility =
            if (model.marital_status == "Married") View.VISIBLE else View.GONE
        if (model.marital_status == "Married") {
            layout_spouseET.editText?.setText(model.spouse_name)
        }
        // These fields are filled through editText rather than value; a null editText skips the
        // text.
        fathersET.editText?.setText(model.fathers_name)
        mothersET.editText?.setText(model.mothers_name)
        grandfathersET.editText?.setText(model.grand_fathers_name)
        emailEt.editText?.setText(model.email_address)

        // Replaces the title set in onCreateView only when the stored KYC state is Rejected.
        if (UserSession(kycActivity).kycState == KycState.Rejected) {
            kycActivity.setTitleKyc("Lets get started", 15)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Session and KYC view model come from the host activity, so onAttach must have run first.
        kycSession = KYCSession(kycActivity)


        this.kycViewModel = kycActivity.kycViewModel
        this.catalogViewModel =
            ModelProvider.get(this, CatalogViewModel::class.java)
        firstnameET = view.findViewById(R.id.layout_firstnameET)
        middlenameET = view.findViewById(R.id.layout_middlenameET)
        lastET = view.findViewById(R.id.layout_lastnameET)
        layout_dobET = view.findViewById(R.id.dobEt)
        maritalET = view.findViewById(R.id.maritalET)
        layout_spouseET = view.findViewById(R.id.layout_spouseET)
        occupationET = view.findViewById(R.id.layout_occupationET)
        fathersET = view.findViewById(R.id.layout_fathersnameET)
        mothersET = view.findViewById(R.id.layout_mothersnameET)
        grandfathersET = view.findViewById(R.id.layout_grandfathersnameET)
        radioGroup = view.findViewById(R.id.radio_group)
        btn_kyc_form = view.findViewById(R.id.btn_kyc_form)
        emailEt = view.findViewById(R.id.layout_emailET)
        // Name fields take up to 35 characters and family names up to 75; the rule lists below are
        // checked by each view's isValid.
        firstnameET.setInputType(EditTextFormView.INPUT_TYPE_SINGLE_NAME)
        middlenameET.setInputType(EditTextFormView.INPUT_TYPE_MIDDLE_LAST_NAME)
        lastET.setInputType(EditTextFormView.INPUT_TYPE_MIDDLE_LAST_NAME)
        fathersET.setInputType(EditTextFormView.INPUT_TYPE_MIDDLE_LAST_NAME)
        mothersET.setInputType(EditTextFormView.INPUT_TYPE_MIDDLE_LAST_NAME)
        grandfathersET.setInputType(EditTextFormView.INPUT_TYPE_MIDDLE_LAST_NAME)
        layout_spouseET.setInputType(EditTextFormView.INPUT_TYPE_MIDDLE_LAST_NAME)
        emailEt.setInputType(EditTextFormView.INPUT_TYPE_EMAIL)
        firstnameET.setMaxLength(35)
        middlenameET.setMaxLength(35)
        lastET.setMaxLength(35)
        fathersET.setMaxLength(75)
        mothersET.setMaxLength(75)
        grandfathersET.setMaxLength(75)
        layout_spouseET.setMaxLength(75)
        firstnameET.rules = listOf(
            Validate.requiredRule,
            Validate.singleNameRule
        )
        // Middle name has no requiredRule, and the submit handler never validates it, so an empty
        // value passes.
        middlenameET.rules = listOf(
            Validate.max35Char
        )
        lastET.rules = listOf(
            Validate.requiredRule,
            Validate.max35Char
        )
        layout_dobET.rules = listOf(
            Validate.requiredRule,
            Validate.dobRules
        )
        fathersET.rules = listOf(
            Validate.requiredRule,
            Validate.fullNameRule,
            Validate.minTwoCharacterNameRule
        )
        mothersET.rules = listOf(
            Validate.requiredRule,
            Validate.fullNameRule,
            Validate.minTwoCharacterNameRule
        )
        grandfathersET.rules = listOf(
            Validate.requiredRule,
            Validate.fullNameRule,
            Validate.minTwoCharacterNameRule
        )
        maritalET.rules = listOf(
            Validate.requiredRule
        )
        occupationET.rules = listOf(
            Validate.requiredRule
        )

        emailEt.rules = listOf(
            Validate.requiredRule, Validate.emailRule
        )

        // Checked only when the selected marital status is married; otherwise the submit handler
        // skips this field.
        layout_spouseET.rules = listOf(
            Validate.requiredRule,
            Validate.fullNameRule,
            Validate.minTwoCharacterNameRule
        )

        // Validates the date as soon as the field loses focus; gaining focus does nothing.
        layout_dobET.setOnFocusChangeListener(object : FocusChangeListener {
            override fun onFocusChanged(b: Boolean) {

                if (b) {

                } else {
                    layout_dobET.isValid()
                }
            }
        })

        // A session with a non-blank father's name is restored as is. Otherwise the activity's
        // data is used, or, if that is still null, a callback is registered that fills the form
        // and then reapplies the marital selection.
        if (kycSession.kycData != null) {
            if (kycSession.kycData?.fathers_name.isNullOrBlank()) {
                if (kycActivity.data != null) {
                    onDataReceived(kycActivity.data!!)
                } else {
                    kycActivity.onDataReceive = (object : KycActivity.OnDataReceived {
                        override fun dataReceived(kycPersonalDetail: Data) {
                            onDataReceived(kycPersonalDetail!!)
                            setDataFromReserve()
                        }

                    })
                }
            } else {
                val kycData = kycSession.kycData
                Log.d("KycFormFragment", "Session Data : $kycData")
                // Round-trips the session object through JSON to turn it into a Data instance,
                // copying fields by matching JSON names.
                kycDetail = Gson().fromJson(Gson().toJson(kycData), Data::class.java)
                onDataReceived(kycDetail)
            }

        } else {
            if (kycActivity.data != null) {
                onDataReceived(kycActivity.data!!)
            } else {
                kycActivity.onDataReceive = (object : KycActivity.OnDataReceived {
                    override fun dataReceived(kycPersonalDetail: Data) {
                        onDataReceived(kycPersonalDetail!!)
                        setDataFromReserve()
                    }

                })
            }
        }

        // Registers callbacks the activity invokes later. Each one reruns the filling with the
        // latest selection values, so values loaded by onDataReceived are reselected.
        getMaritalStatus()
        kycActivity.onGenderReceived = { createRadioButton(it) }
        kycActivity.onMaterialStatusReceived = {
            createMaritalDropDown(martialStatusSelectionValue)
        }

        kycActivity.onOccupationReceived = {
            createOccupationDropDown(occpationSelectionValue)
        }


        // Stores the checked button's label as gender; check() inside createRadioButton also fires
        // this, so a loaded gender is kept.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->

            val selectedIndex = group.findViewById<RadioButton>(checkedId)
            val radio = selectedIndex
            gender = radio.text.toString()

        }

        // Validates fields one at a time and stops at the first invalid one, so later fields are
        // not checked. Spouse name is validated and stored only when the selected marital item is
        // married ignoring case; otherwise an empty string is stored.
        btn_kyc_form.setOnClickListener {

            if (firstnameET.isValid() && lastET.isValid()) {
                if (layout_dobET.isValid()) {
                    if (fathersET.isValid()) {
                        if (mothersET.isValid()) {
                            if (maritalET.isValid()) {
                                if (occupationET.isValid()) {
                                    if (grandfathersET.isValid()) {
                                        if (emailEt.isValid()) {
                                            var spouseName = ""
                                            if (maritalET.selectedItem.Name.equals(
                                                    "married", true
                                                )
                                            ) {
                                                if (layout_spouseET.isValid()) {
                                                    spouseName = layout_spouseET.value
                                                } else {
                                                    return@setOnClickListener
                                                }
                                            }
                                            // Writes the session before navigating away from this
                                            // screen.
                                            storeUserDataOnKycSession(spouseName)

                                            NavHostFragment.findNavController(this)
                                                .navigate(R.id.action_kycFormFragment_to_kycAddressFragment)

                                        }
                                    }

                                }
                            }

                        }
                    }

                }

            }
        }
    }

    /**
     * Saves the form in two groups. The date of birth goes in both as a long converted from the AD
     * date and as returned by dateAsBS. Full name comes from the UserSession user name, not from
     * the entered name fields.
     */
    private fun storeUserDataOnKycSession(spouseName: String) {
        kycSession.storePersonalInfoData(
            fullName = UserSession(kycActivity).userName,
            firstName = firstnameET.value,
            middleName = middlenameET.value,
            lastName = lastET.value,
            dobEn = DateUtils.convertDateToLong(layout_dobET.dateAsAD()),
            dobNp = layout_dobET.dateAsBS(),
            gender = gender!!
        )

        kycSession.storeAdditionalInfoData(
            fatherName = fathersET.value,
            motherName = mothersET.value,
            grandFatherName = grandfathersET.value,
            maritalStatus = maritalET.value,
            occupation = occupationET.value,
            spouseName = spouseName,
            email = emailEt.value
        )
    }

    /**
     * Fetches nothing; it only installs the selection listener that shows the spouse field for
     * married, ignoring case, and hides it for any other item.
     */
    private fun getMaritalStatus() {

        maritalET.setOnItemSelectedListener { item ->
            if (item.Name.lowercase(Locale.getDefault()) == "married") {
                layout_spouseET.visibility = View.VISIBLE
            } else {
                layout_spouseET.visibility = View.GONE
            }
        }
    }


    /**
     * Selects position 1 of the marital dropdown whenever a marital value is known and the list is
     * non-empty, whatever that value is.
     */
    private fun setDataFromReserve() {

        if (!martialStatusSelectionValue.isNullOrEmpty()) {
            if (kycActivity.dataMaritalStatus.isNotEmpty()) {
                maritalET.setSelection(1)
            }
        }


    }

    /**
     * Rebuilds the gender buttons on the next main-looper pass, clearing old ones first. Buttons
     * share a horizontal row with equal weight, and each id is its index plus 100, so the third
     * option gets 102. The option matching kycDetail.gender, ignoring case, is checked. The array
     * is sized from kycActivity.genderList, so list must not be longer.
     */
    private fun createRadioButton(list: ArrayList<DropdownFormView.NameValue>) {
        Handler(Looper.getMainLooper()).post {
            radioGroup.removeAllViews()
            val radioArray = arrayOfNulls<RadioButton>(kycActivity.genderList.size)
            radioGroup.orientation = LinearLayout.HORIZONTAL
            val params = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            // Margins are raw pixels, 24 on top and 32 below.
            params.setMargins(0, 24, 0, 32)
            params.weight = 1.0f

            var i = 0

            for (singleLoad in list) {
                radioArray[i] = RadioButton(kycActivity)
                radioArray[i]!!.text = singleLoad.Name
                radioArray[i]!!.id = (i + 100)
                radioArray[i]?.layoutParams = params

                radioGroup.addView(radioArray[i])
                if (radioArray[i]?.text.toString()
                        .equals(kycDetail.gender.toString(), ignoreCase = true)
                ) {
                    // getChildAt(i) is the button just added, because the group was cleared before
                    // the loop.
                    radioGroup.check(radioGroup.getChildAt(i).id);
                }

                i += 1

            }

        }
    }


    /**
     * Same as the occupation step in onDataReceived: after one second it reloads the options from
     * the activity and reselects the given value if it is non-empty.
     */
    private fun createOccupationDropDown(occupation: String?) {

        Handler(Looper.getMainLooper()).postDelayed({

            occupationET.setDropDownData(kycActivity.dataOccupation)
            if (occupation.isNullOrEmpty()) {

            } else {
                occupationET.setSelection(kycActivity.getSelectedIndex(
                    kycActivity.dataOccupation, occupation
                ))
            }

        }, 1000)
    }

    /**
     * Same as the marital step in onDataReceived: after one second it reloads the options and
     * reselects the given status if it is non-empty.
     */
    private fun createMaritalDropDown(marital_status: String?) {

        Handler(Looper.getMainLooper()).postDelayed({
            maritalET.setDropDownData(kycActivity.dataMaritalStatus)
            if (marital_status.isNullOrEmpty()) {

            } else {
                maritalET.setSelection(kycActivity.getSelectedIndex(
                    kycActivity.dataMaritalStatus, marital_status
                ))
            }
        }, 1000)


    }

    /**
     * Runs both delayed dropdown steps in one post, marital status first, then occupation, each
     * skipping selection for a null or empty value.
     */
    private fun getDropdownValueForOccupationMarital(marital_status: String?, occupation: String?) {

        Handler(Looper.getMainLooper()).postDelayed({

            maritalET.setDropDownData(kycActivity.dataMaritalStatus)
            if (marital_status.isNullOrEmpty()) {

            } else {
                maritalET.setSelection(kycActivity.getSelectedIndex(
                    kycActivity.dataMaritalStatus, marital_status
                ))
            }

            occupationET.setDropDownData(kycActivity.dataOccupation)
            if (occupation.isNullOrEmpty()) {

            } else {
                occupationET.setSelection(kycActivity.getSelectedIndex(
                    kycActivity.dataOccupation, occupation
                ))
            }

        }, 1000)

    }
}
