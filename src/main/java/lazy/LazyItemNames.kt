package lazy

// Binding (README, "The Compose binding"): foundation's LazyItemScope, a lazy list item's scope.

typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope
