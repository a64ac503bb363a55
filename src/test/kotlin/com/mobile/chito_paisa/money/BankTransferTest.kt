/*
 * Tests the bank transfer flow reached from the home tile, where the other-bank option opens a
 * tabbed form by account number or by mobile number. The shared fillBankForm helper fills and
 * submits either form, and each test pays with the MPIN and checks the server balance. Pages are
 * found by type in nested fragment managers because the forms sit inside host fragments. A third
 * test reaches a form through a navigation action instead of a tap.
 */
package com.mobile.chito_paisa.money

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.featureProduct.transfer.bank_transfer.BankTransferByMobileNumberFragment
import com.mobile.chito_paisa.featureProduct.transfer.bank_transfer.BankTransferFormFragment
import com.mobile.chito_paisa.shows
import moc.spn.sbil.lellaw.session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost
import java.math.BigDecimal

class BankTransferTest : MoneyTest() {

    /** The home top menu's "Bank Transfer" tile, then the "Other bank" option. */
    private fun otherBank(): Activity {
        val transfer = startFromHome("Bank Transfer")
        val options = transfer.findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(transfer.shows("Other bank"))
        // The first row of the option list is taken as the other-bank option whose label was just
        // checked.
        options.getChildAt(0).performClick()
        AppHost.idle()
        return transfer
    }

    private inline fun <reified F : Fragment> Activity.page(): View {
        // This waits until a resumed fragment of type F is found, then returns its view; the !!
        // holds because the wait succeeded.
        AppHost.waitFor("the ${F::class.java.simpleName} page") { pageOrNull<F>() != null }
        return pageOrNull<F>()!!
    }

    /**
     * Looks two child levels below the activity's own fragments, where the form pages sit. Only a
     * resumed fragment is taken, so a tab page that exists but is not current is skipped.
     */
    private inline fun <reified F : Fragment> Activity.pageOrNull(): View? =
        (this as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.firstOrNull { it is F && it.isResumed }?.view

    private fun Activity.fillBankForm(form: View, bank: String, account: String, holder: String, amount: String) {
        // The purpose dropdown gets its adapter only once the lists arrive from the server; choose
        // needs that adapter to find the option.
        AppHost.waitFor("the banks and purposes") {
            form.findViewById<DropdownFormView>(R.id.purpose).mInputView.adapter != null
        }
        pick(form, R.id.bankDslView, bank)
        form.fill(R.id.account_number, account)
        form.fill(R.id.account_holder_name, holder)
        form.fill(R.id.amount, amount)
        form.choose(R.id.purpose, "Family Expenses")
        form.fill(R.id.remarks, "School fees")
        // Submitting opens the detail screen, which the caller's assertions and confirm tap depend
        // on.
        form.findViewById<View>(R.id.btn_bank_transfer).performClick()
        AppHost.waitFor("the transfer details") { shows("Bank Transfer Detail") }
    }

    @Test
    fun transferToABankAccountByAccountNumber() {
        val transfer = otherBank()
        transfer.fillBankForm(transfer.page<BankTransferFormFragment>(), "Nepal Investment Bank", "00101234567890", "Ram Thapa", "1000")
        // The detail screen adds a 10.00 charge to the 1000 sent.
        assertTrue(transfer.shows("Service Charge") && transfer.shows("NPR 10.00"))
        transfer.findViewById<View>(R.id.confirm_button).performClick()
        transfer.enterMpin("1234")
        AppHost.waitFor("the receipt") { transfer.shows("Transaction successful") }
        assertTrue(transfer.shows("Account Number") && transfer.shows("00101234567890"))

        // 1000 plus the 10.00 charge is 1010.00, debited in one transaction, so the starting
        // 5000.00 drops to 3990.00.
        assertEquals(BigDecimal("3990.00"), server.accounts["9800000001"]!!.balance)
        assertEquals("-1010.00", server.accounts["9800000001"]!!.transactions.last()["amount"].asString)
    }

    @Test
    fun transferToABankAccountByMobileNumber() {
        val transfer = otherBank()
        // Tab 1 holds the by-mobile-number form; idle lets its page resume before page looks for
        // it.
        transfer.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        AppHost.idle()
        val form = transfer.page<BankTransferByMobileNumberFragment>()
        transfer.fillBankForm(form, "Nepal Investment Bank", "9800000002", "Ram Thapa", "2000")
        assertTrue(transfer.shows("Mobile Number") && transfer.shows("9800000002"))
        transfer.findViewById<View>(R.id.confirm_button).performClick()
        transfer.enterMpin("1234")
        AppHost.waitFor("the receipt") { transfer.shows("Transaction successful") }

        // 2000 plus the same 10.00 charge is 2010.00, and 5000.00 − 2010.00 = 2990.00.
        assertEquals(BigDecimal("2990.00"), server.accounts["9800000001"]!!.balance)
    }

    @Test
    fun theCipsFormOpens() {
        val transfer = startFromHome("Bank Transfer")
        // Items.getBankTransferOptions offers one option, so no tap leads here: the graph's action does.
        Navigation.findNavController(transfer, R.id.transfer_host_fragment)
            .navigate(R.id.action_bankTransferOptionListFragment_to_bankTransferCIPsFormFragment)
        AppHost.waitFor("the CIPs form with its banks") { transfer.shows("Connect IPS") && transfer.shows("Account holder name") }
    }
}
