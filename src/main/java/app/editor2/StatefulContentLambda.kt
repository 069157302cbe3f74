/*
 * Composable factory that ignores its EditorContext2 argument and returns the result of
 * InspectorBarPanel.create().
 */
package app.editor2

import androidx.compose.runtime.Composable
import app.editor.ui.InspectorBarPanel

object StatefulContentLambda {
    @Composable
    operator fun invoke(eCtx2: EditorContext2): InspectorBarPanel {
        return InspectorBarPanel.create()
    }
}
