package app.runtime;

/**
 * Stand-in for the crash reporter's session limits of its settings (the library is not served):
 * how many custom exception events and how many complete sessions a session may keep.
 */
public class BackoffPolicy {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    /** Which of the merged pairs of two numbers this is (0 the session limits; 8 app.geometry.Dimensions). */
    public final int kind;

    public BackoffPolicy(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this(maxCustomExceptionEvents, maxCompleteSessionsCount, 0);
    }

    public BackoffPolicy(int maxCustomExceptionEvents, int maxCompleteSessionsCount, int kind) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
        this.kind = kind;
    }
}
