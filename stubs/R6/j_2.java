// Stand-in for Firebase datatransport's SQLiteEventStore (datatransport is not served): its database
// (a()), clock (b), config (d) and the steps run in one transaction (d(step)); l(cursor, step) reads
// a cursor and closes it; f is the payload encoding.
package R6;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class j_2 implements d_2, c_2 {
    public static final I6.c_2 f = new I6.c_2("proto");

    private final SQLiteDatabase database;
    public final Object b;
    public final a_2 d;

    public j_2(SQLiteDatabase database, T6.c_2 clock, a_2 config) {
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
