package grid

/** Binding (README, "The Compose binding"): foundation's GridCells.Fixed. */
typealias FixedCells = androidx.compose.foundation.lazy.grid.GridCells.Fixed
