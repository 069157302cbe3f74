/*
 * Renders the editor panel by asking the factory for content built from settings, callbacks and
 * context, plus two callbacks bound to the activity.
 */
package result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.loading.PanelContentFactory
import editor.model.EditorCallbacks
import editor.model.EditorSettings
import ly.img.editor.flutter.plugin.activity.EditorActivity

public class EditorContentComposable(
    private val uiCompositionProvider: PanelContentFactory,
    private val settings: EditorSettings,
    private val callbacks: EditorCallbacks,
    private val editorContext: Map<Any?, Any?>,
    private val activity: EditorActivity,
) {

    @Composable
    public operator fun invoke() {
        // Remembered per activity, so recompositions reuse the same callbacks; kind 0 handles a
        // result and kind 1 handles closing.
        val onResult = remember(activity) { EditorResultCallback(activity, 0) }
        val onClose = remember(activity) { EditorResultCallback(activity, 1) }
        uiCompositionProvider.createPanel(
            settings,
            callbacks,
            editorContext,
            onResult,
            onClose,
        ).invoke()
    }
}
