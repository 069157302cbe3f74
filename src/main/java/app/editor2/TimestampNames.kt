package app.editor2

// Binding (README, "The Compose binding"): the pointer block's scope and a tap's position.

typealias TimestampHolder = androidx.compose.ui.input.pointer.PointerInputScope

typealias Color2 = androidx.compose.ui.geometry.Offset
