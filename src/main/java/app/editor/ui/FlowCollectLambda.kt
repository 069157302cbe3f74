package app.editor.ui

import app.fill.FillStroke
import kotlinx.coroutines.flow.FlowCollector

/** Emits [fillStroke] once into the given collector. */
class FlowCollectLambda(private val fillStroke: FillStroke) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Emits the same fillStroke instance every time the flow is collected.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(
        fillStroke
    )
}
