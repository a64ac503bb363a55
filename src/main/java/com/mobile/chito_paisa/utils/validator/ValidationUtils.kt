package com.mobile.chito_paisa.utils.validator

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date checks of the form rules; dates are written yyyy-MM-dd.
 */
object ValidationUtils {

    private fun parse(date: String): Date? {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        format.isLenient = false
        return try {
            if (Regex("""\d{4}-\d{2}-\d{2}""").matches(date)) format.parse(date) else null
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * True when the text is not a date of the form yyyy-MM-dd, the case the rules report as
     * "Invalid date".
     */
    fun isValidFormat(date: String): Boolean = parse(date) == null

    /**
     * An issue date is a real date, not in the future.
     */
    fun checkIssueDate(date: String): Boolean {
        val issued = parse(date) ?: return false
        return !issued.after(Date())
    }

    /**
     * A document is issued after its holder was born.
     */
    fun checkDateExpiry(dob: String, issueDate: String): Boolean {
        val born = parse(dob) ?: return false
        val issued = parse(issueDate) ?: return false
        return issued.after(born)
    }
}
