/*
 * Runs the OTP step of sign-up or password reset. onCreate reads the arguments and picks a
 * SignUpVerification or ResetVerification object, which is built with this fragment. onViewCreated
 * binds the views and starts a two-minute deadline, which a main-thread runnable redraws once per
 * second until the resend control replaces it. Between onResume and onPause an SMS User Consent
 * receiver is registered; an approved message has its first six-digit run copied into the pin
 * field. The public methods handleError, resetUI, resetCount and the two navigate methods are the
 * points through which the verification object can report results back.
 */
package com.mobile.chito_paisa.auth.frags

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.Navigation

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.auth.activation.Activation
import com.mobile.chito_paisa.auth.activation.ResetVerification
import com.mobile.chito_paisa.auth.activation.SignUpVerification
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.PinView
import com.mobile.chito_paisa.receiver.SMSReceiver
import com.mobile.chito_paisa.utils.Utils
import com.mobile.chito_paisa.utils.validator.Validate

import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class ActivationFragment : BaseFragment() {
    lateinit var baseActivity: AuthActivity

    /**
     * When true, the mobile-number field is shown; when false, the masked number the code went to
     * is shown. onCreate overwrites it from HAVE_ACTIVATION.
     */
    var haveActivation: Boolean = true
    private lateinit var backBtn: AppCompatImageView
    private lateinit var headerText: AppCompatTextView
    private lateinit var verificationText: AppCompatTextView

    private lateinit var countdown: AppCompatTextView
    private lateinit var resendBtn: AppCompatTextView
    private lateinit var resendBtnCV: RelativeLayout

    private lateinit var noActivation: AppCompatTextView

    private lateinit var layoutMobile: EditTextFormView
    private lateinit var layoutActivation: EditTextFormView

    private lateinit var pinET: PinView

    private lateinit var btn: Button

    private var fullName: String? = null
    private var mobileNo: String? = null
    private var gender: String? = null
    private var email: String? = null
    private var dob: String? = null
    /**
     * Set in onCreate. It chooses the verification implementation and which identity fields get
     * filled; the others stay null.
     */
    private var isSignUp: Boolean? = null

    // for otp verification
    private lateinit var verification: Activation
    /**
     * onActivityResult uses this request code to recognise the result of the consent screen.
     */
    private val REQ_USER_CONSENT = 3

    // for otp retrieval
    private var smsReceiver: SMSReceiver? = null
    private var intentFilter: IntentFilter? = null

    // time values
    private var startTime = System.currentTimeMillis()
    /**
     * Absolute deadline in epoch milliseconds, always computed as startTime + timerTime.
     */
    private var endtime: Long = 0
    var timeCount = 0
    var count = 0

    /**
     * 1000 * 60 * 2 = 120000 ms, a two-minute code window.
     */
    private var timerTime = 1000 * 60 * 2
    /**
     * Bound to the main looper, so the runnable can touch views directly.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())

    private val TAG = "ActivationFragment"


    /**
     * Each tick either redraws the remaining time and reposts itself one second later, or, once
     * past endtime, swaps the countdown for the resend container and stops.
     */
    private val mRunnable: Runnable = object : Runnable {
        override fun run() {
            if (System.currentTimeMillis() > endtime) {
                countdown.visibility = View.GONE
                resendBtnCV.visibility = View.VISIBLE
                mHandler.removeCallbacks(this)
            } else {
                countDownTimer()
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Remaining time is endtime minus now, formatted by Utils.beautifyTime. The last five
     * characters of the sentence are tinted with the primary color.
     */
    private fun countDownTimer() {
        val time = endtime - System.currentTimeMillis()
        val text = String.format(
            Locale.getDefault(),
            "Your OTP code will expire in : %s",
            Utils.beautifyTime(time)
        )
        countdown.text = Utils.colorMyText(
            text,
            text.length - 5,
            text.length,
            requireActivity().resources.getColor(R.color.color_primary)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AuthActivity) {
            baseActivity = context
        }
        // The host must be an AuthActivity. Otherwise baseActivity stays unset, and the lateinit
        // access in initSmsListener throws.
        if (activity is AuthActivity) baseActivity = activity as AuthActivity
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // verification process gets initialised based on the condition:
        // sign up uses SignUpVerification, otherwise ResetVerification
        haveActivation = arguments!!.getBoolean("HAVE_ACTIVATION")
        arguments?.let {
            isSignUp = requireArguments().getBoolean("isSignUp")
            if (isSignUp!!) {
                fullName = requireArguments().getString("key_name")
                mobileNo = requireArguments().getString("key_mobile")
                gender = requireArguments().getString("key_gender")
                email = requireArguments().getString("key_email")
                dob = requireArguments().getString("key_dob")
                verification = object : SignUpVerification(this@ActivationFragment) {

                }
            } else {
                mobileNo = requireArguments().getString("key_mobile")
                dob = requireArguments().getString("key_dob")
                verification = object : ResetVerification(this@ActivationFragment) {

                }
                // it doesn't contain fullName, gender or email param
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_activation, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backBtn = view.findViewById(R.id.back_button)
        headerText = view.findViewById(R.id.header_text)
        verificationText = view.findViewById(R.id.verification_text)
        countdown = view.findViewById(R.id.countdown)
        resendBtn = view.findViewById(R.id.resendBtn)
        resendBtnCV = view.findViewById(R.id.resendBtnCV)
        noActivation = view.findViewById(R.id.no_activation)
        layoutMobile = view.findViewById(R.id.layout_mobileET)
        layoutActivation = view.findViewById(R.id.layout_activationET)
        btn = view.findViewById(R.id.btn)
        pinET = view.findViewById(R.id.pinET)

        // The deadline is set when the view is created. The direct countDownTimer call shows text
        // before the first tick.
        startTime = System.currentTimeMillis()
        endtime = startTime + timerTime
        countDownTimer()

        // The mobile number is limited to 10 characters and the activation code to 6.
        layoutMobile.setMaxLength(10)
        layoutMobile.setInputType(EditTextFormView.INPUT_TYPE_PHONE)

        layoutActivation.setMaxLength(6)
        layoutActivation.setInputType(EditTextFormView.INPUT_TYPE_OTP)

        layoutActivation.rules =
            listOf(
                Validate.requiredRule,
                Validate.otpRule
            )

        // A null sender lets the consent prompt match messages from any sender.
        initSmsListener()

        backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Example: mobileNo "9812345678" gives "(+977) 981 ***** 78". A null number, or one
        // shorter than three characters, throws here.
        if (!haveActivation) {
            // show the masked mobile number the code was sent to
            val code = mobileNo!!
                .substring(0, 3)
            val code1 = mobileNo!!
                .substring(mobileNo!!.length - 2)
            val fullCode = "(+977) $code ***** $code1"
            verificationText.text = "Enter 6 digit number that is send to \n" + fullCode
            headerText.text = "Activation code has been send to $fullCode"
            layoutActivation.setHint("Enter OTP code")

            layoutMobile.visibility = View.GONE
        } else {
            headerText.text = "Enter Mobile number to send activation code."
            verificationText.text = "Enter Mobile number to send activation code."
            layoutActivation.setHint("Enter Activation Code")

            layoutMobile.visibility = View.VISIBLE
            noActivation.visibility = View.GONE
        }

        noActivation.setOnClickListener {
        }

        setTitle(getString(R.string.otp_code_verification)!!)

        setOnClickListeners()

        // The button starts disabled. The watcher below enables it only while the pin holds
        // exactly 6 characters.
        btn.isEnabled = false

        pinET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                btn.isEnabled = s.length == 6
            }
        })

        // Tapping the pin field moves the cursor to the end of the current text.
        pinET.setOnClickListener {
            pinET.setSelection(pinET.text?.length ?: 0)
        }

    }

    /**
     * The deadline is not reset here. Returning after onStop resumes the same window, or shows
     * resend at once if it has passed.
     */
    override fun onStart() {
        super.onStart()
        startTimer()
    }

    private fun resendCode() {
        showProgress()
        // A null email routes to the two-argument resend. Missing fields are sent as empty
        // strings.
        if (email != null) {
            verification.resendCode(
                mobileNo!!,
                fullName?:"",
                email?: "",
                gender?: "",
                dob?: "",
            )
        }else {
            verification.resendCode(
                mobileNo!!,
                dob?: ""
            )
        }
    }

    /**
     * Opens a fresh two-minute window and redraws immediately. Unlike resetUI, it leaves the
     * resend container's visibility unchanged.
     */
    fun resetCount() {
        countdown.visibility = View.VISIBLE
        startTime = System.currentTimeMillis()
        endtime = startTime + timerTime
        startTimer()
        countDownTimer()
    }

    /**
     * The progress dialog shown here is dismissed in handleError or resetUI.
     */
    private fun verifiedCode(code: String) {
        showProgress()
        verification.verifyCode(mobileNo!!, fullName?: "", code, email?: "", gender?: "")
    }

    /**
     * Strips leading and trailing characters at or below space. Example: "  1234 " moves start to
     * 2 and end to 5, giving "1234". Empty or all-blank input gives "".
     */
    private fun getText(et: AppCompatEditText): String {
        val strName: CharSequence = et.text.toString()
        var start = 0
        var end = strName.length - 1
        var startDone = false

        while (start <= end) {
            val key = if (!startDone) start else end
            val charAt: Char = strName[key]
            val charEqualsOrLowerThanSpace = charAt <= ' '
            if (!startDone) {
                if (charEqualsOrLowerThanSpace) {
                    start++
                } else {
                    startDone = true
                }
            } else if (!charEqualsOrLowerThanSpace) {
                break;
            } else {
                end--;
            }
        }

        return strName.subSequence(start, end + 1).toString()
    }

    private fun setOnClickListeners() {
        btn.setOnClickListener {
            // Rule validation runs first. The length check then guards against fewer than 6
            // characters.
            val validation = validatePinET()
            if (!validation.first) {
                showAlert(validation.second)
            } else {
                val code = pinET.text.toString()
                if (code.length < 6) {
                    showAlert("Enter 6 digit code")
                } else {
                    verifiedCode(code)
                }
            }
        }

        resendBtn.setOnClickListener {
            // The resend container is hidden while the request runs. onResendFailed brings it
            // back.
            resendBtnCV.visibility = View.GONE
            resendCode()
        }
    }

    fun navigateToVerifiedPage() {
        Navigation.findNavController(btn)
            .navigate(
                R.id.action_activationFragment_to_registerVerifiedFragment,
                arguments
            )
    }

    /**
     * With isResendCode true, the resend button reappears and the countdown is hidden before the
     * alert is shown.
     */
    fun handleError(errorMsg: String, isResendCode: Boolean = false) {
        dismissProgress()
        if (isResendCode) {
            onResendFailed()
        }
        showAlert(errorMsg)
    }

    private fun onResendFailed() {
        resendBtnCV.visibility = View.VISIBLE
        countdown.visibility = View.GONE
    }

    /**
     * Starts a fresh window, resets count, hides resend and restarts the ticking.
     */
    fun resetUI(msg: String?) {
        dismissProgress()
        count = 0
        startTime = System.currentTimeMillis()
        endtime = startTime + timerTime
        resendBtnCV.visibility = View.GONE
        countdown.visibility = View.VISIBLE
        startTimer()
    }

    /**
     * Removing pending callbacks before posting keeps a single tick chain, so repeated calls never
     * make the countdown run faster.
     */
    private fun startTimer() {
        mHandler.removeCallbacks(mRunnable)
        mHandler.post(mRunnable)
    }

    override fun onStop() {
        super.onStop()
        mHandler.removeCallbacks(mRunnable)
        // The receiver was already unregistered in onPause; onResume builds a new one.
        smsReceiver = null
    }

    fun navigateToPasswordFragment() {
        Navigation.findNavController(btn).navigate(
            R.id.action_activationFragment_to_resetPasswordFragment,
            arguments
        )
    }

    // receiver for the SMS retrieved broadcast
    private fun initSmsReceiverBroadCast() {
        // A fresh receiver is built on every resume. On success it launches the consent intent
        // under REQ_USER_CONSENT; on error it shows a toast.
        intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        smsReceiver = SMSReceiver { intent, e ->
            if (e == null) startActivityForResult(intent, REQ_USER_CONSENT) else Toast.makeText(
                context,
                e.localizedMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun initSmsListener() {
        SmsRetriever.getClient(baseActivity as Activity).startSmsUserConsent(null)
    }


    override fun onResume() {
        super.onResume()
        initSmsReceiverBroadCast()
        // SEND_PERMISSION limits accepted broadcasts to senders holding the Play services
        // permission.
        activity?.registerReceiver(
            smsReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null
        )
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so the receiver is live only while the fragment
        // is resumed.
        activity?.unregisterReceiver(smsReceiver)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK with data means the user allowed this one message to be read.
        if (requestCode == REQ_USER_CONSENT) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                //That gives all message to us.
                // We need to get the code from inside with regex
                val message: String =
                    data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                getOtpFromMessage(message)
            }
        }
    }

    /**
     * Takes the first six consecutive digits. "Code 123456 valid" gives "123456", and "12345678"
     * also gives "123456". Setting pinET fires its watcher, which enables the button.
     */
    private fun getOtpFromMessage(message: String) {
        // This will match any 6 digit number in the message
        val pattern: Pattern = Pattern.compile("\\d{6}")
        val matcher: Matcher = pattern.matcher(message)
        if (matcher.find()) {
            layoutActivation.setValue(matcher.group(0))
            pinET.setText(matcher.group(0))
        } else {
            Toast.makeText(context, "OTP not found on message", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns (true, "") when validateRules reports no error; otherwise returns false paired with
     * the error message.
     */
    private fun validatePinET(): Pair<Boolean, String> {
        val editTextRules =
            listOf(
                Validate.requiredRule,
                Validate.otpRule

            )
        val validate = Validate()
        val errorMsg =
            validate.validateRules(pinET.text.toString(), editTextRules)
        if (!errorMsg.isNullOrEmpty()) return Pair(false, errorMsg)
        return Pair(true, "")
    }
}
