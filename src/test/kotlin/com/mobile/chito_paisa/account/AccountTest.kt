package com.mobile.chito_paisa.account

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.chito_paisa.AppTest
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.settings.SettingsActivity
import com.mobile.chito_paisa.type
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import stubs.host.AppHost

/** The account jobs start signed in, from the profile tab of the dashboard. */
abstract class AccountTest : AppTest() {

    /** The phone's shared storage is mounted, as on a phone in use (Robolectric's host has it removed). */
    @Before
    fun mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    /** Signs in through the login screen and opens the dashboard's profile tab. */
    protected fun openProfile(mobile: String = "9800000001", password: String = "Secret@123"): DashboardActivity {
        val login = startReturning()
        login.type(R.id.layout_emailET, mobile)
        login.type(R.id.layout_passwordET, password)
        login.click(R.id.btn)
        val dashboard = AppHost.launch(AppHost.awaitStart(DashboardActivity::class.java)) as DashboardActivity
        dashboard.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_profile
        AppHost.idle()
        return dashboard
    }

    /** The profile's Account Settings row: the settings screen. */
    protected fun openSettings(): Activity {
        openProfile().tapRow("Account Settings")
        return AppHost.launch(AppHost.awaitStart(SettingsActivity::class.java))
    }
}

/** Taps the row of a list on the screen that shows the text (or the view with the id in it), scrolling the list to it first. */
fun Activity.tapRow(text: String, viewId: Int? = null) {
    val row = row(text)
    (if (viewId == null) row else row.findViewById(viewId)).performClick()
    AppHost.idle()
}

/** The row of a list on the screen (or in a dialog over it) that shows the text, its list scrolled to it. */
fun Activity.row(text: String): View {
    fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
    fun shows(view: View): Boolean = when (view) {
        is TextView -> view.text.toString().contains(text)
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it)) }
        else -> false
    }
    AppHost.pass(100) // a frame: the lists lay out what they were handed
    val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
    for (list in (dialogs.reversed() + window.decorView).flatMap { lists(it) }) {
        for (position in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
            list.layout(list.left, list.top, list.right, list.bottom)
            val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (shows(row)) return row
        }
    }
    throw AssertionError("no row shows \"$text\": ${AppHost.screen(this)}")
}

/** Taps the view with the id in the dialog shown over the screen. */
fun clickInDialog(id: Int) {
    val view = ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.findViewById<View>(id) }
        ?: throw AssertionError("no dialog shows the view")
    view.performClick()
    AppHost.idle()
}

/**
 * Runs the activity this screen started for a result, as the system would: [answer] plays its part
 * (it gets the running activity), then its result goes back to this screen.
 */
fun Activity.runStartedForResult(answer: (Activity) -> Unit = {}) {
    val asked = askedForResult(this) ?: throw AssertionError("nothing was started for a result")
    shadowOf(this).nextStartedActivityForResult
    val started = AppHost.launch(asked.intent)
    answer(started)
    AppHost.idle()
    shadowOf(this).receiveResult(asked.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
    AppHost.idle()
}

/** What the activity started for a result and the system has not run yet (plain starts passed over). */
private fun askedForResult(activity: Activity): org.robolectric.shadows.ShadowActivity.IntentForResult? {
    val shadow = shadowOf(activity)
    while (true) {
        val asked = shadow.peekNextStartedActivityForResult() ?: return null
        if (asked.requestCode >= 0) return asked
        shadow.nextStartedActivityForResult
    }
}

/** The system's picker (camera or gallery) answers what this screen asked for with the picture. */
fun Activity.pickPicture(picture: File) {
    val asked = askedForResult(this) ?: throw AssertionError("no picture was asked for")
    shadowOf(this).nextStartedActivityForResult
    shadowOf(this).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
    AppHost.idle()
}

/** The system runs the services the app started (each command on the service's own terms). */
fun runStartedServices() {
    val app = RuntimeEnvironment.getApplication()
    while (true) {
        val intent = shadowOf(app).nextStartedService ?: return
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Service>
        Robolectric.buildService(type, intent).create().startCommand(0, 1)
    }
}

/** A photo of the given size, as a camera would leave it. */
fun photo(width: Int, height: Int): File {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
        drawColor(Color.rgb(30, 120, 200))
        drawCircle(width / 2f, height / 2f, minOf(width, height) / 3f, Paint().apply { color = Color.YELLOW })
    }
    val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo_${width}x$height.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** Picks the item showing the text in the drop-down field with the id. */
fun Activity.choose(id: Int, text: String) {
    val field = findViewById<View>(id).findViewById<android.widget.AutoCompleteTextView>(R.id.text_input_autocomplete)
    fun position() = field.adapter?.let { items -> (0 until items.count).firstOrNull { items.getItem(it).toString() == text } }
    AppHost.waitFor("\"$text\" in the list") { AppHost.pass(100); position() != null }
    field.performClick()
    val position = position()!!
    field.onItemClickListener.onItemClick(null, null, position, position.toLong())
    AppHost.idle()
}

/** Picks the item showing the text in the list the field with the id opens (the app's search screen). */
fun Activity.pick(id: Int, text: String) {
    // The list comes from the server: the field opens it once it has it.
    AppHost.waitFor("the list behind the field") {
        findViewById<View>(id).findViewById<View>(R.id.dsl_text_area).performClick()
        askedForResult(this) != null
    }
    runStartedForResult { search -> search.tapRow(text) }
}

/** Taps the view on the screen that shows exactly the text (a radio button, a check box, a link). */
fun Activity.tap(text: String) {
    fun find(view: View): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    (find(window.decorView) ?: throw AssertionError("nothing shows \"$text\": ${AppHost.screen(this)}")).performClick()
    AppHost.idle()
}

/** A finger taps the view (a down and an up on it), as a switch needs to tell a user's tap from the code's. */
fun View.touch() {
    val time = android.os.SystemClock.uptimeMillis()
    val x = width / 2f
    val y = height / 2f
    dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
    dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    AppHost.idle()
}
