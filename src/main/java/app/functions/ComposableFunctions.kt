package app.functions

// Kotlin's function types under the names that app.lazy.ContentLambda gives its composable lambdas:
// ComposableFunction3 a lambda of a scope (or holder), the composer and the changed flags (the lambda
// class itself implements it), ComposeFunction4 one of a scope, a key, the composer and the flags.

typealias ComposableFunction3 = Function3<Any?, Any?, Any?, Any?>

typealias ComposeFunction4 = Function4<Any?, Any?, Any?, Any?, Any?>
