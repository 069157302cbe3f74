package app.rpc;

/**
 * Stand-in for gRPC's client stream progress at close (grpc-core's internal RpcProgress): how far
 * a call got before its stream closed.
 */
public enum CallProgress {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED
}
