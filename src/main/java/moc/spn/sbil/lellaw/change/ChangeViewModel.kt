/*
 * Gives the UI coroutine entry points for password and PIN changes and for PIN reset. Each one
 * launches in viewModelScope and hands the work to ChangeRepo. The PIN change wraps the caller's
 * callback so the biometric store can be updated before the result is passed on.
 */
package moc.spn.sbil.lellaw.change

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.change.model.ChangePassword
import moc.spn.sbil.lellaw.change.model.ChangePin
import moc.spn.sbil.lellaw.change.model.ResetPin
import moc.spn.sbil.lellaw.session.BioSession

class ChangeViewModel(application: Application) : NpsViewModel(application) {
    /**
     * Uses the application context so the repository does not hold a reference to any activity.
     */
    private val repo: ChangeRepo = ChangeRepo(application.applicationContext)
    fun changePassword(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String,
        apiResult: OnNpsApiResult<ChangePassword>
    ) {
        // The launch is tied to viewModelScope, so the request is cancelled when the view model is
        // cleared.
        viewModelScope.launch { repo.changePassword(oldPassword, newPassword, confirmPassword, apiResult) }
    }

    fun changePin(old: String, newpin: String, confirm: String, apiResult: OnNpsApiResult<ChangePin>) {
        viewModelScope.launch {
            // Stores the new PIN for biometric login once the change succeeds
            repo.changePin(old, newpin, confirm, object : OnNpsApiResult<ChangePin> {
                override fun onSuccess(data: ChangePin) {
                    // The new PIN is saved only when the response reports success. A failed change
                    // leaves the stored biometric PIN as it was.
                    if (data.isSuccessful) {
                        BioSession(getApplication()).mpinBio = newpin
                    }
                    // The caller is notified after the save, so by then the stored PIN already
                    // matches the new one.
                    apiResult.onSuccess(data)
                }

                // The other callbacks pass through unchanged and do not touch the stored PIN.
                override fun onSessionExpired(message: String) {
                    apiResult.onSessionExpired(message)
                }

                override fun onError(throwable: Throwable) {
                    apiResult.onError(throwable)
                }

                override fun pendingTransaction(message: String) {
                    apiResult.pendingTransaction(message)
                }
            })
        }
    }

    fun resetPin(apiResult: OnNpsApiResult<ResetPin>) {
        // Passes the caller's callback straight through, since a reset needs no local follow-up.
        viewModelScope.launch { repo.resetPin(apiResult) }
    }
}
