/*
 * Selects the flow: biometric setup or use for login or transactions, or PIN only.
 */
package com.mobile.chito_paisa.bio

import java.io.Serializable

enum class AuthType : Serializable {
    LOGIN_SETUP,
    LOGIN_BIO,

    TRANSACTION_SETUP,
    TRANSACTION_BIO,

    ONLY_PIN
}
