package app.network;

import android.content.Context;
import java.io.IOException;

/**
 * Stand-in for Firebase Storage's request sender (firebase-storage is not served, and no storage
 * server is reachable here): a sent request fails as a network request with no connection does.
 */
public class RequestSender {
    public static final Object sharedState = new Object();

    public final Context context;
    public final Object authProvider;
    public final Object appCheckProvider;
    public final long maxRetryMillis;

    public RequestSender(Context context, Object authProvider, Object appCheckProvider, long maxRetryMillis) {
        this.context = context;
        this.authProvider = authProvider;
        this.appCheckProvider = appCheckProvider;
        this.maxRetryMillis = maxRetryMillis;
    }

    public void send(MetadataRequest request, boolean closeConnection) {
        request.resultCode = 0;
        request.error = new IOException("No storage server is reachable for " + request.uri);
    }
}
