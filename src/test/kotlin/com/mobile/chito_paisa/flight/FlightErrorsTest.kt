/*
 * Covers flight booking paths that end without a ticket, using the search and form helpers of
 * FlightTest. Each test opens the airlines screen from the home tile and searches a route for one
 * adult. It then checks what the screen shows and, where a payment could have been taken, that the
 * account balance is still 5000.00.
 */
package com.mobile.chito_paisa.flight

import android.view.View
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.money.enterMpin
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.services.bookings.flight.fragments.FlightOneWayFormFragment
import com.mobile.chito_paisa.shows
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost

class FlightErrorsTest : FlightTest() {

    @Test
    fun aBookingNotPaidWhenItsCountdownEndsReturnsToTheSearch() {
        val booking = openAirlines()
        // With 1 adult and 0 children, the traveller sheet needs no add clicks.
        booking.search(booking.page(FlightOneWayFormFragment::class.java), "Kathmandu", "Pokhara", 1, 0)
        booking.chooseFlight("07:00")
        booking.dialog("the flight's detail").findViewById<View>(R.id.proceed_button).performClick()
        settle("the countdown") { booking.shows("Please purchase ticket before 09:5") }

        // Ten minutes and two seconds after the countdown appears, it has run out, and the booking
        // returns to the search form with no payment taken.
        AppHost.pass(10 * 60_000L + 2_000)
        settle("the search form") { booking.shows("Search Flights") }
        assertFalse(booking.shows("Passenger Information") || booking.shows("Please purchase ticket"))
        assertEquals(BigDecimal("5000.00"), server.accounts["9800000001"]!!.balance)
    }

    @Test
    fun aSearchWithNoFlightsShowsTheEmptyViewWithoutTheFilter() {
        val booking = openAirlines()
        // This route returns no flights, so the empty text shows while both the filter and the
        // list view stay gone.
        booking.search(booking.page(FlightOneWayFormFragment::class.java), "Kathmandu", "Bhairahawa", 1, 0)
        assertTrue(booking.shows("No flights found"))
        assertEquals(View.GONE, booking.findViewById<View>(R.id.filter).visibility)
        assertEquals(View.GONE, booking.findViewById<View>(R.id.non_empty_view).visibility)
    }

    @Test
    fun aTicketDearerThanTheBalanceGetsTheServersRefusalAndStaysUnpaid() {
        val booking = openAirlines()
        booking.search(booking.page(FlightOneWayFormFragment::class.java), "Kathmandu", "Pokhara", 1, 0)
        // This flight costs more than the 5000.00 balance; the MPIN submit reaches the server, its
        // refusal text is shown, and no flight ticket transaction is recorded.
        booking.chooseFlight("18:10")
        booking.dialog("the flight's detail").findViewById<View>(R.id.proceed_button).performClick()
        booking.enterTravellers(listOf("Ram Thapa"))
        booking.click(R.id.confirm_button)
        booking.enterMpin("1234")
        settle("the refusal") { booking.shows("Insufficient balance") }
        assertFalse(booking.shows("Your Payment is successful"))
        assertEquals(BigDecimal("5000.00"), server.accounts["9800000001"]!!.balance)
        assertTrue(server.accounts["9800000001"]!!.transactions.none { it["remarks"].asString.startsWith("Flight ticket") })
    }
}
