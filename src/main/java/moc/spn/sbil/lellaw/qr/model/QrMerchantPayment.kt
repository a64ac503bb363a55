/*
 * Describes a QR merchant payment reply, whose nullable data block carries balances, merchant,
 * transaction id and date, message, download URL and remarks as strings, with remarks defaulting
 * to empty.
 */
package moc.spn.sbil.lellaw.qr.model

import androidx.annotation.Keep
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

@Keep
class QrMerchantPayment : NpsModel() {
    var data: Data? = null

    @Keep
    class Data : ResponseData() {
        var available_balance: String? = null
        var download_url: String? = null
        var link_ac_available_balance: String? = null
        var merchant_name: String? = null
        var message: String? = null
        var transaction_date: String? = null
        var transaction_id: String? = null
        var remarks = ""
    }
}
