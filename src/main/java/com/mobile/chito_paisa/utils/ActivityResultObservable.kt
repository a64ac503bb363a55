/*
 * Contract for adding and removing ActivityResultObserver listeners on any object that implements
 * it.
 */
package com.mobile.chito_paisa.utils

import com.mobile.chito_paisa.customview.intent_result_controller.interfaces.ActivityResultObserver

interface ActivityResultObservable {
    fun addObserver(activityResultObserver: ActivityResultObserver)
    fun removeObserver(activityResultObserver: ActivityResultObserver)
}
