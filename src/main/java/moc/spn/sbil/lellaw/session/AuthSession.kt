package moc.spn.sbil.lellaw.session

import android.content.Context

import moc.spn.sbil.lellaw.session.data.Auth

/**
 * The signed-in session: the token sent as Bearer and the key that signs the user's requests.
 */
class AuthSession(context: Context) : NpsMemory<Auth>(context) {

    override fun getName(): String {
        return "AuthSession"
    }

    fun getToken(): String = getData(Auth::class.java)?.token ?: ""

    fun getEncryptionKey(): String = getData(Auth::class.java)?.encryption ?: ""

    fun storeUser(token: String, encryptionKey: String) {
        store(Auth(token, encryptionKey))
    }

    fun logout() {
        clear()
    }
}
