package app.ui.text

/** Binding (README, "The Compose binding"): Compose's TextStyle under app.ui.text (app.swipe.ComposeLambda). */
typealias TextStyle = androidx.compose.ui.text.TextStyle
