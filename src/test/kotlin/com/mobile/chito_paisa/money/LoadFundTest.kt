/*
 * Loads the wallet from a mobile-banking bank through a gateway web page. payThroughTheBanksPage
 * fills the load form, launches the gateway activity the app started and waits for it to finish.
 * Each test then hands the gateway's result back to the load screen with resultFrom. One test
 * recreates the load screen first, so the result must reach the new instance. Another test opens a
 * second load form through its navigation action with a hand-built bundle.
 */
package com.mobile.chito_paisa.money

import android.app.Activity
import androidx.navigation.Navigation
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.account.tapRow
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.featureProduct.loadfund.WebviewActivity
import com.mobile.chito_paisa.module.ModelBank
import com.mobile.chito_paisa.shows
import moc.spn.sbil.lellaw.session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost
import java.math.BigDecimal

class LoadFundTest : MoneyTest() {

    /** Sita loads NPR 1,000 from a mobile-banking bank; its page ends on the capture URL. */
    private fun payThroughTheBanksPage(): Pair<Activity, Activity> {
        val load = startFromHome("Load Fund")
        load.tapRow("Mobile Banking")
        AppHost.waitFor("the mobile banking banks") { load.shows("Nepal Investment Bank") }
        // Only banks offering mobile banking are listed, so a bank outside that list must not
        // show.
        assertTrue(!load.shows("Nabil Bank"))
        load.tapRow("Nepal Investment Bank")
        load.fill(R.id.layout_amountET, "1000")
        load.fill(R.id.layout_remarksET, "Top up")
        load.click(R.id.btn_load)

        // awaitStart returns the intent the load screen started and launch runs it. The gateway
        // finishes itself, so isFinishing marks the end of its page.
        val gateway = AppHost.launch(AppHost.awaitStart(WebviewActivity::class.java))
        AppHost.waitFor("the bank's page to end on the capture URL") { gateway.isFinishing }
        return load to gateway
    }

    @Test
    fun loadTheWalletFromABankThroughItsGatewayPage() {
        val (load, gateway) = payThroughTheBanksPage()
        // The load screen receives the gateway's result code and intent as the system would
        // deliver them.
        load.resultFrom(gateway)
        AppHost.waitFor("the receipt") { load.shows("Load wallet successful") }
        assertTrue(load.shows("Amount Loaded") && load.shows("NPR 1,000.00"))

        // 5000.00 plus the 1000 loaded gives 6000.00, and the credit is stored as a positive
        // amount.
        assertEquals(BigDecimal("6000.00"), server.accounts["9800000001"]!!.balance)
        assertEquals("6000.00", UserSession(app).userBalance)
        assertEquals("1000.00", server.accounts["9800000001"]!!.transactions.last()["amount"].asString)
    }

    @Test
    fun theReceiptComesAfterTheScreenIsRecreatedDuringTheBanksPage() {
        val (load, gateway) = payThroughTheBanksPage()
        // The load screen is recreated while the gateway is open; the result goes to the new
        // instance, which must still reach the receipt.
        val again = AppHost.recreate(load)
        again.resultFrom(gateway)
        AppHost.waitFor("the receipt") { again.shows("Load wallet successful") }
        assertEquals("6000.00", UserSession(app).userBalance)
    }

    @Test
    fun theConnectIpsLoadOpens() {
        val load = startFromHome("Load Fund")
        // Items.getHomeLoadFund offers two tiles, so no tap leads here: the graph's action does,
        // with the bundle LoadFundFragment.navigateToConnectIPS builds.
        val bank = ModelBank("Connect IPS", "Connect IPS", "ConnectIPS", "Connect IPS", "Connect IPS", "ConnectIPS", "Connect IPS")
        // The bundle carries the load channel and the bank under the keys the load form reads.
        Navigation.findNavController(load, R.id.load_fund_host_fragment).navigate(
            R.id.action_loadfundFragment_to_loadMainFragment,
            android.os.Bundle().apply { putString("BANK_LOAD_VIA", "ConnectIPS"); putParcelable("key_bank", bank) },
        )
        AppHost.waitFor("the Connect IPS form") { load.shows("Connect IPS") && load.shows("Enter amount") }
    }
}
