/*
 * Models a device-removal response made of an id and a message. Private setters make data and both
 * fields read-only outside their own class.
 */
package moc.spn.sbil.lellaw.misc.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class RemoveDevice : NpsModel() {
    var data: Data? = null
        private set

    class Data : ResponseData() {
        var id: String? = null
            private set
        var message: String? = null
            private set
    }
}
