// Stand-in for Firebase datatransport's CCT LogResponse (datatransport is not served): read from the
// response's JSON, how long to wait before the next request (a, ms; 0 when not given).
package K6;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class w_2 {
    public final long a;

    private w_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    public static w_2 a(Reader reader) throws IOException {
        long wait = 0L;
        JsonReader json = new JsonReader(reader);
        json.beginObject();
        while (json.hasNext()) {
            if ("nextRequestWaitMillis".equals(json.nextName())) {
                wait = json.nextLong();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        return new w_2(wait);
    }
}
