/*
 * Collects a four-digit M-Pin and its confirmation after registration, checks both on the device,
 * then sends them with the email and password from the fragment arguments through
 * RegisterViewModel.setPin. onCreate reads the arguments, onViewCreated binds the views, applies
 * the PIN rules and wires the buttons, and setRegisterPin routes the reply. A successful user with
 * no forced changes gets a welcome alert and is sent to login. A user flagged for a password or
 * M-Pin change goes to the forced-change screen with those flags, and failures show the error
 * message. Email and password must be in the arguments before submit, since both are
 * force-unwrapped there.
 */
package com.mobile.chito_paisa.auth.frags

import android.content.Context
import android.content.Intent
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
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.utils.NavigationUtils
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.auth.model.User
import moc.spn.sbil.lellaw.register.RegisterViewModel
import moc.spn.sbil.lellaw.session.AppSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class SetPinFragment : BaseFragment() {
    private var baseActivity: AuthActivity? = null
    private var username: String? = null
    private var email: String? = null
    private var password: String? = null
    private lateinit var registerViewModel: RegisterViewModel
    private lateinit var pin: EditTextFormView
    private lateinit var confirmPin: EditTextFormView
    private lateinit var btn: Button
    private lateinit var backBtn: AppCompatImageView

    /**
     * Keeps a typed reference to the host only when it is an AuthActivity; with any other host
     * baseActivity stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AuthActivity) {
            baseActivity = context
        }
        if (activity is AuthActivity) {
            baseActivity = activity as AuthActivity
        }
    }

    /**
     * The key_mobile value is stored as email and key_password as password. Without arguments all
     * three fields stay null, and setRegisterPin needs email and password to be non-null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            username = requireArguments()
                .getString("key_name")
            email = requireArguments()
                .getString("key_mobile")
            password = requireArguments()
                .getString("key_password")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_set_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pin = view.findViewById(R.id.layout_pinET)
        confirmPin = view.findViewById(R.id.layout_confirm_pinET)
        btn = view.findViewById(R.id.btn_set_pin)
        backBtn = view.findViewById(R.id.back_button)


        setTitle(getString(R.string.set_pin))
        // Both fields accept at most 4 characters of PIN input, and each must pass requiredRule
        // and pinRule before setRegisterPin sends anything.
        pin.setMaxLength(4)
        confirmPin.setMaxLength(4)
        pin.setInputType(EditTextFormView.INPUT_TYPE_PIN)
        confirmPin.setInputType(EditTextFormView.INPUT_TYPE_PIN)
        pin.rules = listOf(Validate.requiredRule, Validate.pinRule)
        confirmPin.rules = listOf(Validate.requiredRule, Validate.pinRule)
        // The view model is obtained after the views are bound and before the click listener is
        // set, so the listener always finds registerViewModel initialised.
        registerViewModel =
            ModelProvider.get(
                this,
                RegisterViewModel::class.java
            )
        btn.setOnClickListener { this.setRegisterPin() }
        backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setRegisterPin() {
        // The match check runs only once both fields pass their rules. For example, 1234 and 1243
        // both pass but differ, so confirmPin shows the mismatch error and no request is made.
        if (pin.isValid && confirmPin.isValid) {
            if (pin.getValue().equals(confirmPin.getValue())) {
                // Progress is shown before the call, and both failure paths below dismiss it.
                showProgress()
                registerViewModel.setPin(
                    email!!,
                    password!!,
                    pin.getValue(),
                    confirmPin.getValue(),
                    object : ApiResponse<User>(requireContext()) {
                        public override fun onSuccess(user: User) {
                            if (user.isSuccessful) {
                                // Both flags false means no forced change. The first-time dialog
                                // flag is saved in AppSession, and the user goes to login after
                                // dismissing the alert. If either flag is true, for example
                                // password true and M-Pin false, both values are passed to
                                // navigateToForceFulMenu.
                                if (!user.data!!.f_change_password && !user.data!!.f_change_mpin) {
                                    AppSession(requireContext()).firstTimeShowDialog = true
                                    showAlert(
                                        "Your registration is successful and we are glad to have you by our side.",
                                        false
                                    ) { dialog, which ->
                                        dialog.dismiss()
                                        navigateToLogin()
                                    }
                                } else {
                                    navigateToForceFulMenu(
                                        user.data!!.f_change_password,
                                        user.data!!.f_change_mpin
                                    )

                                }
                            } else {
                                // A reply whose isSuccessful is false shows the message from its
                                // error object.
                                dismissProgress()
                                showAlert(
                                    user.error!!.errorMessage
                                )
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            dismissProgress()
                            showAlert(
                                throwable.localizedMessage
                            )
                        }
                    })
            } else {
                confirmPin.setError("Confirm M-Pin did not match")
            }
        }
    }

    /**
     * Puts both change flags and the email, under KEY_CHANGE_LOGIN_USERNAME, into the bundle for
     * the forced-change destination reached through the navigation graph action.
     */
    internal fun navigateToForceFulMenu(pass: Boolean, pin: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("KEY_CHANGE_LOGIN_PASSWORD", pass)
        bundle.putBoolean("KEY_CHANGE_LOGIN_PIN", pin)
        bundle.putString("KEY_CHANGE_LOGIN_USERNAME", email)
        NavHostFragment.findNavController(this).navigate(
            R.id.action_pinFragment_to_forcefulMenuFragment,
            bundle
        )
    }


    internal fun navigateToLogin() {
        NavigationUtils.logout(requireContext())
    }

    private fun navigateToDashBoard() {
        val intent = Intent(
            activity,
            DashboardActivity::class.java
        )
        // NEW_TASK combined with CLEAR_TASK clears the current task, so Back from the dashboard
        // does not return to the auth screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)
    }
}
