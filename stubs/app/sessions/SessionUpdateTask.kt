// Stands in for the sessions library's task that hands a new session id on (its internals are not
// served): the id that the session service reported last.
package app.sessions

import kotlinx.coroutines.CoroutineScope

class SessionUpdateTask(private val sessionId: String, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        currentSessionId = sessionId
    }

    companion object {
        @Volatile var currentSessionId: String? = null
    }
}
