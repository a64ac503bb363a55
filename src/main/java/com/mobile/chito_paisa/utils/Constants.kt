/*
 * Holds key strings for the biometric shared-preferences file and for intent extras, plus
 * FINGERPRINT and MPIN, two mutable process-wide flags that start as true.
 */
package com.mobile.chito_paisa.utils

object Constants {
    const val SHARED_PREFS_FILENAME = "biometric_prefs"
    var FINGERPRINT = true
    var MPIN = true
    const val CIPHERTEXT_WRAPPER = "ciphertext_wrapper"
    const val KEY_URL = "key_url"
    const val IS_SIGN_UP = "isSignUp"
    const val IS_FROM_LOGIN = "isFromLogin"
    const val KEY_CHANGE_LOGIN_USERNAME = "KEY_CHANGE_LOGIN_USERNAME"
    const val KEY_CHANGE_LOGIN_PASSWORD = "KEY_CHANGE_LOGIN_PASSWORD"
    const val KEY_CHANGE_LOGIN_PIN = "KEY_CHANGE_LOGIN_PIN"
}
