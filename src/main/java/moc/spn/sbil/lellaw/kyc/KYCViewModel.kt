/*
 * Collects KYC details into one mutable Kyc object in three stages (personal form, address,
 * identity document) and passes it, or a Kyc the caller supplies, to KYCRepo for submission. Each
 * public set method first points viewModel at this instance and then copies its arguments into
 * viewModel's kyc, so the values land in this object's own kyc. The stages may run in any order,
 * and a later call overwrites the fields it covers. Network work runs in viewModelScope
 * coroutines, and results reach the caller only through the OnNpsApiResult callbacks handed to the
 * repository.
 */
package moc.spn.sbil.lellaw.kyc

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.kyc.model.KYCModel
import moc.spn.sbil.lellaw.kyc.model.Kyc
import moc.spn.sbil.lellaw.kyc.model.KycDetail
import moc.spn.sbil.lellaw.kyc.model.KycDocumentCheck

class KYCViewModel(application: Application) : NpsViewModel(application) {
    private val repo = KYCRepo(application.applicationContext)
    /**
     * Null until one of the three set methods runs; the no-argument doKyc dereferences it with !!
     * and throws NullPointerException if it is called first.
     */
    private var viewModel: KYCViewModel? = null
    /**
     * Public and mutable, so screens may read or replace it; the set methods write into whichever
     * instance is held here at that moment.
     */
    var kyc = Kyc()

    fun setViewModel(viewModelKyc: KYCViewModel) {
        this.viewModel = viewModelKyc
    }

    fun checkKycDocument(
        document_id: String,
        document_type: String,
        onNpsApiResult: OnNpsApiResult<KycDocumentCheck>
    ) {
        // Launched in viewModelScope, so the request is cancelled if the ViewModel is cleared
        // before it finishes; the outcome is reported only through onNpsApiResult.
        viewModelScope.launch {
            repo.checkKycDocument(document_id, document_type, onNpsApiResult)
        }
    }


    fun setFromKYCData(
        fullName: String,
        dobEn: String,
        dobNp: String,
        gender: String,
        fatherName: String,
        motherName: String,
        grandFatherName: String,
        maritalStatus: String,
        spouseName: String,
        occupation: String,
        email: String
    ) {
        // Must come before the save call, since saveKYCFormData writes through viewModel and its
        // safe calls would do nothing while it is null.
        setViewModel(this)
        saveKYCFormData(
            fullName,
            dobEn,
            dobNp,
            gender,
            fatherName,
            motherName,
            grandFatherName,
            maritalStatus,
            spouseName,
            occupation,
            email
        )
    }

    fun setAddressKYCData(
        permanentProvince: String,
        permanentDistrict: String,
        permanentLocalBody: String,
        permanentWard: String,
        permanentAddress: String,
        temporaryProvince: String,
        temporaryDistrict: String,
        temporaryLocalBody: String,
        temporaryWard: String,
        temporaryAddress: String,
        permanentHouse: String,
        temporaryHouse: String
    ) {
        setViewModel(this)
        saveKYCAddressData(
            permanentProvince,
            permanentDistrict,
            permanentLocalBody,
            permanentWard,
            permanentAddress,
            temporaryProvince,
            temporaryDistrict,
            temporaryLocalBody,
            temporaryWard,
            temporaryAddress,
            permanentHouse,
            temporaryHouse
        )
    }

    fun setVerifyKYCData(
        idType: String,
        idNumber: String,
        idIssuedDistrict: String,
        idIssueDateEnglish: String,
        idIssueDateNepali: String
    ) {
        setViewModel(this)
        saveKYCVerifyDocumentData(
            idType,
            idNumber,
            idIssuedDistrict,
            idIssueDateEnglish,
            idIssueDateNepali
        )
    }


    private fun saveKYCFormData(
        fullName: String,
        dobEn: String,
        dobNp: String,
        gender: String,
        fatherName: String,
        motherName: String,
        grandFatherName: String,
        maritalStatus: String,
        spouseName: String,
        occupation: String,
        email: String
    ) {
        // Split the full name on spaces into first, middle and last name parts
        val fullNameAr = fullName.split(" ".toRegex()).toTypedArray()
        // Only the first three tokens are used: "Ram Bahadur Thapa Magar" gives first Ram, middle
        // Bahadur, last Thapa, and Magar is dropped. Because the split is on a single space, a
        // double space yields an empty token, so "Ram  Thapa" gives first Ram, an empty middle
        // name and last Thapa.
        if (fullNameAr.size > 2) {
            viewModel?.kyc?.first_name = fullNameAr[0]
            viewModel?.kyc?.middle_name = fullNameAr[1]
            viewModel?.kyc?.last_name = fullNameAr[2]
        } else if (fullNameAr.size > 1) {
            viewModel?.kyc?.first_name = fullNameAr[0]
            viewModel?.kyc?.last_name = fullNameAr[1]
            viewModel?.kyc?.middle_name = ""
        } else {
            // A single-word name keeps the word as the first name; an empty fullName (which splits
            // to one empty token) leaves all three name parts empty.
            viewModel?.kyc?.first_name = fullNameAr[0]
            viewModel?.kyc?.middle_name = ""
            viewModel?.kyc?.last_name = ""
        }

        viewModel?.kyc?.dob_english = dobEn
        viewModel?.kyc?.dob_nepali = dobNp
        viewModel?.kyc?.gender = gender
        viewModel?.kyc?.fathers_name = fatherName
        viewModel?.kyc?.mothers_name = motherName
        viewModel?.kyc?.marital_status = maritalStatus
        viewModel?.kyc?.spouse_name = spouseName
        viewModel?.kyc?.occupation = occupation
        viewModel?.kyc?.grand_fathers_name = grandFatherName
        viewModel?.kyc?.email_address = email
        // Fixed value written on every form save, whatever the inputs.
        viewModel?.kyc?.country = "977"

    }

    private fun saveKYCAddressData(
        permanentProvince: String,
        permanentDistrict: String,
        permanentLocalBody: String,
        permanentWard: String,
        permanentAddress: String,
        temporaryProvince: String,
        temporaryDistrict: String,
        temporaryLocalBody: String,
        temporaryWard: String,
        temporaryAddress: String,
        permanentHouse: String,
        temporaryHouse: String
    ) {
        viewModel?.kyc?.permanent_province = permanentProvince
        viewModel?.kyc?.permanent_district = permanentDistrict
        viewModel?.kyc?.permanent_local_body = permanentLocalBody
        viewModel?.kyc?.permanent_ward_no = permanentWard
        viewModel?.kyc?.permanent_address = permanentAddress
        viewModel?.kyc?.temporary_province = temporaryProvince
        viewModel?.kyc?.temporary_district = temporaryDistrict
        viewModel?.kyc?.temporary_local_body = temporaryLocalBody
        viewModel?.kyc?.temporary_ward_no = temporaryWard
        viewModel?.kyc?.temporary_address = temporaryAddress
        viewModel?.kyc?.permanent_house_no = permanentHouse
        // The temporary house number is stored in current_house_no rather than in a temporary_
        // field.
        viewModel?.kyc?.current_house_no = temporaryHouse

    }

    private fun saveKYCVerifyDocumentData(
        idType: String,
        idNumber: String,
        idIssuedDistrict: String,
        idIssueDateEnglish: String,
        idIssueDateNepali: String
    ) {
        viewModel?.kyc?.id_type = idType
        viewModel?.kyc?.id_no = idNumber
        viewModel?.kyc?.identification_issued_place = idIssuedDistrict
        viewModel?.kyc?.id_issued_date_english = idIssueDateEnglish
        viewModel?.kyc?.id_issued_date_nepali = idIssueDateNepali
    }

    fun doKyc(npsApiResult: OnNpsApiResult<KYCModel>) {
        // Submits the kyc gathered by the set methods; at least one set call must come first.
        doUserKyc(viewModel!!.kyc, npsApiResult)
    }

    /**
     * Submits the given Kyc as it is and ignores the fields gathered by the set methods.
     */
    fun doKyc(kyc: Kyc, onNpsApiResult: OnNpsApiResult<KYCModel>) {
        viewModelScope.launch {
            repo.doKyc(kyc, onNpsApiResult)
        }
    }

    private fun doUserKyc(kyc: Kyc, onNpsApiResult: OnNpsApiResult<KYCModel>) {
        viewModelScope.launch {
            repo.doKyc(kyc, onNpsApiResult)
        }
    }

    /**
     * Fetches the stored KYC details; nothing is cached here, and the result arrives only through
     * the callback.
     */
    fun getKycDetail(onNpsApiResult: OnNpsApiResult<KycDetail>) {
        viewModelScope.launch {
            repo.getKycDetail(onNpsApiResult)
        }
    }

}
