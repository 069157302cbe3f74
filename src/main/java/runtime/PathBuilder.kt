package runtime

// Binding (README, "The Compose binding"): Compose's vector PathBuilder (the int is the compiled
// constructor's defaults mask).

typealias PathBuilder = androidx.compose.ui.graphics.vector.PathBuilder

fun PathBuilder(@Suppress("UNUSED_PARAMETER") defaults: Int): androidx.compose.ui.graphics.vector.PathBuilder =
    androidx.compose.ui.graphics.vector.PathBuilder()
