/*
 * Checks the SDK layer without the app's screens: AuthSession's stored token and key, and how
 * AuthRepo and ChangeRepo send a request. setUp starts a local HTTP server that records each
 * request in a queue and replies with the current status and answer, then points NpsInfo at it
 * with fixed credentials and a private key. Each network test runs a repository call with a
 * collector that puts whichever callback fires into a queue, and pumps the main looper until an
 * entry arrives. It then checks the recorded request: its path, its Authorization header, and a
 * JSON envelope whose Base64 data must match an HMAC-SHA256 signature.
 */
package moc.spn.sbil.lellaw

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.runBlocking
import moc.spn.sbil.lellaw.api.NpsThrowable
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.auth.AuthRepo
import moc.spn.sbil.lellaw.auth.model.User
import moc.spn.sbil.lellaw.change.ChangeRepo
import moc.spn.sbil.lellaw.change.model.ChangePassword
import moc.spn.sbil.lellaw.packageName.PackageName
import moc.spn.sbil.lellaw.session.AuthSession
import moc.spn.sbil.lellaw.session.NpsInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The SDK layer on its own: the session store, and a repository's call as it leaves the app.
 */
@RunWith(RobolectricTestRunner::class)
class SdkLayerTest {

    /**
     * authorization is null when the request had no Authorization header.
     */
    private class Seen(val path: String, val authorization: String?, val body: String)

    private lateinit var app: Application
    private lateinit var server: HttpServer
    /**
     * The server's handler thread adds to this queue and the test thread reads it, hence a
     * blocking queue.
     */
    private val seen = LinkedBlockingQueue<Seen>()
    /**
     * The handler reads these only when a request arrives, so a test sets them before making its
     * call.
     */
    private var status = 200
    private var answer = """{"isSuccessful":true,"message":"ok"}"""

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // A known ANDROID_ID for the session store; the first test later switches it to show that
        // values kept under device-a are not read back.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-a")
        // Port 0 lets the system choose a free port, which is read back from server.address for
        // the base URL; backlog 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen.add(Seen(exchange.requestURI.path, exchange.requestHeaders.getFirst("Authorization"),
                exchange.requestBody.readBytes().decodeToString()))
            val bytes = answer.toByteArray()
            // The length sent is the byte count of the UTF-8 body, which can differ from its
            // character count.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The base URL ends in /api/, so requests arrive at /api/Service and
        // /api/LoggedIn/Service, as the tests assert.
        NpsInfo.Builder(app).setUrl_2("http://127.0.0.1:${server.address.port}/api/")
            .setUsername_2("api-user").setPassword_2("api-pass").setPrivateKey_2("private-key")
            .setPackageName(PackageName.Thaili).setIsDebug(false).build().apply()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Idling the main looper runs any callbacks posted there; without it, a result delivered on
     * the main thread would never reach the queue. Polls every 10 ms and fails after 10 seconds.
     */
    private fun awaitResult(results: LinkedBlockingQueue<Any>): Any {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            results.poll()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    /**
     * Data and throwables go in as they are, pending and expired as prefixed strings, so the
     * single entry shows which path fired.
     */
    private fun <T : moc.spn.sbil.lellaw.abstractclass.NpsModel> collector(results: LinkedBlockingQueue<Any>) =
        object : OnNpsApiResult<T> {
            override fun onSuccess(data: T) { results.add(data) }
            override fun onError(throwable: Throwable) { results.add(throwable) }
            override fun pendingTransaction(message: String) { results.add("pending: $message") }
            override fun onSessionExpired(message: String) { results.add("expired: $message") }
        }

    /**
     * HMAC-SHA256 over the decoded JSON text, keyed with the key string's bytes and encoded as
     * Base64 without line breaks.
     */
    private fun hmac(key: String, body: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return Base64.encodeToString(mac.doFinal(body.toByteArray()), Base64.NO_WRAP)
    }

    @Test
    fun sessionStoreReturnsWhatItKeptAndNothingUnderAnotherDeviceId() {
        // A fresh instance for each call, so the values read back outlive the instance that stored
        // them.
        AuthSession(app).storeUser("token-1", "key-1")
        assertEquals("token-1", AuthSession(app).getToken())
        assertEquals("key-1", AuthSession(app).getEncryptionKey())

        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-b")
        // Under another device id, the token reads as an empty string, not null.
        assertEquals("", AuthSession(app).getToken())
    }

    @Test
    fun signInGoesOutAsSignedEnvelopeWithBasicAuth() {
        val results = LinkedBlockingQueue<Any>()
        // No session is stored here: the Basic header is built from the username and password
        // given to NpsInfo in setUp.
        runBlocking { AuthRepo(app).login("9800000001", "secret", "1.2.2", collector<User>(results)) }
        val result = awaitResult(results)

        // take() blocks, so this waits until the handler has recorded the request.
        val request = seen.take()
        assertEquals("/api/Service", request.path)
        assertEquals("Basic " + Base64.encodeToString("api-user:api-pass".toByteArray(), Base64.NO_WRAP),
            request.authorization)
        val envelope = JsonParser.parseString(request.body).asJsonObject
        assertEquals("SignIn", envelope["functionName"].asString)
        // The signature is checked against the JSON text before Base64 encoding.
        val json = String(Base64.decode(envelope["data"].asString, Base64.NO_WRAP))
        val body = JsonParser.parseString(json).asJsonObject
        assertEquals("9800000001", body["username"].asString)
        assertEquals("secret", body["password"].asString)
        // Signing in is signed with NpsInfo's private key.
        assertEquals(hmac("private-key", json), envelope["signature"].asString)
        assertTrue((result as User).isSuccessful)
    }

    @Test
    fun signedInCallCarriesBearerTokenAndServerErrorReachesOnError() {
        // With a stored session, the call goes to the logged-in path with a Bearer token and is
        // signed with the stored key ("user-key") instead of the private key.
        AuthSession(app).storeUser("token-1", "user-key")
        status = 400
        answer = """{"isSuccessful":false,"error":{"errorCode":"12","errorMessage":"Old password is wrong"}}"""
        val results = LinkedBlockingQueue<Any>()
        runBlocking { ChangeRepo(app).changePassword("old", "new", "new", collector<ChangePassword>(results)) }
        val result = awaitResult(results)

        val request = seen.take()
        assertEquals("/api/LoggedIn/Service", request.path)
        assertEquals("Bearer token-1", request.authorization)
        val envelope = JsonParser.parseString(request.body).asJsonObject
        assertEquals("ChangePassword", envelope["functionName"].asString)
        val json = String(Base64.decode(envelope["data"].asString, Base64.NO_WRAP))
        assertEquals(hmac("user-key", json), envelope["signature"].asString)
        // The 400 reply reaches onError as an NpsThrowable carrying the server's errorMessage, not
        // onSuccess with isSuccessful false.
        assertTrue(result is NpsThrowable)
        assertEquals("Old password is wrong", (result as Throwable).message)
    }
}
