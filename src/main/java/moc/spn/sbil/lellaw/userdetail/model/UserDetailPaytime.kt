/*
 * Holds a user detail response for the paytime request: a nullable list of entries, each carrying
 * profile, QR, balance, commission and status fields, all as nullable strings.
 */
package moc.spn.sbil.lellaw.userdetail.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class UserDetailPaytime : NpsModel() {
    var data: List<Data>? = null

    class Data : ResponseData() {
        var qr_image_path: String? = null
        var user_full_name: String? = null
        var user_id: String? = null
        var user_mobile_no: String? = null
        var user_status: String? = null
        var reward_point: String? = null
        var refer_code: String? = null
        var content_body: String? = null
        var content_title: String? = null
        var user_email_id: String? = null
        var qr_image: String? = null
        var Identification_photo_Logo: String? = null
        var available_balance: String? = null
        var commission: String? = null
        /**
         * Flags such as KYC_Verified and is_user_login_enabled are kept as strings, so callers
         * compare text values rather than booleans.
         */
        var KYC_Verified: String? = null
        var is_user_login_enabled: String? = null
        var user_agent_id: String? = null
        var QRImage: String? = null

    }
}
