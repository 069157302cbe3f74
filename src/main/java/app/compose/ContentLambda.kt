/*
 * Captures the editor content's arguments as a composable function object; when the composer calls
 * it, it passes them, together with the composer, to CoreUtils.editorContent.
 */
package app.compose

import app.ui.compose.ComposeRuntime
import app.ui.compose.Composer
import app.util2.CoreUtils
import app.handlers.ActionHandler

class ContentLambda(
    val enabled: Boolean,
    val timestamp: Long,
    val onClick: Function0<Unit>,
    val callback: ActionHandler,
    val onDismiss: Function0<Unit>,
    val hasBorder: Boolean,
    val isSelected: Boolean,
    val items: List<*>,
    val flags: Int,
    val modifierFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of the captured flags is forced on before updateChangedFlags derives the
        // mask passed down. The incoming changed argument is not used.
        val bitmaskedFlags = ComposeRuntime.updateChangedFlags(flags or 1)
        CoreUtils.editorContent(
            enabled,
            timestamp,
            onClick,
            callback,
            onDismiss,
            hasBorder,
            isSelected,
            items,
            composer,
            bitmaskedFlags,
            modifierFlags
        )
    }
}
