/*
 * Opens the approved KYC of the default account from the profile. The first page of a ViewPager2
 * must show the personal details, the document and the permanent address, and the pager is then
 * moved to its second page for the temporary address. The expected dates come from millisecond
 * timestamps formatted in the phone's default time zone.
 */
package com.mobile.chito_paisa.account

import androidx.viewpager2.widget.ViewPager2
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.kyc.kycapprove.KycApprovedActivity
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost

class KycViewTest : AccountTest() {

    /** The date the phone's calendar gives the server's time (the date of birth, the document's issue). */
    private fun day(millis: Long) = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(millis))

    @Test
    fun theApprovedKycShowsThePersonTheDocumentAndBothAddresses() {
        openProfile().tapRow("View KYC (Approved)")
        val view = AppHost.launch(AppHost.awaitStart(KycApprovedActivity::class.java))
        AppHost.waitFor("the KYC and its addresses") { view.shows("Sita Sharma") && view.shows("Permanent Address") && view.shows("Baluwatar") }
        // The two timestamps go through day, so the expected text follows the same default-zone
        // formatting as the screen.
        for (shown in listOf("Female", "Gopal Sharma", "Married", "Hari Sharma", "Teacher", "Citizenship", "27-01-75-01234", "Kathmandu",
                "Baluwatar", "Kathmandu Metropolitan City", day(632340000000), day(1230768000000))) {
            assertTrue(shown, view.shows(shown))
        }

        // Setting currentItem to 1 shows the second page, whose content appears asynchronously,
        // hence the wait below.
        view.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        AppHost.waitFor("the temporary address") { view.shows("Temporary Address") && view.shows("Pulchowk") }
        assertTrue(view.shows("Lalitpur Metropolitan City"))
    }
}
