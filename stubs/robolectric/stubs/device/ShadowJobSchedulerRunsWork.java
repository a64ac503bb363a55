package stubs.device;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * Stand-in for the device's job scheduler running the work an app enqueues: a phone hands each
 * JobIntentService work item to the service soon after it is enqueued, Robolectric's scheduler only
 * records the job. Here the service is created and its onHandleWork runs with the item's intent at
 * once (the app's session timer, BroadcastServiceTimer, is such a service). Registered in
 * robolectric.properties.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowJobSchedulerRunsWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        int result = super.enqueue(job, work);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(job.getService().getClassName());
            Service service = Robolectric.buildService(type, work.getIntent()).create().get();
            for (Class<?> c = type; c != null; c = c.getSuperclass()) {
                try {
                    Method handle = c.getDeclaredMethod("onHandleWork", Intent.class);
                    handle.setAccessible(true);
                    handle.invoke(service, work.getIntent());
                    break;
                } catch (NoSuchMethodException next) {
                    // look in the superclass
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the job's service can't run: " + job.getService(), e);
        }
        return result;
    }
}
