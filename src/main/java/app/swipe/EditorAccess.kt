package app.swipe

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A view model's state flow as its load collects it (app.ui6.LoadCoroutine, kind 5): each value of
 * [source] that differs from the one before, the first always.
 */
class EditorAccess(
    private val source: Flow<Any?>,
    private val owner: Any?,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        var last: Any? = NONE
        source.collect { value ->
            if (value != last) {
                last = value
                collector.emit(value)
            }
        }
    }

    private object NONE
}
