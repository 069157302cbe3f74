// Stand-in for CameraX's Recording (CameraX is not served): a running recording into a file; a status event when it starts and every 100 ms (on the main looper's clock) while it runs, the final event with the file when it is closed. The camera has no device, so the file holds a plain MP4 header and no frames.
package androidx.camera.video;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

import androidx.core.util.Consumer;

public final class Recording implements AutoCloseable {
    private static final long STATUS_INTERVAL_MS = 100;
    /** An MP4 file type box (ftyp, brand isom): the start of the file the recording writes. */
    private static final byte[] FILE_TYPE_BOX = {
        0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0
    };

    private final FileOutputOptions options;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private final long startNanos = SystemClock.elapsedRealtimeNanos();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable status = this::status;
    private boolean closed;

    Recording(FileOutputOptions options, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.options = options;
        this.executor = executor;
        this.listener = listener;
        status();
    }

    private void status() {
        if (closed) return;
        RecordingStats stats = new RecordingStats(SystemClock.elapsedRealtimeNanos() - startNanos);
        executor.execute(() -> listener.accept(new VideoRecordEvent.Status(stats)));
        handler.postDelayed(status, STATUS_INTERVAL_MS);
    }

    /** Stops the recording once; writes the file, and the final event carries it and the time recorded. */
    @Override
    public void close() {
        if (closed) return;
        closed = true;
        handler.removeCallbacks(status);
        RecordingStats stats = new RecordingStats(SystemClock.elapsedRealtimeNanos() - startNanos);
        int error = VideoRecordEvent.Finalize.ERROR_NONE;
        try (FileOutputStream out = new FileOutputStream(options.getFile())) {
            out.write(FILE_TYPE_BOX);
        } catch (IOException e) {
            error = VideoRecordEvent.Finalize.ERROR_UNKNOWN;
        }
        OutputResults results = new OutputResults(Uri.fromFile(options.getFile()));
        int finalError = error;
        executor.execute(() -> listener.accept(new VideoRecordEvent.Finalize(stats, results, finalError)));
    }
}
