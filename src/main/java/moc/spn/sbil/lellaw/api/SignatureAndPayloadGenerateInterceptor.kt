/*
 * Turns requests that carry the FunctionName header into a JSON NpsData envelope of function name,
 * Base64 body and signature, and drops the header before sending. Requests without the header pass
 * through untouched.
 */
package moc.spn.sbil.lellaw.api

import android.content.Context

import com.google.gson.Gson

import java.nio.charset.Charset

import moc.spn.sbil.lellaw.abstractclass.NpsData
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.NpsApiClient.isLoggedInRequest

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.Buffer

class SignatureAndPayloadGenerateInterceptor(private val context: Context) : Interceptor {

    companion object {
        const val FUNCTION_NAME_HEADER = "FunctionName"
    }

    // Requests tagged with the function name header get their body wrapped into a signed NpsData envelope
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        return if (request.headers.any {
                it.first == FUNCTION_NAME_HEADER
            }) {
            // The any check above guarantees the header exists, so the non-null assertion holds;
            // with repeated headers the last value is used.
            val functionName = request.headers[FUNCTION_NAME_HEADER]!!

            val buffer = Buffer()
            // A null body leaves the buffer empty, so an empty string is still encoded and signed.
            request.body?.writeTo(buffer)

            // The text is decoded with the platform default charset, not the body's declared
            // content type.
            val body = buffer.readString(Charset.defaultCharset())
            // post() makes the outgoing request a POST whatever its original method, and removing
            // the header keeps the internal tag off the wire.
            request = request.newBuilder().removeHeader(FUNCTION_NAME_HEADER).post(
                Gson().toJson(
                    NpsData(
                        functionName, NpsRepository.convertToBase64(body), NpsRepository.generateSignature(
                            context, body, request.isLoggedInRequest()
                        )
                    )
                ).toRequestBody("application/json".toMediaType())
            ).build()
            chain.proceed(request)
        } else
            chain.proceed(request)
    }
}
