package com.mobile.chito_paisa.auth

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers

/**
 * Each test is a new process: lifecycle 2.4.0 keeps the first Application it is given in
 * AndroidViewModelFactory.sInstance, and Robolectric keeps that static from one test to the next,
 * so a second test's view models would read the first test's settings (its server's address).
 * (Belongs in AppTest; kept here until it moves there.)
 */
class NewProcess : ExternalResource() {
    override fun before() {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory::class.java, "sInstance", null)
    }
}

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
