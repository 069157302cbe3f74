package app.gl

import androidx.compose.ui.geometry.Offset
import app.editor.ToggleSelectBlock
import app.ui.compose5.TrimState

/** A tap on a clip (trackGesture, kind 23): the clip's selection toggles (ToggleSelectBlock to [callback]). */
class GlJob(
    @Suppress("unused") private val kind: Int,
    private val callback: Function1<*, Unit>,
    private val source: TrimState,
) : (Offset) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Offset) {
        (callback as (Any?) -> Unit)(ToggleSelectBlock(source.id))
    }
}
