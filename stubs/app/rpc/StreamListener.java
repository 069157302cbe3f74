package app.rpc;

import io.grpc.Metadata;
import io.grpc.Status;

/** Stand-in for gRPC's client stream listener (grpc-core internal): told when its stream closes. */
public interface StreamListener {
    void closed(Status status, CallProgress progress, Metadata trailers);
}
