/*
 * Runs a once-per-second countdown and publishes it as a StateFlow of CountDownTimerState.
 * setSystemEndTime stores a deadline on the elapsedRealtime clock and starts ticking.
 * updateCountDownTimer can be called again to resume from that stored deadline. Each start cancels
 * the previous job, so only one loop emits at a time. Collectors see "MM:SS" ticks and then
 * OnCountDownEnd, and clearCountDownEndState returns the state to Waiting.
 */
package com.mobile.chito_paisa.services.bookings

import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.mobile.chito_paisa.services.bookings.data.CountDownTimerState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BookingViewModel(application: Application) : AndroidViewModel(application) {

    private var application : Application = application

    /**
     * elapsedRealtime is monotonic and ignores wall-clock changes. Because this starts at creation
     * time, calling updateCountDownTimer before setSystemEndTime emits OnCountDownEnd at once.
     */
    private var timerEndLocalTime: Long = SystemClock.elapsedRealtime()

    val bookingViewModelContext get() = application

    private val _countDownTimer = MutableStateFlow<CountDownTimerState>(CountDownTimerState.Waiting)
    val countDownTimer: StateFlow<CountDownTimerState> = _countDownTimer.asStateFlow()

    private var runningJob: Job? = null

    fun setSystemEndTime(endTime: Duration) {
        timerEndLocalTime = SystemClock.elapsedRealtime() + endTime.inWholeMilliseconds
        updateCountDownTimer()
    }

    /**
     * This only replaces the value returned by bookingViewModelContext; it does not change
     * AndroidViewModel's own application.
     */
    fun setApplication(application: Application) {
        this.application = application
    }

    private fun startCountDownTimer(duration: Duration) {
        runningJob?.cancel()
        runningJob = viewModelScope.launch {
            var timeLeft = duration.inWholeSeconds
            while (timeLeft > -1) {
                val timeInDuration = timeLeft.seconds
                val minutes = timeInDuration.inWholeMinutes.toString().padStart(2, '0')
                val seconds = (timeInDuration.inWholeSeconds - timeInDuration.inWholeMinutes.toDuration(DurationUnit.MINUTES).inWholeSeconds).toString().padStart(2, '0')
                val countDownTimerText = "$minutes:$seconds"
                _countDownTimer.emit(CountDownTimerState.OnCountDownTick(countDownTimerText))
                if (timeLeft > 0) {
                    delay(1000L)
                } else {
                    _countDownTimer.emit(CountDownTimerState.OnCountDownEnd)
                }
                timeLeft--
            }
        }
    }

    /**
     * StateFlow skips values equal to the current one, so resetting to Waiting lets a later
     * OnCountDownEnd reach collectors as a new change.
     */
    fun clearCountDownEndState() {
        viewModelScope.launch {
            _countDownTimer.emit(CountDownTimerState.Waiting)
        }
    }

    fun updateCountDownTimer() {
        // Cancelling first stops an older loop from interleaving its ticks with the new one.
        runningJob?.cancel()
        runningJob = viewModelScope.launch {
            val currentTime = SystemClock.elapsedRealtime()
            val remainingTime = timerEndLocalTime - currentTime

            if (remainingTime <= 0) {
                _countDownTimer.emit(CountDownTimerState.OnCountDownEnd)
                return@launch
            }

            // The value is truncated: 90500 ms gives 90 seconds, so the first tick reads "01:30".
            var secondsLeft = remainingTime.milliseconds.inWholeSeconds
            // The loop runs down to 0 inclusive. At 0 it emits "00:00" and then OnCountDownEnd
            // with no delay, and the decrement to -1 ends the loop.
            while (secondsLeft > -1) {
                val timeInDuration = secondsLeft.seconds
                val minutes = timeInDuration.inWholeMinutes.toString().padStart(2, '0')
                // Seconds equal the total minus whole minutes times 60: for 90 that is 90 minus
                // 60, giving "30". Minutes are not capped, so 3700 seconds reads "61:40".
                val seconds = (timeInDuration.inWholeSeconds - timeInDuration.inWholeMinutes.toDuration(DurationUnit.MINUTES).inWholeSeconds).toString().padStart(2, '0')
                val countDownText = "$minutes:$seconds"
                _countDownTimer.emit(CountDownTimerState.OnCountDownTick(countDownText))

                if (secondsLeft > 0) {
                    delay(1000L)
                } else {
                    _countDownTimer.emit(CountDownTimerState.OnCountDownEnd)
                }
                secondsLeft--
            }
        }
    }
}
