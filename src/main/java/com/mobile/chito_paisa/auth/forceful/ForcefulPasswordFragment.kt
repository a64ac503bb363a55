/*
 * Runs a forced login password change: the screen reads a username, a pin-completed flag and an
 * optional current password from its arguments, then binds a three-field form. When no password
 * arrived in the arguments, the old-password field is made visible, validated and used as the old
 * password; otherwise the argument value is sent. Saving validates the form, sends the change
 * through AuthViewModel and, on success, navigates to the forceful menu fragment with a new
 * argument bundle. The back button and system back both pop the navigation stack.
 */
package com.mobile.chito_paisa.auth.forceful

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.fragment.NavHostFragment

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.utils.PasswordUtils
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.auth.AuthViewModel
import moc.spn.sbil.lellaw.change.model.ChangePassword
import moc.spn.sbil.lellaw.utils.ModelProvider

class ForcefulPasswordFragment : BaseFragment() {

    private lateinit var layoutOldPassword: EditTextFormView
    private lateinit var layoutNewPassword: EditTextFormView
    private lateinit var layoutConfirmPassword: EditTextFormView
    private lateinit var saveBtn: Button
    private lateinit var backBtn: AppCompatImageView

    private lateinit var userViewModel: AuthViewModel
    private lateinit var authActivity: AuthActivity

    /**
     * Both stay null when the fragment has no arguments. The save click and the success callback
     * force-unwrap them, so callers must supply arguments.
     */
    var username: String? = null
    var hasCompletedPin: Boolean? = null
    /**
     * Holds the current password when one was passed in. A non-empty value hides the old-password
     * step and is sent as the old password.
     */
    private var password: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Bundle.getBoolean returns false for a missing key, so hasCompletedPin is non-null
            // whenever arguments exist.
            hasCompletedPin = requireArguments().getBoolean("KEY_CHANGE_LOGIN_PIN")
            username = requireArguments().getString("KEY_CHANGE_LOGIN_USERNAME")
            password= requireArguments().getString("key_password")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_forceful_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        userViewModel = ModelProvider.get(this, AuthViewModel::class.java)
        layoutOldPassword = view.findViewById(R.id.layout_oldPasswordET)
        layoutNewPassword = view.findViewById(R.id.layout_newPasswordET)
        layoutConfirmPassword = view.findViewById(R.id.layout_confirmPasswordET)
        saveBtn = view.findViewById(R.id.saveChangeBtn)
        backBtn = view.findViewById(R.id.back)

        // The old password only has to be present, while the new and confirm fields must also pass
        // passwordRule.
        layoutOldPassword.rules = arrayListOf(Validate.requiredRule)
        layoutNewPassword.rules = arrayListOf(Validate.requiredRule,Validate.passwordRule)
        layoutConfirmPassword.rules = arrayListOf(Validate.requiredRule,Validate.passwordRule)

        layoutOldPassword.setMaxLength(16)
        layoutNewPassword.setMaxLength(16)
        layoutConfirmPassword.setMaxLength(16)

        layoutOldPassword.setInputType(EditTextFormView.INPUT_TYPE_PASSWORD)
        layoutNewPassword.setInputType(EditTextFormView.INPUT_TYPE_PASSWORD)
        layoutConfirmPassword.setInputType(EditTextFormView.INPUT_TYPE_PASSWORD)

        // This is the only place the old-password field is made visible, and it happens only when
        // no password arrived in the arguments.
        if (password.isNullOrEmpty()){
            layoutOldPassword.setVisibility(View.VISIBLE)
        }

        saveBtn.setOnClickListener(handleNextAction)
        backBtn.setOnClickListener(handleBack)
        val passwordService = PasswordUtils()
        passwordService.validatePasswordMessageField(view,layoutNewPassword)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // authActivity is only set when the host is an AuthActivity. The save click passes it to
        // ApiResponse, so the fragment must be hosted by AuthActivity.
        if (context is AuthActivity) {
            authActivity = context
        }
        if (activity is AuthActivity) {
            authActivity = activity as AuthActivity
        }
    }


    override fun onBackPressed(): Boolean {
        NavHostFragment.findNavController(this).popBackStack()
        return false
    }
    private val handleBack = View.OnClickListener {
        NavHostFragment.findNavController(this).popBackStack()
    }
    /**
     * The checks run in order and the first failing check ends the click. For example, valid
     * values "abc12345" and "abc12346" pass each field's own rules but fail the equality check, so
     * the confirm field gets an error and no request is sent.
     */
    private val handleNextAction = View.OnClickListener {
        if (password.isNullOrEmpty() && !layoutOldPassword.isValid()) {
            return@OnClickListener
        }
        if (!layoutNewPassword.isValid()) {
            return@OnClickListener
        }
        if (!layoutConfirmPassword.isValid()) {
            return@OnClickListener
        }
        if (layoutNewPassword.getValue() != layoutConfirmPassword.getValue()) {
            layoutConfirmPassword.setError("Confirm password did not match")
            return@OnClickListener
        }

        // The progress indicator shows before the request, and both callbacks dismiss it before
        // doing anything else.
        showProgress()

        // Username comes only from the fragment arguments and must be non-null at this point, or
        // the click throws before any request is sent. The old password falls back to the typed
        // value when none arrived in the arguments.
        val oldPassword = if (password.isNullOrEmpty()) layoutOldPassword.getValue() else password!!
        userViewModel.userChangeLoginPasswordPaytime(this.username!!, oldPassword, layoutNewPassword.getValue(), layoutConfirmPassword.getValue(), object : ApiResponse<ChangePassword>(authActivity) {
            override fun onSuccess(data: ChangePassword) {
                dismissProgress()
                // When the response is not successful, the user stays on this screen and sees the
                // server's error message.
                if (data.isSuccessful()) {
                    val bundle = Bundle()
                    // These keys are the same ones onCreate reads, and the freshly typed new
                    // password travels under key_password. This flag is written as false.
                    bundle.putBoolean("KEY_CHANGE_LOGIN_PASSWORD", false)
                    bundle.putBoolean("KEY_CHANGE_LOGIN_PIN", this@ForcefulPasswordFragment.hasCompletedPin!!)
                    bundle.putString("KEY_CHANGE_LOGIN_USERNAME", this@ForcefulPasswordFragment.username)
                    bundle.putString("key_password", layoutNewPassword.getValue())
                    NavHostFragment.findNavController(this@ForcefulPasswordFragment)
                        .navigate(R.id.action_forcefulPasswordFragment_to_forcefulMenuFragment, bundle)
                } else {
                    showAlert(data.error?.errorMessage)
                }
            }

            // On a failed call, the throwable's message is shown and the form is left as typed, so
            // the user can retry.
            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.message)
            }
        }

        )
    }
}
