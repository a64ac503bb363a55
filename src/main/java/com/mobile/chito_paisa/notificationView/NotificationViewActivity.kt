/*
 * Shows the notification view layout and changes what back does when this activity is the root of
 * its task, so that back opens the dashboard in a fresh task instead of finishing.
 */
package com.mobile.chito_paisa.notificationView

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity

class NotificationViewActivity : SessionActivity() {


private val TAG = "NotificationViewActivit"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_view)
    }

    override fun onBackPressed() {
        Log.d(TAG, "onBackPressed: "+isTaskRoot)

            // With nothing under this activity in its task, CLEAR_TASK plus NEW_TASK replaces the
            // task with the dashboard rather than leaving the app.
            if ( isTaskRoot) {
                val intent = Intent(this, DashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
                super.onBackPressed()
        }
    }
}
