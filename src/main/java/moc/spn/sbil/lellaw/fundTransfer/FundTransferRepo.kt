/*
 * Builds request bodies for account validation, bank lists, service charges and fund transfers,
 * both bank-to-bank and ConnectIPS, and sends them through inherited API helpers. Each public
 * suspend method follows one path: a private builder fills the JSON object from getRequestObject
 * and turns it into a string. generatePayload then wraps that string under an operation name, and
 * callApi gets the matching API interface call together with the caller's OnNpsApiResult. The
 * class keeps no state of its own between calls, and results reach callers only through the
 * callback, since every public method returns Unit.
 */
package moc.spn.sbil.lellaw.fundTransfer

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.conntetIps.model.ConnectIPSFundTransfer
import moc.spn.sbil.lellaw.fundTransfer.model.BankList
import moc.spn.sbil.lellaw.fundTransfer.model.BankToBankTransfer
import moc.spn.sbil.lellaw.fundTransfer.model.BankTransferAccountValidation
import moc.spn.sbil.lellaw.fundTransfer.model.ConnectIpsServiceCharge
import moc.spn.sbil.lellaw.fundTransfer.model.FundTransferBank
import moc.spn.sbil.lellaw.fundTransfer.model.ServiceChargeBankTransfer

import org.json.JSONException

/**
 * Passes context to NpsRepository, from which getRequestObject, generatePayload, getApiInterface
 * and callApi are all inherited.
 */
class FundTransferRepo(context: Context) : NpsRepository(context) {

    /**
     * is_mobile is sent as a JSON boolean beside the instrument code, account number and account
     * name.
     */
    suspend fun doBankTransferAccountValidation(instrument_code: String, account_number: String, account_name: String, is_mobile: Boolean, npsApiResult: OnNpsApiResult<BankTransferAccountValidation>) {
        val payload = doBankTransferAccountValidationJsonPayload(instrument_code, account_number, account_name, is_mobile)
        // Each public method gives generatePayload its own operation label, so the label and the
        // API interface method must be changed together.
        val baseRequest = generatePayload("BankTransferAccountValidation", payload)
        return callApi(getApiInterface().doBankTransferAccountValidation(baseRequest), npsApiResult)
    }

    /**
     * Fetches the ConnectIPS bank list. The body is only the base request object, with no extra
     * keys.
     */
    suspend fun getBankList(npsApiResult: OnNpsApiResult<FundTransferBank>) {
        val payload = createBankListJsonPayload()
        val baseRequest = generatePayload("ConnectIPSBankList", payload)
        callApi(getApiInterface().getFundTransferBankList(baseRequest), npsApiResult)
    }

    /**
     * Fetches the separate bank list used for bank-to-bank transfers. It is labelled
     * BankListForBankToBankFundTransfer and called through a different API method than
     * getBankList, but it sends the same bare base object.
     */
    suspend fun bankListForBankToBankFundTransfer(npsApiResult: OnNpsApiResult<BankList>) {
        val payload = createFundTransferBankListJsonPayload()
        val baseRequest = generatePayload("BankListForBankToBankFundTransfer", payload)
        callApi(getApiInterface().getBankToBankFundTransferBankList(baseRequest), npsApiResult)
    }

    private fun createFundTransferBankListJsonPayload(): String {
        val jsonObject = getRequestObject()
        return jsonObject.toString()
    }

    /**
     * Service charge and total amount arrive as caller-supplied strings. Nothing here checks that
     * totalAmount equals amount plus serviceCharge, or that the charge came from
     * serviceChargeForBankToBankFundTransfer.
     */
    suspend fun requestForBankToBankFundTransfer(destinationBank: String, destinationBankInstrumentCode: String, destinationAccountNumber: String, destinationAccountName: String,
                                        amount: String, remarks: String, purpose: String, mpin: String, serviceCharge: String, totalAmount: String,link_txn_id: String?,via_load_fund: Boolean,is_mobile: Boolean, npsApiResult: OnNpsApiResult<BankToBankTransfer>) {
        val payload = createBankToBankTransferRequestJsonPayload(destinationBank, destinationBankInstrumentCode, destinationAccountNumber, destinationAccountName, amount, remarks, purpose, mpin, serviceCharge, totalAmount,link_txn_id,via_load_fund,is_mobile)
        val baseRequest = generatePayload("BankToBankFundTransferRequest", payload)

        return callApi(getApiInterface().requestToBankFundTransfer(baseRequest), npsApiResult)
    }

    suspend fun serviceChargeForBankToBankFundTransfer(amount: String,instrument_code:String, npsApiResult: OnNpsApiResult<ServiceChargeBankTransfer>) {
        val payload = createBankServiceChargeRequestJsonPayload(amount,instrument_code)
        val baseRequest = generatePayload("ServiceChargeForBankToBankFundTransfer", payload)
        return callApi(getApiInterface().requestBankTransferServiceCharge(baseRequest), npsApiResult)
    }

    private fun createBankToBankTransferRequestJsonPayload(destinationBank: String, destinationBankInstrumentCode: String, destinationAccountNumber: String, destinationAccountName: String,
                                                           amount: String, remarks: String, purpose: String, mpin: String, serviceCharge: String, totalAmount: String, link_txn_id: String?,via_load_fund: Boolean,is_mobile: Boolean): String {
        val jsonObject = getRequestObject()
        // If any put throws JSONException, the error is only printed, and the string still
        // returned holds just the keys added before the failure.
        try {
            jsonObject.put("DestinationBankName", destinationBank)
            jsonObject.put("DestinationBankInstrumentCode", destinationBankInstrumentCode)
            jsonObject.put("DestinationAccNo", destinationAccountNumber)
            jsonObject.put("DestinationAccName", destinationAccountName)
            jsonObject.put("Amount", amount)
            jsonObject.put("TransactionRemarks", remarks)
            jsonObject.put("Purpose", purpose)
            jsonObject.put("mpin", mpin)
            jsonObject.put("ServiceCharge", serviceCharge)
            jsonObject.put("TotalAmount", totalAmount)
            // A null link_txn_id leaves the key out entirely rather than sending a JSON null.
            if(link_txn_id!=null){
                jsonObject.put("link_txn_id", link_txn_id)
            }
            // Both flags go in as JSON booleans, so they serialize as true or false, not as quoted
            // strings.
            jsonObject.put("via_load_fund", via_load_fund)
            jsonObject.put("is_mobile", is_mobile)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * The service charge request carries the amount and the destination instrument code. For
     * example, amount "500" with code "X" yields the base object plus Amount and instrument_code.
     */
    private fun createBankServiceChargeRequestJsonPayload(amount: String,instrument_code:String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("Amount", amount)
            jsonObject.put("instrument_code", instrument_code)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    suspend fun getServiceCharge(bankId: String, amount: String, remarks: String, accountNumber: String,
                                 accountName: String, npsApiResult: OnNpsApiResult<ConnectIpsServiceCharge>?) {
        val payload = createConnectIpsServiceChargeJsonPayload(bankId, amount, remarks, accountNumber, accountName)
        val baseRequest = generatePayload("ConnectIPSServiceCharge", payload)
        val call = getApiInterface().getFundTransferServiceCharge(baseRequest)
        callApi(call, npsApiResult!!)
    }

    suspend fun connectIpsFundTransfer(bankId: String, amount: String, remarks: String, accountNumber: String, accountName: String, mpin: String, npsApiResult: OnNpsApiResult<ConnectIPSFundTransfer>) {
        val payload = createConnectIpsTransferJsonPayload(bankId, amount, remarks, accountNumber, accountName, mpin)
        val baseRequest = generatePayload("ConnectIPSFundTransfer", payload)
        return callApi(getApiInterface().connectIpsFundTransfer(baseRequest), npsApiResult)
    }

    /**
     * ConnectIPS bodies use snake_case keys (bank_id, amount), while the bank-to-bank transfer
     * body uses PascalCase keys such as DestinationAccNo and Amount.
     */
    private fun createConnectIpsServiceChargeJsonPayload(bankId: String, amount: String, remarks: String,
                                                         accountNumber: String, accountName: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("bank_id", bankId)
            jsonObject.put("amount", amount)
            jsonObject.put("remarks", remarks)
            jsonObject.put("account_number", accountNumber)
            jsonObject.put("account_name", accountName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * Writes the same five keys as the ConnectIPS service charge body, plus mpin. Adding a key to
     * one builder does not change the other.
     */
    private fun createConnectIpsTransferJsonPayload(bankId: String, amount: String, remarks: String,
                                                    accountNumber: String, accountName: String, mpin: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("bank_id", bankId)
            jsonObject.put("amount", amount)
            jsonObject.put("remarks", remarks)
            jsonObject.put("account_number", accountNumber)
            jsonObject.put("account_name", accountName)
            jsonObject.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }


    /**
     * Same field names as the ConnectIPS builders for the account number and name, but the bank is
     * keyed by instrument_code instead of bank_id.
     */
    private fun doBankTransferAccountValidationJsonPayload(instrument_code: String, account_number: String, account_name: String,is_mobile: Boolean): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("instrument_code", instrument_code)
            jsonObject.put("account_number", account_number)
            jsonObject.put("account_name", account_name)
            jsonObject.put("is_mobile", is_mobile)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }


    /**
     * Identical to createFundTransferBankListJsonPayload. Both return the base request object
     * unchanged.
     */
    private fun createBankListJsonPayload(): String {
        val jsonObject = getRequestObject()
        return jsonObject.toString()
    }

}
