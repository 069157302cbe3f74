package analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;

import com.google.android.gms.internal.measurement.zzdw;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ConfigFetchThrottleTest {

    // Without Google Play services on the host every report fails, and the failure arrives on the
    // client's own thread: wait for it, at most waitMillis.
    private static void report(ConfigFetchThrottle throttle, long waitMillis) throws InterruptedException {
        long before = throttle.lastRequestTime.get();
        throttle.requestUpdate(13, 5, 1L, 2L);
        for (long waited = 0; waited < waitMillis && throttle.lastRequestTime.get() == before; waited += 20) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void failedReportHoldsBackTheNextOneForTheRefreshInterval() throws InterruptedException {
        ConfigFetchThrottle.instance = null;
        ColumnScope service = new ColumnScope(new DataCollectionConfig(RuntimeEnvironment.getApplication(), new zzdw(), 0L));
        ConfigFetchThrottle throttle = ConfigFetchThrottle.getInstance(service);
        assertSame(throttle, ConfigFetchThrottle.getInstance(new ColumnScope(service.config)));

        long first = SystemClock.elapsedRealtime();
        report(throttle, 20000);
        assertEquals(first, throttle.lastRequestTime.get());

        // Held back at exactly 30 minutes after the first (the clock may have moved while the failure came):
        // had it been sent, its failure would hold back the third report too.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30).minusMillis(SystemClock.elapsedRealtime() - first));
        report(throttle, 1000);
        assertEquals(first, throttle.lastRequestTime.get());

        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        report(throttle, 20000);
        assertEquals(SystemClock.elapsedRealtime(), throttle.lastRequestTime.get());
    }
}
