package app.rpc;

import java.util.IdentityHashMap;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for gRPC's shared resource holder (grpc-core internal): one counted instance per
 * resource kind and the executor that closes released ones (null while none waits).
 */
public class SharedResources {
    public final IdentityHashMap<ResourceType, ResourceEntry> instances = new IdentityHashMap<>();
    public ScheduledExecutorService executor;

}
