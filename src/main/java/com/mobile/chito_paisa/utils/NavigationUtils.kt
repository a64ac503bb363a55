/*
 * Signs the user out through AuthSession, then opens AuthActivity with isSignUp set to false. The
 * flags clear the current task, so back cannot return to earlier screens.
 */
package com.mobile.chito_paisa.utils

import android.content.Context
import android.content.Intent

import com.mobile.chito_paisa.auth.activity.AuthActivity

import moc.spn.sbil.lellaw.session.AuthSession

object NavigationUtils {
    fun logout(context: Context){
        val authSession = AuthSession(context)
        authSession.logout()
        Intent(context, AuthActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("isSignUp", false)
            context.startActivity(this)
        }
    }
}
