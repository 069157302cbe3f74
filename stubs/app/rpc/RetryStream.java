package app.rpc;

/** Stand-in for gRPC's retriable stream (grpc-core internal): its listener and whether it was closed. */
public class RetryStream {
    public final StreamListener listener;
    public volatile boolean listenerClosed;

    public RetryStream(StreamListener listener) {
        this.listener = listener;
    }
}
