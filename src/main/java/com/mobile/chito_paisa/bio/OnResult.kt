package com.mobile.chito_paisa.bio

/**
 * Outcome of a PIN or biometric request, reported under the request's code.
 */
interface OnResult {
    fun onSuccess(requestCode: Int, message: String)

    fun onFailed(errorCode: Int, error: String)
}
