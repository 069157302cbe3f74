package q0

// Binding (README, "The Compose binding"): J_2 is foundation's LazyGridScope; its items(count, key,
// span, contentType, content) in compiled form is q0.LazyGridItems.b.

typealias J_2 = androidx.compose.foundation.lazy.grid.LazyGridScope
