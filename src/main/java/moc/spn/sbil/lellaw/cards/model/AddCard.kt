/*
 * Response model for adding a card: an NpsModel whose optional data holds the new card's number,
 * dates, balances and user id.
 */
package moc.spn.sbil.lellaw.cards.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class AddCard : NpsModel() {

    /**
     * Stays null until filled; every field inside Data is nullable too.
     */
    var data: Data? = null

    class Data: ResponseData() {
        var card_no: String? = null
        var card_issued_date: String? = null
        var card_expiry_date: String? = null
        var card_balance: String? = null
        var user_id: String? = null
        var available_balance: String? = null
    }
}
