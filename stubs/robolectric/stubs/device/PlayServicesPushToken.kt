package stubs.device

import android.content.Context
import androidx.core.content.ContextCompat
import org.json.JSONObject
import java.io.File

/**
 * Stand-in for Google Play services' push registration, which the phone here lacks: Play services
 * hand Firebase Messaging the app's registration token, and Firebase keeps it in its store (the
 * "com.google.android.gms.appid" preferences, beside the marker of this install in the no-backup
 * folder). This leaves such a token there, as after the registration, so the app's own
 * FirebaseMessaging.getInstance().token answers with it. Put on the phone by AppHost.
 */
object PlayServicesPushToken {

    /** Leaves a token for this install. */
    fun install(context: Context) {
        File(ContextCompat.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup").createNewFile()
        val sender = context.getString(context.resources.getIdentifier("gcm_defaultSenderId", "string", context.packageName))
        @Suppress("DEPRECATION")
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        val store = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        val token = "push-" + java.util.UUID.randomUUID()
        val entry = JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis())
        store.edit().putString("|T|$sender|*", entry.toString()).commit()
    }
}
