/*
 * Adds a one-call short toast helper to any Context.
 */
package com.mobile.chito_paisa.shared

import android.content.Context
import android.widget.Toast

fun Context.showShortToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}
