/*
 * Wraps an OkHttp request body so the delegate writes through a ProgressSink, which counts bytes
 * and calls back here. Each callback casts the listener to UploadWorker, skips it once that worker
 * is cancelled, logs a line, and sends the worker a status update. An I/O failure is reported and
 * then rethrown, so OkHttp still sees the failed write.
 */
package app.upload;

import android.util.Log;

import app.util3.Q_2;


import com.bluechilli.flutteruploader.UploadWorker;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/** Wraps a request body and reports upload progress and errors to the upload worker. */
public final class ProgressRequestBody extends RequestBody {
    public final RequestBody delegate;
    public final ProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, String name, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public final long contentLength() throws IOException {
        // ProgressSink also divides by this length when it computes percentages.
        return this.delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        try {
            BufferedSink bufferedSink = Q_2.A(new ProgressSink(this, sink));
            this.delegate.writeTo(bufferedSink);
            // Flushing pushes any bytes still held in the buffered sink to the network sink before
            // writeTo returns; without it the tail of the body could be left unsent.
            bufferedSink.flush();
        } catch (IOException e) {
            // Errors are reported and then rethrown, so the call fails after a failed upload.
            this.reportError(e);
            ProgressRequestBody.<RuntimeException>rethrow(e);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public final void reportError(IOException e) {
        ProgressListener listener = this.listener;
        if (listener != null) {
            String error = e.toString();
            // Any listener that is not an UploadWorker makes this cast throw ClassCastException.
            UploadWorker worker = (UploadWorker) listener;
            if (!worker.cancelled) {
                Log.d("UploadWorker",
                        "Failed to upload - taskId: " + worker.b.a.toString() + ", code: upload_task_error, error: " + error);
                // Sends status 4 with -1 in place of a progress value.
                worker.sendUpdate(4, -1);
            }
        }

    }

    public final void reportProgress(long bytesWritten, long contentLength) {
        ProgressListener listener = this.listener;
        if (listener != null) {
            UploadWorker worker = (UploadWorker) listener;
            if (!worker.cancelled) {
                // Progress as a percentage of the content length.
                int progress = (int) Math.round((double) bytesWritten / (double) contentLength * 100.0);
                Log.d("UploadWorker",
                        "taskId: " + worker.b.a.toString() + ", bytesWritten: " + bytesWritten + ", contentLength: " + contentLength
                        + ", progress: " + progress);
                worker.sendUpdate(2, progress);
            }
        }

    }
}
