/*
 * Sends the linked bank account requests: listing banks and linked accounts, registering an
 * account, checking link status, verifying and resending OTPs, setting a default account,
 * unlinking, and loading the wallet from a linked account. Each public suspend method builds a
 * JSON string starting from getRequestObject() and adding its own fields. It wraps that string
 * with generatePayload under a request name, passes the resulting NpsData to the matching
 * getApiInterface() call, and hands the call and the caller's OnNpsApiResult to callApi. The class
 * has no fields of its own and does not enforce any call order.
 */
package moc.spn.sbil.lellaw.link_account

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsData
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.link_account.model.LinkAcNiblCheckStatus
import moc.spn.sbil.lellaw.link_account.model.LinkAccountLoadWallet
import moc.spn.sbil.lellaw.link_account.model.LinkAccountRegistration
import moc.spn.sbil.lellaw.link_account.model.LinkAccountRegistrationInvestment
import moc.spn.sbil.lellaw.link_account.model.LinkedAccountBank
import moc.spn.sbil.lellaw.link_account.model.LinkedAccountVerifyOTP
import moc.spn.sbil.lellaw.link_account.model.MyLinkedAccounts
import moc.spn.sbil.lellaw.link_account.model.ResendOTP
import moc.spn.sbil.lellaw.link_account.model.UnlinkAccount

import org.json.JSONException
import org.json.JSONObject

/**
 * The context is only forwarded to the NpsRepository constructor.
 */
class LinkAccountRepo(context: Context) : NpsRepository(context) {

    suspend fun getLinkedAccountBankList(onNpsApiResult: OnNpsApiResult<LinkedAccountBank>) {
        // The body adds nothing to getRequestObject(), so the server sees only the base request
        // fields under the name "LinkedAccountBankList".
        val payload: NpsData = generatePayload("LinkedAccountBankList", createBankJsonPayload())
        callApi(getApiInterface().getLinkedAccountBankList(payload), onNpsApiResult)
    }

    suspend fun registerLinkAccount(
        accountName: String,
        accountNumber: String,
        bankCode: String,
        bankName: String,
        dobEnglish: String,
        dobNepali: String,
        mobileNumber: String,
        bankLogo: String,
        makePrimary: Boolean,
        onNpsApiResult: OnNpsApiResult<LinkAccountRegistration>
    ) {
        // registerLinkAccount and registerLinkAccountInvestment build the same body under the same
        // request name "LinkedAccountRegistration". They differ only in the API method called and
        // the response model parsed.
        val payload: NpsData = generatePayload(
            "LinkedAccountRegistration",
            createAccountRegistrationPayload(
                accountName,
                accountNumber,
                bankCode,
                bankName,
                dobEnglish,
                dobNepali,
                mobileNumber,
                bankLogo,
                makePrimary
            )
        )
        callApi(getApiInterface().registerLinkedAccount(payload), onNpsApiResult)
    }

    suspend fun registerLinkAccountInvestment(
        accountName: String,
        accountNumber: String,
        bankCode: String,
        bankName: String,
        dobEnglish: String,
        dobNepali: String,
        mobileNumber: String,
        bankLogo: String,
        makePrimary: Boolean,
        onNpsApiResult: OnNpsApiResult<LinkAccountRegistrationInvestment>
    ) {
        val payload: NpsData = generatePayload(
            "LinkedAccountRegistration",
            createAccountRegistrationPayload(
                accountName,
                accountNumber,
                bankCode,
                bankName,
                dobEnglish,
                dobNepali,
                mobileNumber,
                bankLogo,
                makePrimary
            )
        )
        // This is the only place registerLinkedAccountInvestment is used, and its result is typed
        // as LinkAccountRegistrationInvestment rather than LinkAccountRegistration.
        callApi(getApiInterface().registerLinkedAccountInvestment(payload), onNpsApiResult)
    }

    suspend fun checkLinkAcStatus(
        link_id: String,
        onNpsApiResult: OnNpsApiResult<LinkAcNiblCheckStatus>
    ) {
        // The request name differs from the API method name only by the body builder used, which
        // sends just link_id.
        val payload: NpsData = generatePayload(
            "NIBLLinkRegCheckStatus",
            createCheckNIBLLinkStatusJsonPayload(link_id)
        )
        callApi(getApiInterface().NIBLLinkRegCheckStatus(payload), onNpsApiResult)
    }

    suspend fun verifyLinkedAccountOTP(
        link_id: String,
        bank_code: String,
        otp_code: String,
        onNpsApiResult: OnNpsApiResult<LinkedAccountVerifyOTP>
    ) {
        // link_id, bank_code and otp_code are sent as given, with no local check on length or
        // format.
        val payload: NpsData = generatePayload(
            "LinkedAccountVerifyOTP",
            createLinkedAccountVerifyOTPJsonPayload(link_id, bank_code, otp_code)
        )
        callApi(getApiInterface().verifyLinkedAccountOTP(payload), onNpsApiResult)
    }

    suspend fun resendLinkedAccountOTP(
        link_id: String,
        onNpsApiResult: OnNpsApiResult<ResendOTP>
    ) {
        val payload: NpsData = generatePayload(
            "LinkAccountResendOTP",
            createLinkAccountResendOTPJsonPayload(link_id)
        )
        callApi(getApiInterface().resendLinkedAccountOTP(payload), onNpsApiResult)
    }

    suspend fun getLinkedAccountList(onNpsApiResult: OnNpsApiResult<MyLinkedAccounts>) {
        // Like the bank list request, this body carries only what getRequestObject() supplies.
        val payload: NpsData = generatePayload("GetLinkedAccountList", createLinkedAccountsJsonPayload())
        callApi(getApiInterface().getLinkedAccountList(payload), onNpsApiResult)
    }

    suspend fun unlinkLinkedAccount(
        link_id: String,
        onNpsApiResult: OnNpsApiResult<UnlinkAccount>
    ) {
        val payload: NpsData = generatePayload("UnlinkLinkAccount", createUnlinkAccountJsonPayload(link_id))
        callApi(getApiInterface().unLinkLinkedAccount(payload), onNpsApiResult)
    }

    suspend fun setDefaultLinkAccount(
        link_id: String,
        onNpsApiResult: OnNpsApiResult<UnlinkAccount>
    ) {
        // Same link_id-only body as the unlink request
        val payload: NpsData =
            generatePayload("LinkSetDefaultAccount", createUnlinkAccountJsonPayload(link_id))
        // The result is parsed as UnlinkAccount, the same model the unlink request uses.
        callApi(getApiInterface().linkSetDefaultAccount(payload), onNpsApiResult)
    }

    suspend fun loadWalletFromLinkedAccount(
        link_id: String,
        purpose: String,
        amount: String,
        bank_code: String,
        mpin: String,
        is_bill_payment: Boolean,
        onNpsApiResult: OnNpsApiResult<LinkAccountLoadWallet>
    ) {
        // amount is passed through as the caller's string, for example "500.00", and is not parsed
        // or validated here. is_bill_payment is sent as a JSON boolean.
        val payload: NpsData = generatePayload(
            "LinkAccountLoadWallet",
            createLinkAccountLoadWalletJsonPayload(
                link_id,
                purpose,
                amount,
                bank_code,
                mpin,
                is_bill_payment
            )
        )
        callApi(getApiInterface().linkAccountLoadWallet(payload), onNpsApiResult)
    }

    private fun createLinkAccountLoadWalletJsonPayload(
        link_id: String,
        purpose: String,
        amount: String,
        bank_code: String,
        mpin: String,
        is_bill_payment: Boolean
    ): String {
        // Every builder puts its fields into the object returned by getRequestObject(), so they
        // sit alongside whatever base fields that object already holds.
        val jsonObject: JSONObject = getRequestObject()
        try {
            jsonObject.put("link_id", link_id)
            jsonObject.put("purpose", purpose)
            jsonObject.put("amount", amount)
            jsonObject.put("bank_code", bank_code)
            jsonObject.put("mpin", mpin)
            jsonObject.put("is_bill_payment", is_bill_payment)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * No fields are added, so the result is exactly getRequestObject() serialised.
     */
    private fun createLinkedAccountsJsonPayload(): String {
        val jsonObject = getRequestObject()
        return jsonObject.toString()
    }

    private fun createLinkedAccountVerifyOTPJsonPayload(
        link_id: String, bank_code: String, otp_code: String
    ): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("link_id", link_id)
            jsonObject.put("bank_code", bank_code)
            jsonObject.put("otp_code", otp_code)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }


    /**
     * Unlike the other builders this one is public. Its output matches
     * createUnlinkAccountJsonPayload and createCheckNIBLLinkStatusJsonPayload: a body whose only
     * added key is link_id.
     */
    fun createLinkAccountResendOTPJsonPayload(link_id: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("link_id", link_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    /**
     * setDefaultLinkAccount also uses this builder, so both requests depend on its single link_id
     * key.
     */
    fun createUnlinkAccountJsonPayload(link_id: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("link_id", link_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    private fun createCheckNIBLLinkStatusJsonPayload(link_id: String): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("link_id", link_id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }

    private fun createBankJsonPayload(): String {
        val jsonObject = getRequestObject()
        return jsonObject.toString()
    }

    /**
     * The camelCase and snake_case parameters all map to snake_case keys. For example, makePrimary
     * = true becomes "make_primary": true as a JSON boolean, while every other value is written as
     * a string.
     */
    private fun createAccountRegistrationPayload(
        account_name: String,
        account_number: String,
        bank_code: String,
        bank_name: String,
        dob_english: String,
        dob_nepali: String,
        mobile_number: String,
        bank_logo: String,
        makePrimary: Boolean
    ): String {
        val jsonObject = getRequestObject()
        try {
            jsonObject.put("account_name", account_name)
            jsonObject.put("account_number", account_number)
            jsonObject.put("bank_code", bank_code)
            jsonObject.put("bank_name", bank_name)
            jsonObject.put("dob_english", dob_english)
            jsonObject.put("dob_nepali", dob_nepali)
            jsonObject.put("mobile_number", mobile_number)
            jsonObject.put("bank_logo", bank_logo)
            jsonObject.put("make_primary", makePrimary)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject.toString()
    }
}
