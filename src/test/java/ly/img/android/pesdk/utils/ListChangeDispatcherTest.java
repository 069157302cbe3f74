/*
 * Checks that a ListChangeDispatcher passes each list-change callback on to the listeners it
 * holds, in call order, and releases its lock after each dispatch. Each Recorder logs its
 * callbacks as short strings, so two listeners' histories can be compared directly. Removing one
 * listener then shows that later events reach only the listener that is still held.
 */
package ly.img.android.pesdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ListChangeDispatcherTest {

    /**
     * Logs each callback as its name plus the index, and the count for range callbacks. It ignores
     * the list, so the expected histories are plain string lists.
     */
    static final class Recorder implements ListChangeListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onItemsChanged(int i, List<?> list) { calls.add("changed " + i); }
        @Override public void onItemsInserted(int i, List<?> list) { calls.add("inserted " + i); }
        @Override public void onItemsRemoved(int i, List<?> list) { calls.add("removed " + i); }
        @Override public void onRangeChanged(int i, int n, List<?> list) { calls.add("rangeChanged " + i + "+" + n); }
        @Override public void onRangeInserted(int i, int n, List<?> list) { calls.add("rangeInserted " + i + "+" + n); }
        @Override public void onRangeRemoved(int i, int n, List<?> list) { calls.add("rangeRemoved " + i + "+" + n); }
        @Override public void onListReset(List<?> list) { calls.add("reset"); }
        @Override public void onItemRemoved(int i, List<?> list) { calls.add("itemRemoved " + i); }
    }

    @Test
    public void forwardsToEachHeldListenerAndGivesTheLockBack() {
        ListChangeDispatcher dispatcher = new ListChangeDispatcher();
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        dispatcher.add(first, false);
        dispatcher.add(second, false);
        dispatcher.add(first, false);

        dispatcher.onItemsInserted(2, Collections.emptyList());
        dispatcher.onRangeRemoved(1, 3, Collections.emptyList());
        assertEquals(List.of("inserted 2", "rangeRemoved 1+3"), first.calls);
        assertEquals(first.calls, second.calls);
        // Reads the dispatcher's lock field directly. An unlocked lock after dispatch shows that
        // no callback left it held.
        assertFalse(dispatcher.lock.isLocked());

        dispatcher.remove(second, false);
        dispatcher.onListReset(Collections.emptyList());
        // After second is removed, the reset reaches only first. First's log grows to 3 entries,
        // while second's stays at 2.
        assertEquals(3, first.calls.size());
        assertEquals(2, second.calls.size());
        assertFalse(dispatcher.lock.isLocked());
    }
}
