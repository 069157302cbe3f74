package app.editor

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The controller's dispatchUiCommand job: sends the command to the controller's UI event channel,
 * which the editor's screen reads (uiEventsFlow). Suspends while no reader takes it.
 */
class UiCommandBlock(
    val owner: EditorController,
    val command: UiState2,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.uiEvents.send(command)
    }
}
