/*
 * Builds the form controls of a bill-payment screen as extension functions on the project's custom
 * form views and on CheckBox. Each builder gives its receiver LinearLayout parameters with full
 * width, wrapped height and dp margins. It then sets label and hint text and returns the same
 * receiver, so a caller can create, configure and add a view in one expression. The one exception
 * attaches a clickable text label beside an amount field and returns nothing.
 */
package com.mobile.chito_paisa.services.utility.internet

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.utils.Utils

/**
 * Adds a primary-coloured "Bill Details" text to the right side of this amount field and sends its
 * clicks to listener. It returns Unit, so it cannot be chained like the other builders.
 */
fun AmountTextFormView.createBillDetailTextButton(listener: View.OnClickListener) {
    // The width wraps the text, while the height is fixed at the value Utils.dpToPx gives for 50.
    // The label therefore keeps a constant row height whatever its font size.
    val param = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        Utils.dpToPx(50)
    )
    val detailsTextButton = TextView(context).apply {
        layoutParams = param
        textSize = 12.0f
        text = "Bill Details"
        gravity = Gravity.CENTER_VERTICAL
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        setTextColor(ContextCompat.getColor(context, R.color.color_primary))
    }

    // The same params object is both set on the TextView and passed to addViewOnRight.
    addViewOnRight(detailsTextButton, param)
    detailsTextButton.setOnClickListener(listener)
}

/**
 * Applies label and hint to the receiver with margins of 8 on the sides, 16 on top and 0 below,
 * each passed through Utils.dpToPx.
 */
fun DSLFormView.createDSLView(label: String, hint: String) : DSLFormView {
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(Utils.dpToPx(8), Utils.dpToPx(16), Utils.dpToPx(8), 0)
    }
    setLabel(label)
    setHint(hint)
    this.layoutParams = layoutParams
    return this
}

/**
 * Builds a read-only amount field by clearing isEnabled on the whole form view, whereas
 * createMaxAmount disables only the inner editText. Its top margin is 8, half the 16 used by most
 * other builders.
 */
fun AmountTextFormView.createAmountInputView(): AmountTextFormView {
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), 0)
    }
    isEnabled = false
    this.layoutParams = layoutParams
    setHint("Amount")
    setLabel("Amount")
    return this
}

/**
 * Only the inner editText is disabled, so the outer form view keeps whatever enabled state it
 * already had.
 */
fun AmountTextFormView.createMaxAmount(): AmountTextFormView {
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(Utils.dpToPx(8), Utils.dpToPx(8), Utils.dpToPx(8), 0)
    }
    editText.isEnabled = false
    setLabel("Amount")
    this.layoutParams = layoutParams
    setHint("Amount")
    return this
}

/**
 * Sets the checkbox text and margins, with a right margin of 0 rather than the 8 used by the
 * full-width form fields.
 */
fun CheckBox.addCheckBox(message: String): CheckBox {
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(Utils.dpToPx(8), Utils.dpToPx(16), 0, 0)
    }
    this.layoutParams = layoutParams
    text = message
    return this
}

/**
 * Builds a dropdown labelled and hinted "Amount" with the common margins of 8, 16, 8 and 0.
 */
fun DropdownFormView.createDenominationsView(): DropdownFormView {
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(Utils.dpToPx(8), Utils.dpToPx(16), Utils.dpToPx(8), 0)
    }
    setLabel("Amount")
    setHint("Amount")
    this.layoutParams = layoutParams
    return this
}

fun DropdownFormView.createPlanAndManualView(): DropdownFormView {
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(Utils.dpToPx(8), Utils.dpToPx(16), Utils.dpToPx(8), 0)
    }
    setLabel("Choose Payment Type")
    setHint("Choose Payment Type")
    this.layoutParams = layoutParams
    // The tag "PAYMENT" tells this dropdown apart from the one built by
    // createPlanAndManualViewMax, which is tagged "PAYMENT_MAX".
    tag = "PAYMENT"
    return this
}

/**
 * Builds an editable amount field: unlike the other amount builders, it leaves isEnabled untouched
 * and uses the hint "Enter amount".
 */
fun AmountTextFormView.createUserInputPaymentView(): AmountTextFormView {
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(Utils.dpToPx(8), Utils.dpToPx(16), Utils.dpToPx(8), 0)
    }
    setLabel("Amount")
    setHint("Enter amount")
    this.layoutParams = layoutParams
    return this
}

/**
 * Shows totalAmount as a fixed, disabled value. It differs from createDirectPaymentView only in
 * its right margin, which is 0 instead of 8.
 */
fun AmountTextFormView.createUnCheckedViewForDue(totalAmount: String): AmountTextFormView {
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(Utils.dpToPx(8), Utils.dpToPx(16), 0, 0)
    }
    this.layoutParams = layoutParams
    value = totalAmount
    setLabel("Amount")
    setHint("Amount")
    isEnabled = false
    return this
}

fun AmountTextFormView.createDirectPaymentView(totalAmount: String) : AmountTextFormView{
    val layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(Utils.dpToPx(8), Utils.dpToPx(16), Utils.dpToPx(8), 0)
    }
    this.layoutParams = layoutParams
    value = totalAmount
    setLabel("Amount")
    setHint("Amount")
    isEnabled = false
    return this
}

/**
 * Built the same way as createPlanAndManualView, but with a TV smart-card label and hint and the
 * tag "PAYMENT_MAX".
 */
fun DropdownFormView.createPlanAndManualViewMax(): DropdownFormView {
    val layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        setMargins(Utils.dpToPx(8), Utils.dpToPx(16), Utils.dpToPx(8), 0)
    }
    setLabel("Select Tv")
    setHint("Select Smart card number of your Tv")
    this.layoutParams = layoutParams
    tag = "PAYMENT_MAX"
    return this
}
