/*
 * Response model for adding an amount: an NpsModel whose optional data carries a message and the
 * available balance.
 */
package moc.spn.sbil.lellaw.cards.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class AddAmount : NpsModel() {

    var data: Data? = null

    class Data: ResponseData() {

        var message: String? = null
        var available_balance: String? = null
    }
}
