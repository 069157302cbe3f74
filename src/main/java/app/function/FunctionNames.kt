package app.function

// Binding (README, "The Compose binding"): the composable slot of four arguments (scope, value,
// composer, changed) under the name that the editor's scope lambdas (app.editor.ui.ComposableLambdaKt)
// implement.

typealias ComposeFunction4<P1, P2, P3, P4, R> = app.ui.compose.ComposeFunction4<P1, P2, P3, P4, R>
