package D

import kotlin.math.roundToInt

// Binding: kotlin-stdlib's math functions (MathKt) under the names their callers use, and Compose's
// IntSize.toSize (a0), which the compiled callers reach through the same facade.

object d_2 {
    /** MathKt.roundToInt(Float). */
    @JvmStatic
    fun S(x: Float): Int = x.roundToInt()

    /** MathKt.roundToInt(Double). */
    @JvmStatic
    fun T(x: Double): Int = x.roundToInt()

    /** MathKt.roundToInt(Double), under the second name that the text design's render task calls. */
    @JvmStatic
    fun R(x: Double): Int = x.roundToInt()

    /** Compose's IntSize.toSize() on a packed IntSize (width in the high 32 bits, height in the low). */
    fun a0(packedSize: Long): androidx.compose.ui.geometry.Size =
        androidx.compose.ui.geometry.Size((packedSize shr 32).toInt().toFloat(), (packedSize and 0xffffffffL).toInt().toFloat())

    /** Compose's IntSize(width, height) packed (width in the high 32 bits, height in the low). */
    fun c(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)

    /**
     * foundation's LazyColumn in compiled form (FontItemContent's font list): modifier, state, content
     * padding, reverse layout, arrangement, alignment, fling, scroll enabled, content, composer,
     * changed, defaults. The list starts at the row that the remembered state (com.bumptech.glide.c_2.z)
     * holds as its value; the other settings keep LazyColumn's defaults. A LazyListState as the state is
     * the list's own, and every parameter is taken (a set defaults bit takes the parameter's default).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(
        modifier: androidx.compose.ui.Modifier?, state: Any?, contentPadding: Any?, reverseLayout: Boolean, verticalArrangement: Any?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = if (state is androidx.compose.foundation.lazy.LazyListState) {
        // A list state of its own (app.ui5.ContentRenderer kind 0): the whole LazyColumn, its defaults mask kept.
        compat.LazyColumnCalls.lazyList(true, modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
            flingBehavior, userScrollEnabled, content, defaults, composer)
    } else {
        compat.LazyColumnCalls.lazyColumn(modifier, (state as? androidx.compose.foundation.ScrollState)?.value ?: 0, content, composer)
    }

    /**
     * foundation's LazyRow in compiled form (app.ui5.ContentRenderer kind 1): modifier, state, content padding,
     * reverse layout, horizontal arrangement, vertical alignment, fling, scroll enabled, content, composer,
     * changed, defaults (a set bit takes the parameter's default).
     */
    @JvmStatic
    fun h(
        modifier: androidx.compose.ui.Modifier?, state: androidx.compose.foundation.lazy.LazyListState?, contentPadding: Any?,
        reverseLayout: Boolean, horizontalArrangement: Any?, verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean,
        content: Function1<*, *>, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int,
    ) = compat.LazyColumnCalls.lazyList(false, modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment,
        flingBehavior, userScrollEnabled, content, defaults, composer)

    /** A lazy item under its pinnable scope (LazyLayoutPinnableItem, app.ui5.EditorContent kind 2): v0.m0_2.h. */
    @JvmStatic
    fun f(key: Any?, index: Int, pinnedItems: androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList,
          content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        v0.m0_2.h(key, index, pinnedItems, content, composer, changed)

    /** A pager's prefetcher (ComposeContentLambda's kind 19 restarts it): AppHelpers.LazyLayoutPrefetcher. */
    @JvmStatic
    fun g(prefetchState: Lf.r_2, itemContentFactory: Lf.k_2, subcomposeLayoutState: d1.i0_2, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.util.AppHelpers.LazyLayoutPrefetcher(prefetchState, itemContentFactory, subcomposeLayoutState, composer, changed)

    /** The text style sheet over an mf.d_2 (ComposeContentLambda's kind 14 restarts it). */
    @JvmStatic
    fun b(state: mf.d_2, onEvent: Function1<*, *>, onSelect: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.lazy.restartGroup(-1474815213, 14, state, onEvent, onSelect, composer, changed)
}
