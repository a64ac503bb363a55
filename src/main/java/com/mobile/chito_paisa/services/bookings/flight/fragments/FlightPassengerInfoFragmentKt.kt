/*
 * Declares nineteen file-private string constants: the listing file's thirteen plus ADULT_ARRAY,
 * CHILD_ARRAY, CONTACT_EMAIL, CONTACT_NAME, CONTACT_NUMBER and FLIGHT_BOOKING_EXPIRE. Each holds
 * its own name as text, except ARG_PARAM1 and ARG_PARAM2, which hold "param1" and "param2". The
 * JVM class is named FlightPassengerInfoFragmentKt.
 */
@file:JvmName("FlightPassengerInfoFragmentKt")

package com.mobile.chito_paisa.services.bookings.flight.fragments

private const val ADULT_ARRAY = "ADULT_ARRAY"
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
private const val CHILD_ARRAY = "CHILD_ARRAY"
private const val CONTACT_EMAIL = "CONTACT_EMAIL"
private const val CONTACT_NAME = "CONTACT_NAME"
private const val CONTACT_NUMBER = "CONTACT_NUMBER"
private const val DATE = "DATE"
private const val FLIGHT = "FLIGHT"
private const val FLIGHT_BOOKING_EXPIRE = "FLIGHT_BOOKING_EXPIRE"
private const val FLIGHT_TYPE = "FLIGHT_TYPE"
private const val FLIGHT_TYPE_VALUE = "FLIGHT_TYPE_VALUE"
private const val FROM_LOCATION = "FROM_LOCATION"
private const val NATIONALITY = "NATIONALITY"
private const val PASSENGER_LIST = "PASSENGER_LIST"
private const val PAYMENT_AMOUNT = "PAYMENT_AMOUNT"
private const val TAG = "TAG"
private const val TICKET_ID = "TICKET_ID"
private const val TO_LOCATION = "TO_LOCATION"
