/*
 * Checks that a FlagCache built with an EditAction of kind 4 returns the value held in zzng.zzae
 * when it is resolved on a worker thread while a shared context is set. The @After step clears the
 * registry, the shared context and zzng.zzae, because all three are static and would otherwise
 * carry over into other tests.
 */
package analytics.internal;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.internal.measurement.zzng;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditActionTest {

    @After
    public void clear() {
        FlagRegistry.flags.clear();
        FlagRegistry.sharedContext = null;
        zzng.zzae = 0;
    }

    @Test
    public void flagRefreshReadsTheMeasurementFlagOfItsKindAsAnInt() throws Exception {
        zzng.zzae = 30L;
        FlagCache flag = new FlagCache("measurement.upload.max_bundles", 100, new EditAction(4));
        FlagRegistry.flags.add(flag);
        FlagRegistry.sharedContext = new Object();

        AtomicReference<Object> fromWorker = new AtomicReference<>();
        Thread worker = new Thread(() -> fromWorker.set(flag.resolve(null)));
        worker.start();
        worker.join();

        // zzae was set to the long 30L. The assertion compares with an int 30, so it passes only
        // if the resolved value is an Integer: Long 30 does not equal Integer 30.
        assertEquals(30, fromWorker.get());
    }
}
