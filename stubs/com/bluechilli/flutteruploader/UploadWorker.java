package com.bluechilli.flutteruploader;

import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for flutter_uploader's UploadWorker (the plugin's Android part is not served): a
 * WorkManager worker with its task id (b.a), its background executor (y0), whether it was
 * cancelled and the status updates it sends (status, progress). The stand-in uploads nothing:
 * its work ends at once as failed (status 4).
 */
public class UploadWorker {
    /** The worker's parameters: its task id. */
    public static final class Params {
        public final UUID a;

        public Params(UUID id) {
            this.a = id;
        }
    }

    public final Params b;
    public final Executor y0;
    public boolean cancelled;
    public int status;
    public int progress;

    public UploadWorker(UUID id) {
        this.b = new Params(id);
        this.y0 = Executors.newSingleThreadExecutor();
    }

    /** Reports the task's status (2 running, 4 failed, ...) and progress in percent (-1 none). */
    public void sendUpdate(int status, int progress) {
        this.status = status;
        this.progress = progress;
    }

    /** Runs the upload; there is no server here, so it fails. */
    public boolean doWork() {
        sendUpdate(4, -1);
        return false;
    }
}
