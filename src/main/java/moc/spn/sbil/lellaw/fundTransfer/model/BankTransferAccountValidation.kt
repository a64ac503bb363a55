/*
 * Models an account validation result as a nullable Data object.
 */
package moc.spn.sbil.lellaw.fundTransfer.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class BankTransferAccountValidation : NpsModel() {

    var data: Data? = null

    class Data : ResponseData() {
        var ValidationMessage: String? = null
        /**
         * Defaults to true, so an unset status reads as valid.
         */
        var ValidationStatus: Boolean = true
    }
}
