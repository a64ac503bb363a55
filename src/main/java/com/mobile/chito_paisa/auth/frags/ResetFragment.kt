/*
 * Drives the forgot-password screen. It collects a mobile number and a date of birth, validates
 * both, and asks AuthViewModel to reset the password. Views and the view model are only bound in
 * onViewCreated, so the click path resetPassword → onSuccess → navigateToVerificationPage can only
 * run after that. A successful response forwards the mobile number, the converted date and an
 * isSignUp flag of false to the verification destination. A failure leaves the user on this screen
 * with an alert.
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
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DateFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.FocusChangeListener
import com.mobile.chito_paisa.utils.validator.Validate
import moc.spn.sbil.lellaw.auth.AuthViewModel
import moc.spn.sbil.lellaw.auth.model.Reset
import moc.spn.sbil.lellaw.utils.ModelProvider

class ResetFragment : BaseFragment() {
    private val TAG = "ResetFragment"
    private var username: String? = null
    private lateinit var backBtn: AppCompatImageView
    private lateinit var resetBtn: Button
    private lateinit var userViewModel: AuthViewModel
    private lateinit var mobile: EditTextFormView
    private lateinit var dobEt : DateFormView
    private var baseActivity: AuthActivity? = null
    /**
     * Keeps a reference to the host when it is an AuthActivity; for any other host, baseActivity
     * stays null.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_reset, container, false)

    /**
     * username is filled only when arguments were passed; with no arguments, or no key_mobile
     * entry, it stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            username = requireArguments().getString("key_mobile")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userViewModel = ModelProvider.get(this, AuthViewModel::class.java)
        mobile = view.findViewById(R.id.layout_mobile_emailET)
        dobEt = view.findViewById(R.id.dobEt)
        backBtn = view.findViewById(R.id.back_button)
        resetBtn = view.findViewById(R.id.btn_reset)
        // Rules are checked when isValid is called. The 10-character cap set below limits input
        // length on its own, apart from the mobile rule.
        mobile.rules = listOf(Validate.requiredRule,Validate.mobileNumberRule)

        setTitle("Forgot Password")
        mobile.setMaxLength(10)
        mobile.setInputType(EditTextFormView.INPUT_TYPE_PHONE)
        dobEt.rules = listOf(Validate.requiredRule,Validate.dobRules)
        setOnClickListener()

        backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Validate the date of birth once the field loses focus
        dobEt.setOnFocusChangeListener(object : FocusChangeListener{
            override fun onFocusChanged(hasFocus: Boolean) {
                if(!hasFocus){
                    // The boolean is ignored here; only the check on the field matters.
                    // resetPassword validates again before sending.
                    dobEt.isValid()
                }
            }

        })

    }

    private fun setOnClickListener() {
        resetBtn.setOnClickListener { resetPassword() }
        backBtn.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun resetPassword() {
        // Both the mobile field and the date of birth gate the request.
        if (!mobile.isValid() || !dobEt.isValid()) return
        // Reaching here means both checks passed. Because || short-circuits, an invalid mobile
        // number stops before the date of birth is checked, so only the mobile field is validated
        // in that case.
        showProgress()
        val mobileNumber = mobile.value

        // Both overrides below dismiss the progress started above before showing anything else.
        userViewModel.resetPassword(
            mobileNumber, "",
            object : ApiResponse<Reset>(requireContext()) {
                override fun onSuccess(data: Reset) {
                    // Progress is always dismissed; the screen moves on only when the response
                    // reports success.
                    dismissProgress()
                    if (data.isSuccessful) {
                        navigateToVerificationPage()
                    } else {
                        showAlert("Unable to reset password")
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    // localizedMessage may be null; it goes to showAlert as is.
                    showAlert(throwable.localizedMessage)
                }

            })
    }

    /**
     * Reads mobile.value again at navigation time rather than reusing the value captured in
     * resetPassword, so it sends whatever the field holds now. key_mobile matches the key this
     * fragment reads in onCreate, and isSignUp false marks the next step as a reset.
     */
    internal fun navigateToVerificationPage() {
        val bundle = Bundle()
        bundle.putString("key_mobile", mobile.value)
        bundle.putString("key_dob",dobEt.dateAsAD())
        bundle.putBoolean("isSignUp", false)
        Navigation.findNavController(resetBtn).navigate(
            R.id.action_resetFragment_to_resetVerificationFragment,
            bundle
        )
    }

}
