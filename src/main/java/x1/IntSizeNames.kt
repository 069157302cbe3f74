package x1

// Binding (README, "The Compose binding"): Compose's IntSize under x1.i_2, its a the size packed as
// its callers keep it (width in the high 32 bits, height in the low).
typealias i_2 = androidx.compose.ui.unit.IntSize

val i_2.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
