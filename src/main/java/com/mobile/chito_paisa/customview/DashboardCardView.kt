/*
 * Shows the dashboard's user card: name, phone, a balance masked until the eye toggle is tapped,
 * and a notification badge. Fields are filled from UserSession when the view is built. After that,
 * a preference-change listener refreshes each field when its stored key changes. Taps open the
 * profile tab through the host DashboardActivity or start the notification screen, so the view
 * must sit inside a DashboardActivity.
 */
package com.mobile.chito_paisa.customview

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.notificationView.NotificationViewActivity
import com.mobile.chito_paisa.utils.currencyFormat
import moc.spn.sbil.lellaw.session.UserSession

class DashboardCardView : LinearLayout {


    /**
     * True while the real balance is shown; it starts false to match the masked text that init
     * sets.
     */
    private var viewState: Boolean = false
    var dashboardActivity: DashboardActivity? = null
    /**
     * Property initializers run after the LinearLayout super constructor, so the context is
     * already available here.
     */
    val userSession = UserSession(getContext())
    var notificationBadge: AppCompatTextView? = null
    var notification: AppCompatImageView? = null
    var toggle: AppCompatImageView? = null
    var search: AppCompatImageView? = null
    var username: AppCompatTextView? = null
    var phone: AppCompatTextView? = null
    var balance: AppCompatTextView? = null
    var profileImage: ProfileImageView? = null
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener


    private val TAG: String = "DashboardCardView"

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }


    private val onClickSearch: OnClickListener? = OnClickListener {

    }
    private val onClickUserName: OnClickListener? = OnClickListener {
        dashboardActivity?.navigateWithItem(R.id.navigation_profile)
    }

    private val onClickNotification: OnClickListener? = OnClickListener {
        var intent = Intent(context, NotificationViewActivity::class.java)
        userSession.putString("notification_count", "0")
        context.startActivity(intent)

    }


    private val onClickToggle: OnClickListener? = OnClickListener {
        try {
            // viewState is flipped after each call, so every tap passes the state that the tap
            // switches to.
            setCardDetailsVisibility(!viewState)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * This block runs before either constructor body, so listener is assigned before init
     * registers it with the session.
     */
    init {

        listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, s ->
            s?.let {
                // Keys are matched ignoring case; null keys and any other keys are ignored.
                if (it.equals("KEY_MOBILE", true)) {
                    phone!!.text = userSession.getMobileNo()
                } else if (it.equals("KEY_NAME", true)) {
                    username!!.text = userSession.getUserName()
                } else if (it.equals("KEY_BALANCE", true)) {
                    // A balance change is written only while the balance is revealed, so the
                    // masked text is never replaced behind the user's back.
                    if (viewState)
                        balance!!.text = userSession.getUserBalance().currencyFormat()
                }else if (it.equals("notification_count", true)) {
                     buildCounterDrawable(getNotificationCount())

                }
            }
        }
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        LinearLayout.inflate(context, R.layout.layout_dashboard_card, this)
        // This cast throws ClassCastException if the view is placed in any other activity.
        dashboardActivity = (context as DashboardActivity)

        username = findViewById(R.id.username)
        phone = findViewById(R.id.phone)
        balance = findViewById(R.id.balance)
        notificationBadge = findViewById(R.id.notification_badge)

        search = findViewById(R.id.search)
        notification = findViewById(R.id.notification)
        search?.setOnClickListener(onClickSearch)
        notification?.setOnClickListener(onClickNotification)
        toggle = findViewById(R.id.toggle)
        profileImage = findViewById(R.id.profileImage)
        toggle?.setOnClickListener(onClickToggle)
        username?.setOnClickListener(onClickUserName)

        phone!!.text = userSession.getMobileNo()
        username!!.text = userSession.getUserName()
        balance!!.text = "NPR XXXX.XX"
        profileImage?.setBoarder(R.color.white, 5)
        // The badge is set once here; later count changes arrive through the listener registered
        // on the next line.
        buildCounterDrawable(getNotificationCount())
        userSession.registerOnSharedPreferenceChangeListener(listener)

    }

    /**
     * Returns 0 when the stored value is empty or not a number, since toInt throws and the
     * exception is caught; a stored "5" gives 5.
     */
    private fun getNotificationCount(): Int {
        var count = 0
        try {
            val notificationCount = userSession.getString("notification_count")
            if (notificationCount.isNotEmpty()) {
                count = notificationCount.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return count
    }

    private fun setCardDetailsVisibility(seeView: Boolean) {
        if (seeView) {
            toggle!!.setImageDrawable(resources.getDrawable(R.drawable.ic_eye))
            balance!!.text = userSession.getUserBalance().currencyFormat()
        } else {
            balance!!.text = "NPR XXXX.XX"
            toggle!!.setImageDrawable(resources.getDrawable(R.drawable.ic_eyes_off))
        }
        // The flag flips on every call whatever the argument, so callers must pass the negation of
        // the current state to keep the text, the icon and the flag in step.
        viewState=!viewState
    }

    private fun buildCounterDrawable(count: Int) {

        // A count of 0 hides the badge; any other value, including a negative one, is shown as its
        // digits.
        if (count == 0) {
            notificationBadge?.visibility = GONE
        } else {
            notificationBadge?.visibility = VISIBLE
            notificationBadge?.text = "" + count
        }
    }

}
