/*
 * Drives the one-way flight booking screens end to end against the test server. Each test searches
 * from the one-way form, then goes through the filter sheet, the detail sheet, traveller entry and
 * MPIN payment, and checks the server account and the stored session balance. Every test starts
 * from openAirlines and works through the activity it returns. It waits with settle wherever a
 * list or sheet updates after a server round trip. The last two tests cover confirming the
 * traveller picker unchanged and a filter sheet across activity recreation.
 */
package com.mobile.chito_paisa.flight

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.dashboard.fragments
import com.mobile.chito_paisa.dashboard.rowTexts
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.dashboard.tap
import com.mobile.chito_paisa.dashboard.texts
import com.mobile.chito_paisa.money.enterMpin
import com.mobile.chito_paisa.services.bookings.flight.bottomsheet.FlightFilterBottomSheet
import com.mobile.chito_paisa.services.bookings.flight.fragments.FlightOneWayFormFragment
import com.mobile.chito_paisa.shows
import java.math.BigDecimal
import moc.spn.sbil.lellaw.session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost

class OneWayFlightTest : FlightTest() {

    @Test
    fun aOneWayFlightIsFilteredBookedForEachTravellerAndPaid() {
        // The payer gets 20000.00 so the 12600.00 fare fits; the balance check at the end is
        // 20000.00 − 12600.00 = 7400.00.
        server.accounts["9800000001"]!!.balance = BigDecimal("20000.00")
        val booking = openAirlines()
        booking.search(booking.page(FlightOneWayFormFragment::class.java), "Kathmandu", "Pokhara", 2, 1)
        // Two adults and one child from Kathmandu to Pokhara yield three flights; the filter below
        // narrows these to one.
        assertEquals(3, booking.flightRows().adapter!!.itemCount)

        // the filter: Yeti Airlines in the day
        booking.click(R.id.filter)
        val filter = booking.dialog("the filter")
        booking.tap("Yeti Airlines")
        booking.tap("Day")
        filter.findViewById<View>(R.id.proceed_button).performClick()
        // The list refreshes after Proceed rather than at once, so the count is polled instead of
        // read immediately.
        settle("the filtered list") { booking.flightRows().adapter!!.itemCount == 1 }
        assertEquals(listOf(listOf("KTM", "13:55", "13:30", "PKR", "Refundable", "NPR 12,600.00")), booking.flightRows().rowTexts())

        // the sheet reads top to bottom, and its Clear filter brings every flight back
        booking.click(R.id.filter)
        val words = texts(booking.dialog("the filter again"))
        // indexOf gives -1 for a missing label, so the check fails if any label is absent or out
        // of this top-to-bottom order; the word list serves as the failure message.
        val order = listOf("Airlines", "Yeti Airlines", "Price", "Departure time", "Day", "Clear filter").map { words.indexOf(it) }
        assertTrue(words.toString(), -1 !in order && order == order.sorted())
        booking.tap("Clear filter")
        settle("the whole list") { booking.flightRows().adapter!!.itemCount == 3 }

        // the flight's detail sheet: its fare per traveller and the cashback view's payable amount
        booking.chooseFlight("13:30")
        val sheet = booking.dialog("the flight's detail")
        // The fare arrives after the sheet opens, so the wait comes before the rows are expanded.
        settle("the fare") { booking.shows("12600.00") }
        sheet.findViewById<View>(R.id.see_less_layout).performClick()
        settle("the fare rows") { booking.shows("2 Adult @ NPR 3900") }
        assertTrue(booking.shows("2 Adult @ NPR 3900") && booking.shows("1 Child @ NPR 2700") && booking.shows("Payable Amount"))

        sheet.findViewById<View>(R.id.proceed_button).performClick()
        booking.enterTravellers(listOf("Ram Thapa", "Sita Thapa", "Hari Thapa"))
        // The review screen lists the third traveller as the child and repeats the 12,600.00
        // total.
        assertTrue(booking.shows("Hari Thapa") && booking.shows("Child 1") && booking.shows("NPR 12,600.00"))
        booking.click(R.id.confirm_button)
        booking.enterMpin("1234")
        settle("the receipt") { booking.shows("Your Payment is successful") }

        assertEquals(BigDecimal("7400.00"), server.accounts["9800000001"]!!.balance)
        // Both the server account and the app's stored session must show the reduced balance.
        assertEquals("7400.00", UserSession(app).userBalance)
        val row = server.accounts["9800000001"]!!.transactions.last()
        assertEquals("-12600.00", row["amount"].asString)
        // The ticket number is cut from the actual remarks, between "ticket " and ":", and put
        // back into the expected text. Any ticket number passes, but the prefix and the traveller
        // names in entry order must match exactly.
        assertEquals("Flight ticket ${row["remarks"].asString.substringAfter("ticket ").substringBefore(":")}: Ram Thapa, Sita Thapa, Hari Thapa", row["remarks"].asString)
    }

    @Test
    fun reopeningTheTravellersAndApplyingUnchangedKeepsThem() {
        val booking = openAirlines()
        val page = booking.page(FlightOneWayFormFragment::class.java)
        booking.fillSectors(page, "Kathmandu", "Pokhara", 2, 1)
        val travellers = page.findViewById<EditTextFormView>(R.id.traveler_type_et)
        // This reopens the traveller picker that fillSectors already used and confirms it without
        // changes; the field must still count all three travellers.
        travellers.mEditText.performClick()
        AppHost.idle()
        booking.dialog("the travellers again").findViewById<View>(R.id.btnConfirm).performClick()
        AppHost.idle()
        assertEquals("3 Travelers", travellers.getValue())
        page.findViewById<View>(R.id.flight_continue_button).performClick()
        // flightRows can throw before the results list exists, so runCatching turns that into
        // false and the wait keeps polling.
        settle("the search") { runCatching { booking.flightRows().adapter!!.itemCount == 3 }.getOrDefault(false) }
    }

    @Test
    fun aFilterSheetTheSystemRecreatesClosesAndTheFilterOpensAgain() {
        val booking = openAirlines()
        booking.search(booking.page(FlightOneWayFormFragment::class.java), "Kathmandu", "Pokhara", 1, 0)
        booking.click(R.id.filter)
        booking.dialog("the filter")

        // recreate returns the new activity instance. The filter sheet must be gone from its
        // fragments, and a fresh tap must open a working sheet whose Proceed shows all three
        // flights again.
        val again = AppHost.recreate(booking) as FragmentActivity
        settle("the sheet closed") { fragments(again).none { it is FlightFilterBottomSheet } }
        again.click(R.id.filter)
        again.dialog("the filter again").findViewById<View>(R.id.proceed_button).performClick()
        settle("the list") { again.flightRows().adapter!!.itemCount == 3 }
    }
}
