/*
 * An amount input view that wraps a Material text field, limits typed text to two decimal places
 * and a length cap, and delays a callback until editing pauses. The TextWatcher trims decimals in
 * onTextChanged. It rewrites the editable in afterTextChanged under an editing flag, then
 * reschedules delayRunner on the main handler so delayedApiCall fires one second after the last
 * edit. localInit must run before anything else, since the shouldAllowDot setter and most methods
 * touch editText and mTextLayout. Value and hint survive recreation through SavedState, because
 * saving is turned off on both child views.
 */
package com.mobile.chito_paisa.customview

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.utils.KeyboardUtils
import com.mobile.chito_paisa.utils.Utils
import kotlin.math.min

class AmountTextFormView : FormInputBaseEdittext {
    lateinit var editText: TextInputEditText
    private lateinit var mTextLayout: TextInputLayout

    private var rightItemsContainer: LinearLayout? = null
    var delayedApiCall: (() -> Unit)? = null

    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Posted by the watcher; it reads delayedApiCall when it runs, not when it was posted, so a
     * callback assigned during the delay is still used.
     */
    private val delayRunner = Runnable {
        if (delayedApiCall != null) {
            delayedApiCall?.invoke()
        }
    }

    val onTextChanged = object : TextWatcher {
        // Guards against re-entry: the clear and insert in afterTextChanged fire this watcher
        // again, and the flag makes those nested calls skip their work.
        var editing = false
        var updatedText: String = ""

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val text = s.toString()
            // Keeps only the first two digits after the first dot, so "12.345" becomes "12.34".
            // Anything after a second dot is dropped, so "1.2.3" becomes "1.2".
            if (s.toString() != updatedText && !editing) updatedText = if (text.contains(".")) {
                val decimals = text.split(".")[1]
                val value = decimals.substring(0, min(2, decimals.length))
                text.split(".")[0] + "." + value
            } else {
                text
            }
        }

        override fun afterTextChanged(s: Editable?) {
            if (editing) return@afterTextChanged
            editing = true
            // Text that does not parse, such as ".", counts as zero. Above 100000 with more than
            // four characters, the dot is moved after the fifth digit: "123456" becomes "12345.6".
            val tempAmount = (updatedText.toDoubleOrNull() ?: 0.0)
            if (tempAmount > MAX_LIMIT_AMOUNT && updatedText.count() > 4) {
                val digits = updatedText.replace(".", "")
                updatedText =
                    digits.substring(0, 5) + "." + digits.substring(5, digits.count())
            }
            // The editable is always rewritten with updatedText, even when nothing changed; this
            // re-enters the watcher, which the editing flag absorbs.
            s?.clear()
            s?.insert(0, updatedText)
            // Removing first restarts the one-second window, so only the last edit in a burst
            // reaches delayedApiCall.
            mHandler.removeCallbacks(delayRunner)
            mHandler.postDelayed(delayRunner, API_CALL_DELAY_IN_MILLI)
            editing = false
        }
    }

    constructor(context: Context) : super(context) {
        localInit()
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        localInit()
    }

    private fun localInit() {
        setContentView(R.layout.amount_field)
        editText = findViewById(R.id.text_input_edittext)
        mTextLayout = findViewById(R.id.text_input_layout)
        setMainInputView(mTextLayout)
        // The counter shows only while focused and when a max length is set. On focus loss isValid
        // is evaluated and its result discarded.
        editText.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            mTextLayout.isCounterEnabled = mMaxLength != 0 && hasFocus
            if (!hasFocus) {
                isValid
            }
        }
        editText.setRawInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
        editText.isSingleLine = true
        // Child saving is off because onSaveInstanceState stores value and hint itself.
        mTextLayout.isSaveEnabled = false
        editText.isSaveEnabled = false
        editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Kotlin property initializers skip custom setters, so this assignment is what installs
        // the key listener, length filter and counter once the views exist.
        shouldAllowDot = true
        setHint("Enter amount")
        setLabel("Amount")
        editText.addTextChangedListener(onTextChanged)
        setupRightItemsContainer()
    }

    private fun setupRightItemsContainer() {
        rightItemsContainer = LinearLayout(mContext)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.END
        params.rightMargin = Utils.dpToPx(8)
        params.topMargin = Utils.dpToPx(5)
        rightItemsContainer?.orientation = LinearLayout.HORIZONTAL
        rightItemsContainer?.layoutParams = params
        mInputContainer.addView(rightItemsContainer)
    }

    fun addViewOnRight(view: View) {
        rightItemsContainer?.addView(view)
    }

    fun addViewOnRight(view: View, params: LinearLayout.LayoutParams) {
        rightItemsContainer!!.addView(view, params)
    }

    /*****************************************************************************/
    // Implementing Inheritance Layer Methods
    /*****************************************************************************/
    /**
     * sets whether (.) dot is allowed in the amount edit text object
     * @param value: boolean value, true - if decimal values are allowed
     */
    var shouldAllowDot = true
        set(value) {
            editText.keyListener =
                DigitsKeyListener.getInstance(if (value) "0123456789." else "0123456789")
            // With a dot allowed, eight characters fit, e.g. "12345.67"; without it, five digits.
            // The new filters array replaces any earlier filters.
            mMaxLength = if (value) 8 else 5
            mTextLayout.counterMaxLength = mMaxLength
            editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(mMaxLength))
            field = value
        }

    override fun setEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
        mTextLayout.isEnabled = enabled
    }

    private fun getHint(): String {
        // Collapses each run of whitespace to one space; a null or empty hint becomes "".
        return if (TextUtils.isEmpty(mTextLayout.hint)) "" else mTextLayout.hint.toString()
            .replace("\\s+".toRegex(), " ")
    }

    override fun setHint(hint: String?) {
        mTextLayout.hint = hint
    }

    override fun getValue(): String {
        return editText.text.toString()
    }

    override fun setValue(value: String?) {
        // Commas are stripped, so "1,234.5" is set as "1234.5". setText runs the watcher, which
        // also schedules delayedApiCall.
        editText.setText(value?.replace(",", ""))
    }

    /*****************************************************************************/
    // State Management Code
    /*****************************************************************************/
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        val savedState =
            SavedState(superState)
        // Value and hint go into the parcel in this order, and the parcel constructor reads them
        // back in the same order.
        savedState.value = getValue()
        savedState.hint = getHint()
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        val superState = state.superState
        super.onRestoreInstanceState(superState)
        // Restoring goes through setValue, so the watcher reformats the text and schedules
        // delayedApiCall again.
        setValue(state.value!!)
        setHint(state.hint!!)
    }

    class SavedState : BaseSavedState {
        var value: String? = null
        var hint: String? = null

        constructor(superState: Parcelable?) : super(superState) {}
        /**
         * Reads the strings in the same order writeToParcel wrote them.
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
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls<SavedState>(size)
                }
            }
        }
    }

    /**
     * Switches the IME action to send with a custom label. The handler hides the keyboard when the
     * context is an Activity, then notifies the listener. It returns true only for the send
     * action; other actions return false and keep their default handling.
     */
    fun enableSendButton(title: String?, listener: SendButtonClickListener) {
        editText.imeOptions = EditorInfo.IME_ACTION_SEND
        editText.setImeActionLabel(title, EditorInfo.IME_ACTION_SEND)
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (mContext is Activity) {
                    KeyboardUtils.hideKeyboard((mContext as Activity))
                }
                listener.onSendButtonClicked()
                return@setOnEditorActionListener true
            }
            false
        }
    }


    val requestHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper; it focuses the field and asks the input method to show the soft
     * keyboard for it.
     */
    val r = Runnable {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    fun focusRequest() {
        // Focus and show the keyboard after a short delay
        requestHandler.removeCallbacks(r)
        requestHandler.postDelayed(r, 100)
    }

    companion object {
        /**
         * Compared against the parsed double in afterTextChanged to trigger moving the dot.
         */
        private const val MAX_LIMIT_AMOUNT = 100000
        private const val API_CALL_DELAY_IN_MILLI = (1000).toLong()
        private const val TAG = "AmountTextFormView"
    }
}
