package app.ui5

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.unit.IntOffset

// Binding (README, "The Compose binding"): foundation's LazyListState under app.ui5.U_2, and the members that
// its callers reach under obfuscated names.

typealias U_2 = LazyListState

/** A lazy list item's scope, as app.ui.content.ComposeContentLambda's kinds 5 and 7 are handed it. */
typealias g_2 = androidx.compose.foundation.lazy.LazyItemScope

/** A list's scroll position as its callers read it (Compose keeps it private): c() its index, d() its offset. */
class ListScrollPosition(private val state: LazyListState) {
    fun c(): Int = state.firstVisibleItemIndex

    fun d(): Int = state.firstVisibleItemScrollOffset
}

/** The list's scroll position (LazyListState.scrollPosition). */
val U_2.a: ListScrollPosition
    get() = ListScrollPosition(this)

/** The list's layout info. */
fun U_2.f(): LazyListLayoutInfo = layoutInfo

/** The number of items. */
fun LazyListLayoutInfo.b(): Int = totalItemsCount

/** The visible items (p0.m_2). */
fun LazyListLayoutInfo.c(): List<p0.m_2> = visibleItemsInfo

/** The offset where the viewport ends. */
fun LazyListLayoutInfo.e(): Int = viewportEndOffset

/** Whether the placement animation is running (Animatable.isRunning, a state). */
val Animatable<IntOffset, AnimationVector2D>.d: State<Boolean>
    get() = derivedStateOf { isRunning }

/** Animatable.snapTo. */
suspend fun Animatable<IntOffset, AnimationVector2D>.d(value: IntOffset) = snapTo(value)

/** The list's pinned items (LazyListState.pinnedItems, internal), as its items' LazyLayoutPinnableItem takes them. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val U_2.q: androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
    get() = pinnedItems
