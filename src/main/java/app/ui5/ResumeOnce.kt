package app.ui5

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ResumeOnce : d1.O_2 {
    private var resumed = false
    private var continuation: Continuation<Unit>? = null

    /**
     * Only the first call resumes the waiter; later calls do nothing, and the reference is dropped
     * so it can never resume twice.
     */
    override fun K(source: d1.u_2) {
        if (!resumed) {
            resumed = true
            continuation?.resume(Unit)
            continuation = null
        }
    }

    // Suspends until the first callback; a waiter replaced by this one is released after it resumes.
    suspend fun awaitResume() {
        // A waiter arriving after the callback returns at once instead of suspending.
        if (resumed) return
        val previous = continuation
        suspendCoroutine<Unit> { c -> continuation = c }
        previous?.resume(Unit)
    }
}
