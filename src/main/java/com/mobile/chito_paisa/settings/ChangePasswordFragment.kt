/*
 * Settings screen where a user changes their password. onViewCreated binds the old, new and
 * confirm password fields, caps each at 16 characters, masks them, gives each the required and
 * password rules, and wires the back and submit buttons. Submitting runs changePassword. It checks
 * every field, compares the new and confirm values, then sends all three to ChangeViewModel with a
 * callback. On a successful result the callback hides progress, turns off biometric login and
 * shows a success dialog; on error it hides progress and shows the error text.
 */
package com.mobile.chito_paisa.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.commonFragments.SuccessFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.utils.PasswordUtils
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.change.ChangeViewModel
import moc.spn.sbil.lellaw.change.model.ChangePassword
import moc.spn.sbil.lellaw.session.BioSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class ChangePasswordFragment : BaseFragment() {


    private lateinit var layout_passwordET: EditTextFormView
private lateinit var layout_oldpasswordET: EditTextFormView
    private lateinit var layout_confirm_passwordET: EditTextFormView
    private lateinit var changeViewModel: ChangeViewModel
    private lateinit var btn_change_password: Button
    private lateinit var back_button: AppCompatImageView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_change_password, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is fetched here, before the submit listener is attached, so
        // changePassword always finds it set.
        changeViewModel = ModelProvider.get(this, ChangeViewModel::class.java)

        layout_oldpasswordET = view.findViewById(R.id.layout_oldpasswordET)
        layout_passwordET = view.findViewById(R.id.layout_passwordET)
        layout_confirm_passwordET = view.findViewById(R.id.layout_confirm_passwordET)
        back_button = view.findViewById(R.id.back_button)
        btn_change_password = view.findViewById(R.id.btn_change_password)

        // The same 16-character cap on all three fields lets the confirm value always hold as much
        // text as the new password.
        layout_oldpasswordET.setMaxLength(16)
        layout_passwordET.setMaxLength(16)
        layout_confirm_passwordET.setMaxLength(16)
        layout_oldpasswordET.setInputType(EditTextFormView.INPUT_TYPE_PASSWORD)
        layout_passwordET.setInputType(EditTextFormView.INPUT_TYPE_PASSWORD)
        layout_confirm_passwordET.setInputType(EditTextFormView.INPUT_TYPE_PASSWORD)

        layout_oldpasswordET.rules = listOf(Validate.requiredRule, Validate.passwordRule)
        layout_passwordET.rules = listOf(Validate.requiredRule, Validate.passwordRule)
        layout_confirm_passwordET.rules = listOf(Validate.requiredRule, Validate.passwordRule)

        back_button.setOnClickListener { requireActivity().onBackPressed() }

        setTitle("Change Password")

        btn_change_password.setOnClickListener {
            changePassword()

        }
        // Only the new password field is passed to validatePasswordMessageField, together with the
        // root view.
        val utils = PasswordUtils()

        utils.validatePasswordMessageField(
            view,
            layout_passwordET
        )


    }

    private fun changePassword() {

        // When any field fails its rules, the method ends here: no progress is shown and no
        // request is sent.
        if (layout_oldpasswordET.isValid && layout_passwordET.isValid && layout_confirm_passwordET.isValid) {

            val newPassword = layout_passwordET.value
            val confirmPassword = layout_confirm_passwordET.value
            // For example, new "abc12345" and confirm "abc1234" differ, so the error goes on the
            // confirm field and the method returns before showing progress.
            if (newPassword != confirmPassword) {
                layout_confirm_passwordET.setError("Confirm password did not match")
                return
            }

            // Progress appears only after local checks pass, so a rejected form never leaves a
            // spinner on screen.
            showProgress()
            changeViewModel.changePassword(
                layout_oldpasswordET.value,
                layout_passwordET.value,
                layout_confirm_passwordET.value,
                object : ApiResponse<ChangePassword>(
                    requireContext()
                ) {
                    override fun onSuccess(data: ChangePassword) {
                        if (data.isSuccessful()) {
                            dismissProgress()

                            // The stored biometric login flag is cleared before the success dialog
                            // is shown.
                            clearBioLogin()

                                SuccessFragment.newInstance(
                                    "Success",
                                    "Your password has been changed successfully.",
                                    R.drawable.ic_success, "Password Changed"
                                ).show(childFragmentManager, "teatew")



                        }
                    }

                    override fun onError(throwable: Throwable) {
                        dismissProgress()
                        showAlert(throwable.localizedMessage)
                    }

                }
            )
        }

    }

    /**
     * If the fragment has no activity, the let block is skipped and the flag stays unchanged;
     * otherwise a BioSession built on the activity sets loginBio to false.
     */
    fun clearBioLogin(){
        activity?.let {
            BioSession(it).loginBio = false
        }
    }


}
