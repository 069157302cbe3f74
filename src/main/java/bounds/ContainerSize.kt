package bounds

// Binding (README, "The Compose binding"): the measured size of the editor's container, Compose's IntSize.
typealias ContainerSize = androidx.compose.ui.unit.IntSize
