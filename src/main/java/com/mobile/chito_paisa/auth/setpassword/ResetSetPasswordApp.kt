/*
 * Sends a password reset through the auth view model. When the server reports success, it shows a
 * fixed success alert whose OK button takes the fragment to the login page. The view model is
 * fetched once, at construction, from the fragment passed in. Every UI step goes through the
 * inherited fragment.
 */
package com.mobile.chito_paisa.auth.setpassword

import android.content.DialogInterface

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.auth.frags.SetPasswordFragment

import moc.spn.sbil.lellaw.auth.AuthViewModel
import moc.spn.sbil.lellaw.auth.model.SetPassword
import moc.spn.sbil.lellaw.utils.ModelProvider

abstract class ResetSetPasswordApp(passwordFragment: SetPasswordFragment) : SetPasswordApp(passwordFragment) {
    private val userViewModel: AuthViewModel =
        ModelProvider.get(passwordFragment, AuthViewModel::class.java)

    override fun setPassword(id: String, newPassword: String, confirmPassword: String) {
        userViewModel.userSetPassword(
            id,
            newPassword,
            confirmPassword,
            object : ApiResponse<SetPassword>(fragment.requireContext()) {
                override fun onSuccess(data: SetPassword) {
                    fragment.dismissProgress()
                    // Progress is hidden before this check, so a result with isSuccessful false
                    // leaves the user on this screen with no message.
                    if (data.isSuccessful) {
                        fragment.showAlert(
                            fragment.getString(R.string.success_message_reset),
                            false,
                            DialogInterface.OnClickListener { dialog: DialogInterface?, option: Int -> navigate() }
                        )
                    }
                }

                override fun onError(throwable: Throwable) {
                    fragment.handleError(throwable.getLocalizedMessage())
                }
            })
    }

    public override fun navigate() {
        fragment.navigateToLoginPage()
    }
}
