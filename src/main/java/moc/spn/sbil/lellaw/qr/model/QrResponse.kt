/*
 * Describes a QR reply whose nullable data block gives the agent's mobile number, name and type,
 * the merchant id and logo, and the payment type, all as nullable strings.
 */
package moc.spn.sbil.lellaw.qr.model

import androidx.annotation.Keep
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

@Keep
class QrResponse: NpsModel() {

    var data: Data? = null

    @Keep
    class Data: ResponseData() {
        var agent_mobile_number: String? = null
        var agent_name: String? = null
        var agent_type: String? = null
        var merchant_id: String? = null
        var merchant_logo: String? = null
        var payment_type: String? = null
    }
}
