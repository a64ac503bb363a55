/*
 * Holds two first-run flags in one App record from the NpsMemory base; each flag reads true while
 * no record is stored yet.
 */
package moc.spn.sbil.lellaw.session

import android.content.Context

import moc.spn.sbil.lellaw.session.data.App

class AppSession(context: Context) :
    NpsMemory<App>(context) {
    override fun getName(): String {
        return "AppSession"
    }


    var firstTimeShowDialog: Boolean
        get() = getData(App::class.java)?.firstTimeDialog ?: true
        set(firstTime) {
            // If no record exists, a new App is stored with the other flag set to true, which
            // matches that flag's getter default.
            getData(App::class.java)?.apply {
                this.firstTimeDialog = firstTime
                store(this)
            } ?: store(App(true, firstTime))
        }

    var isFirstTimeUser: Boolean
        get() = getData(App::class.java)?.firstTimeUser ?: true
        set(firstTimeUser) {
            getData(App::class.java)?.apply {
                this.firstTimeUser = firstTimeUser
                store(this)
            } ?: store(App(firstTimeUser, true))
        }

}
