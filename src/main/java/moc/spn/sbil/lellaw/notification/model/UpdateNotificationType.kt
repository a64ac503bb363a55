/*
 * Carries one optional Data object with a userid and an update_message, both null until assigned.
 */
package moc.spn.sbil.lellaw.notification.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class UpdateNotificationType : NpsModel() {

    var data: Data? = null

    class Data : ResponseData() {
        var userid: String? = null
        var update_message: String? = null
    }

}
