package x1

// Binding (README, "The Compose binding"): Compose's IntOffset under x1.g_2; g_2(packed) is the
// offset of a packed value (x in the high 32 bits, y in the low).
typealias g_2 = androidx.compose.ui.unit.IntOffset
