/*
 * Models a ConnectIps fund transfer result as a nullable Data object with transaction id, status,
 * amount, date, service charge, receiver, remarks and agent details.
 */
package moc.spn.sbil.lellaw.fundTransfer.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class ConnectIpsFundTransfer : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var transactionid: String? = null
        var status: String? = null
        var amount: String? = null
        var date: String? = null
        /**
         * Kept as a string, like amount.
         */
        var servicecharge: String? = null
        var receiver_name: String? = null
        var receiver_account_number: String? = null
        var remarks: String? = null
        var agent_name: String? = null
        var agent_mobile_no: String? = null
    }
}
