package com.mobile.chito_paisa.auth

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog

/**
 * The texts of the dialogs on screen. The app's AlertDialog is a Dialog on the activity's context
 * without an owner activity, which AppHost.screen passes over.
 */
fun dialogTexts(): List<String> {
    val lines = ArrayList<String>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) lines.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { d -> d.window?.decorView?.let { walk(it) } }
    return lines
}
