/*
 * Builds and shows a modal message dialog with one or two buttons from values set on a Builder.
 * Builder.show() runs the constructor, which copies every builder field, gets a layout inflater
 * and the primary colour from the context, and then inflates, wires and shows the Dialog all at
 * once. Any exception during setup is logged, not thrown, so the returned object can have a null
 * dialog. Because the class implements DialogInterface, button listeners receive this wrapper
 * rather than the inner Dialog.
 */
package com.mobile.chito_paisa.customview

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.mobile.chito_paisa.R

class AlertDialog private constructor(builder: Builder) : DialogInterface {
    private lateinit var tvTitle: TextView
    private lateinit var dismissButton: Button
    private lateinit var negativeButton: Button
    /**
     * Stays null until initDialog creates it; it is public so callers can reach the inner Dialog.
     */
    var dialog: Dialog? = null
    private val activity: Context?
    private val TAG = AlertDialog::class.java.simpleName
    private val message: String?
    private val positiveText: String?
    private val negativeText: String?
    private val positiveListener: DialogInterface.OnClickListener?
    private val negativeListener: DialogInterface.OnClickListener?
    private val dismissListener: DialogInterface.OnDismissListener?
    private var cancelListener: DialogInterface.OnCancelListener? = null
    private val buttonHighlight: Int
    private var cancellable: Boolean
    private var onOutsideTouchCancel: Boolean
    private var inflater: LayoutInflater? = null

    /**
     * Stays 0 if setup fails before the colour is read.
     */
    @ColorInt
    var primaryColor = 0

    init {
        activity = builder.activity
        message = builder.message
        positiveText = builder.positiveText
        negativeText = builder.negativeText
        positiveListener = builder.positiveListener
        negativeListener = builder.negativeListener
        dismissListener = builder.dismissListener
        buttonHighlight = builder.buttonHighlight
        cancellable = builder.cancellable
        onOutsideTouchCancel = builder.onOutsideTouchCancel
        // A null context fails at the !! here; the failure is caught, so construction still
        // returns, but with no dialog shown.
        try {
            inflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            primaryColor = activity.resources.getColor(R.color.color_primary)
            initDialog()
        } catch (e: Exception) {
            Log.e(TAG, "AlertDialog: $e")
        }
    }

    private fun initDialog() {
        // Inflated with no parent; setContentView below attaches the view to the dialog window.
        val view = inflater?.inflate(R.layout.fragment_alert_dialog, null)
        dialog = Dialog(activity!!, R.style.DialogFragmentTheme)
        tvTitle = view!!.findViewById(R.id.message)
        dismissButton = view.findViewById(R.id.dismissBtn)
        negativeButton = view.findViewById(R.id.cancelBtn)
        tvTitle.text = message
        // A null or empty message hides the text view, so no blank line takes up space.
        if (TextUtils.isEmpty(message)) {
            tvTitle.visibility = View.GONE
        }
        dialog!!.setContentView(view)
        // The next call overrides this, so outside touch follows onOutsideTouchCancel; setCancelable
        // comes last because enabling outside touch also makes the dialog cancelable.
        dialog!!.setCanceledOnTouchOutside(cancellable)
        dialog!!.setCanceledOnTouchOutside(onOutsideTouchCancel)
        dialog!!.setCancelable(cancellable)
        // A transparent window background lets the inflated layout's own background define the
        // dialog's visible shape.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The listener is called before the dismiss and gets 0 as the button index. With no
        // listener, the button only closes the dialog.
        if (negativeListener != null) {
            negativeButton.setOnClickListener {
                negativeListener.onClick(this, 0)
                dialog!!.dismiss()
            }
        } else {
            negativeButton.setOnClickListener { dialog!!.dismiss() }
        }
        Log.d(TAG, "initDialog: $positiveListener")
        if (positiveListener != null) {
            Log.d(TAG, "initDialog: ")
            dismissButton.setOnClickListener {
                positiveListener.onClick(this, 0)
                dialog!!.dismiss()
            }
        } else {
            dismissButton.setOnClickListener { dialog!!.dismiss() }
        }
        if (dismissListener != null) {
            dialog!!.setOnDismissListener(dismissListener)
            dialog!!.dismiss()
        }
        // A null or empty negative text hides that button, whatever listener was set, leaving only
        // the positive one.
        if (TextUtils.isEmpty(negativeText)) {
            switchToSingleButtonMode()
        } else {
            negativeButton.text = negativeText
        }
        // The positive text is replaced only when given; otherwise the layout's own button text
        // stays.
        if (!TextUtils.isEmpty(positiveText)) {
            dismissButton.text = positiveText
        }
        // A failure in show, such as a window token that is no longer valid, is printed and not
        // thrown.
        try {
            dialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun switchToSingleButtonMode() {
        negativeButton.visibility = View.GONE
    }

    /**
     * Closes the inner dialog first, then tells cancelListener if one exists.
     */
    override fun cancel() {
        dialog!!.dismiss()
        if (cancelListener != null) {
            cancelListener!!.onCancel(this)
        }
    }

    /**
     * Only forwards this wrapper to the dismiss listener; closing the window goes through dialog
     * or cancel().
     */
    override fun dismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss(this)
        }
    }

    /**
     * A mutable holder of settings; each setter returns the builder so calls can be chained. Both
     * cancel flags default to true, so back press and outside touch close the dialog unless they
     * are turned off.
     */
    class Builder(val activity: Context?) {
        @JvmField
        var title: String? = null

        @JvmField
        var message: String? = null
        var positiveText: String? = null
        var negativeText: String? = null

        @JvmField
        var onOutsideTouchCancel = true

        @JvmField
        var cancellable = true
        var positiveListener: DialogInterface.OnClickListener? = null
        var negativeListener: DialogInterface.OnClickListener? = null
        var dismissListener: DialogInterface.OnDismissListener? = null
        var buttonHighlight = 0

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        /**
         * A null listener still gives a working button that only closes the dialog.
         */
        fun setPositiveButton(
            text: String?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            positiveText = text
            positiveListener = listener
            return this
        }

        fun setNegativeButton(
            text: String?,
            listener: DialogInterface.OnClickListener?
        ): Builder {
            negativeText = text
            negativeListener = listener
            return this
        }

        fun setOnDismissListener(dismissListener: DialogInterface.OnDismissListener?): Builder {
            this.dismissListener = dismissListener
            return this
        }

        fun setButtonHighlight_2(highlight: Int): Builder {
            buttonHighlight = highlight
            return this
        }

        /**
         * Controls back-press cancelling; it is applied after the outside-touch setting.
         */
        fun setCancellable(isCancellable: Boolean): Builder {
            cancellable = isCancellable
            return this
        }

        fun setCancelOnOutsideTouch(onOutsideTouchCancel: Boolean): Builder {
            this.onOutsideTouchCancel = onOutsideTouchCancel
            return this
        }

        /**
         * Each call builds and shows a new dialog, so calling it twice shows two.
         */
        fun show(): AlertDialog {
            return AlertDialog(this)
        }

    }
}
