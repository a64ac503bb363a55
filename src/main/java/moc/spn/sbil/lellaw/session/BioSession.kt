/*
 * Keeps biometric login state in one Bio record from the NpsMemory base: stored credentials, a
 * biometric mpin, login and payment toggles, and the last signed-in name. store(username,
 * password) is the only path that creates the record. Every other setter returns silently while no
 * record exists, so that call must come first.
 */
package moc.spn.sbil.lellaw.session

import android.content.Context

import moc.spn.sbil.lellaw.session.data.Bio

class BioSession(context: Context) :
    NpsMemory<Bio>(context) {

    override fun getName(): String {
        return "noissesoib"
    }

    fun store(
        username: String, password: String
    ) {
        // Any existing mpin, toggles and last user are kept; only a first call builds a Bio with
        // empty strings and both toggles false.
        val data = getData() ?: Bio(username, password, "", false, false, "")
        data.apply {
            this.username = username
            this.password = password
        }
        store(data)

    }

    fun getData(): Bio? {
        return getData(Bio::class.java)
    }

    val username: String
        get() {
            return getData()?.username ?: ("")
        }


    val password: String
        get() {
            return getData()?.password ?: ("")
        }

    var mpinBio: String
        get() {
            return getData()?.mpinBio ?: ""
        }
        set(mpin) {
            val data = getData() ?: return
            data.apply {
                mpinBio = mpin
            }
            store(data)
        }

    var loginBio: Boolean
        get() {
            return getData()?.loginBio ?: false
        }
        set(isLogin) {
            val data = getData() ?: return
            data.apply {
                loginBio = isLogin
            }
            store(data)
        }

    var paymentBio: Boolean
        get() {
            return getData()?.paymentBio ?: false
        }
        set(isPayment) {
            val data = getData() ?: return
            data.apply {
                paymentBio = isPayment
            }
            store(data)
        }

    var lastUser: String
        get() {
            return getData()?.lastUser ?: ("")
        }
        set(lastUser) {
            val data = getData() ?: return
            data.apply {
                this.lastUser = lastUser
            }
            store(data)
        }

    // A different user than the last one turns biometric login and payment off
    fun checkLastLoginUser(): Boolean {

        // An empty last user means no earlier login was recorded, so the current username is
        // adopted and accepted.
        if (lastUser.isEmpty()) {
            lastUser = username
            return true
        }

        // Case is ignored: a lastUser of "ABC" and a username of "abc" count as the same user, and
        // the current spelling is saved.
        if (username.equals(lastUser, ignoreCase = true)) {
            lastUser = username
            return true
        }

        lastUser = username
        loginBio = false
        paymentBio = false
        return false

    }

}
