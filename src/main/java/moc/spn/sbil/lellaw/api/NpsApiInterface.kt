/*
 * Sends a string body tagged with a function name through callConnectApi, then parses the raw
 * response text into the requested NpsModel type with lenient Gson.
 */
package moc.spn.sbil.lellaw.api

import com.google.gson.GsonBuilder

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.api.call.map

import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call

fun <T : NpsModel> NpsApiInterface.callConnect(data: String, functionName: String, responseClazz: Class<T>): Call<T> {
    return callConnectApi(data.toRequestBody(), functionName).map {
        return@map GsonBuilder().setLenient().create().fromJson(it.string(), responseClazz)
    }
}
