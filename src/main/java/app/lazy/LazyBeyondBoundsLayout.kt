/*
 * Searches past the visible part of a lazy list by temporarily widening the range of items kept in
 * layout. searchBeyondBounds adds the visible index range as an interval to the shared
 * IntervalList and grows it one index per step in the requested direction. After each step it
 * forces a remeasure and calls the search with a BeyondBoundsCallback, stopping on a non-null
 * result or when isBeyondInterval reports the list end. The interval is then removed and the list
 * is remeasured once more. The same object is also provided as the value under
 * BeyondBoundsKey.local.
 */
package app.lazy

import app.focus.BeyondBoundsSearch
import app.foundation.DefaultScope
import app.layout.BeyondBoundsKey
import app.layout.ItemProvider
import app.lazylist.Interval
import app.lazylist.IntervalList
import app.lazylist.LazyListState
import app.modifier.BeyondBoundsInfo
import app.modifier.LocalKey
import app.platform.MissingBranchException
import app.unit.FontFamilyResolver
import kotlin.jvm.internal.Ref

/**
 * Beyond-bounds layout for a lazy list. [state] is used to get the indexes of the visible items.
 */

class LazyBeyondBoundsLayout(
    val state: LazyListState,
    val intervalSource: IntervalList
,
    val reverseLayout: Boolean,
    val layoutDirection: FontFamilyResolver,
    val orientation: DefaultScope

) : BeyondBoundsInfo, ItemProvider {

    /**
     * Returns the search's first non-null result, or null if the list end is reached without one;
     * each step remeasures the list once.
     */
    override fun searchBeyondBounds(direction: Int, search: BeyondBoundsSearch): Any? {
        // If the state is empty return early and do not enter the loop below that assumes
        // the visible interval is non-empty.
        if (state.measured.layoutInfo().totalItemsCount() <= 0 ||
            state.measured.layoutInfo().visibleItemsInfo().isEmpty()) {
            // With no items or no visible items, the interval list is left untouched and the
            // search gets DEFAULT_RESULT.
            return search.invoke(DEFAULT_RESULT)
        }

        // Peek further and further until we find a non-null result or reach the end.
        val visibleInterval = Interval(
            state.measured.scrollPosition.firstVisibleIndex(),
            state.measured.layoutInfo().visibleItemsInfo().last().index
        )

        // The visible range is registered before any growth, so those items stay in the interval
        // list for the whole search.
        intervalSource.intervals.add(visibleInterval)

        // The current interval lives in a Ref, and every BeyondBoundsCallback receives that Ref
        // itself rather than a copy of the interval.
        val interval = Ref.ObjectRef<Interval>()
        interval.element = visibleInterval
        var result: Any? = null

        // Example: 10 items, visible 3..7, direction After. Since 7 < 9 the range grows to 3..8
        // and then 3..9; at 9 the check 9 < 9 fails, and the loop ends, returning null if the
        // search found nothing.
        while (result == null && isBeyondInterval(interval.element, direction)) {
            val currentInterval = interval.element

            // Before extends start and After extends end. Above and Below choose the side from
            // reverseLayout; Left and Right combine the layoutDirection ordinal with
            // reverseLayout. For example, Left with ordinal 0 extends start when not reversed and
            // end when reversed.
            val nextInterval = when {
                                                               direction == 1/* Before */ ->
                    Interval(currentInterval.start - 1, currentInterval.end)

                direction == 2/* After */ ->
                    Interval(currentInterval.start, currentInterval.end + 1)

                ((direction == 5) && (!reverseLayout)) -> 
                    Interval(currentInterval.start - 1, currentInterval.end)

                direction == 5/* Above */ ->
                    Interval(currentInterval.start, currentInterval.end + 1)

                ((direction == 6) && (reverseLayout)) -> 
                    Interval(currentInterval.start - 1, currentInterval.end)

                direction == 6/* Below */ ->
                    Interval(currentInterval.start, currentInterval.end + 1)

                ((direction == 3) && (layoutDirection.ordinal == 0) && (!reverseLayout)) -> 
                    Interval(currentInterval.start - 1, currentInterval.end)

                ((direction == 3) && (layoutDirection.ordinal == 0)) -> 
                    Interval(currentInterval.start, currentInterval.end + 1)

                ((direction == 3) && (layoutDirection.ordinal == 1) && (reverseLayout)) -> 
                    Interval(currentInterval.start - 1, currentInterval.end)

                ((direction == 3) && (layoutDirection.ordinal == 1)) -> 
                    Interval(currentInterval.start, currentInterval.end + 1)

                direction == 3/* Left */ ->
                    Interval(currentInterval.start, currentInterval.end)

                ((direction == 4) && (layoutDirection.ordinal == 0) && (reverseLayout)) -> 
                    Interval(currentInterval.start - 1, currentInterval.end)

                ((direction == 4) && (layoutDirection.ordinal == 0)) -> 
                    Interval(currentInterval.start, currentInterval.end + 1)

                ((direction == 4) && (layoutDirection.ordinal == 1) && (!reverseLayout)) -> 
                    Interval(currentInterval.start - 1, currentInterval.end)

                ((direction == 4) && (layoutDirection.ordinal == 1)) -> 
                    Interval(currentInterval.start, currentInterval.end + 1)

                direction == 4/* Right */ ->
                    Interval(currentInterval.start, currentInterval.end)

                else ->
                    throw IllegalStateException(
                        "Lazy list does not support beyond bounds layout for the specified direction"
                    )
            }

            // The new interval is added before the old one is removed, so some interval always
            // covers the range.
            intervalSource.intervals.add(nextInterval)
            intervalSource.intervals.remove(interval.element)
            interval.element = nextInterval
            // Request a re-measure with the extended interval.
            state.measured.remeasurement.value?.forceRemeasure()
            // A null result keeps the loop going with the wider interval.
            result = search.invoke(BeyondBoundsCallback(this, interval, direction, 0))
        }
        // Removes whichever interval is current when the loop ends, then remeasures so the extra
        // items are dropped; the ?. call skips the remeasure when no remeasurement is set.
        intervalSource.intervals.remove(interval.element)
        // Re-measure again without the extra interval.
        state.measured.remeasurement.value?.forceRemeasure()
        return result
    }

    override
    /**
     * Provides this layout under BeyondBoundsKey.local, with the layout itself returned as the
     * value.
     */
    fun getKey(): LocalKey {
        return BeyondBoundsKey.local
    }

    override
    fun getValue(): Any {
        return this
    }

    /**
     * Whether [interval] can still be extended in [direction].
     */
    fun isBeyondInterval(interval: Interval, direction: Int): Boolean {
        // A direction across the list's orientation ends the search at once: Above or Below on a
        // horizontal list, Left or Right on a vertical one.
        when {
            ((direction == 5) || (direction == 6)) -> {
                if (orientation == DefaultScope.Horizontal) {
                    return false
                }
            }
            ((direction == 3) || (direction == 4)) -> {
                if (orientation == DefaultScope.Vertical) {
                    return false
                }
            }
            ((direction == 1) || (direction == 2)) -> {
                // require no constraints
            }
            else ->
                throw IllegalStateException(
                    "Lazy list does not support beyond bounds layout for the specified direction"
                )
        }

        // Backward steps need start > 0 and forward steps need end below the last index, using the
        // same direction mapping as searchBeyondBounds.
        return when {
                                                               direction == 1/* Before */ -> interval.start > 0

            direction == 2/* After */ -> isBeforeLastItem(interval, this)

            ((direction == 5) && (!reverseLayout)) -> interval.start > 0

            direction == 5/* Above */ -> isBeforeLastItem(interval, this)

            ((direction == 6) && (reverseLayout)) -> interval.start > 0

            direction == 6/* Below */ -> isBeforeLastItem(interval, this)

            ((direction == 3) && (layoutDirection.ordinal == 0) && (!reverseLayout)) -> interval.start > 0

            ((direction == 3) && (layoutDirection.ordinal == 0)) -> isBeforeLastItem(interval, this)

            ((direction == 3) && (layoutDirection.ordinal == 1) && (reverseLayout)) -> interval.start > 0

            ((direction == 3) && (layoutDirection.ordinal == 1)) -> isBeforeLastItem(interval, this)

            direction == 3/* Left */ -> throw MissingBranchException(12)

            ((direction == 4) && (layoutDirection.ordinal == 0) && (reverseLayout)) -> interval.start > 0

            ((direction == 4) && (layoutDirection.ordinal == 0)) -> isBeforeLastItem(interval, this)

            ((direction == 4) && (layoutDirection.ordinal == 1) && (!reverseLayout)) -> interval.start > 0

            ((direction == 4) && (layoutDirection.ordinal == 1)) -> isBeforeLastItem(interval, this)

            direction == 4/* Right */ -> throw MissingBranchException(12)

            else ->
                throw IllegalStateException(
                    "Lazy list does not support beyond bounds layout for the specified direction"
                )
        }
    }

    companion object Defaults {
        /**
         * Passed to the search when the list has no items or nothing visible.
         */
        @JvmField
        val DEFAULT_RESULT = BeyondBoundsEmptyScope(0)

        @JvmStatic
        fun isBeforeLastItem(
            i: Interval,
            owner: LazyBeyondBoundsLayout
        ): Boolean {
            // Uses the total item count from the current layout info; with 10 items, end 8 still
            // allows growth and end 9 does not.
            val itemCount = owner.state.measured.layoutInfo().totalItemsCount()
            return i.end < itemCount - 1
        }
    }
}
