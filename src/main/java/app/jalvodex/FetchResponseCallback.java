/*
 * OkHttp calls onResponse or onFailure, and the outcome is reported to the fetch service under
 * this callback's requestId. A failed call, a bad status, a missing body or an error while copying
 * gives an ErrorResult. Copying the body gives zero or more ProgressResult values and, once the
 * stream ends, a SuccessResult holding the written file. The three fields are fixed at
 * construction, so an instance reports for a single request.
 */
package app.jalvodex;

import format.FloatFormatter;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import ly.img.engine.internal.android.FetchAsyncService;
import ly.img.engine.internal.android.PlatformService;
import ly.img.engine.internal.model.ErrorResult;
import ly.img.engine.internal.model.ProgressResult;
import ly.img.engine.internal.model.SuccessResult;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

// Writes a fetched response body to a new file in the resources directory and
// reports progress, success or failure of the request to the fetch service.
public final class FetchResponseCallback implements Callback {
    public final FetchAsyncService service;
    /**
     * Key under which every state of this fetch is stored, so later states replace earlier ones
     * for the same request.
     */
    public final int requestId;
    /**
     * When false, or when the body size is unknown, no ProgressResult is reported and the only
     * reports are the final success or error.
     */
    public final boolean trackProgress;

    public FetchResponseCallback(FetchAsyncService service, int requestId, boolean trackProgress) {
        this.service = service;
        this.requestId = requestId;
        this.trackProgress = trackProgress;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Headers headers = response.headers();
        Intrinsics.checkNotNullParameter("onFetchAsyncResponse: response = " + response + ", headers = " + headers, "message");

        // A status outside OkHttp's successful range is reported as an error, and the response is
        // closed because no body is read.
        if (!response.isSuccessful()) {
            IllegalStateException e = new IllegalStateException(
                    FloatFormatter.concat("Fetch response is not successful: ", response));
            Intrinsics.checkNotNullParameter("onFetchAsyncResponse: response = " + response + ", headers = " + headers, "message");
            ErrorResult errorResult = new ErrorResult(e);
            service.storeFetchState(requestId, errorResult);
            response.close();
            return;
        }

        ResponseBody body = response.body();
        if (body == null) {
            IllegalStateException e = new IllegalStateException(
                    FloatFormatter.concat("Fetch response body is null: ", response));
            Intrinsics.checkNotNullParameter("onFetchAsyncResponse: response = " + response + ", headers = " + headers, "message");
            ErrorResult errorResult = new ErrorResult(e);
            service.storeFetchState(requestId, errorResult);
            return;
        }

        // Total size used for progress reporting; not positive when unknown
        long totalSize = body.contentLength();
        BufferedSource source = body.source();

        // A random UUID name keeps concurrent fetches from writing to the same file in the shared
        // resources directory.
        File outputFile = new File(PlatformService.INSTANCE.getResourcesDirectory(), UUID.randomUUID().toString());

        // Opening the stream creates the file before any byte is read, which is why the error path
        // below must delete it.
        Sink sink = Okio.sink(new FileOutputStream(outputFile));
        BufferedSink bufferedSink = Okio.buffer(sink);

        long totalRead = 0;

        try {
            while (true) {
                // Reads up to 8192 bytes into the sink's buffer
                long bytesRead = source.read(bufferedSink.getBuffer(), 8192L);

                // Okio returns -1 only at end of stream, so this is the only normal exit from the
                // loop.
                if (bytesRead == -1) {
                    break;
                }

                // Pushes the bytes just read to the file, so the buffer holds at most one chunk
                // between iterations.
                bufferedSink.emit();

                if (trackProgress && totalSize > 0) {
                    totalRead += bytesRead;
                    // Multiplying before dividing keeps whole percentages. For example, with
                    // totalSize 20000, reads of 8192, 8192 and 3616 report 40, 81 and 100.
                    int progress = (int)((totalRead * 100) / totalSize);

                    ProgressResult progressResult = new ProgressResult(progress);
                    service.storeFetchState(requestId, progressResult);
                }
            }

            // Reached only after end of stream, so the file handed over is complete.
            SuccessResult successResult = new SuccessResult(outputFile);
            service.storeFetchState(requestId, successResult);

        } catch (Exception e) {
            Intrinsics.checkNotNullParameter("onFetchAsyncResponse: response = " + response + ", headers = " + headers, "message");
            // Removes the partly written file so that no incomplete download is left behind.
            outputFile.delete();

            ErrorResult errorResult = new ErrorResult(e);
            service.storeFetchState(requestId, errorResult);
        } finally {
            // Runs on both the success and error paths, closing the body source and the file sink.
            // The buffered wrapper is not flushed here because emit already moved each chunk.
            source.close();
            sink.flush();
            sink.close();
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Covers transport failures and cancellation, where OkHttp gives no response, so the
        // IOException itself becomes the stored error.
        Intrinsics.checkNotNullParameter(call, "call");
        ErrorResult errorResult = new ErrorResult(e);
        service.storeFetchState(requestId, errorResult);
    }
}
