package analytics.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the measurement library's flag registry (Firebase measurement is not served): the
 * flags that a refresh updates, and the shared context that is set once the service runs.
 */
public final class FlagRegistry {
    public static final List<FlagCache> flags = Collections.synchronizedList(new ArrayList<FlagCache>());
    public static volatile Object sharedContext;

    private FlagRegistry() {
    }
}
