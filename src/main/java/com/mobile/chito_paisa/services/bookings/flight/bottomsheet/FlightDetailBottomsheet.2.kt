package com.mobile.chito_paisa.services.bookings.flight.bottomsheet

/**
 * Keys for this sheet's bundle values; writer and reader must use the same key.
 */
private const val SELECTED_FLIGHT = "SELECTED_FLIGHT"
private const val PASSENGER_TYPE = "PASSENGER_TYPE"
