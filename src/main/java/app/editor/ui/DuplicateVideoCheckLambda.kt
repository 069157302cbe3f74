/*
 * Returns true only when the scope permits duplicating the selected block and the scene is in
 * video mode, recomputed only when the receiver changes.
 */
package app.editor.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.editor.engine.block
import app.editor.engine.isAllowedByScope
import app.editor.engine.scene
import app.scene.assets.SceneMode

internal val DuplicateVideoCheckLambda: @Composable ActionScope.() -> Boolean = {
    remember(this) {
        val editor = editor
        editor.engine().block.isAllowedByScope(getSelection(editor).designBlock, "lifecycle/duplicate") &&
            editor.engine().scene.getMode() == SceneMode.VIDEO
    }
}
