package com.bluechilli.flutteruploader;

import app.upload.ProgressListener;
import app.upload.ProgressRequestBody;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for flutter_uploader's UploadWorker (the plugin's Android part is not served): a
 * WorkManager worker with its task id (b.a), its background executor (y0), whether it was
 * cancelled and the status updates it sends (status, progress; all of them in updates). Its work
 * posts the task's file to the task's URL (its input data) through ProgressRequestBody, which
 * reports the progress and a failed write back here.
 */
public class UploadWorker implements ProgressListener {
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
    /** Each update sent, in order: {status, progress}. */
    public final List<int[]> updates = new ArrayList<>();
    /** The task's input data: where the file goes, and the file. */
    public final String url;
    public final File file;

    public UploadWorker(UUID id) {
        this(id, null, null);
    }

    public UploadWorker(UUID id, String url, File file) {
        this.b = new Params(id);
        this.y0 = Executors.newSingleThreadExecutor();
        this.url = url;
        this.file = file;
    }

    /** Reports the task's status (1 enqueued, 2 running, 3 complete, 4 failed) and progress in percent (-1 none). */
    public synchronized void sendUpdate(int status, int progress) {
        this.status = status;
        this.progress = progress;
        updates.add(new int[] {status, progress});
    }

    /** Posts the file to the URL; true when the server took it. */
    public boolean doWork() {
        if (url == null || file == null) {
            sendUpdate(4, -1);
            return false;
        }
        RequestBody body = new ProgressRequestBody(
                RequestBody.create(file, MediaType.get("application/octet-stream")), file.getName(), this);
        Request request = new Request.Builder().url(url).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            boolean done = response.isSuccessful();
            sendUpdate(done ? 3 : 4, done ? 100 : -1);
            return done;
        } catch (IOException e) {
            sendUpdate(4, -1);
            return false;
        }
    }
}
