/*
 * Extension helpers that show amount strings as NPR currency, mask names and account numbers, copy
 * text to the clipboard and drive Play in-app updates. The currency path strips the prefix and
 * commas and then hands off to the private convert formatter. The masking helpers catch every
 * exception, including from null or too-short input, and return an empty string. initPlayUpdate
 * builds the update manager and starts the update flow. The caller keeps the returned manager and
 * passes it to checkUpdateOnResume so that an interrupted immediate update can resume.
 */
package com.mobile.chito_paisa.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A null receiver becomes "0.00", giving "NPR 0.00". For example, "NPR 1,234.5" loses the prefix
 * to give "1,234.5", loses the comma to give "1234.5", is formatted as "1,234.50" and is returned
 * as "NPR 1,234.50".
 */
fun String?.currencyFormat(): String {
    val trimmedInput = (this ?: "0.00").run {
        if (contains("NPR")) replace("NPR", "").trim() else this
    }
    val plainNumber = trimmedInput.run {
        if (contains(",")) replace(",", "").trim() else this
    }.trim()

    val amount = convert(plainNumber)
    return StringBuilder().apply {
        append("NPR")
        append(" ")
        append(amount)
    }.toString()

}

private fun convert(amount: String): String {
    try {
        // The pattern groups digits in threes and always prints two decimals, so 1234567.891
        // prints as "1,234,567.89" and 5 prints as "5.00".
        val formatter = DecimalFormat("###,###,##0.00")
        return formatter.format(amount.toDouble())
    } catch (ex: Exception) {
        // Not a number: the input is returned unchanged
    }
    return amount
}

/**
 * The name is split on single spaces, and the first word keeps its first two characters, so
 * "Ramesh Thapa" becomes "Ra**** Thapa". A single word throws when index 1 is read, and the catch
 * turns this into "".
 */
fun String?.maskUserName(): String {
    try {
        val splitRes = this!!.split(" ").toTypedArray()
        val firstName = splitRes[0]
        var lastName = splitRes[1]
        var firstMasked = firstName
        var fullName = ""

        if (firstName.length > 2) {
            val stars = StringBuilder()
            for (j in 0 until firstName.length - 2) {
                stars.append("*")
            }
            firstMasked = this.substring(0, 2) + stars
        }
        // With three or more words, the second word is fully starred and the third is kept, so
        // "Ram Bahadur Thapa" gives "Ra* ******* Thapa". Words after the third are dropped.
        if (splitRes.size != 2) {
            val remaining = splitRes[2]
            val lastStars = StringBuilder()
            var j = 0
            while (j < lastName.length) {
                lastStars.append("*")
                j++
            }
            lastName = lastStars.toString()
            fullName = "$firstMasked $lastName $remaining"
        } else {
            fullName = "$firstMasked $lastName"
        }
        return fullName
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return ""
}

/**
 * For "1234567890", the output is six stars followed by "7890". A null receiver, or one shorter
 * than four characters, throws inside the try and returns "".
 */
fun String?.maskAccountNumber(): String {
    try {
        var stars = ""
        val length = this!!.length
        // Only the last four characters stay visible
        val remaining = this!!.substring(length - 4, length)
        for (i in 0 until length - 4) {
            stars = "$stars*"
        }
        return stars + remaining
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

fun Context.copyToClipBoard(text: CharSequence){
    val clipboard = getSystemService(AppCompatActivity.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label "label" is fixed, and the new clip replaces whatever is already on the
    // clipboard.
    clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
}

fun AppCompatActivity.initPlayUpdate(updateType: Int) : AppUpdateManager {
    val appUpdateManager = AppUpdateManagerFactory.create(this)
    // This listener is registered only for flexible updates. Once the download finishes, it waits
    // five seconds on the activity's lifecycle scope and then calls completeUpdate to install the
    // update.
    val installStateUpdatedListener =
        InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                Toast.makeText(
                    this,
                    "Download successful. Restarting app in 5 seconds",
                    Toast.LENGTH_SHORT
                ).show()
                lifecycleScope.launch {
                    delay(5000)
                    appUpdateManager.completeUpdate()
                }
            }
        }

    // Registration is tied to the activity, and onDestroy unregisters the listener so that it does
    // not outlive the activity.
    if (updateType == AppUpdateType.FLEXIBLE) {
        appUpdateManager.registerListener(installStateUpdatedListener)
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                appUpdateManager.unregisterListener(installStateUpdatedListener)
            }
        })
    }

    appUpdateManager
        .appUpdateInfo
        .addOnSuccessListener { appUpdateInfo ->
            val isUpdateAvailable =
                appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            // The flow starts only when the requested updateType is allowed.
            if (appUpdateInfo.isUpdateTypeAllowed(updateType) && isUpdateAvailable) {
                // The request code is 0, so the activity's result handling has to match on 0.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    updateType,
                    this,
                    0
                )
            }
        }
    return appUpdateManager
}

fun AppCompatActivity.checkUpdateOnResume(appUpdateManager: AppUpdateManager, updateType: Int) {
    // Only immediate updates are resumed here, because flexible updates finish through the
    // listener registered in initPlayUpdate. Update info is fetched twice, and the inner result
    // decides whether a running developer-triggered update is restarted.
    if (updateType == AppUpdateType.IMMEDIATE) {
        appUpdateManager
            .appUpdateInfo
            .addOnSuccessListener {
                appUpdateManager
                    .appUpdateInfo
                    .addOnSuccessListener { appUpdateInfo ->
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            // If an in-app update is already running, resume the update.
                            appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                updateType,
                                this,
                                0
                            )
                        }
                    }
            }
    }
}
