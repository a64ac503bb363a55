/*
 * Models a load-fund receipt as nullable strings defaulting to null, covering transaction id and
 * dates, amount, gateway status, bank and instrument names, balance, remarks and a download
 * address. Nothing is parsed, so dates and amounts stay text.
 */
package moc.spn.sbil.lellaw.loadfund.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class LoadFundReceipt() : NpsModel() {

    var data: Data? = null

    class Data() : ResponseData() {

        var TransactionDate: String? = null

        var TranascationId: String? = null

        var Amount: String? = null

        var GatewayStatus: String? = null

        var BankName: String? = null

        var InstrumentName: String? = null

        var Date: String? = null

        var AvailableBalance: String? = null

        var Remarks: String? = null

        var DownloadUrl: String? = null

    }

}
