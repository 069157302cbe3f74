// Stand-in for the App Check Flutter plugin's token stream handler (the plugin's Android part is
// not served): its event sink (a), given each new token as a map.
package Wb;

import java.util.Map;

public class c_2 {
    /** The stream's sink. */
    public interface Sink {
        void a(Map event);
    }

    public final Sink a;

    public c_2(Sink sink) {
        this.a = sink;
    }
}
