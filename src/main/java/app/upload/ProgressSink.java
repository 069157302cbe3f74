package app.upload;

import bh.p_2;

import okio.Buffer;
import okio.Sink;

import java.io.IOException;

/** Forwards writes to the wrapped sink and reports the running byte count to the request body. */
public final class ProgressSink extends p_2 {
    public final ProgressRequestBody body;
    public long bytesWritten;

    public ProgressSink(ProgressRequestBody body, Sink sink) {
        super(sink);
        this.body = body;
    }

    @Override
    public final void L(Buffer source, long byteCount) {
        ProgressRequestBody body = this.body;

        try {
            super.L(source, byteCount);
            // Bytes are counted only after the wrapped write returns, so a failed write never adds
            // to the reported total.
            this.bytesWritten += byteCount;
            if (body != null) {
                body.reportProgress(this.bytesWritten, body.delegate.contentLength());
            }
        } catch (IOException e) {
            // The failure goes to the body and is then rethrown to the caller of L.
            if (body != null) {
                body.reportError(e);
            }
            ProgressSink.<RuntimeException>rethrow(e);
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
