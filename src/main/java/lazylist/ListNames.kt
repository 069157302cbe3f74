package lazylist

// Binding (README, "The Compose binding"): foundation's lazy list item info.
typealias ListItemInfo = androidx.compose.foundation.lazy.LazyListItemInfo
