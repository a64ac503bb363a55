/*
 * Declares file-private keys "param1" and "param2" under JVM class FlightFormFragmentKt.
 */
@file:JvmName("FlightFormFragmentKt")

package com.mobile.chito_paisa.services.bookings.flight.fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
