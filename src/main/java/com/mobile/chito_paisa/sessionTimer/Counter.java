/*
 * Counts session seconds on a static Handler and keeps the session's end time and expiry flag in
 * UserSession. startCounter stores the end time, which is now plus duration minutes. It then
 * schedules a runnable that ticks once a second until count reaches duration*60, and after that it
 * calls onFinish. The static helpers decide expiry only from the stored values, so they work
 * without a running counter.
 */
package com.mobile.chito_paisa.sessionTimer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import moc.spn.sbil.lellaw.session.UserSession;

public class Counter {

    /**
     * Lazily created by getInstance with no locking, so it must only be reached from one thread;
     * BroadcastServiceTimer does this by posting to the main looper.
     */
    public static Counter instance = null;
    private int duration = 0;
    private long endTimeInMilli = 0;
    private int count = -1;

    /**
     * Made without a Looper argument, so it binds to the looper of the thread that first
     * initializes this class, and every tick runs there.
     */
    private static final Handler mHandler = new Handler();

    private CounterFinish counterFinish;

    private Counter(CounterFinish counterFinish) {
        this.counterFinish = counterFinish;
        // counterRunnable is already set by its field initializer here, so this clears any of its
        // pending posts and sets count to 0.
        stopCounter();
    }

    public static Counter getInstance(CounterFinish counterFinish) {
        if (instance == null) {
            instance = new Counter(counterFinish);
        }
        return instance;
    }

    public static Boolean hasExpired(Context context) {
        // A passed end time counts as expired even when the stored flag still says "0".
        if (hasTimeExpired(context))
            return true;

        // A missing flag counts as not expired; "1" is matched ignoring case.
        String isExpired = new UserSession(context).getString("expired");
        if (isExpired == null) {
            return false;
        }
        return isExpired.equalsIgnoreCase("1") ? true : false;
    }

    private static Boolean hasTimeExpired(Context context) {
        String endTime = new UserSession(context).getString("endTime");
        // An empty or "-1" end time means no end time has been recorded.
        if (endTime.isEmpty() || endTime.equals("-1"))
            return false;

        // Example: an end time 1000 ms before now gives -1000, so the session has expired; a
        // difference of exactly 0 also counts as expired.
        if (Long.parseLong(endTime) - System.currentTimeMillis() <= 0) {
            return true;
        }
        return false;
    }

    public static void setSessionExpired(Context context) {
        new UserSession(context).putString("expired", "1");
        context.stopService(new Intent(context, BroadcastServiceTimer.class));
    }

    public static void startNewSession(Context context) {
        // Only the flag is reset, and endTime is left as it was, so hasExpired still returns true
        // until startCounter writes a later end time.
        new UserSession(context).putString("expired", "0");
        context.stopService(new Intent(context, BroadcastServiceTimer.class));
    }

    public int getDuration() {
        return duration;
    }

    private void calculateEndTime(Context context) {
        // Example: with duration 5 at time T, this stores T + 300000.
        endTimeInMilli = System.currentTimeMillis()+ changeIntoMilli();
        new UserSession(context).putString("endTime", String.valueOf(endTimeInMilli));
    }

    private Long changeIntoMilli() {
        // The product is computed as an int and then widened; duration 5 gives 300000.
        String milli = String.valueOf(duration * 60 * 1000);
        return Long.parseLong(milli);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void startCounter(Context context) {
        this.count = 0;
        // Removing pending posts before posting again keeps at most one tick chain running.
        stopCounter();
        calculateEndTime(context);
        mHandler.postDelayed(counterRunnable, 1000);
    }

    private final Runnable counterRunnable = new Runnable() {
        @Override
        public void run() {
            int duration = getDuration();
            // Duration is in minutes and count is in seconds. For 5 minutes, the 300th tick fires
            // at about 300 s, and onFinish follows one second later when count 300 >= 300.
            if (count >= duration * 60) {
                counterFinish.onFinish();
                stopCounter();
            } else {
                count++; // eventually this will get big enough to call onFinish
                counterFinish.onTick(count, getDuration());
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public void resetCount(Context context) {
        stopCounter();
        // startCounter already stops the counter first, so this stop only repeats the reset.
        startCounter(context);
    }

    private void stopCounter() {
        this.count = 0;
        mHandler.removeCallbacks(counterRunnable);
    }

    /**
     * Both callbacks run on the static handler's thread.
     */
    public interface CounterFinish {
        void onFinish();

        void onTick(int count, int duration);
    }
}
