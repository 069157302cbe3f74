package app.measurement;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.internal.measurement.zzdo;

/** Stand-in for Firebase measurement's utilities (the library is not served): the app context and the replies to a bundle callback. */
public class MeasurementUtils {
    private final Context context;
    private final MeasurementLogger logger;

    public MeasurementUtils(Context context, MeasurementLogger logger) {
        this.context = context;
        this.logger = logger;
    }

    public Context appContext() {
        return context;
    }

    /** Hands the bytes to the callback under key "r" (null bytes stay null). */
    public void sendBytes(zzdo target, byte[] bytes) {
        Bundle answer = new Bundle();
        answer.putByteArray("r", bytes);
        sendBundle(target, answer);
    }

    public void sendBundle(zzdo target, Bundle answer) {
        try {
            target.zza(answer);
        } catch (RemoteException ex) {
            logger.errors.logWith("Error returning bundle value to wrapper", ex);
        }
    }
}
