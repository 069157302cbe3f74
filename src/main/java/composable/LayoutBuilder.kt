package composable

/** Binding (part 23, README, "The Compose binding"): a composable lambda of Compose's runtime. */
typealias LayoutBuilder = androidx.compose.runtime.internal.ComposableLambda
