/*
 * Builds a KYC form step by step in one Kyc record from the NpsMemory base. Each store method
 * reads kycData and overwrites only its own group of fields: personal, additional, address,
 * document or an image path. It then stores the whole record back, so fields set by other steps
 * are kept. clearData replaces the record with an empty Kyc, and storeKycData stores a caller's
 * record as given.
 */
package moc.spn.sbil.lellaw.session

import android.content.Context

import moc.spn.sbil.lellaw.kyc.model.Kyc

class KYCSession(context: Context) :
    NpsMemory<Kyc>(context) {
    override fun getName(): String {
        return "kyc"
    }

    fun clearData() {
        val kyc = Kyc()
        store(kyc)
    }

    /**
     * Stores the given record whole, replacing every field written by earlier steps.
     */
    fun storeKycData(kyc: Kyc) {
        store(kyc)
    }

    fun storePersonalInfoData(
        fullName: String? = null,
        firstName: String? = null,
        middleName: String? = null,
        lastName: String? = null,
        dobEn: String? = null,
        dobNp: String? = null,
        gender: String? = null,
    ) {
        // Every listed field is assigned even when its argument is null, so a call that leaves out
        // an argument wipes that field instead of keeping it. country is set to the fixed string
        // "977" on each call.
        val kyc = kycData?.apply {
            this.first_name = firstName
            this.middle_name = middleName
            this.last_name = lastName
            this.dob_english = dobEn
            this.dob_nepali = dobNp
            this.gender = gender
            this.country = "977"
        }
        store(kyc!!)
    }

    fun storeAdditionalInfoData(
        fatherName: String? = null,
        motherName: String? = null,
        grandFatherName: String? = null,
        maritalStatus: String? = null,
        spouseName: String? = null,
        occupation: String? = null,
        email: String? = null
    ) {
        val kyc = kycData?.apply {

            this.fathers_name = fatherName
            this.mothers_name = motherName
            this.marital_status = maritalStatus
            // A null spouse name is saved as an empty string, while the other fields in this step
            // keep null.
            this.spouse_name = spouseName ?: ""
            this.occupation = occupation
            this.grand_fathers_name = grandFatherName
            this.email_address = email
        }
        store(kyc!!)
    }

    fun storeAddressData(
        permanentProvince: String? = null,
        permanentProvinceName: String? = null,
        permanentDistrict: String? = null,
        permanentDistrictName: String? = null,
        permanentLocalBody: String? = null,
        permanentLocalBodyName: String? = null,
        permanentWard: String? = null,
        permanentHouseNo: String? = null,
        permanentAddress: String? = null,
        temporaryProvince: String? = null,
        temporaryProvinceName: String? = null,
        temporaryDistrict: String? = null,
        temporaryDistrictName: String? = null,
        temporaryLocalBody: String? = null,
        temporaryLocalBodyName: String? = null,
        temporaryWard: String? = null,
        temporaryAddress: String? = null,
        temporaryHouseNo: String? = null,
    ) {
        // Permanent and temporary addresses are written as two parallel sets, but the temporary
        // house number goes into current_house_no rather than a temporary_ field.
        val kyc = kycData?.apply {
            this.permanent_province = permanentProvince
            this.permanent_province_name = permanentProvinceName
            this.permanent_district = permanentDistrict
            this.permanent_district_name = permanentDistrictName
            this.permanent_local_body = permanentLocalBody
            this.permanent_local_body_name = permanentLocalBodyName
            this.permanent_ward_no = permanentWard
            this.permanent_address = permanentAddress
            this.permanent_house_no = permanentHouseNo

            this.temporary_province = temporaryProvince
            this.temporary_province_name = temporaryProvinceName
            this.temporary_district = temporaryDistrict
            this.temporary_district_name = temporaryDistrictName
            this.temporary_local_body = temporaryLocalBody
            this.temporary_local_body_name = temporaryLocalBodyName
            this.temporary_ward_no = temporaryWard
            this.temporary_address = temporaryAddress
            this.current_house_no = temporaryHouseNo

        }
        store(kyc!!)
    }

    /**
     * Only user_pp_image changes; the rest of the stored record stays as it was.
     */
    fun storeUserPPImage(uri: String) {
        val kyc = kycData?.apply {
            user_pp_image = uri
        }
        store(kyc!!)
    }

    fun storeFrontDocImage(uri: String) {
        val kyc = kycData?.apply {
            id_front_image = uri
        }
        store(kyc!!)
    }

    fun storeBackImageImage(uri: String) {
        val kyc = kycData?.apply {
            id_back_image = uri
        }
        store(kyc!!)
    }


    /**
     * Expiry dates map to id_expiry_date_english and id_expiry_issued_date_nepali. As in the other
     * steps, null arguments overwrite earlier values.
     */
    fun storeDocumentData(
        idType: String? = null,
        idNumber: String? = null,
        idIssuedDistrict: String? = null,
        idIssuedDistrictName: String? = null,
        idIssueDateEnglish: String? = null,
        idIssueDateNepali: String? = null,
        idExpiryDateEnglish: String? = null,
        idExpiryDateNepali: String? = null,
    ) {
        val kyc = kycData?.apply {
            this.id_type = idType
            this.id_no = idNumber
            this.identification_issued_place = idIssuedDistrict

            this.identification_issued_place_name = idIssuedDistrictName

            this.id_issued_date_english = idIssueDateEnglish
            this.id_issued_date_nepali = idIssueDateNepali
            this.id_expiry_date_english = idExpiryDateEnglish
            this.id_expiry_issued_date_nepali = idExpiryDateNepali
        }
        store(kyc!!)
    }

    val kycData: Kyc?
        get() {
            // Returns a fresh Kyc when nothing is stored, so the step methods can start a form on
            // an empty store. The stored record is read twice: once for the null check and once
            // for the value returned.
            return if (getData(Kyc::class.java) == null) Kyc() else getData(Kyc::class.java)
        }

}
