package app.measurement;

import analytics.internal.StateRecord;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase measurement's runtime (the library is not served): its service client,
 * event builder and clock; logged events are kept in order with the app id they were logged for.
 */
public class MeasurementRuntime {
    public final List<EventParcel> loggedEvents = new ArrayList<>();
    public final List<String> loggedAppIds = new ArrayList<>();
    /** The measurement state this runtime serves (set once it is created). */
    public StateRecord stateRecord;
    private final MeasurementServiceClient client;
    private final EventFactory eventFactory = new EventFactory();

    public MeasurementRuntime(MeasurementServiceClient client) {
        this.client = client;
    }

    public MeasurementServiceClient serviceClient() {
        return client;
    }

    public EventFactory eventFactory() {
        return eventFactory;
    }

    public Clock clock() {
        return DefaultClock.getInstance();
    }

    public synchronized void logEvent(EventParcel event, String appId) {
        loggedEvents.add(event);
        loggedAppIds.add(appId);
    }
}
