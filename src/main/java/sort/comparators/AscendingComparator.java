/*
 * Comparator that orders Comparable values in their natural ascending order; reversed returns the
 * shared descending instance.
 */
package sort.comparators;

import java.util.Comparator;

public final class AscendingComparator implements Comparator {

    public static final AscendingComparator ASCENDING = new AscendingComparator();

    @Override
    public int compare(Object a, Object b) {
        // A non-Comparable argument throws ClassCastException here.
        Comparable first = (Comparable) a;
        Comparable second = (Comparable) b;
        return first.compareTo(second);
    }

    @Override
    public final Comparator reversed() {
        return DescendingComparator.DESCENDING;
    }
}
