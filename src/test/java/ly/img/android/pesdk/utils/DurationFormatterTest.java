/*
 * Tests DurationFormatter.format, which turns nanoseconds into compact unit strings, and
 * FinalizeHandle, which passes its payload to a release callback at most once.
 */
package ly.img.android.pesdk.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DurationFormatterTest {
    @Test
    public void formatsEachCase() {
        // Zero still prints a seconds unit rather than an empty string.
        assertEquals("0s", DurationFormatter.format(0));
        // One millisecond part shows as a fraction of a second, and seconds with milliseconds merge.
        assertEquals("0.25s", DurationFormatter.format(TimeUnit.MILLISECONDS.toNanos(250)));
        assertEquals("2.5s", DurationFormatter.format(TimeUnit.MILLISECONDS.toNanos(2500)));
        assertEquals("3m", DurationFormatter.format(TimeUnit.MINUTES.toNanos(3)));
        long mixed = TimeUnit.HOURS.toNanos(1) + TimeUnit.MINUTES.toNanos(2) + TimeUnit.SECONDS.toNanos(3);
        // Non-zero units are joined by spaces from largest to smallest.
        assertEquals("1h 2m 3s", DurationFormatter.format(mixed));
    }

    @Test
    public void finalizeHandleReleasesItsPayloadOnce() {
        List<Object> released = new ArrayList<>();
        FinalizeHandle handle = new FinalizeHandle(item -> released.add(item));
        // A release with no payload adds nothing; after the payload is set, the first release
        // passes it on and later ones add nothing, leaving exactly one entry.
        handle.release();
        handle.payload = "pcm";
        handle.release();
        handle.release();
        assertEquals(List.of("pcm"), released);
    }
}
