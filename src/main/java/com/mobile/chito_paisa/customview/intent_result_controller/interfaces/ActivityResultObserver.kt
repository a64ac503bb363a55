/*
 * Callback handed each activity result's request code, result code and possibly null data.
 */
package com.mobile.chito_paisa.customview.intent_result_controller.interfaces

import android.content.Intent

interface ActivityResultObserver {
    fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?)
}
