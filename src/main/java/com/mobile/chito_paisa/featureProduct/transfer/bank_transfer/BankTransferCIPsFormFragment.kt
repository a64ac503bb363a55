/*
 * Shows the bank-transfer form titled "Connect IPS" and walks a submission through a chain of
 * checks before handing off to a detail screen. Once the view exists, the bank list and the
 * purpose list load in parallel from two view models. The bank picker and purpose dropdown
 * listeners store the user's choices in shared fields. A button tap runs local field checks, then
 * a server account check, then a service-charge lookup, and only after all three succeed navigates
 * onward with every value packed into a bundle.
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

class BankTransferCIPsFormFragment : BaseFragment() {

    /**
     * Set in onAttach and passed to every ApiResponse, so the fragment must be hosted by a
     * TransferActivity; otherwise the first use throws UninitializedPropertyAccessException.
     */
    private lateinit var baseActivity: TransferActivity
    private lateinit var backBtn: AppCompatImageView
    lateinit var bankListDSL: DSLFormView
    lateinit var accountHolderName: EditTextFormView
    lateinit var accountNumber: EditTextFormView
    lateinit var amount: AmountTextFormView
    lateinit var remarks: EditTextFormView
    lateinit var purposeDropDown: DropdownFormView
    lateinit var btnBankTransfer: Button

    lateinit var catalogViewModel: CatalogViewModel
    lateinit var fundTransferViewModel: FundTransferViewModel

    /**
     * Filled only by the bank picker listener, so reading it before a bank is picked throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedBankName : String
    lateinit var selectedBankValue : String
    /**
     * Starts as "" rather than null so the non-empty test in getPurpose can skip restoring a
     * selection on the first load.
     */
    var selectedPurpose : String? = ""

    var purposeData = ArrayList<DropdownFormView.NameValue>()
    var bankListData = ArrayList<NameValue>()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tries the attach context first, then the fragment's activity; either match sets
        // baseActivity, and if neither matches it stays unset.
        if (context is TransferActivity) {
            baseActivity = context

        }
        val activity = activity
        if (activity is TransferActivity) baseActivity = activity

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bank_transfer_cips_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models must exist before initView and the loaders below run, because their
        // callbacks and the click chain call them.
        catalogViewModel = ModelProvider.get(this, CatalogViewModel::class.java)
        fundTransferViewModel = ModelProvider.get(this,FundTransferViewModel::class.java)

        initView(view)
        getBanks()
        getPurpose()

        setTitle("Connect IPS")

    }



    private fun initView(view:View){

        this.backBtn = view.findViewById(R.id.back_button)
        this.bankListDSL = view.findViewById(R.id.bankDslView)
        this.accountHolderName = view.findViewById<EditTextFormView>(R.id.account_holder_name)
        this.accountNumber = view.findViewById<EditTextFormView>(R.id.account_number)
        this.amount = view.findViewById<AmountTextFormView>(R.id.amount)
        this.remarks = view.findViewById<EditTextFormView>(R.id.remarks)
        this.purposeDropDown = view.findViewById<DropdownFormView>(R.id.purpose)
        this.btnBankTransfer = view.findViewById(R.id.btn_bank_transfer)

        // The input type, length cap and rules are applied per field; the rules set here are what
        // isValid checks when the button is tapped.
        accountHolderName.setInputType(EditTextFormView.INPUT_TYPE_MIDDLE_LAST_NAME)
        accountNumber.setInputType(EditTextFormView.INPUT_TYPE_BANK_ACCOUNT_NO)
        remarks.setInputType(EditTextFormView.INPUT_TYPE_REMARKS)


        accountHolderName.setMaxLength(75)
        accountNumber.setMaxLength(25)
        remarks.setMaxLength(50)

        accountHolderName.rules = listOf(Validate.requiredRule, Validate.fullNameRule)
        accountNumber.rules = listOf(Validate.requiredRule)
        amount.rules = listOf(Validate.requiredRule, Validate.amountRule)
        remarks.rules = listOf(Validate.requiredRule)

        // The title goes into the bundle as the bank name, and the value is the instrument code
        // sent to the account check and service-charge calls.
        bankListDSL.setListener { title, value,_ ->
            selectedBankName = title
            selectedBankValue = value
        }

        // Stores only the item's Value, which later goes into the bundle under "Purpose" and is
        // used to restore the dropdown selection.
        purposeDropDown.setOnItemSelectedListener { data ->
            selectedPurpose = data.Value
        }

        btnBankTransfer.setOnClickListener {
            handleBankTransferClick()
        }

        backBtn.setOnClickListener {

            baseActivity.onBackPressed()

        }

    }

    private fun getBanks(){

        showProgress()

        // Cleared before each request so a repeated load replaces the list instead of appending
        // duplicate banks.
        bankListData.clear()

        fundTransferViewModel.getBankToBankTransferBankList(object : ApiResponse<BankList>(baseActivity){
            override fun onSuccess(data: BankList) {
                dismissProgress()

                  // only banks served through the Connect IPS gateway are listed
                  for (item in data.data!!){
                      // Only items whose GatewayCode equals "CIPS" are kept. For example, if three
                      // banks come back and two have that code, two rows are shown. A null data
                      // list, or a null name, code or logo on a kept item, throws at the !!
                      // operators.
                      if(item.GatewayCode == "CIPS"){
                          bankListData.add(NameValue(item.InstitutionName!!,item.InstrumentCode!!,item.LogoUrl!!))
                      }
                  }
                // The list is handed to the picker only after the loop finishes, so the picker
                // receives the whole filtered list at once.
                bankListDSL.setDSLTitle("Available Banks")
                bankListDSL.setDSLValue(bankListData)


            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)
            }

        })

    }

    /**
     * Unlike getBanks, this load shows no progress indicator. A failure is reported through
     * showAlert for both an unsuccessful response and a thrown error.
     */
    private fun getPurpose() {
        if (this@BankTransferCIPsFormFragment.purposeData.isNotEmpty())
            this@BankTransferCIPsFormFragment.purposeData.clear()


        catalogViewModel.getPurposes(object : ApiResponse<Purpose>(baseActivity) {
            override fun onSuccess(data: Purpose) {
                if (data.isSuccessful) {
                    data.data!!.let {
                        it.forEach { temp ->
                            this@BankTransferCIPsFormFragment.purposeData.add(
                                DropdownFormView.NameValue(
                                    temp.text, temp.value
                                )
                            )
                        }
                        this@BankTransferCIPsFormFragment.purposeDropDown.setDropDownData(this@BankTransferCIPsFormFragment.purposeData)
                        // If a purpose was already chosen, for example before a reload, that
                        // choice is reselected in the refreshed list. A null selectedPurpose
                        // throws here because of the !!.
                        if (this@BankTransferCIPsFormFragment.selectedPurpose?.isNotEmpty()!!)
                            this@BankTransferCIPsFormFragment.purposeDropDown.setSelectionFromValue(
                                this@BankTransferCIPsFormFragment.selectedPurpose
                            )


                    }
                } else {
                    this@BankTransferCIPsFormFragment.showAlert(data.message)

                }
            }

            override fun onError(throwable: Throwable) {
                this@BankTransferCIPsFormFragment.showAlert(throwable.localizedMessage)
            }
        })

    }

    private fun handleBankTransferClick(){

        // The checks stop at the first field whose isValid is false, so later fields are not
        // checked and no server call is made. Their order sets which field is tested first.
        if (!bankListDSL.isValid())
            return
        if (!accountNumber.isValid())
            return
        if (!accountHolderName.isValid())
            return
        if (!amount.isValid())
            return
        if (!purposeDropDown.isValid())
            return
        if (!remarks.isValid())
            return

        checkIsValidAccountNumber()

    }

    private fun checkIsValidAccountNumber(){

        // The progress indicator stays visible on success, because getServiceCharge is chained
        // next and dismisses it in its own callbacks. It is dismissed here only on failure.
        showProgress()
        fundTransferViewModel.doBankTransferAccountValidation(
            selectedBankValue,
            accountNumber.getValue(),
            accountHolderName.getValue(),
            false, object : ApiResponse<BankTransferAccountValidation>(baseActivity){
                override fun onSuccess(data: BankTransferAccountValidation) {
                    if(data.isSuccessful)
                        // The service-charge request starts only after the server accepts the
                        // account for the selected bank's instrument code.
                        getServiceCharge()
                    else{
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


    internal fun getServiceCharge(){
        showProgress()
        // The amount is passed as the raw string from the amount field, together with the selected
        // bank's instrument code.
        fundTransferViewModel.serviceChargeForBankToBankFundTransfer(amount.getValue(),selectedBankValue,
        object : ApiResponse<ServiceChargeBankTransfer>(baseActivity){
            override fun onSuccess(data: ServiceChargeBankTransfer) {
                dismissProgress()
                if(data.isSuccessful)
                    // Navigation happens only when the response reports success. Otherwise the
                    // response message is shown and the user stays on the form.
                    navigateToDetailPage(data)
                else
                    showAlert(data.message)
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)
            }

        })
    }

    /**
     * Every field is read again at this point, so the values that were edited last are the ones
     * passed on.
     */
    internal fun navigateToDetailPage(data : ServiceChargeBankTransfer){

        // These string keys have to match what the destination fragment reads. The service charge
        // is the only value taken from the server response, and a null data throws at the !!.
        val bundle = Bundle()
        bundle.putString("BankInstrumentCode",selectedBankValue)
        bundle.putString("BankName",selectedBankName)
        bundle.putString("AccountNumber",accountNumber.getValue())
        bundle.putString("AccountHolderName",accountHolderName.getValue())
        bundle.putString("Amount",amount.getValue())
        bundle.putString("ServiceCharge",data.data!!.service_charge)
        bundle.putString("Remarks",remarks.getValue())
        bundle.putString("Purpose",selectedPurpose)

        // The nav controller is found from the button's view, so this needs the fragment's view to
        // still be attached when the callback arrives.
        Navigation.findNavController(btnBankTransfer).navigate(R.id.action_bankTransferCIPsFormFragment_to_bankTransferDetailFragment,bundle)


    }


}
