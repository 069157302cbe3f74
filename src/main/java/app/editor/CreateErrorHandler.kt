package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** SceneCreateCoroutine's failure: the error goes to the editor's onError body (ErrorEmitter, the one job). */
class CreateErrorHandler(
    private val controller: EditorController,
    private val error: Throwable,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ErrorEmitter(controller, error)(scope)
    }
}
