/*
 * Holds a payment response: an NpsModel whose nullable data can carry a linked-account wallet load
 * result and a service transaction result, both null until set.
 */
package moc.spn.sbil.lellaw.payment.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData
import moc.spn.sbil.lellaw.link_account.model.LinkAccountLoadWallet
import moc.spn.sbil.lellaw.services.model.Transaction

class Payment : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var link_load_response: LinkAccountLoadWallet.Data? = null
        var service_response: Transaction.Data? = null
    }
}
