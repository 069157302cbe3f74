package layout

// Binding (README, "The Compose binding"): Compose UI's layout coordinates and remeasurement.
typealias LayoutCoords = androidx.compose.ui.layout.LayoutCoordinates

typealias Remeasurement = androidx.compose.ui.layout.Remeasurement
