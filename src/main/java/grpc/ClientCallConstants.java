/*
 * Creates, once when the class loads, the call-options key named "internal-stub-type" that client
 * calls share.
 */
package grpc;

import com.bumptech.glide.e_2;

import java.util.logging.Logger;

import io.grpc.CallOptions;

public abstract class ClientCallConstants {

    public static final CallOptions.Key internalStubType;

    static {
        Logger.getLogger(ClientCallConstants.class.getName());
        // The flag is read but its value is not kept.
        if (!e_2.P(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"))) {
            Boolean.parseBoolean(System.getenv("GRPC_CLIENT_CALL_REJECT_RUNNABLE"));
        }
        // Every reader of this constant gets the same key instance.
        internalStubType = CallOptions.Key.create("internal-stub-type");
    }
}
