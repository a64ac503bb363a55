/*
 * Models a receipt response whose data holds capitalised nullable string fields, such as Amount,
 * BankName and GatewayStatus, each null until set.
 */
package moc.spn.sbil.lellaw.conntetIps.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class ConnectIPSReceipt : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var Amount: String? = null
        var AvailableBalance: String? = null
        var BankName: String? = null
        var Date: String? = null
        var GatewayStatus: String? = null
        var InstrumentName: String? = null
        var TransacationId: String? = null
    }
}
