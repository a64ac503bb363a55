/*
 * Exposes the fund-transfer network calls to the UI layer, covering ConnectIPS transfers and
 * bank-to-bank transfers. Each public method starts a coroutine in viewModelScope and hands its
 * arguments, unchanged, to one method of a single shared FundTransferRepo. Results are never
 * returned. They reach the caller only through the OnNpsApiResult callback passed in. The view
 * model keeps no other state and enforces no call order, so each request runs independently of the
 * others.
 */
package moc.spn.sbil.lellaw.fundTransfer

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.conntetIps.model.ConnectIPSFundTransfer
import moc.spn.sbil.lellaw.fundTransfer.model.BankList
import moc.spn.sbil.lellaw.fundTransfer.model.BankToBankTransfer
import moc.spn.sbil.lellaw.fundTransfer.model.BankTransferAccountValidation
import moc.spn.sbil.lellaw.fundTransfer.model.ConnectIpsServiceCharge
import moc.spn.sbil.lellaw.fundTransfer.model.FundTransferBank
import moc.spn.sbil.lellaw.fundTransfer.model.ServiceChargeBankTransfer

class FundTransferViewModel(application: Application)  : NpsViewModel(application) {


    /**
     * Built once from the application context and reused by every request, so all calls share the
     * same repo instance.
     */
    private val repo : FundTransferRepo = FundTransferRepo(application.applicationContext)

    fun doBankTransferAccountValidation(
        instrument_code : String,
        account_number : String,
        account_name : String,
        is_mobile: Boolean,
        npsApiResult: OnNpsApiResult<BankTransferAccountValidation>
    ){
        // Work launched in viewModelScope is cancelled when the view model is cleared, so a
        // request still pending at that point is abandoned.
        viewModelScope.launch {

            repo.doBankTransferAccountValidation(instrument_code, account_number, account_name, is_mobile, npsApiResult)

        }
    }

    fun getFundTransferBankList(npsApiResult: OnNpsApiResult<FundTransferBank>){
        viewModelScope.launch {
            repo.getBankList(npsApiResult)
        }
    }

    /**
     * Amounts and identifiers stay strings here: no parsing or validation happens before they
     * reach the repo.
     */
    fun getFundTransferServiceCharge(bankId:String, amount: String, remarks : String, accountNumber : String,
                                     accountName : String, npsApiResult: OnNpsApiResult<ConnectIpsServiceCharge> ){
        viewModelScope.launch {
            repo.getServiceCharge(bankId, amount, remarks, accountNumber, accountName, npsApiResult)
        }
    }

    /**
     * The mpin travels as plain text through this layer into the repo call.
     */
    fun connectIpsFundTransfer(
        bankId: String,
        amount: String,
        remarks: String,
        accountNumber: String,
        accountName: String,
        mpin : String,
        npsApiResult: OnNpsApiResult<ConnectIPSFundTransfer>
    ){
        viewModelScope.launch {
            repo.connectIpsFundTransfer(bankId, amount, remarks, accountNumber,
                accountName, mpin, npsApiResult
            )
        }
    }

    fun getBankToBankTransferBankList(npsApiResult: OnNpsApiResult<BankList>){
        viewModelScope.launch {
            repo.bankListForBankToBankFundTransfer(npsApiResult)
        }
    }

    /**
     * serviceCharge and totalAmount come from the caller and are not recomputed or checked against
     * amount here. A null link_txn_id is forwarded as null.
     */
    fun requestBankToBankTransfer(
        destinationBankName: String,
        destinationBankInstrumentCode: String,
        destinationAccountNumber: String,
        destinationAccountName: String,
        amount: String,
        remarks: String,
        purpose: String,
        mpin: String,
        serviceCharge: String,
        totalAmount: String,
        link_txn_id: String?,
        via_load_fund: Boolean,
        is_mobile: Boolean,
        npsApiResult: OnNpsApiResult<BankToBankTransfer>
    ){
        viewModelScope.launch {
            repo.requestForBankToBankFundTransfer(
                destinationBankName,
                destinationBankInstrumentCode,
                destinationAccountNumber,
                destinationAccountName,
                amount,
                remarks,
                purpose,
                mpin,
                serviceCharge,
                totalAmount,
                link_txn_id,
                via_load_fund,
                is_mobile,
                npsApiResult
            )
        }
    }

    /**
     * Uses only the amount and the destination instrument code, so it can run before the account
     * details are known.
     */
    fun serviceChargeForBankToBankFundTransfer(
        amount: String,
        instrument_code: String,
        npsApiResult: OnNpsApiResult<ServiceChargeBankTransfer>
    ){
        viewModelScope.launch {

            repo.serviceChargeForBankToBankFundTransfer(amount, instrument_code, npsApiResult)
        }
    }
}
