/*
 * Subclasses NpsModel without adding any fields or methods of its own.
 */
package moc.spn.sbil.lellaw.notification.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class NotificationRemove: NpsModel()
