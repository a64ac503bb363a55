/*
 * Holds a list of Data entries, each pairing notification id, name and item strings with a
 * nullable on/off flag.
 */
package moc.spn.sbil.lellaw.notification.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class NotificationTypeList : NpsModel() {

    var data: ArrayList<Data>? = null

    class Data : ResponseData() {
        var notification_id: String? = null
        var notification_name: String? = null
        var notification_item: String? = null
        var is_turned_on: Boolean? = null
    }


}
