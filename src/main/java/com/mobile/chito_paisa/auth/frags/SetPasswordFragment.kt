/*
 * Drives the password-entry step shared by sign-up and password reset. onCreate picks a
 * SignUpSetPasswordApp or a ResetSetPasswordApp from the isSignUp argument, and the button handler
 * hands the entered passwords to that object. Arguments must be present, because isSignUp and
 * setPasswordApp are force-unwrapped later. The chosen object is built with this fragment as its
 * argument; handleError, navigateToSetPin and navigateToLoginPage are public and are not called
 * inside this file.
 */
package com.mobile.chito_paisa.auth.frags

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.Navigation
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.auth.setpassword.ResetSetPasswordApp
import com.mobile.chito_paisa.auth.setpassword.SetPasswordApp
import com.mobile.chito_paisa.auth.setpassword.SignUpSetPasswordApp
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.utils.PasswordUtils
import com.mobile.chito_paisa.utils.validator.Validate
import moc.spn.sbil.lellaw.auth.AuthViewModel
import moc.spn.sbil.lellaw.utils.ModelProvider

class SetPasswordFragment : BaseFragment(){
    private var email: String? = null
    private var fullName : String? = null
    private var isSignUp: Boolean? = null
    private lateinit var userViewModel: AuthViewModel
    private lateinit var backBtn: AppCompatImageView
    private lateinit var btn : Button
    private lateinit var password: EditTextFormView
    private lateinit var confirmPassword: EditTextFormView
    private var baseActivity: AuthActivity? = null
    private var setPasswordApp : SetPasswordApp? =null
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
     * Both flows read the same keys: key_mobile fills email and key_name fills fullName.
     * getBoolean returns false when isSignUp is absent, so a bundle without it selects the reset
     * flow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            isSignUp = requireArguments().getBoolean("isSignUp")
            email = requireArguments().getString("key_mobile")
            fullName = requireArguments().getString("key_name")
            // Each object expression creates an instance of the chosen class without overriding
            // anything.
            setPasswordApp = if (isSignUp!!) {
                object : SignUpSetPasswordApp(this) {
                }
            } else{
                object : ResetSetPasswordApp(this) {
                }
            }


        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_set_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userViewModel = ModelProvider.get(this, AuthViewModel::class.java)
        setTitle("Set Password")
        password = view.findViewById(R.id.layout_passwordET)
        confirmPassword = view.findViewById(R.id.layout_confirm_passwordET)
        backBtn = view.findViewById(R.id.back_button)
        btn = view.findViewById(R.id.btn_set_password)
        // Both fields share the same rules and the 16-character cap. Whether the two values match
        // is checked separately, in setPassword.
        password.rules = listOf(Validate.requiredRule,Validate.passwordRule)
        confirmPassword.rules = listOf(Validate.requiredRule,Validate.passwordRule)
        password.setMaxLength(16)
        confirmPassword.setMaxLength(16)
        password.setInputType(EditTextFormView.INPUT_TYPE_PASSWORD)
        confirmPassword.setInputType(EditTextFormView.INPUT_TYPE_PASSWORD)

        backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }
        btn.setOnClickListener{
            // && short-circuits: when the first field fails, the confirmation field is not
            // validated on that click.
            if(password.isValid() && confirmPassword.isValid())
                setPassword()
        }

        // isSignUp is read with !!, so this line needs the arguments bundle that onCreate reads.
        if(isSignUp!!){
            btn.setButtonText("PROCEED")
        }else{
            btn.setButtonText("CONFIRM")
        }

        var pwdUtils = PasswordUtils()
        pwdUtils.validatePasswordMessageField(view, password)
    }

    /**
     * Pairs with the showProgress call in setPassword. It hides the progress before showing the
     * message, which may be null.
     */
    fun handleError(errorMsg: String?) {
        dismissProgress()
        showAlert(errorMsg)
    }

    private fun setPassword() {
        // This local shadows the password field, which is why the call below uses this.password to
        // reach the view.
        val password = password.value

        // For example, "abc12345" against "abc1234" sets the error on the confirm field and
        // returns before progress is shown or any request is made.
        if (password != confirmPassword.value) {
            confirmPassword.setError("Confirm password did not match")
            return
        }
        showProgress()

        // Both values are read from the views again. email holds the key_mobile argument and must
        // be non-null here.
        setPasswordApp!!.setPassword(
            email!!,
            this.password.value,
            confirmPassword.value
        )

    }

    /**
     * Reuses the fragment's own arguments bundle, so every entry passed in, including isSignUp,
     * travels on to the set-PIN screen along with the password, mobile and name written here. With
     * no arguments, nothing happens.
     */
    fun navigateToSetPin() {
        var bundle: Bundle?
        bundle = arguments
        if(bundle != null){
            bundle.putString("key_password", password.value)
            bundle.putString("key_mobile", email)
            bundle.putString("key_name", fullName)
            Navigation.findNavController(btn).navigate(R.id.action_passwordFragment_to_setPinFragment, bundle)
        }

    }

    /**
     * Navigates to the auth_navigation id directly, not through a named action, and passes no
     * arguments.
     */
    fun navigateToLoginPage() {
        Navigation.findNavController(btn).navigate(R.id.auth_navigation)
    }

}
