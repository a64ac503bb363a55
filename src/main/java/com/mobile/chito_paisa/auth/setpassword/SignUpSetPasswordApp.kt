/*
 * Submits the sign-up password through the register view model. When the response reports success,
 * it moves the fragment straight on to PIN setup with no confirmation alert. Progress is hidden on
 * every success response before the flag is checked. Errors go to the fragment's handleError with
 * the throwable's localized message.
 */
package com.mobile.chito_paisa.auth.setpassword

import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.auth.frags.SetPasswordFragment

import moc.spn.sbil.lellaw.register.RegisterViewModel
import moc.spn.sbil.lellaw.register.model.RegisterPassword
import moc.spn.sbil.lellaw.utils.ModelProvider

abstract class SignUpSetPasswordApp(passwordFragment: SetPasswordFragment) : SetPasswordApp(passwordFragment) {
    private val registerViewModel: RegisterViewModel =
        ModelProvider.get(passwordFragment, RegisterViewModel::class.java)


    override fun setPassword(id: String, newPassword: String, confirmPassword: String) {
        registerViewModel.setPassword(
            id,
            newPassword,
            confirmPassword,
            object : ApiResponse<RegisterPassword>(fragment.requireContext()) {
                override fun onSuccess(data: RegisterPassword) {
                    fragment.dismissProgress()
                    // A false flag leaves the user on this screen with no message.
                    if (data.isSuccessful) {
                        navigate()
                    }
                }

                override fun onError(throwable: Throwable) {
                    fragment.handleError(throwable.getLocalizedMessage())
                }
            })
    }

    public override fun navigate() {
        fragment.navigateToSetPin()
    }
}
