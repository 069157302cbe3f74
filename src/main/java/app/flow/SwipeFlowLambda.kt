package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ly.img.android.pesdk.ui.panels.r_2
import scope.EditorContext2

/**
 * A flow over [upstream] that the editor's selection flows read the editor by: kind 3
 * (ActiveFillFlowBuilder, over the editor's state changes) emits, for each upstream value, the
 * block that the editor holds as current, null when none is.
 */
class SwipeFlowLambda(
    private val upstream: Flow<*>,
    private val context: EditorContext2,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            3 -> upstream.collect { collector.emit(r_2.e(context)) }
            else -> throw IllegalStateException("SwipeFlowLambda kind $kind is not written")
        }
    }
}
