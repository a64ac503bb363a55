/*
 * Lets the user change their transaction PIN by entering their password and the new PIN twice.
 * onViewCreated looks up the views, caps field lengths, sets input types and validation rules, and
 * wires the back and submit buttons. The submit button runs changePin, which checks all three
 * fields locally, makes sure both PIN entries match, and then sends the request through
 * ChangeViewModel while a progress indicator shows. A successful result sets the session's
 * paymentBio flag to false and opens a success dialog, and an error shows an alert.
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
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.change.ChangeViewModel
import moc.spn.sbil.lellaw.change.model.ChangePin
import moc.spn.sbil.lellaw.session.BioSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class ChangePinFragment: BaseFragment() {
    private lateinit var changeViewModel: ChangeViewModel
    private lateinit var layout_passwordET: EditTextFormView
    private lateinit var  layout_confirm_pinET: EditTextFormView
    private lateinit var  layout_pinET: EditTextFormView
    private lateinit var  back_button: AppCompatImageView
    private lateinit var btn_change_pin: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_change_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is fetched before the click listeners are set, so changePin can always
        // use it.
        changeViewModel = ModelProvider.get(this, ChangeViewModel::class.java)
        layout_passwordET = view.findViewById(R.id.layout_passwordET)
        layout_pinET = view.findViewById(R.id.layout_pinET)
        layout_confirm_pinET = view.findViewById(R.id.layout_confirm_pinET)
        back_button = view.findViewById(R.id.back_button)
        btn_change_pin = view.findViewById(R.id.btn_change_pin)

        // Length caps limit what can be typed, while the rules set below are only checked when the
        // user submits.
        layout_pinET.setMaxLength(4)
        layout_confirm_pinET.setMaxLength(4)
        layout_passwordET.setMaxLength(16)

        layout_pinET.setInputType(EditTextFormView.INPUT_TYPE_PIN)
        layout_confirm_pinET.setInputType(EditTextFormView.INPUT_TYPE_PIN)
        layout_passwordET.setInputType(EditTextFormView.INPUT_TYPE_PASSWORD)

        layout_confirm_pinET.rules = listOf(Validate.requiredRule, Validate.pinRule)
        layout_pinET.rules = listOf(Validate.requiredRule, Validate.pinRule)
        layout_passwordET.rules = listOf(Validate.requiredRule, Validate.passwordRule)
        setTitle(getString(R.string.change_transaction_pin))
        //OnClicks
        back_button.setOnClickListener {
            requireActivity().onBackPressed()
        }

        btn_change_pin.setOnClickListener {
            changePin()
        }
        //EndRegion OnClicks
    }
    private fun changePin() {
        // All three fields must pass their required and format rules before anything else happens.
        if(layout_passwordET.isValid && layout_pinET.isValid && layout_confirm_pinET.isValid){

            val pin = layout_pinET.value
            val confirm_pin = layout_confirm_pinET.value
            // If the user enters 1234 and then 1243, the error shows on the confirm field and the
            // method returns before the progress indicator appears, so nothing needs dismissing.
            if (pin != confirm_pin) {
                layout_confirm_pinET.setError("Confirm M-Pin did not match")
                return;
            }

            showProgress()

            changeViewModel.changePin(
                layout_passwordET.value,
                layout_pinET.value,
                layout_confirm_pinET.value, object : ApiResponse<ChangePin>(requireContext()) {
                    override fun onSuccess(data: ChangePin) {
                        // Only a result marked successful clears the biometric flag and shows the
                        // success dialog.
                        if (data.isSuccessful) {
                            dismissProgress()
                            // paymentBio is set to false before the dialog appears.
                            clearBioTransaction()
                            SuccessFragment.newInstance(
                                "PIN Changed",
                                "M-Pin changed successfully.",
                                R.drawable.ic_success,
                                "PIN Changed"
                            ).show(childFragmentManager, "teatew")
                        }
                    }

                    // The progress indicator is dismissed before the alert so both are not on
                    // screen together.
                    override fun onError(throwable: Throwable) {
                        dismissProgress()
                        showAlert(throwable.localizedMessage)
                    }
                })
        }
    }

    internal fun clearBioTransaction() {
        // If the fragment has no activity, the flag is left unchanged.
        activity?.let {
            BioSession(it).paymentBio = false
        }
    }
}
