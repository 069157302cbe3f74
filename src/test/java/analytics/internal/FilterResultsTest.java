/*
 * Checks how FilterResults.applyFilter merges EditorAccess entries for one index: the override and
 * value bits, the latest timestamp in seconds, and the list values. access() builds an entry from
 * its index, its replace and reset switches, and an optional timestamp and list value in
 * milliseconds. @Before clears the shared flag context and @After turns the zzoe gate off again,
 * since both are static.
 */
package analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.zzoe;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FilterResultsTest {
    private final MeasurementConfig config = new MeasurementConfig();
    private final FilterResults results = new FilterResults(new AnalyticsComponent(config), "app");

    @Before
    public void noSharedContext() {
        FlagRegistry.sharedContext = null;
    }

    @After
    public void gateOff() {
        zzoe.enabled = false;
    }

    private static EditorAccess access(int index, boolean replace, boolean reset, Long timestamp, Long listValue) {
        EditorAccess access = new EditorAccess(index, replace, reset);
        access.timestamp = timestamp;
        access.listValue = listValue;
        return access;
    }

    @Test
    public void mergesBitsKeepsTheLatestSecondAndAppendsListValues() {
        EditorAccess first = access(3, false, false, 5999L, 5000L);
        first.overrideFlag = true;
        first.valueFlag = false;
        results.applyFilter(first);
        results.applyFilter(access(3, false, false, 4000L, 5400L));

        assertTrue(results.overrideBits.get(3));
        assertFalse(results.valueBits.get(3));
        // The timestamps 5999 ms and 4000 ms become 5 s and 4 s, and the later 5 is kept. The list
        // values 5000 and 5400 both become 5 and are appended, giving [5, 5].
        assertEquals(5L, results.timestampsByIndex.get(3));
        assertEquals(Arrays.asList(5L, 5L), results.listsByIndex.get(3));

        // With replace set, the list starts over with 7000 ms → 7 and the timestamp 8000 → 8
        // replaces 5. The override bit stays set, although this entry did not set it.
        results.applyFilter(access(3, true, false, 8000L, 7000L));
        assertTrue(results.overrideBits.get(3));
        assertEquals(8L, results.timestampsByIndex.get(3));
        assertEquals(Arrays.asList(7L), results.listsByIndex.get(3));
    }

    @Test
    public void withTheListsFlagForTheAppAResetClearsAndEachSecondIsStoredOnce() {
        // With the gate and the app's lists flag on, 5000 and 5400 both fall in second 5, which is
        // stored once. An entry with reset set then clears the list before its 9 is added.
        zzoe.enabled = true;
        config.setAppFlag("app", Flags.flagListsEnabled, true);
        results.applyFilter(access(1, false, false, null, 5000L));
        results.applyFilter(access(1, false, false, null, 5400L));
        assertEquals(Arrays.asList(5L), results.listsByIndex.get(1));

        results.applyFilter(access(1, false, true, null, 9000L));
        assertEquals(Arrays.asList(9L), results.listsByIndex.get(1));
    }
}
