/*
 * Composable factory that ignores its EditorContext2 argument and returns the CanvasMenuPanel
 * given by r_2.k().
 */
package app.editor2

import androidx.compose.runtime.Composable
import app.editor.ui.CanvasMenuPanel
import ly.img.android.pesdk.ui.panels.r_2

object PanelLambda {
    @Composable
    operator fun invoke(eCtx2: EditorContext2): CanvasMenuPanel {
        return r_2.k()
    }
}
