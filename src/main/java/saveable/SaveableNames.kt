package saveable

/** Binding (README, "The Compose binding"): Compose runtime-saveable's saver scope. */
typealias SaverScope = androidx.compose.runtime.saveable.SaverScope
