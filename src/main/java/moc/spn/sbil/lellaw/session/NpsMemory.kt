/*
 * Persists values in a private SharedPreferences file whose name a subclass supplies through
 * getName. Objects and strings are encrypted with JavaAes, keyed by Utils.id(context). store saves
 * a whole object as JSON under a key equal to the file name, and getData reads it back. Booleans
 * are stored without encryption.
 */
package moc.spn.sbil.lellaw.session

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import moc.spn.sbil.lellaw.utils.JavaAes
import moc.spn.sbil.lellaw.utils.Utils

/**
 * Encrypted storage backed by SharedPreferences
 */
abstract class NpsMemory<T>(var context: Context) {
    /**
     * Key for every encrypt and decrypt call, computed once per instance.
     */
    private val id = Utils.id(context)
    /**
     * getName runs here during construction, before subclass properties are initialized, so it
     * must not depend on them.
     */
    private val pref: SharedPreferences = context.getSharedPreferences(getName(), Context.MODE_PRIVATE)
    private var editor: SharedPreferences.Editor

    init {
        this.editor = pref.edit()
        this.editor.apply()
        this.editor.commit()
    }

    fun store(data: T) {
        val json = Gson().toJson(data)
        val encrypted = JavaAes.doEncryptedAES(json, id)
        pref.edit().putString(getName(), encrypted).apply()
    }

    fun getData(clazz: Class<T>): T? {
        // A missing entry reads as empty and yields null without attempting decryption.
        val string = pref.getString(getName(), "")
        return if (!string.isNullOrEmpty()) {
            val decrypted = JavaAes.doDecryptedAES(string, id)
            // JavaAes signals a failed decryption with this marker
            if (decrypted == "error_decrypted") {
                null
            } else Gson().fromJson(decrypted, clazz)
        } else null
    }

    fun putString(key: String, value: String) {
        editor.putString(key, JavaAes.doEncryptedAES(value, id))
        editor.apply()
        editor.commit()
    }

    fun getString(key: String): String {
        // A missing key passes an empty string to decryption, and whatever JavaAes returns comes
        // back unchanged.
        return JavaAes.doDecryptedAES(pref.getString(key, null) ?: "", id)
    }

    fun putBoolean(key: String, value: Boolean) {
        this.editor.putBoolean(key, value)
        this.editor.apply()
        this.editor.commit()
    }

    @JvmOverloads
    fun getBoolean(key: String, def: Boolean = true): Boolean {
        return this.pref.getBoolean(key, def)
    }

    fun remove(key: String?) {
        editor.remove(key)
        editor.apply()
    }

    fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        this.pref.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        this.pref.unregisterOnSharedPreferenceChangeListener(listener)
    }

    protected abstract fun getName(): String

    /**
     * Removes every key in the file, including the object written by store.
     */
    open fun clear() {
        this.pref.edit().clear().apply()
    }
}
