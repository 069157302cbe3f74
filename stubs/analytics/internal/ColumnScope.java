package analytics.internal;

import android.content.Context;

/**
 * Stand-in for the measurement service that the telemetry throttle reports for (Firebase
 * measurement is not served): its application context and its start-up config. Creating it makes
 * its context the one that the flag cache refreshes under.
 */
public class ColumnScope {
    public final Context context;
    public final DataCollectionConfig config;

    public ColumnScope(DataCollectionConfig config) {
        this.config = config;
        this.context = config.appContext;
        FlagRegistry.sharedContext = this.context;
    }
}
