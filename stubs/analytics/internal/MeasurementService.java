package analytics.internal;

import android.os.Looper;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the measurement library's measurement service (Firebase measurement is not
 * served): its worker queue, the tasks deferred until its components are set up, its components
 * (each counted when made and when initialized), its config and session, logger and clock.
 */
public class MeasurementService {
    /** The service's worker: calls that touch its state must come from it. */
    public static final class WorkerQueue {
        public void assertOnWorker() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    /** The session: the config it was started with. */
    public static final class Session {
        public MeasurementConfig config;
    }

    public List pendingTasks;
    public ServiceCallbacks callbacks;
    public CategoryItem categoryItem;
    public MeasurementConfig config;
    public EventSink eventSink;
    public AnalyticsComponent component;
    public UploadScheduler uploadScheduler;
    public PagesStateOwner pagesStateOwner;
    public EditorConfig editorConfig;
    public int expectedUploadCount;
    public int initializedUploadCount;
    public volatile boolean componentsReady;
    public volatile boolean setupFinished;
    public int batchDepth;
    private final WorkerQueue workerQueue = new WorkerQueue();
    private final Session session = new Session();
    private final MeasurementConnector.Logger logger = new MeasurementConnector.Logger();

    public MeasurementService(MeasurementConfig config) {
        this.config = config;
    }

    public WorkerQueue getWorkerQueue() {
        return workerQueue;
    }

    public Session getSession() {
        return session;
    }

    public MeasurementConnector.Logger getLogger() {
        return logger;
    }

    public Clock getClock() {
        return DefaultClock.getInstance();
    }

    public synchronized void beginBatch() {
        batchDepth++;
    }

    public synchronized void endBatch() {
        batchDepth--;
    }

    /** Fails when a component is used before the service made it. */
    public static void requireComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }

    /** Ends the set-up: the tasks deferred until now run, in the order they came. */
    public void finishSetup() {
        setupFinished = true;
        List tasks = pendingTasks;
        pendingTasks = null;
        if (tasks != null) {
            for (Object task : tasks) {
                ((Runnable) task).run();
            }
        }
    }
}
