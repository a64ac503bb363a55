package stubs.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start (see the README): starts the stand-in server, launches the manifest's
 * launcher activity under Robolectric and prints each screen it reaches. A new install shows the
 * splash and the onboarding slides, then the sign-in screen; with -Dstart.returning=true the app
 * has run before and opens on the sign-in screen. Not a test: surefire runs it only when named
 * with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    @Test
    fun start() {
        val server = AppHost.startServer()
        try {
            if (System.getProperty("start.returning") == "true") {
                moc.spn.sbil.lellaw.session.AppSession(org.robolectric.RuntimeEnvironment.getApplication()).isFirstTimeUser = false
            }
            var activity: android.app.Activity? = AppHost.launch(AppHost.launcherIntent())
            while (activity != null) {
                print(activity)
                val shown = AppHost.screen(activity)
                AppHost.pass(1500)
                var next = AppHost.followStartedActivity()
                if (next == null && AppHost.screen(activity) != shown) print(activity)
                // The onboarding slides: Next until the app moves on.
                val slides = activity is com.mobile.chito_paisa.splash.activity.SplashActivity
                while (next == null && slides && activity.findViewById<android.view.View?>(com.mobile.chito_paisa.R.id.btn)?.isShown == true) {
                    activity.findViewById<android.view.View>(com.mobile.chito_paisa.R.id.btn).performClick()
                    AppHost.idle()
                    next = AppHost.followStartedActivity()
                    if (next == null) print(activity)
                }
                // The splash routes twice (on its first frame and after its delay): one screen is enough.
                while (next != null && next.javaClass == activity.javaClass) next = AppHost.followStartedActivity()
                activity = next
            }
        } finally {
            AppHost.finishAll()
            server.stop()
        }
    }

    private fun print(activity: android.app.Activity) {
        println("=== ${activity.javaClass.simpleName}")
        AppHost.screen(activity).forEach { println("    $it") }
    }
}
