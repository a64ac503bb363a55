/*
 * Drives one form for sending money, requesting money, paying from a QR scan or the PATHAO
 * payment, switching on selectedType. onCreate reads the arguments the host activity copied from
 * its intent. onViewCreated binds the views, sets validation rules and lays the form out per type.
 * A text watcher starts a receiver or merchant lookup once ten digits are entered, and the
 * callback classes write their results back into this fragment's public fields and views.
 * userDetailApiCall stops the watcher from starting another lookup while one is pending.
 * transaction() validates the fields in order and navigates to a detail screen with a bundle of
 * the entered values.
 */
package com.mobile.chito_paisa.featureProduct.transaction

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.adapters.AmountAdapterList
import com.mobile.chito_paisa.adapters.RidersPathaoPaymentAdapter
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.EmptyTextListener
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.Utils
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.catalog.CatalogViewModel
import moc.spn.sbil.lellaw.misc.MiscViewModel
import moc.spn.sbil.lellaw.misc.model.PathaoDriverPayment
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.transfer.TransferViewModel
import moc.spn.sbil.lellaw.utils.ModelProvider

private val RECEIVER_NAME = "Receiver's Name"
private val SENDER_NAME = "Sender's Name"
private const val PHONE = "PHONE"
private const val AMOUNT = "AMOUNT"
private const val PURPOSE = "PURPOSE"
private const val DESCRIPTION = "DESCRIPTION"
private const val NAME = "NAME"

class SendRequestFragment : BaseFragment() {
    private lateinit var radio_group_send_request: RadioGroup
    lateinit var btn_send_request: Button
    lateinit var sessionActivity: SendRequestActivity
    private lateinit var smartTransferViewModel: TransferViewModel
    private lateinit var catalogViewModel: CatalogViewModel
    private lateinit var miscViewModel: MiscViewModel
    lateinit var purposeV: DropdownFormView
    lateinit var pathaoRiderPaymentDropdown: DropdownFormView
    private lateinit var layout_amountET: AmountTextFormView
    private lateinit var layout_mobileET: EditTextFormView
    private lateinit var layout_remarksET: EditTextFormView
    private lateinit var layout_usernameET: EditTextFormView
    /**
     * Set in onCreate from the arguments. They decide prefilling, the forced type and whether the
     * receiver name comes from the QR agent.
     */
    private var bundleFromNotification = false
    private var bundleFromQr = false
    lateinit var userNameTextView: AppCompatTextView
    private lateinit var listContainer: CardView
    private lateinit var list: RecyclerView
    private lateinit var switchView: SwitchCompat
    private lateinit var recyclerView_riders_pathao_payment: RecyclerView
    private lateinit var appCompatTextView3: AppCompatTextView
    private lateinit var backBtn: AppCompatImageView

    lateinit var riderPaymentTypeAdapter: RidersPathaoPaymentAdapter
    /**
     * Payment type last tapped in the list. It is kept on the fragment so that rebuilding the list
     * reselects it instead of the first entry.
     */
    var selectedRiderPaymentType: PathaoDriverPayment.Data? = null

    /**
     * True when the chosen payment type takes its amount from pathaoRiderPaymentDropdown.
     * transaction() then validates that dropdown instead of the amount field.
     */
    var validateDropDownAmount = false

    /**
     * Resource entry name of the checked radio button. "send" means transfer and any other name
     * means request, and getCompleteTransfer shows it as the Transaction row.
     */
    var value: String? = null
    /**
     * Number the PATHAO payment goes to. It is taken from the chosen payment type and shown in the
     * disabled number field.
     */
    private var pathaoAccount = ""
    private var pathaoProposeTextPrefix = "Pathao due payment done by"

    var purposeData = ArrayList<DropdownFormView.NameValue>()
    var selectedPurpose: String? = ""
    /**
     * Value of the chosen amount dropdown item, reapplied when the amount dropdown is rebuilt. It
     * is cleared when a different payment type is tapped.
     */
    var selectedAmount: String? = ""
    var receiverUserName: String? = ""
    var selectedType = TransactionType.TRANSFER
    /**
     * Payment types from the last successful load, reused by getDriverPaymentsData instead of
     * requesting again.
     */
    var paymentTypeData : List<PathaoDriverPayment.Data> = emptyList()

    val requestCode = 99
    /**
     * Gate for number lookups. The text watcher sets it to false before starting one, and each
     * lookup callback sets it back to true.
     */
    var userDetailApiCall = true
    private val TAG = "SendRequestFragment"

    var bundleAmount = ""
    var bundleSubscriberNUmber = ""
    var agentName = ""

    /**
     * Keeps the host as sessionActivity. A host other than SendRequestActivity leaves the lateinit
     * unset, and later uses of it throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SendRequestActivity) {
            sessionActivity = context
        }

        if (activity is SendRequestActivity) {
            sessionActivity = activity as SendRequestActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_send_request, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments are read only when the host's intent had extras, since SendRequestActivity
            // copies them from there.
            if (requireActivity().intent.extras != null) {
                selectedType = it.getSerializable("selectedType") as TransactionType
                bundleFromNotification = it.getBoolean("from_notification", false)
                bundleFromQr = it.getBoolean("from_qr", false)
                if (bundleFromNotification) {
                    // A missing amount gives an empty string; toString() on a missing subscriber
                    // number yields the text "null".
                    bundleAmount = it.getString("amt") ?: ""
                    bundleSubscriberNUmber = it.getString("subscriber_no").toString()
                    selectedType = TransactionType.TRANSFER
                }
                // Checked after the notification branch, so when both flags are set the type ends
                // up CLIENT. bundleAmount is filled only by the notification branch.
                if (bundleFromQr) {
                    bundleSubscriberNUmber =
                        it.getString("subscriber_no").toString()
                    agentName =
                        it.getString("agent_name").toString()
                    selectedType = TransactionType.CLIENT
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        smartTransferViewModel = ModelProvider.get(this, TransferViewModel::class.java)
        catalogViewModel = ModelProvider.get(this, CatalogViewModel::class.java)
        miscViewModel = ModelProvider.get(this, MiscViewModel::class.java)

        radio_group_send_request =
            view.findViewById(R.id.radio_group_send_request)
        btn_send_request = view.findViewById(R.id.btn_send_request)
        appCompatTextView3 = view.findViewById(R.id.appCompatTextView3)
        listContainer = view.findViewById(R.id.listContainer)
        purposeV = view.findViewById(R.id.layout_purposeET)
        pathaoRiderPaymentDropdown = view.findViewById(R.id.pathaoRiderPaymentDropdown)
        layout_mobileET = view.findViewById(R.id.layout_mobileET)
        layout_amountET = view.findViewById(R.id.layout_amountET)
        layout_remarksET = view.findViewById(R.id.layout_remarksET)
        layout_usernameET = view.findViewById(R.id.layout_usernameET)
        userNameTextView = view.findViewById(R.id.user_name_textview)
        switchView = view.findViewById(R.id.switchView)
        list = view.findViewById(R.id.list)
        recyclerView_riders_pathao_payment =
            view.findViewById(R.id.recyclerView_riders_pathao_payment)
        backBtn = view.findViewById(R.id.back_button)

        // Initial value taken from the radio button checked in the layout, before any change event
        // fires.
        value =
            resources.getResourceEntryName(radio_group_send_request.getCheckedRadioButtonId())

        // Changing direction clears every field, so a number or amount never carries over between
        // send and request.
        radio_group_send_request.setOnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->
            val radioId = radio_group_send_request.checkedRadioButtonId
            value = resources.getResourceEntryName(radioId).toString()
            if (value != "send") {
                layout_mobileET.hint = "Enter sender's mobile number"
                selectedType = TransactionType.REQUEST
                clearField()
            } else {
                layout_mobileET.hint = "Enter receiver's mobile number"
                clearField()
                selectedType = TransactionType.TRANSFER
            }
        }
        layout_mobileET.setInputType(EditTextFormView.INPUT_TYPE_PHONE)
        layout_remarksET.setInputType(EditTextFormView.INPUT_TYPE_REMARKS)
        // Ten digits matches the length at which the text watcher starts a lookup.
        layout_mobileET.setMaxLength(10)
        layout_remarksET.setMaxLength(50)

        layout_mobileET.rules = listOf(Validate.requiredRule, Validate.mobileNumberRule)
        layout_amountET.rules = listOf(Validate.requiredRule, Validate.amountRule)
        layout_remarksET.rules = listOf(Validate.requiredRule, Validate.max50Char)
        purposeV.rules = listOf(Validate.requiredRule)
        pathaoRiderPaymentDropdown.rules = listOf(Validate.requiredRule)

        createViewToFetchContact()

        btn_send_request.setOnClickListener {
            transaction()
        }
        backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Prefills the form from the arguments. In the default transfer branch below, a
        // notification also calls verifyUser at once.
        if (bundleFromNotification) {
            layout_mobileET.editText?.setText(bundleSubscriberNUmber)
            if (bundleAmount.isNotEmpty())
                layout_amountET.editText.setText(bundleAmount)
        }
        if (bundleFromQr) {
            layout_mobileET.editText?.setText(bundleSubscriberNUmber)
            if (bundleAmount.isNotEmpty())
                layout_amountET.editText.setText(bundleAmount)
        }

        // The amount is cleared first so a value from the other mode never stays. Checked mode
        // shows preset amounts; unchecked mode takes a typed amount checked by amountRule250.
        switchView.setOnClickListener {
            layout_amountET.setValue("")
            if (switchView.isChecked) {
                initAmount()
                layout_amountET.rules = listOf(Validate.requiredRule, Validate.amountRule)
            } else {
                layout_amountET.visibility = View.VISIBLE
                listContainer.visibility = View.GONE
                list.visibility = View.GONE
                layout_amountET.rules = listOf(Validate.requiredRule, Validate.amountRule250)
            }
        }

        // Each type shows its own set of views and title. Only TRANSFER and REQUEST load purposes,
        // and only PATHAO loads payment types.
        when (selectedType) {
            TransactionType.CLIENT -> {
                radio_group_send_request.visibility = View.GONE
                recyclerView_riders_pathao_payment.visibility = View.GONE
                purposeV.visibility = View.GONE
                appCompatTextView3.visibility = View.GONE
                setTitle("User Fund Transfer")
                switchView.visibility = View.GONE
                layout_mobileET.visibility = View.VISIBLE
                layout_mobileET.hint = "Enter mobile number"
                layout_mobileET.showHideViewOnRight(false)

                showNameFromQr()
            }
            TransactionType.PATHAO -> {
                radio_group_send_request.visibility = View.GONE
                purposeV.visibility = View.GONE
                appCompatTextView3.visibility = View.GONE
                // Only the required rule here. riderPaymentAmountDropdownInit later replaces it
                // with a min/max rule or hides the field.
                layout_amountET.rules = listOf(Validate.requiredRule)
                setTitle("Driver Pay")
                getDriverPaymentsData()
                recyclerView_riders_pathao_payment.visibility = View.VISIBLE
                layout_mobileET.visibility = View.VISIBLE
                // The number comes from the chosen payment type and the field is disabled, so the
                // destination cannot be edited. It is still empty until a type is applied.
                layout_mobileET.value = pathaoAccount
                layout_mobileET.hint = "Enter mobile number"
                layout_mobileET.showHideViewOnRight(false)
                layout_mobileET.isEnabled = false
            }
            TransactionType.REQUEST -> {
                radio_group_send_request.visibility = View.VISIBLE
                recyclerView_riders_pathao_payment.visibility = View.GONE
                purposeV.visibility = View.VISIBLE
                appCompatTextView3.visibility = View.VISIBLE
                getPurpose()
                setTitle("Request Fund")
                switchView.visibility = View.GONE
                layout_mobileET.visibility = View.VISIBLE
                layout_mobileET.hint = "Enter sender's mobile number"
                layout_mobileET.showHideViewOnRight(true)
            }
            else -> {
                setTitle("Transfer Funds")
                radio_group_send_request.visibility = View.VISIBLE
                recyclerView_riders_pathao_payment.visibility = View.GONE
                purposeV.visibility = View.VISIBLE
                appCompatTextView3.visibility = View.VISIBLE
                getPurpose()
                switchView.visibility = View.GONE
                layout_mobileET.visibility = View.VISIBLE
                layout_mobileET.hint = "Enter receiver's mobile number"
                layout_mobileET.showHideViewOnRight(true)

                // A notification launch fills the number and amount and looks up the receiver
                // straight away, without waiting for the watcher.
                if (bundleFromNotification) {
                    layout_mobileET.value = bundleSubscriberNUmber
                    layout_amountET.value = bundleAmount
                    verifyUser()
                }
            }
        }

        // Lookups start only at exactly ten digits and only while userDetailApiCall is true.
        // PATHAO asks for merchant details and other types verify the user. A QR launch skips the
        // lookup because the agent name comes from the QR arguments.
        layout_mobileET.addTextWatcher(object : EmptyTextListener {
            override fun onValue() {
                val phoneNumber = layout_mobileET.value
                if (phoneNumber.length == 10) {
                    if (userDetailApiCall) {
                        if (selectedType == TransactionType.PATHAO) {
                            userDetailApiCall = false
                            getPathaoMerchantDetail()
                        } else {
                            if (!bundleFromQr) {
                                userDetailApiCall = false
                                verifyUser()
                            }
                        }
                    }
                } else {
                    // Any other length hides the name and re-enables the send button, undoing a
                    // failed lookup's disable.
                    userNameTextView.visibility = View.GONE
                    btn_send_request.isEnabled = true
                }
            }

            override fun onEmpty() {

            }
        })

        purposeV.setOnItemSelectedListener {
            // selectedPurpose keeps the item's Value, which transaction() later sends as PURPOSE.
            selectedPurpose = it.Value
        }
    }

    /**
     * Shows the agent name from the QR code in its own field, or hides that field outside a QR
     * launch.
     */
    private fun showNameFromQr() {
        if (bundleFromQr) {
            layout_usernameET.value = agentName
            layout_usernameET.visibility = View.VISIBLE
        } else {
            layout_usernameET.visibility = View.GONE
        }
    }

    /**
     * Adds a contacts button to the right of the number field and hides it by default. TRANSFER
     * and REQUEST show it, and tapping it runs the permission check and then the contact picker.
     */
    private fun createViewToFetchContact() {
        val button = ImageButton(sessionActivity)
        button.setImageResource(R.drawable.ic_contact)
        val value = TypedValue()
        // Resolves the theme's selectableItemBackground so the button gets the standard touch
        // feedback.
        sessionActivity.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            value,
            true
        )
        button.setBackgroundResource(value.resourceId)

        val width = Utils.dpToPx(50)
        val height = Utils.dpToPx(50)
        val params = LinearLayout.LayoutParams(width, height)
        params.topMargin = Utils.dpToPx(5)
        layout_mobileET.addViewOnRight(button, params)
        layout_mobileET.showHideViewOnRight(false)

        button.setOnClickListener {
            checkPermission()
        }
    }

    /**
     * Replaces the typed amount with a horizontal list of four preset amounts. The adapter
     * callback writes the tapped amount into the hidden amount field, which transaction() reads.
     */
    private fun initAmount() {
        layout_amountET.visibility = View.GONE
        // A fully transparent colour, no elevation and zero radius make the card invisible around
        // the list.
        listContainer.setCardBackgroundColor(Color.parseColor("#00FFFFFF"))
        listContainer.cardElevation = 0f
        listContainer.radius = moc.spn.sbil.lellaw.utils.Utils.pxToDp(0).toFloat()
        listContainer.visibility = View.VISIBLE
        list.visibility = View.VISIBLE
        val spinnerValue: java.util.ArrayList<String> = java.util.ArrayList()
        spinnerValue.add("565")
        spinnerValue.add("1130")
        spinnerValue.add("2260")
        spinnerValue.add("3390")
        val adapter = AmountAdapterList(spinnerValue) { value: String? ->
            layout_amountET.editText.setText(
                value
            )
        }
        // Row 0 is marked selected and its amount written to the field, so a value exists before
        // any tap.
        adapter.row_index = 0
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        layout_amountET.value = spinnerValue[0]
    }

    /**
     * Rebuilds the amount input for one payment type. The dropdown is reset and the amount cleared
     * first so nothing from the previous type remains.
     */
    private fun riderPaymentAmountDropdownInit(paymentItem: PathaoDriverPayment.Data) {
        pathaoRiderPaymentDropdown.resetDropDown()
        layout_amountET.value = ""

        // amount_frm_dropdown is nullable. Only an explicit true uses the dropdown; null or false
        // uses a typed amount.
        if (paymentItem.amount_frm_dropdown == true) {
            val amountDropdownList = paymentItem.amount_list?.map { paymentAMount ->
                DropdownFormView.NameValue(
                    paymentAMount.amountlabel,
                    paymentAMount.amount
                )
            }

            pathaoRiderPaymentDropdown.setDropDownData(amountDropdownList)
            validateDropDownAmount = true

            layout_amountET.visibility = View.GONE
            pathaoRiderPaymentDropdown.visibility = View.VISIBLE
        } else {
            validateDropDownAmount = false

            layout_amountET.visibility = View.VISIBLE
            pathaoRiderPaymentDropdown.visibility = View.GONE

            // Missing limits are passed to minMaxAmountRule as empty strings.
            layout_amountET.rules =
                listOf(
                    Validate.requiredRule,
                    Validate.minMaxAmountRule(
                        paymentItem.min_amount ?: "", paymentItem.max_amount ?: ""
                    )
                )
        }

        pathaoRiderPaymentDropdown.setOnItemSelectedListener { selectedItem ->
            Log.d(TAG, "Amount drop down name ${selectedItem.Name}, ${selectedItem.Value}, ${selectedItem.Id}")
            // The amount field shows the label (Name) while selectedAmount keeps the Value.
            // transaction() overwrites the field with pathaoRiderPaymentDropdown.key before
            // navigating.
            layout_amountET.value = selectedItem.Name
            selectedAmount = selectedItem.Value
        }

        // Reselects the stored amount when the dropdown is rebuilt for the same type. Tapping a
        // type clears selectedAmount first, so a new type starts unselected.
        if (!selectedAmount.isNullOrEmpty())
            pathaoRiderPaymentDropdown.setSelection(selectedAmount)
    }

    /**
     * Runs the checks in order and stops at the first failure: number, not the user's own number,
     * amount, purpose for TRANSFER and REQUEST, then remarks. After that it navigates with a
     * bundle whose keys depend on the type.
     */
    fun transaction() {
        if (!layout_mobileET.isValid()) return
        if (layout_mobileET.value == UserSession(context).mobileNo) {
            if (selectedType == TransactionType.REQUEST) {
                layout_mobileET.setError("You cannot request money from yourself")
            } else {
                layout_mobileET.setError("You cannot send money to yourself")
            }
            return
        }

        if (validateDropDownAmount) {
            if (!pathaoRiderPaymentDropdown.isValid()) return
            layout_amountET.value = pathaoRiderPaymentDropdown.key
        } else if (!layout_amountET.isValid()) return

        // Purpose is required only for TRANSFER and REQUEST; CLIENT and PATHAO build their own
        // purpose text.
        if (
            !purposeV.isValid() &&
            (selectedType == TransactionType.TRANSFER || selectedType == TransactionType.REQUEST)
        ) return

        if (!layout_remarksET.isValid()) return

        when (selectedType) {
            TransactionType.PATHAO -> {
                val session = UserSession(sessionActivity)

                val pathaoProposeText = session.userName
                val pathaoProposeText2 = session.mobileNo
                // The PATHAO purpose is the payment type's prefix, or the default prefix, then a
                // space and the user's mobile number.
                selectedPurpose = "$pathaoProposeTextPrefix $pathaoProposeText2"

                val bundle = Bundle()
                bundle.putBoolean("pathao_merchant", true)
                bundle.putString("Receiver's Name", receiverUserName)
                // PHONE is the payment type's account rather than typed input; the number field
                // was filled from the same value.
                bundle.putString("PHONE", pathaoAccount)
                bundle.putString("AMOUNT", layout_amountET.value)
                bundle.putString("PURPOSE", selectedPurpose)
                bundle.putString("DESCRIPTION", layout_remarksET.value)
                Navigation.findNavController(btn_send_request)
                    .navigate(
                        R.id.action_sendMoneyFragment_to_sendMoneyDetailFragment,
                        bundle
                    )
            }
            TransactionType.REQUEST -> {
                val bundle = Bundle()
                // For a request the looked-up person is the sender, so the name goes under the
                // sender key.
                bundle.putString("Sender's Name", receiverUserName)
                bundle.putString("PHONE", layout_mobileET.value)
                bundle.putString("AMOUNT", layout_amountET.value)
                bundle.putString(
                    "PURPOSE",
                    selectedPurpose
                )
                bundle.putString("DESCRIPTION", layout_remarksET.value)
                Navigation.findNavController(btn_send_request)
                    .navigate(
                        R.id.action_requestFormFragment_to_requestDetailFragment,
                        bundle
                    )
            }
            TransactionType.CLIENT -> {
                val bundle = Bundle()
                // A QR launch uses the agent name from the QR code, because no lookup ran for it.
                if (bundleFromQr)
                    bundle.putString("Receiver's Name", agentName)
                else
                    bundle.putString("Receiver's Name", receiverUserName)
                bundle.putString("PHONE", layout_mobileET.value)
                bundle.putString("AMOUNT", layout_amountET.value)
                bundle.putString(
                    "PURPOSE",
                    "Amount sent to ${layout_mobileET.value}"
                )
                bundle.putString("DESCRIPTION", layout_remarksET.value)
                bundle.putBoolean("is_payment_from_qr", bundleFromQr)
                Navigation.findNavController(btn_send_request)
                    .navigate(
                        R.id.action_sendMoneyFragment_to_sendMoneyDetailFragment,
                        bundle
                    )
            }
            else -> {
                val bundle = Bundle()
                // Marks the bundle as a plain fund transfer; the PATHAO bundle carries
                // pathao_merchant instead.
                bundle.putBoolean("is_transfer_fund", true)
                bundle.putString("Receiver's Name", receiverUserName)
                bundle.putString("PHONE", layout_mobileET.value)
                bundle.putString("AMOUNT", layout_amountET.value)
                bundle.putString(
                    "PURPOSE",
                    selectedPurpose
                )
                bundle.putString("DESCRIPTION", layout_remarksET.value)
                Navigation.findNavController(btn_send_request)
                    .navigate(
                        R.id.action_sendMoneyFragment_to_sendMoneyDetailFragment,
                        bundle
                    )
            }
        }
    }

    /**
     * Builds label/value rows for the entered transfer: the radio button name, the number, the
     * given name, the purpose and the remarks.
     */
    fun getCompleteTransfer(name: String): ArrayList<CompleteModel> {
        val listItems: ArrayList<CompleteModel> = java.util.ArrayList<CompleteModel>()
        listItems.add(CompleteModel("Transaction", value))
        val txt_mobile_no = layout_mobileET.editText!!
            .text.toString()
        listItems.add(CompleteModel("Mobile Number", txt_mobile_no))
        listItems.add(CompleteModel("Name", name))
        val layoutPurpose = purposeV.value
        listItems.add(CompleteModel("Purpose", layoutPurpose))
        val layoutRemarks = layout_remarksET.editText!!
            .text.toString()
        listItems.add(CompleteModel("Remarks", layoutRemarks))

        return listItems
    }

    private fun getPurpose() {
        // Clears the old items before requesting, so PurposeCallback appends to an empty list.
        purposeData.clear()
        showProgress()
        catalogViewModel.getPurposes(PurposeCallback(this, requireActivity()))
    }

    /**
     * Must run before setupRecyclerviewRidersPathaoPayment, which submits to this lateinit
     * adapter; getDriverPaymentsData calls it before loading. Tapping a type clears the chosen
     * amount, rebuilds the amount input and copies the type's account number and purpose prefix
     * into the form.
     */
    private fun initRiderPaymentTypeRV() {
        riderPaymentTypeAdapter = RidersPathaoPaymentAdapter(selectedRiderPaymentType) {
            selectedAmount = ""
            selectedRiderPaymentType = it
            riderPaymentAmountDropdownInit(it)
            pathaoAccount = it.payment_number ?: ""
            // A type without purpose_prefix keeps whatever prefix is currently held, which may
            // come from a type tapped earlier.
            pathaoProposeTextPrefix = it.purpose_prefix ?: pathaoProposeTextPrefix
            layout_mobileET.value = pathaoAccount
        }
        // PREVENT_WHEN_EMPTY delays restoring the list's scroll state until the adapter has items.
        riderPaymentTypeAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        recyclerView_riders_pathao_payment.layoutManager =
            LinearLayoutManager(sessionActivity, LinearLayoutManager.HORIZONTAL, false)

        recyclerView_riders_pathao_payment.adapter = riderPaymentTypeAdapter
    }

    /**
     * Applies the stored type if there is one, else the first entry. An empty list with no stored
     * type leaves the amount input untouched.
     */
    fun setupRecyclerviewRidersPathaoPayment(paymentData: List<PathaoDriverPayment.Data> = emptyList()) {
        riderPaymentTypeAdapter.submitList(paymentData)

        if (selectedRiderPaymentType != null) {
            riderPaymentAmountDropdownInit(selectedRiderPaymentType!!)
            pathaoAccount = selectedRiderPaymentType?.payment_number ?: ""
            layout_mobileET.value = pathaoAccount
        } else if (paymentData.isNotEmpty()) {
            val paymentTypeFirstElement = paymentData[0]
            riderPaymentAmountDropdownInit(paymentTypeFirstElement)
            pathaoAccount = paymentTypeFirstElement.payment_number ?: ""
            layout_mobileET.value = pathaoAccount
        }
    }

    /**
     * Rejects the user's own number and sets userDetailApiCall back to true so the watcher can try
     * again. Otherwise it starts the receiver lookup handled by VerifyUserCallback.
     */
    private fun verifyUser() {
        if (!layout_mobileET.isValid()) return
        if (layout_mobileET.value == UserSession(context).mobileNo) {
            if (selectedType == TransactionType.REQUEST) {
                layout_mobileET.setError("You cannot request money from yourself")
            } else {
                layout_mobileET.setError("You cannot send money to yourself")
            }
            userDetailApiCall = true
            return
        }
        showProgress()
        val mobileNo = layout_mobileET.value
        smartTransferViewModel.getBalanceTransferReceiverDetail(mobileNo, VerifyUserCallback(this, sessionActivity))
    }

    /**
     * Has no own-number check; transaction() makes that check before navigating.
     */
    private fun getPathaoMerchantDetail(){
        showProgress()
        val mobileNo = layout_mobileET.value
        smartTransferViewModel.getMerchantDetailForSendRequest(mobileNo, MerchantDetailCallback(this, sessionActivity))
    }

    /**
     * With the permission granted it goes straight to the picker; otherwise processContact asks
     * for it.
     */
    private fun checkPermission() {
        if (ActivityCompat.checkSelfPermission(
                sessionActivity,
                android.Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startProcessingContacts()
        } else
            processContact()
    }

    private fun processContact() {
        if (ContextCompat.checkSelfPermission(
                sessionActivity,
                android.Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        )
            mPermissionResult?.launch(android.Manifest.permission.READ_CONTACTS)
        else
            startProcessingContacts()
    }

    private fun startProcessingContacts() {
        val intent =
            Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
        mActivityResult.launch(intent)
    }


    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created. Granting the permission opens the picker at once.
     */
    private var mPermissionResult: ActivityResultLauncher<String>? =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                startProcessingContacts()
            } else {
                Toast.makeText(activity, "You need to enable permission.", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Only RESULT_OK results are forwarded, with request code 1, the one code onContactFetch acts
     * on.
     */
    private val mActivityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            onContactFetch(1, result.resultCode, result.data!!)
        }
    }

    /**
     * Reads the number ("data1") and display name columns of the picked phone row, keeps only
     * digits and shortens long numbers. Exceptions while reading are printed and leave the field
     * unchanged.
     */
    private fun onContactFetch(requestCode: Int, resultCode: Int, data: Intent) {
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                1 -> try {
                    val contactData = data.data
                    val cursor = sessionActivity.contentResolver.query(contactData!!, null, null, null, null)
                    // use closes the cursor, and an empty result leaves the field unchanged.
                    cursor?.use { if (cursor.count > 0) {
                        cursor.moveToFirst()
                        val numberIndex = cursor.getColumnIndex("data1")
                        val contactNameIndex = cursor.getColumnIndex("display_name")
                        val number = cursor.getString(numberIndex)
                        val name = cursor.getString(contactNameIndex)
                        // Removes every non-digit, so "+12 345-678" becomes "12345678".
                        var phoneNumber = number.replace("[\\D]".toRegex(), "")
                        if (phoneNumber.length > 10) {
                            // Strip the leading country code
                            when (phoneNumber.length) {
                                // An 11-digit number has its first three digits replaced by a
                                // single 0.
                                11 -> {
                                    val countryCode = phoneNumber.substring(0, 3)
                                    phoneNumber = phoneNumber.replaceFirst(countryCode, "0")
                                }
                                // A 13-digit number loses its first three digits, leaving ten
                                // digits, the length the field and the watcher expect.
                                13 -> {
                                    val countryCode = phoneNumber.substring(0, 3)
                                    phoneNumber = phoneNumber.replaceFirst(countryCode, "")
                                }
                            }
                        }
                        layout_mobileET.value = phoneNumber
                    } }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                else -> {
                }
            }
            else -> Log.e("Failed", "Not able to pick contact")
        }
    }

    private fun clearField() {
        // Resets every input and hides the looked-up name.
        layout_mobileET.value = ""
        layout_amountET.value = ""
        purposeV.resetDropDown()
        // Refills the purpose dropdown from purposeData after the reset, so its items stay
        // available.
        purposeV.setDropDownData(purposeData)
        layout_remarksET.value = ""
        userNameTextView.visibility = View.GONE
    }

    /**
     * Uses stored payment types when there are any and requests them only otherwise. The list is
     * set up first either way.
     */
    private fun getDriverPaymentsData() {
        initRiderPaymentTypeRV()
        if (paymentTypeData.isEmpty()) {
            showProgress()
            miscViewModel.getPathaoDriverPayments(DriverPaymentsCallback(this, sessionActivity))
        } else {
            setupRecyclerviewRidersPathaoPayment(paymentTypeData)
        }
    }

    private fun showDetailDialog(listItems: ArrayList<CompleteModel>) {
    }

}
