package functions

// Binding (README, "The Compose binding"): functions.ComposableFunction3 with its type arguments is
// Kotlin's Function3 (a composable slot, or the editor's reducer of its scope, state and event).
typealias ComposableFunction3<P1, P2, P3, R> = Function3<P1, P2, P3, R>
