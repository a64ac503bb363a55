/*
 * The key demands user authentication, so a cipher from either getter only works in encryptData or
 * decryptData after a biometric check has authorized it. Ciphertext and IV travel together as a
 * CiphertextWrapper, which is stored as JSON and read back to supply the IV for decryption.
 */
package com.mobile.chito_paisa.bio

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Encrypts the PIN under an AES key of the Android keystore that only a biometric check unlocks,
 * and keeps the result in shared preferences.
 */
class CryptographyManager {

    private val keystore = "AndroidKeyStore"
    /**
     * The key spec below must allow the same GCM mode and no-padding setting, or init fails.
     */
    private val transformation = "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_GCM}/${KeyProperties.ENCRYPTION_PADDING_NONE}"

    fun getInitializedCipherForEncryption(keyName: String): Cipher {
        val cipher = Cipher.getInstance(transformation)
        try {
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName))
        } catch (e: KeyPermanentlyInvalidatedException) {
            KeyStore.getInstance(keystore).apply { load(null) }.deleteEntry(keyName)
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName))
        }
        return cipher
    }

    /**
     * Null when the key was invalidated (biometrics enrolled or removed since the setup).
     */
    fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray): Cipher? {
        val cipher = Cipher.getInstance(transformation)
        return try {
            // The IV must be the one saved at encryption; 128 is the GCM tag length in bits.
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(keyName), GCMParameterSpec(128, initializationVector))
            cipher
        } catch (e: KeyPermanentlyInvalidatedException) {
            null
        }
    }

    fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper {
        val ciphertext = cipher.doFinal(plaintext.toByteArray(StandardCharsets.UTF_8))
        // The cipher chose a random IV at init, so it is stored beside the ciphertext.
        return CiphertextWrapper(ciphertext, cipher.iv)
    }

    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String {
        // GCM checks its tag, so a wrong IV, altered bytes or another key make doFinal throw.
        return String(cipher.doFinal(ciphertext), StandardCharsets.UTF_8)
    }

    fun persistCiphertextWrapperToSharedPrefs(
        ciphertextWrapper: CiphertextWrapper, context: Context, filename: String, mode: Int, prefKey: String
    ) {
        val json = Gson().toJson(ciphertextWrapper)
        // apply() writes in the background; byte arrays become JSON number arrays.
        context.getSharedPreferences(filename, mode).edit().putString(prefKey, json).apply()
    }

    fun getCiphertextWrapperFromSharedPrefs(
        context: Context, filename: String, mode: Int, prefKey: String
    ): CiphertextWrapper? {
        val json = context.getSharedPreferences(filename, mode).getString(prefKey, null) ?: return null
        return Gson().fromJson(json, CiphertextWrapper::class.java)
    }

    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        val keyStore = KeyStore.getInstance(keystore)
        keyStore.load(null)
        // An existing key under this alias is reused, so encryption and decryption share it.
        keyStore.getKey(keyName, null)?.let { return it as SecretKey }

        val spec = KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setUserAuthenticationRequired(true)
            .build()
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keystore)
        keyGenerator.init(spec)
        return keyGenerator.generateKey()
    }
}
