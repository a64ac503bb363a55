/*
 * Hosts a payment gateway page in a WebView, posts the transaction form to it and closes with a
 * result once the gateway reaches its finishing page. onCreate reads the intent's TYPE. Type 0
 * URL-encodes the fields and posts them to login_url; type 1 posts the fields as they are to
 * GatewayUrl, with the instrument code added to the path. Both branches enable JavaScript and DOM
 * storage, drive the progress bar from a WebChromeClient, and attach MyWebViewClient with
 * captureUrl and the type. MyWebViewClient sets RESULT_OK and finishes on the completion page, and
 * back navigation sets RESULT_CANCELED, so the caller learns the outcome only from the result
 * code.
 */
package com.mobile.chito_paisa.featureProduct.loadfund

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity
import java.net.URLEncoder
import moc.spn.sbil.lellaw.conntetIps.ConnectIPSViewModel
import moc.spn.sbil.lellaw.utils.ModelProvider

class WebviewActivity : SessionActivity() {

    private lateinit var prog: ProgressBar
    private lateinit var titleSmall: AppCompatTextView
    private lateinit var backBtn: AppCompatImageView
    private lateinit var webView: WebView
    /**
     * Marks the end of the gateway flow. Its value is copied into MyWebViewClient when the client
     * is created, so later changes to this field do not reach the client.
     */
    var captureUrl: String = ""
    private lateinit var connectIPSViewModel: ConnectIPSViewModel

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        setTitle("")
        prog = findViewById(R.id.prog)
        webView = findViewById(R.id.webView)
        titleSmall = findViewById(R.id.title_small)
        backBtn = findViewById(R.id.back_button)
        // A max of 100 matches the 0 to 100 scale that onProgressChanged reports.
        prog.max = 100
        prog.progressDrawable.setColorFilter(
            ContextCompat.getColor(this, R.color.color_primary),
            PorterDuff.Mode.SRC_IN
        )

        connectIPSViewModel = ModelProvider.get(this, ConnectIPSViewModel::class.java)
        backBtn.setOnClickListener {
            onBackPressed()
        }


        val intent = intent
        if (intent != null) {

            titleSmall.text = intent.getStringExtra("PageTitle")

            // TYPE defaults to 0, so an intent without it takes the form-encoded branch; any value
            // other than 0 or 1 posts nothing.
            val type = intent.getIntExtra("TYPE", 0)

            if (type == 0) {
                val amount = intent.getStringExtra("TXNAMT")
                val merchantId = intent.getStringExtra("MERCHANTID")
                val appId = intent.getStringExtra("APPID")
                val appName = intent.getStringExtra("APPNAME")
                val txnId = intent.getStringExtra("TXNID")
                val txnDate = intent.getStringExtra("TXNDATE")
                val txnCurrency = intent.getStringExtra("TXNCRNCY")
                val referenceId = intent.getStringExtra("REFERENCEID")
                val particulars = intent.getStringExtra("PARTICULARS")
                val remarks = intent.getStringExtra("REMARKS")
                val token = intent.getStringExtra("TOKEN")
                val loginUrl = intent.getStringExtra("login_url")
                intent.getStringExtra("method")
                captureUrl = intent.getStringExtra("captureUrl") ?: ""
                // Any failure while building or posting is only printed, for example
                // URLEncoder.encode throwing on a missing extra or loginUrl being null; the
                // settings and clients below are still applied.
                try {
                    // Encode the parameters
                    val postData = "TXNAMT=${URLEncoder.encode(amount, "UTF-8")}" +
                            "&MERCHANTID=${URLEncoder.encode(merchantId, "UTF-8")}" +
                            "&APPID=${URLEncoder.encode(appId, "UTF-8")}" +
                            "&APPNAME=${URLEncoder.encode(appName, "UTF-8")}" +
                            "&TXNID=${URLEncoder.encode(txnId, "UTF-8")}" +
                            "&TXNDATE=${URLEncoder.encode(txnDate, "UTF-8")}" +
                            "&TXNCRNCY=${URLEncoder.encode(txnCurrency, "UTF-8")}" +
                            "&REFERENCEID=${URLEncoder.encode(referenceId, "UTF-8")}" +
                            "&PARTICULARS=${URLEncoder.encode(particulars, "UTF-8")}" +
                            "&REMARKS=${URLEncoder.encode(remarks, "UTF-8")}" +
                            "&TOKEN=${URLEncoder.encode(token, "UTF-8")}"

                    // Request in web view
                    val postDataBytes = postData.toByteArray(Charsets.UTF_8)
                    // postUrl sends the bytes as the body of a POST. Example: amount "100" and
                    // merchantId "M 1" make the body start with TXNAMT=100&MERCHANTID=M+1.
                    webView.postUrl(loginUrl!!, postDataBytes)

                } catch (e: Exception) {
                    e.printStackTrace()
                }


                val settings = webView.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                // With type 0, the client finishes on any page whose full URL contains captureUrl.
                webView.webViewClient = MyWebViewClient(this, captureUrl, 0)

                webView.webChromeClient = object : WebChromeClient() {

                    override fun onProgressChanged(view: WebView, newProgress: Int) {

                        prog.progress = newProgress

                        // The bar hides once loading reaches 100 and shows again when a new page
                        // reports less than 100.
                        prog.visibility = if (newProgress == 100) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    }
                }
            } else if (type == 1) {

                // This branch has no try block, so each !! throws NullPointerException if its
                // extra is absent.
                val extraBalance =
                    convertToBase64(intent.getStringExtra("Amount")!!)  // Fetching Amount From Intent
                val extramerchnatSystemId =
                    convertToBase64(intent.getStringExtra("MerchantTxnId")!!) // Fetching MerchantTxnId From Intent
                val extraBankPmntlinkId =
                    convertToBase64(intent.getStringExtra("ProcessId")!!)    // Fetching ProcessId From Intent
                val extraGatewayUrl =
                    intent.getStringExtra("GatewayUrl")          // Fetching GatewayUrl From Intent

                val extraMerchantId =
                    convertToBase64(intent.getStringExtra("MerchantName")!!)  // Fetching MerchantName From Intent

                val extraInstrumentCode =
                    (intent.getStringExtra("InstrumentCode")!!)  // Fetching InstrumentCode From Intent
                val extraCustomerId =
                    intent.getStringExtra("TransactionRemarks")!!  // Fetching TransactionRemarks From Intent
                val extraMerchantCode =
                    convertToBase64(intent.getStringExtra("MerchantId")!!)  // Fetching MerchantId From Intent


                captureUrl = intent.getStringExtra("CaptureUrl")!!

                // Values are joined as they come, without URL encoding, and convertToBase64
                // returns its input unchanged, so the body carries the plain values.
                val postData = "Amount=$extraBalance" +
                        "&MerchantTxnId=$extramerchnatSystemId" +
                        "&ProcessId=$extraBankPmntlinkId" +
                        "&MerchantName=$extraMerchantId" +
                        "&InstrumentCode=${convertToBase64(extraInstrumentCode)}" +
                        "&MerchantId=$extraMerchantCode" +
                        "&TransactionRemarks=${convertToBase64(extraCustomerId)}"


                val finalUrl = "$extraGatewayUrl/InstrumentCode=$extraInstrumentCode"

                val postDataBytes = postData.toByteArray()


                webView.postUrl(finalUrl, postDataBytes)
                val settings = webView.settings
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.javaScriptCanOpenWindowsAutomatically = true
                // With type 1, the client finishes on a ReceiptResponse path segment instead of
                // matching captureUrl.
                webView.webViewClient = MyWebViewClient(this, captureUrl, 1)

                webView.webChromeClient = object : WebChromeClient() {

                    override fun onProgressChanged(view: WebView, newProgress: Int) {

                        prog.progress = newProgress

                        prog.visibility = if (newProgress == 100) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                    }
                }
            }

        } else {
            // Reached only when the intent is null; the alert's callback closes the activity.
            showAlert("Try again later", false) { _, _ ->
                finish()
            }
        }


    }

    /**
     * The result is set before super, so the caller receives RESULT_CANCELED when the activity
     * closes; the back button takes the same path.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    /**
     * Checks each page as it starts loading, using the type to choose how completion is detected.
     */
    private class MyWebViewClient(
        val activity: WebviewActivity, val captureUrl: String, val type: Int,
    ) : WebViewClient() {
        private val TAG: String = "WebviewActivity"
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            val uri = Uri.parse(url)
            Log.i(TAG, "uriOfPage: $url")
            if (type == 0) {
                Log.i(TAG, "onPageStarted: CaptureUrl $captureUrl")
                // This is a plain substring test on the whole URL, query included. TXNID is read
                // only for logging and is not passed back to the caller.
                if (uri.toString().contains(captureUrl)) {
                    val set = uri.queryParameterNames
                    val trxnId = uri.getQueryParameter("TXNID")
                    Log.i(TAG, "args: $set")
                    Log.i(TAG, "trxnId: $trxnId")

                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            } else {
                val segment = uri.pathSegments
                var path = ""
                segment.forEach { path += "/$it" }
                val fullUrl = "https://${uri.host}$path"
                Log.i(
                    TAG,
                    "onPageStarted: ${uri.host} $path ${fullUrl.equals(captureUrl, true)}"
                )
                Log.i(TAG, "onPageStarted: $url")
                // Completion depends only on a path segment exactly equal to ReceiptResponse,
                // whatever the host or captureUrl.
                if (segment.contains("ReceiptResponse")) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }

    }

    /**
     * Returns the argument unchanged, so every value passed through it is posted exactly as
     * received from the intent.
     */
    private fun convertToBase64(plainString: String): String {
        return plainString
    }
}
