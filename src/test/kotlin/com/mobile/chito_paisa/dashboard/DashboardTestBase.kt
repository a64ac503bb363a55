package com.mobile.chito_paisa.dashboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mobile.chito_paisa.AppTest
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.shows
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.type
import org.robolectric.shadows.ShadowDialog
import stubs.host.AppHost

/** The dashboard jobs start from the program's start: the sign-in screen, then the dashboard it opens. */
abstract class DashboardTestBase : AppTest() {

    protected fun openDashboard(mobile: String = "9800000001", password: String = "Secret@123"): DashboardActivity {
        val login = startReturning()
        login.type(R.id.layout_emailET, mobile)
        login.type(R.id.layout_passwordET, password)
        login.click(R.id.btn)
        val dashboard = AppHost.launch(AppHost.awaitStart(DashboardActivity::class.java)) as DashboardActivity
        settle("the home screen") { dashboard.shows(mobile) }
        return dashboard
    }
}

/**
 * Lets the network answer and the screen draw its frames (the main thread's clock moves on a frame at
 * a time) until the condition holds, 10 s at most.
 */
fun settle(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < deadline) {
        AppHost.pass(16)
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Whether a shown view (of the activity or a dialog over it) reads exactly the text. */
fun Activity.showsExactly(text: String) = shownViews(this).any { it is TextView && it.text.toString() == text }

/** Taps the shown view that reads the text, as the user does: the row or button holding it takes the tap. */
fun Activity.tap(text: String) {
    var view: View? = shownViews(this).firstOrNull { it is TextView && it.text.toString() == text }
        ?: throw AssertionError("nothing on the screen reads \"$text\": ${AppHost.screen(this)}")
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    (view ?: throw AssertionError("\"$text\" can't be tapped")).performClick()
    AppHost.idle()
}

/** The visible views of the activity's window and of the dialogs shown over it, top to bottom. */
fun shownViews(activity: Activity): List<View> {
    val views = ArrayList<View>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        views.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(activity.window.decorView)
    for (dialog in ShadowDialog.getShownDialogs()) if (dialog.isShowing) dialog.window?.decorView?.let { walk(it) }
    return views
}
