// Stand-in for Firebase datatransport's ClientMetrics (datatransport is not served): the dropped
// event counts by log source; e is the default (no drops) marker.
package O6;

import java.util.Map;

public final class a_2 {
    public static final int e = 0;

    public final Map<String, Object> a;

    public a_2(Map<String, Object> droppedByLogSource) {
        this.a = droppedByLogSource;
    }
}
