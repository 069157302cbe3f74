package composable

/** Binding (part 23, COMPOSE-BINDING.md): a composable lambda of Compose's runtime. */
typealias LayoutBuilder = androidx.compose.runtime.internal.ComposableLambda
