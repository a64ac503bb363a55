/*
 * Describes a fund transfer reply as an NpsModel holding one nullable Data block, a ResponseData
 * whose fields are all strings.
 */
package moc.spn.sbil.lellaw.transfer.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class FundTransfer : NpsModel() {

    var data: Data? = null

    class Data : ResponseData() {
        var sender_user_id: String? = null
        var message: String? = null
        var available_balance: String? = null
        var link_ac_available_balance: String? = null
        var reveiver_user_id: String? = null
        var transaction_id: String? = null
        var transaction_date: String? = null
        /**
         * remarks and download_url start as empty strings rather than null, unlike the fields
         * above, so reading them needs no null check.
         */
        var remarks: String = ""
        var download_url: String = ""
    }
}
