/*
 * Holds an OTP resend response, keeping the remaining-count and time values as nullable strings
 * inside Data.
 */
package moc.spn.sbil.lellaw.link_account

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class NIBLResend : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var OtpResendLeft: String? = null
        var OtpRetriesLeft: String? = null
        var OtpValidationTimeLeft: String? = null
        var OTPTimeFormat: String? = null
    }
}
