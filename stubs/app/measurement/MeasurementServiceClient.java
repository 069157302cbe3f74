package app.measurement;

import android.os.Looper;
import android.os.SystemClock;

/**
 * Stand-in for Firebase measurement's service client (the library is not served): the connected
 * service (null while not connected), its logger and utilities; tasks run on the calling thread.
 */
public class MeasurementServiceClient {
    public MeasurementService service;
    public long lastUsed;
    private final MeasurementLogger logger;
    private final MeasurementUtils utils;

    public MeasurementServiceClient(MeasurementUtils utils, MeasurementLogger logger) {
        this.utils = utils;
        this.logger = logger;
    }

    public MeasurementLogger logger() {
        return logger;
    }

    public MeasurementUtils utils() {
        return utils;
    }

    public void markServiceUsed() {
        lastUsed = SystemClock.elapsedRealtime();
    }

    /** Measurement work never runs on the main thread. */
    public void checkOnWorker() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** The stand-in is initialized once built. */
    public void checkInitialized() {
    }

    public AppMetadata buildAppMetadata(boolean forDebug) {
        return new AppMetadata(utils.appContext().getPackageName(), forDebug);
    }

    public void runOnService(Runnable task) {
        task.run();
    }
}
