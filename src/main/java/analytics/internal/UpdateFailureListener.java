package analytics.internal;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Keeps the time of a report that failed, so the throttle sends no other one within the refresh
 * interval.
 */
public final class UpdateFailureListener implements OnFailureListener {
    public long requestTime;
    public ConfigFetchThrottle throttle;

    @Override
    public final void onFailure(Exception e) {
        this.throttle.lastRequestTime.set(this.requestTime);
    }
}
