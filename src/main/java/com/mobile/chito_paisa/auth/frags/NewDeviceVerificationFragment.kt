/*
 * Verifies a login from a new device with a one-time code sent by SMS. On opening, it requests a
 * fresh code for the mobile number passed by LoginFragment and starts a two-minute countdown,
 * which a main-thread Runnable redraws every second. The countdown stops in onStop, restarts in
 * onStart, and is measured against an absolute end time. An SMS user consent listener and a
 * broadcast receiver can fill in the first six-digit code from an incoming message. Verify checks
 * the pin field and sends number, password and code to AuthViewModel.validateOTP. On success, it
 * resets per-user session data when the user changed, then opens the forced change screen or the
 * dashboard.
 */
package com.mobile.chito_paisa.auth.frags

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import com.bumptech.glide.Glide
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.PinView
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.receiver.SMSReceiver
import com.mobile.chito_paisa.utils.Utils
import com.mobile.chito_paisa.utils.validator.Validate

import java.util.regex.Pattern

import moc.spn.sbil.lellaw.auth.AuthViewModel
import moc.spn.sbil.lellaw.auth.model.Resend
import moc.spn.sbil.lellaw.auth.model.User
import moc.spn.sbil.lellaw.register.RegisterViewModel
import moc.spn.sbil.lellaw.session.BioSession
import moc.spn.sbil.lellaw.session.KYCSession
import moc.spn.sbil.lellaw.session.NotificationSession

private const val READ_OTP = 101

class NewDeviceVerificationFragment : BaseFragment() {
    internal lateinit var baseActivity: AuthActivity
    private lateinit var authViewModel: AuthViewModel
    private lateinit var registerViewModel: RegisterViewModel
    private lateinit var formHolderLayout: LinearLayout
    private lateinit var verifyBtn: Button
    private lateinit var otpTimerView: AppCompatTextView
    private lateinit var otpNumber: EditTextFormView
    private lateinit var otpPinNumber: PinView
    private lateinit var btnResend: AppCompatTextView

    var count = 0
    /**
     * Bound to the main looper because the Runnable posted here writes to views.
     */
    var mHandler = Handler(Looper.getMainLooper())
    var mobileNumber: String = ""
    var email: String = ""
    /**
     * Wall clock milliseconds; endtime stays 0 until onViewCreated sets it to startTime plus
     * 120000, which is two minutes.
     */
    internal var startTime = System.currentTimeMillis()
    internal var endtime: Long = 0
    var otpValue: String = ""
    var message: String = ""
    var timeCount = 0
    var password: String = ""

    private var intentFilter: IntentFilter? = null
    private lateinit var smsBroadcastReceiver: SMSReceiver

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
     * Runs after onViewCreated, where the receiver and filter are created; registering with
     * SmsRetriever.SEND_PERMISSION only accepts broadcasts from a sender that holds that
     * permission.
     */
    override fun onStart() {
        super.onStart()
        activity?.registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        startTimer()
    }

    /**
     * Removing the callbacks stops view updates while the fragment is stopped; because endtime is
     * absolute, the countdown still shows the time spent in the background once onStart restarts
     * it.
     */
    override fun onStop() {
        super.onStop()
        mHandler.removeCallbacks(mRunnable)
        requireActivity().unregisterReceiver(smsBroadcastReceiver)
    }

    /**
     * Shown only when the countdown expires; it clears both OTP inputs before asking for a new
     * code.
     */
    private fun showResendUI() {
        btnResend.isEnabled = true
        btnResend.setTextColor(ContextCompat.getColor(baseActivity, R.color.text_button))
        btnResend.visibility = View.VISIBLE
        btnResend.setOnClickListener {
            otpNumber.setValue("")
            otpPinNumber.setText("")
            resendOtp()
        }
    }

    /**
     * Also called once when the view is created, so a code is requested as soon as the screen
     * opens. Only a successful response resets the two-minute window and restarts the timer.
     */
    private fun resendOtp() {

        showProgress()
        authViewModel.sendResendOTP(
            mobileNumber,
            object : ApiResponse<Resend>(baseActivity) {
                override fun onSuccess(data: Resend) {
                    dismissProgress()
                    startTime = System.currentTimeMillis()
                    endtime = startTime + 120000
                    startTimer()
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }
            })
    }

    /**
     * Placeholder text shown until the Runnable's first redraw.
     */
    private fun setUpTimer() {
        otpTimerView.text = "Your OTP code will expire in 02:00 mins"
    }

    /**
     * Each run either ends the countdown and reveals resend, or redraws the remaining time and
     * posts itself again one second later.
     */
    private var mRunnable: Runnable = object : Runnable {
        override fun run() {
            if (System.currentTimeMillis() > endtime) {
                mHandler.removeCallbacks(this)
                otpTimerView.text = "Your OTP code has expired"
                otpTimerView.isClickable = true
                showResendUI()
            } else {

                var text = String.format(
                    "Your OTP code will expire in " + beautifyTime(endtime - System.currentTimeMillis()) + " mins"
                )

                // The text always ends in "mm:ss mins", so length-10 to length-5 spans the five
                // time characters. For example, 95000 ms left gives "01:35", which is colored red.
                var start = text.length - 10
                var end = text.length - 5
                otpTimerView.text = colorMyText(
                    text,
                    start,
                    end,
                    ContextCompat.getColor(baseActivity, R.color.error_red)
                )
                mHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Removing first makes sure only one chain of the Runnable runs when the timer is restarted by
     * onStart or resendOtp.
     */
    internal fun startTimer() {
        mHandler.removeCallbacks(mRunnable)
        mHandler.post(mRunnable)

        disableResendBtn()
    }

    private fun disableResendBtn() {
        btnResend.isEnabled = false
        btnResend.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
        btnResend.visibility = View.GONE
    }

    /**
     * Request code 101 is the one used when the consent intent from the SMS receiver is started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Get SMS message content
            val message = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // Extract the one-time code from the message
            if (message != null) {
                getOtpFromMessage(message)
            }

        }
    }

    private fun getOtpFromMessage(message: String) {
        // The empty alternative lets the match start anywhere, so this finds the first run of six
        // digits; in "Code 123456 valid" it is 123456.
        val pattern = Pattern.compile("(|^)\\d{6}")
        val matcher = pattern.matcher(message)
        if (matcher.find()) {
            otpNumber.getEditText().setText(matcher.group(0))
            otpPinNumber.setText(matcher.group(0))
        }
    }

    /**
     * The keys match the bundle LoginFragment builds; missing values default to empty strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mobileNumber = it.getString("mobile_number", "")
            message = it.getString("message", "")
            password = it.getString("password", "")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_new_device_verification, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        authViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        registerViewModel = ViewModelProvider(this).get(RegisterViewModel::class.java)
        startTime = System.currentTimeMillis()
        endtime = startTime + 120000
        initUi(view)
        createFormView()
        disableResendBtn()
        setUpTimer()
        // The timer set just above is restarted when this request succeeds.
        resendOtp()

        if (otpValue.isNotEmpty()) {
            otpNumber.setValue(otpValue)
        }

        // Starts listening for one incoming one-time-code SMS from any sender, because no sender
        // number is given.
        startSmsUserConsent()
        registerSmsBroadcastReceiver()


        // Checks the pin field only; the alert shows the first error text returned by the rules.
        verifyBtn.setOnClickListener {
            val (isValid, errorMsg) = validatePinET()

            if (!isValid) {
                showAlert(errorMsg)
                return@setOnClickListener
            }

            verifyOTP()

        }
    }

    private fun initUi(view: View) {
        formHolderLayout = view.findViewById(R.id.form_holder_layout)
        verifyBtn = view.findViewById(R.id.verifyBtn)
        otpTimerView = view.findViewById(R.id.otp_timer_tv)
        otpPinNumber = view.findViewById(R.id.pinET)
        btnResend = view.findViewById(R.id.resendBtn)

        setTitle("Verification")
    }

    /**
     * Builds the header image and the two texts in code and adds them to formHolderLayout in that
     * order. The OTP form view is configured here as well.
     */
    private fun createFormView() {

        val imageView = AppCompatImageView(baseActivity)
        val wImage = Utils.pxToDp(180)
        val hImage = Utils.pxToDp(180)
        val paramsImage = LinearLayout.LayoutParams(wImage, hImage)
        paramsImage.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        imageView.layoutParams = paramsImage

        Glide.with(baseActivity).load(R.drawable.ic_otp_icon).into(imageView)

        val textView = AppCompatTextView(baseActivity)
        val text2View = AppCompatTextView(baseActivity)
        val textParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val textParams2 = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        textParams.setMargins(0, Utils.dpToPx(16), 0, Utils.dpToPx(16))
        textParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        textView.text = "Check your Primary Phone"
        textView.setTextColor(resources.getColor(R.color.black))
        textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        textView.layoutParams = textParams
        textView.textSize = 20F

        textParams2.setMargins(0, 0, 0, Utils.pxToDp(0))
        textParams2.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // The message comes from the login error and is rendered as HTML, so server markup such as
        // bold text is kept.
        text2View.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        text2View.textSize = 12F

        text2View.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

        text2View.layoutParams = textParams2


        // OTP
        otpNumber = EditTextFormView(baseActivity)
        otpNumber.setHint("Enter OTP code")
        otpNumber.setLabel("OTP Code")
        otpNumber.rules = listOf(Validate.requiredRule, Validate.otpRule)
        otpNumber.setInputType(EditTextFormView.INPUT_TYPE_PHONE)
        // The six-digit limit matches the length extracted from the SMS.
        otpNumber.setMaxLength(6)

        formHolderLayout.addView(imageView)
        formHolderLayout.addView(textView)
        formHolderLayout.addView(text2View)
    }

    private fun startSmsUserConsent() {
        SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
    }

    /**
     * Must run before onStart registers the receiver. A received message yields a consent intent,
     * which is started for result 101; an error only shows a short toast.
     */
    private fun registerSmsBroadcastReceiver() {
        intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        smsBroadcastReceiver = SMSReceiver { intent, error ->
            if (error == null) {
                startActivityForResult(intent, 101)
            } else {
                Toast.makeText(
                    context, error.localizedMessage, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The code sent is read from the pin view, which is also the field validatePinET checks and
     * getOtpFromMessage fills.
     */
    private fun verifyOTP() {
        showProgress()
        authViewModel.validateOTP(
            mobileNumber,
            password,
            otpPinNumber.text.toString(),
            "23",
            object : ApiResponse<User>(baseActivity) {
                override fun onSuccess(data: User) {
                    dismissProgress()

                    if (data.isSuccessful) {
                        with(baseActivity) {
                            // The comparison ignores case. When the number differs from the last
                            // user, that user's KYC, notification and biometric settings are
                            // cleared before the new number is stored as lastUser.
                            if (!mobileNumber.equals(BioSession(this).lastUser, true)) {
                                KYCSession(this).clearData()
                                NotificationSession(this).notificationCount = ""
                                BioSession(this).loginBio = false
                                BioSession(this).paymentBio = false
                            }
                            BioSession(this).lastUser = mobileNumber
                        }

                        // Either change flag sends the user to the forced change screen with the
                        // same number and password; otherwise the dashboard opens.
                        if (data.data!!.f_change_mpin || data.data!!.f_change_password) {
                            navigateToForcePassword(
                                data.data!!.f_change_mpin,
                                data.data!!.f_change_password,
                                mobileNumber,
                                password
                            )
                        } else {
                            navigateToDashBoard()
                        }
                    }

                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(throwable.localizedMessage)
                }

            })
    }

    /**
     * Writes the same four keys that LoginFragment uses for the same screen.
     */
    internal fun navigateToForcePassword(
        isForcePin: Boolean,
        isForcePassword: Boolean,
        userIdentification: String,
        userPassword: String
    ) {
        val returnBundle = Bundle()
        returnBundle.apply {
            putBoolean("KEY_CHANGE_LOGIN_PIN", isForcePin)
            putBoolean("KEY_CHANGE_LOGIN_PASSWORD", isForcePassword)
            putString("KEY_CHANGE_LOGIN_USERNAME", userIdentification)
            putString("key_password", userPassword)
        }

        NavHostFragment.findNavController(this)
            .navigate(
                R.id.action_deviceVerification_to_forcefulMenuFragment,
                returnBundle
            )
    }

    fun navigateToDashBoard() {
        val intent = Intent(this@NewDeviceVerificationFragment.activity, DashboardActivity::class.java)
        // NEW_TASK with CLEAR_TASK drops the auth activity, so back does not return to
        // verification.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        baseActivity.startActivity(intent)
    }

    /**
     * Splits milliseconds into whole minutes and seconds and pads single digits; 125000 becomes
     * "02:05", and 5000 becomes "00:05".
     */
    fun beautifyTime(count: Long): String {
        val mins = (count / 1000 / 60).toString()
        val secs = (count / 1000 % 60).toString()

        var min = ""
        var sec = ""

        if (mins.length != 1) {
            min = mins
        } else {
            min = "0$mins"
        }

        if (secs.length != 1) {
            sec = secs
        } else {
            sec = "0$secs"
        }

        return "$min:$sec"
    }

    /**
     * Colors the range from start inclusive to end exclusive; exclusive flags keep text inserted
     * at either edge uncolored.
     */
    private fun colorMyText(
        inputText: String,
        startIndexOfLink: Int,
        endIndexOfLink: Int,
        textColor: Int
    ): CharSequence {
        val spStr = SpannableString(inputText)
        spStr.setSpan(
            ForegroundColorSpan(textColor), startIndexOfLink, endIndexOfLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spStr
    }


    /**
     * Runs the same required and OTP rules used on otpNumber against the pin text. Any non-empty
     * error string makes the result invalid; otherwise it returns true with an empty message.
     */
    private fun validatePinET(): Pair<Boolean, String> {
        val rules = listOf(
            Validate.requiredRule,
            Validate.otpRule
        )
        val validate = Validate()
        val errors: String? = validate.validateRules(otpPinNumber.text.toString(), rules)
        return if (!errors.isNullOrEmpty()) {
            Pair(false, errors)
        } else {
            Pair(true, "")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = NewDeviceVerificationFragment()

    }
}
