/*
 * A date input field built on EditTextFormView that turns typed digits into yyyy-MM-dd as the user
 * types and switches between the AD and BS formats. The text watcher works in two steps:
 * onTextChanged strips non-digits, validates them and builds the new string into updatedText, then
 * afterTextChanged replaces the whole editable with it, guarded against re-entry by the editing
 * flag. A square label on the right shows the current format. Tapping it converts a complete date
 * with ZDateUtils.convert or clears partial input, then flips the format.
 */
package com.mobile.chito_paisa.customview

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.TextView
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.KeyboardUtils
import com.mobile.chito_paisa.utils.Utils
import com.mobile.chito_paisa.utils.ZDateUtils
import com.mobile.chito_paisa.utils.ZDateUtils.DateFormat
import java.util.Locale

class DateFormView : EditTextFormView, TextWatcher {
    private var onFocusChangeListener: FocusChangeListener? = null
    /**
     * Last accepted text. afterTextChanged writes it back, so a keystroke rejected with an error
     * reverts to this value.
     */
    private var updatedText: String? = null
    private var editing: Boolean = false
    private var textView: TextView? = null
    /**
     * True only after onTextChanged has accepted a full year, month and day; any later edit sets
     * it back to false.
     */
    private var hasDate: Boolean = false
    private var defaultDateFormat = DateFormat.AD

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun localInit(context: Context, attrs: AttributeSet?) {
        super.localInit(context, attrs)
        defaultDateFormat = DateFormat.AD
        editText.addTextChangedListener(this)
        // The limit counts the dashes as well, so ten characters fit yyyy-MM-dd.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_FORMAT_LENGTH))
        editText.inputType = InputType.TYPE_CLASS_PHONE
        textView = TextView(this.context).apply {
            gravity = Gravity.CENTER
        }
        val lp = LinearLayout.LayoutParams(Utils.dpToPx(50), Utils.dpToPx(50))
        lp.topMargin = Utils.dpToPx(10)
        setDateFormatText()
        addViewOnRight(textView, lp)
        textView?.setOnClickListener { actionToggle() }
        // Returns true, so the touch is consumed. On release the field takes focus, on press the
        // cursor moves to the end, and the keyboard call runs for every event.
        editText.setOnTouchListener(OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP)
                editText.requestFocus()
            KeyboardUtils.showFKeyboard(editText, context as Activity)
            if (event.action == MotionEvent.ACTION_DOWN) editText.setSelection(editText.text!!.length)
            true
        })

        editText.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            onFocusChangeListener?.onFocusChanged(hasFocus)
        }
    }

    fun setOnFocusChangeListener(onFocusChangeListener: FocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener
    }

    private fun actionToggle() {
        // Partial input cannot be converted, so it is cleared and only the format switches.
        if (!hasDate && editText.text.toString().isNotEmpty()) {
            editText.setText("")
            toggleDateFormat()
            setDateFormatText()
            return
        }
        if (editText.text.toString().isNotEmpty()) {
            val supossedToChange = supposedToChange()
            val text = editText.text.toString()
            // Works on digits only: the first four are the year, the next two the month, and the
            // rest the day, all passed for conversion into the other format.
            val string = text.replace("""\D""".toRegex(), "")
            val year = string.substring(0, 4)
            val month = string.substring(4, 6)
            val day = string.substring(6)
            if (year.isEmpty() || month.isEmpty() || day.isEmpty()) return
            val zDate =
                ZDateUtils.convert(year.toInt(), month.toInt(), day.toInt(), supossedToChange) ?: return
            var newMonth = zDate.month.toString()
            if (newMonth.length == 1) {
                newMonth = "0" + zDate.month
            }
            var newDay = zDate.date.toString()
            if (newDay.length == 1) {
                newDay = "0" + zDate.date
            }
            val dateStr = String.format(Locale.US, "%s-%s-%s", zDate.year, newMonth, newDay)
            // The watcher is detached while writing so that onTextChanged does not reformat or
            // revalidate the converted date.
            editText.removeTextChangedListener(this)
            editText.setText(dateStr)
            editText.addTextChangedListener(this)
        }
        toggleDateFormat()
        setDateFormatText()
    }

    fun dateAsAD(): String {
        val dateString = editText.text.toString().trim()
        // Blank input returns "" without calling the converter.
        return if (!TextUtils.isEmpty(dateString)) DateUtils.convertToAD(dateString, getDateFormat()) else ""
    }

    fun dateAsBS(): String {
        val dateString = editText.text.toString().trim()
        return if (!TextUtils.isEmpty(dateString)) DateUtils.convertToBs(dateString, getDateFormat()) else ""
    }

    override fun getValue(): String {
        return dateAsAD()
    }


    private fun toggleDateFormat() {
        if (defaultDateFormat == DateFormat.AD)
            defaultDateFormat = DateFormat.BS
        else
            defaultDateFormat = DateFormat.AD
    }

    fun getDateFormat() = defaultDateFormat

    /**
     * Always the opposite of the current format, which makes it the target of a conversion.
     */
    private fun supposedToChange() = if (defaultDateFormat == DateFormat.AD) DateFormat.BS else DateFormat.AD

    private fun setDateFormatText() {
        textView?.text = defaultDateFormat.name
    }


    // Reformats the typed digits as yyyy-MM-dd while validating year, month and day
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Skips echoes of the field's own rewrite and any changes made while afterTextChanged is
        // rewriting.
        if (s.toString() == updatedText || editing)
            return
        else
            hasDate = false
        var newS = s.toString().replace("""\D""".toRegex(), "")
        val length = newS.length
        // Fewer than four digits are kept as they are, with no validation, so "12" stays "12".
        if (length < MIN_FORMAT_LENGTH || length > MAX_FORMAT_LENGTH) {
            updatedText = newS
            return
        }
        if (length <= 4) {
            val error = ZDateUtils.validateYear(newS.toInt(), defaultDateFormat)
            if (error != null) {
                setError(error)
                // Returning here leaves updatedText unchanged, so afterTextChanged restores the
                // previous text.
                return
            }
        } else {
            val year = newS.substring(0, 4)
            if (length <= 6) {
                var month = newS.substring(4)
                if (month == "00") {
                    setError("Month can not be '00'")
                    return
                }
                var monthInt = month.toInt()
                // A single month digit from 2 to 9 cannot start a two-digit month, so it is
                // padded: "12343" becomes "1234-03". A "1" waits for a second digit. A value over
                // 12 is clamped to 12 after the error is shown.
                if (monthInt in 2..9 && !month.contains("0")) month = "0$month"
                if (monthInt > 12) {
                    setError("Month can not exceed 12")
                    month = "12"
                }
                newS = String.format(Locale.US, "%s-%s", year, month)
            } else {
                val month = newS.substring(4, 6)
                var day = newS.substring(6)
                var dayInt = day.toInt()
                // Days from 4 to 9 cannot lead a two-digit day either, so they are padded:
                // "1234037" becomes "1234-03-07". A day above the month's length from getMaxDaysIn
                // is replaced by that maximum.
                if (dayInt in 4..9 && !day.contains("0")) day = "0$day"
                val maxDaysIn = ZDateUtils.getMaxDaysIn(month.toInt(), year.toInt(), defaultDateFormat)
                if (dayInt > maxDaysIn) {
                    setError(
                            ZDateUtils.getMonth(month.toInt(), defaultDateFormat) + " has only $maxDaysIn days"
                                     )
                    day = maxDaysIn.toString()
                }
                if (day == "00") {
                    setError("Day can not be '00'")
                    return
                }
                hasDate = true
                newS = String.format(Locale.US, "%s-%s-%s", year, month, day)
            }
        }
        updatedText = newS
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Replaces the whole editable with updatedText. The editing flag makes the nested watcher
     * calls triggered by clear and insert return at once.
     */
    override fun afterTextChanged(s: Editable) {
        if (editing) return
        editing = true
        s.clear()
        s.insert(0, updatedText)
        editing = false
    }

    companion object {
        private const val TAG = "DateFormView"
        const val MIN_FORMAT_LENGTH = 4
        const val MAX_FORMAT_LENGTH = 10
    }

}
