package analytics.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Forwards an upload response to the sink with the stored name and items.
 */
public final class LogCallback implements EditorScope {
    public final int kind;
    public final List items;
    public final ResponseHandler sink;
    public final String name;

    public LogCallback(ResponseHandler sink, String name, ArrayList items, int kind) {
        this.kind = kind;
        this.name = name;
        this.sink = sink;
        this.items = items;
    }

    @Override
    public final void onResponse(String key, int status, Throwable error, byte[] body, Map headers) {
        // Both branches make the same call, always passing true; key and headers are not
        // forwarded.
        switch (this.kind) {
            case 0:
                this.sink.handleUploadResult(true, status, error, body, this.name, this.items);
                return;
            default:
                this.sink.handleUploadResult(true, status, error, body, this.name, this.items);
                return;
        }
    }
}
