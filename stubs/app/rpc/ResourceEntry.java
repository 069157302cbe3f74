package app.rpc;

/** Stand-in for gRPC's shared resource instance record (grpc-core internal): how many hold it. */
public class ResourceEntry {
    public int refCount;
}
