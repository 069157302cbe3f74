/*
 * Comparator that orders Comparable values in descending natural order by swapping the compareTo
 * operands; reversed returns the ascending instance.
 */
package sort.comparators;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {

    public static final DescendingComparator DESCENDING = new DescendingComparator();

    @Override
    public int compare(Object a, Object b) {
        Comparable first = (Comparable) a;
        Comparable second = (Comparable) b;
        // Calling compareTo on the second argument inverts the order without negating the result.
        return second.compareTo(first);
    }

    @Override
    public final Comparator reversed() {
        return AscendingComparator.ASCENDING;
    }
}
