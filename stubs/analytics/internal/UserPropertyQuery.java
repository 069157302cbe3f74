package analytics.internal;

import android.os.RemoteException;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the measurement library's user-property query on its worker (Firebase measurement
 * is not served): it asks the connected service and hands the answer, or null, to the waiting
 * reference.
 */
public final class UserPropertyQuery implements Runnable {
    private final MeasurementConnector connector;
    private final AtomicReference<Map<String, Object>> reference;
    private final String propertyName;
    private final String appId;
    private final ConfigRecord config;
    private final boolean includeInternal;

    public UserPropertyQuery(MeasurementConnector connector, AtomicReference reference, String propertyName, String appId, ConfigRecord config, boolean includeInternal) {
        this.connector = connector;
        this.reference = reference;
        this.propertyName = propertyName;
        this.appId = appId;
        this.config = config;
        this.includeInternal = includeInternal;
    }

    @Override
    public void run() {
        synchronized (reference) {
            try {
                if (connector.service != null) {
                    reference.set(connector.service.fetchUserProperties(appId, propertyName, includeInternal, config));
                }
            } catch (RemoteException e) {
                connector.getLogger().errorLog.logTriple(appId, "Failed to get user properties; remote exception", e);
            } finally {
                reference.notifyAll();
            }
        }
    }
}
