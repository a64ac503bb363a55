/*
 * Holds a linked account's balances and mini statement entries as nullable strings; Data wraps the
 * account fields and the list of entries.
 */
package moc.spn.sbil.lellaw.statement.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class LinkAccountMiniStatement : NpsModel() {
    var data: Data? = null

    class MiniStatement : ResponseData() {
        var Date: String? = null
        var Remarks: String? = null
        var Amount: String? = null
        var Indicator: String? = null
    }

    class Data : ResponseData() {
        var AccountNumber: String? = null
        var AvailableBalance: String? = null
        var LedgerBalance: String? = null
        /**
         * Starts as an empty list but remains nullable, so it can still be set to null.
         */
        var MiniStatement: List<MiniStatement>? = emptyList()
    }
}
