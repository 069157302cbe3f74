package app.lambda

import n0.b

/** Suspending block that passes [request] to [repository]. */
class SuspendingCollector(
    val repository: n0.m_2,
    val request: n0.o_2,
) : suspend (app.coroutine2.G_2) -> Unit {
    override suspend fun invoke(scope: app.coroutine2.G_2) {
        // The scope is not used; request is passed through unchanged.
        repository.b(request)
    }
}
