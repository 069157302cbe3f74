package app.lambda

import n0.b

/** Suspending block that wraps [key] and passes it to [repository]. */
class SuspendingInvoker(
    val repository: n0.m_2,
    val key: n0.o_2,
) : suspend (app.coroutine2.G_2) -> Unit {
    override suspend fun invoke(scope: app.coroutine2.G_2) {
        // A new n0.p_2 wraps key on each call; the scope is not used.
        repository.b(n0.p_2(key))
    }
}
