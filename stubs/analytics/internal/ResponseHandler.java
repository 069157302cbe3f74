package analytics.internal;

import java.util.List;

/**
 * Stand-in for the measurement service's handling of upload and config fetch results (Firebase
 * measurement is not served).
 */
public interface ResponseHandler {
    void handleUploadResult(boolean upload, int status, Throwable error, byte[] body, String name, List items);

    void handleFetchResult(String name, int status, Throwable error, byte[] body, ConfigEntry flags);
}
