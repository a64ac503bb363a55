package com.mobile.chito_paisa.money

import android.content.Intent
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.featureProduct.transaction.SendRequestActivity
import com.mobile.chito_paisa.featureProduct.transaction.TransactionType
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.host.AppHost
import java.math.BigDecimal

class RequestMoneyTest : MoneyTest() {

    @Test
    fun requestMoneyLeavesTheOtherUserANotificationCarryingTheRequest() {
        val form = startFromHome(Intent().to(SendRequestActivity::class.java).putExtra("selectedType", TransactionType.TRANSFER))
        AppHost.waitFor("the purposes") { form.findViewById<DropdownFormView>(R.id.layout_purposeET).mInputView.adapter != null }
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

        val request = server.accounts["9800000002"]!!.notifications.single()
        assertEquals(listOf("Balance_Request", "750.00", "9800000001", false),
            listOf(request["notification_type"].asString, request["amount"].asString, request["subscriber_no"].asString, request["events"].asBoolean))
        assertEquals(BigDecimal("5000.00"), server.accounts["9800000001"]!!.balance)
    }
}
