package app.fill

/** Binding (README, "The Compose binding"): the padded block's shape is Compose's Shape. */
typealias FillStyle = androidx.compose.ui.graphics.Shape
