package analytics.internal;

/**
 * Stand-in for the measurement library's stored first-run time (Firebase measurement is not
 * served): 0 until a time is set.
 */
public final class TimestampStore {
    private long timestamp;

    public synchronized long getTimestamp() {
        return timestamp;
    }

    public synchronized void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
