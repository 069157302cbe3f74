package app.ui.compose

/** Binding (README, "The Compose binding"): a composition local's provided value. */
typealias ComposeScopeB = androidx.compose.runtime.ProvidedValue<*>
