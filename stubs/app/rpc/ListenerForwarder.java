package app.rpc;

/** Stand-in for gRPC's forwarding stream listener (grpc-core internal): hands each call to its delegate. */
public class ListenerForwarder {
    public final StreamListener delegate;

    public ListenerForwarder(StreamListener delegate) {
        this.delegate = delegate;
    }
}
