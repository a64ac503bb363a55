
/*
 * Declares ten file-private string constants: the listing file's set without PAYMENT_AMOUNT, TAG
 * and TICKET_ID. Each equals its own name except the two lowercase param keys.
 */
package com.mobile.chito_paisa.services.bookings.flight.fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val DATE = "DATE"
private const val FLIGHT = "FLIGHT"
private const val FLIGHT_TYPE = "FLIGHT_TYPE"
private const val FLIGHT_TYPE_VALUE = "FLIGHT_TYPE_VALUE"
private const val FROM_LOCATION = "FROM_LOCATION"
private const val NATIONALITY = "NATIONALITY"
private const val PASSENGER_LIST = "PASSENGER_LIST"
private const val TO_LOCATION = "TO_LOCATION"
