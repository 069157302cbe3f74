/*
 * Lets Java code that holds a Composer show foundation's LazyColumn and LazyRow by passing
 * nullable arguments and an int mask instead of Kotlin default arguments. LazyListCall settles
 * each parameter to either the caller's value or the library's default, then picks the column or
 * the row. Because the default arrangement depends on the axis and on the reverse flag, the
 * reverse flag is settled first and the arrangement is chosen at the call itself.
 */
package compat

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation's LazyColumn starting at row [firstIndex], for LazyColumnCalls. */
@Composable
fun LazyColumnCall(modifier: Modifier?, firstIndex: Int, content: (LazyListScope) -> Unit) {
    // The index only seeds the remembered state on first composition; a later, different
    // firstIndex leaves the list where it was scrolled.
    LazyColumn(modifier ?: Modifier, state = rememberLazyListState(firstIndex), content = content)
}

/**
 * foundation's LazyColumn ([isVertical]) or LazyRow with every parameter, for LazyColumnCalls.lazyList: a bit
 * of [defaults] (modifier 1, state 2, padding 4, reverse 8, arrangement 16, alignment 32, fling 64, scroll
 * enabled 128) takes that parameter's default, as the compiled call's defaults mask does.
 */
@Composable
fun LazyListCall(
    isVertical: Boolean,
    modifier: Modifier?,
    state: LazyListState?,
    contentPadding: PaddingValues?,
    reverseLayout: Boolean,
    arrangement: Any?,
    alignment: Any?,
    flingBehavior: FlingBehavior?,
    userScrollEnabled: Boolean,
    defaults: Int,
    content: (LazyListScope) -> Unit,
) {
    // For modifier, state, padding and fling, a null counts the same as a set bit, so a caller may
    // pass null without setting it; e.g. defaults = 6 keeps a given modifier but remembers a fresh
    // state and uses zero padding.
    val listModifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    val listState = if (defaults and 2 != 0 || state == null) rememberLazyListState() else state
    val padding = if (defaults and 4 != 0 || contentPadding == null) PaddingValues(0.dp) else contentPadding
    // Settled before the arrangement, whose default follows it.
    val reverse = if (defaults and 8 != 0) false else reverseLayout
    val fling = if (defaults and 64 != 0 || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior
    val scrollEnabled = if (defaults and 128 != 0) true else userScrollEnabled
    // Only records whether the caller's arrangement and alignment are used; the defaults are
    // picked in the branches below, per axis.
    val arrangementGiven = defaults and 16 == 0 && arrangement != null
    val alignmentGiven = defaults and 32 == 0 && alignment != null
    if (isVertical) {
        // With isVertical true, bit 16 set and reverseLayout true (bit 8 clear), the arrangement
        // is Arrangement.Bottom; a given arrangement must be an Arrangement.Vertical or the cast
        // throws.
        LazyColumn(
            listModifier, listState, padding, reverse,
            if (arrangementGiven) arrangement as Arrangement.Vertical else if (!reverse) Arrangement.Top else Arrangement.Bottom,
            if (alignmentGiven) alignment as Alignment.Horizontal else Alignment.Start,
            fling, scrollEnabled, content,
        )
    } else {
        // The row's defaults mirror the column's: Start or End by reverse, and Top for the
        // cross-axis alignment.
        LazyRow(
            listModifier, listState, padding, reverse,
            if (arrangementGiven) arrangement as Arrangement.Horizontal else if (!reverse) Arrangement.Start else Arrangement.End,
            if (alignmentGiven) alignment as Alignment.Vertical else Alignment.Top,
            fling, scrollEnabled, content,
        )
    }
}
