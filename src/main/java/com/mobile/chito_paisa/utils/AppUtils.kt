/*
 * Date and version helpers built on SimpleDateFormat, with fresh formatter instances created on
 * each call so that no formatter is shared. When parsing fails, the parse helpers print the stack
 * trace and return their input unchanged instead of throwing.
 */
package com.mobile.chito_paisa.utils

import android.content.Context
import android.content.pm.PackageManager

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object AppUtils {

    /**
     * Returns the versionName of this app's own package, or null when the lookup throws;
     * versionName itself may also be null.
     */
    fun getAppVersion(context: Context): String? {
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * These are public vars, so reassigning one changes the pattern for every later caller. hh is
     * a 12-hour field paired with the a marker, and HH is a 24-hour field.
     */
    var timeFormat1 = "MM/dd/yyyy hh:mm:ss a"
    var timeFormat2 = "MMM dd yyyy HH:mma"
    var dateTimeFormatNotif = "yyyy/MM/dd hh:mm:ss a"
    var dateFormat1 = "MM/dd/yyyy"
    var dateFormat2 = "MMM dd yyyy"

    /**
     * Parses with `pattern` in English, the language of Date.toString(), and then reformats in the
     * default locale. For example, input in dateFormat1 shape "MM/dd/yyyy" comes back as
     * "yyyy/MM/dd".
     */
    fun parseDateFromDT(dateTime: String, pattern: String): String {
        var simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        var date: Date? = null
        try {
            date = SimpleDateFormat(pattern, Locale.US).parse(dateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            // Unparseable input comes back untouched, so callers cannot tell a failure from a
            // value already in the target shape.
            return dateTime
        }
        simpleDateFormat.applyPattern("yyyy/MM/dd")
        return simpleDateFormat.format(date)
    }

    fun parseTimeFromDT(dateTime: String, pattern: String): String {
        // Unlike parseDateFromDT, parsing here uses the default locale, so AM/PM markers and month
        // names must be in the device language. Example: pattern "hh:mm a" with input "02:30 PM"
        // gives "14:30".
        var simpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        var date: Date? = null
        try {
            date = simpleDateFormat.parse(dateTime)
        } catch (e: ParseException) {
            e.printStackTrace()
            return dateTime
        }
        simpleDateFormat.applyPattern("HH:mm")
        return simpleDateFormat.format(date)
    }

    fun getDate(): String {
        val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm aa")
        return sdf.format(Date())
    }

    /**
     * Compares strings, not dates: today and yesterday are formatted with the same pattern and
     * matched exactly. A pattern with time fields almost never matches, while a date-only pattern
     * such as dateFormat1 does.
     */
    fun getDate(dateTime: String, pattern: String?): String {
        val today = SimpleDateFormat(pattern).format(Date())
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -1)
        val yesterday = SimpleDateFormat(pattern).format(cal.time)

        return when (dateTime) {
            today -> {
                "Today"
            }
            yesterday -> {
                "Yesterday"
            }
            else -> {
                getDateParsed(dateTime, pattern)
            }
        }
    }

    fun getDateParsed(date: String?, pattern: String?): String {
        var simpleDateFormat = SimpleDateFormat(pattern)
        var parsedDate: Date? = null
        try {
            // A null date returns "" through the elvis before any parsing. On success the output
            // is weekday, month name, day and year in the default locale.
            parsedDate = SimpleDateFormat(pattern, Locale.US).parse(date ?: return "")
        } catch (e: ParseException) {
            e.printStackTrace()
            return date.orEmpty()
        }
        simpleDateFormat.applyPattern("EEE, MMM d yyyy")
        return simpleDateFormat.format(parsedDate)
    }

    fun getReceiptDate(): String {
        val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm aa")
        return sdf.format(Date())
    }
}
