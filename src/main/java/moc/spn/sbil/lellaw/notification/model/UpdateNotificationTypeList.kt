/*
 * Carries one optional Data object with a notification_type_id and an update_status, each null
 * until assigned.
 */
package moc.spn.sbil.lellaw.notification.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class UpdateNotificationTypeList : NpsModel() {

    var data: Data? = null

    class Data : ResponseData() {
        var notification_type_id: String? = null
        var update_status: String? = null
    }

}
