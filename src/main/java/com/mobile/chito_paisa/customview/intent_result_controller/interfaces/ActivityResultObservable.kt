/*
 * Registration contract an activity offers so observers can subscribe to its results and
 * unsubscribe from them.
 */
package com.mobile.chito_paisa.customview.intent_result_controller.interfaces

interface ActivityResultObservable {
    fun addObserver(activityResultObserver: ActivityResultObserver)
    fun removeObserver(activityResultObserver: ActivityResultObserver)
}
