/*
 * Drives the bank-to-bank transfer form: it loads the bank and purpose lists, collects the user's
 * choices, and then checks the account and fetches the service charge on the server before moving
 * to the detail screen. onViewCreated binds the views, sets input types, lengths and rules, starts
 * both list requests and wires the listeners. The bank and purpose listeners store the user's
 * picks in fields, which the later calls read. The button then runs a fixed chain: local field
 * checks, remote account validation, service-charge lookup, and navigation with a Bundle built
 * from those fields.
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

class BankTransferFormFragment : BaseFragment() {
  private lateinit var backBtn: AppCompatImageView
  lateinit var fundTransferViewModel: FundTransferViewModel
  lateinit var catalogViewModel: CatalogViewModel
  private lateinit var baseActivity:TransferActivity

  lateinit var bankListDSL: DSLFormView
  lateinit var accountHolderName: EditTextFormView
  lateinit var accountNumber: EditTextFormView
  lateinit var amount: AmountTextFormView
  lateinit var remarks: EditTextFormView
  lateinit var purposeDropDown: DropdownFormView
  lateinit var btnBankTransfer: Button
  /**
   * Holds the instrument code of the chosen bank and is set only by the bank list listener, so
   * reading it before any bank is picked throws UninitializedPropertyAccessException.
   */
  lateinit var selectedBankValue: String
  lateinit var selectedBankName: String
  /**
   * Starts as an empty string so the first purpose load skips reselection; it is later replaced by
   * the Value of the dropdown pick.
   */
  var selectedPurpose: String? = ""

  /**
   * Both lists are cleared before their fetch refills them, so a repeated call does not duplicate
   * entries.
   */
  var purposeData = arrayListOf<DropdownFormView.NameValue>()
  var bankListData = arrayListOf<NameValue>()

  /**
   * baseActivity is set only when the host is a TransferActivity; otherwise it stays
   * uninitialized, and the ApiResponse constructors and the back button that read it would throw.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is TransferActivity) {
      baseActivity = context
    }
    if (activity is TransferActivity)
      baseActivity = activity as TransferActivity
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {

    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_bank_transfer_form, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view models must be fetched before getPurpose and getBanks below, which call into them.
    catalogViewModel = ModelProvider.get(this, CatalogViewModel::class.java)
    fundTransferViewModel =
      ModelProvider.get(this, FundTransferViewModel::class.java)
    //ui reference
    backBtn = view.findViewById(R.id.back_button)
    bankListDSL = view.findViewById(R.id.bankDslView)
    accountHolderName = view.findViewById(R.id.account_holder_name)
    accountNumber = view.findViewById(R.id.account_number)
    amount = view.findViewById(R.id.amount)
    remarks = view.findViewById(R.id.remarks)
    purposeDropDown = view.findViewById(R.id.purpose)
    btnBankTransfer = view.findViewById(R.id.btn_bank_transfer)

    accountHolderName.setInputType(EditTextFormView.INPUT_TYPE_MIDDLE_LAST_NAME)
    accountNumber.setInputType(EditTextFormView.INPUT_TYPE_BANK_ACCOUNT_NO)
    remarks.setInputType(EditTextFormView.INPUT_TYPE_REMARKS)

    accountHolderName.setMaxLength(75)
    accountNumber.setMaxLength(25)
    remarks.setMaxLength(50)

    // accountNumber only needs to be present here; whether it exists at the chosen bank is checked
    // on the server in checkIsValidAccountNumber.
    accountHolderName.rules = listOf(Validate.requiredRule, Validate.fullNameRule)
    accountNumber.rules = listOf(Validate.requiredRule)
    amount.rules = listOf(Validate.requiredRule, Validate.amountRule)
    remarks.rules = listOf(Validate.requiredRule)

    // Both requests start without waiting on each other; only getBanks shows the progress
    // indicator.
    getPurpose()
    getBanks()
    // Keeps the bank's display name for the detail screen and its instrument code for the server
    // calls; the third callback argument is ignored.
    bankListDSL.setListener { name, value, _ ->
      this.selectedBankName = name
      this.selectedBankValue = value
    }
    purposeDropDown.setOnItemSelectedListener { selectedItem ->
      this.selectedPurpose = selectedItem.Value
    }

    btnBankTransfer.setOnClickListener {
      handleBankTransferClick()
    }

    backBtn.setOnClickListener{
      baseActivity.onBackPressed()
    }
    setTitle("Bank Transfer")
  }

  private fun getBanks() {
    showProgress()
    bankListData.clear()
    fundTransferViewModel.getBankToBankTransferBankList(object : ApiResponse<BankList>(baseActivity) {
      override fun onSuccess(data: BankList) {
        dismissProgress()
        // Only banks whose GatewayCode is "ONEPG" are offered. The !! operators throw if the list,
        // or a matching bank's name, code or logo, is null.
        for (bank in data.data!!) {
          if (bank.GatewayCode == "ONEPG") {
            bankListData.add(
              NameValue(
                bank.InstitutionName!!,
                bank.InstrumentCode!!,
                bank.LogoUrl!!
              )
            )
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
    if (purposeData.isNotEmpty()) purposeData.clear()

    catalogViewModel.getPurposes(object : ApiResponse<Purpose>(baseActivity) {
      override fun onSuccess(data: Purpose) {
        if (data.isSuccessful) {
          data.data!!.forEach {
            purposeData.add(DropdownFormView.NameValue(it.text, it.value))
          }
          purposeDropDown.setDropDownData(purposeData)
          // Restores the earlier pick after the dropdown data is replaced, so the chosen purpose
          // survives a reload.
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

  /**
   * The checks run left to right and stop at the first field that fails, so no server call is made
   * unless every field passes.
   */
  private fun handleBankTransferClick() {
    if (bankListDSL.isValid() && accountNumber.isValid() && accountHolderName.isValid()
      && amount.isValid() && purposeDropDown.isValid() && remarks.isValid()
    ) {
      checkIsValidAccountNumber()
    }
  }

  /**
   * The progress shown here is dismissed only on failure. On success it stays up through
   * getServiceCharge, which shows it again and dismisses it when its own call ends.
   */
  private fun checkIsValidAccountNumber() {
    showProgress()
    fundTransferViewModel.doBankTransferAccountValidation(selectedBankValue,
      accountNumber.value, accountHolderName.value, false,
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
    })
  }

  /**
   * Sends the raw amount text with the bank's instrument code. A successful response hands its
   * charge to navigateToDetailPage.
   */
  internal fun getServiceCharge() {
    showProgress()
    fundTransferViewModel.serviceChargeForBankToBankFundTransfer(amount.value,
      selectedBankValue, object : ApiResponse<ServiceChargeBankTransfer>(baseActivity) {
        override fun onSuccess(data: ServiceChargeBankTransfer) {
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
      })
  }

  /**
   * These Bundle keys are what the detail destination receives. ServiceCharge comes from the
   * response, and its !! throws if the response data is null.
   */
  internal fun navigateToDetailPage(data: ServiceChargeBankTransfer) {
    val args = Bundle()
    args.putString("BankInstrumentCode", selectedBankValue)
    args.putString("BankName", selectedBankName)
    args.putString("AccountNumber", accountNumber.value)
    args.putString("AccountHolderName", accountHolderName.value)
    args.putString("Amount", amount.value)
    args.putString("ServiceCharge", data.data!!.service_charge)
    args.putString("Remarks", remarks.value)
    args.putString("Purpose", selectedPurpose)
    Navigation.findNavController(btnBankTransfer)
      .navigate(R.id.bankTransferFormFragment_to_bankTransferDetailFragment, args)
  }
}
