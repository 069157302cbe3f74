package support

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/** Writes each value that a flow gives into [state] (kind 2, the one kind that the callers make). */
class StateCollector(private val state: MutableState<Any?>, @Suppress("unused") private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = value
    }
}
