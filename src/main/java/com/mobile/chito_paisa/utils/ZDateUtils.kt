/*
 * Converts dates between Bikram Sambat and Gregorian and gives month names, month lengths and year
 * limits in either calendar. Every BS month length comes from one packed Int per BS year. toAd
 * sums month lengths forward from BS_EPOCH, and toBs subtracts them until the remainder fits
 * inside a month. The size of the table alone sets the bounds of every BS range.
 */
package com.mobile.chito_paisa.utils

import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * Dates in the Bikram Sambat (BS) and Gregorian (AD) calendars, and conversion between them.
 * BS month lengths for 1970-2090 BS, two bits a month (29 + value), as the bikram-sambat package
 * (Apache-2.0) encodes them; 1970-01-01 BS is 1913-04-13 AD.
 */
object ZDateUtils {

    enum class DateFormat { AD, BS }

    class ZDate(val year: Int, val month: Int, val date: Int)

    private const val BS_FIRST_YEAR = 1970
    /**
     * 1 Baisakh 1970 BS falls on this day, so a BS date's day count from here equals its day count
     * from that BS new year.
     */
    private val BS_EPOCH: LocalDate = LocalDate.of(1913, 4, 13)
    private val ENCODED_MONTH_LENGTHS = intArrayOf(
        5315258, 5314490, 9459438, 8673005, 5315258, 5315066, 9459438, 8673005,
        5315258, 5314298, 9459438, 5327594, 5315258, 5314298, 9459438, 5327594,
        5315258, 5314286, 9459438, 5315306, 5315258, 5314286, 8673006, 5315306,
        5315258, 5265134, 8673006, 5315258, 5315258, 9459438, 8673005, 5315258,
        5314298, 9459438, 8673005, 5315258, 5314298, 9459438, 8473322, 5315258,
        5314298, 9459438, 5327594, 5315258, 5314298, 9459438, 5327594, 5315258,
        5314286, 8673006, 5315306, 5315258, 5265134, 8673006, 5315306, 5315258,
        9459438, 8673005, 5315258, 5314490, 9459438, 8673005, 5315258, 5314298,
        9459438, 8473325, 5315258, 5314298, 9459438, 5327594, 5315258, 5314298,
        9459438, 5327594, 5315258, 5314286, 9459438, 5315306, 5315258, 5265134,
        8673006, 5315306, 5315258, 5265134, 8673006, 5315258, 5314490, 9459438,
        8673005, 5315258, 5314298, 9459438, 8669933, 5315258, 5314298, 9459438,
        8473322, 5315258, 5314298, 9459438, 5327594, 5315258, 5314286, 9459438,
        5315306, 5315258, 5265134, 8673006, 5315306, 5315258, 5265134, 8673006,
        5315258, 5315258, 5527226, 5528046, 5527277, 5528250, 5528057, 5527277,
        5527277
    )
    private val BS_LAST_YEAR = BS_FIRST_YEAR + ENCODED_MONTH_LENGTHS.size - 1
    private val AD_MONTHS = arrayOf("January", "February", "March", "April", "May", "June", "July",
        "August", "September", "October", "November", "December")
    private val BS_MONTHS = arrayOf("Baisakh", "Jestha", "Asar", "Shrawan", "Bhadra", "Ashwin", "Kartik",
        "Mangsir", "Poush", "Magh", "Falgun", "Chaitra")

    /**
     * For month 3 the shift is 4, so bits 4 and 5 of the year's entry give a length of 29 to 32
     * days. There is no range check here, and a year outside the table throws, so callers must
     * check the year first.
     */
    private fun bsDaysIn(month: Int, year: Int): Int =
        29 + ((ENCODED_MONTH_LENGTHS[year - BS_FIRST_YEAR] shr ((month - 1) * 2)) and 3)

    fun getMaxDaysIn(month: Int, year: Int, format: DateFormat): Int = when (format) {
        DateFormat.AD -> LocalDate.of(year, month.coerceIn(1, 12), 1).lengthOfMonth()
        // A BS year outside the table gets 30 days instead of throwing.
        DateFormat.BS -> if (year in BS_FIRST_YEAR..BS_LAST_YEAR) bsDaysIn(month.coerceIn(1, 12), year) else 30
    }

    /**
     * Clamps the month instead of rejecting it: month 0 gives the first name and 13 gives the
     * last.
     */
    fun getMonth(month: Int, format: DateFormat): String =
        (if (format == DateFormat.AD) AD_MONTHS else BS_MONTHS)[month.coerceIn(1, 12) - 1]

    /**
     * Null when the year can be converted, else the message to show.
     */
    fun validateYear(year: Int, format: DateFormat): String? {
        // The AD bounds are the epoch's year and the AD year of the last BS day. Those edge years
        // are only partly convertible, so convert can still return null for dates inside them.
        val range = if (format == DateFormat.BS) BS_FIRST_YEAR..BS_LAST_YEAR
        else BS_EPOCH.year..toAd(BS_LAST_YEAR, 12, bsDaysIn(12, BS_LAST_YEAR)).year
        return if (year in range) null else "Year must be between ${range.first} and ${range.last}"
    }

    /**
     * The date given in the other calendar, as a date of [to]; null when it is out of range.
     */
    fun convert(year: Int, month: Int, day: Int, to: DateFormat): ZDate? {
        return try {
            if (to == DateFormat.AD) {
                // toAd does no checks of its own, so bad BS input has to stop here.
                if (year !in BS_FIRST_YEAR..BS_LAST_YEAR || month !in 1..12 || day !in 1..bsDaysIn(month, year)) return null
                val ad = toAd(year, month, day)
                ZDate(ad.year, ad.monthValue, ad.dayOfMonth)
            } else {
                toBs(LocalDate.of(year, month, day))
            }
        } catch (e: java.time.DateTimeException) {
            null
        }
    }

    /**
     * Days are day-1, plus every month of the earlier BS years, plus the earlier months of this
     * year. For 1970/1/1 this gives 0, which is the epoch itself.
     */
    private fun toAd(year: Int, month: Int, day: Int): LocalDate {
        var days = (day - 1).toLong()
        for (y in BS_FIRST_YEAR until year) for (m in 1..12) days += bsDaysIn(m, y)
        for (m in 1 until month) days += bsDaysIn(m, year)
        return BS_EPOCH.plusDays(days)
    }

    /**
     * Subtracts month lengths from the day count until the rest fits inside a month. The epoch
     * gives 0 days and so 1970/1/1. A date before the epoch or past the table gives null.
     */
    private fun toBs(date: LocalDate): ZDate? {
        var days = ChronoUnit.DAYS.between(BS_EPOCH, date)
        if (days < 0) return null
        for (y in BS_FIRST_YEAR..BS_LAST_YEAR) for (m in 1..12) {
            val length = bsDaysIn(m, y)
            if (days < length) return ZDate(y, m, days.toInt() + 1)
            days -= length
        }
        return null
    }
}
