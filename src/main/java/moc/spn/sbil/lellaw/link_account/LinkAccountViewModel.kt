/*
 * Exposes the bank-account linking operations to the screen layer: listing banks and linked
 * accounts, registering an account, checking its link status, verifying or resending an OTP,
 * loading the wallet from a linked account, unlinking, and setting a default account. Each public
 * method launches a coroutine in viewModelScope and hands its arguments unchanged to one shared
 * LinkAccountRepo. None of them returns a value; results come back only through the OnNpsApiResult
 * callback. Work still running when the ViewModel is cleared is cancelled along with the scope, so
 * its callback may never fire.
 */
package moc.spn.sbil.lellaw.link_account

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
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

class LinkAccountViewModel(application: Application) : NpsViewModel(application) {
    /**
     * The repository is built from the application context rather than an Activity, so it lives as
     * long as this ViewModel without holding a screen.
     */
    private val repo = LinkAccountRepo(application.applicationContext)


    fun getLinkedBankList(onNpsApiResult: OnNpsApiResult<LinkedAccountBank>) {

        // launch returns at once, so this method finishes before the repository call does; callers
        // must wait for the callback.
        viewModelScope.launch {
            repo.getLinkedAccountBankList(onNpsApiResult)
        }
    }

    /**
     * Both date-of-birth forms are required and are forwarded as raw strings; nothing here checks
     * their format or that they match.
     */
    fun registerLinkedBank(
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

        viewModelScope.launch {
            repo.registerLinkAccount(
                accountName,
                accountNumber,
                bankCode,
                bankName,
                dobEnglish,
                dobNepali,
                mobileNumber,
                bankLogo,
                makePrimary,
                onNpsApiResult
            )
        }

    }

    /**
     * Takes the same parameters as registerLinkedBank but calls a different repository method and
     * yields a LinkAccountRegistrationInvestment result.
     */
    fun registerLinkedBankInvestment(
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

        viewModelScope.launch {
            repo.registerLinkAccountInvestment(
                accountName,
                accountNumber,
                bankCode,
                bankName,
                dobEnglish,
                dobNepali,
                mobileNumber,
                bankLogo,
                makePrimary,
                onNpsApiResult
            )
        }

    }

    /**
     * Only the link id is needed to query status.
     */
    fun checkLinkAcStatus(
        link_id: String,
        onNpsApiResult: OnNpsApiResult<LinkAcNiblCheckStatus>
    ) {
        viewModelScope.launch {
            repo.checkLinkAcStatus(link_id, onNpsApiResult)
        }

    }

    /**
     * Verification sends the bank code along with the link id and the OTP, so the caller must keep
     * both from the earlier steps.
     */
    fun linkedAccountVerifyOTP(
        link_id: String,
        bank_code: String,
        otp_code: String,
        onNpsApiResult: OnNpsApiResult<LinkedAccountVerifyOTP>
    ) {
        viewModelScope.launch {
            repo.verifyLinkedAccountOTP(link_id, bank_code, otp_code, onNpsApiResult)
        }

    }

    /**
     * Resending needs only the link id; no bank code is passed.
     */
    fun resendLinkedAccountOTP(
        link_id: String,
        onNpsApiResult: OnNpsApiResult<ResendOTP>
    ) {

        viewModelScope.launch {
            repo.resendLinkedAccountOTP(link_id, onNpsApiResult)
        }

    }

    fun getLinkedAccountList(
        onNpsApiResult: OnNpsApiResult<MyLinkedAccounts>
    ) {

        viewModelScope.launch {
            repo.getLinkedAccountList(onNpsApiResult)
        }

    }

    /**
     * The amount stays a String and the mpin is passed as given; any parsing or validation happens
     * outside this method.
     */
    fun loadWalletFromLinkedAccount(
        link_id: String,
        purpose: String,
        amount: String,
        bank_code: String,
        mpin: String,
        is_bill_payment: Boolean,
        onNpsApiResult: OnNpsApiResult<LinkAccountLoadWallet>
    ) {
        viewModelScope.launch {
            repo.loadWalletFromLinkedAccount(
                link_id,
                purpose,
                amount,
                bank_code,
                mpin,
                is_bill_payment,
                onNpsApiResult
            )
        }
    }

    fun unlinkAccount(
        link_id: String,
        onNpsApiResult: OnNpsApiResult<UnlinkAccount>


    ) {
        viewModelScope.launch {
            repo.unlinkLinkedAccount(link_id, onNpsApiResult)
        }

    }

    /**
     * Reuses the UnlinkAccount result type, so callers read the same response shape as for
     * unlinking.
     */
    fun setDefaultLinkAccount(
        link_id: String,
        onNpsApiResult: OnNpsApiResult<UnlinkAccount>
    ) {
        viewModelScope.launch {
            repo.setDefaultLinkAccount(link_id, onNpsApiResult)
        }
    }
}
