package moc.spn.sbil.lellaw.auth.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

/**
 * Answer to a sign-in: the session token, the key that signs the user's requests, and whether the
 * password or MPIN must be changed first.
 */
class User : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var token: String = ""
        var encryption_key: String = ""
        var f_change_password: Boolean = false
        var f_change_mpin: Boolean = false
    }
}
