package app.painting

/** Binding (README, "The Compose binding"): Compose's painter. */
typealias ImagePainter = androidx.compose.ui.graphics.painter.Painter
