package analytics.internal;

import android.content.Context;

/**
 * Stand-in for the measurement service that the telemetry throttle reports for (Firebase
 * measurement is not served): its application context, its start-up config and its connection to
 * the service. Creating it makes
 * its context the one that the flag cache refreshes under.
 */
public class ColumnScope {
    public final Context context;
    public final DataCollectionConfig config;
    public volatile MeasurementConnector measurement;

    public ColumnScope(DataCollectionConfig config) {
        this.config = config;
        this.context = config.appContext;
        FlagRegistry.sharedContext = this.context;
    }

    /** Fails when the state record was not created yet. */
    public static void checkAttached(StateRecord state) {
        if (state == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public MeasurementConnector getMeasurement() {
        return measurement;
    }
}
