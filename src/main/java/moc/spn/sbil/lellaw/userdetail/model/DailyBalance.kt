/*
 * Holds a daily balance response: a list of settlement entries, each with amount, date and remarks
 * as strings.
 */
package moc.spn.sbil.lellaw.userdetail.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class DailyBalance : NpsModel() {
    var data: List<Data>? = emptyList()

    class Data : ResponseData() {
        var settlement_amount: String? = null
        var transaction_date: String? = null
        var remarks: String? = null
    }

}
