package J0

// Binding (part 30, README, "The Compose binding"): runtime-saveable's SaveableStateHolder under the
// obfuscated name J0.k_2 (c is SaveableStateProvider).

typealias k_2 = androidx.compose.runtime.saveable.SaveableStateHolder

/** A saver's scope (what a Saver's save step gets). */
typealias b_2 = androidx.compose.runtime.saveable.SaverScope
