/*
 * Holds a user's KYC details as mutable string properties that KYCRepo reads one by one to build
 * the insert request. Every property starts as null except spouse_name, which starts empty.
 * Several location and issue-place fields come in pairs of a value and a *_name companion, and the
 * request takes the value side of each pair. toString renders most fields as key='value' text.
 */
package moc.spn.sbil.lellaw.kyc.model

/**
 * Plain holder with no validation: dates, ids and codes are all free strings, and nothing checks
 * that the English and Nepali forms of a date agree.
 */
class Kyc {
    var user_login_id: String? = null
    var action_user: String? = null
    var gender: String? = null
    var dob_english: String? = null
    var dob_nepali: String? = null
    /**
     * phone_no, mobile_no, action_user and nationality are printed by toString but are not sent in
     * KYCRepo's doKyc payload.
     */
    var phone_no: String? = null
    var mobile_no: String? = null
    var email_address: String? = null
    var occupation: String? = null
    var marital_status: String? = null
    var nationality: String? = null
    var first_name: String? = null
    var middle_name: String? = null
    var last_name: String? = null
    /**
     * Unlike the properties around it, this one is non-null, so readers get an empty string
     * instead of null when no spouse is entered, and the request always carries this key.
     */
    var spouse_name: String = ""
    var fathers_name: String? = null
    var mothers_name: String? = null
    var grand_fathers_name: String? = null
    var country: String? = null
    /**
     * Each *_province, *_district and *_local_body field holds the value that the doKyc payload
     * sends, and the matching *_name field beside it is not read by that payload.
     */
    var permanent_province: String? = null
    var permanent_province_name: String? = null
    var temporary_province: String? = null
    var temporary_province_name: String? = null
    var permanent_district: String? = null
    var permanent_district_name: String? = null
    var temporary_district: String? = null
    var temporary_district_name: String? = null
    var permanent_ward_no: String? = null
    var temporary_ward_no: String? = null
    var permanent_local_body: String? = null
    var permanent_local_body_name: String? = null
    var temporary_local_body: String? = null
    var temporary_local_body_name: String? = null
    var permanent_address: String? = null
    var temporary_address: String? = null
    var id_type: String? = null
    var id_no: String? = null
    /**
     * The doKyc payload sends this value under the id_issued_district key.
     */
    var identification_issued_place: String? = null
    var identification_issued_place_name: String? = null
    var id_issued_date_english: String? = null
    var id_issued_date_nepali: String? = null
    var id_expiry_date_english: String? = null
    /**
     * KYCRepo sends this value under the key id_expiry_date_nepali, so a rename must also change
     * that site.
     */
    var id_expiry_issued_date_nepali: String? = null
    /**
     * The image fields are not included in the doKyc payload.
     */
    var user_pp_image: String? = null
    var id_front_image: String? = null
    var id_back_image: String? = null
    var permanent_house_no: String? = null
    var current_house_no: String? = null

    /**
     * Builds one line of key='value' pairs by string concatenation, so null properties appear as
     * the text null. Some labels differ from property names, such as id_issued_district and
     * permanent_house_number, so match output by label rather than by property name.
     */
    override fun toString(): String {
        return "Kyc{" +
                "user_login_id='" + user_login_id + '\'' +
                ", action_user='" + action_user + '\'' +
                ", gender='" + gender + '\'' +
                ", dob_english='" + dob_english + '\'' +
                ", dob_nepali='" + dob_nepali + '\'' +
                ", phone_no='" + phone_no + '\'' +
                ", mobile_no='" + mobile_no + '\'' +
                ", email_address='" + email_address + '\'' +
                ", occupation='" + occupation + '\'' +
                ", marital_status='" + marital_status + '\'' +
                ", nationality='" + nationality + '\'' +
                ", first_name='" + first_name + '\'' +
                ", middle_name='" + middle_name + '\'' +
                ", last_name='" + last_name + '\'' +
                ", spouse_name='" + spouse_name + '\'' +
                ", fathers_name='" + fathers_name + '\'' +
                ", mothers_name='" + mothers_name + '\'' +
                ", grand_fathers_name='" + grand_fathers_name + '\'' +
                ", country='" + country + '\'' +
                ", permanent_provience='" + permanent_province + '\'' +
                ", temporary_provience='" + temporary_province + '\'' +
                ", permanent_district='" + permanent_district + '\'' +
                ", temporary_district='" + temporary_district + '\'' +
                ", permanent_ward_no='" + permanent_ward_no + '\'' +
                ", temporary_ward_no='" + temporary_ward_no + '\'' +
                ", permanent_local_body='" + permanent_local_body + '\'' +
                ", temporary_local_body='" + temporary_local_body + '\'' +
                ", permanent_address='" + permanent_address + '\'' +
                ", temporary_address='" + temporary_address + '\'' +
                ", id_type='" + id_type + '\'' +
                ", id_no='" + id_no + '\'' +
                ", id_issued_district='" + identification_issued_place_name + '\'' +
                ", id_issued_date_english='" + id_issued_date_english + '\'' +
                ", id_issued_date_nepali='" + id_issued_date_nepali + '\'' +
                ", id_expiry_date_english='" + id_expiry_date_english + '\'' +
                ", id_expiry_issued_date_nepali='" + id_expiry_issued_date_nepali + '\'' +
                ", id_front_image='" + id_front_image + '\'' +
                ", id_back_image='" + id_back_image + '\'' +
                ", permanent_house_number='" + permanent_house_no + '\'' +
                ", current_house_number='" + current_house_no + '\'' +
                '}'
    }
}
