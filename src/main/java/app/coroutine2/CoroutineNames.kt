package app.coroutine2

// Binding (README, "Runtime names"): coroutine names.

typealias ScopeJob = kotlinx.coroutines.Job

typealias TaskScope = kotlinx.coroutines.CoroutineScope

typealias PendingContinuation = kotlin.coroutines.Continuation<Any?>
