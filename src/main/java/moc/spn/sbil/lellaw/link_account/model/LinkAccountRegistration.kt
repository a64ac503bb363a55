/*
 * Holds a registration result whose optional data block carries a bank code and link id, both
 * nullable.
 */
package moc.spn.sbil.lellaw.link_account.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class LinkAccountRegistration : NpsModel(){
    var data: Data? = null
    class Data : ResponseData(){
        var bank_code: String? = null
        var link_id: String? = null
    }
}
