/*
 * Extension helpers for Android views and screens: dp-to-pixel conversion, alpha fades, and
 * fallbacks for null or blank strings. fadeIn and fadeOut run an AlphaAnimation, which only
 * changes how the view is drawn. fadOutAnimation and fadInAnimation animate the view's real alpha
 * and set its visibility, and setTextAnimation chains those two.
 */
@file:JvmName("ConstantsKt")

package com.mobile.chito_paisa.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Density is the dp-to-pixel scale factor, so 16dp on a device with density 2.0 gives 32 pixels.
 */
fun pxFromDp(context: Context, dp: Float): Float {
    return dp * context.resources.displayMetrics.density
}

fun View.fadeIn(durationMillis: Long = 250) {
    AlphaAnimation(0f, 1f).apply {
        duration = durationMillis
        // fillAfter keeps the end alpha once the animation finishes instead of snapping back to
        // the start.
        fillAfter = true
    }.also { startAnimation(it) }
}

fun View.fadeOut(durationMillis: Long = 250) {
    AlphaAnimation(1f, 0f).apply {
        duration = durationMillis
        fillAfter = true
    }.also { startAnimation(it) }
}

fun TextView.setTextAnimation(text: String,duration: Long = 300,completion: (() -> Unit)? = null) {
    // The text is swapped only in the fade-out end action, so it changes while the view is
    // invisible; completion runs after the fade-in ends.
    fadOutAnimation(
        duration,
        completion = {
            this@setTextAnimation.setText(text)
            this@setTextAnimation.fadInAnimation(duration) { completion?.invoke() }
        }
    )

}

fun View.fadOutAnimation(duration: Long = 300, visibility:Int= View.INVISIBLE, completion: (() -> Unit)? = null) {
    animate()
        .alpha(0.0f)
        .setDuration(duration)
        .withEndAction {
            // The default INVISIBLE keeps the view's layout space; passing View.GONE collapses it.
            this@fadOutAnimation.visibility = visibility
            completion?.invoke()
        }
}

fun View.fadInAnimation(duration: Long = 300,completion: (() -> Unit)? = null) {
    // Alpha is reset to 0 and the view made visible first, so the fade starts fully transparent
    // even from a hidden or half-faded state.
    alpha = 0.0f
    visibility = View.VISIBLE
    animate()
        .alpha(1.0f)
        .setDuration(duration)
        .withEndAction { completion?.invoke() }
}

fun Fragment.easyString(data: String?):String{

    return if (data.isNullOrBlank()){
        ""
    }else{
        data
    }
}

fun Fragment.easyString(data: String?, defaultValue:String?):String{

    return if (data.isNullOrBlank()){
        // For null or blank data the caller must pass a non-null defaultValue.
        defaultValue!!
    }else{
        data
    }
}

fun Activity.easyString(data: String?):String{

    return if (data.isNullOrBlank()){
        ""
    }else{
        data
    }
}
