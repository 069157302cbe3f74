/*
 * Launches PendingActionJob, stores its Job in owner.eventsJob so other code can reach it, waits
 * for it to finish, then sets isProcessing to false.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AwaitDisposalJob(
        private val owner: EditorController,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(coroutineScope: CoroutineScope) {
            val job = coroutineScope.launch(block = PendingActionJob(owner))
            owner.eventsJob = job
            job.join()
            // This line runs after join returns, which also happens when the job ends by
            // cancellation.
            owner.isProcessing.update { false }
        }
    }
