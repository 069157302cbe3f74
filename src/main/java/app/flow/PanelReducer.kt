package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [source] that passes on its values by [kind]; kind 5 (the timeline's selection,
 * CollectSourceCoroutine) passes on the non-null values only, so a cleared selection moves nothing.
 */
class PanelReducer(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> if (value != null) collector.emit(value) }
    }
}
