package grid

/** Binding (part 23, COMPOSE-BINDING.md): foundation's GridCells.Fixed. */
typealias FixedCells = androidx.compose.foundation.lazy.grid.GridCells.Fixed
