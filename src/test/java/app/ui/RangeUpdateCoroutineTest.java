/*
 * Runs RangeUpdateCoroutine as a blocking coroutine over two clip durations. It checks the
 * step-separated unit ranges and the trailing free span that the coroutine writes into Compose
 * states.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.util.Range;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import results.ResultKt;
import time.Duration2;
import time.DurationUnit;

@RunWith(RobolectricTestRunner.class)
public class RangeUpdateCoroutineTest {
    /**
     * Wraps a whole number of seconds as a Duration2.
     */
    private static Duration2 seconds(int value) {
        return new Duration2(ResultKt.toDuration(value, DurationUnit.SECONDS));
    }

    /** Clips of 10s and 20s without a maximum take their share of a 60s span, one step apart. */
    @Test
    @SuppressWarnings("unchecked")
    public void clipsBecomeRangesWithTheFreeSpaceAfterThem() throws Exception {
        // Start, end and ranges begin at -1.0 and null, so the checks show the coroutine wrote
        // them.
        MutableState start = SnapshotStateKt.mutableStateOf(-1.0, SnapshotStateKt.structuralEqualityPolicy());
        MutableState end = SnapshotStateKt.mutableStateOf(-1.0, SnapshotStateKt.structuralEqualityPolicy());
        MutableState ranges = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        RangeUpdateCoroutine update = new RangeUpdateCoroutine(Arrays.asList(seconds(10), seconds(20)), Duration2.INFINITE,
                false, 0.01, start, end, ranges, null);

        // The coroutine object is itself the suspend block, cast to Function2; runBlocking returns
        // once it finishes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) update);

        List<Range<Double>> result = (List<Range<Double>>) ranges.getValue();
        assertEquals(2, result.size());
        // Each range sits 0.005 in from the edge, and widths 0.1634 and 0.3268 keep the 1:2 ratio
        // of 10 s to 20 s. Ranges are 0.01 apart, and the free span starts 0.01 after the last
        // upper (0.5152) and ends 0.005 short of 1 (0.995).
        assertEquals(0.005, result.get(0).getLower(), 1e-4);
        assertEquals(0.1684, result.get(0).getUpper(), 1e-4);
        assertEquals(0.1784, result.get(1).getLower(), 1e-4);
        assertEquals(0.5052, result.get(1).getUpper(), 1e-4);
        assertEquals(0.5152, (Double) start.getValue(), 1e-4);
        assertEquals(0.995, (Double) end.getValue(), 1e-4);
    }
}
