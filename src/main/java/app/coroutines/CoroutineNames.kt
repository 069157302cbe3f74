package app.coroutines

// Binding (README, "Runtime names"): kotlin-stdlib's empty coroutine context under the name that the
// canvas menu's placement (app.editor.ui.ComposableLambdaKt) runs its engine call in.

typealias EmptyContext = kotlin.coroutines.EmptyCoroutineContext
