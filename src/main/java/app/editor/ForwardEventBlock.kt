package app.editor

import app.upload.asset.Action
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * EditorController.onEvent's job for an event that is not internal: after the controller's own
 * handler ran, the event goes on to the controller's side-effect channel, which the editor's screen
 * reads (sideEffectsFlow, EditorDispatchJob) and hands to its event handler. Suspends while no
 * reader takes it.
 */
class ForwardEventBlock(
    val owner: EditorController,
    val event: Action,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.sideEffects.send(event)
    }
}
