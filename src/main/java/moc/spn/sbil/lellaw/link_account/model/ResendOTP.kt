/*
 * Holds a resend-OTP result whose data is a single nullable string.
 */
package moc.spn.sbil.lellaw.link_account.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class ResendOTP : NpsModel() {

    var data: String? = null
}
