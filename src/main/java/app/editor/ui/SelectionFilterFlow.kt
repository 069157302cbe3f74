package app.editor.ui

import app.context.EditorContext2
import app.editor.config.EditorImpl
import app.sticker.loadStickerInfo
import kotlinx.coroutines.flow.FlowCollector
import ly.img.android.pesdk.ui.panels.r_2
import ly.img.android.pesdk.ui.panels.y_2

/**
 * Collector used by the selection flows. Modes 0 and 2 pass a value on only while [curId]
 * is the current block; modes 1 and 3 replace each value with the selection info of [curId].
 */
class SelectionFilterFlow(
    private val collector: FlowCollector<Any?>, private val context: EditorContext2, private val curId: Int, private val mode: Int
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any mode other than 0, 1 or 2 behaves like mode 1.
        when (this.mode) {
            // Values are dropped, not buffered, while another block or none is current.
            0 -> {
                val current = r_2.e(this.context)
                if (current != null && this.curId == current) collector.emit(value)
            }

            // The incoming value is ignored; the info is reloaded from the engine on every emit.
            1 -> {
                collector.emit(
                    loadStickerInfo(this.curId, (this.context.editor() as EditorImpl).engine))
            }

            2 -> {
                val current = y_2.a(this.context)
                if (current != null && this.curId == current) collector.emit(value)
            }

            else -> {
                collector.emit(
                    loadStickerInfo(this.curId, (this.context.editor() as EditorImpl).engine))
            }
        }
    }
}
