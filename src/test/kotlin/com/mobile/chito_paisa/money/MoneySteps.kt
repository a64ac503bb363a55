package com.mobile.chito_paisa.money

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.AutoCompleteTextView
import androidx.fragment.app.FragmentActivity
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.search.SearchActivity
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.customview.FormInputBase
import com.mobile.chito_paisa.customview.FormInputBaseEdittext
import com.mobile.chito_paisa.dashboard.DashboardTestBase
import com.mobile.chito_paisa.dashboard.drainStartedActivities
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.dashboard.rowWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.host.AppHost

/** Money jobs start from the home screen of a signed-in user. */
abstract class MoneyTest : DashboardTestBase() {

    /** The program's start up to a money job: the user signs in and taps the home screen's tile that reads [tile]. */
    protected fun startFromHome(tile: String, mobile: String = "9800000001"): Activity {
        val home = openDashboard(mobile)
        // the top menu scrolls sideways: the list is scrolled to the tile
        val menu = home.findViewById<RecyclerView>(R.id.recyclerView_load_fund)
        settle("the \"$tile\" tile") { runCatching { menu.rowWith(tile) }.isSuccess }
        drainStartedActivities()
        menu.rowWith(tile).performClick()
        AppHost.idle()
        return AppHost.followStartedActivity()!!
    }

    /** A screen no tap leads to, started as the signed-in user's app would start it. */
    protected fun startSignedIn(intent: Intent): Activity {
        openDashboard()
        return AppHost.launch(intent)
    }
}

fun Intent.to(type: Class<out Activity>): Intent = setClassName(RuntimeEnvironment.getApplication(), type.name)

/** Types into any of the app's form fields (text, amount, dropdown text). */
fun View.fill(id: Int, text: String) {
    when (val field = findViewById<View>(id)) {
        is FormInputBaseEdittext -> field.setValue(text)
        is FormInputBase -> field.setValue(text)
    }
    AppHost.idle()
}

fun Activity.fill(id: Int, text: String) = window.decorView.fill(id, text)

/** Opens a dropdown and taps the option with the given label. */
fun View.choose(id: Int, label: String) {
    val input: AutoCompleteTextView = findViewById<DropdownFormView>(id).mInputView
    input.performClick()
    val adapter = input.adapter
    val position = (0 until adapter.count).first { adapter.getItem(it).toString() == label }
    input.onItemClickListener.onItemClick(null, null, position, position.toLong())
    AppHost.idle()
}

fun Activity.choose(id: Int, label: String) = window.decorView.choose(id, label)

/**
 * Taps a list picker (DSLFormView) on this screen, taps the row with the given text on the search
 * screen it opens, and hands that screen's result back, as the system does when it finishes.
 */
fun Activity.pick(root: View, id: Int, row: String) {
    val picker = root.findViewById<DSLFormView>(id)
    // The picker opens once its list has come from the server.
    var opened: Intent? = null
    AppHost.waitFor("$row in the picker's list") {
        picker.findViewById<View>(R.id.dsl_text_area).performClick()
        opened = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == SearchActivity::class.java.name }
        opened != null
    }
    val search = AppHost.launch(opened!!)
    val list = search.findViewById<RecyclerView>(R.id.recycler_view)
    val position = (0 until list.childCount).first { list.getChildAt(it).findViewById<TextView>(R.id.value).text == row }
    list.getChildAt(position).performClick()
    resultFrom(search)
}

/** Hands the result of an activity this one started for a result back to it, as the system does when it finishes. */
fun Activity.resultFrom(started: Activity) {
    shadowOf(this).receiveResult(started.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
    AppHost.idle()
}

/** Enters the MPIN on the confirm sheet and taps Confirm. */
fun Activity.enterMpin(mpin: String) {
    AppHost.idle()
    val sheet = (this as FragmentActivity).supportFragmentManager.fragments
        .firstNotNullOf { it as? BottomSheetDialog ?: it.childFragmentManager.fragments.firstNotNullOfOrNull { c -> c as? BottomSheetDialog } }
    sheet.pinEt.setText(mpin)
    sheet.confirmBtn.performClick()
    AppHost.idle()
}
