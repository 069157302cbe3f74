package coroutines

/** Binding (README, "Runtime names"): Kotlin's Continuation as the compiled-form suspend blocks take it. */
typealias Continuation = kotlin.coroutines.Continuation<*>
