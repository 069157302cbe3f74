// Stand-in for a Firebase App Check provider's client (Firebase App Check is not served): the
// executor its token exchanges run on (c).
package J8;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class b_2 {
    public final Executor c = Executors.newSingleThreadExecutor();
}
