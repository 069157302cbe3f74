// Stand-in for Firebase datatransport's CctTransportBackend (package-private in the served transport-backend-cct 3.3.0).
// The request body encoder (a: JSON through Gson) and the read timeout (g, ms).
package J6;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

public class d_2 {
    /** Writes a request body as JSON. */
    public static final class Encoder {
        private final Gson gson = new Gson();

        public void w(Object body, Writer writer) throws IOException {
            gson.toJson(body, writer);
            writer.flush();
        }
    }

    public final Encoder a = new Encoder();
    public final int g;

    public d_2(int readTimeoutMillis) {
        this.g = readTimeoutMillis;
    }
}
