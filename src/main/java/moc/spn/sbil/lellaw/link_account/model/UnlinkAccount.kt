/*
 * Holds an unlink result whose optional data block gives the account name, account number and bank
 * name.
 */
package moc.spn.sbil.lellaw.link_account.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class UnlinkAccount : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var account_name: String? = null
        var account_number: String? = null
        var bank_name: String? = null
    }
}
