/*
 * Builds and sends the notification API requests on top of NpsRepository. Each public suspend
 * method turns its arguments into a JSON string that starts from getRequestObject(), wraps that
 * string with generatePayload under a fixed operation name, and passes the matching apiInterface
 * call to callApi together with the caller's OnNpsApiResult. The private builders catch
 * JSONException and only print it, so a failed put still sends the object with the fields that
 * were added before the failure.
 */
package moc.spn.sbil.lellaw.notification

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsData
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.notification.model.GetNotificationTypeDropDown
import moc.spn.sbil.lellaw.notification.model.Notification
import moc.spn.sbil.lellaw.notification.model.NotificationRemove
import moc.spn.sbil.lellaw.notification.model.NotificationTypeList
import moc.spn.sbil.lellaw.notification.model.UpdateNotificationEvent
import moc.spn.sbil.lellaw.notification.model.UpdateNotificationType
import moc.spn.sbil.lellaw.notification.model.UpdateNotificationTypeList

import org.json.JSONException
import org.json.JSONObject

class NotificationRepo(context: Context) : NpsRepository(context) {

    /**
     * Sends the base request object with no extra fields under "GetUserNotification";
     * getNotificationTypeList reuses the same bare payload under a different operation name.
     */
    suspend fun getNotifications(onNpsApiResult: OnNpsApiResult<Notification>) {
        val npsData: NpsData =
            generatePayload("GetUserNotification", createNotificationJsonPayload())
        return callApi(apiInterface.getNotifications(npsData), onNpsApiResult)
    }

    suspend fun getNotificationTypeDropDown(onNpsApiResult: OnNpsApiResult<GetNotificationTypeDropDown>) {
        val npsData: NpsData =
            generatePayload("GetNotificationTypeDropDown", createGetNotificationTypeJsonPayload())
        return callApi(apiInterface.getNotificationDropDown(npsData), onNpsApiResult)
    }

    suspend fun getNotificationTypeList(onNpsApiResult: OnNpsApiResult<NotificationTypeList>) {
        val npsData: NpsData =
            generatePayload("GetNotificationTypeList", createNotificationJsonPayload())
        return callApi(apiInterface.getNotificationTypeList(npsData), onNpsApiResult)
    }

    /**
     * The id and flag are sent as "notification_Id" and "turned_on", so the server decides which
     * notification type is switched on or off.
     */
    suspend fun updateNotificationTypeList(
        notificationId: String,
        turnedOn: Boolean,
        onNpsApiResult: OnNpsApiResult<UpdateNotificationTypeList>
    ) {
        val npsData: NpsData =
            generatePayload(
                "UpdateNotificationTypeList",
                createUpdateNotificationTypeListJsonPayload(notificationId, turnedOn)
            )
        return callApi(apiInterface.updateNotificationTypeList(npsData), onNpsApiResult)
    }

    suspend fun updateNotificationType(
        notificationType: String,
        onNpsApiResult: OnNpsApiResult<UpdateNotificationType>
    ) {
        val npsData: NpsData =
            generatePayload(
                "UpdateNotificationType",
                createUpdateNotificationTypeJsonPayload(notificationType)
            )
        return callApi(apiInterface.updateNotificationType(npsData), onNpsApiResult)
    }

    /**
     * The events flag goes out as a JSON boolean under "events", next to the id under
     * "notification_id".
     */
    suspend fun updateNotificationEvent(
        notification_id: String, events: Boolean,
        onNpsApiResult: OnNpsApiResult<UpdateNotificationEvent>
    ) {
        val npsData: NpsData =
            generatePayload(
                "UpdateNotificationEvent",
                createUpdateNotificationEventPayload(notification_id, events)
            )
        return callApi(apiInterface.updateNotificationEvent(npsData), onNpsApiResult)
    }

    private fun createUpdateNotificationEventPayload(
        notification_id: String,
        events: Boolean
    ): String {
        // Starting from getRequestObject() keeps the fields supplied by the base class in every
        // request, with this method's fields added alongside them.
        val jsonObject: JSONObject = getRequestObject()
        try {
            jsonObject.put("notification_id", notification_id)
            jsonObject.put("events", events)
        } catch (e: JSONException) {
            // The error is only logged, and the object is still returned, possibly missing the
            // fields after the failed put.
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Returns the base request object unchanged, so any fields in it come only from
     * getRequestObject().
     */
    private fun createNotificationJsonPayload(): String {
        val jsonObject: JSONObject = getRequestObject()
        return jsonObject.toString()
    }

    /**
     * Produces the same content as createNotificationJsonPayload.
     */
    private fun createGetNotificationTypeJsonPayload(): String {
        val jsonObject: JSONObject = getRequestObject()
        return jsonObject.toString()
    }

    private fun createUpdateNotificationTypeJsonPayload(notificationType: String): String {
        val jsonObject: JSONObject = getRequestObject()
        try {
            jsonObject.put("notification_type", notificationType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    private fun createUpdateNotificationTypeListJsonPayload(
        notificationId: String,
        turnedOn: Boolean
    ): String {
        val jsonObject: JSONObject = getRequestObject()
        try {
            // JSON keys are case-sensitive, and this operation uses "notification_Id" with a
            // capital I, while the event update uses "notification_id".
            jsonObject.put("notification_Id", notificationId)
            jsonObject.put("turned_on", turnedOn)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * The ids are sent under the operation name "ClearNotification" rather than as separate
     * requests.
     */
    suspend fun removeNotification(
        ids: Array<String>,
        onNpsApiResult: OnNpsApiResult<NotificationRemove>
    ) {
        val npsData: NpsData = generatePayload("ClearNotification", createRemoveNotificationJsonPayload(ids))
        return callApi(apiInterface.removeNotification(npsData), onNpsApiResult)
    }

    private fun createRemoveNotificationJsonPayload(ids: Array<String>): String {

        // Ids are sent as a single comma-separated value
        val stringBuilder = StringBuilder()
        // A comma is added after every id except the last. For example, ["4", "9", "12"] becomes
        // "4,9,12", a single id gets no comma, and an empty array gives an empty string.
        for ((index, id) in ids.withIndex()) {
            stringBuilder.append(id)
            if (index != ids.size - 1) {
                stringBuilder.append(",")
            }
        }

        val jsonObject: JSONObject = getRequestObject()
        try {
            // The StringBuilder is stored as is, and org.json writes it out through toString(), so
            // the server receives one quoted comma-separated string.
            jsonObject.put("Notification_id", stringBuilder)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }
}
