package Kf

import androidx.compose.foundation.lazy.LazyListState

// Binding (README, "The Compose binding"): foundation's lazy list state under the name that
// BranchingFunction's case 19, app.ui5.EditorContent (its pinned items, for the items'
// LazyLayoutPinnableItem) and ContentRenderer give it. Its scroll position (a: index a()) is private
// in Compose 1.7; firstVisibleItemIndex reads that index, so case 19's a.a() is mended to it.
typealias D_2 = LazyListState

/** The list's pinned items (LazyListState.pinnedItems, internal; app.ui5.EditorContent kind 2). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val D_2.p: androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
    get() = pinnedItems

/** A lazy list's interval content (p0.l_2) and its item scope, as EditorContent kind 2 names them. */
typealias k_2 = p0.l_2

typealias g_2 = androidx.compose.foundation.lazy.LazyItemScope
