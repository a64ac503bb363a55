/*
 * Wraps a Retrofit Call so that a successful body passes through a transform function, while the
 * request, timeout, cancellation and executed state come straight from the wrapped call. Both
 * execute and enqueue send the wrapped call's response through convert, and the asynchronous path
 * also turns a throw from the transform into a failure callback.
 */
package moc.spn.sbil.lellaw.api.call

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A Call whose successful body is turned into another type by transform; everything else is the
 * original call's.
 */
fun <T, R> Call<T>.map(transform: (T) -> R): Call<R> = MappedCall(this, transform)

private class MappedCall<T, R>(private val source: Call<T>, private val transform: (T) -> R) : Call<R> {

    private fun convert(response: Response<T>): Response<R> {
        val body = response.body()
        // Only a successful response with a body is transformed; a successful empty body stays
        // null, and an error keeps the wrapped call's error body and raw response.
        return if (response.isSuccessful && body != null) Response.success(transform(body), response.raw())
        else if (response.isSuccessful) Response.success<R>(null, response.raw())
        else Response.error(response.errorBody()!!, response.raw())
    }

    override fun execute(): Response<R> = convert(source.execute())

    override fun enqueue(callback: Callback<R>) {
        source.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A throw from transform reaches the caller as onFailure instead of escaping on
                // the callback thread, and the return stops onResponse from also firing.
                val converted = try {
                    convert(response)
                } catch (e: Exception) {
                    callback.onFailure(this@MappedCall, e)
                    return
                }
                callback.onResponse(this@MappedCall, converted)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callback.onFailure(this@MappedCall, t)
            }
        })
    }

    override fun isExecuted(): Boolean = source.isExecuted

    override fun cancel() = source.cancel()

    override fun isCanceled(): Boolean = source.isCanceled

    override fun clone(): Call<R> = MappedCall(source.clone(), transform)

    override fun request(): Request = source.request()

    override fun timeout(): Timeout = source.timeout()
}
