/*
 * Collects a new PIN and its confirmation, then submits them with the username and password from
 * the fragment arguments. onCreate reads the arguments and onAttach captures the hosting
 * AuthActivity. onViewCreated binds the views, rules and click listeners. The save listener
 * validates the input and calls the view model's change-PIN request. A successful response
 * navigates to the menu fragment with the same argument keys; a failed response shows an alert.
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
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.auth.AuthViewModel
import moc.spn.sbil.lellaw.change.model.ChangePin
import moc.spn.sbil.lellaw.utils.ModelProvider

class ForcefulPinFragment : BaseFragment() {
    private lateinit var layoutOldPassword: EditTextFormView
    private lateinit var layoutNewPin: EditTextFormView
    private lateinit var layoutConfirmPin: EditTextFormView
    private lateinit var saveBtn: Button
    private lateinit var backBtn: AppCompatImageView

    private lateinit var userViewModel: AuthViewModel
    /**
     * Assigned only in onAttach, and only when the host is an AuthActivity. The save handler
     * passes it to ApiResponse, so the fragment must be hosted by an AuthActivity.
     */
    lateinit var authActivity: AuthActivity
    var hasCompletedPassword: Boolean? = null
    var username: String? = null
    var password: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments all three fields stay null. The save handler dereferences username,
        // password and hasCompletedPassword with !!, so this screen must be opened with these keys
        // set.
        if (arguments != null) {
            hasCompletedPassword =
                requireArguments().getBoolean("KEY_CHANGE_LOGIN_PASSWORD")
            username = requireArguments().getString("KEY_CHANGE_LOGIN_USERNAME")
            password = requireArguments().getString("key_password")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_forceful_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        userViewModel = ModelProvider.get(this, AuthViewModel::class.java)

        layoutOldPassword = view.findViewById(R.id.layout_oldPin)
        layoutNewPin = view.findViewById(R.id.layout_newPin)
        layoutConfirmPin = view.findViewById(R.id.layout_confrimPin)
        saveBtn = view.findViewById(R.id.saveChangeBtn)
        backBtn = view.findViewById(R.id.back)

        // Both PIN fields must be non-empty and pass pinRule. The password field only needs a
        // value.
        layoutConfirmPin.rules = listOf(Validate.requiredRule, Validate.pinRule)
        layoutNewPin.rules = listOf(Validate.requiredRule, Validate.pinRule)
        layoutOldPassword.rules = listOf(Validate.requiredRule)

        // The password field is capped at 16 characters and each PIN field at 4.
        layoutOldPassword.setMaxLength( 16)
        layoutNewPin.setMaxLength(4)
        layoutConfirmPin.setMaxLength(4)

        layoutOldPassword.setInputType(EditTextFormView.INPUT_TYPE_PASSWORD)
        layoutNewPin.setInputType(EditTextFormView.INPUT_TYPE_PIN)
        layoutConfirmPin.setInputType(EditTextFormView.INPUT_TYPE_PIN)

        saveBtn.setOnClickListener(handleNextAction)
        backBtn.setOnClickListener(handleBack)
    }

    private val handleBack = View.OnClickListener {
        NavHostFragment.findNavController(this).popBackStack()
    }

    private val handleNextAction = View.OnClickListener {
        // Each field is checked in turn, and a failed check ends the click with no request. The
        // match check runs only after both fields pass. For example, "1234" against "1243" sets an
        // error on the confirm field and returns.
        if (layoutNewPin.isValid()) {
            if (layoutConfirmPin.isValid()) {
                if (layoutNewPin.value != layoutConfirmPin.value) {
                    layoutConfirmPin.setError("New and Confirm PIN do not match")
                    return@OnClickListener
                }

                // The progress indicator is shown before the request. Both onSuccess and onError
                // dismiss it first, so it clears whatever the outcome.
                showProgress()
                userViewModel.userChangeLoginPin(
                    username!!,
                    password!!,
                    layoutNewPin.value!!,
                    layoutConfirmPin.value!!,
                    object : ApiResponse<ChangePin>(authActivity) {
                        override fun onSuccess(data: ChangePin) {
                            dismissProgress()

                            if (data.isSuccessful) {
                                val bundle = Bundle()
                                // The values are forwarded under the keys onCreate reads, with the
                                // PIN flag now false.
                                bundle.putBoolean("KEY_CHANGE_LOGIN_PASSWORD", hasCompletedPassword!!)
                                bundle.putBoolean("KEY_CHANGE_LOGIN_PIN", false)
                                bundle.putString("KEY_CHANGE_LOGIN_USERNAME", username)
                                bundle.putString("key_password", password)

                                NavHostFragment.findNavController(this@ForcefulPinFragment).navigate(
                                    R.id.action_forcefulPinFragment_to_forcefulMenuFragment,
                                    bundle
                                )
                            } else {
                                // When the response is not successful, the user stays on this
                                // screen and sees the server's error message.
                                val error = data.error
                                showAlert(error?.getErrorMessage())
                            }
                        }

                        override fun onError(throwable: Throwable) {
                            dismissProgress()
                            showAlert(throwable.localizedMessage)
                        }
                    })
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is AuthActivity) {
            authActivity = context
        }

        // This second check looks at the fragment's activity rather than the context passed in. It
        // assigns the same field again when that activity is an AuthActivity.
        if (activity is AuthActivity) {
            authActivity = (activity as AuthActivity?)!!
        }
    }

    override fun onBackPressed(): Boolean {
        // Pops the back stack the same way handleBack does.
        NavHostFragment.findNavController(this).popBackStack()
        return false
    }
}
