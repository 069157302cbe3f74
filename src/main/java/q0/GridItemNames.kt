package q0

// Binding (README, "The Compose binding"): v_2 is foundation's LazyGridItemScope, a grid cell's scope.

typealias v_2 = androidx.compose.foundation.lazy.grid.LazyGridItemScope
