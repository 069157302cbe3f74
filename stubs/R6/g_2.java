// Stand-in for Firebase datatransport's SQLiteEventStore step (a private lambda in the served transport-runtime 3.3.0).
// Kind 0 resets the client metrics (the dropped-event counts are deleted).
package R6;

import android.database.sqlite.SQLiteDatabase;

public final class g_2 implements h_2 {
    private final j_2 store;
    private final int kind;

    public g_2(j_2 store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object applyResult(Object input) {
        ((SQLiteDatabase) input).delete("log_event_dropped", null, null);
        return null;
    }
}
