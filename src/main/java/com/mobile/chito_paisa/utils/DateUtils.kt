/*
 * Parses, compares and reformats date strings using fixed SimpleDateFormat patterns, and converts
 * between the BS and AD calendars through ZDateUtils.convert. Most formatters parse with one
 * pattern and then call applyPattern on the same formatter to print with another, so input and
 * output share its locale and time zone. Most methods catch ParseException and print its stack
 * trace; getDate, getDate2, getTime and getFullDate then return null, and checkSameDay returns
 * false. BS/AD conversion strips non-digits, splits the rest into year, month and day, converts,
 * and pads month and day to two digits.
 */
package com.mobile.chito_paisa.utils

import android.annotation.SuppressLint
import android.os.Build
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
  @SuppressLint("SimpleDateFormat")
  fun getDate(dateTime: String): String? {
    val dateFormat: SimpleDateFormat
    // XXX parses ISO offsets such as +05:45 from API 24 (N) on; older versions use the ZZZZZ
    // pattern instead.
    dateFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault())
    } else {
      SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault())
    }
    var date: Date?
    var formattedDate: String? = null
    try {
      date = dateFormat.parse(dateTime)
      // Output is printed in the device time zone, so "2023-04-05T23:30:00+00:00" on a +05:45
      // device gives "2023-04-06".
      dateFormat.applyPattern("yyyy-MM-dd")
      formattedDate = dateFormat.format(date!!)
    } catch (e: ParseException) {
      e.printStackTrace()
    }
    return formattedDate
  }

  @SuppressLint("SimpleDateFormat")
  fun getDate2(dateTime: String): String? {
    // Input uses a 12-hour clock with an AM/PM marker, e.g. "2023-04-05 02:30:00 PM" gives "Wed,
    // Apr 5 2023".
    val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a")
    var date: Date?
    var formattedDate: String? = null
    try {
      date = dateFormat.parse(dateTime)
      dateFormat.applyPattern("EEE, MMM d yyyy")
      formattedDate = dateFormat.format(date!!)
    } catch (e: ParseException) {
      e.printStackTrace()
    }
    return formattedDate
  }

  @SuppressLint("SimpleDateFormat")
  fun checkSameDay(startDate: String, endDate: String): Boolean {
    val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a")
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()
    try {
      val date1 = sdf.parse(startDate)
      val date2 = sdf.parse(endDate)
      calendar1.time = date1!!
      calendar2.time = date2!!
    } catch (e: ParseException) {
      e.printStackTrace()
      return false
    }
    // compareCalendar looks only at year, month and day, so two different times on one day count
    // as the same day.
    val compared = compareCalendar(calendar1, calendar2)
    return compared == 0
  }

  @SuppressLint("SimpleDateFormat")
  fun compareTwoDates(priorDateAD: String, laterDateAD: String): Boolean {
    val sdf = SimpleDateFormat("yyyy-MM-dd")
    var date1: Date? = null
    var date2: Date? = null
    try {
      date1 = sdf.parse(priorDateAD)
      date2 = sdf.parse(laterDateAD)
    } catch (e: ParseException) {
      e.printStackTrace()
    }
    // The comparison is strict: "2023-01-01" against "2023-01-02" gives true, and equal dates give
    // false.
    return date1!!.time < date2!!.time
  }

  @SuppressLint("SimpleDateFormat")
  fun convertToAD(bsInput: String, currentType: ZDateUtils.DateFormat): String {
    var bsInput = bsInput
    if (currentType == ZDateUtils.DateFormat.BS) {
      val adYear: String
      val adMonth: String
      val adDate: String
      // "2080-01-15" becomes "20800115": year 2080, month 01, day 15. Input with seven or fewer
      // digits is returned unchanged. substring(6) takes every remaining digit, so any extra
      // digits become part of the day.
      val digits = bsInput.replace("\\D".toRegex(), "")

      if (digits.length > 7) {

        val year = digits.substring(0, 4)
        val month = digits.substring(4, 6)
        val date = digits.substring(6)

        val dateObject = ZDateUtils.convert(
          year.toInt(), month.toInt(), date.toInt(), ZDateUtils.DateFormat.AD
        )


        // Month and day are padded to two digits, e.g. 4 becomes "04".
        adMonth = if (dateObject?.month.toString().length == 1) {
          "0" + dateObject?.month

        } else {
          dateObject?.month.toString()
        }
        adDate = if (dateObject?.date.toString().length == 1) {
          "0" + dateObject?.date
        } else {
          dateObject?.date.toString()
        }
        adYear = dateObject?.year.toString()
        bsInput = String.format(Locale.US, "%s-%s-%s", adYear, adMonth, adDate)

      }
    }
    return bsInput
  }

  fun convertToBs(adInput: String, currentType: ZDateUtils.DateFormat): String {
    var adInput = adInput
    if (currentType == ZDateUtils.DateFormat.AD) {
      val bsYear: String
      val bsMonth: String
      val bsDate: String
      // There is no length check here, so the input must contain at least six digits or substring
      // throws.
      adInput = adInput.replace("\\D".toRegex(), "")

      val year = adInput.substring(0, 4)
      val month = adInput.substring(4, 6)
      val date = adInput.substring(6)

      val dateObject = ZDateUtils.convert(
        year.toInt(), month.toInt(), date.toInt(), ZDateUtils.DateFormat.BS
      )

      bsMonth = if (dateObject?.month.toString().length == 1) {
        "0" + dateObject?.month

      } else {
        dateObject?.month.toString()
      }
      bsDate = if (dateObject?.date.toString().length == 1) {
        "0" + dateObject?.date
      } else {
        dateObject?.date.toString()
      }
      bsYear = dateObject?.year.toString()
      adInput = String.format(Locale.US, "%s-%s-%s", bsYear, bsMonth, bsDate)

    }
    return adInput
  }

  @SuppressLint("SimpleDateFormat")
  fun isLessThanTodayDate(inputDate: String, type: ZDateUtils.DateFormat): Boolean {
    var inputDate = inputDate
    if (type == ZDateUtils.DateFormat.BS) {
      // A BS date is converted to AD first so it can be compared with the device clock.
      inputDate = convertToAD(inputDate, ZDateUtils.DateFormat.BS)
    }

    val sdf = SimpleDateFormat("yyyy-MM-dd")
    var date: Date? = null
    try {
      date = sdf.parse(inputDate)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    val currentDateString = System.currentTimeMillis()
    // The parsed date is local midnight. Today's date therefore returns true, because its midnight
    // has passed, and tomorrow's returns false.
    return if (currentDateString < date!!.time) {
      false
    } else {
      true
    }
  }


  @SuppressLint("SimpleDateFormat")
  fun getTime(fulLDate: String): String? {
    // Example: "05/04/2023 02:30:15 pm" gives "02:30 PM".
    val dateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a")
    val date: Date?
    var formattedDate: String? = null
    try {
      date = dateFormat.parse(fulLDate)
      dateFormat.applyPattern("hh:mm a")
      formattedDate = dateFormat.format(date!!)
    } catch (e: ParseException) {
      e.printStackTrace()
      return null
    }
    // Upper-casing makes the marker read AM or PM whatever case the locale prints.
    return formattedDate!!.uppercase(Locale.getDefault())
  }

  /**
   * Returns 0 for the same calendar day, -1 when calendar1 is earlier, and otherwise 1. For
   * 2023-03-31 against 2023-04-01 the years match and month 2 is less than 3, so the result is -1.
   */
  fun compareCalendar(calendar1: Calendar, calendar2: Calendar): Int {
    val year1 = calendar1[Calendar.YEAR]
    val month1 = calendar1[Calendar.MONTH]
    val date1 = calendar1[Calendar.DAY_OF_MONTH]
    val year2 = calendar2[Calendar.YEAR]
    val month2 = calendar2[Calendar.MONTH]
    val date2 = calendar2[Calendar.DAY_OF_MONTH]
    if (year1 == year2 && month1 == month2 && date1 == date2) {
      return 0
    }
    if (year1 < year2) {
      return -1
    }
    if (year1 == year2 && month1 < month2) {
      return -1
    }
    return if (year1 == year2 && month1 == month2 && date1 < date2) {
      -1
    } else 1
  }

  fun formatDate(year: Int, monthOfYear: Int, dayOfMonth: Int): String {
    // The month is printed as given, with no +1, so callers pass a 1-based month: (2023, 4, 5)
    // gives "2023-04-05".
    return String.format("%s-%02d-%02d", year, monthOfYear, dayOfMonth)
  }

  @SuppressLint("SimpleDateFormat")
  fun getFullDate(date: String?): String? {
    try {
      val calendar = Calendar.getInstance()
      // A null date is caught as NullPointerException. "2023-04-05" gives "Wed, Apr 05, 2023".
      val parsedDate = SimpleDateFormat("yyyy-MM-dd").parse(date)
      calendar.time = parsedDate
      val sdf = SimpleDateFormat("EEE, MMM dd, yyyy")
      return sdf.format(calendar.time)
    } catch (e: ParseException) {
      e.printStackTrace()
    } catch (e: NullPointerException) {
      e.printStackTrace()
    }
    return null
  }

  @SuppressLint("SimpleDateFormat")
  fun parseDateFromDT(dateTime: String?, pattern: String?): String? {
    val dateFormat = SimpleDateFormat(pattern)
    var date: Date? = null
    try {
      // Parsing with Locale.US reads English day and month names; the numeric yyyy-MM-dd output
      // does not depend on locale names.
      date = SimpleDateFormat(pattern, Locale.US).parse(dateTime)
    } catch (e: ParseException) {
      e.printStackTrace()
    }
    dateFormat.applyPattern("yyyy-MM-dd")
    return dateFormat.format(date)
  }

  @SuppressLint("SimpleDateFormat")
  fun getDateInTodayFormat(dateTime: String, pattern: String?): String {
    val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
    val cal = Calendar.getInstance()
    // Yesterday is found by subtracting one calendar day from the current time before formatting.
    cal.add(Calendar.DATE, -1)
    val previousDate = SimpleDateFormat("yyyy-MM-dd").format(cal.time)
    val parsedData = parseDateFromDT(dateTime, pattern)
    return if (parsedData == currentDate) {
      "Today"
    } else if (parsedData == previousDate) {
      "Yesterday"
    } else {
      // Dates other than today and yesterday are shown as "Apr 5, 2023" style text.
      getDateParsed(dateTime, pattern)
    }
  }


  @SuppressLint("SimpleDateFormat")
  fun getDateParsedFormat(date: String?, pattern: String?): String {
    val dateFormat2 = SimpleDateFormat(pattern)
    var parsedDate: Date? = null
    try {
      parsedDate = dateFormat2.parse(date)
    } catch (e: ParseException) {
      e.printStackTrace()
    }
    // The result is Date.toString output, e.g. "Wed Apr 05 00:00:00 ... 2023".
    return parsedDate.toString()
  }

  @SuppressLint("SimpleDateFormat")
  fun getDateParsed(date: String?, pattern: String?): String {
    val dateFormat2 = SimpleDateFormat(pattern)
    var parsedDate: Date? = null
    try {
      parsedDate = SimpleDateFormat(pattern, Locale.US).parse(date)
    } catch (e: ParseException) {
      e.printStackTrace()
    }
    dateFormat2.applyPattern("EEE MMM d, yyyy")
    // Dropping the first four characters removes an English three-letter weekday and its space, so
    // "Wed Apr 5, 2023" becomes "Apr 5, 2023".
    return dateFormat2.format(parsedDate)
      .substring(4, dateFormat2.format(parsedDate).length)

  }

  @SuppressLint("SimpleDateFormat")
  fun changeDateFormat(date: String?, currentFormat: String?, requiredFormat: String?): String {
    val dateFormat2 = SimpleDateFormat(currentFormat)
    var parsedDate: Date? = null
    try {
      parsedDate = dateFormat2.parse(date)
    } catch (e: ParseException) {
      e.printStackTrace()
    }
    // Example: ("05/04/2023", "dd/MM/yyyy", "yyyy-MM-dd") gives "2023-04-05".
    dateFormat2.applyPattern(requiredFormat)
    return dateFormat2.format(parsedDate)
  }

  @SuppressLint("SimpleDateFormat")
  fun getDayAndDate(date: String?, pattern: String?): String {
    val dateFormat2 = SimpleDateFormat(pattern)
    var parsedDate: Date? = null
    try {
      parsedDate = SimpleDateFormat(pattern, Locale.US).parse(date)
    } catch (e: ParseException) {
      e.printStackTrace()
    }
    dateFormat2.applyPattern("EEE, MMM d yyyy")
    // substring(0, length) returns the whole string, e.g. "Wed, Apr 5 2023".
    return dateFormat2.format(parsedDate)
      .substring(0, dateFormat2.format(parsedDate).length)
  }


  @SuppressLint("SimpleDateFormat")
  fun getDateWithMonths(date: String?, pattern: String?): String {
    val dateFormat2 = SimpleDateFormat(pattern)
    var parsedDate: Date? = null
    try {
      parsedDate = dateFormat2.parse(date)
    } catch (e: ParseException) {
      e.printStackTrace()
    }
    dateFormat2.applyPattern("MMM d yyyy")
    return dateFormat2.format(parsedDate)
      .substring(0, dateFormat2.format(parsedDate).length)
  }

  @SuppressLint("SimpleDateFormat")
  fun convertDateToLong(dateValue: String?): String {
    return if (!dateValue.isNullOrEmpty()) {
      val s = SimpleDateFormat("yyyy-MM-dd")
      val date = s.parse(dateValue)
      // Returns the epoch milliseconds of local midnight as text; null or empty input gives "".
      date.time.toString()
    } else {
      ""
    }
  }

  fun convertLongToDateFormat(time: String): String {
    return try {
      // Date.toString prints English text in the "EEE MMM dd ... zzz yyyy" form, which
      // parseDateFromDT reads back with Locale.US to produce yyyy-MM-dd. Any exception, such as
      // non-numeric input, gives "".
      val data = parseDateFromDT(Date(time.toLong()).toString(), "EEE MMM dd hh:mm:ss zzz yyyy")
      data!!
    } catch (e: Exception) {
      ""
    }
  }

  fun convertLongToDateFormat(time: String, isFormData: Boolean): String {
    return try {
      // Same steps and result as the one-argument overload.
      val data = parseDateFromDT(Date(time.toLong()).toString(), "EEE MMM dd hh:mm:ss zzz yyyy")
      data!!
    } catch (e: Exception) {
      ""
    }
  }

  fun convertLongToDateTimeFormat(time: String): String {
    return try {
      val date = Date(time.toLong())
      val formatter = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
      var parsedDate: Date? = null
      try {
        // The Date goes through its toString text and back, then is printed in 24-hour form, e.g.
        // "2023-04-05 14:30:15".
        parsedDate = formatter.parse(date.toString())
      } catch (e: ParseException) {
        e.printStackTrace()
      }
      formatter.applyPattern("yyyy-MM-dd HH:mm:ss")
      formatter.format(parsedDate)


    } catch (e: Exception) {
      ""
    }

  }
}
