package app.runtime;

/**
 * Stand-in for the crash reporter's session limits of its settings (the library is not served):
 * how many custom exception events and how many complete sessions a session may keep.
 */
public class BackoffPolicy {
    public final int maxCustomExceptionEvents;
    public final int maxCompleteSessionsCount;

    public BackoffPolicy(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
    }
}
