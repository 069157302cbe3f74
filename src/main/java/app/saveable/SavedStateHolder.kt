package app.saveable

/** Binding (README, "The Compose binding"): runtime-saveable's SaveableStateHolder, as a lazy layout's content (app.lazy.ContentLambda's kinds 0 and above 3) gets it. */
typealias SavedStateHolder = androidx.compose.runtime.saveable.SaveableStateHolder
