package app.context

/** Binding (README, "Runtime names"): a coroutine context. */
typealias ExecutionContext = kotlin.coroutines.CoroutineContext
