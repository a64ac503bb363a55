/*
 * Holds the SDK settings as one Nps record. The Builder fills a single record and hands it to a
 * new instance, apply writes that record to the stored memory, and every getter reads through the
 * nps property.
 */
package moc.spn.sbil.lellaw.session

import android.content.Context

import moc.spn.sbil.lellaw.packageName.PackageName
import moc.spn.sbil.lellaw.session.data.Nps

/**
 * The SDK's settings (server url, API user, password, private key, app name, package, version,
 * debug), set once by the app through the Builder and read back by the API client.
 */
class NpsInfo(context: Context) : NpsMemory<Nps>(context) {

    /**
     * Set only by Builder.build; an instance made directly leaves it null and reads the stored
     * record.
     */
    private var built: Nps? = null

    override fun getName(): String {
        return "NpsInfo"
    }

    /**
     * Lookup order is builder record, then stored record, then defaults, so a built instance
     * answers from its own settings even before apply is called.
     */
    private val nps: Nps
        get() = built ?: getData(Nps::class.java)
        ?: Nps("", "", "", "", "", PackageName.Thaili.toString(), "", false)

    fun getUrl(): String = nps.url

    val username: String
        get() = nps.username

    val password: String
        get() = nps.password

    val privateKey: String
        get() = nps.privateKey

    val isDebug: Boolean
        get() = nps.isDebug

    fun getPackage(): PackageName = PackageName.getPackage(nps.packageName)

    /**
     * Stores what the Builder was given.
     */
    fun apply() {
        built?.let { store(it) }
    }

    class Builder(private val context: Context) {
        /**
         * build hands this same record to the new instance, so setters called after build still
         * change what that instance reads.
         */
        private val nps = Nps("", "", "", "", "", PackageName.Thaili.toString(), "", false)

        fun setUrl_2(url: String): Builder = apply { nps.url = url }

        fun setUsername_2(username: String): Builder = apply { nps.username = username }

        fun setPassword_2(password: String): Builder = apply { nps.password = password }

        fun setAppName_2(appName: String): Builder = apply { nps.appName = appName }

        fun setPackageName(packageName: PackageName): Builder = apply { nps.packageName = packageName.toString() }

        fun setVersionName_2(versionName: String): Builder = apply { nps.versionName = versionName }

        fun setPrivateKey_2(privateKey: String): Builder = apply { nps.privateKey = privateKey }

        fun setIsDebug(isDebug: Boolean): Builder = apply { nps.isDebug = isDebug }

        fun build(): NpsInfo = NpsInfo(context).also { it.built = nps }
    }
}
