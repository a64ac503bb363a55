/*
 * Response model for withdrawing an amount; its data field reuses AddAmount.Data, holding a
 * message and the available balance.
 */
package moc.spn.sbil.lellaw.cards.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class WithDrawAmount : NpsModel() {

    var data: AddAmount.Data? = null

    class Data: ResponseData() {

        var message: String? = null
        var available_balance: String? = null
    }
}
