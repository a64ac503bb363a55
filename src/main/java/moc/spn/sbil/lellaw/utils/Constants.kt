/*
 * Gathers the string keys under which the app's values are saved and read back, as compile-time
 * constants that callers inline. Every value is distinct, so each constant names its own entry. A
 * new key must not reuse an existing string, or two constants would share one stored value.
 */
package moc.spn.sbil.lellaw.utils

/**
 * Constants has static keys used to store values
 */
object Constants {
    /**
     * Several values, this one among them, differ from their constant's name, so code should use
     * the constant rather than retype the name as a string.
     */
    const val KEY_URL: String = "yek_url"
    const val KEY_PRIVATE: String = "yek_private"
    const val KEY_USER: String = "yek_u"
    const val KEY_NIBL_BALANCE: String = "KEY_NIBL_BALANCE"
    const val KEY_NIBL_BALANCE_DATE: String = "KEY_NIBL_BALANCE_DATE"
    const val KEY_BALANCE: String = "KEY_BALANCE"
    const val KEY_REWARD: String = "KEY_REWARD"
    const val KEY_COMMISSION: String = "KEY_COMMISSION"
    const val KEY_BALANCE_DATE: String = "KEY_BALANCE_DATE"
    const val KEY_BALANCE_VISIBLE: String = "KEY_BALANCE_VISIBLE"


    const val KEY_TOKEN: String = "token_key"
    const val KEY_MESSAGE: String = "message_key"
    const val KEY_FIRST_TIME: String = "key_first_time"


    const val KEY_ENCRYPTION: String = "encryption_key"
    const val KEY_LAST_USER: String = "key_last_user"
    const val KEY_NOTIFICATION_COUNT: String = "KEY_NOTIFICATION_COUNT"
    const val KEY_ID: String = "_id"
    const val KEY_BIO_LOGIN: String = "KEY_BIO_LOGIN"
    const val KEY_BIO_PAYMENT: String = "KEY_BIO_PAYMENT"
    const val KEY_BIO_MPIN: String = "KEY_BIO_MPIN"

    const val KEY_EMAIL_ID: String = "KEY_EMAIL_ID"
    const val KEY_IS_EMAIL_VERIFIED: String = "KEY_IS_EMAIL_VERIFIED"


    const val KEY_AGENT_ID: String = "KEY_AGENT_ID"
    const val KEY_USER_QR_PATH: String = "KEY_USER_QR"


    const val KEY_IMAGE: String = "KEY_IMAGE"
    const val KEY_NAME: String = "KEY_NAME"
    const val KEY_MOBILE: String = "KEY_MOBILE"
    const val KYC_STATUS: String = "KYC_STATUS"
    const val KYC_STATUS_BODY: String = "KYC_STATUS_BODY"
    const val KYC_STATUS_TITLE: String = "KYC_STATUS_TITLE"
    const val KEY_KYC: String = "KEY_KYC"
    /**
     * The stored string is KEY_STATE, not KEY_PACKAGE, so anything read or written under KEY_STATE
     * reaches this same entry.
     */
    const val KEY_PACKAGE: String = "KEY_STATE"
    const val KEY_CONTENT_TITLE: String = "KEY_CONTENT_TITLE"
    const val KEY_CONTENT_BODY: String = "KEY_CONTENT_BODY"
    const val KEY_REFER_CODE: String = "KEY_REFER_CODE"
    const val KEY_FIRST_TIME_SHOW_DIALOG: String = "KEY_FIRST_TIME_SHOW_DIALOG"
    const val KEY_LOGO: String = "KEY_LOGO"

    /**
     * user profile details */
    const val KEY_GENDER: String = "KEY_GENDER"

    const val KEY_SESSION_TIME: String = "KEY_SESSION_TIME"
}
