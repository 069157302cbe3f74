package analytics.internal;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzdo;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the measurement library's connection to its service (Firebase measurement is not
 * served): the service while connected, a worker thread, the config that it loads, a logger and
 * the responder that answers a callback.
 */
public class MeasurementConnector implements ServiceHost {
    /** The service calls that user-property requests make. */
    public interface Service {
        Map<String, Object> fetchUserProperties(String appId, String propertyName, boolean includeInternal, ConfigRecord config) throws RemoteException;
    }

    /** One log level: writes to the platform log. */
    public static final class Channel {
        public void logTriple(Object first, String message, Object second) {
            Log.e("Measurement", message + ": " + first + ", " + second);
        }
    }

    /** The logger: only its error level is used. */
    public static final class Logger {
        public final Channel errorLog = new Channel();
    }

    /** Hands a bundle to a callback; a failing callback is logged. */
    public final class Responder {
        public void respond(zzdo callback, Bundle bundle) {
            try {
                callback.zza(bundle);
            } catch (RemoteException e) {
                logger.errorLog.logTriple(null, "Error returning bundle value to wrapper", e);
            }
        }
    }

    public volatile Service service;
    public volatile ConfigRecord config;
    public volatile boolean initialized;
    public volatile long lastSuccess;
    private final Logger logger = new Logger();
    private final Responder responder = new Responder();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public Logger getLogger() {
        return logger;
    }

    public Responder getResponder() {
        return responder;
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

    public ConfigRecord loadConfig(boolean refresh) {
        return config;
    }

    public void runOnWorker(Runnable task) {
        worker.execute(task);
    }

    public void recordSuccess() {
        lastSuccess = System.currentTimeMillis();
    }
}
