/*
 * Shows a menu of two required credential steps, a password change and a PIN change, using three
 * flags read from the arguments at creation. After inflation, onViewCreated binds the views,
 * attaches one shared click listener, tints each step's icon from its flag and decides whether the
 * login button appears. A true flag keeps that step's row tappable and forwards the same arguments
 * bundle to its screen. Only when both flags are false does the login button fade in, and tapping
 * it logs out. onAttach must capture the AuthActivity host first, because tinting and back
 * handling read it.
 */
package com.mobile.chito_paisa.auth.forceful

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.utils.NavigationUtils

class ForcefulMenuFragment : BaseFragment() {

    /**
     * Both flags default to false when arguments are null or lack the key, so the menu then shows
     * both steps as done and the login button visible.
     */
    private var hasCompletedPassword: Boolean = false
    private var hasCompletedPin: Boolean = false
    private var username: String? = null

    private lateinit var imgSuccessPassword: AppCompatImageView
    private lateinit var imgSuccessPin: AppCompatImageView
    private lateinit var loginBtn: Button
    private lateinit var changePassword: ConstraintLayout
    private lateinit var changePin: ConstraintLayout

    /**
     * Set only in onAttach when the host is an AuthActivity, so the host must be one; reading this
     * lateinit before assignment throws.
     */
    private lateinit var loginActivity: AuthActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            hasCompletedPassword = it.getBoolean("KEY_CHANGE_LOGIN_PASSWORD")
            hasCompletedPin = it.getBoolean("KEY_CHANGE_LOGIN_PIN")
            username = it.getString("KEY_CHANGE_LOGIN_USERNAME")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_forceful_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imgSuccessPassword = view.findViewById(R.id.img_success_password)
        imgSuccessPin = view.findViewById(R.id.img_success_pin)
        loginBtn = view.findViewById(R.id.login)
        changePassword = view.findViewById(R.id.change_password)
        changePin = view.findViewById(R.id.change_pin)

        // initViews hides the button first, and setButtonStatus then reveals it only in the
        // all-done case.
        initViews()
        // The flag is negated, so a pending step (flag true) is tinted kD and a finished one
        // color_primary.
        setStatusDrawable(imgSuccessPassword, !hasCompletedPassword)
        setStatusDrawable(imgSuccessPin, !hasCompletedPin)
        setButtonStatus()
    }

    private fun setButtonStatus() {
        // Example: password true and pin false keep the button gone; both false show it with a
        // fade-in delayed by 400 ms.
        if (!hasCompletedPassword && !hasCompletedPin) {
            loginBtn.visibility = View.VISIBLE
            val anim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in)
            anim.startOffset = 400
            loginBtn.animation = anim
        } else {
            loginBtn.visibility = View.GONE
        }
    }

    private fun initViews() {
        loginBtn.visibility = View.GONE
        loginBtn.setOnClickListener(handleClickActionNavigate)
        changePassword.setOnClickListener(handleClickActionNavigate)
        changePin.setOnClickListener(handleClickActionNavigate)
    }

    private fun setStatusDrawable(drawable: ImageView, state: Boolean) {
        if (state) {
            drawable.setColorFilter(ContextCompat.getColor(loginActivity, R.color.color_primary), PorterDuff.Mode.SRC_IN)
        } else {
            drawable.setColorFilter(ContextCompat.getColor(loginActivity, R.color.kD), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Rows for finished steps still get clicks but do nothing, because each branch checks its own
     * flag.
     */
    private val handleClickActionNavigate = View.OnClickListener {
        when (it.id) {
            R.id.change_password -> {
                if (hasCompletedPassword) navigateToPassword()
            }

            R.id.change_pin -> {
                if (hasCompletedPin) navigateToPin()
            }

            R.id.login -> {
                navigateToLogin()
            }
        }
    }

    private fun navigateToLogin() {
        // Login leaves through a logout with the current context rather than a navigation action
        // in this graph.
        NavigationUtils.logout(requireContext())
    }

    private fun navigateToPassword() {
        // Passing the same arguments on lets the next screen read the same username and flags.
        NavHostFragment.findNavController(this).navigate(R.id.action_forcefulMenuFragment_to_forcefulPasswordFragment, arguments)
    }

    private fun navigateToPin() {
        NavHostFragment.findNavController(this).navigate(R.id.action_forcefulMenuFragment_to_forcefulPinFragment, arguments)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is AuthActivity) {
            this.loginActivity = context
        }

        if (activity is AuthActivity) {
            this.loginActivity = activity as AuthActivity
        }
    }

    override fun onBackPressed(): Boolean {
        // Back always returns to the login screen
        val navController = loginActivity.navController!!
        navController.navigate(R.id.loginFragment)
        return false
    }
}
