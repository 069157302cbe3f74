/*
 * Checks that the ascending comparator sorts integers from low to high, that its reversed form
 * sorts from high to low, and that reversing the descending comparator returns the very same
 * ascending singleton rather than a new wrapper.
 */
package sort.comparators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ComparatorsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void sortsBothWaysAndReversesToTheOther() {
        List<Integer> values = new ArrayList<>(Arrays.asList(3, 1, 2));
        values.sort(AscendingComparator.ASCENDING);
        assertEquals(Arrays.asList(1, 2, 3), values);
        values.sort(AscendingComparator.ASCENDING.reversed());
        assertEquals(Arrays.asList(3, 2, 1), values);
        assertSame(AscendingComparator.ASCENDING, DescendingComparator.DESCENDING.reversed());
    }
}
