/*
 * Declares thirteen file-private string constants under JVM class FlightListFragmentKt. Each holds
 * its own name as text, except ARG_PARAM1 and ARG_PARAM2, which hold "param1" and "param2".
 */
@file:JvmName("FlightListFragmentKt")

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
private const val PAYMENT_AMOUNT = "PAYMENT_AMOUNT"
private const val TAG = "TAG"
private const val TICKET_ID = "TICKET_ID"
private const val TO_LOCATION = "TO_LOCATION"
