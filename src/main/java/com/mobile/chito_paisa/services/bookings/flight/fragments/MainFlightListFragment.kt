package com.mobile.chito_paisa.services.bookings.flight.fragments

/**
 * Private to this file, so other files keep their own copies. A key written in one file and read
 * in another must use the same string value.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val FROM_LOCATION = "FROM_LOCATION"
private const val TO_LOCATION = "TO_LOCATION"
private const val DATE = "DATE"
private const val RETURN_DATE = "RETURN_DATE"
private const val PASSENGER_LIST = "PASSENGER_LIST"
private const val NATIONALITY = "NATIONALITY"
private const val FLIGHT_TYPE_VALUE = "FLIGHT_TYPE_VALUE"
private const val FLIGHT_TYPE = "FLIGHT_TYPE"
private const val TAG = "TAG"
private const val FLIGHT = "FLIGHT"
private const val FLIGHT_BOOKING_EXPIRE = "FLIGHT_BOOKING_EXPIRE"
private const val PAYMENT_AMOUNT = "PAYMENT_AMOUNT"
private const val TICKET_ID = "TICKET_ID"
