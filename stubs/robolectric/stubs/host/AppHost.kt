package stubs.host

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import moc.spn.sbil.lellaw.packageName.PackageName
import moc.spn.sbil.lellaw.session.NpsInfo
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.WalletServer

/**
 * Stand-in for the phone that hosts the app: Robolectric runs the activities, and this starts them
 * the way the launcher and the system would, points the app at the stand-in server through NpsInfo's
 * settings, lets the main thread run while calls are under way, and reads back what the screen shows.
 */
object AppHost {

    private val controllers = ArrayList<ActivityController<out Activity>>()

    /** The stand-in server, started, with the app pointed at it (the app's own NpsInfo setting). */
    fun startServer(): WalletServer {
        installProviders()
        val server = WalletServer().start()
        NpsInfo.Builder(RuntimeEnvironment.getApplication())
            .setUrl_2(server.url)
            .setUsername_2(server.apiUser)
            .setPassword_2(server.apiPassword)
            .setPrivateKey_2(server.privateKey)
            .setAppName_2("Demo Wallet")
            .setPackageName(PackageName.Thaili)
            .setVersionName_2("1.2.2")
            .setIsDebug(false).build()
            .apply()
        return server
    }

    /**
     * Creates the content providers the manifest declares, as the system does when the app's process
     * starts (Robolectric doesn't): FirebaseInitProvider among them, which sets up FirebaseApp. Play
     * services have registered the app for push messages.
     */
    private fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        stubs.device.PlayServicesPushToken.install(app)
        val info = app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(provider.name) as Class<android.content.ContentProvider>
            Robolectric.buildContentProvider(type).create(provider)
        }
    }

    /** The launcher intent the manifest declares for this package. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest declares no launcher activity")
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // The screen the system brings up now answers the start requests made before it.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        idle()
        return controller.get()
    }

    /** The user leaves the activity (another screen or app comes to the front) and comes back to it. */
    fun leaveAndReturn(activity: Activity) {
        controllers.first { it.get() === activity }.pause().stop().restart().start().resume()
        idle()
    }

    /** The system recreates the activity (a rotation, or the process brought back), from its saved state. */
    fun recreate(activity: Activity): Activity {
        val controller = controllers.first { it.get() === activity }
        controller.recreate()
        idle()
        return controller.get()
    }

    /** The activity the app asked the system to start last, started; null if it asked for none. */
    fun followStartedActivity(): Activity? {
        while (true) {
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?: controllers.asReversed().firstNotNullOfOrNull { shadowOf(it.get()).nextStartedActivity }
                ?: return null
            // An intent for another app (a permission dialog, a dialer, a browser) is the system's.
            if (intent.component?.packageName == RuntimeEnvironment.getApplication().packageName) return launch(intent)
            println("    (the system is asked: ${intent.action ?: intent})")
        }
    }

    /**
     * Waits until the app asks to start an activity of the given class, and returns that intent
     * (earlier requests for other activities are passed over).
     */
    fun awaitStart(type: Class<out Activity>): Intent {
        var found: Intent? = null
        waitFor("${type.simpleName} to be started") {
            var intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            while (intent != null && found == null) {
                if (intent.component?.className == type.name) found = intent
                else intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            }
            found != null
        }
        return found!!
    }

    /** Runs what is queued on the main thread. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the given time pass on the main thread, running what falls due (delays, timers). */
    fun pass(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
    }

    /** Lets the main thread and the network run until the condition holds (10 s at most). */
    fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The texts the activity shows, top to bottom: labels, fields (with their hints) and buttons. */
    fun screen(activity: Activity): List<String> {
        val lines = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            when (view) {
                is EditText -> {
                    var field: View? = view
                    while (field != null && field !is com.google.android.material.textfield.TextInputLayout) field = field.parent as? View
                    val hint = view.hint ?: (field as? com.google.android.material.textfield.TextInputLayout)?.hint ?: ""
                    lines.add(if (hint.isEmpty()) "[${view.text}]" else "$hint: [${view.text}]")
                }
                is TextView -> if (view.text.isNotBlank()) lines.add(view.text.toString())
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        for (dialog in org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing) dialog.window?.decorView?.let { walk(it) }
        }
        return lines
    }

    /** Destroys what was started. */
    fun finishAll() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }
}
