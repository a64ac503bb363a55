package moc.spn.sbil.lellaw.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.media.MediaDrm
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import android.util.Base64

import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

object Utils {

    /**
     * Convert px to dp unit to different mobile devices to manage screen height
     * @param px of pixel in integer
     * @see Int
     */
    fun pxToDp(px: Int): Int {
        // Divides by the screen density, so 20 at density 2.0 returns 10. The fraction is
        // truncated, so 4 at density 1.5 returns 2.
        return (px / Resources.getSystem().displayMetrics.density).toInt()
    }


    /**
     * This method provide Device  information  as JSON String like
     * {
     * "os_version":"29",
     * "device_name":"Virtual",
     * "model":"Emu",
     * "device_id":"1"
     * }
     *
     * @param context
     * @see Context
     */
    @Throws(JSONException::class)
    fun getDeviceInfo(context: Context): String {
        val id: String = id(context)
        val deviceInfo = JSONObject()
        // "device_name" holds the manufacturer, and "os_version" holds the API level as text, such
        // as "29".
        deviceInfo.put("device_name", Build.MANUFACTURER)
        deviceInfo.put("os_version", SDK_INT.toString())
        deviceInfo.put("model", Build.MODEL)
        deviceInfo.put("device_id", id)
        return deviceInfo.toString()
    }

    /**
     * This method is to return the device id
     * @param context of Context
     */
    @SuppressLint("HardwareIds")
    @Synchronized
    fun id(context: Context): String = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )


    /**
     * This method is to return the device UUID
     * from {@link MediaDrm}, falling back to the Android id
     * @param context of Context
     */
    fun getUUId(context: Context): String {

        val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        var wvDrm: MediaDrm? = null

        // Any failure, including an unsupported DRM scheme, falls back to the Android id.
        return try {
            wvDrm = MediaDrm(WIDEVINE_UUID)
            val widevineId = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            // NO_WRAP keeps the encoded id on one line with no trailing newline.
            Base64.encodeToString(widevineId, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } finally {
            // This runs on both success and failure. wvDrm is still null when the constructor
            // threw, hence the safe call.
            if (SDK_INT >= Build.VERSION_CODES.P) {
                wvDrm?.release()
            } else {
                wvDrm?.release()
            }
        }
    }

    /**
     * Checks If Internet Connection is Available
     *
     * @param context to access system service method
     * @return {@literal true} if connected
     */
    @Synchronized
    fun isNetworkConnected(context: Context?): Boolean {
        // A null context reports offline instead of throwing.
        if (context == null) {
            return false
        }
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            // With no active network the capabilities are null, and the method falls through to
            // false.
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            if (networkCapabilities != null) {
                // Only cellular, Wi-Fi and ethernet count as connected. Any other transport
                // returns false.
                return if ((networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)))
                    true
                else if ((networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)))
                    true
                else (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            }
        } else {
            try {
                // The path before Q uses the older NetworkInfo API, and any exception from it
                // reports offline.
                val activeNetwork = connectivityManager.activeNetworkInfo
                return if (activeNetwork != null && activeNetwork.isConnected) true else false
            } catch (ex: Exception) {
                return false
            }
        }
        return false
    }
}
