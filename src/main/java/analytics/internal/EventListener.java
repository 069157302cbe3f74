package analytics.internal;

import android.os.Bundle;

public interface EventListener {
    /**
     * Receives one event with its source activity name, parameter bundle and timestamp.
     */
    void onEvent(String activityName, String eventName, Bundle params, long timestamp);
}
