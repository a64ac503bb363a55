/*
 * Base callback for SDK API calls that handles two shared outcomes and leaves the rest of
 * OnNpsApiResult to subclasses. A session expiry shows an alert whose button logs out through
 * NavigationUtils. A pending transaction hides the progress indicator and shows a Pending alert on
 * the UI thread.
 */
package com.mobile.chito_paisa.abstractclasses

import android.content.Context
import com.mobile.chito_paisa.base.BaseActivity
import com.mobile.chito_paisa.utils.NavigationUtils
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult

abstract class ApiResponse<T : NpsModel>
    (val context: Context) : OnNpsApiResult<T> {
    companion object {
        // Shared lock so only one session-expired alert is handled at a time
        val `object` = Any()
    }

    private fun logout() {
        NavigationUtils.logout(context)
    }

    override fun onSessionExpired(message: String) {
        // The lock is the companion object, so it is shared by every instance. Nothing is shown
        // when the context is not a BaseActivity.
        synchronized(`object`) {
            if (context is BaseActivity) {
                context.showAlert("Session has expired.\n Please login again", false) { _, _ ->
                    logout()
                }
            }
        }
    }

    override fun pendingTransaction(message: String) {
        // Locks only this instance, unlike onSessionExpired, which locks the shared companion
        // object.
        synchronized(this) {
            if (context is BaseActivity) {
                // runOnUiThread runs the block at once when already on the UI thread and posts it
                // otherwise.
                context.runOnUiThread {
                    context.dismissProgress()
                    context.showAlert("Pending", message, false, false) { _, _ ->

                    }
                }


            }

        }
    }
}
