package backoff;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/**
 * Stand-in for grpc's AtomicBackoff (grpc-core is not served): a named value shared by threads
 * that one of them doubles after a failure; getState() takes the value as it is now.
 */
public final class SharedBackoff {
    public static final Logger logger = Logger.getLogger(SharedBackoff.class.getName());
    public final String name;
    public final AtomicLong value = new AtomicLong();

    public SharedBackoff(String name, long initialValue) {
        this.name = name;
        value.set(initialValue);
    }

    public BackoffState getState() {
        return new BackoffState(this, value.get());
    }
}
