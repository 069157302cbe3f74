/*
 * Composable that renders the owner's panel for the action. Kind 0 calls renderPanel, and every
 * other kind calls renderPanelAlt.
 */
package app.editor2

import androidx.compose.runtime.Composable
import app.upload.asset.EditorTarget

class DelegatingLambda(
    val owner: PanelReducer,
    val action: EditorTarget,
    val kind: Int
) {
    @Composable
    operator fun invoke() {
        if (kind == 0) {
            owner.renderPanel(action)
        } else {
            owner.renderPanelAlt(action)
        }
    }
}
