package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import java.util.List;

/** Stand-in for Firebase measurement's remote service (the library is not served): what the client asks once connected. */
public interface MeasurementService {
    List<?> getTriggerUris(Bundle params, AppMetadata metadata) throws RemoteException;

    byte[] bundleEvent(EventParcel event, String appId) throws RemoteException;

    Bundle queryUserProperties(String name, String value, AppMetadata metadata) throws RemoteException;
}
