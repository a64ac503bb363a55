/*
 * Collects a permanent and a temporary address for KYC through cascading pickers: choosing a
 * province loads its districts, and choosing a district loads its local bodies, with each list
 * fetched through CatalogViewModel. On start, saved data from KYCSession or the host KycActivity
 * fills every field's text. When a permanent province name is present, autoSelect is set so the
 * province, district and local-body loads restore the saved selections in turn for both addresses.
 * A checkbox copies the permanent address into the hidden temporary fields, and it is ticked
 * automatically when both restored addresses share province, district and local body. On submit
 * all ten fields must validate before the address is stored in KYCSession and navigation moves to
 * the document step, while failed loads offer retries until the same load has failed repeatedly,
 * after which the activity finishes.
 */
package com.mobile.chito_paisa.kyc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.utils.setTextAnimation
import com.mobile.chito_paisa.utils.validator.Validate

import java.util.ArrayList

import moc.spn.sbil.lellaw.catalog.CatalogViewModel
import moc.spn.sbil.lellaw.catalog.model.TextValue
import moc.spn.sbil.lellaw.kyc.KYCViewModel
import moc.spn.sbil.lellaw.kyc.model.KycDetail
import moc.spn.sbil.lellaw.session.KYCSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class KycAddressFragment : BaseFragment() {

    /**
     * Built in onViewCreated from the host activity; it is both the source of any previously saved
     * address and the store that setKycAddress writes to.
     */
    lateinit var kycSession: KYCSession
    private var catalogViewModel: CatalogViewModel? = null
    private var kycViewModel: KYCViewModel? = null
    lateinit var kycActivity: KycActivity
    /**
     * Address being restored; it starts empty and is replaced in onViewCreated. getDistrict and
     * getLocalBodies read its district and local-body names and codes when auto-selecting.
     */
    var kycDetail: KycDetail.Data = KycDetail.Data()
    lateinit var province: DSLFormView
    lateinit var district: DSLFormView
    lateinit var localBody: DSLFormView
    lateinit var ward: EditTextFormView
    lateinit var address: EditTextFormView
    lateinit var temporaryProvince: DSLFormView
    lateinit var temporaryDistrict: DSLFormView
    lateinit var temporaryLocalBody: DSLFormView
    lateinit var temporaryWard: EditTextFormView
    lateinit var temporaryAddress: EditTextFormView

    /**
     * One province list serves both province pickers; getProvince fills it and hands it to each.
     */
    var provinceData: ArrayList<NameValue> = arrayListOf()
    /**
     * Each option list is cleared before its request, so a new province or district starts from an
     * empty list.
     */
    var districtData: ArrayList<NameValue> = arrayListOf()
    var localBodiesData: ArrayList<NameValue> = arrayListOf()

    /**
     * Temporary-address lists are kept apart from the permanent ones, so the two cascades can hold
     * districts and local bodies of different provinces at the same time.
     */
    var tempDistrictData: ArrayList<NameValue> = arrayListOf()
    var tempLocalBodiesData: ArrayList<NameValue> = arrayListOf()

    lateinit var sameAsPermanent: CheckBox
    lateinit var tempAddressTitle: TextView
    lateinit var permanenetAddressTitle: TextView
    lateinit var next: Button

    /**
     * Set by checkAddress: true when the restored permanent and temporary addresses match on
     * province, district and local body.
     */
    var isPermanentTempAddressSame = false
    /**
     * True only while a saved address is being restored. It is passed down the province, district
     * and local-body loads so each selects the saved item, and the temporary local-body load sets
     * it back to false.
     */
    var autoSelect = false
    /**
     * Retry bookkeeping for checkBeforeShowRetryDialog: the name of the load that last failed and
     * how many times in a row it has been retried.
     */
    var retryCalledFunction = ""
    var retryDialogCount = 0
    /**
     * The host must be a KycActivity: kycActivity is lateinit, so the setOnDataReceived call below
     * throws if neither check assigned it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is KycActivity) {
            kycActivity = context
        }
        if (activity is KycActivity) {
            kycActivity = activity as KycActivity
        }
        kycActivity.setOnDataReceived(object : KycActivity.OnDataReceived {
            override fun dataReceived(data: KycDetail.Data) {
            }

        })
    }

    /**
     * Writes the saved names into the ten fields, then starts the province load that restores the
     * picker selections. Both ward numbers must be non-null or the !! throws. A single digit gets
     * a leading zero, so "5" shows as "05" while "12" is kept, matching the two-character limit on
     * the ward fields.
     */
    private fun onDataReceived(model: KycDetail.Data) {
        province.setValue(model.permanent_province_name)
        district.setValue(model.permanent_district_name)
        localBody.setValue(model.permanent_local_body_name)
        ward.setValue(if(model.permanent_ward_no!!.length == 1) {"0" + model.permanent_ward_no} else {
            model.permanent_ward_no
        })
        address.setValue(model.permanent_address)
        // A saved permanent province name turns on auto-selection; otherwise getProvince only
        // fills the lists.
        if (!model.permanent_province_name.isNullOrEmpty()) {
            autoSelect = true
        }

        temporaryProvince.setValue(model.temporary_province_name)
        temporaryDistrict.setValue(model.temporary_district_name)
        temporaryLocalBody.setValue(model.temporary_local_body_name)
        temporaryWard.setValue(if(model.temporary_ward_no!!.length == 1) {"0" + model.temporary_ward_no} else {
            model.temporary_ward_no
        })
        temporaryAddress.setValue(model.temporary_address)
        // autoSelect is read at this point, so the cascade started here carries the value just
        // set.
        getProvince(autoSelect, model)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        kycActivity?.setTitleKyc("Your are almost there", 30)
        return inflater.inflate(R.layout.fragment_kyc_address, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These assignments must come before the prefill below, because onDataReceived calls
        // getProvince, which uses catalogViewModel and kycActivity.
        kycSession = KYCSession(kycActivity as Context)
        kycViewModel = kycActivity.kycViewModel
        catalogViewModel = ModelProvider.get(this, CatalogViewModel::class.java)
        setTitle("KYC")

        province = view.findViewById(R.id.layout_provinceET)
        district = view.findViewById(R.id.layout_districtET)
        localBody = view.findViewById(R.id.layout_municipalityET)
        ward = view.findViewById(R.id.layout_wardET)
        address = view.findViewById(R.id.layout_streetET)

        temporaryProvince = view.findViewById(R.id.layout_temp_provinceET)
        temporaryDistrict = view.findViewById(R.id.layout_temp_districtET)
        temporaryLocalBody = view.findViewById(R.id.layout_temp_municipalityET)
        temporaryWard = view.findViewById(R.id.layout_temp_wardET)
        temporaryAddress = view.findViewById(R.id.layout_temp_streetET)

        sameAsPermanent = view.findViewById(R.id.checkbox)
        tempAddressTitle = view.findViewById(R.id.temp_titleTV)
        permanenetAddressTitle = view.findViewById(R.id.titleTV)
        next = view.findViewById(R.id.btn_kyc_address)

        //setting up input types
        ward.setInputType(EditTextFormView.INPUT_TYPE_NUMBER)
        temporaryWard.setInputType(EditTextFormView.INPUT_TYPE_NUMBER)
        temporaryAddress.setInputType(EditTextFormView.INPUT_TYPE_TEXT)
        address.setInputType(EditTextFormView.INPUT_TYPE_TEXT)

        //setting text lengths
        ward.setMaxLength(2)
        temporaryWard.setMaxLength(2)
        temporaryAddress.setMaxLength(25)
        address.setMaxLength(25)

        //setting up validations
        province.rules = listOf(Validate.requiredRule)
        district.rules = listOf(Validate.requiredRule)
        localBody.rules = listOf(Validate.requiredRule)
        ward.rules = listOf(Validate.requiredRule)
        // The street text is both required and checked by a 25-character rule, in line with the
        // maximum length set on these fields.
        address.rules = listOf(Validate.requiredRule, Validate.max25Char)
        temporaryProvince.rules = listOf(Validate.requiredRule)
        temporaryDistrict.rules = listOf(Validate.requiredRule)
        temporaryLocalBody.rules = listOf(Validate.requiredRule)
        temporaryWard.rules = listOf(Validate.requiredRule)
        temporaryAddress.rules = listOf(Validate.requiredRule, Validate.max25Char)

        //setting up fields
        setUpPermanentAddressFields()
        setUpTemporaryAddressFields()

        // Prefill happens only when the session holds KYC data. With a saved permanent province,
        // the session copy is used; otherwise the activity's data is used and must be non-null.
        if (kycSession.kycData != null) {
            if (!kycSession.kycData!!.permanent_province.isNullOrBlank()) {
                // Serialising and parsing again turns the session object into a separate
                // KycDetail.Data by matching JSON field names.
                val data =
                    Gson().fromJson(
                        Gson().toJson(kycSession.kycData),
                        KycDetail.Data::class.java
                    )
                kycDetail = data;
                onDataReceived(kycDetail)
            } else {
                kycDetail = kycActivity.data!!
                onDataReceived(kycDetail)
            }

        }


        // Ticking is allowed only once all five permanent fields are valid; otherwise the box is
        // forced back to unchecked. That reset calls this listener again with false, which fails
        // the same check and leaves the box unchecked without further callbacks, since
        // CompoundButton notifies only on an actual change.
        sameAsPermanent.setOnCheckedChangeListener { _, i ->
            if (isAllFieldValid()) {
                handleTemporaryAddressVisibility(i)
            } else {
                sameAsPermanent.isChecked = false
            }
        }
        next.setOnClickListener {
            handleOnSubmit()
        }
    }

    /**
     * All ten fields must be valid; the temporary ones stay valid while hidden because
     * setValuesToTemp filled them. When the box is ticked the permanent values are copied again,
     * so edits to the permanent address made after ticking reach the temporary address before
     * storing.
     */
    private fun handleOnSubmit() {
        if ((province.isValid && district.isValid
                    && localBody.isValid && ward.isValid
                    && address.isValid) && (temporaryProvince.isValid
                    && temporaryDistrict.isValid && temporaryLocalBody.isValid
                    && temporaryWard.isValid &&
                    temporaryAddress.isValid)

        ) {
            if (sameAsPermanent.isChecked) {
                setValuesToTemp()
            }
            setKycAddress()
            findNavController().navigate(R.id.action_kycAddressFragment_to_kycDocumentFragment)

        }

    }

    /**
     * Passes the code and name of each picker, plus the ward and street text of both addresses, to
     * KYCSession in the order storeAddressData takes them. Each !! throws if a picker has no
     * selected item or the item lacks a code or name; this is called only from handleOnSubmit
     * after validation.
     */
    private fun setKycAddress() {
        kycSession.storeAddressData(
            province.selectedItem!!.value!!, province.selectedItem!!.name!!, district.selectedItem!!.value!!,
            district.selectedItem!!.name!!, localBody.selectedItem!!.value!!, localBody.selectedItem!!.name!!,
            ward.value!!, "", address.value!!, temporaryProvince.selectedItem!!.value!!, temporaryProvince.selectedItem!!.name!!,
            temporaryDistrict.selectedItem!!.value!!, temporaryDistrict.selectedItem!!.name!!, temporaryLocalBody.selectedItem!!.value!!, temporaryLocalBody.selectedItem!!.name!!,
            temporaryWard.value, temporaryAddress.value, ""
        )
    }


    /**
     * Gives each permanent picker its title and a request code distinct from the temporary
     * pickers' codes. It also wires the cascade: a new province clears district and local body and
     * loads that province's districts, and a new district clears the local body and loads its
     * local bodies. The listener's value argument becomes the parent key of the next request.
     */
    private fun setUpPermanentAddressFields() {
        province.setDSLTitle("Province")
        province.setReqCode(100)
        district.setDSLTitle("District")
        district.setReqCode(101)
        localBody.setDSLTitle("VDC/Municipality")
        localBody.setReqCode(102)
        province.setListener { _, value, _ ->
            district.clearValue()
            localBody.clearValue()
            getDistrict(value, false, autoSelect)
        }
        district.setListener { _, value, _ ->
            localBody.clearValue()
            getLocalBodies(value, false, autoSelect)

        }
    }


    /**
     * Same cascade as the permanent pickers, but with isTemp true so results go to the temporary
     * lists and pickers.
     */
    private fun setUpTemporaryAddressFields() {
        temporaryProvince.setDSLTitle("Province")
        temporaryProvince.setReqCode(103)
        temporaryDistrict.setDSLTitle("District")
        temporaryDistrict.setReqCode(104)
        temporaryLocalBody.setDSLTitle("VDC/Municipality")
        temporaryLocalBody.setReqCode(105)
        temporaryProvince.setListener { _, value, _ ->
            temporaryDistrict.clearValue()
            temporaryLocalBody.clearValue()
            getDistrict(value, true, autoSelect)
        }
        temporaryDistrict.setListener { _, value, _ ->
            temporaryLocalBody.clearValue()
            getLocalBodies(value, true, autoSelect)
        }

    }


    /**
     * Does nothing while any permanent field is invalid. Otherwise it hides the five temporary
     * fields whatever isChecked is, leaves both titles alone, and then copies or clears the
     * temporary values.
     */
    fun handleTemporaryAddress(isChecked: Boolean) {
        if (!isAllFieldValid()) {
            return
        }
        temporaryAddress.visibility = View.GONE
        temporaryDistrict.visibility = View.GONE
        temporaryLocalBody.visibility = View.GONE
        temporaryProvince.visibility = View.GONE
        temporaryWard.visibility = View.GONE

        if (isChecked) {
            setValuesToTemp()
        } else {
            revokeValuesFromTemp()
        }
    }

    /**
     * When checked, the temporary block and its title are hidden, the permanent title animates to
     * cover both addresses, and the values are copied. When unchecked, the block returns and its
     * values are cleared, so the temporary address starts empty.
     */
    private fun handleTemporaryAddressVisibility(isChecked: Boolean) {
        if (!isAllFieldValid()) {
            return
        }

        if (isChecked) {

            tempAddressTitle.visibility = View.GONE
            permanenetAddressTitle.setTextAnimation(
                "Permanent / Temporary Address",
                250
            )
            temporaryAddress.visibility = View.GONE
            temporaryDistrict.visibility = View.GONE
            temporaryLocalBody.visibility = View.GONE
            temporaryProvince.visibility = View.GONE
            temporaryWard.visibility = View.GONE
        } else {
            tempAddressTitle.visibility = View.VISIBLE
            permanenetAddressTitle.setTextAnimation(
                "Permanent Address",
                250
            )
            temporaryAddress.visibility = View.VISIBLE
            temporaryDistrict.visibility = View.VISIBLE
            temporaryLocalBody.visibility = View.VISIBLE
            temporaryProvince.visibility = View.VISIBLE
            temporaryWard.visibility = View.VISIBLE
        }

        if (isChecked) {
            setValuesToTemp()
        } else {
            revokeValuesFromTemp()
        }

    }

    /**
     * Turns editing of the five permanent fields on or off together.
     */
    fun handlePermanentAddress(state: Boolean) {
        address.isEnabled = state
        district.isEnabled = state
        localBody.isEnabled = state
        province.isEnabled = state
        ward.isEnabled = state
    }


    /**
     * Checks only the permanent fields; the checkbox listener and both temporary helpers use this
     * as their gate.
     */
    private fun isAllFieldValid(): Boolean {
        return (province.isValid
                && district.isValid
                && localBody.isValid
                && ward.isValid
                && address.isValid)
    }

    /**
     * Copies both the selected item, which setKycAddress and checkAddress read, and the field
     * value, so the temporary pickers report the same code and name as the permanent ones.
     */
    private fun setValuesToTemp() {
        temporaryProvince.setSelectedItem(province.selectedItem)
        temporaryProvince.setValue(province.value)
        temporaryDistrict.setSelectedItem(district.selectedItem)
        temporaryDistrict.setValue(district.value)
        temporaryLocalBody.setSelectedItem(localBody.selectedItem)
        temporaryLocalBody.setValue(localBody.value)
        temporaryWard.value = ward.value
        temporaryAddress.value = address.value
    }

    /**
     * Clears the selection data of the three temporary pickers and the text of the temporary ward
     * and street.
     */
    private fun revokeValuesFromTemp() {
        temporaryProvince.removeSelectionData()
        temporaryDistrict.removeSelectionData()
        temporaryLocalBody.removeSelectionData()
        temporaryWard.value = ""
        temporaryAddress.value = ""
    }

    /**
     * Loads the districts of the province whose key is field into the permanent or temporary list,
     * depending on isTemp. With shouldAutoSelect, the saved district from kycDetail is selected
     * and setDistrictPreviousValue continues to its local bodies. A response with a null data list
     * throws. On error a retry dialog is shown, and its callback retries while
     * checkBeforeShowRetryDialog returns less than 3; otherwise it finishes the activity.
     */
    internal fun getDistrict(field: String, isTemp: Boolean, shouldAutoSelect: Boolean) {

        if (isTemp) {
            // Cleared before the request, so the list holds only the new province's districts once
            // the response is appended.
            tempDistrictData.clear()
            catalogViewModel!!.getDropDownValues(
                "district", "$field",
                object : ApiResponse<TextValue>(kycActivity) {
                    override fun onSuccess(data: TextValue) {
                        for (item in data.data!!) {
                            tempDistrictData.add(NameValue(item.text, item.value))
                        }
                        temporaryDistrict.setDSLValue(tempDistrictData)
                        if (shouldAutoSelect) {
                            val name: NameValue =
                                NameValue().apply {
                                    name = kycDetail.temporary_district_name;
                                    value = kycDetail.temporary_district
                                }
                            setDistrictPreviousValue(name, isTemp);
                        }
                    }

                    override fun onError(throwable: Throwable) {

                        val message = throwable.localizedMessage;
                        // Trace for repeated failures: the first counted call returns 0, then 1
                        // and 2, each retrying; the fourth returns 3 and the activity finishes.
                        // Permanent and temporary loads pass the same "getDistrict" name and so
                        // share one count.
                        showRetryAlert(message, false) { dialog, position ->
                            if (checkBeforeShowRetryDialog("getDistrict") < 3) {
                                getDistrict(field, isTemp, shouldAutoSelect);
                            }
                            else{
                                kycActivity.finish()
                            }
                        };
                    }
                })

        } else {
            // Permanent branch: the same steps with districtData, the district picker and the
            // saved permanent district.
            districtData.clear()
            catalogViewModel!!.getDropDownValues(
                "district", "$field",
                object : ApiResponse<TextValue>(kycActivity) {
                    override fun onSuccess(data: TextValue) {
                        for (item in data.data!!) {
                            districtData.add(NameValue(item.text, item.value))
                        }
                        district.setDSLValue(districtData)
                        if (shouldAutoSelect) {
                            val name: NameValue =
                                NameValue().apply {
                                    name = kycDetail.permanent_district_name;
                                    value = kycDetail.permanent_district
                                }
                            setDistrictPreviousValue(name, isTemp);
                        }
                    }
                    override fun onError(throwable: Throwable) {
                        val message = throwable.localizedMessage;
                        showRetryAlert(message, false) { dialog, position ->
                            if (checkBeforeShowRetryDialog("getDistrict") < 3) {
                                getDistrict(field, isTemp, shouldAutoSelect);
                            }
                            else{
                                kycActivity.finish()
                            }
                        };
                    }
                })
        }
    }


    /**
     * Loads the local bodies of the district whose key is field into the permanent or temporary
     * list. When auto-selecting, it selects the saved local body directly, since nothing loads
     * below it, which ends the restore cascade for that address.
     */
    internal fun getLocalBodies(field: String, isTemp: Boolean, shouldAutoSelect: Boolean) {

        if (isTemp) {
            tempLocalBodiesData.clear()
            catalogViewModel!!.getDropDownValues(
                "localbodies", "$field",
                object : ApiResponse<TextValue>(kycActivity) {
                    override fun onSuccess(data: TextValue) {
                        for (item in data.data!!) {
                            tempLocalBodiesData.add(NameValue(item.text, item.value))
                        }
                        temporaryLocalBody.setDSLValue(tempLocalBodiesData)
                        // Only this temporary branch clears autoSelect; checkAddress runs from
                        // whichever local-body branch finishes second.
                        if (shouldAutoSelect) {
                            val name: NameValue =
                                NameValue().apply {
                                    name = kycDetail.temporary_local_body_name;
                                    value = kycDetail.temporary_local_body
                                }
                            temporaryLocalBody.setSelectedItem(name)
                            if (!localBody.selectedItem.value.isNullOrEmpty()) {
                                checkAddress();
                            }
                            autoSelect = false;
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        val message = throwable.localizedMessage;
                        // A failure of a different load in between resets this count, because
                        // checkBeforeShowRetryDialog compares only against the last name it saw.
                        showRetryAlert(message, false) { dialog, position ->
                            if (checkBeforeShowRetryDialog("getLocalBodies") < 3) {
                                getLocalBodies(field, isTemp, shouldAutoSelect);
                            }
                            else{
                                kycActivity.finish()
                            }
                        };
                    }
                }
            )

        } else {
            // Permanent branch: the same load into localBodiesData and localBody. It runs
            // checkAddress when the temporary local body already has a value, but leaves
            // autoSelect unchanged.
            localBodiesData.clear()
            catalogViewModel!!.getDropDownValues(
                "localbodies", "$field",
                object : ApiResponse<TextValue>(kycActivity) {
                    override fun onSuccess(data: TextValue) {
                        for (item in data.data!!) {
                            localBodiesData.add(NameValue(item.text, item.value))
                        }
                        localBody.setDSLValue(localBodiesData)
                        if (shouldAutoSelect) {
                            val name: NameValue =
                                NameValue().apply {
                                    name = kycDetail.permanent_local_body_name;
                                    value = kycDetail.permanent_local_body
                                }
                            localBody.setSelectedItem(name);
                            if (!temporaryLocalBody.selectedItem.value.isNullOrEmpty()) {
                                checkAddress()
                            }
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        val message = throwable.localizedMessage;
                        showRetryAlert(message, false) { dialog, position ->
                            if (checkBeforeShowRetryDialog("getLocalBodies") < 3) {
                                getLocalBodies(field, isTemp, shouldAutoSelect);
                            }
                            else{
                                kycActivity.finish()
                            }
                        };
                    }
                }
            )
        }
    }

    /**
     * Compares the selected codes of province, local body and district; ward and street are not
     * compared. Setting the checkbox fires its listener when the state changes, which hides and
     * refills the temporary block or shows and clears it. Example: both addresses in the same
     * local body with different wards still tick the box, and setValuesToTemp then gives the
     * temporary ward the permanent ward's value.
     */
    internal fun checkAddress() {
        isPermanentTempAddressSame =
            (province.selectedItem!!.value.equals(temporaryProvince.selectedItem!!.value) &&
                    localBody.selectedItem!!.value.equals(temporaryLocalBody.selectedItem!!.value) &&
                    district.selectedItem!!.value.equals(temporaryDistrict.selectedItem!!.value))
        sameAsPermanent.isChecked = isPermanentTempAddressSame;
    }

    /**
     * Fetches all provinces with an empty parent key and gives the same list to both province
     * pickers. With shouldAutoSelect, it builds the saved permanent and temporary province items
     * from model and hands them to setProvincePreviousValue, which starts both district loads.
     */
    internal fun getProvince(shouldAutoSelect: Boolean, model: KycDetail.Data) {

        provinceData.clear()
        catalogViewModel!!.getDropDownValues("province", "", object :
            ApiResponse<TextValue>(kycActivity) {
            override fun onSuccess(data: TextValue) {
                // Cleared again on success, so if two province requests overlap, each response
                // replaces the list instead of adding to it.
                provinceData.clear()
                for (item in data.data!!) {
                    provinceData.add(NameValue(item.text, item.value))
                }
                province.setDSLValue(provinceData)
                temporaryProvince.setDSLValue(provinceData)
                if (shouldAutoSelect) {
                    val name: NameValue =
                        NameValue().apply {
                            name = model.permanent_province_name;
                            value = model.permanent_province
                        }
                    val temporaryProvinceItem: NameValue =
                        NameValue().apply {
                            this.name = model.temporary_province_name;
                            value = model.temporary_province
                        }
                    setProvincePreviousValue(name, temporaryProvinceItem)
                }
            }

            override fun onError(throwable: Throwable) {
                val message = throwable.localizedMessage
                showRetryAlert(message, false) { dialog, position ->
                    if (checkBeforeShowRetryDialog("getProvince") < 3) {
                        getProvince(shouldAutoSelect, model)
                    }
                    else{
                        kycActivity.finish()
                    }
                }
            }


        })
    }


    /**
     * Selects the saved provinces on both pickers and loads districts for each, passing the
     * current autoSelect so the districts are auto-selected during a restore. Both province codes
     * must be non-null or the !! throws.
     */
    internal fun setProvincePreviousValue(
        permanentProvince: NameValue,
        temporaryProvinceItem: NameValue
    ) {
        province.setSelectedItem(permanentProvince)
        temporaryProvince.setSelectedItem(temporaryProvinceItem)
        getDistrict(permanentProvince.value!!, false, autoSelect)
        getDistrict(temporaryProvinceItem.value!!, true, autoSelect)
    }

    /**
     * Selects the saved district on the chosen picker and loads its local bodies with auto-select
     * forced on, since it is only reached from getDistrict while auto-selecting.
     */
    internal fun setDistrictPreviousValue(districtNameValue: NameValue, isTemp: Boolean) {
        if (isTemp) {
            temporaryDistrict.setSelectedItem(districtNameValue)
        } else {
            district.setSelectedItem(districtNameValue)
        }
        getLocalBodies(districtNameValue.value!!, isTemp, true)

    }

    /**
     * Counts consecutive retries of one load, comparing names without regard to case. A new name
     * resets the count to 0 and returns it; a repeated name increments first, so successive calls
     * for one load return 0, 1, 2, 3.
     */
    internal fun checkBeforeShowRetryDialog(fromFunction: String): Int {
        if (fromFunction.equals(retryCalledFunction, true)) {
            retryDialogCount += 1;
            return retryDialogCount;
        } else {
            // remember which call is being retried so repeated failures are counted
            retryCalledFunction = fromFunction
            retryDialogCount = 0;
            return retryDialogCount;
        }
    }

    /**
     * Returns a fragment with an empty arguments Bundle; param1 and param2 are not put into it.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            KycAddressFragment().apply {
                arguments = Bundle()
            }
    }
}
