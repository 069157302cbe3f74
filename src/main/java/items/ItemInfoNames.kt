package items

import androidx.compose.foundation.lazy.LazyListItemInfo

// Binding (README, "The Compose binding"): a lazy list's visible item (LazyListItemInfo) as the
// visible-item search compares it with an index: position is its index.


val LazyListItemInfo.position: Int
    get() = index
