/*
 * Input is limited to digits and masked. pinLength drives both the length filter and the
 * completion check, and setMaxLength keeps the two in step.
 */
package com.mobile.chito_paisa.customview

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A numeric code field of a fixed length; the listener hears the code once all its digits are in.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var pinLength = 6
    private var onPinEntered: ((CharSequence) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        setMaxLength(pinLength)
    }

    fun setMaxLength(length: Int) {
        pinLength = length
        // Assigning a new array replaces any input filter set earlier, not only the old length
        // limit.
        filters = arrayOf(InputFilter.LengthFilter(length))
    }

    fun setOnPinEnteredListener(listener: (CharSequence) -> Unit) {
        onPinEntered = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Fires on each change that leaves exactly pinLength characters. With a length of 6,
        // typing the sixth digit fires it, and deleting one digit then retyping it fires it again.
        if (text != null && text.length == pinLength) onPinEntered?.invoke(text)
    }
}
