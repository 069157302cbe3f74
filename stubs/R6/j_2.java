// Stand-in for Firebase datatransport's SQLiteEventStore (its getDb, inTransaction, tryWithCursor, clock, config and PROTOBUF_ENCODING are package-private/private in the served transport-runtime 3.3.0).
// Its database (a()), clock (b), config (d) and the steps run in one transaction (d(step));
// l(cursor, step) reads a cursor and closes it; f is the payload encoding. It is the served
// EventStore and ClientHealthMetricsStore, whose methods are the real store's: abstract here.
package R6;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

public abstract class j_2 implements EventStore, ClientHealthMetricsStore {
    public static final Encoding f = Encoding.of("proto");

    private final SQLiteDatabase database;
    public final Object b;
    public final a_2 d;

    public j_2(SQLiteDatabase database, Clock clock, a_2 config) {
        this.database = database;
        this.b = clock;
        this.d = config;
    }

    public SQLiteDatabase a() {
        return database;
    }

    /** Runs the step on the database in one transaction and returns its result. */
    public Object d(h_2 step) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = step.applyResult(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static Object l(Cursor cursor, h_2 step) {
        try {
            return step.applyResult(cursor);
        } finally {
            cursor.close();
        }
    }
}
