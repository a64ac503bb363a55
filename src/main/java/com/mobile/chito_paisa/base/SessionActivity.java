/*
 * Base activity that logs the user out when a session timer expires. Each user interaction while
 * the activity is started enqueues a TIMER_RESTART action and starts a new Counter session.
 * onStart either logs out at once if the session has already expired, or registers receivers for
 * the timer's "FINISHED" and "update" broadcasts. onStop unregisters those receivers.
 */
package com.mobile.chito_paisa.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.mobile.chito_paisa.sessionTimer.BroadcastServiceTimer;
import com.mobile.chito_paisa.sessionTimer.Counter;
import com.mobile.chito_paisa.utils.NavigationUtils;

public abstract class SessionActivity extends BaseActivity {
    private static final String TAG = "SessionActivity";

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if (shouldCall) {
            BroadcastServiceTimer.enqueueJobAction(getApplicationContext(), "TIMER_RESTART");
            Counter.startNewSession(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        shouldCall = true;
        if (Counter.hasExpired(SessionActivity.this)) {
            // Posted so the logout runs after onStart returns rather than inside it; a new session
            // is then started.
            new Handler().post(() -> {
                callSessionOut(SessionActivity.this);
                Counter.startNewSession(SessionActivity.this);
            });
        } else {
            registerReceiver(expiredReceiver, new IntentFilter("FINISHED"));
            registerReceiver(tickReceiver, new IntentFilter("update"));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        shouldCall = false;
        // Receivers are registered only when onStart found the session unexpired; the empty catch
        // absorbs unregistering one that is not registered.
        if (!Counter.hasExpired(SessionActivity.this)) {
            try {
                unregisterReceiver(expiredReceiver);
                unregisterReceiver(tickReceiver);
            } catch (Exception e) {
            }
        }
    }


    BroadcastReceiver expiredReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            callSessionOut(context);
        }
    };
    /**
     * True only between onStart and onStop, so interactions outside that window do not restart the
     * timer.
     */
    Boolean shouldCall = false;

    // Remaining session time, split into minutes and seconds
    BroadcastReceiver tickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int countDownProgress = intent.getIntExtra("update", -1);
            // Progress is subtracted from the duration converted to seconds: duration 5 and update
            // 130 give 300 - 130 = 170, so seconds 50 and minutes 2.
            int duration = (intent.getIntExtra("duration", -1) * 60) - countDownProgress;
            int seconds = duration % 60;
            int minutes = duration / 60;
            minutes = minutes % 60;
        }
    };

    /** The user is signed out as the app's logout does it; the next sign-in starts a fresh session. */
    private void callSessionOut(Context applicationContext) {
        Counter.startNewSession(applicationContext);
        NavigationUtils.INSTANCE.logout(applicationContext);
    }

}
