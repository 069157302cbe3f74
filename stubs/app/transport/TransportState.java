// Stand-in for gRPC OkHttp's client stream transport state (grpc-okhttp is not served): no frames
// are written; the headers and path of the stream are kept as they would go out.
package app.transport;

import app.rpc.Headers;

public final class TransportState {
    public final Object lock = new Object();
    public Headers headers;
    public String path;

    /** streamReady: the stream's request headers with its path, sent once. */
    public static void streamHeaders(TransportState state, Headers headers, String path) {
        state.headers = headers;
        state.path = path;
    }
}
