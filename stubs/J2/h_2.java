// Stand-in for Firebase datatransport's event store steps (datatransport is not served): kind 27
// loads the transport contexts that have events.
package J2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class h_2 implements R6.h_2 {
    private final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object applyResult(Object input) {
        List<L6.i_2> contexts = new ArrayList<>();
        try (Cursor cursor = ((SQLiteDatabase) input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) {
            while (cursor.moveToNext()) {
                contexts.add(new L6.i_2(cursor.getString(1), cursor.getInt(2)));
            }
        }
        return contexts;
    }
}
