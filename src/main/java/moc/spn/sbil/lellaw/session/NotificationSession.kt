/*
 * Keeps the latest notification count as a string in the NpsMemory base; it reads as an empty
 * string until a count is stored.
 */
package moc.spn.sbil.lellaw.session

import android.content.Context

import moc.spn.sbil.lellaw.notification.model.NotificationCount

class NotificationSession(context: Context) : NpsMemory<NotificationCount>(context) {

	override fun getName(): String {
		return "notification"
	}

	var notificationCount: String
		get() = getData(NotificationCount::class.java)?.count ?: ("")
		set(value) {
			store(NotificationCount(value))
		}
}
