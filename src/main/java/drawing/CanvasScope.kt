package drawing

/** Binding (README, "The Compose binding"): Compose's DrawScope under the crop ruler's name. */
typealias CanvasScope = androidx.compose.ui.graphics.drawscope.DrawScope
