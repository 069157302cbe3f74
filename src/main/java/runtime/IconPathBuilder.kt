package runtime

// Binding (README, "The Compose binding"): Compose's vector PathBuilder under the asset library icons'
// name (the int is the compiled constructor's defaults mask).

typealias IconPathBuilder = androidx.compose.ui.graphics.vector.PathBuilder

fun IconPathBuilder(@Suppress("UNUSED_PARAMETER") defaults: Int): androidx.compose.ui.graphics.vector.PathBuilder =
    androidx.compose.ui.graphics.vector.PathBuilder()
