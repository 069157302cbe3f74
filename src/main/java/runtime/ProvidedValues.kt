package runtime

/** Binding (README, "The Compose binding"): a composition local's provided value (CompositionLocalProvider's values). */
typealias ProvidedValue = androidx.compose.runtime.ProvidedValue<*>

/** Binding (README, "The Compose binding"): a Compose state read by an overlay (Compose's State). */
typealias StateValue = androidx.compose.runtime.State<*>

/** Binding (README, "The Compose binding"): a provided value under the card lambda's name for it. */
typealias ProvidedEntry = androidx.compose.runtime.ProvidedValue<*>
