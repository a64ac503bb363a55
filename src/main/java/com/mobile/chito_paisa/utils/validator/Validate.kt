/*
 * Validates form input strings against reusable rules; each rule returns an error message or null
 * when the value passes. The rules live in the companion object as shared values or factory
 * functions, and callers pass them as ordered lists to validateRules. validateRules stops at the
 * first message and, for form views, shows that message through setError or clears the error.
 * Regex rules go through isValidToRegex, which trims the input and searches it. Date rules parse
 * "yyyy-MM-dd" text through getDate and compare it with the current clock.
 */
package com.mobile.chito_paisa.utils.validator

import android.util.Log
import android.util.Patterns
import com.mobile.chito_paisa.customview.FormInputBase
import com.mobile.chito_paisa.customview.FormInputBaseEdittext
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class Validate{

    private val TAG = "Validate"

    /**
     * A rule's check returns null when the value passes and an error message otherwise; check is a
     * var, so it can be swapped after construction.
     */
    data class Rule(var check:((value:String)->String?))

    /**
     * Rules run in list order and the first non-null message is returned, so order sets which
     * error the user sees: with listOf(requiredRule, emailRule), an empty string yields
     * "Required", not "Invalid email". An empty list always passes.
     */
    fun validateRules(text:String,rules:List<Rule>):String?{
        for (rule in rules){
            val value = rule.check(text)
            if (value!=null) return value
        }
        return null
    }

    /**
     * Reads the view's value, shows the first failing message on the view, and returns false; when
     * every rule passes it clears the error with setError(null) and returns true.
     */
    fun validateRules(view: FormInputBase,rules:List<Rule>):Boolean{
        val value = view.value
        val msg = validateRules(value,rules)
        msg?.let {
            view.setError(it)
            return false
        }
        view.setError(null)
        return true
    }

    /**
     * Same flow as the FormInputBase overload, for the edit-text form input type.
     */
    fun validateRules(view: FormInputBaseEdittext,rules:List<Rule>):Boolean{
        val value = view.value
        val msg = validateRules(value,rules)
        msg?.let {
            view.setError(it)
            return false
        }
        view.setError(null)
        return true
    }

    companion object{
        private const val TAG = "Validate"
        private val MILLISECONDS_IN_YEAR: Long = 1000L * 60 * 60 * 24 * 365
        private const val DAYS_IN_YEAR: Long = 365
        private const val HOURS_IN_DAY: Long = 24
        private const val MINUTES_IN_HOUR: Long = 60
        private const val SECONDS_IN_MINUTE: Long = 60
        private const val MILLIS_IN_SECOND: Long = 1000

        /**
         * The rules below are single shared instances, so every form that lists one runs the same
         * check.
         */
        val requiredRule = Rule { if (it.isEmpty()) "Required" else null }
        val max25Char = Rule { if (it.length>25) "Cannot be more than 25 characters" else null }
        val max50Char = Rule { if (it.length>50) "Remarks should be maximum 50 characters" else null }
        val max300Char = Rule { if (it.length>300) "Cannot be more than 300 characters" else null }
        /**
         * Only the length is tested; over 256 characters gives the email message.
         */
        val max256Char = Rule {
            try {
                if (it.length > 256) "Invalid email" else null
            } catch (e: NumberFormatException) {
                "Invalid email"
            }
        }
        val max35Char = Rule { if (it.length>35) "Cannot be more than 35 characters" else null }
        val max75Char = Rule { if (it.length>75) "Cannot be more than 75 characters" else null }

        /**
         * The local part must start and end with a letter or digit, and the domain is one label
         * followed by a 2–3 lowercase-letter ending. In the optional last group the dot is
         * unescaped, so it matches any single character.
         */
        val emailRule = Rule {
            if (!isValidToRegex(
                    it,
                    "^([a-zA-Z0-9][a-zA-Z0-9\\._-]*[a-zA-Z0-9]+)@([a-zA-Z0-9-]+)\\.([a-z]{2,3})(.[a-z]{2,3})?$"
                )
            )
                "Invalid email"else null
        }

        /**
         * The pattern is anchored only at the start and is applied with find. The value must
         * therefore begin with two letter runs split by one whitespace character, as in "Ab Cd",
         * and may continue after that. Double spaces and more than 75 characters are rejected
         * separately.
         */
        val fullNameRule = Rule {
            if (!isValidToRegex(
                    it, "^([a-zA-Z]{1,}\\s[a-zA-Z]{1,}'?-?[a-zA-Z]{0,75})+"
                )|| it.contains("  ") || it.length > 75
            )
                "Invalid full name"
            else null
        }

        /**
         * Looks only at the text before the first space: "A Bcd" fails because its first token has
         * one character. An empty value splits to one empty token, so it fails too.
         */
        val minTwoCharacterNameRule = Rule {
            try {
                if (it.split(" ")[0].length <= 1) "Invalid full name" else null
            } catch (e: Exception) {
                null
            }
        }

        /**
         * ".{10}" counts characters of any kind after trimming, so " 9812345678 " passes but so
         * would ten letters. The OTP, account, referral and PIN rules below work the same way with
         * 6, 16, 8 and 4 characters.
         */
        val usernameORPhoneRule = Rule {
            if (!isValidToRegex(it, "^.{10}$"))
                "Mobile number should be of 10 digit"
            else null
        }

        val otpRule = Rule {
            if (!isValidToRegex(it, "^.{6}$"))
                "Enter 6 digit OTP code"
            else null
        }

        val accountNumberRule = Rule {
            if (!isValidToRegex(it, "^.{16}$"))
                "Enter valid 16 digit account number"
            else null
        }

        val referralRule = Rule {
            if (!isValidToRegex(it, "^.{8}$"))
                "Invalid Referral Code"
            else null
        }
        /**
         * The value must parse as a number above zero and be at most two characters: "5" and "12"
         * pass, while "0", "123" and "ab" fail, the last through the caught exception.
         */
        val wardNoRule = Rule {
            try {
                if (it.toFloat() <= 0||it.length>2) {
                    "Invalid ward number"
                } else null
            } catch (e: Exception) {
                "Invalid ward number"
            }
        }
        val pinRule = Rule {
            if (!isValidToRegex(it, "^.{4}$"))
                "Enter 4 digit M-Pin"
            else null
        }

        val decimalAmountRule = Rule {
            try {
                val amnt = it.toDoubleOrNull() ?: 0.00
                if (amnt < 10) {
                    "Amount should be more than NPR 10.00"
                } else if (it.length > 10) {
                    "Amount can not be more than 10 digit"
                } else null
            } catch (e: NumberFormatException) {
                "Invalid amount"
            }
        }

        /**
         * The upper limit applies only when the text is longer than 4 characters and the amount
         * exceeds 30000; "30000.5" trips it. Text that does not parse reaches the catch and gives
         * "Invalid Amount".
         */
        val amountRuleSubishu = Rule {
            try {
                val amnt = it.toDouble()
                if (amnt < 400) {
                    "The amount you entered is invalid! Please input above NPR 400.00"
                } else if (it.length > 4&&amnt>30000) {
                    "The amount you entered should be less than NPR 30,000."
                } else null
            } catch (e: NumberFormatException) {
                "Invalid Amount"
            }
        }

        val amountRule = Rule {
            try {
                val amnt = it.toDoubleOrNull() ?: 0.00
                if (amnt < 10) {
                    "Amount should be more than NPR 10.00"
                } else null
            } catch (e: NumberFormatException) {
                "Invalid amount"
            }
        }
        val amount100Rule = Rule {
            try {
                val amnt = it.toDoubleOrNull() ?: 0.00
                if (amnt < 100) {
                    "Amount should be more than NPR 100.00"
                } else null
            } catch (e: NumberFormatException) {
                "Invalid amount"
            }
        }

        val insuranceAmountRule = Rule {
            try {
                val amnt = it.toDoubleOrNull() ?: 0.00
                if (amnt < 10) {
                    "Amount should be more than NPR 10.00"
                } else null
            } catch (e: NumberFormatException) {
                "Invalid amount"
            }
        }

        /**
         * After a length of 8–16 trimmed characters, the checks report only the first missing
         * class, in this order: digit, capital, small letter, then any non-alphanumeric character.
         */
        val passwordRule = Rule {
            val digit = isValidToRegex(it, ".*\\d+.*")
            val upperCase = isValidToRegex(it, ".*[A-Z].*")
            val lowerCase = isValidToRegex(it, ".*[a-z].*")
            val specialChar = isValidToRegex(it, ".*[^a-zA-Z0-9].*")

            when {
                !isValidToRegex(it, "^.{8,16}$") -> "Password should be minimum 8 character"
                !digit -> "Needs at least one number"
                !upperCase -> "Needs at least one capital Letter"
                !lowerCase -> "Needs at least one small Letter"
                !specialChar -> "Needs at least one special character"
                else -> null
            }
        }

        val mobileOrLandline = Rule {
            try {
                if (it.length<9||it.length>10) {
                    "Invalid Number"
                } else null
            } catch (e: Exception) {
                "Invalid Number"
            }
        }

        /**
         * Inclusive range of 250 to 10000; amountRule500 below does the same from 500.
         */
        val amountRule250 = Rule {
            try {
                val amnt = it.toDouble()
                if (amnt < 250) {
                    "The amount you entered is invalid! Please input above NPR 250.00"
                } else if (amnt>10000) {
                    "The amount you entered should be less than NPR 10,000."
                } else null
            } catch (e: NumberFormatException) {
                "Invalid Amount"
            }
        }
        /**
         * Builds a new rule around the given bounds, both inclusive. With min "100" and max
         * "5000", "50" gets the "above NPR 100" message. The text "NaN" parses but fails every
         * comparison, so it falls through to "Invalid Amount".
         */
        fun minMaxAmountRule(min:String,max:String) = Rule {
            try {
                val amnt = it.toDouble()
                if(min.toDouble()<=amnt&&max.toDouble()>=amnt) null
                else
                    if (min.toDouble() >amnt) {
                        "The amount you entered is invalid! Please input above NPR $min"
                    }

                    else
                    if (max.toDouble()<amnt) {
                        "The amount you entered should be less than NPR $max."
                    }
                    else "Invalid Amount"
            } catch (e: kotlin.Exception) {
                // A missing bound (empty min or max) leaves any numeric amount valid.
                if (it.toDoubleOrNull() == null) "Invalid Amount" else null
            }
        }

        val amountRule500 = Rule {
            try {
                val amnt = it.toDouble()
                if (amnt < 500) {
                    "The amount you entered is invalid! Please input above NPR 500.00"
                } else if (amnt>10000) {
                    "The amount you entered should be less than NPR 10,000."
                } else null
            } catch (e: NumberFormatException) {
                "Invalid Amount"
            }
        }

        /**
         * An empty value fails the length test first, so substring never runs on it. Values of 9
         * or more characters pass when they start with "0".
         */
        val landlineNumberRule = Rule {
            try {
                when {
                    it.length<9 -> "Landline number should be 9 digit"
                    it.substring(0,1)!="0" -> "Landline number should start from 0"
                    else -> null
                }
            } catch (e: Exception) {
                "Invalid landline number"
            }

        }

        val minCharLoginRule = Rule {
            try {
                when {
                    it.length < 8 -> "Password should be minimum 8 characters"
                    it.length > 16 -> "Password should be maximum 16 characters"
                    else -> null
                }
            } catch (e: Exception) {
                "Invalid password"
            }
        }

        val minCharRemarks = Rule{
            try {
                when {
                    it.length > 50 -> "Remarks should be maximum 50 characters"
                    else -> null
                }
            } catch (e: Exception) {
                "Invalid remarks"
            }
        }

        val loginPasswordRule = Rule {
            when {
                it.length < 8 -> "Password should be minimum 8 characters"
                else -> null
            }
        }

        /**
         * The year argument is added as days. An empty date starts from the current moment, and
         * any exception gives null.
         */
        fun getCalculatedDate(date: String, year: Int): String? {
            val cal = Calendar.getInstance()
            val s = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return try {
                if (date.isNotEmpty()) {
                    val newDate = s.parse(date) as Date
                    cal.time = newDate
                }
                // The offset is applied in days.
                cal.add(Calendar.DAY_OF_YEAR, year)
                s.format(Date(cal.timeInMillis))
            } catch (e: Exception) {
                null
            }
        }

        /**
         * The three-character prefix is checked before the length, so "984123" passes the prefix
         * and then gets the 10-digit message. Values shorter than 3 characters make substring
         * throw, which the catch turns into "Invalid mobile number". The NTC and Ncell rules below
         * use the same order with narrower prefixes.
         */
        val mobileNumberRule = Rule {
            try {
                when {
                    !isValidToRegex(it.substring(0, 3), "^(98[0124568]|97[0456]|96[12])")->"Invalid mobile number"
                    it.length < 10 -> "Mobile number should be 10 digit"
                    it.substring(0,1)!="9" -> "Invalid mobile number"
                    else -> null
                }
            } catch (e: Exception) {
                "Invalid mobile number"
            }
        }

        val ntcNumberRule = Rule {
            try {
                when {
                    !isValidToRegex(it.substring(0, 3), "^(98[456])")->"Invalid NTC number"
                    it.length < 10 -> "Mobile number should be 10 digit"
                    it.substring(0,1)!="9" -> "Invalid mobile number"
                    else -> null
                }
            } catch (e: Exception) {
                "Invalid mobile number"
            }
        }

        val ncellNumberRule = Rule {
            try {
                when {
                    !isValidToRegex(it.substring(0, 3), "^(98[012]|97[0])")->"Invalid Ncell number"
                    it.length < 10 -> "Mobile number should be 10 digit"
                    it.substring(0,1)!="9" -> "Invalid mobile number"
                    else -> null
                }
            } catch (e: Exception) {
                "Invalid mobile number"
            }
        }

        /**
         * The text is trimmed, and find succeeds on any match, so patterns without ^ and $ accept
         * a match anywhere in the value. The pattern is compiled again on every call.
         */
        fun isValidToRegex(text: String, regex: String): Boolean {
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(text.trim())
            return matcher.find()
        }

        /**
         * The rules declared with var can be reassigned, and every caller would then see the
         * replacement.
         */
        var dateRule = Rule {
            when {
                it.length < 9 -> "Enter valid date"
                else -> null
            }
        }

        var char8CheckPasswordLogin = Rule {
            when {
                !isValidToRegex(it, "^.{8,}$") -> "Password should be minimum 8 characters"
                else -> null
            }
        }

        /**
         * Each call captures the issue date and document type, so the rule must be rebuilt when
         * either changes.
         */
        fun expiryRule(issueDate:String,docType:String) = Rule {
            when {
                !exDate(it,issueDate,docType) -> "Enter valid expiry date"
                else -> null
            }
        }

        private fun exDate(expiryDateStr: String, issueDateStr: String, docType: String): Boolean {
            val expiryDate = getDate(expiryDateStr) ?: return false

            val issDate: Date = getDate(issueDateStr) ?: return false

            // A "Passport" type, in any letter case, allows 10 years after the issue date; every
            // other type allows 5.
            val afterFiveYear = dateAfterYear(
                if (docType.equals("Passport", ignoreCase = true)) {
                    10
                } else 5,
                issDate
            )

            val currentDate = Date()

            // True only when both dates parse and the expiry is after the current moment and not
            // after the allowed number of years from the issue date.
            return expiryDate.after(currentDate) && !expiryDate.after(afterFiveYear)
        }

        /**
         * A true result from ValidationUtils.isValidFormat is reported as "Invalid date" before
         * the past-date check runs.
         */
        var isPastDateRules = Rule {
            when {
                ValidationUtils.isValidFormat(it) -> "Invalid date"
                !checkPastDate(it) -> "Past date not allowed"
                else -> null
            }
        }

        var isFutureDateRules = Rule {
            when {
                ValidationUtils.isValidFormat(it) -> "Invalid date"
                !checkCurrentAfterDate(it) -> "Future date not allowed"
                else -> null
            }
        }

        /**
         * Returns -1 when ValidationUtils.isValidFormat is true or parsing fails; otherwise
         * returns the calendar year of the date.
         */
        fun getYear(date: String): Int {
            if(ValidationUtils.isValidFormat(date)){
                return -1
            } else {
                try {
                    val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)
                    val calender = Calendar.getInstance()
                    calender.timeInMillis = parsedDate!!.time
                    return calender.get(Calendar.YEAR)
                } catch (e: ParseException) {
                    return -1
                }
            }
        }

        var dobRules = Rule {
            when {
                ValidationUtils.isValidFormat(it) -> "Invalid date"
                !checkCurrentAfterDate(it) -> "Future date not allowed"
                else -> null
            }
        }

        var issueDateRule = Rule {
            when {
                !ValidationUtils.checkIssueDate(it) -> "Enter valid issue date"
                else -> null
            }
        }

        /**
         * Fails when either ValidationUtils check fails for this issue date against the given date
         * of birth.
         */
        fun checkIssueDateRule(dob: String) = Rule {
            when {
                !ValidationUtils.checkIssueDate(it) || !ValidationUtils.checkDateExpiry(dob, it) ->
                    "Enter valid issue date"
                else -> null
            }
        }

        /**
         * The parsed date is midnight of that day, and it is compared with this moment minus one
         * day. Today's date is therefore after yesterday-at-this-time and passes, while
         * yesterday's midnight is before it and fails. An unparseable date gives null, the
         * comparison throws, and the catch returns false.
         */
        private fun checkPastDate(strDate: String): Boolean {
            return try {
                val pastDate = getDate(strDate)
                val now = Date()
                val calendarsys = Calendar.getInstance()
                calendarsys.timeInMillis = now.time
                calendarsys.add(Calendar.DAY_OF_YEAR, -1)
                val currentDate: Date = calendarsys.time
                Log.d(TAG, "Provide date $pastDate ,  Current Date $currentDate")
                val isLatest = currentDate.before(pastDate)
                isLatest
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Today's date parses to midnight, which the current time is already after, so today
         * passes and tomorrow fails.
         */
        private fun checkCurrentAfterDate(strDate: String): Boolean {
            val expDate = getDate(strDate)
            val currDate = Date()
            return currDate.after(expDate)
        }


        /**
         * Checks only that there are at least 10 characters and that the first is "9".
         */
        fun isMobileNumber(it: String):Boolean{
            try {
                if(it.length>=10&&it.substring(0,1)=="9"){
                    return true
                }else
                    return false

            }catch (e : Exception){
                return false
            }
        }

        /**
         * Parsing uses Locale.US in the default time zone and yields midnight of the given day.
         */
        fun getDate(date: String): Date? {
            if (date.isEmpty())
                return null
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                return inputFormat.parse(date)
            } catch (e: ParseException) {
                // Unparseable dates are treated as missing.
            }

            return null
        }

        /**
         * Adds whole calendar years through Calendar, leaving the caller's Date unchanged.
         */
        private fun dateAfterYear(years: Int,date:Date): Date {

            val cal = Calendar.getInstance()
            cal.time = date
            cal.add(Calendar.YEAR, years)
            return cal.time
        }


        private fun checkLuhn(text: String): Boolean {
            // Every non-digit is removed before counting, so spaces and dashes in the input are
            // ignored.
            val onlyNumber = text.replace("\\D".toRegex(), "")
            // The number must be at least 16 digits long.
            var sum = 0

            if(onlyNumber.length < 16) return false

            // Check the check digit.
            for (i in onlyNumber.length - 1 downTo 0)
            {
                var n= Character.getNumericValue(onlyNumber[i])

                // Every second digit counting from the rightmost is doubled.
                if ((onlyNumber.length - 1 - i) % 2 == 1)
                {
                    n *= 2
                    if (n > 9)
                    {
                        val s= n.toString()
                        n=(Character.getNumericValue(s[0])+ Character.getNumericValue(s[1]))
                    }
                }

                sum += n
            }

            return sum % 10 == 0
        }

        val checkValidCardNumber = Rule {
            return@Rule if (checkLuhn(it)) null else "Invalid card"
        }

        /**
         * The first three characters must start with "719", or "0" followed by X, C or 7. A "719"
         * value must then be 11 characters and any other value 10; for example, "0X12345678"
         * passes.
         */
        val checkValidDishHome = Rule {

            when {
                !isValidToRegex(it.take(3), "^(719|0[XC7])") -> "Invalid CAS ID/Chip ID"
                isValidToRegex(it.take(3), "^(719)") -> if (it.length != 11) "CAS ID should be 11 characters" else null
                it.length != 10 -> "Chip ID should be 10 characters"
                else -> null
            }
        }

        /**
         * Uses Android's email pattern with matches, so the whole untrimmed value must fit it.
         */
        val newEmail = Rule {
            if (Patterns.EMAIL_ADDRESS.matcher(it).matches())
                null
            else
                "Invalid email"
        }

        val singleNameRule = Rule {
            if (it.length>35||it.length<2)
                "Invalid name"
            else null
        }

        val wardRule = Rule {
            if (it.length==2)
                null
            else
                "Invalid ward number"
        }

        /**
         * Allows only letters, digits, hyphen, dot, space, comma and slash, up to 25 characters.
         */
        val addressRule = Rule {
            when {
                !isValidToRegex(it, "^[a-zA-Z0-9\\-. ,/]+\$") -> "Invalid street"
                it.length>25 -> "Cannot be more than 25 characters"
                else -> null
            }
        }

        val dematRule = Rule {
            if (it.length==16)
                null
            else
                "Invalid client id"
        }
    }

    /**
     * Pairs a regex with the error message meant for it.
     */
    class validatas(var regex: String, var error: String)
}
