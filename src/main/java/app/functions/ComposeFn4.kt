package app.functions

// Kotlin's three-argument function type under the name that the app.swipe lambdas give it (a
// composable lambda with a scope: its scope, the composer and the changed flags).
typealias ComposeFn4 = Function3<Any?, Any?, Any?, Any?>
