/*
 * Shows a non-cancelable bottom sheet that collects a 4-digit PIN and reports it to the caller.
 * The caller builds it with newInstance() and chains setOnPinReceiver and setOnDismiss before
 * showing it. onViewCreated binds and styles the views, then wires the listeners. The pin field is
 * filled by the PinView's entered listener and cleared by its text watcher. Confirm, the Enter key
 * or the Done action all lead to click(), while close and cancel only dismiss and notify
 * onDismiss. keyboardUtils is switched on in onStart and off in onStop.
 */
package com.mobile.chito_paisa.customview

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.utils.KeyboardUtils

class BottomSheetDialog : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    /**
     * Holds the PIN to submit. It stays empty until the PinView's entered listener sets it, and
     * any text change resets it.
     */
    var pin: String = ""
    lateinit var confirmBtn: Button

    companion object {
        fun newInstance() = BottomSheetDialog()
    }

    lateinit var cancelBtn: Button
    lateinit var pinEt: PinView
    lateinit var close: AppCompatImageView
    lateinit var keyboardUtils: com.mobile.chito_paisa.utils.KeyboardUtils

    // This will check if the keyboard is visible
    private fun isKeyboardVisible(rootView: View): Boolean {
        val rootWindowInsets = ViewCompat.getRootWindowInsets(rootView)!!
        return rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime())
    }

    private var onPinReceiver: OnPinReceiver? = null
    private var onDismiss: OnDismiss? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside touches cannot close the sheet, so the close and cancel buttons
        // are the only exits that notify onDismiss.
        isCancelable = false
        //you can set default theme here
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_biometri_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmBtn = view.findViewById(R.id.btn_confirm)
        cancelBtn = view.findViewById(R.id.btn_cancel)
        pinEt = view.findViewById(R.id.pinET)
        close = view.findViewById(R.id.close)
        confirmBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_color))
        confirmBtn.typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_medium)
        confirmBtn.setPadding(0, 0, 0, 0)
        confirmBtn.textSize = 12f
        confirmBtn.isAllCaps = false

        cancelBtn.typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_medium)
        cancelBtn.setPadding(0, 0, 0, 0)
        cancelBtn.textSize = 12f
        cancelBtn.isAllCaps = false

        // Created here because onStart and onStop use it, and the fragment lifecycle runs
        // onViewCreated before onStart.
        keyboardUtils = KeyboardUtils(activity, view)
        pinEt.setMaxLength(4)
        confirmBtn.isEnabled = false
        pinEt.setOnPinEnteredListener {
            pin = it.toString()
        }
        pinEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence,
                                           start: Int,
                                           count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
                // Every edit discards the stored PIN, so click() only sees a value that the
                // entered listener set after the latest change.
                pin = ""
            }

            override fun afterTextChanged(s: Editable) {
                 // The button enables only at exactly 4 characters. For example, "123" keeps it
                 // disabled and "1234" enables it.
                 confirmBtn.isEnabled = s.length == 4
            }
        })

        // Enter key or the Done action submits the pin
        pinEt.setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) ||
                (actionId == EditorInfo.IME_ACTION_DONE)
            ) {
                click()
            }
            // Returning false leaves the action unconsumed, so the view's default handling still
            // runs after click().
            false
        }

        confirmBtn.setOnClickListener {
            click()
        }
        close.setOnClickListener {
            dismiss()
            onDismiss?.onDismiss()
        }
        cancelBtn.setOnClickListener {
            dismiss()
            onDismiss?.onDismiss()
        }
    }


    /**
     * Dismisses first in every case, then checks the stored PIN. An empty or "12" PIN shows an
     * alert through the host activity, which must be a SessionActivity or the cast throws. A PIN
     * such as "1234" goes to onPinReceiver, and nothing happens if none is set. onDismiss is not
     * called on this path.
     */
    fun click() {
        dismiss()
        if(pin.length < 4) {
            (activity as SessionActivity).showAlert("Enter 4 digit pin")
        } else {
            onPinReceiver?.onReceived(pin)
        }
    }


    /**
     * Returns this so setters can be chained after newInstance().
     */
    fun setOnPinReceiver(onPinReceiver: OnPinReceiver?): BottomSheetDialog {
        this.onPinReceiver = onPinReceiver
        return this
    }

    fun setOnDismiss(onDismiss: OnDismiss): BottomSheetDialog {
        this.onDismiss = onDismiss
        return this
    }

    interface OnPinReceiver {
        fun onReceived(pin: String?)
    }

    interface OnDismiss {
        fun onDismiss()
    }

    override fun onStart() {
        // Turned on before the superclass start and turned off after the superclass stop, so it is
        // active for the whole visible period.
        keyboardUtils.enable()
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        keyboardUtils.disable()
    }
}
