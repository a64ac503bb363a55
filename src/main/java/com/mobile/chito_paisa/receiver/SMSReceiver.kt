package com.mobile.chito_paisa.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.concurrent.TimeoutException

/**
 * Hears the SMS User Consent broadcast: hands on the consent intent that shows the SMS, or the
 * reason there is none.
 */
class SMSReceiver(private val onResult: (Intent?, Exception?) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> onResult(extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT), null)
            CommonStatusCodes.TIMEOUT -> onResult(null, TimeoutException("No code arrived in time"))
        }
    }
}
