// Stand-in for CameraX's Recording (CameraX is not served): a running recording into a file; a status event when it starts, the final event with the file when it is closed.
package androidx.camera.video;

import android.net.Uri;

import java.util.concurrent.Executor;

import androidx.core.util.Consumer;

public final class Recording implements AutoCloseable {
    private final FileOutputOptions options;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private final long startNanos = System.nanoTime();
    private boolean closed;

    Recording(FileOutputOptions options, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.options = options;
        this.executor = executor;
        this.listener = listener;
        RecordingStats stats = new RecordingStats(0L);
        executor.execute(() -> listener.accept(new VideoRecordEvent.Status(stats)));
    }

    /** Stops the recording once; the final event carries the file and the time recorded. */
    @Override
    public void close() {
        if (closed) return;
        closed = true;
        RecordingStats stats = new RecordingStats(System.nanoTime() - startNanos);
        OutputResults results = new OutputResults(Uri.fromFile(options.getFile()));
        executor.execute(() -> listener.accept(
            new VideoRecordEvent.Finalize(stats, results, VideoRecordEvent.Finalize.ERROR_NONE)));
    }
}
