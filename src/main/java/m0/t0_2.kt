package m0

import androidx.compose.runtime.Composer
import app.editor.overlay.OverlayActions

/**
 * A merged composable lambda; kind 28 is the editor's overlay bar content (app.ui5.EditorContent's
 * fallback): the bar's buttons on [actions] while [state] holds an OverlayUiState.
 */
class t0_2(private val kind: Int, private val state: Any?, private val actions: Any?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        check(kind == 28) { "t0_2 kind $kind is not written" }
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        compat.EditorBarCalls.overlayContent(actions as OverlayActions, composer)
    }
}
