package unit

// Binding (README, "The Compose binding"): Compose UI's IntSize (IntSize(packed) and packedValue
// are its own internal constructor and value, reached by callers that suppress the visibility check).

typealias IntSize = androidx.compose.ui.unit.IntSize
