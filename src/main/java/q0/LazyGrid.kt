package q0

// Binding (README, "The Compose binding"): foundation's lazy grid names under the obfuscated
// package q0: c_2 GridCells, S_2 LazyGridState.

typealias c_2 = androidx.compose.foundation.lazy.grid.GridCells

typealias S_2 = androidx.compose.foundation.lazy.grid.LazyGridState
