/*
 * Buys two Manakamana cable car tickets and checks what the server charges for them. The form
 * lives in a CableCarFormFragment, and it opens a bottom sheet where the passenger count is set.
 * Because of that, the test looks views up on fragment views rather than on the activity.
 */
package com.mobile.chito_paisa.utility

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.dashboard.fragments
import com.mobile.chito_paisa.dashboard.rowView
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.money.fill
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.services.utility.cablecar.CableCarFormFragment
import com.mobile.chito_paisa.services.utility.cablecar.passenger.CableCarPassengerTypeBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.host.AppHost
import java.math.BigDecimal

class CableCarTest : UtilityTest() {

    @Test
    fun oneWayTicketsArePaidAtTheServersFare() {
        val car = fromTile("Cable Car", UtilityActivity::class.java) as FragmentActivity
        car.product("Manakamana Ticket Service")
        // Waits until the form fragment is resumed before taking its view. findViewById on that
        // view then reaches the form's fields.
        val form = car.onScreen { settle("the form") { fragments(car).any { it is CableCarFormFragment && it.isResumed } }; fragments(car).first { it is CableCarFormFragment && it.isResumed }.requireView() }
        // Clicking the traveller field's edit text opens the passenger type sheet. single() fails
        // the test if none or several sheets are shown.
        form.findViewById<EditTextFormView>(R.id.traveler_et).getEditText().performClick()
        AppHost.idle()
        val sheet = fragments(car).filterIsInstance<CableCarPassengerTypeBottomSheet>().single().requireView()
        val adult = sheet.findViewById<RecyclerView>(R.id.passenger_type_recycler_view).rowView(0)
        // Two taps on the first row's add button make two passengers.
        adult.findViewById<View>(R.id.add_btn).performClick()
        adult.findViewById<View>(R.id.add_btn).performClick()
        sheet.findViewById<View>(R.id.submit_button).performClick()
        AppHost.idle()
        form.fill(R.id.full_name_et, "Sita Sharma")
        form.fill(R.id.contact_et, "9800000001")
        form.fill(R.id.email_et, "sita@example.com")
        form.findViewById<View>(R.id.submit_button).performClick()
        AppHost.idle()
        car.confirmAndPay()
        car.awaitReceipt("Sita Sharma")
        // 5000.00 less 3600.00 means 1400 was paid for the booking.
        assertEquals(BigDecimal("3600.00"), balance())
        assertEquals("Manakamana Ticket Service", lastRow()["product_label"].asString)
    }
}
