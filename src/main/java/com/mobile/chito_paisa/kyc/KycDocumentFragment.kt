/*
 * Collects an identity document's type, number, issuing district, issue date and, for ID types
 * other than Citizenship and Voter Id, an expiry date during KYC. When the view is created, it
 * loads the district and ID-type dropdowns through CatalogViewModel; once the ID types arrive, it
 * prefills the form from KYCSession or from the host activity's data. The button validates the
 * fields, asks KYCViewModel whether the document may be used, then stores the values in KYCSession
 * and navigates to the upload screen with the document type. A failed dropdown load offers a
 * retry, counted per loader, and finishes the activity after repeated failures.
 */
package com.mobile.chito_paisa.kyc

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.google.gson.Gson
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.DateFormView
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.FocusChangeListener
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.catalog.CatalogViewModel
import moc.spn.sbil.lellaw.catalog.model.TextValue
import moc.spn.sbil.lellaw.kyc.KYCViewModel
import moc.spn.sbil.lellaw.kyc.model.KycDetail
import moc.spn.sbil.lellaw.kyc.model.KycDocumentCheck
import moc.spn.sbil.lellaw.session.KYCSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class KycDocumentFragment : BaseFragment() {
    /**
     * Set in onAttach only when the host is a KycActivity; onCreateView and every later callback
     * read it, so this fragment relies on being hosted by one.
     */
    lateinit var kycActivity: KycActivity
    private lateinit var id_numberET: EditTextFormView
    lateinit var id_typeET: DropdownFormView
    private lateinit var btn: Button
    lateinit var layoutIssueFromPlace: DSLFormView

    private lateinit var layoutissueToDate: DateFormView

    private lateinit var layoutexpireDate: DateFormView
    private lateinit var linear_expiry: LinearLayout

    private lateinit var exTV: AppCompatTextView
    lateinit var navController: NavController
    private lateinit var kycViewModel: KYCViewModel
    private lateinit var catalogViewModel: CatalogViewModel

    /**
     * ID types from the catalog, passed to the dropdown and to kycActivity.getSelectedIndex when
     * prefilling; getIdValues clears it before each load.
     */
    var identificationData: ArrayList<DropdownFormView.NameValue> = ArrayList()
    /**
     * Together with retryCalledFunction, tracks how many times in a row the same loader has been
     * retried; see checkBeforeShowRetryDialog.
     */
    var retryDialogCount: Int = 0
    /**
     * Value of the last chosen ID type, so the selection listener clears the form only when the
     * type actually changes.
     */
    var selectedIdType: String = ""
    var districtData: ArrayList<NameValue> = ArrayList()
    lateinit var kycSession: KYCSession

    /**
     * Prefill source, taken from activity data or from a copy of the session data in
     * prepareToShowData.
     */
    var kycDetail: KycDetail.Data = KycDetail.Data()
    var retryCalledFunction: String = ""
    private val TAG: String = "KycDocumentFragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is KycActivity) {
            kycActivity = context as KycActivity
        }
        if (activity is KycActivity) {
            kycActivity = activity as KycActivity
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the view exists and depends on kycActivity having been set in onAttach.
        kycActivity.setTitleKyc("All done!", 50)
        return inflater.inflate(R.layout.fragment_kyc_document, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Session and view models are set up before getDistrict and getIdValues, which use them in
        // their callbacks.
        kycSession = KYCSession(kycActivity)
        kycViewModel = kycActivity.kycViewModel
        catalogViewModel = ModelProvider.get(this, CatalogViewModel::class.java)
        navController = NavHostFragment.findNavController(this)
        id_typeET = view.findViewById(R.id.layout_id_typeET)
        id_numberET = view.findViewById(R.id.layout_id_numberET)
        layoutIssueFromPlace = view.findViewById(R.id.layout_issueFromDate)
        layoutissueToDate = view.findViewById(R.id.issueToDate)
        exTV = view.findViewById(R.id.exTV)
        layoutexpireDate = view.findViewById(R.id.expireDate)
        linear_expiry = view.findViewById(R.id.linear_expiry)
        btn = view.findViewById(R.id.btn_kyc_document)

        // Number type (digits, '/' and '-') with a 25-character cap, matching the max25Char rule
        // below.
        id_numberET.setInputType(EditTextFormView.INPUT_TYPE_NUMBER)
        id_numberET.setMaxLength(25)

        // Expiry date rules are not set here; the ID-type listener and onDataReceived set them,
        // because they depend on the chosen type.
        id_typeET.rules = listOf(Validate.requiredRule)
        id_numberET.rules = listOf(Validate.requiredRule, Validate.max25Char)
        layoutIssueFromPlace.rules = listOf(Validate.requiredRule)
        layoutissueToDate.rules =
            listOf(
                Validate.requiredRule,
                Validate.isFutureDateRules
            )
        setTitle("KYC")
        // Both loads are asynchronous; prefill waits for the ID types (see getIdValues), while the
        // district selection is restored in getDistrict's own callback.
        getDistrict()
        btn.setOnClickListener {
            // && stops at the first field that fails, so the later fields are not validated on
            // that click.
            if (id_typeET.isValid() && id_numberET.isValid() && layoutIssueFromPlace.isValid() && layoutissueToDate.isValid()
            ) {
                val idType = id_typeET.getSelectedItem().Name

                // Type names are compared case-insensitively here. For example, "voter id" skips
                // the expiry check, while any other type such as "Passport" needs
                // layoutexpireDate.isValid() to pass before continuing.
                if (!(idType.equals("Citizenship",
                        true) || idType.equals("Voter Id",
                        true)) && !layoutexpireDate.isValid()
                ) {
                    return@setOnClickListener
                }

                // Navigation happens only from this request's success callback, never directly on
                // a click.
                validateDuplicateDocument()
            }
        }
        // Re-validates the issue date when focus leaves it, so errors show before the button is
        // pressed.
        layoutissueToDate.setOnFocusChangeListener(object : FocusChangeListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (!hasFocus) {
                    layoutissueToDate.isValid()
                }
            }
        })

        layoutexpireDate.setOnFocusChangeListener(object : FocusChangeListener {
            override fun onFocusChanged(hasFocus: Boolean) {
                if (!hasFocus) {
                    // Citizenship is compared case-sensitively here, while Voter Id ignores case.
                    if (id_typeET.selectedItem.Name != null) {
                        if (id_typeET.selectedItem.Name != "Citizenship" && !id_typeET.selectedItem.Name.equals(
                                "Voter Id",
                                true
                            )
                        ) {
                            // Rules are reassigned on every focus loss before validating, so they
                            // match the current type even if the listener has not run.
                            layoutexpireDate.rules =
                                listOf(
                                    Validate.requiredRule,
                                    Validate.isPastDateRules
                                )
                            layoutexpireDate.isValid()
                        }
                    }

            }
            }
        })

        id_typeET.setLabel("ID Type")

        // The ID-type loader's success path also triggers prefill through prepareToShowData.
        getIdValues()

        id_typeET.setOnItemSelectedListener { selectedValue ->
            layoutissueToDate.clearError()
            layoutexpireDate.clearError()
            // For example, picking the same type again keeps the entered data; switching to a type
            // with another Value empties the number, both dates and the place.
            if (selectedIdType != selectedValue.Value)
                clearData()
            // Citizenship and Voter Id carry no expiry date
            if (selectedValue.Name == "Citizenship" || selectedValue.Name.equals("Voter Id", true)) {
                layoutexpireDate.visibility = View.GONE
                exTV.visibility = View.GONE
                // The field is hidden but keeps a required rule; the button skips the expiry check
                // for these two types.
                layoutexpireDate.rules = listOf(Validate.requiredRule)
            } else {
                layoutexpireDate.visibility = View.VISIBLE
                exTV.visibility = View.VISIBLE
                layoutexpireDate.rules =
                    listOf(
                        Validate.requiredRule,
                        Validate.isPastDateRules
                    )
            }
            // Updated after the comparison above, so the next selection compares against this one.
            selectedIdType = selectedValue.Value
        }
    }

    /**
     * Fills the form from saved KYC data and does nothing for null. Unlike the selection listener,
     * a null or empty id_type also hides the expiry field, and the rules are emptied instead of
     * set to the required rule.
     */
    private fun onDataReceived(model: KycDetail.Data?) {
        if (model == null) {
            return
        }
        id_typeET.setValue(model.id_type)
        if (!model.id_type.isNullOrEmpty()) {
            // The !! follows the isNullOrEmpty check; the index is looked up in
            // identificationData, which getIdValues has filled before this runs.
            id_typeET.setSelection(kycActivity.getSelectedIndex(identificationData, model.id_type!!))
        }
        id_numberET.getEditText()?.setText(model.id_no)
        layoutIssueFromPlace.setValue(model.identification_issued_place_name)
        // Dates are held as long values and converted to display strings; a null date leaves its
        // field as it was.
        model.id_issued_date_english?.let { layoutissueToDate.setValue(DateUtils.convertLongToDateFormat(it, false)) }
        model.id_expiry_date_english?.let { layoutexpireDate.setValue(DateUtils.convertLongToDateFormat(it, false)) }
        selectedIdType = model.id_type ?: ""
        if (model.id_type == "Citizenship" || model.id_type == null || model.id_type == "" || model.id_type.equals(
                "Voter Id",
                true
            )
        ) {
            layoutexpireDate.visibility = View.GONE
            exTV.visibility = View.GONE
            layoutexpireDate.rules = emptyList()
        } else {
            layoutexpireDate.visibility = View.VISIBLE
            exTV.visibility = View.VISIBLE
            layoutexpireDate.rules =
                listOf(
                    Validate.requiredRule,
                    Validate.isPastDateRules
                )
        }

        // The district is selected by its code and name from the model, so the DSL view shows the
        // saved place.
        val nameValue: NameValue = NameValue()
        nameValue.name = model.identification_issued_place_name
        nameValue.value = model.identification_issued_place
        layoutIssueFromPlace.setSelectedItem(nameValue)

    }

    /**
     * Sends the entered number and the selected type's Value. A result with isSuccessful continues
     * to upload; otherwise the server message is shown. Request errors show the throwable's
     * localized message.
     */
    private fun validateDuplicateDocument() {
        kycViewModel.checkKycDocument(
            id_numberET.getValue(),
            id_typeET.selectedItem.Value, object : ApiResponse<KycDocumentCheck>(kycActivity) {
                override fun onSuccess(data: KycDocumentCheck) {
                    if (data.isSuccessful) {
                        navigateToDocumentUploadPage()
                    } else {
                        showAlert(data.message)
                    }
                }

                override fun onError(throwable: Throwable) {
                    showAlert(throwable.localizedMessage)
                }
            })
    }

    /**
     * The session is written before navigating so the next screen can read it; doc_type carries
     * id_typeET.getValue() as a string.
     */
    internal fun navigateToDocumentUploadPage() {
        setKycDocuments()
        val bundle = Bundle()
        bundle.putString("doc_type", id_typeET.getValue().toString())
        navController.navigate(R.id.action_kycDocumentFragment_to_kycDocFragment, bundle)
    }

    /**
     * The !! on the selected place assumes a district was chosen, which the required rule checked
     * before this runs. The plain English expiry field is stored as an empty string, while the
     * converted expiry goes into the _new field, with an empty Nepali value.
     */
    private fun setKycDocuments() {
        val id_type = id_typeET.selectedItem.Value
        val id_no = id_numberET.value
        val identification_issued_place = layoutIssueFromPlace.selectedItem.value!!
        val identification_issued_place_name = layoutIssueFromPlace.selectedItem.name!!
        val id_issued_date_english = DateUtils.convertDateToLong(layoutissueToDate.dateAsAD())

        val id_expiry_date_english = ""
        val id_expiry_date_english_new = DateUtils.convertDateToLong(layoutexpireDate.dateAsAD())
        val id_expiry_date_nepali_new = ""

        kycSession.storeDocumentData(
            id_type,
            id_no,
            identification_issued_place,
            identification_issued_place_name,
            id_issued_date_english,
            id_expiry_date_english,
            id_expiry_date_english_new,
            id_expiry_date_nepali_new
        )
    }

    /**
     * The ID type itself is kept; only the fields that depend on it are reset.
     */
    private fun clearData() {
        id_numberET.setValue("")
        layoutexpireDate.setValue("")
        layoutissueToDate.setValue("")
        layoutIssueFromPlace.setValue("")

    }


    /**
     * Replaces districtData on each success, hands it to the place view, and then, if the activity
     * data has a stored place code, selects it. That step needs kycActivity.data to be non-null.
     */
    internal fun getDistrict() {
        catalogViewModel.getDropDownValues("district", "",
            object : ApiResponse<TextValue>(kycActivity) {
                override fun onSuccess(data: TextValue) {
                    districtData.clear()
                    for (i in data.data!!) {
                        districtData.add(NameValue(i.text, i.value))
                    }
                    layoutIssueFromPlace.setDSLValue(districtData)
                    if (!kycActivity.data!!.identification_issued_place.isNullOrEmpty()) {
                        val nameValue: NameValue = NameValue()
                        nameValue.name =
                            kycActivity.data!!.identification_issued_place_name
                        nameValue.value = kycActivity.data!!.identification_issued_place
                        layoutIssueFromPlace.setSelectedItem(nameValue)
                    }
                }

                override fun onError(throwable: Throwable) {
                    // The count is taken when the user confirms the dialog, and the request is
                    // repeated while it is below 3; otherwise the activity is closed.
                    showRetryAlert(throwable.localizedMessage, false) { _, _ ->
                        if (checkBeforeShowRetryDialog("getDistrict") < 3) {
                            getDistrict()
                        } else {
                            kycActivity.finish()
                        }
                    }
                }
            })
    }

    /**
     * Prefills only when the session holds KYC data. If its id_no is blank, the activity's data is
     * used instead. Otherwise the session data goes through a Gson round trip to get a separate
     * KycDetail.Data instance.
     */
    internal fun prepareToShowData() {
        if (kycSession.kycData != null) {
            if (kycSession.kycData!!.id_no.isNullOrBlank()) {
                kycDetail = kycActivity.data!!
                onDataReceived(kycDetail)
            } else {
                kycDetail = Gson().fromJson(
                    Gson().toJson(kycSession.kycData), KycDetail.Data::class.java
                )
                onDataReceived(kycDetail)
            }
        }
    }

    internal fun getIdValues() {
        // Cleared before the request so a retry does not append the same types twice.
        identificationData.clear()
        catalogViewModel.getDropDownValues("id", "", object : ApiResponse<TextValue>(kycActivity) {
            override fun onSuccess(data: TextValue) {
                for (i in data.data!!) {
                    identificationData.add(DropdownFormView.NameValue(i.text, i.value))
                }
                id_typeET.setDropDownData(identificationData!!)
                // Prefill runs only after the dropdown has its items, so onDataReceived can find
                // the saved type's index.
                prepareToShowData()
            }

            override fun onError(throwable: Throwable) {
                showRetryAlert(throwable.localizedMessage, false) { _, _ ->
                    if (checkBeforeShowRetryDialog("getIdValues") < 3) {
                        getIdValues()
                    } else {
                        kycActivity.finish()
                    }
                }
            }
        })
    }

    /**
     * Returns how many times in a row this loader has been retried, starting at 0. For example,
     * getIdValues failing four times gives 0, 1, 2, 3: three retries, then the fourth failure
     * finishes the activity. A failure from the other loader in between resets the count to 0.
     */
    internal fun checkBeforeShowRetryDialog(fromFunction: String): Int {
        if (fromFunction.equals(retryCalledFunction, true)) {
            retryDialogCount = retryDialogCount + 1
        } else {
            retryCalledFunction = fromFunction
            retryDialogCount = 0
        }
        return retryDialogCount
    }

}
