// Stand-in for Firebase datatransport's SQLiteEventStore clean-up step (a private lambda in the served transport-runtime 3.3.0).
// The class shares its obfuscated package with CameraX's: kind 2 deletes the events older than the
// cutoff (ms) and gives how many went.
package w;

import android.database.sqlite.SQLiteDatabase;

public final class k_2 implements R6.h_2 {
    private final R6.j_2 store;
    private final long cutoff;
    private final int kind;

    public k_2(R6.j_2 store, long cutoff, int kind) {
        this.store = store;
        this.cutoff = cutoff;
        this.kind = kind;
    }

    @Override
    public Object applyResult(Object input) {
        return ((SQLiteDatabase) input).delete("events", "timestamp_ms < ?", new String[] {String.valueOf(cutoff)});
    }
}
