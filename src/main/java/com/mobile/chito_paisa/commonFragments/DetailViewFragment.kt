/*
 * Shows the details of one statement transaction in a dialog fragment and lets the user download
 * its PDF receipt. The parcelled StatementDetail.Data is read in onCreate. onViewCreated fills the
 * header views and a RecyclerView of label/value rows built by getCompleteModel. The download icon
 * runs checkPermission, then downloadPdf, then pdfDownloadManager, which enqueues a
 * DownloadManager request and keeps its id in PDF_DOWNLOAD_ID. A receiver registered between
 * onStart and onStop matches completion broadcasts against that id and opens the finished file in
 * a PDF viewer.
 */
package com.mobile.chito_paisa.commonFragments

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.adapters.CommonCompleteModuleAdapter
import com.mobile.chito_paisa.customview.BaseDialogFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.CircleImageView
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.currencyFormat
import com.mobile.chito_paisa.utils.FileUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import moc.spn.sbil.lellaw.statement.model.StatementDetail

/**
 * Request code for the legacy onRequestPermissionsResult path; the launcher-based request in
 * externalStoragePermission does not use it.
 */
private const val PERMISSIONS_REQUEST_LOCATION_AND_STORAGE = 1004

/**
 * Silences warnings for deprecated framework calls used below, such as
 * Bundle.getParcelable(String) and onRequestPermissionsResult.
 */
@Suppress("DEPRECATION")
class DetailViewFragment : BaseDialogFragment() {

    /**
     * Assigned only in onCreate from the fragment arguments; any view setup that runs without
     * those arguments throws UninitializedPropertyAccessException on first read.
     */
    lateinit var statementDetail: StatementDetail.Data

    companion object {
        private const val KEY_LIST = "list"
        /**
         * Passing the data through arguments rather than a field lets it come back when the system
         * recreates the fragment; onCreate reads it back under the same KEY_LIST.
         */
        fun newInstance(
            list: StatementDetail.Data,
        ): DetailViewFragment {
            val fragment = DetailViewFragment()
            val args = Bundle()
            args.putParcelable(KEY_LIST, list)
            fragment.arguments = args
            return fragment
        }
    }

    private val TAG = "DetailViewFragment"

    private lateinit var recyclerView: RecyclerView
    private lateinit var backBtn: AppCompatImageView
    private lateinit var imageView: CircleImageView
    private lateinit var title: AppCompatTextView
    private lateinit var status: AppCompatTextView
    private lateinit var description: AppCompatTextView
    private lateinit var downloadPdf: AppCompatTextView
    private lateinit var btn: Button
    /**
     * Id returned by the last enqueue call, or 0 before any download; onDownloadComplete compares
     * broadcasts against it, and a broadcast without an id extra yields -1, so it never matches
     * the initial 0.
     */
    var PDF_DOWNLOAD_ID: Long = 0
    var uri: Uri? = null

    /**
     * Registered as a field initializer so it exists before the fragment is created, which the
     * Activity Result API requires; a granted result goes straight on to downloadPdf.
     */
    private val externalStoragePermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result: Boolean ->
            if (result) {
                downloadPdf()
            } else {
                Toast.makeText(
                    requireContext(), "Storage permission is required to download", Toast.LENGTH_SHORT
                ).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the key is absent, the !! throws a NullPointerException; if arguments are null,
        // statementDetail stays unset.
        arguments?.let {
            statementDetail =
                it.getParcelable(KEY_LIST)!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_detail_view, container, false)
        return view
    }

    /**
     * Commits with state loss allowed so showing after onSaveInstanceState does not throw, at the
     * cost of the dialog possibly not being restored; any IllegalStateException is only logged.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.e(TAG, "Exception", e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.list)
        backBtn = view.findViewById(R.id.back_button)
        btn = view.findViewById(R.id.btn_home)
        status = view.findViewById(R.id.statusTV)
        imageView = view.findViewById(R.id.imageView)
        title = view.findViewById(R.id.title)
        description = view.findViewById(R.id.description)
        downloadPdf = view.findViewById(R.id.download_icon)

        // The download icon appears only when a download URL is present, so checkPermission never
        // runs for an empty URL from this view.
        downloadPdf.visibility =
            if (statementDetail.download_url.isEmpty()) View.GONE else View.VISIBLE
        // Status text is green only for "success" in any letter case, such as "SUCCESS"; every
        // other status, including empty, is red.
        status.setTextColor(
            Color.parseColor(
                if (statementDetail.transaction_status.equals(
                        "success",
                        true
                    )
                ) "#76CC85" else "#F17E76"
            )
        )
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = CommonCompleteModuleAdapter(getCompleteModel())

        backBtn.setOnClickListener {
            dismiss()
        }
        // A null or empty logo clears the image view with resource 0 instead of loading through
        // Glide.
        if (statementDetail.product_logo != null && statementDetail.product_logo.isNotEmpty()) {
            Glide.with(requireActivity())
                .load(statementDetail.product_logo)
                .fitCenter()
                .into(imageView)
        } else {
            imageView.setImageResource(0)
        }
        title.text = statementDetail.product_label
        description.text = statementDetail.subscriber_no

        // The home button and the back button both only dismiss this dialog.
        btn.setOnClickListener {
            dismiss()
        }
        downloadPdf.setOnClickListener {
            checkPermission()

        }
    }

    /**
     * On API 29 and later the download starts with no runtime permission; below that,
     * WRITE_EXTERNAL_STORAGE is checked first, and if missing the launcher's callback decides
     * whether downloadPdf runs.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= 29) {
            downloadPdf()
        } else {
            if (ActivityCompat.checkSelfPermission(
                    requireContext(), WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                downloadPdf()
            } else {
                externalStoragePermission.launch(WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    private fun downloadPdf() {
        // Kept in a field as the remote URI of the latest requested download.
        uri = Uri.parse(statementDetail.download_url)
        pdfDownloadManager(
            uri,
            statementDetail.product_label,
            "Downloading pdf now ..."
        )

    }

    /**
     * Builds rows in a fixed order: date, transaction id, service, optional account,
     * product-specific rows, amount, optional cashback/service charge/discount, payable amount,
     * then status.
     */
    private fun getCompleteModel(): ArrayList<CompleteModel> {
        val list = ArrayList<CompleteModel>()
        list.add(CompleteModel("Date and Time :", statementDetail.created_date))
        list.add(CompleteModel("Transaction ID :", statementDetail.transaction_id))
        list.add(CompleteModel("Service :", statementDetail.product_label))

        if (!statementDetail.subscriber_no.isNullOrEmpty()) {
            list.add(CompleteModel("Account :", statementDetail.subscriber_no))
        }
        // Matches product_label exactly and case-sensitively; labels not listed fall to the RCPIN
        // check in else.
        when (statementDetail.product_label) {
            "McAfee", "MSecurity" -> {
                // Serial number and expiry are shown only when a pin exists; with an empty extra_1
                // none of the three rows appear.
                if (!statementDetail.extra_1.isNullOrEmpty()) {
                    list.add(CompleteModel("Pin Number :", statementDetail.extra_1))
                    if (!statementDetail.extra_2.isNullOrEmpty()) {
                        list.add(CompleteModel("Serial Number :", statementDetail.extra_2))
                    }
                    if (!statementDetail.extra_3.isNullOrEmpty()) {
                        list.add(CompleteModel("Expiry Date :", statementDetail.extra_3))
                    }
                }
            }

            "Manakamana Ticket Service", "Annapurna Ticket Service" -> {
                if (!statementDetail.extra_1.isNullOrEmpty()) {
                    list.add(CompleteModel("Ticket No. :", statementDetail.extra_1))
                    // Email is added whenever a ticket number exists, even if extra_2 is empty.
                    list.add(CompleteModel("Email :", statementDetail.extra_2))
                    if (!statementDetail.extra_3.isNullOrEmpty()) {
                        list.add(CompleteModel("Total Ticket :", statementDetail.extra_3))
                    }
                }
            }

            "Domestic Air Ticketing" -> {
                if (!statementDetail.extra_3.isNullOrEmpty()) {
                    try {
                        // extra_3 is read as "name|destination|trip type"; "A|B|C" gives three
                        // rows, while "A|B" adds two and then throws on index 2, which the catch
                        // swallows, leaving the first two rows in place.
                        val extraDetails = statementDetail.extra_3.split("|")
                        if (extraDetails[0].isNotEmpty()) list.add(
                            CompleteModel(
                                "Flight Name :", extraDetails[0]
                            )
                        )
                        if (extraDetails[1].isNotEmpty()) list.add(
                            CompleteModel(
                                "Flight Destination :", extraDetails[1]
                            )
                        )
                        if (extraDetails[2].isNotEmpty()) list.add(
                            CompleteModel(
                                "Flight Trip Type :", extraDetails[2]
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            else -> {
                // Case-insensitive, so "Topup (rcpin)" also matches.
                if (statementDetail.product_label.contains("(RCPIN)", true)) {
                    if (!statementDetail.extra_1.isNullOrEmpty()) {
                        list.add(CompleteModel("Recharge Pin :", statementDetail.extra_1))
                        list.add(CompleteModel("Serial Number :", statementDetail.extra_2))
                        if (!statementDetail.extra_3.isNullOrEmpty()) {
                            list.add(CompleteModel("Expiry Date :", statementDetail.extra_3))
                        }
                    }
                }
            }
        }
        list.add(CompleteModel("Amount :", statementDetail.amount.currencyFormat()))

        // Becomes true when any of cashback, service charge or discount is shown, and only then is
        // the Payable Amount row added.
        var needPayableAmount = false
        // For example, cash_back "10", service_charge "0" and discount null add only the Cashback
        // row, and Payable Amount follows because one adjustment was shown.
        if (!statementDetail.cash_back.isNullOrEmpty() && addAmountOnList(statementDetail.cash_back)) {
            list.add(CompleteModel("Cashback :", statementDetail.cash_back.currencyFormat()))
            needPayableAmount = true
        }
        if (!statementDetail.service_charge.isNullOrEmpty() && addAmountOnList(
                statementDetail.service_charge
            )
        ) {
            list.add(
                CompleteModel(
                    "Service charge :", statementDetail.service_charge.currencyFormat()
                )
            )
            needPayableAmount = true
        }
        if (!statementDetail.discount.isNullOrEmpty() && addAmountOnList(statementDetail.discount)) {
            list.add(CompleteModel("Discount :", statementDetail.discount.currencyFormat()))
            needPayableAmount = true
        }
        if (needPayableAmount) {
            list.add(
                CompleteModel(
                    "Payable Amount :", statementDetail.total_amount.currencyFormat()
                )
            )
        }
        list.add(CompleteModel("Status :", statementDetail.transaction_status))

        return list
    }

    /**
     * Compares exact strings, so "0", "0.00", "NPR 0.00" and "null" in any case are hidden, while
     * "0.0" or "00" still return true and are listed.
     */
    private fun addAmountOnList(amount: String): Boolean {
        if (amount == "0" || amount == "0.00" || amount == "NPR 0.00" || amount.equals(
                "null", true
            )
        ) {
            return false
        }
        return true
    }

/**
 * The URI is checked for null or empty text before any work; either case shows a toast and
 * enqueues nothing.
 */
private fun pdfDownloadManager(uri: Uri?, title: String?, description: String?) {

    if (uri == null || TextUtils.isEmpty(uri.toString())) {
        Toast.makeText(
            requireContext(), "Cannot download this pdf", Toast.LENGTH_SHORT
        ).show()
        return
    }

    Toast.makeText(requireContext(), "Downloading...", Toast.LENGTH_SHORT).show()

    val c = Calendar.getInstance()
    // The pattern uses the default locale, and the leading space separates it from the title,
    // giving names of the form "title dd-MM-yy HH:mm.pdf".
    val formattedDate = " " + SimpleDateFormat("dd-MM-yy HH:mm").format(c.time)
    val file = File(Environment.getRootDirectory().toString() + "/ChitoPaisa/receipts")
    if (!file.exists()) {
        file.mkdirs()
    }

    val downloadManager =
        requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val request = DownloadManager.Request(uri)

    // On API 29 and later the file goes to the public Downloads directory named only from
    // product_label, so repeat downloads of one product reuse the name; below that it goes to
    // FileUtils.downloadPdfDestination() with the timestamped title.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(true).setTitle(title + formattedDate + ".pdf").setDescription(description).setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, "/" + statementDetail.product_label + ".pdf"
        ).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    } else {
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(true).setTitle(title + formattedDate + ".pdf").setDescription(description).setDestinationInExternalPublicDir(
            FileUtils.downloadPdfDestination(), title + formattedDate + ".pdf"
        ).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    }

    // Overwrites any earlier id, so only the most recently enqueued download opens a viewer when
    // it finishes.
    PDF_DOWNLOAD_ID = downloadManager.enqueue(request)
}

    /**
     * Registered on the activity and paired with onStop, so a download that completes while the
     * fragment is stopped is not opened automatically.
     */
    override fun onStart() {
        super.onStart()
        requireActivity().registerReceiver(
            onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(onDownloadComplete)
    }

    /**
     * Fires for every DownloadManager completion in the app process; the id check filters out
     * downloads enqueued elsewhere.
     */
    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //Fetching the download id received with the broadcast
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            //Checking if the received broadcast is for our enqueued download by matching download id
            if (PDF_DOWNLOAD_ID == id) {
                // getUriForDownloadedFile gives null for an unsuccessful download, so no viewer
                // opens then; if no PDF app exists, startActivity throws and the catch only prints
                // the trace.
                try {
                    Toast.makeText(requireContext(), "Download Complete", Toast.LENGTH_SHORT).show()
                    val downloadManager =
                        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val fileUri = downloadManager.getUriForDownloadedFile(id)
                    if (fileUri != null) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(fileUri, "application/pdf")
                        // NO_HISTORY keeps the viewer out of the back stack, and the read grant
                        // lets the viewer open the content URI returned by DownloadManager.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        startActivity(intent)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        }
    }

    /**
     * Only responds to PERMISSIONS_REQUEST_LOCATION_AND_STORAGE; an empty grantResults array
     * counts as denied and shows the same toast as the launcher callback.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        if (requestCode == PERMISSIONS_REQUEST_LOCATION_AND_STORAGE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadPdf()
            } else {
                Toast.makeText(
                    requireContext(), "Storage permission is required to download", Toast.LENGTH_SHORT
                ).show()
            }
        }

    }
}
