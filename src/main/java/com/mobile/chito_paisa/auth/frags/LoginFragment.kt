/*
 * Drives the login screen: it checks the mobile number and password form, sends them through
 * AuthViewModel.login, and routes the result to a device check, a forced credential change or the
 * dashboard. Biometric login, when turned on in BioSession, runs through BioManager, whose success
 * callback sends the username and password kept in BioSession down the same login path. While a
 * request is running, the login button stays disabled and a progress view is shown. On a
 * successful login, onSuccessLogin first wipes the KYC, notification and biometric session data if
 * the last user has changed, and only then navigates. A second back press within two seconds sends
 * the user to the home screen.
 */
package com.mobile.chito_paisa.auth.frags

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.bio.AuthType
import com.mobile.chito_paisa.bio.BioManager
import com.mobile.chito_paisa.bio.OnResult
import com.mobile.chito_paisa.component.ContactUsBottomSheet
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.api.NpsThrowable
import moc.spn.sbil.lellaw.auth.AuthViewModel
import moc.spn.sbil.lellaw.auth.model.User
import moc.spn.sbil.lellaw.session.AppSession
import moc.spn.sbil.lellaw.session.BioSession
import moc.spn.sbil.lellaw.session.KYCSession
import moc.spn.sbil.lellaw.session.NotificationSession
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class LoginFragment : BaseFragment() {
    /**
     * Set only in onAttach, so the host must be an AuthActivity; otherwise any later use of this
     * field throws UninitializedPropertyAccessException.
     */
    lateinit var baseActivity: AuthActivity
    lateinit var layoutEmail: EditTextFormView
    lateinit var layoutPassword: EditTextFormView
    lateinit var btn: Button
    private lateinit var contactUs: AppCompatTextView
    private lateinit var bio: RelativeLayout
    private var bottomSignup: AppCompatTextView? = null
    private lateinit var resetBtn: Button
    private var isEnabledLoginBio = false
    private lateinit var userViewModel: AuthViewModel
    /**
     * Timestamps in milliseconds for the double back press check; last starts at 0, so the first
     * press always shows the toast.
     */
    private var present: Long = 0
    private var last = present

    /**
     * Both checks assign the same host; the second one covers a context that is not the activity
     * itself.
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

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userViewModel = ModelProvider.get(this, AuthViewModel::class.java)
        bottomSignup = view.findViewById(R.id.bottom_signup)
        layoutEmail = view.findViewById(R.id.layout_emailET)
        layoutPassword = view.findViewById(R.id.layout_passwordET)
        btn = view.findViewById(R.id.btn)
        bio = view.findViewById(R.id.relativeLayout_biometirc)
        resetBtn = view.findViewById(R.id.resetBtn)
        // The reset button is restyled in code to look like a small, non-capitalised colored link.
        resetBtn.setTextColor(ContextCompat.getColor(baseActivity, R.color.app_color))
        resetBtn.setPadding(0, 0, 0, 0)
        resetBtn.setTextSize(12f)
        resetBtn.setAllCaps(false)
        contactUs = view.findViewById(R.id.contact_us)
        // EditTextFormView's own input type codes
        layoutEmail.setInputType(EditTextFormView.INPUT_TYPE_PHONE)
        layoutPassword.setInputType(EditTextFormView.INPUT_TYPE_PASSWORD)
        // The mobile field allows 10 characters and the password field 16; the validation rules
        // below still run on whatever is typed.
        layoutEmail.setMaxLength(10)
        layoutPassword.setMaxLength(16)
        layoutEmail.rules = listOf(Validate.requiredRule, Validate.mobileNumberRule)
        layoutPassword.rules = listOf(Validate.requiredRule, Validate.char8CheckPasswordLogin)
        val text = "Don't have an account? Register"
        val spannable = SpannableString(text)
        // Indices 23 to 31 cover exactly "Register" in the 31-character string, so only that word
        // is clickable and drawn bold without an underline; if the text changes, these indices
        // must change with it.
        spannable.setSpan(object : ClickableSpan() {
            @Override
            override fun onClick(widget: View) {
                Navigation.findNavController(widget)
                    .navigate(R.id.action_authFragment_to_registerFormFragment)
            }

            @Override
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.setFakeBoldText(true)
            }
        }, 23, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        bottomSignup?.setText(spannable)
        // Without LinkMovementMethod the ClickableSpan gets no touch events, and the transparent
        // highlight hides the tap flash.
        bottomSignup?.setMovementMethod(LinkMovementMethod.getInstance())
        bottomSignup?.setHighlightColor(Color.TRANSPARENT)
        resetBtn.setOnClickListener({ view1: View ->
            Navigation.findNavController(
                view1
            ).navigate(R.id.action_authFragment_to_resetFragment)
        })
        // Opening this screen clears the first-time flag in AppSession.
        AppSession(requireContext()).isFirstTimeUser = false
        // The biometric entry stays hidden and has no listener unless login biometrics were turned
        // on earlier in BioSession.
        isEnabledLoginBio = BioSession(baseActivity).loginBio
        if (isEnabledLoginBio) {
            bio.setVisibility(View.VISIBLE)
            bio.setOnClickListener(View.OnClickListener {
                // The prompt's outcome goes to result; on success, result calls login with the
                // credentials stored in BioSession rather than the form values.
                BioManager.start(
                    this,
                    AuthType.LOGIN_BIO,
                    3,
                    result
                )
            })
        }
        btn.setOnClickListener(View.OnClickListener {
            if (isInputValid()) {
                val mobileNo: String = layoutEmail.getValue()
                val password: String = layoutPassword.getValue()
                login(mobileNo, password)
            }
        })
        contactUs.setOnClickListener { ContactUsBottomSheet.newInstance().show(baseActivity.getSupportFragmentManager(), "contact") }
    }

    /**
     * Returns true only when both fields pass their rules; the email check runs first, and if it
     * fails the password field is not checked.
     */
    private fun isInputValid(): Boolean {
        if (!layoutEmail.isValid) {
            return false
        }
        return if (!layoutPassword.isValid) {
            false
        } else true
    }

    /**
     * The button is disabled here and re-enabled only on a failed login; after a success or a
     * device check redirect it stays disabled because the screen is left.
     */
    private fun login(mobileNumber: String, password: String) {
        btn.setEnabled(false)
        showProgress()
        userViewModel.login(
            mobileNumber,
            password,
            "1.2.2",
            object : ApiResponse<User>(baseActivity) {
                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    if (throwable is NpsThrowable) {
                        // For this error code the user is sent to device verification, with the
                        // number, the server message and the password as arguments.
                        // NewDeviceVerificationFragment reads these same keys in onCreate.
                        if (throwable.error.errorCode.equals("444")) {
                            val bundle = Bundle()
                            bundle.putString("mobile_number", mobileNumber)
                            bundle.putString("message", throwable.localizedMessage)
                            bundle.putString("password", password)
                            NavHostFragment.findNavController(this@LoginFragment)
                                .navigate(R.id.action_loginFragment_to_deviceVerification, bundle)
                            return
                        }
                    }
                    // For every other error, the button is enabled again so the user can retry
                    // after the alert.
                    btn.setEnabled(true)
                    showAlert(throwable.localizedMessage)
                }

                override fun onSuccess(data: User) {
                    dismissProgress()
                    onSuccessLogin(data, mobileNumber)
                }
            })
    }

    /**
     * Called from the login callback after the progress view is dismissed. The session check runs
     * before any navigation, so the next screen already sees the cleared data.
     */
    fun onSuccessLogin(data: User?, usernameStr: String?) {
        // Throws if the callback delivers null. A failed result ends here with an alert, and the
        // button is enabled again.
        if (data!!.isSuccessful()) {
            compareAndClearUserOldSession(usernameStr)
            // If either change flag is set, the forced change screen takes precedence over the
            // dashboard.
            if (data.data!!.f_change_password || data.data!!.f_change_mpin) {
                navigateToForceFulMenu(
                    data.data!!.f_change_password,
                    data.data!!.f_change_mpin
                )
            } else {
                navigateToDashBoard()
            }
        } else {
            dismissProgress()
            btn.setEnabled(true)
            showAlert(data.error!!.errorMessage)
        }
    }

    /**
     * The callback handed to BioManager; a failure only shows the error and does not touch the
     * button.
     */
    private val result: OnResult = object : OnResult {
        public override fun onSuccess(requestCode: Int, message: String) {
            val bioSession = BioSession(baseActivity)
            login(bioSession.username, bioSession.password)
        }

        public override fun onFailed(requestCode: Int, error: String) {
            showAlert(error)
        }
    }

    /**
     * When checkLastLoginUser reports false, all data tied to the previous user is cleared and
     * both biometric flags are turned off, so stored biometric credentials of another account
     * cannot be reused; a null username is stored as an empty string.
     */
    private fun compareAndClearUserOldSession(usernameStr: String?) {
        val session = BioSession(baseActivity)
        if (!session.checkLastLoginUser()) {

            // clear User all KYC data
            val userSession = KYCSession(baseActivity)
            userSession.clearData()
            NotificationSession(baseActivity).notificationCount = ""

            // now clear Bio and set last Login user to current userame
            session.loginBio = false
            session.paymentBio = false
            session.lastUser = usernameStr ?: ""
        }
    }

    /**
     * The username and password are read again from the form fields, not from the login arguments.
     * The keys match those written by NewDeviceVerificationFragment.navigateToForcePassword.
     */
    private fun navigateToForceFulMenu(isChangePassword: Boolean, isChangePin: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("KEY_CHANGE_LOGIN_PASSWORD", isChangePassword)
        bundle.putBoolean("KEY_CHANGE_LOGIN_PIN", isChangePin)
        bundle.putString("KEY_CHANGE_LOGIN_USERNAME", layoutEmail.getEditText().text.toString())
        bundle.putString("key_password", layoutPassword.getEditText().text.toString())
        NavHostFragment.findNavController(this)
            .navigate(R.id.action_loginFragment_to_forcefulMenuFragment, bundle)
    }

    private fun navigateToDashBoard() {
        clearPreviousEndTimeOnLogin(baseActivity)
        val intent = Intent(baseActivity, DashboardActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the auth activity from the back stack, so back
        // from the dashboard does not return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        baseActivity.startActivity(intent)
    }

    /**
     * Resets the stored endTime value in UserSession to empty on every login that reaches the
     * dashboard.
     */
    private fun clearPreviousEndTimeOnLogin(context: Context) {
        UserSession(context).putString("endTime", "")
    }

    companion object {
        private const val TAG = "LoginFragment"
    }

    public override fun onBackPressed(): Boolean {
        present = System.currentTimeMillis()
        // Example: a press at 10000 shows the toast and sets last to 10000; a press at 11500 is
        // under 12000 and opens the home screen, while a press at 12500 shows the toast again.
        if (present < last + 2000) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            Toast.makeText(baseActivity, "Press again to exit", Toast.LENGTH_LONG).show()
        }
        last = present
        return false
    }
}
