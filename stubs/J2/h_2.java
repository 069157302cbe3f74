// Stand-in for Firebase datatransport's SQLiteEventStore step (a private lambda in the served transport-runtime 3.3.0).
// Kind 27 loads the transport contexts that have events.
package J2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

public final class h_2 implements R6.h_2 {
    private final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    /**
     * Kind is stored but never read, so every instance runs this one query, whatever step its kind
     * names in the library.
     */
    @Override
    public Object applyResult(Object input) {
        List<TransportContext> contexts = new ArrayList<>();
        try (Cursor cursor = ((SQLiteDatabase) input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0])) {
            while (cursor.moveToNext()) {
                contexts.add(TransportContext.builder().setBackendName(cursor.getString(1)).setPriority(PriorityMapping.valueOf(cursor.getInt(2))).build());
            }
        }
        return contexts;
    }
}
