package analytics.internal;

import java.util.Map;

/**
 * Stand-in for the measurement uploader's response callback (Firebase measurement is not served).
 */
public interface EditorScope {
    void onResponse(String key, int status, Throwable error, byte[] body, Map headers);
}
