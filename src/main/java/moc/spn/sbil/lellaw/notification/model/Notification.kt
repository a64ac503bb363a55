/*
 * Describes a list of notification entries. Each Data field is a nullable value that is filled in
 * from outside and starts as null, except events.
 */
package moc.spn.sbil.lellaw.notification.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class Notification : NpsModel() {

    var data: List<Data>? = null

    class Data : ResponseData() {
        var user_login_id: String? = null
        var notification_id: String? = null
        var notification_type: String? = null
        var amount: String? = null
        var notification_subject: String? = null
        var notification_subtitle: String? = null
        var notification_body: String? = null
        var notification_image_url: String? = null
        var date: String? = null
        /**
         * Starts as true rather than null, so an entry whose events is never set reads as true.
         */
        var events: Boolean? = true
        var subscriber_no: String? = null
        var deviceId: String? = null
        var created_platform: String? = null
    }
}
