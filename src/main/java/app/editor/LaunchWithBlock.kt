package app.editor

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import session.EditorSession
import state.EditorState

/** Waits until the editor session signals readiness, then runs [block] with the state and [argument]. */
class LaunchWithBlock(
    val editorState: EditorState,
    val block: (EditorState, Any?) -> Unit,
    val argument: Any?,
) : suspend (app.coroutine2.G_2) -> Unit {

    override suspend fun invoke(scope: app.coroutine2.G_2) {
        val state = editorState
        // current() must return an EditorSession, or the cast throws.
        val readySignal = (state.current() as EditorSession).readySignal()
        // block runs only after this resumes. If the call returns without suspending, block runs
        // at once.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> V5.f_2.i(readySignal, continuation) }
        block(state, argument)
    }
}
