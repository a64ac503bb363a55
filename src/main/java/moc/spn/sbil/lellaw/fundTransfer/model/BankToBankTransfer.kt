/*
 * Models the result of a bank-to-bank transfer as a single nullable Data object holding status,
 * identifiers, balances, amount, destination account details and remarks.
 */
package moc.spn.sbil.lellaw.fundTransfer.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class BankToBankTransfer : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var transaction_status: String? = null
        var gateway_transaction_id: String? = null
        var download_url: String? = null
        /**
         * Amounts and balances are kept as strings, so any arithmetic needs parsing first.
         */
        var available_balance: String? = null
        var link_ac_available_balance: String? = null
        var transaction_date: String? = null
        var amount: String? = null
        var currency_type: String? = null
        var destination_acc_number: String? = null
        var destination_acc_name: String? = null
        var destination_bank: String? = null
        var transaction_remarks: String? = null
        var transaction_id: String? = null
    }
}
