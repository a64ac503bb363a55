package com.mobile.chito_paisa.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Base of the app's own broadcast listeners; the listener decides what a broadcast means.
 */
open class MyBroadCastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
