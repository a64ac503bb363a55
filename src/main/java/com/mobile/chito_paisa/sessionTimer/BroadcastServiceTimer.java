/*
 * Queues session-timer commands as JobIntentService work and passes each one to the shared Counter
 * on the main thread. Callers enqueue an action through the static helpers: start, restart, or a
 * duration update with an extra. onHandleWork receives the intent on a worker thread and posts the
 * matching Counter call to the main looper. Counter reports back through counterFinish. That
 * listener broadcasts each tick, and on finish it marks the session expired and broadcasts the
 * finished action.
 */
package com.mobile.chito_paisa.sessionTimer;

import static com.mobile.chito_paisa.utils.AppConstants.KEY_DURATION;
import static com.mobile.chito_paisa.utils.AppConstants.KEY_FINISHED;
import static com.mobile.chito_paisa.utils.AppConstants.KEY_TIMER_RESTART;
import static com.mobile.chito_paisa.utils.AppConstants.KEY_TIMER_START;
import static com.mobile.chito_paisa.utils.AppConstants.KEY_TIMER_UPDATE_DURATION;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

public class BroadcastServiceTimer extends JobIntentService {

    private static final String TAG = "BroadcastServiceTimer";

    /**
     * JobIntentService needs one fixed job id for all work queued to this service, so both helpers
     * pass this same value.
     */
    public static final int MY_JOB_INTENT_SERVICE_ID = 1;

    public static void enqueueJobAction(@NonNull Context context, String action) {
        Intent intent = new Intent(context, BroadcastServiceTimer.class);
        intent.setAction(action);
        enqueueWork(context, BroadcastServiceTimer.class, MY_JOB_INTENT_SERVICE_ID, intent);
    }

    public static void enqueueJobAction(@NonNull Context context, String action, int duration) {
        Intent intent = new Intent(context, BroadcastServiceTimer.class);
        intent.setAction(action);
        // Only the KEY_TIMER_UPDATE_DURATION case reads this extra.
        intent.putExtra(KEY_DURATION, duration);
        enqueueWork(context, BroadcastServiceTimer.class, MY_JOB_INTENT_SERVICE_ID, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleWork(@NonNull final Intent intent) {

        // Posting to the main looper means Counter and its handler are always driven from the main
        // thread, never from the worker thread. onHandleWork returns as soon as the post is made.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Actions other than the three cases below are ignored.
                switch (intent.getAction()) {
                    case KEY_TIMER_START:
                        // getInstance uses its argument only when it first creates the singleton,
                        // so later calls keep the listener from that first call.
                        Counter.getInstance(counterFinish).startCounter(getApplicationContext());
                        break;
                    case KEY_TIMER_RESTART:
                        Counter.getInstance(counterFinish).resetCount(getApplicationContext());
                        break;
                    case KEY_TIMER_UPDATE_DURATION:
                        // A missing extra yields 0, and with duration 0 the next run of the
                        // counter finishes on its first check, since count 0 >= 0.
                        int duration = intent.getIntExtra(KEY_DURATION, 0);
                        Counter.getInstance(counterFinish).setDuration(duration);
                        break;
                }
            }
        });
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Listener handed to the Counter singleton; it sends its broadcasts through this service's
     * context.
     */
    Counter.CounterFinish counterFinish = new Counter.CounterFinish() {
        @Override
        public void onFinish() {
            // Stores the expired flag before receivers are told the timer finished, so a receiver
            // calling Counter.hasExpired already sees true.
            Counter.setSessionExpired(getApplicationContext());
            sendBroadcast(new Intent(KEY_FINISHED));
        }

        @Override
        public void onTick(int count, int duration) {
            // Each tick carries elapsed seconds under "update" and minutes under "duration"; count
            // 30 with duration 5 means 30 of 300 seconds have passed.
            Intent intent = new Intent("update");
            intent.putExtra("update", count);
            intent.putExtra("duration", duration);
            sendBroadcast(intent);
        }
    };
}
