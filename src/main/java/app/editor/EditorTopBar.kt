package app.editor

import app.functions.ActionHandler
import app.swipe.ContentDispatcher
import androidx.compose.runtime.Composer
import compat.SwipeCalls

/**
 * The editor's top bar in compiled form (ContentDispatcher kind 2 restarts it): on [color], the
 * close button (enabled while [enabled]) that calls [onClose], the [title], and the actions row
 * whose buttons send their events to [onEvent]. [onToggle] is handed on with the restart.
 */
fun EditorTopBar(
    color: Long, title: String, enabled: Boolean, onClose: () -> Unit, onEvent: ActionHandler, onToggle: ActionHandler,
    composer: Composer, changed: Int, defaults: Int,
) {
    val restartComposer = composer.startRestartGroup(-1120411376)
    SwipeCalls.editorTopBar(color, title, enabled, onClose, onEvent, restartComposer)
    restartComposer.endRestartGroup()?.updateScope(ContentDispatcher(color, title, enabled, onClose, onEvent, onToggle, changed, defaults))
}
