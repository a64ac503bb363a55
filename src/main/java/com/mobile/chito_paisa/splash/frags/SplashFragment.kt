/*
 * Shows the splash layout, waits one second, then sends the user to the right place. The delay is
 * posted in onStart and removed in onStop, so leaving the screen early cancels the routing, and
 * coming back starts a full second again. First-time users move to the start fragment inside the
 * navigation graph. Users with an empty token go to AuthActivity. Everyone else goes to the
 * notification view when the launch intent carries a non-empty notification_type extra, and to the
 * dashboard otherwise.
 */
package com.mobile.chito_paisa.splash.frags

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.Navigation

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.notificationView.NotificationViewActivity
import com.mobile.chito_paisa.splash.activity.SplashActivity

import moc.spn.sbil.lellaw.session.AppSession
import moc.spn.sbil.lellaw.session.AuthSession

class SplashFragment : BaseFragment() {
    private val handler: Handler = Handler()
    private val TAG: String = "SplashFragment"
    private lateinit var app_icon: AppCompatImageView
    private lateinit var versionCode: AppCompatTextView
    private lateinit var splashActivity: SplashActivity

    /**
     * Runs on the main thread through the handler. It is removed in onStop, so requireActivity is
     * only reached while the fragment is attached.
     */
    private val runnable = Runnable {
        if (AppSession(requireActivity()).isFirstTimeUser) {
            Navigation.findNavController(app_icon).navigate(R.id.action_splashFragment_to_startFragment, null, null)
        } else {
            // An empty stored token counts as signed out, so the user is opened on the sign-in
            // side (isSignUp false) rather than sign-up.
            if (AuthSession(requireActivity()).getToken().isEmpty()) {
                val i = Intent(requireActivity(), AuthActivity::class.java)
                // CLEAR_TASK together with NEW_TASK empties the current task, so pressing back
                // from the next screen does not return to the splash.
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NEW_TASK
                i.putExtra("isSignUp", false)
                requireActivity().startActivity(i)
            } else {
                // Null extras and an empty bundle both end at the dashboard.
                val bundle = requireActivity().intent.extras
                bundle?.let {
                    if (bundle.size() > 0) {
                        // The default "" makes a missing key read as empty. For example,
                        // "balance_request" matches case-insensitively, "promo" also opens
                        // notifications, and "" falls through to the dashboard.
                        val type = it.getString("notification_type", "")
                        if (type.equals("Balance_Request", true)) {
                            navigateToNotification()
                        } else if (!type.isNullOrEmpty()) {
                            navigateToNotification()
                        } else {
                            navigateToDashboard()
                        }
                    } else {
                        navigateToDashboard()
                    }
                } ?: run {
                    navigateToDashboard()
                }
            }
        }
    }

    /**
     * Keeps the host activity for onViewCreated, which calls setStatusBar on it, so this fragment
     * relies on being hosted by a SplashActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SplashActivity) {
            splashActivity = context
        }
     if( getActivity() is SplashActivity) {
         splashActivity = getActivity() as SplashActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_splash, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        app_icon = view.findViewById(R.id.app_icon)
        versionCode = view.findViewById(R.id.version_code)
        splashActivity.setStatusBar( R.color.color_primary);
    }

    override fun onStart() {
        super.onStart()
        // The delay is 1 * 1000 = 1000 ms.
        run(1 * 1000.toLong())
    }

    override fun onStop() {
        super.onStop()
        stop()
    }

    private fun run(delay: Long) {
        // Clearing any pending post first means repeated onStart calls never queue the routing
        // twice.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, delay)
    }

    private fun stop() {
        handler.removeCallbacks(runnable)
    }

    private fun createPair(view: View): Pair<View, String> {
        return Pair(view, view.transitionName)
    }

    private fun navigateToDashboard() {
        var i = Intent(requireActivity(), DashboardActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_NEW_TASK

        startActivity(i)
    }

    private fun navigateToNotification() {
        // Dismisses every notification this app has posted before opening the notification list.
        val notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()
        var i = Intent(requireActivity(), NotificationViewActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
            Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
    }

}
