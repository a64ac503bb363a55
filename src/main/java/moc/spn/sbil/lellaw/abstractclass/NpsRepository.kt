package moc.spn.sbil.lellaw.abstractclass

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64

import com.google.gson.Gson

import java.nio.charset.StandardCharsets

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import moc.spn.sbil.lellaw.api.NpsApiClient
import moc.spn.sbil.lellaw.api.NpsApiInterface
import moc.spn.sbil.lellaw.api.NpsThrowable
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.session.AuthSession
import moc.spn.sbil.lellaw.session.NpsInfo

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Base of the SDK's repositories: builds the request object, wraps it into the signed envelope,
 * sends the call and hands its outcome to the caller's OnNpsApiResult.
 *
 * Outcomes reach the caller on the main thread: a 2xx answer goes to onSuccess (the caller reads
 * isSuccessful), 202 to pendingTransaction, 401 to onSessionExpired, any other status to onError with
 * the server's error, and a failed connection to onError with its cause.
 */
abstract class NpsRepository(val context: Context) {

    companion object {
        private const val SIGNATURE_ALGORITHM = "HmacSHA256"
        private val TEXT = "text/plain".toMediaType()

        @JvmStatic
        fun convertToBase64(body: String): String {
            return Base64.encodeToString(body.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
        }

        /**
         * HMAC-SHA256 of the body, in base64: keyed with the user's encryption key once signed in,
         * with the app's private key before.
         */
        @JvmStatic
        fun generateSignature(context: Context, body: String, isLoggedIn: Boolean): String {
            val key = if (isLoggedIn) AuthSession(context).getEncryptionKey() else NpsInfo(context).privateKey
            val mac = Mac.getInstance(SIGNATURE_ALGORITHM)
            mac.init(SecretKeySpec(key.toByteArray(StandardCharsets.UTF_8), SIGNATURE_ALGORITHM))
            return Base64.encodeToString(mac.doFinal(body.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP)
        }
    }

    val apiInterface: NpsApiInterface
        @JvmName("apiInterface") get() = getApiInterface()

    fun getApiInterface(): NpsApiInterface = NpsApiClient.getApiClient(context, NpsApiInterface::class.java)

    private fun isLoggedIn(): Boolean = AuthSession(context).getToken().isNotEmpty()

    fun getRequestObject(): JSONObject = JSONObject()

    fun getRequestObject(id: String?): JSONObject = JSONObject().put("username", id)

    fun generatePayload(descriptionTag: String, jsonObject: String): NpsData {
        return NpsData(descriptionTag, convertToBase64(jsonObject), generateSignature(context, jsonObject, isLoggedIn()))
    }

    fun createRequestBody(functionName: String): RequestBody = functionName.toRequestBody(TEXT)

    fun generateImageData(json: String): RequestBody? = convertToBase64(json).toRequestBody(TEXT)

    fun generateImageSignature(json: String): RequestBody? =
        generateSignature(context, json, isLoggedIn()).toRequestBody(TEXT)

    private val mainThread: Handler
        get() = Handler(Looper.getMainLooper())

    fun <T : NpsModel> callApi(call: Call<T>, result: OnNpsApiResult<T>?) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                val error = if (response.isSuccessful && response.code() != 202) null else errorOf(response)
                mainThread.post {
                    when {
                        response.code() == 401 -> result?.onSessionExpired(error!!.errorMessage)
                        response.code() == 202 -> result?.pendingTransaction(body?.message ?: error!!.errorMessage)
                        response.isSuccessful && body != null -> result?.onSuccess(body)
                        else -> result?.onError(NpsThrowable(error ?: NpsThrowable.getDefaultThrowable().error))
                    }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                mainThread.post { result?.onError(t) }
            }
        })
    }

    private fun errorOf(response: Response<*>): NpsError {
        val model = try {
            Gson().fromJson(response.errorBody()?.string(), NpsModel::class.java)
        } catch (e: Exception) {
            null
        }
        return model?.error ?: model?.errors?.firstOrNull()
        ?: model?.message?.let { NpsError(response.code().toString(), it) }
        ?: NpsThrowable.getDefaultThrowable().error
    }
}
