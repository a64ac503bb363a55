/*
 * Describes a transfer detail reply as an NpsModel with one nullable Data block of five nullable
 * strings; Status is the one capitalised property name.
 */
package moc.spn.sbil.lellaw.transfer.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class TransferDetail : NpsModel() {

    var data: Data? = null

    class Data : ResponseData() {
        var user_full_name: String? = null
        var request_amount: String? = null
        var purpose: String? = null
        var subscription_no: String? = null
        var Status: String? = null

    }
}
