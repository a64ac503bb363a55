/*
 * Models recharge statement rows, each holding service, PIN, transaction and amount fields, inside
 * an optional ArrayList.
 */
package moc.spn.sbil.lellaw.statement.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class RechargeStatementListModel : NpsModel() {
    var data: ArrayList<Data>? = null

    class Data : ResponseData() {
        var service_name: String = ""
        var service_logo: String = ""
        /**
         * Only the PIN expiry and serial start as null; every other field defaults to an empty
         * string.
         */
        var pin_expiry_date: String? =  null
        var pin_serial_no: String? =  null
        var txn_date_miliseconds: String = ""
        var pin_no: String = ""
        var txn_id: String = ""
        var amount: String = ""
    }
}
