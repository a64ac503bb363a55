/*
 * Holds a list of Data entries. Each entry has Text, Value and IsDef strings, and all of them
 * start as null.
 */
package moc.spn.sbil.lellaw.notification.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class GetNotificationTypeDropDown : NpsModel() {

    var data: ArrayList<Data>? = null

    class Data : ResponseData() {
        var Text: String? = null
        var Value: String? = null
        var IsDef: String? = null
    }
}
