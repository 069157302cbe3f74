/*
 * Checks how FlagCache.resolve picks a value. An override argument wins first; while no shared
 * context is set the default comes back; on a worker thread every registered flag is refreshed.
 * The @Before step empties the static registry and the shared context so each test starts alone.
 */
package analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlagCacheTest {

    @Before
    public void clear() {
        FlagRegistry.flags.clear();
        FlagRegistry.sharedContext = null;
    }

    @Test
    public void overrideThenDefaultWithoutSharedContext() {
        FlagCache flag = new FlagCache("measurement.test", 7, () -> 9);
        assertEquals(3, flag.resolve(3));
        assertEquals(7, flag.resolve(null));
    }

    @Test
    public void workerRefreshFillsEveryFlagAndTheMainThreadReadsTheCache() throws Exception {
        FlagCache flag = new FlagCache("measurement.a", 1, () -> 10);
        FlagCache other = new FlagCache("measurement.b", 2, () -> {
            throw new IllegalStateException();
        });
        FlagRegistry.flags.add(flag);
        FlagRegistry.flags.add(other);
        FlagRegistry.sharedContext = new Object();

        // On the test's own thread the default 1 comes back, even though a shared context is set.
        assertEquals(1, flag.resolve(null));

        AtomicReference<Object> fromWorker = new AtomicReference<>();
        Thread worker = new Thread(() -> fromWorker.set(flag.resolve(null)));
        worker.start();
        worker.join();

        assertEquals(10, fromWorker.get());
        assertEquals(10, flag.cachedValue);
        // The throwing supplier leaves other's cache null, so other falls back to its default 2.
        // flag's cached 10, by contrast, is read even on the main thread.
        assertNull(other.cachedValue);
        assertEquals(10, flag.resolve(null));
        assertEquals(2, other.resolve(null));
    }
}
