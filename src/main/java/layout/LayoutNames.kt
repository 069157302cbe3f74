package layout

// Binding (README, "The Compose binding"): Compose UI's layout coordinates.
typealias LayoutCoords = androidx.compose.ui.layout.LayoutCoordinates


// Compose foundation's layout scopes and paddings under the names that the compiled content lambdas take them by.
typealias ColumnContentScope = androidx.compose.foundation.layout.ColumnScope

typealias RowContentScope = androidx.compose.foundation.layout.RowScope

typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues
