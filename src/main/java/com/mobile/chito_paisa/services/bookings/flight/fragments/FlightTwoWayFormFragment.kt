package com.mobile.chito_paisa.services.bookings.flight.fragments

/**
 * These are private to this file. Any match with keys elsewhere rests on the string values alone.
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
