/*
 * Shows the name, phone number and email held by UserSession and keeps them current by listening
 * for preference changes. initView inflates the layout, fills the three text views once and
 * registers the listener. After that, each matching key change rewrites only its own field.
 */
package com.mobile.chito_paisa.customview

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mobile.chito_paisa.R
import moc.spn.sbil.lellaw.session.UserSession

class CustomProfileInfo : ConstraintLayout {

    var username: TextView? = null
    var phone: TextView? = null
    var email: TextView? = null
    var profileIcon: ProfileImageView? = null
    /**
     * Property initializers run before the secondary constructor bodies, so userSession and
     * listener already exist when initView uses them.
     */
    private val userSession = UserSession(context)

    private val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == null) return@OnSharedPreferenceChangeListener
            // Keys are compared ignoring case, and any other key changes nothing. The !! calls
            // depend on initView having found all three views.
            if (key.equals("KEY_MOBILE", true)) {
                phone!!.text = userSession.getMobileNo()
            } else if (key.equals("KEY_NAME", true)) {
                username!!.text = userSession.getUserName()
            } else if (key.equals("EMAIL", true)) {
                email!!.text = userSession.getEmailID()
            }
        }


    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }


    /**
     * Lays every child over this view's full bounds in local coordinates, so constraints are not
     * applied at this level.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount)
            getChildAt(i).layout(0, 0, r - l, b - t)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.item_profile_info, this)
        username = findViewById(R.id.name)
        phone = findViewById(R.id.number)
        email = findViewById(R.id.email)
        profileIcon = findViewById(R.id.profileIcon)

        email?.text = userSession.getEmailID()
        phone?.text = userSession.getMobileNo()
        username?.text = userSession.getUserName()

        userSession.registerOnSharedPreferenceChangeListener(listener)
    }

}
