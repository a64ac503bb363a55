/*
 * Carries one optional Data object holding a message and a notification id, both null until set.
 */
package moc.spn.sbil.lellaw.notification.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class UpdateNotificationEvent : NpsModel() {

    var data: Data? = null

    class Data : ResponseData() {
        var message: String? = null
        var notification_id: String? = null
    }
}
