package analytics.internal;

import android.os.Looper;

import com.google.android.gms.common.api.k_2;

/**
 * Stand-in for the measurement library's state record (Firebase measurement is not served): it
 * belongs to one running service, its scope.
 */
public class StateRecord implements ServiceHost {
    public final ColumnScope scope;
    /** The one event interceptor (null: none). */
    public volatile k_2 interceptor;
    /** Whether analytics collection is on (null: never set). */
    public volatile Boolean collectionEnabled;
    public volatile boolean initialized;
    private final MeasurementConnector.Logger logger = new MeasurementConnector.Logger();
    private ItemContainer itemContainer;

    public StateRecord(ColumnScope scope) {
        this.scope = scope;
    }

    public MeasurementConnector getConnector() {
        return scope.getMeasurement();
    }

    public MeasurementConnector.Logger getLogger() {
        return logger;
    }

    /** The stored settings (made on first use, in the scope's context). */
    public synchronized ItemContainer getItemContainer() {
        if (itemContainer == null) {
            itemContainer = new ItemContainer(scope.context);
        }
        return itemContainer;
    }

    public void setCollectionEnabled(Boolean enabled, boolean fromApi) {
        collectionEnabled = enabled;
    }

    public void assertOnWorker() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
