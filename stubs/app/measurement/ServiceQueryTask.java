package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.internal.measurement.zzdo;

/**
 * Stand-in for Firebase measurement's user-property query (the library is not served): asks the
 * service and always answers the target, with an empty bundle when there is no answer.
 */
public class ServiceQueryTask implements Runnable {
    private final MeasurementServiceClient client;
    private final String name;
    private final String value;
    private final AppMetadata metadata;
    private final zzdo target;

    public ServiceQueryTask(MeasurementServiceClient client, String name, String value, AppMetadata metadata, zzdo target) {
        this.client = client;
        this.name = name;
        this.value = value;
        this.metadata = metadata;
        this.target = target;
    }

    @Override
    public void run() {
        Bundle answer = new Bundle();
        try {
            MeasurementService service = client.service;
            if (service == null) {
                client.logger().errors.log("Failed to get user properties; not connected to service");
            } else {
                Bundle result = service.queryUserProperties(name, value, metadata);
                if (result != null) {
                    answer = result;
                }
                client.markServiceUsed();
            }
        } catch (RemoteException ex) {
            client.logger().errors.logWith("Failed to get user properties; remote exception", ex);
        } finally {
            client.utils().sendBundle(target, answer);
        }
    }
}
