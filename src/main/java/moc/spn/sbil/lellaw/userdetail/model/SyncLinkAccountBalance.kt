/*
 * Holds a linked account balance sync response: one optional entry with the available balance and
 * sync date as strings.
 */
package moc.spn.sbil.lellaw.userdetail.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class SyncLinkAccountBalance : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var available_balance: String? = null
        var balance_synced_date: String? = null
    }
}
