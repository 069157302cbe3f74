package lazy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.editor.EditorController

/**
 * The editor's lower slot built from the controller and the screen's collected state: kind 3 is
 * AssetsUi's bottom content, kind 1 CoreUtils' dock content. Nothing says what either draws (no
 * member of the controller or the state is read for it): both compose nothing.
 */
class BottomContent(
    val kind: Int,
    val viewModel: EditorController,
    val uiState: State<*>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            1, 3 -> Unit
            else -> throw IllegalStateException("BottomContent kind $kind is not written")
        }
    }
}
