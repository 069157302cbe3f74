package app.coroutine2

// Binding (README, "Runtime names"): coroutine names.

typealias ScopeJob = kotlinx.coroutines.Job

typealias TaskScope = kotlinx.coroutines.CoroutineScope

typealias PendingContinuation = kotlin.coroutines.Continuation<Any?>

/** The coroutine dispatchers under their obfuscated holder: b is the dispatcher of blocking I/O. */
object Q_2 {
    @JvmField
    val b: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}
