package activity

/** Binding (README, "The Compose binding"): the files' ContextHolder is AndroidX's ComponentActivity. */
typealias ContextHolder = androidx.activity.ComponentActivity
