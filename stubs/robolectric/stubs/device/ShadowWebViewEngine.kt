package stubs.device

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import java.net.HttpURLConnection
import java.net.URL

/**
 * Stand-in for the phone's web engine, which Robolectric's WebView lacks: a page the app posts to
 * is fetched over HTTP, and the page's own redirects (a Location header, a meta refresh) are
 * followed, each page reported to the app's WebViewClient as the engine would (onPageStarted, and
 * onPageFinished for the page it stays on). Only posts are loaded. Registered in
 * robolectric.properties.
 */
@Implements(WebView::class)
class ShadowWebViewEngine : ShadowWebView() {

    @RealObject
    private lateinit var view: WebView

    @Implementation
    protected fun postUrl(url: String, postData: ByteArray) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            var next: String? = url
            var body: ByteArray? = postData
            while (next != null) {
                val page = next
                main.post { webViewClient?.onPageStarted(view, page, null) }
                val connection = URL(page).openConnection() as HttpURLConnection
                connection.instanceFollowRedirects = false
                if (body != null) {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    connection.outputStream.use { it.write(body) }
                }
                val code = connection.responseCode
                val html = (if (code >= 400) connection.errorStream else connection.inputStream)?.use { it.readBytes().decodeToString() } ?: ""
                next = connection.getHeaderField("Location")?.let { URL(URL(page), it).toString() }
                    ?: REFRESH.find(html)?.groupValues?.get(1)
                if (next == null) main.post { webViewClient?.onPageFinished(view, page) }
                body = null
            }
        }.start()
    }

    private companion object {
        val REFRESH = Regex("""http-equiv="refresh"\s+content="\d+;\s*url=([^"]+)"""")
    }
}
