/*
 * Fetches user properties in one of two ways, chosen by type. Type 0 is built from a state record:
 * it loads a config and queues a UserPropertyQuery, carrying the reference, name, app id and flag,
 * on the measurement connector's worker. Any other type asks the connector's bound service
 * directly and answers the zzdo callback with a Bundle.
 */
package analytics.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.internal.measurement.zzdo;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesTask implements Runnable {

    public final String propertyName;
    public final Object callback;
    public final ServiceHost owner;
    public final Object payload;
    public final String appId;
    public final int type;
    public final boolean includeInternal;

    /**
     * The fourth argument is kept in callback and read back as the app id string in run; appId
     * stays null for this type.
     */
    public UserPropertiesTask(
            StateRecord owner, AtomicReference reference, String propertyName, String appId, boolean includeInternal) {
        super();
        this.type = 0;
        this.payload = reference;
        this.appId = null;
        this.propertyName = propertyName;
        this.callback = appId;
        this.includeInternal = includeInternal;
        this.owner = owner;
    }

    /**
     * For this type, payload holds the config and callback holds the zzdo that receives the
     * result.
     */
    public UserPropertiesTask(MeasurementConnector owner, String appId, String propertyName, ConfigRecord config, boolean includeInternal, zzdo callback) {
        super();
        this.type = 1;
        this.appId = appId;
        this.propertyName = propertyName;
        this.payload = config;
        this.includeInternal = includeInternal;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object bundle;
        ServiceHost owner = this.owner;
        Object callback = this.callback;
        Object payload = this.payload;
        switch(type) {
            case 0: {
                MeasurementConnector connector = ((ColumnScope)((StateRecord)owner).scope).getMeasurement();
                AtomicReference atomicReference = (AtomicReference) payload;
                String propertyName = this.propertyName;
                String appId =  ((String)callback);
                boolean includeInternal = this.includeInternal;
                connector.assertOnWorker();
                connector.assertInitialized();
                // The config is loaded here, before the query is queued, and is handed to the
                // query.
                ConfigRecord config = connector.loadConfig(false);
                connector.runOnWorker(new UserPropertyQuery(connector, atomicReference, propertyName, appId, config, includeInternal));
                return;
            }
            default:
            // Starts as an empty bundle. The early return when no service is bound and the
            // RemoteException catch both still pass through finally, so the callback gets this
            // bundle in those cases.
            bundle = new Bundle();
                break;
       }

        try {
            if(((MeasurementConnector)owner).service == null) {
                ((MeasurementConnector)owner).getLogger().errorLog.logTriple(this.appId, "Failed to get user properties; not connected to service", this.propertyName);
                return;
            }

            // checkNotNull throws NullPointerException on a null config. That is not a
            // RemoteException, so it propagates, but finally still responds first with the empty
            // bundle.
            Preconditions.checkNotNull(((ConfigRecord)payload));
            // The service's result is converted to a Bundle, and recordSuccess runs only if the
            // fetch did not throw.
            bundle = BundleConverter.toBundle(((MeasurementConnector)owner).service.fetchUserProperties(this.appId, this.propertyName, this.includeInternal, ((ConfigRecord)payload)));
            ((MeasurementConnector)owner).recordSuccess();
        }
        catch(RemoteException e) {
            ((MeasurementConnector)owner).getLogger().errorLog.logTriple(this.appId, "Failed to get user properties; remote exception", e);
        }
        finally {
            // The callback always receives a bundle, empty when the lookup failed.
            ((MeasurementConnector)owner).getResponder().respond(((zzdo)callback), ((Bundle)bundle));
        }
    }
}
