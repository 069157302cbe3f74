/*
 * Decides whether the selection gets the fill-change action: it must be audio or carry a video
 * fill, and the engine must allow "fill/change" on its design block.
 */
package app.editor.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.editor.config.EditorImpl
import app.editor.engine.*
import app.scene.assets.BlockType
import app.scene.assets.VideoFillKind

/**
 * Whether the current selection may have its fill changed, remembered per scope.
 */
internal object FillChangeStateComposable {
    @Composable
    operator fun ActionScope.invoke(): Boolean {
        // Keyed on the scope only, so later selection changes are not re-checked here.
        return remember(this) {
            val editorContext = context
            val selection = editorContext.requireSelection()
            (selection.type == BlockType.audio || editorContext.requireSelection().fillType == VideoFillKind.videoFill) &&
                (editorContext as EditorImpl).engine.block.isAllowedByScope(
                    editorContext.requireSelection().designBlock, "fill/change"
                )
        }
    }
}
