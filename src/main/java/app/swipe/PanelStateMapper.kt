package app.swipe

import app.editor.EditorController
import app.editor.state.AudioReader
import app.editor.state.PanelMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * EditorViewModel's ui state flow: each (edit state, page index, sheet event) of the combined flow
 * becomes the ui state, the edit state in Design mode with that sheet event (none before the first).
 */
class PanelStateMapper(
    private val combined: Flow<Any?>,
    private val controller: EditorController,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combined.collect { value ->
            val (state, _, event) = value as Triple<*, *, *>
            collector.emit(AudioReader(state, PanelMode.Design, listOfNotNull(event)))
        }
    }
}
