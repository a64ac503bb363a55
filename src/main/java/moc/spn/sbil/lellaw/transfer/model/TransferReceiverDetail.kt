/*
 * Describes a transfer receiver reply as an NpsModel with one nullable Data block holding a name
 * and a mobile number.
 */
package moc.spn.sbil.lellaw.transfer.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class TransferReceiverDetail : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var name: String? = null
        var mobile_number: String? = null
    }
}
