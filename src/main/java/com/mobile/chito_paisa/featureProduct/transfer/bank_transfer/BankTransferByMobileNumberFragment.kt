/*
 * Runs a bank-transfer form in which the receiver is identified by a mobile number. onViewCreated
 * binds the views, sets input types and validation rules, and starts loading the purposes and the
 * banks. Two selection listeners store the chosen bank and purpose in fields. A button click
 * validates the form, then chains account validation, then the service-charge lookup, then
 * navigation to the detail screen, with each step started only from the previous step's success
 * callback. One progress indicator spans the two chained server calls.
 */
package com.mobile.chito_paisa.featureProduct.transfer.bank_transfer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.Navigation

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.featureProduct.transfer.TransferActivity
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.catalog.CatalogViewModel
import moc.spn.sbil.lellaw.catalog.model.Purpose
import moc.spn.sbil.lellaw.fundTransfer.FundTransferViewModel
import moc.spn.sbil.lellaw.fundTransfer.model.BankList
import moc.spn.sbil.lellaw.fundTransfer.model.BankTransferAccountValidation
import moc.spn.sbil.lellaw.fundTransfer.model.ServiceChargeBankTransfer
import moc.spn.sbil.lellaw.utils.ModelProvider

class BankTransferByMobileNumberFragment : BaseFragment() {

    /**
     * Assigned only when the host is a TransferActivity; every ApiResponse and the back button use
     * it.
     */
    private lateinit var baseActivity: TransferActivity
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var fundTransferViewModel: FundTransferViewModel

    lateinit var bankListDSL: DSLFormView
    lateinit var accountHolderName: EditTextFormView
    lateinit var accountNumber: EditTextFormView
    lateinit var amount: AmountTextFormView
    lateinit var remarks: EditTextFormView
    lateinit var purposeDropDown: DropdownFormView
    lateinit var btnBankTransfer: Button
    private lateinit var backBtn: AppCompatImageView

    /**
     * Written only by the bank selection listener; read by account validation, service charge and
     * navigation.
     */
    lateinit var selectedBankValue: String
    lateinit var selectedBankName: String
    /**
     * Starts empty, so getPurpose restores a dropdown selection only after one has been made.
     */
    var selectedPurpose: String? = ""

    /**
     * Both lists are emptied at the start of their fetch, so a later load does not append
     * duplicates.
     */
    var purposeData: ArrayList<DropdownFormView.NameValue> = arrayListOf()
    var bankListData: ArrayList<NameValue> = arrayListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TransferActivity) {
            baseActivity = context as TransferActivity
        }
        // `activity` is the same host that onAttach receives, so this repeats the check above.
        val owner = activity
        if (owner is TransferActivity) {
            baseActivity = owner
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bank_transfer_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        catalogViewModel = ModelProvider.get(this, CatalogViewModel::class.java)
        fundTransferViewModel = ModelProvider.get(this, FundTransferViewModel::class.java)

        backBtn = view.findViewById(R.id.back_button)
        bankListDSL = view.findViewById(R.id.bankDslView)
        accountHolderName = view.findViewById(R.id.account_holder_name)
        accountNumber = view.findViewById(R.id.account_number)
        amount = view.findViewById(R.id.amount)
        remarks = view.findViewById(R.id.remarks)
        purposeDropDown = view.findViewById(R.id.purpose)
        btnBankTransfer = view.findViewById(R.id.btn_bank_transfer)

        // input type codes as understood by the form views
        accountHolderName.setInputType(EditTextFormView.INPUT_TYPE_MIDDLE_LAST_NAME)
        accountNumber.setInputType(EditTextFormView.INPUT_TYPE_NUMBER)
        remarks.setInputType(EditTextFormView.INPUT_TYPE_REMARKS)

        accountHolderName.setMaxLength(75)
        accountNumber.setHint("Enter mobile number")
        accountNumber.setLabel("Mobile number")
        // This overrides the INPUT_TYPE_NUMBER set above; with the new hint, label and
        // 10-character limit, the account-number field now takes a mobile number.
        accountNumber.setInputType(EditTextFormView.INPUT_TYPE_PHONE)
        accountNumber.setMaxLength(10)
        remarks.setMaxLength(50)

        // handleBankTransferClick checks these rules through each view's isValid.
        accountHolderName.rules = listOf(Validate.requiredRule, Validate.fullNameRule)
        accountNumber.rules = listOf(Validate.requiredRule, Validate.mobileNumberRule)
        amount.rules = listOf(Validate.requiredRule, Validate.amountRule)
        remarks.rules = listOf(Validate.requiredRule)

        // Both requests run at the same time; only getBanks shows the progress indicator.
        getPurpose()
        getBanks()

        bankListDSL.setListener(object : DSLFormView.OnDSLItemSelected {
            // Only the title and id are kept; bankCode is ignored.
            override fun selection(bankTitle: String, bankId: String, bankCode: String) {
                selectedBankName = bankTitle
                selectedBankValue = bankId
            }
        })

        purposeDropDown.setOnItemSelectedListener(object : DropdownFormView.ItemSelectionListener {
            override fun onItemSelected(item: DropdownFormView.NameValue) {
                // Stores the item's Value, not its display text; that value is what goes to the
                // detail screen as "Purpose".
                selectedPurpose = item.Value
            }
        })

        btnBankTransfer.setOnClickListener {
            handleBankTransferClick()
        }

        backBtn.setOnClickListener {
            baseActivity.onBackPressed()
        }
        setTitle("Bank Transfer")
    }

    private fun getBanks() {
        showProgress()
        bankListData.clear()

        fundTransferViewModel.getBankToBankTransferBankList(object :
            ApiResponse<BankList>(baseActivity) {
            override fun onSuccess(data: BankList) {
                dismissProgress()
                // Keeps a bank only if its gateway is "ONEPG" and IsMobileFTEnabled is exactly
                // true, so a bank with IsMobileFTEnabled null or false is left out.
                data.data!!.forEach {
                    if (it.GatewayCode == "ONEPG" && it.IsMobileFTEnabled == true) {
                        // The InstrumentCode is passed as the item's value next to the name and
                        // logo.
                        bankListData.add(NameValue(it.InstitutionName!!, it.InstrumentCode!!, it.LogoUrl!!))
                    }
                }
                bankListDSL.setDSLTitle("Available Banks")
                bankListDSL.setDSLValue(bankListData)
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)
            }
        })
    }

    private fun getPurpose() {
        // The clear runs before the request, so items from an earlier call are gone before new
        // ones are added.
        if (purposeData.isNotEmpty()) {
            purposeData.clear()
        }
        catalogViewModel.getPurposes(object : ApiResponse<Purpose>(baseActivity) {
            override fun onSuccess(data: Purpose) {
                // A reply that arrives but is marked unsuccessful shows its message, and the
                // dropdown keeps its previous data.
                if (data.isSuccessful) {
                    for (item in data.data!!) {
                        purposeData.add(DropdownFormView.NameValue(item.text, item.value))
                    }
                    purposeDropDown.setDropDownData(purposeData)
                    // After reloading, this reselects a purpose chosen earlier. For example, if
                    // "EDU" was picked before the list was fetched again, the dropdown shows "EDU"
                    // again.
                    if (selectedPurpose?.isNotEmpty()!!) {
                        purposeDropDown.setSelectionFromValue(selectedPurpose)
                    }
                } else {
                    showAlert(data.message)
                }
            }

            override fun onError(throwable: Throwable) {
                showAlert(throwable.localizedMessage)
            }
        })
    }

    private fun handleBankTransferClick() {
        // `&&` stops at the first view whose isValid is false, so the views after it are not
        // checked on that click.
        val isValid: Boolean? = bankListDSL.isValid && accountHolderName.isValid && accountNumber.isValid &&
                amount.isValid && purposeDropDown.isValid && remarks.isValid

        if (isValid!!) {
            checkHasValidAccountNumber()
        }
    }

    /**
     * The progress shown here is not dismissed when validation succeeds; getServiceCharge
     * dismisses it once it gets its result.
     */
    private fun checkHasValidAccountNumber() {
        showProgress()
        val accountNum: String = accountNumber.getValue()
        val accountHoldName: String = accountHolderName.getValue()

        // The mobile number is sent in the account-number position, together with the selected
        // bank id and the holder name.
        fundTransferViewModel.doBankTransferAccountValidation(
            selectedBankValue, accountNum, accountHoldName, true,
            object : ApiResponse<BankTransferAccountValidation>(baseActivity) {
                override fun onSuccess(data: BankTransferAccountValidation) {
                    if (data.isSuccessful) {
                        getServiceCharge()
                    } else {
                        dismissProgress()
                        showAlert(data.message)
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }
            }
        )
    }

    internal fun getServiceCharge() {
        // The local `amount` is not in scope until this statement ends, so the right side still
        // reads the AmountTextFormView field.
        val amount = amount.getValue()
        val bankCode = selectedBankValue

        fundTransferViewModel.serviceChargeForBankToBankFundTransfer(amount, bankCode,
            object : ApiResponse<ServiceChargeBankTransfer>(baseActivity) {
                override fun onSuccess(data: ServiceChargeBankTransfer) {
                    // Dismissed before the isSuccessful check, so the indicator closes whether the
                    // reply leads to navigation or to an alert.
                    dismissProgress()
                    if (data.isSuccessful) {
                        navigateToDetailPage(data)
                    } else {
                        showAlert(data.message)
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }
            }
        )
    }

    /**
     * Bundles every form value with the returned service charge. TransferByMobileNumber set to
     * true tells the receiving screen that this transfer is by mobile number.
     */
    internal fun navigateToDetailPage(data: ServiceChargeBankTransfer) {
        val arguments = Bundle()
        arguments.putString("BankInstrumentCode", selectedBankValue)
        arguments.putString("BankName", selectedBankName)
        arguments.putString("MobileNumber", accountNumber.getValue())
        arguments.putString("AccountHolderName", accountHolderName.getValue())
        arguments.putString("Amount", amount.getValue())
        arguments.putString("ServiceCharge", data.data!!.service_charge)
        arguments.putString("Remarks", remarks.getValue())
        // Holds the stored Value, which may still be the initial empty string.
        arguments.putString("Purpose", selectedPurpose)
        arguments.putBoolean("TransferByMobileNumber", true)
        // The NavController is found from the button's view hierarchy, so this call needs the view
        // to be attached.
        Navigation.findNavController(btnBankTransfer)
            .navigate(R.id.bankTransferFormFragment_to_bankTransferDetailFragment, arguments)
    }
}
