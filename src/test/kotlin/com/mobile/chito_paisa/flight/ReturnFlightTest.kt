/*
 * Books a round trip on the two-way form. After the outbound flight is chosen, the list switches
 * to return flights. Both legs are priced together on one detail sheet, and the MPIN payment
 * debits the combined fare.
 */
package com.mobile.chito_paisa.flight

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.dashboard.rowTexts
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.money.enterMpin
import com.mobile.chito_paisa.services.bookings.flight.fragments.FlightTwoWayFormFragment
import com.mobile.chito_paisa.shows
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ReturnFlightTest : FlightTest() {

    @Test
    fun bothLegsOfAReturnFlightAreChosenBookedAndPaid() {
        server.accounts["9800000001"]!!.balance = BigDecimal("20000.00")
        val booking = openAirlines()
        booking.click(R.id.roundTrip)
        val page = booking.page(FlightTwoWayFormFragment::class.java)
        // Both dates are set before search, which fills the sectors and submits the form.
        booking.pickDate(page.findViewById<EditTextFormView>(R.id.calendar_view), 0)
        booking.pickDate(page.findViewById<EditTextFormView>(R.id.return_calendar_view), 2)
        booking.search(page, "Kathmandu", "Pokhara", 1, 0)

        booking.chooseFlight("07:00")
        // Choosing the outbound flight replaces the list with flights leaving from PKR; the wait
        // holds until both rows start there.
        settle("the return list") { booking.flightRows().rowTexts().map { it[0] } == listOf("PKR", "PKR") }
        booking.chooseFlight("15:00")
        val sheet = booking.dialog("the flights' detail")
        settle("both legs' fare") { booking.shows("9500.00") }
        // One sheet carries both legs, so the shown total is the combined fare.
        assertTrue(booking.shows("Departure Details") && booking.shows("NPR 9,500.00"))

        sheet.findViewById<android.view.View>(R.id.proceed_button).performClick()
        booking.enterTravellers(listOf("Ram Thapa"))
        assertTrue(booking.shows("Return Airline") && booking.shows("Yeti Airlines") && booking.shows("Buddha Air"))
        booking.click(R.id.confirm_button)
        booking.enterMpin("1234")
        settle("the receipt") { booking.shows("Your Payment is successful") }

        // 20000.00 less the combined 9500.00 fare leaves 10500.00, and the transaction records the
        // route as its subscriber number.
        assertEquals(BigDecimal("10500.00"), server.accounts["9800000001"]!!.balance)
        assertEquals("KTM-PKR", server.accounts["9800000001"]!!.transactions.last()["subscriber_no"].asString)
    }
}
