/*
 * Drives the statement tab of the dashboard: its paged transaction list, the filter sheet, a
 * transaction's detail and the receipt download. Each test opens the dashboard, clicks the
 * statement item and waits for rows, then reads them by title or as sets of their texts. The
 * filter helper in the companion works the filter sheet and the Material date range picker through
 * its text entry mode. The download test follows the request through Robolectric's DownloadManager
 * shadow and on to the viewer intent.
 */
package com.mobile.chito_paisa.dashboard

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.commonFragments.DetailViewFragment
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.statement.StatementFiterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import stubs.host.AppHost

class StatementTest : DashboardTestBase() {

    private fun openStatement(mobile: String = "9800000001"): DashboardActivity {
        val home = openDashboard(mobile)
        home.click(R.id.navigation_statement)
        return home
    }

    /**
     * Reads the titles by adapter position, in list order.
     */
    private fun titles(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { list.rowView(it).findViewById<TextView>(R.id.title).text.toString() }

    @Test
    fun statementListsTheUsersTransactionsNewestFirstPageByPageAndFiltered() {
        val statement = openStatement()
        val list = statement.findViewById<RecyclerView>(R.id.list)
        settle("the first page") { list.childCount > 0 }
        // The first page holds 10 transactions, newest first; scrolling to its last position, 9,
        // loads the next page and brings the total to 12.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(listOf("Wallet Transfer", "NT Landline", "Vianet", "Cashback", "NTC Prepaid", "DishHome",
            "Wallet Fund Received", "WorldLink", "Ncell Prepaid", "NEA Electricity"), titles(list))
        // A debit shows with a minus sign, as on the first row, and a credit shows without one, as
        // on the cashback row.
        assertTrue("NPR -500.00" in texts(list.rowView(0)) && "NPR 25.00" in texts(list.rowView(3)))
        list.smoothScrollToPosition(9)
        settle("the next page") { list.adapter!!.itemCount == 12 }

        // The Success and Cr chips with the typed date range leave only the two credits.
        filter(statement, "Success", "Cr", "12/01/2026", "12/10/2026")
        settle("the filtered statement") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Cashback", "Wallet Fund Received"), titles(list))
    }

    @Test
    fun aTransactionsDetailOpensAndItsReceiptIsDownloaded() {
        val statement = openStatement()
        val list = statement.findViewById<RecyclerView>(R.id.list)
        settle("the statement") { list.childCount > 0 }
        list.rowWith("Wallet Transfer").performClick()
        fun detail() = fragments(statement).filterIsInstance<DetailViewFragment>()
        settle("the detail") { detail().isNotEmpty() }
        val detail = detail().single()
        // Each detail row is compared as a set of its texts, so the order of label and value
        // within a row does not matter.
        val rows = detail.requireView().findViewById<RecyclerView>(R.id.list).rowTexts().map { it.toSet() }
        assertEquals(listOf(setOf("Date and Time :", "12/15/2026 06:00:00 PM"), setOf("Transaction ID :", "700112"),
            setOf("Service :", "Wallet Transfer"), setOf("Account :", "9800000002"), setOf("Amount :", "NPR 500.00"),
            setOf("Status :", "Success")), rows)
        // The download is queued under the fragment's PDF_DOWNLOAD_ID. Its address is the server
        // root with api/ dropped, plus receipts/ and the transaction id 700112, and its file is
        // named after the service.
        statement.tap("Download")
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(downloads.getRequest(detail.PDF_DOWNLOAD_ID))
        assertEquals(server.url.removeSuffix("api/") + "receipts/700112.pdf", request.uri.toString())
        assertTrue(request.destination.toString().endsWith("Wallet Transfer.pdf"))
        // Fetching that address from the test server returns a body that starts with the PDF
        // signature %PDF.
        assertTrue(java.net.URL(request.uri.toString()).readBytes().decodeToString().startsWith("%PDF"))

        // the download finishes: the downloaded receipt, not its web address, opens in the phone's PDF viewer
        request.status = DownloadManager.STATUS_SUCCESSFUL
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, detail.PDF_DOWNLOAD_ID))
        AppHost.idle()
        // Searches all recorded starts for the first ACTION_VIEW intent; first() fails the test if
        // none was started.
        val viewer = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/pdf", viewer.type)
        assertEquals("content", viewer.data!!.scheme)
    }

    @Test
    fun aPaymentsDetailShowsTheCashbackOfItsOwnRecord() {
        val statement = openStatement()
        val list = statement.findViewById<RecyclerView>(R.id.list)
        settle("the statement") { list.childCount > 0 }
        // The row is found by a text other than its title, and its detail must show a cashback of
        // 25.00 and a payable amount line.
        list.rowWith("012.34.567").performClick()
        settle("the detail") { fragments(statement).any { it is DetailViewFragment } }
        val detail = fragments(statement).filterIsInstance<DetailViewFragment>().single()
        val rows = detail.requireView().findViewById<RecyclerView>(R.id.list).rowTexts().map { it.toSet() }
        assertTrue(rows.toString(), setOf("Cashback :", "NPR 25.00") in rows && rows.any { "Payable Amount :" in it })
    }

    companion object {
        /** Picks the status and Dr/Cr chips and the date range (typed in the calendar's text entry), then Filter. */
        fun filter(statement: DashboardActivity, status: String?, drCr: String?, from: String, to: String) {
            statement.click(R.id.filter)
            val sheet = statement.supportFragmentManager.fragments.filterIsInstance<StatementFiterFragment>().single().requireView()
            // A null status or Dr/Cr leaves that chip list untouched.
            status?.let { sheet.findViewById<RecyclerView>(R.id.list).rowWith(it).performClick() }
            drCr?.let { sheet.findViewById<RecyclerView>(R.id.list_dr_cr).rowWith(it).performClick() }
            sheet.findViewById<EditTextFormView>(R.id.layout_calenderET).editText.performClick()
            AppHost.idle()
            val picker = statement.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single().requireView()
            // The header toggle switches the picker from the calendar to its text entry, whose
            // start and end fields take the dates in the form the caller passes.
            picker.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
            AppHost.idle()
            picker.findViewById<com.google.android.material.textfield.TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_start).editText!!.setText(from)
            picker.findViewById<com.google.android.material.textfield.TextInputLayout>(com.google.android.material.R.id.mtrl_picker_text_input_range_end).editText!!.setText(to)
            AppHost.pass(1000)
            picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            AppHost.idle()
            // Confirming the picker only fills the sheet's date field; the sheet's own filter
            // button then applies the chips and the range.
            sheet.findViewById<View>(R.id.filter).performClick()
            AppHost.idle()
        }
    }
}
