/*
 * Shows a dialog after a transaction with a title, description, formatted amount, a list of
 * CompleteModel rows and an optional button that downloads a PDF receipt. newInstanceTransaction
 * packs the values into arguments, onCreate copies them into companion fields and completeModel,
 * and onViewCreated binds the views and click handlers. A download click checks storage permission
 * where needed and enqueues a DownloadManager request, keeping its id in PDF_DOWNLOAD_ID. A
 * receiver registered between onStart and onStop matches that id and opens the finished file, and
 * dismissing the dialog finishes the host activity.
 */
package com.mobile.chito_paisa.commonFragments

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.adapters.CommonCompleteModuleAdapter
import com.mobile.chito_paisa.customview.BaseDialogFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.currencyFormat
import com.mobile.chito_paisa.utils.FileUtils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

import moc.spn.sbil.lellaw.transfer.TransferViewModel
import moc.spn.sbil.lellaw.utils.ModelProvider

/**
 * Request code that onRequestPermissionsResult compares before it retries the download or shows
 * the permission toast.
 */
private const val PERMISSIONS_REQUEST_LOCATION_AND_STORAGE = 1004

class SuccessTransactionFragment : BaseDialogFragment() {

    private lateinit var transferViewModel: TransferViewModel
    private lateinit var titleSuccess: AppCompatTextView
    private lateinit var descriptionSuccess: AppCompatTextView
    private lateinit var totalAmount: AppCompatTextView
    private lateinit var recyclerview: RecyclerView
    private lateinit var homeBtn: Button
    private lateinit var backBtn: AppCompatImageView
    private lateinit var downloadBtn: RelativeLayout

    /**
     * Rows for CommonCompleteModuleAdapter, read from KEY_LIST in onCreate; initObserver
     * dereferences it with !!, so it must be non-null by the time the view is created.
     */
    var completeModel: ArrayList<CompleteModel>? = null

    /**
     * Holds the id returned by DownloadManager.enqueue so onDownloadComplete can ignore broadcasts
     * for other downloads; it stays 0 until a download has been enqueued.
     */
    var PDF_DOWNLOAD_ID: Long = 0
    var uri: Uri? = null

    companion object {
        private const val KEY_TITLE = "TITLE"
        private const val KEY_AMOUNT = "AMOUNT"
        private const val KEY_TYPE = "TYPE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val KEY_LIST = "LIST"
        private const val KEY_LIST_BILL = "BILL_LIST"
        private const val KEY_DOWNLOAD_URL = "KEY_DOWNLOAD_URL"

        /**
         * Companion fields belong to the class, not to one instance, so every
         * SuccessTransactionFragment shares them and each onCreate overwrites them with its own
         * arguments.
         */
        var amount: String? = null
        var title: String? = null
        var type: String? = null
        var description: String? = null
        var downloadUrl: String? = null
        /**
         * Used as both the notification title prefix and, on Android 10 and later, the saved file
         * name, so those downloads are named "Chhito Paisa.pdf".
         */
        var selectedProductLevel: String = "Chhito Paisa"

        /**
         * Values travel in the arguments Bundle so they are present again when the system
         * recreates the fragment and onCreate reads them back.
         */
        fun newInstanceTransaction(
            type: String?,
            title: String?,
            description: String?,
            amount: String?,
            downloadUrl: String?,
            list: ArrayList<CompleteModel>
        ): SuccessTransactionFragment {
            val f = SuccessTransactionFragment()
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_DESCRIPTION, description)
            args.putString(KEY_AMOUNT, amount)
            args.putString(KEY_TYPE, type)
            args.putString(KEY_DOWNLOAD_URL, downloadUrl)
            args.putParcelableArrayList(KEY_LIST, list)
            f.arguments = args
            return f

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the companion fields keep whatever an earlier instance stored and
        // completeModel stays null.
        arguments?.let {
            with(it) {
                title = getString(KEY_TITLE)
                amount = getString(KEY_AMOUNT)
                type = getString(KEY_TYPE)
                description = getString(KEY_DESCRIPTION)
                completeModel = getParcelableArrayList(KEY_LIST)
                downloadUrl = getString(KEY_DOWNLOAD_URL)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_success_transaction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only once the view exists, because initObserver looks up every widget through
        // requireView().
        initObserver()
    }

    private fun initObserver() {
        transferViewModel =
            ModelProvider.get(this@SuccessTransactionFragment, TransferViewModel::class.java)
        with(requireView()) {
            titleSuccess = findViewById(R.id.title_success)
            descriptionSuccess = findViewById(R.id.description_success)
            totalAmount = findViewById(R.id.total_amount)
            recyclerview = findViewById(R.id.recyclerview)
            homeBtn = findViewById(R.id.btn_home)
            backBtn = findViewById(R.id.back_button)
            downloadBtn = findViewById(R.id.downloadRL)
            // The download button is visible only for a non-null, non-empty URL, so downloadPdf is
            // reached only when a URL was supplied.
            if (!downloadUrl.isNullOrEmpty()) {
                downloadBtn.visibility = View.VISIBLE
            } else {
                downloadBtn.visibility = View.GONE
            }

        }

        titleSuccess.text = title
        descriptionSuccess.text = description
        totalAmount.text = amount.currencyFormat()


        recyclerview.layoutManager = LinearLayoutManager(requireContext())
        // The !! throws NullPointerException if the fragment was created without a KEY_LIST entry.
        recyclerview.adapter = CommonCompleteModuleAdapter(completeModel!!)

        // Home and back both dismiss, and onDismiss then finishes the activity, so either button
        // leaves the screen entirely.
        homeBtn.setOnClickListener {
            dismiss()
        }
        backBtn.setOnClickListener {
            dismiss()
        }
        downloadBtn.setOnClickListener {
            checkPermission()
        }
    }

    /**
     * On Android 10 (Q) and later the download starts at once; below that, WRITE_EXTERNAL_STORAGE
     * must already be granted, otherwise the launcher asks and its callback decides whether to
     * download.
     */
    private fun checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            downloadPdf()
        else if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            downloadPdf()
        } else {
            externalStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Registered in a property initializer, which runs when the fragment is constructed, as
     * registerForActivityResult requires registration before the fragment is created. A granted
     * result downloads, and a denial shows a toast.
     */
    private val externalStoragePermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                downloadPdf()
            } else {
                Toast.makeText(
                    requireContext(),
                    "Storage permission is required to download",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

    private fun downloadPdf() {
        val downloadUrl_ = downloadUrl
        uri = Uri.parse(downloadUrl_)
        // Passes selectedProductLevel as the title, so the title parameter and the Q file name
        // come from the same value.
        pdfDownloadManager(uri, selectedProductLevel, "Downloading pdf now ...")
    }

    private fun pdfDownloadManager(uri: Uri?, title: String, description: String) {
        // An empty URI string ends here with a toast and nothing is enqueued.
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            Toast.makeText(requireContext(), "Cannot download this pdf", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(), "Downloading...", Toast.LENGTH_SHORT).show()
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("dd-MM-yy HH:mm")
            // Leading space plus the day-month-year and 24-hour time pattern, so the title becomes
            // "Chhito Paisa" followed by that timestamp and ".pdf".
            val formatted = " " + sdf.format(calendar.time)

            val directory = File(Environment.getRootDirectory().toString() + "/ChitoPaisa/receipts")

            if (!directory.exists())
                directory.mkdirs()
            val downloader = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(uri)
            // Both branches allow Wi-Fi, mobile and roaming and notify on completion. They differ
            // only in destination: Q and later save to the public Downloads directory under a
            // fixed name without a timestamp, while older versions use
            // FileUtils.downloadPdfDestination() with the timestamped name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                request
                    .setAllowedNetworkTypes(
                        DownloadManager.Request.NETWORK_WIFI or
                                DownloadManager.Request.NETWORK_MOBILE
                    )
                    .setAllowedOverRoaming(true)
                    .setTitle("$title$formatted.pdf")
                    .setDescription(description)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        "/$selectedProductLevel.pdf"
                    )
                    .setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    )
            else {
                request.setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI or
                            DownloadManager.Request.NETWORK_MOBILE
                )
                    .setAllowedOverRoaming(true)
                    .setTitle("$title$formatted.pdf")
                    .setDescription(description)
                    .setDestinationInExternalPublicDir(
                        FileUtils.downloadPdfDestination(),
                        title + formatted + ".pdf"
                    )
                    .setNotificationVisibility(
                        DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                    )
            }
            // Each tap replaces the stored id, so only the most recently enqueued download is
            // opened when it completes.
            PDF_DOWNLOAD_ID = downloader.enqueue(request)
        }
    }

    /**
     * Handles results delivered with PERMISSIONS_REQUEST_LOCATION_AND_STORAGE; an empty
     * grantResults, as for a cancelled request, is treated as a denial and shows the toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSIONS_REQUEST_LOCATION_AND_STORAGE -> {

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadPdf()
                } else Toast.makeText(
                    requireContext(),
                    "Storage permission is required to download",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
    }

    /**
     * Reacts to every ACTION_DOWNLOAD_COMPLETE broadcast but acts only when the broadcast's
     * download id equals PDF_DOWNLOAD_ID; a missing extra reads as -1.
     */
    private val onDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            //Fetching the download id received with the broadcast
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            //Checking if the received broadcast is for our enqueued download by matching download id
            if (PDF_DOWNLOAD_ID == id) {
                // startActivity throws when no app can view PDFs, and requireContext throws if the
                // fragment is detached; both are caught and only printed.
                try {
                    Toast.makeText(requireContext(), "Download Complete", Toast.LENGTH_SHORT).show()
                    // getUriForDownloadedFile returns null when the download did not succeed, in
                    // which case nothing is opened.
                    val fileUri = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
                        .getUriForDownloadedFile(id)
                    if (fileUri != null) {
                        val openFile = Intent(Intent.ACTION_VIEW)
                        openFile.setDataAndType(fileUri, "application/pdf")
                        // NO_HISTORY keeps the viewer out of the back stack, and
                        // GRANT_READ_URI_PERMISSION lets it read the content URI DownloadManager
                        // returned.
                        openFile.flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
                        startActivity(openFile)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Listening only from onStart to onStop means a download that finishes while the fragment
        // is stopped is not opened automatically.
        requireActivity().registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(onDownloadComplete)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Finishes the host activity before the dialog's own dismissal runs.
        requireActivity().finish()
        super.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // super.show commits normally, which throws IllegalStateException after the activity has
        // saved its state; the fallback commit is then allowed to be lost if that state is later
        // restored.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            // Fall back to adding the dialog with a state-loss tolerant commit
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }
}
