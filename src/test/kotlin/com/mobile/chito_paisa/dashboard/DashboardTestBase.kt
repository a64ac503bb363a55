package com.mobile.chito_paisa.dashboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
        // a new process: no session timer left by an earlier test (Robolectric keeps the app's statics)
        com.mobile.chito_paisa.sessionTimer.Counter.instance = null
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

/** The row at the position, scrolled into view as the user would. */
fun RecyclerView.rowView(position: Int): View {
    scrollToPosition(position)
    var holder = findViewHolderForAdapterPosition(position)
    for (frame in 0 until 50) {
        if (holder != null && !isLayoutRequested) break
        AppHost.pass(16)
        holder = findViewHolderForAdapterPosition(position)
    }
    return holder?.itemView ?: throw AssertionError("row $position of ${adapter?.itemCount} can't be brought into view")
}

/** The texts the row shows. */
fun texts(view: View): List<String> = buildList {
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
}

/** Every row of the list, as the texts each shows, scrolling through it. */
fun RecyclerView.rowTexts(): List<List<String>> = (0 until adapter!!.itemCount).map { texts(rowView(it)) }

/** The row of the list that shows the text, scrolled into view. */
fun RecyclerView.rowWith(text: String): View =
    (0 until adapter!!.itemCount).asSequence().map { rowView(it) }.firstOrNull { text in texts(it) }
        ?: throw AssertionError("no row reads \"$text\": ${rowTexts()}")

/** The fragments the activity shows, and the fragments they hold, all the way down. */
fun fragments(activity: androidx.fragment.app.FragmentActivity): List<androidx.fragment.app.Fragment> {
    fun below(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        manager.fragments.flatMap { listOf(it) + below(it.childFragmentManager) }
    return below(activity.supportFragmentManager)
}

/** Forgets the screens the app asked for so far. */
fun drainStartedActivities() {
    while (org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
}
