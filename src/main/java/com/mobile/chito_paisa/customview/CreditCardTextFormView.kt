/*
 * Provides a card-number form field that inflates a text layout and edit text, keeps typed digits
 * grouped in blocks of four, and saves its own value and hint across recreation. Both constructors
 * call localInit, which wires up the child views once. The shared watcher works in two steps:
 * onTextChanged computes the grouped string, and afterTextChanged writes it back, guarded by an
 * editing flag. Automatic state saving is turned off on the child views, so the value and hint
 * travel only through SavedState.
 */
package com.mobile.chito_paisa.customview

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mobile.chito_paisa.R

class CreditCardTextFormView : FormInputBaseEdittext {

    private lateinit var mTextLayout: TextInputLayout
    lateinit var editText: TextInputEditText

    constructor(context: Context) : super(context) {
        localInit()
    }

    constructor(context: Context, attributes: AttributeSet) : super(
        context,
        attributes
    ) {
        localInit()
    }

    private fun localInit() {
        setContentView(R.layout.amount_field)
        editText = findViewById(R.id.text_input_edittext)
        mTextLayout = findViewById(R.id.text_input_layout)
        setMainInputView(mTextLayout)
        // The counter is shown only while the field has focus and mMaxLength is nonzero;
        // mMaxLength is read at each focus change.
        editText.setOnFocusChangeListener { _, hasFocus ->
            mTextLayout.isCounterEnabled = mMaxLength != 0 && hasFocus
            if (!hasFocus) {
                // Reads isValid when focus leaves; the result is discarded, so only what the
                // getter itself does has any effect.
                isValid
            }
        }
        editText.setRawInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
        editText.setSingleLine(true)
        // The child views keep no state of their own; text and hint come back only through this
        // view's SavedState.
        mTextLayout.isSaveEnabled = false
        editText.setSaveEnabled(false)
        editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        editText.addTextChangedListener(onTextChanged)
        // Must be set before the filters and counter below, which copy its value: 16 digits plus 3
        // separating spaces make 19 characters.
        mMaxLength = 19

        editText.filters =
            arrayOf(InputFilter.LengthFilter(mMaxLength), EditTextFormView.EmojiExcludeFilter())
        mTextLayout.counterMaxLength =
            mMaxLength
        // Only digits and spaces are accepted from the key listener.
        editText.keyListener =
            DigitsKeyListener.getInstance("0123456789 ")

        this.setHint("Enter card number")
        setLabel("Card Number")
    }

    // Regroups the typed digits into blocks of four separated by spaces
    val onTextChanged: TextWatcher = object : TextWatcher {
        // Set while afterTextChanged rewrites the buffer, so the watcher ignores the change events
        // fired by its own clear and insert.
        private var editing = false
        // Holds the grouped string from onTextChanged for afterTextChanged to apply; text already
        // equal to it is skipped by both callbacks.
        private var updatedText = ""
        override fun onTextChanged(
            sequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            var source = sequence.toString()
            if (sequence.toString() == updatedText || editing) return
            val digits: String = sequence.toString().replace("\\D".toRegex(), "")
            val digitsLength = digits.length
            // Grouping runs only when at least as many characters were added as removed, or the
            // text is empty; on deletions the text stays as typed. Example: typing 5 after 1234
            // gives digits 12345, length 5, which takes the under-8 branch and becomes 1234 5.
            if (count >= before || source.length <= 0) {
                if (digitsLength < 4) source =
                    digits.substring(0, digitsLength) else if (digitsLength < 8) {
                    source = digits.substring(
                        0,
                        4
                    ) + " " + digits.substring(4, digitsLength)
                } else if (digitsLength < 12) {
                    source = digits.substring(
                        0,
                        4
                    ) + " " + digits.substring(4, 8) + " " + digits.substring(8, digitsLength)
                } else if (digitsLength < 16) {
                    // At 16 digits or more no branch matches, and source keeps the raw text.
                    source = digits.substring(
                        0,
                        4
                    ) + " " + digits.substring(4, 8) + " " + digits.substring(8, 12) + " " + digits.substring(
                        12,
                        digitsLength
                    )
                }
            }
            updatedText = source
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {
            if (editing || s == null || s.toString() == updatedText) return
            editing = true
            // Counts the digits before the caret so it can be put back after the same digit once
            // spaces shift. A cursor of -1 means there is no selection, and then the caret is left
            // unset.
            val cursor = Selection.getSelectionEnd(s)
            val digitsBefore = if (cursor < 0) -1 else s.subSequence(0, cursor).count { it.isDigit() }
            // Replacing the whole content fires the watcher again, which the editing flag turns
            // into a no-op.
            s.clear()
            s.insert(0, updatedText)
            if (digitsBefore >= 0) Selection.setSelection(s, caretAfterDigits(s.toString(), digitsBefore))
            editing = false
        }

        // Returns the index of the digit that follows the first digits digits, or the text length
        // if no such digit exists. Example: in 1234 5 with digits 4, index 5 is returned, so the
        // caret sits after the space and before 5.
        private fun caretAfterDigits(text: String, digits: Int): Int {
            var seen = 0
            for (i in text.indices) {
                if (text[i].isDigit()) {
                    if (seen == digits) return i
                    seen++
                }
            }
            return text.length
        }
    }

    override fun setEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
        mTextLayout.isEnabled = enabled
    }

    /**
     * Collapses each whitespace run in the layout hint to one space; an empty or missing hint
     * gives an empty string.
     */
    private fun getHint(): String {
        return if (TextUtils.isEmpty(mTextLayout.hint)) {
            ""
        } else {
            mTextLayout.hint.toString().replace("\\s+".toRegex(), " ")
        }
    }

    override fun setHint(hint: String?) {
        mTextLayout.hint = hint
    }

    override fun getValue(): String {
        return editText.text.toString()
    }

    override fun setValue(value: String?) {
        editText.setText(value)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val savedState = SavedState(super.onSaveInstanceState())
        savedState.value = getValue()
        savedState.hint = getHint()
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state not written by this view goes to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // setValue calls setText, so the restored value passes through the text watcher again.
        setValue(state.value!!)
        setHint(state.hint!!)
    }

    class SavedState : View.BaseSavedState {
        var value: String? = null
        var hint: String? = null

        constructor(superState: Parcelable?) : super(superState)
        /**
         * Reads the fields in the same order writeToParcel writes them, value then hint; the two
         * must stay in step.
         */
        private constructor(parcel: Parcel) : super(parcel) {
            value = parcel.readString()
            hint = parcel.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(value)
            out.writeString(hint)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
             * looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.Creator<SavedState> {
                    override fun createFromParcel(`in`: Parcel): SavedState {
                        return SavedState(`in`)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
