package analytics.internal;

/**
 * Stand-in for the measurement library's current screen (Firebase measurement is not served):
 * when it was shown, its name and its class name.
 */
public final class ScreenEvent {
    public final long timestamp;
    public final String name;
    public final String className;

    public ScreenEvent(long timestamp, String name, String className) {
        this.timestamp = timestamp;
        this.name = name;
        this.className = className;
    }
}
