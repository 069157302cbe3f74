// Stand-in for Firebase Performance's trace counter (Firebase Performance is not served): a named
// count.
package app.counters;

import java.util.concurrent.atomic.AtomicLong;

public final class Counter {
    public final String name;
    public final AtomicLong count = new AtomicLong();

    public Counter(String name) {
        this.name = name;
    }
}
