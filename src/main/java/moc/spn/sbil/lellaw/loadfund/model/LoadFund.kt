/*
 * Models a load-fund response as nullable strings, each defaulting to null. The strings hold the
 * gateway and capture addresses, the form method, the amount, the remarks, and the merchant,
 * process and instrument identifiers.
 */
package moc.spn.sbil.lellaw.loadfund.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class LoadFund() : NpsModel() {

    var data: Data? = null

    class Data() : ResponseData() {

        var CaptureUrl: String? = null

        var Amount: String? = null

        var MerchantId: String? = null

        var TransactionRemarks: String? = null

        var MerchantTxnId: String? = null

        var GatewayUrl: String? = null

        var ProcessId: String? = null

        var InstrumentCode: String? = null

        var GatewayFormMethod: String? = null

        var MerchantName: String? = null

    }

}
