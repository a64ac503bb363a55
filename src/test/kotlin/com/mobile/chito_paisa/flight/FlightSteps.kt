package com.mobile.chito_paisa.flight

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import com.google.android.material.datepicker.MaterialDatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.dashboard.DashboardTestBase
import com.mobile.chito_paisa.dashboard.fragments
import com.mobile.chito_paisa.dashboard.rowView
import com.mobile.chito_paisa.dashboard.rowWith
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.dashboard.tap
import com.mobile.chito_paisa.money.pick
import com.mobile.chito_paisa.money.fill
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.services.bookings.BookingActivity
import com.mobile.chito_paisa.shows
import stubs.host.AppHost

/** Flight jobs start from the program's start: sign-in, then the home screen's "Airlines" tile. */
abstract class FlightTest : DashboardTestBase() {

    protected fun openAirlines(): FragmentActivity {
        val home = openDashboard()
        home.tap("Airlines")
        val booking = AppHost.launch(AppHost.awaitStart(BookingActivity::class.java)) as FragmentActivity
        settle("the flight form") { booking.shows("Nationality: [Nepali]") }
        return booking
    }

    /** The form page (one-way or return) the pager shows. */
    protected fun FragmentActivity.page(type: Class<*>): View =
        fragments(this).first { type.isInstance(it) && it.isResumed }.requireView()

    /** Picks the sectors and the travellers on a form page. */
    protected fun FragmentActivity.fillSectors(page: View, from: String, to: String, adults: Int, children: Int) {
        pick(page, R.id.from_location_dsl_view, from)
        pick(page, R.id.to_location_dsl, to)
        page.findViewById<EditTextFormView>(R.id.traveler_type_et).mEditText.performClick()
        AppHost.idle()
        val sheet = dialog("the travellers")
        val rows = sheet.findViewById<RecyclerView>(R.id.passenger_type_recycler_view)
        repeat(adults - 1) { rows.rowView(0).findViewById<View>(R.id.add_btn).performClick() }
        repeat(children) { rows.rowView(1).findViewById<View>(R.id.add_btn).performClick() }
        sheet.findViewById<View>(R.id.btnConfirm).performClick()
        AppHost.idle()
    }

    /** The view of the dialog fragment (bottom sheet, picker) shown last. */
    protected fun FragmentActivity.dialog(what: String): View {
        var shown: DialogFragment? = null
        settle(what) { shown = fragments(this).filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }; shown != null }
        return shown!!.requireView()
    }

    /** The flights the list shows, as the texts of each row. */
    protected fun FragmentActivity.flightRows(): RecyclerView =
        fragments(this).first { it is com.mobile.chito_paisa.services.bookings.flight.fragments.AbsFlightListFragment }.requireView() as RecyclerView

    /** Taps the flight that leaves at the time, and reads what it opens a moment, as the user does. */
    protected fun FragmentActivity.chooseFlight(departure: String) {
        flightRows().rowWith(departure).performClick()
        AppHost.pass(500)
    }

    /** Types each traveller's first and last name ("First Last"), adults then children, as the form lists them. */
    protected fun FragmentActivity.fillPassengers(names: List<String>) {
        val form = findViewById<View>(R.id.linear_form_holder)
        var adult = 0; var child = 0
        for (name in names) {
            val key = if (form.findViewWithTag<View>("AdultFirstName$adult") != null) "Adult${adult++}" else "Child${child++}"
            val (first, last) = name.split(" ")
            form.findViewWithTag<EditTextFormView>(key.replace(Regex("\\d+"), "") + "FirstName" + key.filter { it.isDigit() }).setValue(first)
            form.findViewWithTag<EditTextFormView>(key.replace(Regex("\\d+"), "") + "LastName" + key.filter { it.isDigit() }).setValue(last)
        }
        AppHost.idle()
    }

    /** Fills a form page and searches; waits for the list screen's answer. */
    protected fun FragmentActivity.search(page: View, from: String, to: String, adults: Int, children: Int) {
        fillSectors(page, from, to, adults, children)
        page.findViewById<View>(R.id.flight_continue_button).performClick()
        settle("the search") { shows("No flights found") || runCatching { flightRows().adapter!!.itemCount > 0 }.getOrDefault(false) }
    }

    /** On the passenger screen: each traveller's name, the contact, then Add detail, up to the confirm screen. */
    protected fun FragmentActivity.enterTravellers(names: List<String>) {
        settle("the passenger form") { shows("Enter Adult 1 Details") }
        fillPassengers(names)
        fill(R.id.contact_edit_name, names[0])
        fill(R.id.contact_edit_form, "9800000001")
        fill(R.id.email_edit_form, "ram@example.com")
        click(R.id.add_detail_button)
        settle("the flight's confirm screen") { shows("Flight Details") && shows("Payable Amount") }
    }

    /** Opens the calendar of a date field, taps the day so many days from today (none: today stays), and confirms. */
    protected fun FragmentActivity.pickDate(field: EditTextFormView, daysAhead: Int) {
        field.mEditText.performClick()
        AppHost.idle()
        val picker = dialog("the calendar")
        if (daysAhead > 0) {
            val day = MaterialDatePicker.todayInUtcMilliseconds() + daysAhead * 86_400_000L
            fun grids(v: View): List<GridView> = when (v) {
                is GridView -> listOf(v)
                is ViewGroup -> (0 until v.childCount).flatMap { grids(v.getChildAt(it)) }
                else -> emptyList()
            }
            val (grid, position) = grids(picker).firstNotNullOf { g -> (0 until g.adapter.count).firstOrNull { g.adapter.getItem(it) == day }?.let { g to it } }
            grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.adapter.getItemId(position))
        }
        picker.findViewById<View>(R.id.confirm_button).performClick()
        AppHost.idle()
    }
}
