/*
 * Holds a check-status result: an optional data block with bank code, link id, link status and
 * available balance, all nullable strings.
 */
package moc.spn.sbil.lellaw.link_account.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class LinkAcNiblCheckStatus : NpsModel(){
    var data: Data? = null
    class Data : ResponseData(){

        var bank_code: String? = null
        var link_ac_available_balance: String? = null
        var link_id: String? = null
        var link_status: String? = null
    }
}
