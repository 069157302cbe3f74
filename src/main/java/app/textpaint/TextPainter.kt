package app.textpaint

/** Binding (README, "The Compose binding"): Compose UI's text painter. */
typealias TextPainter = androidx.compose.ui.text.TextPainter
