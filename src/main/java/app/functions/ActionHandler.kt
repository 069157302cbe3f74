package app.functions

// Kotlin's one-argument function type under the name that the merged lambda classes give it
// (FunctionAdapter and the app.swipe lambdas implement or hold it). Java callers use
// kotlin.jvm.functions.Function1 itself.
typealias ActionHandler = Function1<Any?, Any?>
