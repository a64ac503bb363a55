package com.mobile.chito_paisa.bio

/**
 * An encrypted value with the IV it was encrypted under.
 */
data class CiphertextWrapper(val ciphertext: ByteArray, val initializationVector: ByteArray)
