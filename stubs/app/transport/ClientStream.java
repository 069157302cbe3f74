// Stand-in for gRPC OkHttp's client stream (grpc-okhttp is not served): the method that it calls,
// whether it goes out as a GET, and its transport state.
package app.transport;

public final class ClientStream {
    /** The called method's full name ("package.Service/Method"), as gRPC's MethodDescriptor gives it. */
    public static final class Method {
        public final String fullMethodName;

        public Method(String fullMethodName) {
            this.fullMethodName = fullMethodName;
        }
    }

    public final Method method;
    public boolean useGet;
    public final TransportState transportState = new TransportState();

    public ClientStream(Method method) {
        this.method = method;
    }
}
