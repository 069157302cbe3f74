/*
 * Runs owner.runEvents with the owner's own eventHandler; this job ends when that call returns.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope

class PendingActionJob(
        private val owner: EditorController,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(coroutineScope: CoroutineScope) {
            owner.runEvents(owner.eventHandler)
        }
    }
