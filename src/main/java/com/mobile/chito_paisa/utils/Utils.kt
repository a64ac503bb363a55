/*
 * Stateless helpers that convert units, format numbers and money, build timer text, color part of
 * a string, trim whitespace and measure the span between two clock times.
 */
package com.mobile.chito_paisa.utils

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatEditText

import java.text.DecimalFormat
import java.text.SimpleDateFormat

object Utils {


    /**
     * Multiplies by the system display density and drops the fraction, so 10 at density 2.0 gives
     * 20.
     */
    fun pxToDp(px: Int): Int = (px.times(Resources.getSystem().displayMetrics.density)).toInt()
    fun dpToPx(dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

    /**
     * Null or empty input becomes 0.00. Any other text must parse as a Double, so '1234567.5'
     * gives '1,234,567.50' with the default locale's separators.
     */
    fun currencyFormat(amount: String?): String {
        var amt = amount ?: "0.00"
        if (amt.isEmpty()) {
            amt = "0.00"
        }
        val formatter = DecimalFormat("###,###,##0.00")
        return formatter.format(amt.toDouble())
    }

    /**
     * Turns milliseconds into mm:ss with two-digit padding, so 65000 gives '01:05'. Minutes are
     * not capped at 59, so 6000000 gives '100:00'.
     */
    fun beautifyTime(count: Long): String {
        var timeInSecond = count / 1000
        var minute = (timeInSecond/60).toString()
        var second = (timeInSecond%60).toString()

        minute = if (minute.length == 1){
            "0$minute"
        }else{
            minute
        }

        second = if (second.length == 1){
            "0$second"
        }else{
            second
        }
        return "$minute:$second"
    }

    /**
     * The color covers characters from start up to but not including end. Offsets outside
     * inputText make setSpan throw.
     */
    fun colorMyText(inputText: String, start: Int, end: Int, color: Int): Spannable {

        val span: Spannable = SpannableString(inputText)
        span.setSpan(
            ForegroundColorSpan(color), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }

    /**
     * Trims characters with code 32 or below from both ends. Start moves forward past them, and
     * once a visible character is found, end moves back. Blank or empty text leaves start past end
     * and returns an empty string.
     */
    fun getText(et: AppCompatEditText): String {
        val message = et.text.toString()
        val length :Int = message.length
        var start = 0
        var end = length-1
        var isStarted = false
        while (start <= end){
            val s = if(!isStarted) start else end
            if(message[s].toInt() <= 32){
                if (!isStarted){
                    start++
                } else {
                    end--
                }
            } else {
                if (!isStarted) {
                    isStarted = true
                } else {
                    break
                }
            }
        }
        return message.subSequence(start, end+1).toString()
    }

    /**
     * Uses the default locale, so the decimal separator may be a comma. Non-numeric text throws.
     */
    fun currencyFormatDecimal(amount: String):String{
        return String.format("%.2f", amount.toFloat())
    }
    
    /**
     * Returns the gap between two HH:mm times and wraps past midnight: 23:30 to 01:15 gives (-1335
     * + 1440) % 1440 = 105 minutes, shown as '1 hr 45 min'. Equal times give '0 min', and null or
     * unparsable input returns an empty string.
     */
    fun calculateTravelDuration(start: String?, end: String?): String{
        return try {
            val simpleDateFormat = SimpleDateFormat("HH:mm")
            val startTime = simpleDateFormat.parse(start)
            val endTime = simpleDateFormat.parse(end)

            val difference = ((endTime.time - startTime.time) / 60000 + 24 * 60) % (24 * 60)
            val hours = (difference / 60).toInt()
            val min = (difference % 60).toInt()
            // Under an hour, only minutes are shown.
            if(hours==0){
                "${min} min"
            }else{
                "${hours} hr ${min} min"
            }
        }catch (e: Exception){
            e.printStackTrace()
            ""
        }
    }
}
