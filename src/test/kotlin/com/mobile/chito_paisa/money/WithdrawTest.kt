package com.mobile.chito_paisa.money

import android.content.Intent
import com.mobile.chito_paisa.account.tapRow
import com.mobile.chito_paisa.featureProduct.withdraw.WithdrawActivity
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertTrue
import org.junit.Test

class WithdrawTest : MoneyTest() {

    @Test
    fun theWithdrawScreenOpensWithItsAmounts() {
        // No screen starts WithdrawActivity (HomeFragment.intentToWithdraw is never called): it
        // is started here as a signed-in user's app would start it. It calls no server function.
        val withdraw = startSignedIn(Intent().to(WithdrawActivity::class.java))
        assertTrue(withdraw.shows("Withdraw"))
        assertTrue(listOf("1000", "2000", "3000", "4000", "5000").all { withdraw.shows(it) })
        withdraw.tapRow("2000")
        assertTrue(withdraw.shows("Amount: [2000]"))
    }
}
