package collectors

import androidx.compose.runtime.MutableState
import events.EventHandler
import kotlinx.coroutines.flow.FlowCollector

/**
 * EditorDispatchJob's collector of the controller's side effects: each effect is handed, with the
 * screen's state and its handler, to the visibility function the job was made with.
 */
class EditorDispatchCollector(
    private val state: MutableState<Any?>,
    private val visibility: (Any?, Any?, Any?) -> Any?,
    private val handler: EventHandler,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        visibility(value, state, handler)
    }
}
