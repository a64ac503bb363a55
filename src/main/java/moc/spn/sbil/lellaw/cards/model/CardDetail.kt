/*
 * Response model for one card's details: an NpsModel whose optional data holds the card's holder
 * name, number, type, dates, balance, status and transfer target, all as nullable strings.
 */
package moc.spn.sbil.lellaw.cards.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class CardDetail : NpsModel() {

    var data: Data? = null

    class Data: ResponseData() {

        var issued_name: String? = null
        var card_number: String? = null
        var card_type: String? = null
        var card_issued_date: String? = null
        var card_expiry_date: String? = null
        var card_balance: String? = null
        var card_status: String? = null
        var transferred_to: String? = null
        var card_type_label: String? = null
    }
}
