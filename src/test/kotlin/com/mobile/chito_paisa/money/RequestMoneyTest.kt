/*
 * Covers a money request in both directions. One test sends a request from the Send / Request form
 * and checks the notification stored for the other account. The other test accepts a pending
 * request from the notification list and pays it. The request itself moves no money; only the
 * accepted payment changes balances.
 */
package com.mobile.chito_paisa.money

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Test
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.dashboard.rowWith
import com.mobile.chito_paisa.dashboard.settle
import com.mobile.chito_paisa.featureProduct.transaction.SendRequestActivity
import com.mobile.chito_paisa.notificationView.NotificationViewActivity
import stubs.host.AppHost
import java.math.BigDecimal

class RequestMoneyTest : MoneyTest() {

    @Test
    fun requestMoneyLeavesTheOtherUserANotificationCarryingTheRequest() {
        val form = startFromHome("Send / Request")
        // The purpose dropdown fills from the server, and choose needs its adapter.
        AppHost.waitFor("the purposes") { form.findViewById<DropdownFormView>(R.id.layout_purposeET).mInputView.adapter != null }
        // Switches the form from sending to requesting before any field is filled.
        form.click(R.id.request)
        form.fill(R.id.layout_mobileET, "9800000002")
        AppHost.waitFor("the other user's name") { form.shows("Name: Ra* Thapa") }
        form.choose(R.id.layout_purposeET, "Lend / Borrow")
        form.fill(R.id.layout_amountET, "750")
        form.fill(R.id.layout_remarksET, "Rent share")
        form.click(R.id.btn_send_request)
        AppHost.waitFor("the request details") { form.shows("Request Details") }
        form.click(R.id.confirm_button)
        AppHost.waitFor("the confirmation") { form.shows("Your have requested fund successfully.") }

        // single also fails if the request left more than one notification.
        val request = server.accounts["9800000002"]!!.notifications.single()
        // The notification names the requester by number and carries the amount, and its events
        // flag is false.
        assertEquals(listOf("Balance_Request", "750.00", "9800000001", false),
            listOf(request["notification_type"].asString, request["amount"].asString, request["subscriber_no"].asString, request["events"].asBoolean))
        // Requesting moves no money, so the requester's balance stays at 5000.00.
        assertEquals(BigDecimal("5000.00"), server.accounts["9800000001"]!!.balance)
    }

    @Test
    fun aRequestReceivedAsANotificationIsPaidFromItsAccept() {
        val home = openDashboard()
        home.click(R.id.notification)
        val notifications = AppHost.launch(AppHost.awaitStart(NotificationViewActivity::class.java))
        val list = notifications.findViewById<RecyclerView>(R.id.notificationList)
        // This user has four notifications on the server, and the fund request is one of them.
        settle("the notifications") { list.adapter!!.itemCount == 4 }
        list.rowWith("Fund request from Ram Thapa").findViewById<View>(R.id.btn_accept).performClick()
        val pay = AppHost.launch(AppHost.awaitStart(SendRequestActivity::class.java))
        // The send screen opens prefilled from the request, so the amount is never typed in this
        // test.
        AppHost.waitFor("the requester's name and the purposes") {
            pay.shows("Name: Ra* Thapa") && pay.findViewById<DropdownFormView>(R.id.layout_purposeET).mInputView.adapter != null
        }
        pay.choose(R.id.layout_purposeET, "Lend / Borrow")
        pay.fill(R.id.layout_remarksET, "Your share")
        pay.click(R.id.btn_send_request)
        // The 500.00 on the confirm screen comes from the accepted request, since no amount was
        // filled.
        AppHost.waitFor("the confirm screen") { pay.shows("Transfer Details") && pay.shows("NPR 500.00") }
        pay.click(R.id.confirm_button)
        pay.enterMpin("1234")
        AppHost.waitFor("the receipt") { pay.shows("Balance transferred to Ram Thapa (9800000002)") }

        // 500 takes the payer's 5000.00 to 4500.00 and raises the requester's 1500.00 to 2000.00.
        assertEquals(BigDecimal("2000.00"), server.accounts["9800000002"]!!.balance)
        assertEquals(BigDecimal("4500.00"), server.accounts["9800000001"]!!.balance)
    }
}
