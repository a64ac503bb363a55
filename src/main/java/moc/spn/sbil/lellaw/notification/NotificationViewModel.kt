/*
 * Forwards each notification request from the UI to a single NotificationRepo, launching every
 * call as a coroutine in viewModelScope so the caller's thread is never blocked. Results come back
 * only through the OnNpsApiResult callback passed in, never as a return value. The methods share
 * no state besides the repo, and none depends on another having run first.
 */
package moc.spn.sbil.lellaw.notification

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.notification.model.GetNotificationTypeDropDown
import moc.spn.sbil.lellaw.notification.model.Notification
import moc.spn.sbil.lellaw.notification.model.NotificationRemove
import moc.spn.sbil.lellaw.notification.model.NotificationTypeList
import moc.spn.sbil.lellaw.notification.model.UpdateNotificationEvent
import moc.spn.sbil.lellaw.notification.model.UpdateNotificationType
import moc.spn.sbil.lellaw.notification.model.UpdateNotificationTypeList

class NotificationViewModel(application: Application) : NpsViewModel(application) {
    /**
     * Built from the application context, which outlives any single screen, so the repo can live
     * as long as this view model.
     */
    private val notificationRepo = NotificationRepo(application.applicationContext)

    fun getNotifications(onNpsApiResult: OnNpsApiResult<Notification>) {
        // launch returns at once; if the view model is cleared before the repo finishes, the job
        // is cancelled and the callback may never run.
        viewModelScope.launch {
            notificationRepo.getNotifications(onNpsApiResult)
        }
    }

    fun getNotificationDropDown(onNpsApiResult: OnNpsApiResult<GetNotificationTypeDropDown>) {
        viewModelScope.launch {
            notificationRepo.getNotificationTypeDropDown(onNpsApiResult)
        }
    }

    fun updateNotificationType(notificationType: String, onNpsApiResult: OnNpsApiResult<UpdateNotificationType>) {
        viewModelScope.launch {
            notificationRepo.updateNotificationType(notificationType, onNpsApiResult)
        }
    }

    fun getNotificationTypeList(onNpsApiResult: OnNpsApiResult<NotificationTypeList>) {
        viewModelScope.launch { notificationRepo.getNotificationTypeList(onNpsApiResult) }
    }

    fun updateNotificationTypeList(
        notification_id: String,
        turnedOn: Boolean,
        onNpsApiResult: OnNpsApiResult<UpdateNotificationTypeList>
    ) {
        viewModelScope.launch {
            // The id and toggle flag pass through unchanged; this layer does no validation.
            notificationRepo.updateNotificationTypeList(notification_id, turnedOn, onNpsApiResult)
        }
    }

    fun removeNotification(ids: Array<String>, onNpsApiResult: OnNpsApiResult<NotificationRemove>) {
        // The whole id array goes to the repo in one call rather than one launch per id.
        viewModelScope.launch {
            notificationRepo.removeNotification(ids, onNpsApiResult)
        }
    }

    fun updateNotificationEvent(
        notification_id: String,
        event: Boolean,
        onNpsApiResult: OnNpsApiResult<UpdateNotificationEvent>
    ) {
        // Same pattern as the others: one coroutine per call, so quick repeated calls can finish
        // in any order.
        viewModelScope.launch { notificationRepo.updateNotificationEvent(notification_id, event, onNpsApiResult) }
    }
}
