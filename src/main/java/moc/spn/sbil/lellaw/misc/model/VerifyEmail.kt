/*
 * Models an email-verification response whose Data carries only a confirmation message string.
 */
package moc.spn.sbil.lellaw.misc.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class VerifyEmail : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var confirm_message: String? = null
    }
}
