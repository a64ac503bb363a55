/*
 * Carries one KYC detail response: KycDetail extends NpsModel and holds a nullable Data record of
 * personal, family, address, identity-document and verification fields. Every field is a nullable
 * var that defaults to null, so callers must check each one. Data also implements Serializable, so
 * serializing it needs the kyc_status_detail object it holds to be serializable too.
 */
package moc.spn.sbil.lellaw.kyc.model

import java.io.Serializable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData
import moc.spn.sbil.lellaw.userdetail.model.UserDetail

class KycDetail: NpsModel() {
    /**
     * Null until assigned, so reading any KYC field needs a null check on this reference first.
     */
    var data: Data? = null

    class Data():ResponseData(), Serializable{
        var full_name: String?=null
        var first_name: String?=null
        var middle_name: String?=null
        var last_name: String?=null
        /**
         * The two birth-date strings are independent; nothing here converts one to the other or
         * keeps them in step.
         */
        var dob_english: String?=null
        var dob_nepali: String?=null
        var gender: String?=null
        var email_address: String?=null
        var occupation: String?=null
        var fathers_name: String?=null
        var mothers_name: String?=null
        var grand_fathers_name: String?=null
        /**
         * Each address part is kept as a value plus a _name counterpart, with nothing tying the
         * two together.
         */
        var permanent_province: String?=null
        var permanent_province_name: String?=null
        var permanent_district: String?=null
        var permanent_district_name: String?=null
        var permanent_local_body: String?=null
        var permanent_local_body_name: String?=null
        var permanent_ward_no: String?=null
        var permanent_address: String?=null
        var temporary_province: String?=null
        var temporary_province_name: String?=null
        var temporary_district: String?=null
        var temporary_district_name: String?=null
        var temporary_ward_no: String?=null
        var temporary_local_body: String?=null
        var temporary_local_body_name: String?=null
        var temporary_address: String?=null
        var permanent_house_no: String?=null
        var current_house_no: String?=null
        var nationality: String?=null
        var country: String?=null
        var id_back_image: String?=null
        var id_front_image: String?=null
        var user_pp_image: String?=null
        var id_type: String?=null
        var id_issued_date_english: String?=null
        var id_issued_date_nepali: String?=null
        var id_no: String?=null
        var id_expiry_date_english: String?=null
        var id_expiry_issued_date_nepali: String?=null
        var kyc_verified: String?=null
        var identification_issued_place: String?=null
        var identification_issued_place_name: String?=null
        var marital_status: String?=null
        var spouse_name: String?=null
        var kyc_status_detail:UserDetail.KycStatus? = null


    }
}
