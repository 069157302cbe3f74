/*
 * Builds the composable bodies for an editor panel. EditorPanelContent remembers an editor scope
 * from the config and state holder. It wraps one EditorPanelScreen in a content lambda and hands
 * that lambda, with the same scope, to EditorProvider. EditorPanelScreen then forwards the initial
 * state, render target, config callbacks, event handler and action handler to one of four screen
 * composables. Both classes take the same variant number, so one value picks both the outer branch
 * and the inner callee, and each invoke returns early when the composer may skip.
 */
package app.editor2

import actions.ActionHandler
import android.os.Parcelable
import androidx.compose.runtime.Composer
import composeutil.composableContent
import content.editorContent
import layout.EditorLayout
import ly.img.editor.core.EditorScope
import ly.img.editor.core.event.EditorEvent
import app.util3.PlatformUtils
import provider.EditorProvider
import scaffold.EditorScaffold
import scope.EditorContext2
import screen.EditorScreen

/**
 * Holds the inputs needed to recompose the panel; changedFlags is not read here but is passed
 * unchanged to each EditorPanelScreen.
 */
class EditorPanelContent(
    val editorConfig: EditorConfig,
    val editorState: EditorStateHolder,
    val actionHandler: ActionHandler,
    val changedFlags: Int,
    val variant: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows it.
        if ((changed and 0xb) == 2 && composer.skipping) {
            // skipToGroupEnd keeps what this group produced last time, and returning right after
            // stops the rest of the body from emitting into the skipped group.
            composer.skipToGroupEnd()
            return
        }
        // The remembered scope is the one EditorPanelScreen takes as its EditorContextImpl
        // parameter, so every branch below shares this instance.
        val editorScope = PlatformUtils.rememberEditorConfig(editorConfig, editorState, composer)

        // Variants 0, 1 and 2 map to themselves, while any other value, negative ones included,
        // falls into the else branch and builds screen variant 3; each branch passes its own
        // constant to composableContent.
        val content = when (variant) {
            0 -> composableContent(
                composer,
                -480826074,
                EditorPanelScreen(editorState, editorConfig, editorScope, actionHandler, changedFlags, 0)
            )

            1 -> composableContent(
                composer,
                -833417906,
                EditorPanelScreen(editorState, editorConfig, editorScope, actionHandler, changedFlags, 1)
            )

            2 -> composableContent(
                composer,
                255485492,
                EditorPanelScreen(editorState, editorConfig, editorScope, actionHandler, changedFlags, 2)
            )

            else -> composableContent(
                composer,
                1243954510,
                EditorPanelScreen(editorState, editorConfig, editorScope, actionHandler, changedFlags, 3)
            )
        }
        // The scope passed here is the same instance that the screen inside content captured.
        EditorProvider(editorScope, content, composer, 48)
    }
}

class EditorPanelScreen(
    val editorState: EditorStateHolder,
    val editorConfig: EditorConfig,
    editorScope: EditorContextImpl,
    val actionHandler: ActionHandler,
    val changedFlags: Int,
    val variant: Int
) : (Composer, Int) -> Unit {
    /**
     * The constructor takes the concrete EditorContextImpl but stores it under the EditorContext2
     * type that the four callees accept.
     */
    val editorScope: EditorContext2 = editorScope

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows it.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Fixed flags plus the caller's action-handler bits moved to that parameter's slot.
        val contentChanged = 0x1249008 or (0x70000000 and (changedFlags shl 21))

        // Only bits 7 to 9 of changedFlags survive the shift and mask. For example, 0x80 becomes
        // 0x10000000 and gives 0x11249008, while 2 shifts to 0x400000, is masked out and leaves
        // 0x1249008. The four branches pass identical arguments, including onEvent cast to a
        // receiver function from Parcelable and EditorEvent to Parcelable; only the callee
        // differs, and any variant outside 0 to 2 reaches EditorScaffold.
        when (variant) {
            0 -> editorContent(
                state = editorState.initialState,
                platform = editorConfig.renderTarget,
                editorContext2 = editorScope,

                onCreate = editorConfig.onCreate,

                onUpload = editorConfig.onUpload,
                onEdit = editorConfig.onEdit,
                onClose = editorConfig.onClose,
                onError = editorConfig.onError,
                onEvent = editorState.onEvent as EditorScope.(Parcelable, EditorEvent) -> Parcelable,

                actionHandler = actionHandler,
                composer = composer,
                changed = contentChanged
            )

            1 -> EditorScreen(
                state = editorState.initialState,
                platform = editorConfig.renderTarget,
                editorContext2 = editorScope,

                onCreate = editorConfig.onCreate,

                onUpload = editorConfig.onUpload,
                onEdit = editorConfig.onEdit,
                onClose = editorConfig.onClose,
                onError = editorConfig.onError,
                onEvent = editorState.onEvent as EditorScope.(Parcelable, EditorEvent) -> Parcelable,

                actionHandler = actionHandler,
                composer = composer,
                changed = contentChanged
            )

            2 -> EditorLayout(
                state = editorState.initialState,
                platform = editorConfig.renderTarget,
                editorContext2 = editorScope,

                onCreate = editorConfig.onCreate,

                onUpload = editorConfig.onUpload,
                onEdit = editorConfig.onEdit,
                onClose = editorConfig.onClose,
                onError = editorConfig.onError,
                onEvent = editorState.onEvent as EditorScope.(Parcelable, EditorEvent) -> Parcelable,

                actionHandler = actionHandler,
                composer = composer,
                changed = contentChanged
            )

            else -> EditorScaffold(
                state = editorState.initialState,
                platform = editorConfig.renderTarget,
                editorContext2 = editorScope,

                onCreate = editorConfig.onCreate,

                onUpload = editorConfig.onUpload,
                onEdit = editorConfig.onEdit,
                onClose = editorConfig.onClose,
                onError = editorConfig.onError,
                onEvent = editorState.onEvent as EditorScope.(Parcelable, EditorEvent) -> Parcelable,

                actionHandler = actionHandler,
                composer = composer,
                changed = contentChanged
            )
        }
    }
}
