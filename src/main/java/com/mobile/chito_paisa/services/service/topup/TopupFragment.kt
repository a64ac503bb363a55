/*
 * Collects a mobile or landline number and a top-up amount, then passes them to the details screen
 * through navigation. The arguments supply the service list and the mode. The mode sets the title,
 * the number type, the amount rules and whether the amount area starts hidden. As the number is
 * typed, the contact widget's product ID chooses between the preset amount list (product "4") and
 * the free amount field, and smartCellAmount holds the list pick. On submit the number and amount
 * are validated, the matching service is found by product ID, and it is packed with a three-row
 * bill into the navigation bundle.
 */
package com.mobile.chito_paisa.services.service.topup

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.adapters.AmountAdapterList
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.component.ContactFetchWithIndicator
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.currencyFormat
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.denomination.DenominationViewModel
import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider
import moc.spn.sbil.lellaw.utils.Utils

class TopupFragment : BaseFragment(), ContactFetchWithIndicator.ContactInterface {

    fun getRequestCode(): Int {
        return requestCode
    }

    /**
     * Mode key read from the arguments. It is compared against
     * ContactFetchWithIndicator.PhoneTYPE, so any other value, including null, is treated as
     * landline.
     */
    private var TYPE:String? = null

    /**
     * Services that can be topped up. On submit, the contact widget's product ID is matched
     * against each entry's product_id, and the list is also used for the operator images.
     */
    var serviceList = arrayListOf<Services.Data>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist, PRODUCT_LIST must be present, because the cast to a non-null
            // ArrayList throws on null.
            serviceList = it.getParcelableArrayList<Services.Data>("PRODUCT_LIST") as ArrayList<Services.Data>
            TYPE = it.getString("TOPUP_TYPE")
        }
    }

    private lateinit var servicesViewModel: ServicesViewModel
    private lateinit var denominationViewModel: DenominationViewModel

    private lateinit var contact_fetch: ContactFetchWithIndicator
    private lateinit var layout_amountET: AmountTextFormView
    private lateinit var btn_topup: Button

    private lateinit var back_button: AppCompatImageView

    /**
     * Holds at most one entry: the service matched on the last submit. It is cleared before each
     * add, and updateSelectedService returns early while it is empty.
     */
    private var selectedServiceData:ArrayList<Services.Data> = arrayListOf()

    lateinit var amountAdapter: AmountAdapterList
    private lateinit var listMsg: AppCompatTextView
    private lateinit var listContainer: CardView
    private lateinit var list: RecyclerView

    lateinit var baseActivity: SessionActivity
    /**
     * Sent on as SELECTED_SERVICE. It is read only after a submit that found a match, so at that
     * point it holds the first service with the widget's product ID.
     */
    var selectedData: Services.Data? = null

    private var operatorId: String? = null
    private var operatorName: String? = null

    private var phoneNumberFirstThreeDigit = ""

    /**
     * Main-looper handler, so delayRunner touches views on the UI thread. Keeping one instance
     * lets a pending run be removed before a new one is posted.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private val TAG = "TopupFragment"

    // Selects the first amount in the list
    private val delayRunner = Runnable {
        // If row 0 has no view holder yet, nothing is clicked.
        list.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
    }

    private val requestCode: Int = 99

    private lateinit var session: UserSession
    /**
     * Amount picked from the preset list. It is reset to "" when the product is not "4", so a
     * mobile submit does not copy an old pick into the field.
     */
    private var smartCellAmount: String? = null
    private var cashback: String? = null

    /**
     * baseActivity stays uninitialized unless the host is a SessionActivity. prepareBillItems and
     * onContactFetch read it, so this fragment relies on such a host.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SessionActivity) {
            baseActivity = context
        }
        if (activity is SessionActivity) {
            baseActivity = activity as SessionActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_topup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        servicesViewModel =
            ModelProvider.get(this, ServicesViewModel::class.java)
        denominationViewModel =
            ModelProvider.get(this, DenominationViewModel::class.java)

        session = UserSession(requireActivity())

        contact_fetch = view.findViewById(R.id.contact_fetch)
        layout_amountET = view.findViewById(R.id.layout_amountET)
        btn_topup = view.findViewById(R.id.btn_topup)
        list = view.findViewById(R.id.list)
        back_button = view.findViewById(R.id.back_button)
        listContainer = view.findViewById(R.id.listContainer)
        listMsg = view.findViewById(R.id.listMsg)

        // Amounts are whole numbers, so the field rejects a decimal point.
        layout_amountET.shouldAllowDot = false
        contact_fetch.onContactButtonClick(this)

        // Gives the widget every product ID from serviceList, in list order.
        contact_fetch.addAvailableServiceCode(getAvailableServiceCode())

        // Mobile starts with the amount area hidden until a 10-digit number reveals it. Landline
        // keeps the field and uses amount100Rule in place of amountRule.
        if (getCurrentMode(TYPE) == "Mobile") {
            setTitle("Top Up")
            contact_fetch.utilType(ContactFetchWithIndicator.PhoneTYPE)
            contact_fetch.selfNumberEnabled(true)
            layout_amountET.rules = listOf(Validate.requiredRule, Validate.amountRule)
            hideAmountView()
        } else {
            setTitle("Landline")
            contact_fetch.utilType(ContactFetchWithIndicator.LandlineTYPE)
            contact_fetch.selfNumberEnabled(false)
            layout_amountET.rules = listOf(Validate.requiredRule, Validate.amount100Rule)
        }
        initAmountRecycler()

        contact_fetch.addTextWatcher(object : ContactFetchWithIndicator.EmptyTextListener {
            override fun onValue(value: String?) {
                // Only an exact length shows the operator image: 10 for mobile, 9 for landline.
                // Any other length, or null, hides it; for mobile it also clears and hides the
                // amount area. For example, deleting one digit from a 10-digit number hides the
                // list again.
                if (TYPE == ContactFetchWithIndicator.PhoneTYPE) {
                    if (value != null && value.length == 10) {
                        // When showAmountField is false, a 10-digit number changes neither the
                        // amount area nor the operator image.
                        if (contact_fetch.showAmountField()) {
                            validateAmountFieldForSmartCell(value)
                            contact_fetch.showOperatorImage(serviceList)
                        }
                    } else {
                        contact_fetch.hideOperatorImage()
                        hideAmountView()
                    }
                } else if (value?.length == 9) {
                    contact_fetch.showOperatorImage(serviceList)
                } else {
                    contact_fetch.hideOperatorImage()
                }
            }

            override fun onEmpty() {
            }

        })

        // Validates the number whenever the widget loses focus, so its error shows without
        // pressing the button.
        contact_fetch.onFocusChangeListener {
            if (it == false) {
                valid()
            }
        }

        btn_topup.setOnClickListener {
            if (valid()) {
                // A mobile number's list pick is copied into the amount field before validation,
                // so the amount rules also apply to it.
                if (getCurrentMode(TYPE) == "Mobile" && smartCellAmount != null && smartCellAmount!!.isNotEmpty()) {
                    layout_amountET.setValue(smartCellAmount!!)
                }
                // Stops with the field's own error when the amount breaks its rules.
                if (!layout_amountET.isValid()) {
                    return@setOnClickListener
                }

                // Checks every service against the widget's product ID. If several match, the last
                // one sets operatorId and operatorName, while updateSelectedService later picks
                // the first.
                var isServiceAvailable = false
                serviceList.forEach {

                    Log.d(TAG, "Service ${it.product_id} == ${contact_fetch.getProductId()}")
                    if (it.product_id == contact_fetch.getProductId()) {
                        selectedServiceData.clear()
                        selectedServiceData.add(it)
                        operatorId = it.company_id
                        operatorName = it.product_label
                        isServiceAvailable = true
                    }
                }

                // Must run after the loop, because it checks the selectedServiceData the loop
                // fills.
                updateSelectedService(contact_fetch.getProductId())

                // operatorName is non-null here, since any match sets it inside the loop.
                if (isServiceAvailable)
                    NavHostFragment.findNavController(this@TopupFragment)
                        .navigate(
                            R.id.action_topupFormFragment_to_topupDetailsFragment,
                            prepareBundle(
                                contact_fetch.getText(),
                                operatorName!!, layout_amountET.getValue(), ""
                            )
                        )
                else {
                    // For an unknown product, the alert's button closes this screen through back
                    // navigation.
                    showAlert("Service not available", true) { _, _ ->
                        requireActivity().onBackPressed()
                    }
                }
            }
        }

        back_button.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Product ID "4" swaps the free field for the preset list. The field is hidden and cleared,
     * and if no item is selected the first amount is clicked after one second. Any other product
     * shows the field again and drops the list pick.
     */
    private fun validateAmountFieldForSmartCell(value: String) {
        if (contact_fetch.getProductId() == "4") {
            listContainer.visibility = View.VISIBLE
            listMsg.visibility = View.VISIBLE
            list.visibility = View.VISIBLE
            layout_amountET.visibility = View.GONE
            layout_amountET.value = ""
            layout_amountET.isFocusableInTouchMode = false
            layout_amountET.isFocusable = true
            layout_amountET.isClickable = false
            // removeCallbacks comes first, so repeated text changes within the second leave only
            // one pending click.
            if (value.length == 10 && amountAdapter.selectedItem == -1) {
                mHandler.removeCallbacks(delayRunner)
                mHandler.postDelayed(delayRunner, 1000L)
            }
        } else {
            listContainer.visibility = View.GONE
            listMsg.visibility = View.GONE
            list.visibility = View.GONE
            layout_amountET.visibility = View.VISIBLE
            layout_amountET.isFocusableInTouchMode = true
            layout_amountET.isFocusable = true
            layout_amountET.isClickable = true
            smartCellAmount = ""
        }
    }

    /**
     * Also clears the value, so an amount entered for an earlier number is not submitted with a
     * new one.
     */
    private fun hideAmountView() {
        listContainer.visibility = View.GONE
        listMsg.visibility = View.GONE
        list.visibility = View.GONE
        layout_amountET.visibility = View.GONE
        layout_amountET.value = ""
        layout_amountET.isFocusableInTouchMode = false
        layout_amountET.isFocusable = false
        layout_amountET.isClickable = false
    }

    /**
     * cashback is only passed to prepareBillItems. selectedData must already have been set by
     * updateSelectedService, since it goes into the bundle as is.
     */
    private fun prepareBundle(phone: String, operatorName: String, amount: String, cashback: String): Bundle {
        val bundle = Bundle()
        bundle.putParcelableArrayList("BILL_LIST", prepareBillItems(phone, operatorName, amount, cashback))
        bundle.putString("PHONE", phone)
        bundle.putString("AMOUNT", amount)
        bundle.putString("TYPE", TYPE)
        bundle.putParcelable("SELECTED_SERVICE", selectedData)
        return bundle
    }

    private fun updateSelectedService(productId: String) {
        if (selectedServiceData.size == 0) return

        selectedData = null
        for (it in serviceList) {
            if (it.product_id == productId) {
                selectedData = it
                break
            }
        }
    }

    /**
     * Builds three rows in this order: the operator, the number labelled by mode, and the amount
     * formatted by currencyFormat. TYPE must be non-null for the label.
     */
    private fun prepareBillItems(
        phone: String,
        operatorName: String,
        amount: String,
        cashback: String
    ): ArrayList<CompleteModel> {

        UserSession(baseActivity)
        val bill = ArrayList<CompleteModel>()

        bill.add(CompleteModel("Operator", operatorName))
        bill.add(CompleteModel(serviceType(TYPE!!), phone))
        bill.add(CompleteModel("Total Amount", amount.currencyFormat()))

        return bill
    }

    private fun serviceType(type: String): String {
        return when(type) {
            ContactFetchWithIndicator.PhoneTYPE -> "Mobile Number"
            else -> "Landline Number"
        }
    }

    /**
     * Only PhoneTYPE yields "Mobile"; null or any other key yields "Landline".
     */
    private fun getCurrentMode(state: String?): String {
        return when (state) {
            ContactFetchWithIndicator.PhoneTYPE -> {
                "Mobile"
            }
            else -> {
                "Landline"
            }
        }
    }

    /**
     * Checks presence and minimum length only: mobile needs 10 characters and landline 9. For
     * example, an 8-digit landline fails with the 9-digit message. Each failure sets the widget's
     * error and returns false.
     */
    private fun valid(): Boolean {
        if (contact_fetch.getText().isNullOrEmpty()) {
            contact_fetch.setError("Required");
            return false
        }
        if (getCurrentMode(TYPE) == "Mobile") {
            if (contact_fetch.getText().toString().length < 10) {
                Log.d(TAG, "valid: " + contact_fetch.getText().toString().length)

                contact_fetch.setValidationError("Mobile number should be 10 digits")
                contact_fetch.operatorSignal
                return false
            }
        } else {
            if (contact_fetch.getText().toString().length < 9) {
                Log.d(TAG, "valid: " + contact_fetch.getText().toString().length)

                contact_fetch.setValidationError("Landline Number should be 9 digits")
                return false
            }
        }
        return true
    }

    /**
     * Called from the widget's contact button. It leads to the contact picker once READ_CONTACTS
     * is held.
     */
    override fun onContactClick() {
        checkPermission()
    }

    /**
     * If the permission is granted, goes straight to the picker. Otherwise processContact checks
     * again and asks through mPermissionResult.
     */
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startProcessingContacts()
        } else {
            processContact()
        }
    }

    /**
     * Picker started with request code 1; its result arrives in onActivityResult. It is reached
     * only from onRequestPermissionsResult.
     */
    private fun showContactList() {
        val i = Intent(
            Intent.ACTION_PICK,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        )
        startActivityForResult(i, 1)
    }

    /**
     * Only the first result counts as the answer. An empty array, as after a cancelled request, is
     * treated as a denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showContactList()
        } else {
            Toast.makeText(
                requireContext(),
                "You need to enable permission", Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun initAmountRecycler() {
        // Makes the card fully transparent (alpha 00), flat and square, so only the list items
        // show.
        listContainer.setCardBackgroundColor(Color.parseColor("#00FFFFFF"))
        listContainer.cardElevation = 0f
        listContainer.radius = Utils.pxToDp(0).toFloat()

        val amountList = ArrayList<String>()
        // Preset amounts in display order. Position 0, "50", is the one both delayed clicks pick.
        amountList.add("50")
        amountList.add("100")
        amountList.add("200")
        amountList.add("500")
        amountList.add("1000")

        list.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Every pick is stored in smartCellAmount.
        amountAdapter = AmountAdapterList(amountList) {
            smartCellAmount = it
            // A landline's amount field stays shown, so a pick fills it and a typed amount replaces it.
            if (getCurrentMode(TYPE) != "Mobile") layout_amountET.setValue(it)
        }

        list.adapter = amountAdapter
        // After 10 ms the first row is clicked, so a preset amount is chosen by default once the
        // list has had time to lay out.
        Handler().postDelayed({
            list.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
        }, 10)
    }

    /**
     * Handles only request code 1 from showContactList, and ignores a null data intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                if (data == null) return
                onContactFetch(requestCode, resultCode, data)
            }
        }
    }

    private fun onContactFetch(requestCode: Int, resultCode: Int, data: Intent) {
        when (resultCode) {
            RESULT_OK -> when (requestCode) {
                1 -> try {
                    val uri = data.data
                    val cr: ContentResolver = baseActivity.contentResolver
                    // uri!! throws if the result has no data URI; the catch below absorbs that.
                    val cur = cr.query(uri!!, null, null, null, null)

                    // Reads the first row only. use closes the cursor even when an exception is
                    // thrown inside.
                    cur?.use { if (cur.count > 0) {
                        cur.moveToFirst()
                        // getColumnIndex returns -1 for a missing column; getString then throws,
                        // and the catch ends the fetch without setting the number.
                        val nameIndex: Int = cur.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                        )
                        val displayNameIndex: Int = cur.getColumnIndex(
                            ContactsContract.Data.DISPLAY_NAME
                        )
                        val number = cur.getString(nameIndex)
                        val displayName = cur.getString(displayNameIndex)

                        // Keeps digits only, so "+1 (234) 567-8901" becomes "12345678901".
                        var formattedMobileNumber = number.replace("[\\D]".toRegex(), "")
                        // Strip the country code prefix from numbers longer than 10 digits
                        if (formattedMobileNumber.length > 10) {
                            // For 11 digits, the first three become "0": "12345678901" becomes
                            // "045678901". For 13 digits, they are dropped: "1234567890123"
                            // becomes "4567890123". Other lengths above 10 pass unchanged.
                            // replaceFirst hits the prefix, because key is taken from index 0.
                            formattedMobileNumber = when(formattedMobileNumber.length) {
                                11 -> {
                                    val key = formattedMobileNumber.substring(0, 3)
                                    formattedMobileNumber.replaceFirst(key, "0")
                                }
                                13 -> {
                                    val key = formattedMobileNumber.substring(0, 3)
                                    formattedMobileNumber.replaceFirst(key, "")
                                }
                                else -> formattedMobileNumber
                            }

                        }
                        contact_fetch.setText(formattedMobileNumber, "")
                    } }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            else -> Log.e("Failed", "Not able to pick contact")
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as AndroidX requires.
     */
    private var mPermissionResult: ActivityResultLauncher<String>? = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            startProcessingContacts()
        } else {
            Toast.makeText(activity, "You need to enable permission.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Checks the permission again and asks only when it is missing. Without the permission, the
     * picker opens through mPermissionResult's callback after the user grants it.
     */
    private fun processContact() {
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            mPermissionResult?.launch(Manifest.permission.READ_CONTACTS)
        } else {
            startProcessingContacts()
        }
    }

    /**
     * Opens the phone-number picker. The result is handled by mActivityResult, not
     * onActivityResult.
     */
    private fun startProcessingContacts() {
        val phoneIntent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        mActivityResult.launch(phoneIntent)
    }

    /**
     * Passes on only RESULT_OK results, using request code 1 so onContactFetch takes its picking
     * branch. result.data must be non-null here.
     */
    private val mActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            onContactFetch(1, result.resultCode, result.data!!)
        }
    }

    /**
     * Returns product IDs in service-list order. Duplicates are kept, and an empty service list
     * gives an empty result.
     */
    private fun getAvailableServiceCode(): ArrayList<String> {
        val codes = arrayListOf<String>()
        serviceList.forEach {
            codes.add(it.product_id)
        }
        return codes
    }
}
