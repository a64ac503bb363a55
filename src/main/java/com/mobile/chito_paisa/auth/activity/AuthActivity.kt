package com.mobile.chito_paisa.auth.activity

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.auth.frags.LoginFragment
import com.mobile.chito_paisa.base.BaseActivity
import com.mobile.chito_paisa.utils.checkUpdateOnResume
import com.mobile.chito_paisa.utils.initPlayUpdate

class AuthActivity : BaseActivity() {

    private var appUpdateManager: AppUpdateManager? = null
    var navController : NavController? = null
    private lateinit var navHostFragment : NavHostFragment
    /**
     * The same immediate update type is used when setting up updates and when re-checking on
     * resume.
     */
    private val updateType = AppUpdateType.IMMEDIATE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)

        appUpdateManager = initPlayUpdate(updateType)

        navController = Navigation.findNavController(this, R.id.auth_host_fragment)
        // This cast throws if the auth_host_fragment container does not hold a NavHostFragment.
        val fragment = supportFragmentManager.findFragmentById(R.id.auth_host_fragment) as NavHostFragment
        navHostFragment = fragment

        //checks if start intent is from signup or login
        val destinationFragment  = if (intent != null) {
            // A missing "isSignUp" extra reads as false, so the login screen opens.
            getIntent().getBooleanExtra("isSignUp", false)
        } else {
            false
        }

        // Sign-up starts at the register screen. Anything else starts at login.
        navController?.navigate(if (destinationFragment) R.id.registerFragment else R.id.loginFragment )

    }

    override fun onBackPressed() {
        val childNavFragment = navHostFragment.childFragmentManager //first and only fragment in host container
        // This needs at least one child fragment, because index 0 is read directly.
        if (childNavFragment.fragments[0] is LoginFragment) { // if that fragment first instance is login then back press will have same result as super.onBackPressed()
            super.onBackPressed()
        } else { // in any other case it will move to login.
            navHostFragment.navController.navigate(R.id.loginFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // The update re-check is skipped while no update manager is set.
        appUpdateManager?.let {
            checkUpdateOnResume(it, updateType)
        }
    }
}
