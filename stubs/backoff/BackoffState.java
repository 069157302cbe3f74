package backoff;

/**
 * Stand-in for grpc's AtomicBackoff.State (grpc-core is not served): the value that a
 * SharedBackoff had when it was read, and its owner.
 */
public final class BackoffState {
    public final SharedBackoff owner;
    public final long savedValue;

    public BackoffState(SharedBackoff owner, long savedValue) {
        this.owner = owner;
        this.savedValue = savedValue;
    }

    public long get() {
        return savedValue;
    }
}
