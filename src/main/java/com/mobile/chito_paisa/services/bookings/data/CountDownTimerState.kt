/*
 * Models a countdown as either waiting, ticking with a text value, or ended.
 */
package com.mobile.chito_paisa.services.bookings.data

sealed class CountDownTimerState {
    data class OnCountDownTick(val countDown: String) : CountDownTimerState()
    object OnCountDownEnd : CountDownTimerState()
    object Waiting : CountDownTimerState()
}
