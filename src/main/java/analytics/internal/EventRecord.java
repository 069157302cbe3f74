package analytics.internal;

import java.util.Map;

/**
 * The two-argument constructor leaves params null; params stays assignable afterwards.
 */
public final class EventRecord {
    public final String name;
    public Map params;
    public final int eventCode;

    public EventRecord(String name, Map params, int eventCode) {
        this.name = name;
        this.params = params;
        this.eventCode = eventCode;
    }

    public EventRecord(String name, int eventCode) {
        this.name = name;
        this.eventCode = eventCode;
    }
}
