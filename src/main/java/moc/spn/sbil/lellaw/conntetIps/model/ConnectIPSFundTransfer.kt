/*
 * Models a fund transfer response as an optional data block whose fields are all nullable strings
 * and start as null until assigned.
 */
package moc.spn.sbil.lellaw.conntetIps.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class ConnectIPSFundTransfer : NpsModel() {
    var data: Data? = null

    /**
     * Nested rather than inner, so a Data instance needs no enclosing ConnectIPSFundTransfer.
     */
    class Data : ResponseData() {
        var agent_mobile_no: String? = null
        var agent_name: String? = null
        var amount: String? = null
        var date: String? = null
        var receiver_account_number: String? = null
        var receiver_name: String? = null
        var remarks: String? = null
        var servicecharge: String? = null
        var status: String? = null
        var total_amount: String? = null
        var transactionid: String? = null
    }
}
