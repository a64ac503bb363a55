package com.mobile.chito_paisa.account

import com.google.gson.JsonObject
import com.mobile.chito_paisa.limits.LimitsActivity
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost

class LimitsTest : AccountTest() {

    @Test
    fun eachTypeShowsItsMaximaAndWhatTheDaysPaymentsLeave() {
        // Earlier today the user sent 1,500.
        server.accounts["9800000001"]!!.transactions.add(JsonObject().apply {
            addProperty("transaction_type", "Send Money")
            addProperty("amount", "1500")
            addProperty("time", System.currentTimeMillis().toString())
        })
        openProfile().tapRow("Limits")
        val limits = AppHost.launch(AppHost.awaitStart(LimitsActivity::class.java))
        AppHost.waitFor("the limits") { limits.shows("Send Money") }
        val sendMoney = AppHost.screen(limits).dropWhile { it != "Send Money" }.takeWhile { it != "Bank Transfer" }
        // per transaction; today: payments left, amount left, most payments, most amount, payments made, amount paid
        assertEquals(listOf("NPR 25,000.00", "9", "NPR 48,500.00", "10", "NPR 50,000.00", "1", "NPR 1,500.00"), sendMoney.drop(3))
        assertTrue(limits.shows("Bank Transfer") && limits.shows("NPR 100,000.00"))
    }
}
