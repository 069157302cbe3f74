package app.rpc;

/** Stand-in for gRPC's shared resource kind (grpc-core internal): closes an instance it made. */
public interface ResourceType {
    void close(Object instance);
}
