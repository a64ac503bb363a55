/*
 * Decides where the app goes after the splash screen, once the first frame is about to draw. A
 * first-time user stays here, and the navigation host drives the action bar. A returning user with
 * a stored token goes to the notification screen when the launch extras name a notification type,
 * and to the dashboard otherwise. A user without a token goes to the auth screen. Every outgoing
 * launch clears the task, so the splash activity is not left behind.
 */
package com.mobile.chito_paisa.splash.activity

import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.base.BaseActivity
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.notificationView.NotificationViewActivity
import moc.spn.sbil.lellaw.session.AppSession
import moc.spn.sbil.lellaw.session.AuthSession

class SplashActivity : BaseActivity() {
    private val TAG = "SplashActivity"
    lateinit var navController: NavController
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        setContentView(R.layout.activity_splash)
        val content: View = findViewById(android.R.id.content)
        // Waiting for the first pre-draw means the layout, including the nav host, is attached
        // before findNavController runs.
        content.viewTreeObserver.addOnPreDrawListener(
            object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    navigationAfterConditionCheck()
                    // Removing the listener makes the navigation check run once; returning true
                    // lets that frame draw.
                    content.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            }
        )
    }

    private fun navigationAfterConditionCheck() {
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        val appSession = AppSession(this)
        if (appSession.isFirstTimeUser) {
            // First-time users stay in this activity, with the action bar following the nav
            // graph's destinations.
            NavigationUI.setupActionBarWithNavController(this, navController)
        } else {
            val authSession = AuthSession(this)
            val token = authSession.getToken()
            if (token.isNotEmpty()) {
                val notificationIntent = intent.extras
                if (notificationIntent != null) {
                    if (notificationIntent.size() > 0) {
                        // The default applies only when the key is absent; a key stored with a
                        // null value yields null, which isNullOrEmpty below covers.
                        val notification = notificationIntent.getString("notification_type", "")
                        // Comparison ignores case, so "balance_request" matches; any other
                        // non-empty type takes the same route, e.g. "Offer" also opens the
                        // notification screen.
                        if (notification.equals("Balance_Request", true)) {
                            navigateToNotification()
                        } else if (!notification.isNullOrEmpty()) {
                            navigateToNotification()
                        } else
                            navigateToDashboard()
                    } else
                        navigateToDashboard()
                } else
                    navigateToDashboard()
            } else {
                val intent = Intent(this, AuthActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Opens the auth flow in its sign-in mode rather than sign-up.
                intent.putExtra("isSignUp", false)
                startActivity(intent)
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    fun setStatusBar(colorCode: Int) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            // On API 23 and above the light-status-bar flag draws dark icons; assigning it
            // replaces any other system UI flags. colorCode is a color resource id, not a color
            // value.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        window.statusBarColor = ContextCompat.getColor(this, colorCode)
    }

    private fun navigateToDashboard() {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun navigateToNotification() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Clears all of this app's posted notifications before showing them in the notification
        // screen.
        notificationManager.cancelAll()
        val intent = Intent(this, NotificationViewActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
