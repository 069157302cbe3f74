package runtime

/** Binding (README, "The Compose binding"): a composition local's provided value (CompositionLocalProvider's values). */
typealias ProvidedValue = androidx.compose.runtime.ProvidedValue<*>
