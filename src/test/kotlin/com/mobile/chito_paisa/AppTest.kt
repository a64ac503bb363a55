package com.mobile.chito_paisa

import android.app.Activity
import android.view.View
import com.mobile.chito_paisa.customview.EditTextFormView
import moc.spn.sbil.lellaw.session.AppSession
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.host.AppHost
import stubs.server.WalletServer

/**
 * Each test starts the stand-in server and the app from the manifest's launcher intent, as the
 * program's start does.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected lateinit var server: WalletServer
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = AppHost.startServer()
    }

    @After
    fun stopServer() {
        AppHost.finishAll()
        server.stop()
    }

    /** Starts the app as a returning user does (the onboarding seen before) and follows it to its screen. */
    protected fun startReturning(): Activity {
        AppSession(app).isFirstTimeUser = false
        AppHost.launch(AppHost.launcherIntent())
        return AppHost.followStartedActivity()!!
    }
}

fun Activity.type(id: Int, text: String) = findViewById<EditTextFormView>(id).setValue(text)

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    AppHost.idle()
}

/** Whether the screen, or an alert over it, shows the text. */
fun Activity.shows(text: String) = AppHost.screen(this).any { it.contains(text) }
