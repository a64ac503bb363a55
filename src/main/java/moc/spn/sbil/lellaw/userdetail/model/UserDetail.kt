/*
 * User detail response from the server, with every field nullable; UserSession copies these fields
 * into its stored entries and writes empty strings for nulls. KycStatus is Serializable, and
 * UserSession also rebuilds it from its stored title and body.
 */
package moc.spn.sbil.lellaw.userdetail.model

import java.io.Serializable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class UserDetail : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var user_full_name: String? = null
        var user_mobile_no: String? = null
        var user_email_id: String? = null
        var user_image: String? = null
        var qr_image_path: String? = null
        var available_balance: String? = null
        var kyc_status: String? = null
        var kyc_status_detail: KycStatus? = null
        var session_time: String? = null
    }

    /**
     * The title and text the KYC card shows for the user's KYC state.
     */
    class KycStatus(var status_title: String?, var status_body: String?) : Serializable
}
