package ld

// Binding (README, "Library names"): a read-only state flow of a given type under ld.r0_2 (the camera
// preview's mirrored state).
typealias r0_2<T> = kotlinx.coroutines.flow.StateFlow<T>
