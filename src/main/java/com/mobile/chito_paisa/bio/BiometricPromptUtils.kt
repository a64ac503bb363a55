/*
 * Builds the two pieces of a biometric check: the prompt tied to an activity and its callback, and
 * the prompt info with title, subtitle and allowed sensors. BiometricPrompt.authenticate takes the
 * info to show the prompt.
 */
package com.mobile.chito_paisa.bio

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.mobile.chito_paisa.R

/**
 * The biometric prompt: the callback runs on the main thread; the negative button offers the app
 * PIN instead.
 */
object BiometricPromptUtils {

    fun createBiometricPrompt(activity: AppCompatActivity, callback: BiometricPrompt.AuthenticationCallback): BiometricPrompt {
        return BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
    }

    fun createPromptInfo(activity: AppCompatActivity, type: AuthType): BiometricPrompt.PromptInfo {
        // LOGIN_SETUP and LOGIN_BIO read "Log in"; every other AuthType reads "Confirm payment".
        val title = if (type == AuthType.LOGIN_SETUP || type == AuthType.LOGIN_BIO) "Log in" else "Confirm payment"
        // Allowing only strong biometrics rules out device credentials, which is why a negative
        // button text must be set. Turning confirmation off lets a passive face match complete at
        // once.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(activity.getString(R.string.app_name))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .setConfirmationRequired(false)
            .setNegativeButtonText(activity.getString(R.string.prompt_info_use_app_pin))
            .build()
    }
}
