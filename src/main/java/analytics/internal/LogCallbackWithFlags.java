package analytics.internal;

import java.util.Map;

/**
 * Forwards a fetch response to the sink with the stored name and config entry.
 */
public final class LogCallbackWithFlags implements EditorScope {
    public final int kind;
    public final ConfigEntry flags;
    public final ResponseHandler sink;
    public final String name;

    public LogCallbackWithFlags(ResponseHandler sink, String name, ConfigEntry flags, int kind) {
        this.kind = kind;
        this.name = name;
        this.sink = sink;
        this.flags = flags;
    }

    @Override
    public final void onResponse(String key, int status, Throwable error, byte[] body, Map headers) {
        // Both branches make the same call; key and headers are not forwarded.
        switch (kind) {
            case 0:
                this.sink.handleFetchResult(this.name, status, error, body, this.flags);
                return;
            default:
                this.sink.handleFetchResult(this.name, status, error, body, this.flags);
                return;
        }
    }
}
