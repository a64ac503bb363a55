/*
 * Drives the registration screen. onViewCreated binds the views, sets validation rules and input
 * limits, builds the clickable link texts, and ties the register button to the terms checkbox.
 * Tapping register calls registerUser, which checks the fields in order and then sends the details
 * through RegisterViewModel with an ApiResponse callback. On a successful response, the submitted
 * values are copied into the fragment's string fields and navigateToVerificationPage passes them
 * in a Bundle to the activation form. The "Activate" link goes to that same destination carrying
 * only the typed mobile number and HAVE_ACTIVATION set to true.
 */
package com.mobile.chito_paisa.auth.frags

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.Navigation

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DateFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.FocusChangeListener
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.catalog.CatalogViewModel
import moc.spn.sbil.lellaw.register.RegisterViewModel
import moc.spn.sbil.lellaw.register.model.Register
import moc.spn.sbil.lellaw.utils.ModelProvider

/**
 * Every lateinit view field is assigned only in onViewCreated, so reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class RegisterFragment : BaseFragment() {
    private lateinit var tnC: TextView
    private lateinit var backBtn: AppCompatImageView
    private lateinit var registerViewModel: RegisterViewModel
     lateinit var registerBtn: Button
    private lateinit var catalogViewModel: CatalogViewModel
    private var baseActivity: AuthActivity? = null
    lateinit var fullname: EditTextFormView
    lateinit var email: EditTextFormView
    lateinit var mobile: EditTextFormView
    private lateinit var radioGroup: RadioGroup
    private lateinit var radioMale: RadioButton
    private lateinit var radioFemale: RadioButton
    private lateinit var radioOthers: RadioButton
    /**
     * Reassigned on each registerUser pass to the gender button that is checked at that moment;
     * the success callback reads its text a second time when building genderValue.
     */
    lateinit var radioButton: RadioButton
    private lateinit var dobEt: DateFormView
    private lateinit var checkbox: CheckBox
    private lateinit var signin: AppCompatTextView
    private lateinit var activation: AppCompatTextView
    var isClick: Boolean = false
    /**
     * Only the Activate link writes to this Bundle, and each click rewrites the same two keys, so
     * a later click replaces the mobile number stored by an earlier one.
     */
    val args = Bundle()
    private var isChecked = false
    /**
     * These five fields hold the values from the last successful registration;
     * navigateToVerificationPage reads them, so they must be filled in before it runs.
     */
    var phoneValue: String = ""
    var nameValue: String = ""
    var genderValue: String = ""
    var emailValue: String = ""
    var dobValue: String = ""
    private val TAG = "RegisterFragment"
    private val clickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            // Hands the page address to any app that handles ACTION_VIEW; startActivity throws
            // ActivityNotFoundException if no such app exists.
            val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://client.wallet.example/Content/Document/Termsandcondition.html"))
            startActivity(browserIntent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // Remove the underline
        }
    }

    private val clickablePrivacyPolicy = object : ClickableSpan() {
        override fun onClick(view: View) {
            val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://client.wallet.example/Content/Document/privacypolicy.html"))
            startActivity(browserIntent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false // Remove the underline
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are fetched before any listener is attached, because the register
        // button handler depends on registerViewModel.
        registerViewModel = ModelProvider.get(this, RegisterViewModel::class.java)
        catalogViewModel = ModelProvider.get(this, CatalogViewModel::class.java)
        tnC = view.findViewById(R.id.my_text_view)
        backBtn = view.findViewById(R.id.back_button)
        registerBtn = view.findViewById(R.id.btn_register)
        fullname = view.findViewById(R.id.layout_fullnameET)
        email = view.findViewById(R.id.layout_emailET)
        mobile = view.findViewById(R.id.layout_mobileET)
        radioGroup = view.findViewById(R.id.radio_group)
        radioMale = view.findViewById(R.id.radio_button_male)
        radioFemale = view.findViewById(R.id.radio_button_female)
        radioOthers = view.findViewById(R.id.radio_button_others)
        checkbox = view.findViewById(R.id.checkbox)
        signin = view.findViewById(R.id.bottom_signin)
        activation = view.findViewById(R.id.bottom_activation)
        dobEt = view.findViewById(R.id.dobEt)

        setTitle(getString(R.string.registration_form))
        backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Each form view keeps its own rule list and applies it when isValid is called, either
        // from registerUser or, for the date, when it loses focus.
        fullname.rules = listOf(
                Validate.requiredRule,
                Validate.fullNameRule,
                Validate.minTwoCharacterNameRule
        )
        fullname.setMaxLength(75)
        fullname.setInputType(EditTextFormView.INPUT_TYPE_MIDDLE_LAST_NAME)
        mobile.rules = listOf(
                Validate.requiredRule,
                Validate.mobileNumberRule
        )
        email.rules = listOf(
                Validate.requiredRule,
                Validate.emailRule
        )

        dobEt.rules = listOf(Validate.requiredRule, Validate.dobRules)
        // The 10-character cap on mobile and the 256-character cap on email limit typing only; the
        // rules are applied later, at validation.
        mobile.setMaxLength(10)
        mobile.setInputType(EditTextFormView.INPUT_TYPE_PHONE)
        email.setMaxLength(256)
        email.setInputType(EditTextFormView.INPUT_TYPE_EMAIL)
        // The date is validated as soon as it loses focus, so an error can show before register is
        // pressed; gaining focus does nothing.
        dobEt.setOnFocusChangeListener(object : FocusChangeListener {
            override fun onFocusChanged(isFocus: Boolean) {
                if (!isFocus)
                    dobEt.isValid()
            }
        })

        val spannableString =
                SpannableString("I Agree Terms & Conditions and Privacy Policy")
        // Span ends are exclusive character offsets into this 45-character string, so a span from
        // 30 to 45 runs up to its last character.
        spannableString.setSpan(clickableSpan, 7, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Set the color of the "Terms & Conditions" span to blue
        spannableString.setSpan(
                ForegroundColorSpan(Color.BLUE), 7, 27,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(clickablePrivacyPolicy, 30, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Set the color of the "Privacy Policy" span to blue
        spannableString.setSpan(
                ForegroundColorSpan(Color.BLUE), 30, 45,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tnC.text = spannableString
        tnC.movementMethod = LinkMovementMethod.getInstance()
        tnC.highlightColor = android.graphics.Color.TRANSPARENT

        // "Have account?" is 13 characters, and the space after it is offset 13, which places
        // "Sign in" at offsets 14 to 21, the end of the 21-character string.
        val signinSpannableString = SpannableString("Have account? Sign in")
        signinSpannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Navigation.findNavController(widget).navigate(R.id.action_registerFragment_to_authFormFragment)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // Draws the link text as synthetic bold without switching to a bold typeface.
                ds.isFakeBoldText = true
            }
        }, 14, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Set the color of the "Sign in" span to the primary color
        signinSpannableString.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color_primary)), 14, 21,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        signin.text = signinSpannableString
        signin.movementMethod = LinkMovementMethod.getInstance()
        signin.highlightColor = android.graphics.Color.TRANSPARENT


        // "Activate" starts at offset 32, right after "Code? ", and ends at 40, the length of the
        // string.
        val activeSpannableString = SpannableString("Already I have Activation Code? Activate")
        activeSpannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                args.putBoolean("HAVE_ACTIVATION", true)
                // Passes whatever is typed in mobile, even if blank or invalid, because no
                // validation runs on this path.
                args.putString("key_mobile", mobile.editText.text.toString())
                Navigation.findNavController(widget).navigate(R.id.action_registerFragment_to_activationFormFragment,args)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true

            }
        }, 32, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        activation.text = activeSpannableString
        activation.movementMethod = LinkMovementMethod.getInstance()
        activation.highlightColor = android.graphics.Color.TRANSPARENT
        // The button starts disabled and only the checkbox listener enables it, so a new screen
        // cannot submit until the terms box is ticked.
        registerBtn.isEnabled = false
        checkbox.setOnClickListener {
            isChecked = checkbox.isChecked
            registerBtn.isEnabled = isChecked
            if (isChecked) {
                // Checkbox is checked, change the button background color
                registerBtn.setBackgroundResource(R.drawable.bg_button_filled)
            } else {
                // Checkbox is not checked, reset the button background color
                registerBtn.setBackgroundResource(R.drawable.bg_button_filled_disabled)
            }
        }


        registerBtn.setOnClickListener {
            registerUser()
        }
    }

    private fun registerUser() {

        // The fields are checked one at a time and the chain stops at the first invalid one. For
        // example, if mobile is invalid, email and the date are not checked on that press.
        if (!fullname.isValid()) {
        } else if (!mobile.isValid()) {
        } else if (!email.isValid()) {
        } else if (!dobEt.isValid()) {
        } else {
            // checkedRadioButtonId returns -1 when no gender has been chosen.
            val selectedItem: Int = radioGroup.checkedRadioButtonId

            // Finds the radiobutton by returned id
            radioButton = view?.findViewById(selectedItem)!!
            // An empty gender label or an unticked checkbox ends the attempt silently, with no
            // message and no progress shown.
            if (radioButton.text.isNullOrEmpty()) {
                return
            }
            if (!checkbox.isChecked) {
                return
            }
            // Blocks double submission while the request is in flight. onError and any response
            // enable it again.
            registerBtn.isEnabled = false
            // The chosen date is converted to AD before DateUtils.convertDateToLong is applied;
            // this same value is sent and then stored in dobValue.
            val engDobDate = DateUtils.convertDateToLong(dobEt.dateAsAD())
            showProgress()
            Log.d(TAG, "registerUser: ")
            val context = requireContext()
            registerViewModel.registerUserWithDOB(
                    fullname.value,
                    email.value.replace("\\s".toRegex(), ""),
                    mobile.value,
                    radioButton.text.toString(),
                    engDobDate,
                    object : ApiResponse<Register>(context) {
                        // Closes the progress dialog, shows the throwable's localized message, and
                        // re-enables the button so the user can retry.
                        override fun onError(throwable: Throwable) {
                            dismissProgress()
                            showAlert(throwable.localizedMessage)
                            registerBtn.isEnabled = true
                        }

                        // isSuccessful decides between moving on to verification and showing the
                        // server's error, and both branches close the progress dialog and
                        // re-enable the button.
                        override fun onSuccess(data: Register) {
                            if (data.isSuccessful) {
                                dismissProgress()
                                // These values are read from the views again after the response
                                // arrives, not captured before the call, so edits made while
                                // waiting would end up here.
                                nameValue = fullname.value
                                emailValue = email.value.replace("\\s".toRegex(), "")
                                phoneValue = mobile.value
                                genderValue = radioButton.text.toString()
                                dobValue = engDobDate
                                navigateToVerificationPage()
                                registerBtn.isEnabled = true
                            } else {
                                dismissProgress()
                                // Uses the nested error message when present and falls back to the
                                // top-level message when error or its message is null.
                                showAlert(data.error?.errorMessage ?: data.message)
                                registerBtn.isEnabled = true
                            }
                        }

                    },
            )

        }


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // baseActivity is set only when the host is an AuthActivity; otherwise it stays null.
        if (context is AuthActivity) {
            baseActivity = context as AuthActivity?
        }
        // Also checks the host returned by getActivity(), and a match on either check sets the
        // same field.
        if (activity is AuthActivity) {
            baseActivity = activity as AuthActivity?
        }
    }

    /**
     * navigate to verification page
     */
    internal fun navigateToVerificationPage() {
        // Builds a new Bundle, unlike the Activate link's shared args, and sets HAVE_ACTIVATION to
        // false to show that the user arrived straight after sign-up.
        val bundle = Bundle()
        bundle.putBoolean("isSignUp", true)
        bundle.putString("key_name", nameValue)
        bundle.putString("key_email", emailValue)
        bundle.putString("key_mobile", phoneValue)
        bundle.putString("key_gender", genderValue)
        bundle.putString("key_dob", dobValue)
        bundle.putBoolean("HAVE_ACTIVATION", false)
        // The nav controller is looked up from registerBtn, so the button must still be attached
        // to the fragment's view when the response arrives.
        Navigation.findNavController(registerBtn).navigate(R.id.action_registerFragment_to_activationFormFragment, bundle)
    }
}
