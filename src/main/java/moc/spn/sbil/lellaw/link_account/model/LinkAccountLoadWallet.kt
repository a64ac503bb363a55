/*
 * Holds a wallet-load result whose optional data block carries amounts, gateway and transaction
 * identifiers, status, remarks and OTP limits, all as nullable strings except one flag.
 */
package moc.spn.sbil.lellaw.link_account.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class LinkAccountLoadWallet : NpsModel(){
    var data: Data? = null
    class Data : ResponseData(){
        var Amount: String? = null
        var AvailableBalance: String? = null
        var DownloadUrl: String? = null
        var GatewayStatus: String? = null
        var GatewayTransactionID: String? = null
        var LinkAcAvailableBalance: String? = null
        var OTPTimeFormat: String? = null
        /**
         * This is the only non-nullable field here, and it starts as false, so unless a value is
         * set the entry reads as no OTP verification needed.
         */
        var OTPVerificationRequired = false
        var OtpResendLeft: String? = null
        var OtpRetriesLeft: String? = null
        var OtpValidationTimeLeft: String? = null
        var Remarks: String? = null
        var TransactionDate: String? = null
        var TransactionID: String? = null
        var TransactionStatus: String? = null
    }
}
