/*
 * Builds Retrofit service proxies on an OkHttp client that wraps tagged request bodies into signed
 * envelopes and then sets an Authorization header on every request. Each getApiClient call
 * rebuilds the client and Retrofit from a new NpsInfo, so base URL, credentials and debug flag are
 * read again, and the latest instance is stored in retrofit. Interceptors run in the order added:
 * signing, then authorization, then body logging when debug is on, so logging sees the final
 * request.
 */
package moc.spn.sbil.lellaw.api

import android.content.Context
import android.util.Base64

import com.google.gson.GsonBuilder

import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import moc.spn.sbil.lellaw.session.AuthSession
import moc.spn.sbil.lellaw.session.NpsInfo

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NpsApiClient {

    var retrofit: Retrofit? = null

    @JvmStatic fun<S> getApiClient(context: Context,serviceClass: Class<S>): S {
        return getRetrofit(context).create(serviceClass)
    }

    /**
     * True only when a path segment equals "LoggedIn" exactly, e.g. /a/LoggedIn/b is true but
     * /a/LoggedInUser is false; it selects Bearer versus Basic here and is passed to signature
     * generation.
     */
    fun Request.isLoggedInRequest(): Boolean {
        return url.pathSegments.contains("LoggedIn")
    }

    /**
     * NO_WRAP keeps the Base64 credentials free of line breaks, which would make the header value
     * invalid.
     */
    private fun getHeader(context: Context, npsInfo: NpsInfo, isAuthRequired: Boolean): String {
        return if (isAuthRequired) "Bearer ${AuthSession(context).getToken()}" else {
            "Basic ${Base64.encodeToString("${npsInfo.username}:${npsInfo.password}".toByteArray(StandardCharsets.UTF_8),Base64.NO_WRAP)}"
        }
    }

    private fun getRetrofit(context: Context): Retrofit {

        val npsInfo = NpsInfo(context)
        val client = OkHttpClient.Builder().apply {
            readTimeout(60,TimeUnit.SECONDS)
            connectTimeout(60,TimeUnit.SECONDS)
            addInterceptor(SignatureAndPayloadGenerateInterceptor(context))
            // header() replaces any Authorization value the caller already set.
            addInterceptor { chain->
                chain.request().let { req->
                    chain.proceed(req.newBuilder()
                        .header("Authorization",getHeader(context,npsInfo,req.isLoggedInRequest()))
                        .method(req.method,req.body)
                        .build())
                }
            }
        }
        if (npsInfo.isDebug) {
            client.addInterceptor(HttpLoggingInterceptor().apply {
                setLevel(HttpLoggingInterceptor.Level.BODY)
            })
        }

        val gson = GsonBuilder().setLenient().create()

        // Scalars is registered before Gson, which claims every type, so plain strings and
        // primitives are read and written as text.
        retrofit = Retrofit.Builder().baseUrl(npsInfo.getUrl())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client.build())
            .build()

        // Cannot be null here because the field was assigned just above.
        return retrofit!!
    }


}
