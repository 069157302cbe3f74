/*
 * Forwards each side effect emitted by the controller's sideEffectsFlow to an
 * EditorDispatchCollector built from the state, the visibility callback, the event handler and the
 * fixed value 4.
 */
package app.editor

import androidx.compose.runtime.MutableState
import collectors.EditorDispatchCollector
import events.EventHandler
import kotlinx.coroutines.CoroutineScope

class EditorDispatchJob(
        private val owner: EditorController,
        private val state: MutableState<Any?>,
        private val visibility: (Any?, Any?, Any?) -> Any?,
        private val controller: EventHandler,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend operator fun invoke(coroutineScope: CoroutineScope) {
            // Suspends while the flow keeps emitting; cancelling the coroutine ends collection.
            owner.sideEffectsFlow.collect(
                EditorDispatchCollector(
                    state,
                    visibility,
                    controller,
                    4,
                )
            )
        }
    }
