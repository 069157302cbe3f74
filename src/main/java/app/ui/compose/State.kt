package app.ui.compose

// Binding (part 23, COMPOSE-BINDING.md): Compose's runtime state and applier types.

typealias State<T> = androidx.compose.runtime.State<T>

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>

typealias Applier = androidx.compose.runtime.Applier<*>
