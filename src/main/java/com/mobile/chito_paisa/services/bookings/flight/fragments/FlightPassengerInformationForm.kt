/*
 * Builds one titled block of inputs per passenger inside a caller's LinearLayout and later reads
 * them back. Each block has salutation and nationality dropdowns and first and last name fields.
 * The salutation and nationality lists must be set before prepareData, because each block copies
 * the lists held at build time. Every field gets a tag made of the passenger kind, the field name
 * and a zero-based index, such as "AdultFirstName0". validateForm and the two getDynamic methods
 * look views up by these tags, so the view they receive must contain formHolder.
 */
package com.mobile.chito_paisa.services.bookings.flight.fragments

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.mobile.chito_paisa.customview.DashboardSectionTitle
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.customview.DropdownFormView.NameValue
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.utils.validator.Validate
import moc.spn.sbil.lellaw.flight.model.FlightPassenger

/**
 * context is used to create every view, and formHolder receives each finished block; views are
 * only appended here, never removed.
 */
internal class FlightPassengerInformationForm(val context: Context, private val formHolder: LinearLayout) {

    /**
     * Each passengerFormLayout call overwrites these four references, so after prepareData they
     * point at the last block built; reads go through tags instead.
     */
    private var flightSalutationDropdownFormView: DropdownFormView? = null
    private var flightNationalityDropdownFormView: DropdownFormView? = null

    private var firstNameFormView: EditTextFormView? = null
    private var lastNameFormView: EditTextFormView? = null

    /**
     * Empty until the setters run; a block built while a list is empty gets an empty dropdown.
     */
    private var salutationData: ArrayList<NameValue> = arrayListOf()
    private var nationalityData: ArrayList<NameValue> = arrayListOf()

    /**
     * Adult blocks are added before child blocks, and each kind counts its index from 0. getOrNull
     * returns null when the old list is shorter than the count, so that block starts blank. A
     * count of zero or less adds nothing.
     */
    fun prepareData(
        adultCount: Int,
        childCount: Int,
        adultList: ArrayList<FlightPassenger>,
        childList: ArrayList<FlightPassenger>
    ) {
        for (key in 0 until adultCount) {
            passengerFormLayout(key, "Adult", adultList.getOrNull(key))
        }
        for (key in 0 until childCount) {
            passengerFormLayout(key, "Child", childList.getOrNull(key))
        }
    }

    /**
     * Only replaces the held reference, so it affects blocks built afterwards and leaves existing
     * dropdowns unchanged.
     */
    fun setSalutationData(salutationData: ArrayList<NameValue>) {
        this.salutationData = salutationData
    }

    fun setNationalityDropdown(nationalityData: ArrayList<NameValue>) {
        this.nationalityData = nationalityData
    }

    /**
     * Adds three views to formHolder in order: a section title, a row with the two dropdowns, and
     * a row with the two name fields.
     */
    private fun passengerFormLayout(key: Int, user: String, oldData: FlightPassenger?) {
        val defaultParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        // setMargins takes pixels, so this is a 24 px gap above the title and the dropdown row.
        defaultParams.setMargins(0, 24, 0, 0)


        // Width 0 with weight 1 under a weightSum of 2 gives each side half the row; the 12 px
        // inner margins leave 24 px between the halves.
        val leftSideParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        leftSideParams.setMargins(0, 0, 12, 0)
        leftSideParams.weight = 1.toFloat()

        val rightSideParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        rightSideParams.setMargins(12, 0, 0, 0)
        rightSideParams.weight = 1.toFloat()

        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        val rl_first = LinearLayout(context).apply {
            weightSum = 2.toFloat()
            orientation = LinearLayout.HORIZONTAL
            layoutParams = defaultParams
        }

        val rl_seconds = LinearLayout(context).apply {
            weightSum = 2.toFloat()
            orientation = LinearLayout.HORIZONTAL
        }

        val passengerTitle = DashboardSectionTitle(context).apply {
            layoutParams = defaultParams
            // For key 0 and "Adult", the title reads "Enter Adult 1 Details".
            setSectionTitle("Enter ${user} ${key + 1} Details")
        }
        flightSalutationDropdownFormView = DropdownFormView(context).apply {
            // With key 2 and "Child", this is "ChildSalutation2", which getDynamicChildFormValue
            // looks up.
            tag = "${user}Salutation${key}"
            setHint("Salutation")
            setDropDownData(salutationData)
            layoutParams = leftSideParams
            setSelection(0)
        }
        flightNationalityDropdownFormView = DropdownFormView(context).apply {
            tag = "${user}Nationality${key}"
            setHint("Nationality")
            setDropDownData(nationalityData)
            layoutParams = rightSideParams
            setSelection(0)
        }

        firstNameFormView = EditTextFormView(context).apply {
            tag = "${user}FirstName${key}"
            hint = "Enter first name"
            layoutParams = leftSideParams
            setInputType(EditTextFormView.INPUT_TYPE_NAME)
            setMaxLength(75)
            rules = listOf(Validate.requiredRule, Validate.singleNameRule)
        }

        lastNameFormView = EditTextFormView(context).apply {
            tag = "${user}LastName${key}"
            hint = "Enter last name"
            layoutParams = rightSideParams
            setInputType(EditTextFormView.INPUT_TYPE_NAME)
            setMaxLength(75)
            rules = listOf(Validate.requiredRule, Validate.singleNameRule)
        }

        rl_first.addView(flightSalutationDropdownFormView)
        rl_first.addView(flightNationalityDropdownFormView)
        rl_seconds.addView(firstNameFormView)
        rl_seconds.addView(lastNameFormView)

        // Prefill runs after the default selection of entry 0, so stored title and nationality
        // values replace that default.
        if (oldData != null) {
            flightSalutationDropdownFormView?.setSelection(oldData.title)
            flightNationalityDropdownFormView?.setSelection(oldData.nationality)
            firstNameFormView?.value = oldData.first_name
            lastNameFormView?.value = oldData.last_name
        }
        formHolder.addView(passengerTitle)
        formHolder.addView(rl_first)
        formHolder.addView(rl_seconds)
    }

    /**
     * Only the two name fields are checked, and the check stops at the first passenger that fails.
     * Because of ||, an invalid first name means lastName.isValid is not evaluated. The counts
     * must not exceed the blocks built: findViewWithTag would return null and the cast would
     * throw. Both counts at zero return true.
     */
    fun validateForm(
        view: View,
        adultCount: Int,
        childCount: Int
    ): Boolean {
        for (key in 0 until adultCount) {
            val firstName =
                view.findViewWithTag<View>("AdultFirstName$key") as EditTextFormView
            val lastName =
                view.findViewWithTag<View>("AdultLastName$key") as EditTextFormView

            if (!firstName.isValid || !lastName.isValid) {
                return false
            }
        }

        for (key in 0 until childCount) {
            val firstName =
                view.findViewWithTag<View>("ChildFirstName$key") as EditTextFormView
            val lastName =
                view.findViewWithTag<View>("ChildLastName$key") as EditTextFormView

            if (!firstName.isValid || !lastName.isValid) {
                return false
            }
        }
        return true
    }

    /**
     * Returns one FlightPassenger per adult in index order, built from the dropdowns' selected
     * Value (not the display name) and the typed names. A count of zero gives an empty list.
     */
    fun getDynamicAdultFormValue(
        adultCount: Int,
        view: View
    ): ArrayList<FlightPassenger> {
        val resultList = arrayListOf<FlightPassenger>()
        if (adultCount > 0) {
            for (key in 0 until adultCount) {
                val salutationView =
                    view.findViewWithTag<View>("AdultSalutation$key") as DropdownFormView
                val nationalityView =
                    view.findViewWithTag<View>("AdultNationality$key") as DropdownFormView
                val firstNameView =
                    view.findViewWithTag<View>("AdultFirstName$key") as EditTextFormView
                val lastNameView =
                    view.findViewWithTag<View>("AdultLastName$key") as EditTextFormView
                val title = salutationView.getSelectedItem().Value
                val nationality = nationalityView.getSelectedItem().Value

                resultList.add(
                    FlightPassenger(title, firstNameView.value, lastNameView.value, nationality)
                )
            }
        }
        return resultList
    }

    /**
     * Same as the adult version but reads the "Child" tags.
     */
    fun getDynamicChildFormValue(
        childCount: Int,
        view: View
    ): ArrayList<FlightPassenger> {
        val resultList = arrayListOf<FlightPassenger>()
        if (childCount > 0) {
            for (key in 0 until childCount) {
                val salutationView =
                    view.findViewWithTag<View>("ChildSalutation$key") as DropdownFormView
                val nationalityView =
                    view.findViewWithTag<View>("ChildNationality$key") as DropdownFormView
                val firstNameView =
                    view.findViewWithTag<View>("ChildFirstName$key") as EditTextFormView
                val lastNameView =
                    view.findViewWithTag<View>("ChildLastName$key") as EditTextFormView

                val title = salutationView.getSelectedItem().Value
                val nationality = nationalityView.getSelectedItem().Value

                resultList.add(
                    FlightPassenger(title, firstNameView.value, lastNameView.value, nationality)
                )
            }
        }
        return resultList
    }

}
