/*
 * A circular avatar view that uses Glide to load the user image URL stored in UserSession, and
 * shows a placeholder drawable when that URL is null or empty. It listens for changes to the
 * "KEY_LOGO" preference and reloads from the session when one occurs. Callers can also show a
 * local Uri directly or set a border from a colour resource.
 */
package com.mobile.chito_paisa.customview

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R

import moc.spn.sbil.lellaw.session.UserSession

class ProfileImageView : CircleImageView  {

    private var session:UserSession? = null
    /**
     * The key is compared ignoring case, and a null key never matches.
     */
    private val listener: SharedPreferences.OnSharedPreferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener{ sharedPreferences, key ->
        if (key.equals("KEY_LOGO", ignoreCase = true)) {
            setProfileImage(session?.userImageUrl)
        }
    }
    private val TAG = "ProfileImageView"

    constructor(context: Context) : super(context) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }


    private fun init(context: Context){
        session = UserSession(context)
        session?.registerOnSharedPreferenceChangeListener(listener)
        // The grey circle background shows behind the placeholder and while an image is loading.
        setCircleBackgroundColor(Color.GRAY)
        setProfileImage(session?.getUserImageUrl())
    }


    /**
     * Any exception thrown while starting a Glide load is printed and swallowed, so the view keeps
     * whatever it showed before.
     */
    private fun setProfileImage(url: String?) {
        try {

            if (url.isNullOrEmpty()) {
                Glide.with(context)
                    .load(R.drawable.ic_user_placeholder_new)
                    .fitCenter()
                    .into(this)
                return
            }

            Glide.with(context)
                .load(url)
                .fitCenter()
                .into(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    fun setBoarder(color: Int, borderWidth: Int){
        // color is a colour resource id that ContextCompat resolves to ARGB, not a raw colour
        // value.
        setBorderColor(ContextCompat.getColor(context, color))
        setBorderWidth(borderWidth)
    }

    /**
     * This load has no placeholder fallback, and a later "KEY_LOGO" change replaces the image with
     * the session URL.
     */
    fun updateProfileImage(uri: Uri){
        try {
            Glide.with(this.context)
                .load(uri)
                .fitCenter()
                .into(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

}
