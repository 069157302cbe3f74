/*
 * Replays one of four entry composables with stored arguments, as a lambda a composer can call to
 * restart that entry; variant picks the callee and the other fields go through unchanged apart
 * from the adjusted changed flags.
 */
package app.editor2

import actions.ActionHandler
import androidx.camera.extensions.internal.sessionprocessor.e_2
import androidx.compose.runtime.Composer
import app.ui.compose.updateChangedFlags
import panel.EditorPanel
import root.EditorRoot
import screen.EditorScreenRoot

class EditorSectionContent(
    val editorConfig: EditorConfig,
    val editorState: EditorStateHolder,
    val actionHandler: ActionHandler,
    val changedFlags: Int,
    val defaultFlags: Int,
    val variant: Int
) : (Composer, Int) -> Unit {
    // Runs the entry composable again with the arguments it was first called with.
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is OR-ed into changedFlags before updateChangedFlags in every branch; variant 1
        // goes to e_2.b, and values outside 0 to 2 reach EditorScreenRoot.
        when (variant) {
            0 -> EditorRoot(editorConfig, editorState, actionHandler, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            1 -> e_2.b(editorConfig, editorState, actionHandler, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            2 -> EditorPanel(editorConfig, editorState, actionHandler, composer, updateChangedFlags(changedFlags or 1), defaultFlags)
            else -> EditorScreenRoot(
                editorConfig,
                editorState,
                actionHandler,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )

        }
    }
}
