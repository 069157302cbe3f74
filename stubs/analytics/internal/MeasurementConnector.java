package analytics.internal;

import android.content.Context;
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

        /** Sends the current screen (a zero timestamp and null names when there is none). */
        void sendScreen(long timestamp, String name, String className, String packageName) throws RemoteException;
    }

    /** One log level: writes to the platform log. */
    public static final class Channel {
        public void logTriple(Object first, String message, Object second) {
            Log.e("Measurement", message + ": " + first + ", " + second);
        }

        public void logPair(String message, Object value) {
            Log.e("Measurement", message + ": " + value);
        }

        public void logMessage(String message) {
            Log.e("Measurement", message);
        }
    }

    /** The logger: its error, warning and debug levels. */
    public static final class Logger {
        public final Channel errorLog = new Channel();
        public final Channel warningLog = new Channel();
        public final Channel debugLog = new Channel();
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

        /** The version of the service that answers (0: none known). */
        public long getVersion() {
            return responderVersion;
        }
    }

    public volatile Service service;
    public volatile ConfigRecord config;
    public volatile boolean initialized;
    public volatile long lastSuccess;
    public volatile Context context;
    /** The connected service's version, as its responder reports it. */
    public volatile long responderVersion;
    public volatile boolean dmaEnabled = true;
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

    public Context getContext() {
        return context;
    }

    public boolean isServiceAvailable() {
        return service != null;
    }

    public void setDmaEnabled(boolean enabled) {
        dmaEnabled = enabled;
    }

    /** Gives the service connection up: no service is connected afterwards. */
    public void releaseConnection() {
        service = null;
    }

    public void recordSuccess() {
        lastSuccess = System.currentTimeMillis();
    }
}
