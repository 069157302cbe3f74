package app.rpc;

import io.grpc.Metadata;

/** gRPC's {@code Metadata} (final in grpc-api, so held here): a call's headers. */
public final class Headers {
    public final Metadata metadata;

    public Headers(Metadata metadata) {
        this.metadata = metadata;
    }
}
