package activity

/** Binding (part 23, COMPOSE-BINDING.md): the files' ContextHolder is AndroidX's ComponentActivity. */
typealias ContextHolder = androidx.activity.ComponentActivity
