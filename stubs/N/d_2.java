// Stand-in for Firebase datatransport's SQLiteEventStore client metrics step (a private lambda in the served transport-runtime 3.3.0).
// The rows of log_event_dropped (log source, reason, count) grouped by log source into the
// served ClientMetrics (its window and global metrics come from the store's private getters: not set).
package N;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class d_2 implements R6.h_2 {
    private final R6.j_2 store;
    private final Map map;
    private final ClientMetrics.Builder builder;

    public d_2(R6.j_2 store, Map map, ClientMetrics.Builder builder) {
        this.store = store;
        this.map = map;
        this.builder = builder;
    }

    @Override
    public Object applyResult(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            List<LogEventDropped> drops = (List<LogEventDropped>) map.get(logSource);
            if (drops == null) {
                drops = new ArrayList<>();
                map.put(logSource, drops);
            }
            drops.add(LogEventDropped.newBuilder().setReason(reason(cursor.getInt(1))).setEventsDroppedCount(cursor.getLong(2)).build());
        }
        for (Object entry : map.entrySet()) {
            Map.Entry<String, List<LogEventDropped>> source = (Map.Entry<String, List<LogEventDropped>>) entry;
            builder.addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource(source.getKey()).setLogEventDroppedList(source.getValue()).build());
        }
        return builder.build();
    }

    /** The reason stored under its number (0 unknown .. 6 server error). */
    private static LogEventDropped.Reason reason(int number) {
        switch (number) {
            case 1:
                return LogEventDropped.Reason.MESSAGE_TOO_OLD;
            case 2:
                return LogEventDropped.Reason.CACHE_FULL;
            case 3:
                return LogEventDropped.Reason.PAYLOAD_TOO_BIG;
            case 4:
                return LogEventDropped.Reason.MAX_RETRIES_REACHED;
            case 5:
                return LogEventDropped.Reason.INVALID_PAYLOD;
            case 6:
                return LogEventDropped.Reason.SERVER_ERROR;
            default:
                return LogEventDropped.Reason.REASON_UNKNOWN;
        }
    }
}
