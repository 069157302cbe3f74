package grid

// Binding (README, "The Compose binding"): foundation's lazy grid scope (what a grid's content
// block adds its items to).
typealias GridScope = androidx.compose.foundation.lazy.grid.LazyGridScope
