package com.mobile.chito_paisa.auth.frags

/**
 * Private to this file, so the name cannot clash elsewhere in the package.
 */
private const val READ_OTP = 101
