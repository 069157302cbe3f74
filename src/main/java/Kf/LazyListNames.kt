package Kf

import androidx.compose.foundation.lazy.LazyListState

// Binding (README, "The Compose binding"): foundation's lazy list state under the name that
// BranchingFunction's case 19, app.ui5.EditorContent (its pinned items, for the items'
// LazyLayoutPinnableItem) and ContentRenderer give it. Its scroll position (a: index a()) is private
// in Compose 1.7; firstVisibleItemIndex reads that index, so case 19's a.a() is mended to it.
typealias D_2 = LazyListState
