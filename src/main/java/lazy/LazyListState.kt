package lazy

/** Binding (README, "The Compose binding"): foundation's lazy list state under lazy.LazyListState. */
typealias LazyListState = androidx.compose.foundation.lazy.LazyListState
