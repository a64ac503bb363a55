/*
 * Application subclass that configures the NPS SDK once per process start: onCreate builds an
 * NpsInfo session from the companion URL and credentials and the instance private key, then
 * applies it. Since Application.onCreate runs before any activity, later screens can rely on the
 * SDK already being configured.
 */
package com.mobile.chito_paisa

import android.app.Application
import moc.spn.sbil.lellaw.packageName.PackageName
import moc.spn.sbil.lellaw.session.NpsInfo

class ChhitoPaisa : Application() {

    companion object {
        private const val BASE_URL = "https://api.wallet.example/api/"
        private const val USERNAME = "API_USERNAME"
        private const val PASSWORD = "API_PASSWORD"
    }

    private val PRIVATE_KEY :String = "YOUR_PRIVATE_KEY"


    override fun onCreate() {
        super.onCreate()



        // Configures the NPS SDK session for this app
        NpsInfo.Builder(applicationContext)

            .setUrl_2(BASE_URL)
            .setUsername_2(USERNAME)
            .setPassword_2(PASSWORD)

            .setAppName_2("Demo Wallet")

            .setPackageName(PackageName.Thaili)
            .setVersionName_2("1.2.2")
            .setPrivateKey_2(PRIVATE_KEY)
            .setIsDebug(false).build()
            .apply()

    }
}
