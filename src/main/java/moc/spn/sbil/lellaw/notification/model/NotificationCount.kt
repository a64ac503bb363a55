/*
 * Wraps a single count as text, defaulting to an empty string.
 */
package moc.spn.sbil.lellaw.notification.model

class NotificationCount (var count: String? = "")
