/*
 * Fans out activity results to registered observers: each result that reaches this activity goes
 * first to the superclass, then to every observer in the list, in the order they were added.
 */
package com.mobile.chito_paisa.customview.intent_result_controller

import android.content.Intent
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.customview.intent_result_controller.interfaces.ActivityResultObservable
import com.mobile.chito_paisa.customview.intent_result_controller.interfaces.ActivityResultObserver

abstract class ActivityResultObservableActivity : SessionActivity(), ActivityResultObservable {

    /**
     * Holds duplicates if the same observer is added twice, and that observer then gets each
     * result twice; removeObserver drops only the first match.
     */
    private val activityObserverList = ArrayList<ActivityResultObserver>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (observer in activityObserverList) {
            observer.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun addObserver(activityResultObserver: ActivityResultObserver) {
        activityObserverList.add(activityResultObserver)
    }

    override fun removeObserver(activityResultObserver: ActivityResultObserver) {
        activityObserverList.remove(activityResultObserver)
    }
}
