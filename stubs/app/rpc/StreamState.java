package app.rpc;

import io.grpc.Metadata;
import io.grpc.Status;

/** Stand-in for a gRPC client stream's transport state (grpc-core internal): closes its listener once. */
public class StreamState {
    public final StreamListener listener;
    private boolean closed;

    public StreamState(StreamListener listener) {
        this.listener = listener;
    }

    public void notifyClosed(Status status, CallProgress progress, Metadata trailers) {
        if (!closed) {
            closed = true;
            listener.closed(status, progress, trailers);
        }
    }
}
