/*
 * Describes a transfer request reply as an NpsModel with one nullable Data block of four nullable
 * strings.
 */
package moc.spn.sbil.lellaw.transfer.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class RequestTransfer : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var sender_user_id: String? = null
        var message: String? = null
        var available_balance: String? = null
        var reveiver_user_id: String? = null

        /**
         * Builds debug text labelled ResponseData, not Data, by string concatenation, so an unset
         * field prints as the word null: sender_user_id "7" with the rest unset gives
         * ResponseData{sender_user_id='7', message='null', available_balance='null',
         * reveiver_user_id='null'}.
         */
        override fun toString(): String {
            return "ResponseData{" +
                    "sender_user_id='" + sender_user_id + '\''.toString() +
                    ", message='" + message + '\''.toString() +
                    ", available_balance='" + available_balance + '\''.toString() +
                    ", reveiver_user_id='" + reveiver_user_id + '\''.toString() +
                    '}'.toString()
        }
    }
}
