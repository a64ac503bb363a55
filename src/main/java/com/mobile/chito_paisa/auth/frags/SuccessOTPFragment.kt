/*
 * Shows a fixed confirmation screen after an OTP check and then sends the user onward. onCreate
 * reads isSignUp and the key_mobile string from the arguments. onViewCreated sets the button,
 * title and description text and hides the back button. The continue button navigates to the
 * reset-password destination and passes the same arguments bundle along unchanged.
 */
package com.mobile.chito_paisa.auth.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.Navigation

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button

class SuccessOTPFragment : BaseFragment() {
    private var isSignUp = false
    private var email: String? = null
    private lateinit var successBtn: Button
    private lateinit var title: AppCompatTextView
    private lateinit var description: AppCompatTextView
    private lateinit var backBtn: AppCompatImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing isSignUp key reads as false, and email stays null when key_mobile is
            // absent.
            isSignUp = requireArguments().getBoolean("isSignUp")
            email = requireArguments()
                .getString("key_mobile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        successBtn = view.findViewById(R.id.btn_success)
        title = view.findViewById(R.id.title_success)
        description = view.findViewById(R.id.description_success)
        backBtn = view.findViewById(R.id.back_button)
        successBtn.setText("CONTINUE")
        title.setText("OTP verified")
        description.setText("Your code has been successfully verified.")
        // GONE also removes the back button from the layout, leaving continue as the only button
        // this screen shows.
        backBtn.setVisibility(View.GONE)
        successBtn.setOnClickListener {
            // The received arguments are forwarded as they are, so the next destination gets
            // key_mobile and every other key this fragment was given. If no arguments were passed,
            // the bundle is null.
            Navigation.findNavController(view)
                .navigate(
                    R.id.action_registerVerifiedFragment_to_resetPasswordFragment,
                    arguments
                )
        }
    }
}
