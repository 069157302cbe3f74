// Stand-in for Firebase datatransport's client metrics reader (datatransport is not served): the
// rows of log_event_dropped (log source, reason, count) grouped by log source into the metrics.
package N;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class d_2 implements R6.h_2 {
    private final R6.j_2 store;
    private final Map map;
    private final N9.u_2 builder;

    public d_2(R6.j_2 store, Map map, N9.u_2 builder) {
        this.store = store;
        this.map = map;
        this.builder = builder;
    }

    @Override
    public Object applyResult(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            List<long[]> drops = (List<long[]>) map.get(logSource);
            if (drops == null) {
                drops = new ArrayList<>();
                map.put(logSource, drops);
            }
            drops.add(new long[] {cursor.getInt(1), cursor.getLong(2)});
        }
        builder.a = map;
        return new O6.a_2(map);
    }
}
